/*
 * Realm model for a set of image strings with an id, a cover, two name fields and a seq used for
 * ordering through SortableData. Stored values go through realmGet$ and realmSet$ accessors, while
 * isCheck and isRecentData are read and written directly on their fields and have no such
 * accessors. getName picks one of the two names by LanguageUtil.isChinese().
 */
package com.soldera.bean.realm;

import java.util.List;

import io.realm.RealmList;
import io.realm.RealmObject;
import io.realm.com_soldera_bean_realm_EmojiPackageDataRealmProxyInterface;
import io.realm.internal.RealmObjectProxy;

import unnamed.LanguageUtil;

public class EmojiPackageData extends RealmObject implements SortableData, com_soldera_bean_realm_EmojiPackageDataRealmProxyInterface {
    private int id;
    private String name_k;
    private String name_c;
    private String cover;
    /**
     * Held as a RealmList; setImages and the five-argument constructor each replace it with a new
     * list before copying items in.
     */
    private RealmList<String> images;
    private int seq;
    private boolean isCheck;//用于选择,界面设置
    /**
     * Like isCheck, a plain field with no realm accessor, set and read only through setRecentData
     * and isRecentData.
     */
    private boolean isRecentData;


    public String getCover() {
        return realmGet$cover();
    }

    public int getId() {
        return realmGet$id();
    }

    /**
     * Returns the stored list itself, not a copy, so changing it changes this object's images;
     * null when never set.
     */
    public List<String> getImages() {
        return realmGet$images();
    }

    /**
     * Chooses name_k when isChinese() is true, otherwise name_c; a null in the chosen field yields
     * "" and does not fall back to the other name.
     */
    public String getName() {
        return LanguageUtil.isChinese() ? (realmGet$name_k() != null ? realmGet$name_k() : "") : (realmGet$name_c() != null ? realmGet$name_c() : "");
    }

    public String getName_c() {
        return realmGet$name_c();
    }

    public String getName_k() {
        return realmGet$name_k();
    }

    /**
     * Part of SortableData; the value is whatever was stored, 0 when never set.
     */
    @Override
    public int getSeq() {
        return realmGet$seq();
    }

    public boolean isCheck() {
        return this.isCheck;
    }

    public boolean isRecentData() {
        return this.isRecentData;
    }

    public void setCheck(boolean check) {
        this.isCheck = check;
    }

    /**
     * images must not be null, because addAll is called on it; the new RealmList holds copies of
     * the references rather than the passed list itself.
     */
    public void setImages(List<String> images) {
        realmSet$images(new RealmList<>());
        realmGet$images().addAll(images);
    }

    public void setRecentData(boolean recentData) {
        this.isRecentData = recentData;
    }

    @Override
    public void setSeq(int seq) {
        realmSet$seq(seq);
    }

    /**
     * Sets id, names, cover and images but leaves seq at 0 and both flags false; images is copied
     * into a fresh RealmList, so it must not be null.
     */
    public EmojiPackageData(int id, String name_k, String name_c, String cover, List<String> images) {
        if (this instanceof RealmObjectProxy) {
            ((RealmObjectProxy) this).realm$injectObjectContext();
        }
        realmSet$id(id);
        realmSet$name_k(name_k);
        realmSet$name_c(name_c);
        realmSet$cover(cover);
        realmSet$images(new RealmList<>());
        realmGet$images().addAll(images);
    }

    /**
     * No-argument form used when Realm creates instances; it only injects the proxy context when
     * applicable.
     */
    public EmojiPackageData() {
        if (this instanceof RealmObjectProxy) {
            ((RealmObjectProxy) this).realm$injectObjectContext();
        }
    }

    @Override
    public String realmGet$cover() {
        return this.cover;
    }

    @Override
    public int realmGet$id() {
        return this.id;
    }

    /**
     * Raw RealmList type matching the proxy interface; callers see it as List<String> through
     * getImages.
     */
    @Override
    public RealmList realmGet$images() {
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
    public int realmGet$seq() {
        return this.seq;
    }

    @Override
    public void realmSet$cover(String cover) {
        this.cover = cover;
    }

    @Override
    public void realmSet$id(int id) {
        this.id = id;
    }

    @Override
    public void realmSet$images(RealmList images) {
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
    public void realmSet$seq(int seq) {
        this.seq = seq;
    }
}
