/*
 * Realm model for a key and content text pair with an int id and a seq for ordering through
 * SortableData. getNextId supplies the next id from the stored maximum, and getContent and getKey
 * turn null into "". The check flag is a plain field kept outside the realm accessors.
 */
package com.soldera.bean.realm;

import io.realm.Realm;
import io.realm.RealmObject;
import io.realm.com_soldera_bean_realm_ShortSentenceDataRealmProxyInterface;
import io.realm.internal.RealmObjectProxy;

public class ShortSentenceData extends RealmObject implements SortableData, com_soldera_bean_realm_ShortSentenceDataRealmProxyInterface {
    private int id;
    private String key;
    private String content;
    private int seq;
    private boolean check;//用于选择


    /**
     * Returns one above the highest stored id, or 1 on an empty table; e.g. ids 3 and 7 give 8.
     * The result is a long while setId takes an int.
     */
    public static long getNextId(Realm realm) {
        Number max = realm.where(ShortSentenceData.class).max("id");
        if (max == null) {
            return 1;
        }
        return max.longValue() + 1;
    }


    /**
     * Never returns null; unset content reads as "".
     */
    public String getContent() {
        return realmGet$content() == null ? "" : realmGet$content();
    }

    public int getId() {
        return realmGet$id();
    }

    /**
     * Same null-to-"" rule as getContent.
     */
    public String getKey() {
        return realmGet$key() == null ? "" : realmGet$key();
    }

    @Override
    public int getSeq() {
        return realmGet$seq();
    }

    /**
     * Read and written directly on the field, not through realmGet$ or realmSet$ like the stored
     * values.
     */
    public boolean isCheck() {
        return this.check;
    }

    public void setCheck(boolean check) {
        this.check = check;
    }

    public void setContent(String content) {
        realmSet$content(content);
    }

    public void setId(int id) {
        realmSet$id(id);
    }

    public void setKey(String key) {
        realmSet$key(key);
    }

    @Override
    public void setSeq(int seq) {
        realmSet$seq(seq);
    }

    /**
     * Injects the Realm object context only when this is a managed proxy instance.
     */
    public ShortSentenceData() {
        if (this instanceof RealmObjectProxy) {
            ((RealmObjectProxy) this).realm$injectObjectContext();
        }
    }

    /**
     * Field accessors behind the public getters and setters, which a managed proxy can override to
     * reach the database.
     */
    @Override
    public String realmGet$content() {
        return this.content;
    }

    @Override
    public int realmGet$id() {
        return this.id;
    }

    @Override
    public String realmGet$key() {
        return this.key;
    }

    @Override
    public int realmGet$seq() {
        return this.seq;
    }

    @Override
    public void realmSet$content(String content) {
        this.content = content;
    }

    @Override
    public void realmSet$id(int id) {
        this.id = id;
    }

    @Override
    public void realmSet$key(String key) {
        this.key = key;
    }

    @Override
    public void realmSet$seq(int seq) {
        this.seq = seq;
    }
}
