/*
 * Realm model for a skin: an id, two name fields, a skin file string and images held as one string
 * rather than a list. It does not implement SortableData, so it has no seq. getSkinName chooses a
 * name by language, and the five-argument constructor sets every field through the realm setters.
 */
package com.soldera.bean.realm;

import unnamed.LanguageUtil;
import io.realm.RealmObject;
import io.realm.com_soldera_bean_realm_SkinDataRealmProxyInterface;
import io.realm.internal.RealmObjectProxy;

public class SkinData extends RealmObject implements com_soldera_bean_realm_SkinDataRealmProxyInterface {
    private int id;
    private String name_k;
    private String name_c;
    private String skinFile;
    /**
     * A single string, unlike the RealmList of images in EmojiPackageData.
     */
    private String images;

    public int getId() {
        return realmGet$id();
    }

    public String getImages() {
        return realmGet$images();
    }

    public String getSkinFile() {
        return realmGet$skinFile();
    }

    /**
     * name_k when isChinese() is true, name_c otherwise; a null chosen name becomes "" with no
     * fallback to the other.
     */
    public String getSkinName() {
        return LanguageUtil.isChinese() ? (realmGet$name_k() != null ? realmGet$name_k() : "") : (realmGet$name_c() != null ? realmGet$name_c() : "");
    }

    /**
     * Every field is written through its realmSet$ accessor after the proxy check, not by direct
     * assignment.
     */
    public SkinData(int id, String name_k, String name_c, String skinFile, String images) {
        if (this instanceof RealmObjectProxy) {
            ((RealmObjectProxy) this).realm$injectObjectContext();
        }
        realmSet$id(id);
        realmSet$name_k(name_k);
        realmSet$name_c(name_c);
        realmSet$skinFile(skinFile);
        realmSet$images(images);
    }

    /**
     * No-argument form; apart from the proxy check it leaves every field at its default.
     */
    public SkinData() {
        if (this instanceof RealmObjectProxy) {
            ((RealmObjectProxy) this).realm$injectObjectContext();
        }
    }

    /**
     * Plain field accessors backing the getters; a managed proxy overrides them to read from the
     * database.
     */
    @Override
    public int realmGet$id() {
        return this.id;
    }

    @Override
    public String realmGet$images() {
        return this.images;
    }

    @Override
    public String realmGet$name_c() {
        return this.name_c;
    }

    @Override
    public String realmGet$name_k() {
        return this.name_k;
    }

    @Override
    public String realmGet$skinFile() {
        return this.skinFile;
    }

    @Override
    public void realmSet$id(int id) {
        this.id = id;
    }

    @Override
    public void realmSet$images(String images) {
        this.images = images;
    }

    @Override
    public void realmSet$name_c(String name_c) {
        this.name_c = name_c;
    }

    @Override
    public void realmSet$name_k(String name_k) {
        this.name_k = name_k;
    }

    @Override
    public void realmSet$skinFile(String skinFile) {
        this.skinFile = skinFile;
    }
}
