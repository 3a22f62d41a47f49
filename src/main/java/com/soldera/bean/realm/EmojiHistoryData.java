/*
 * Keeps a history of emoji URLs in the default Realm, one row per URL stamped with its last use.
 * Adding, deleting one and clearing all run as asynchronous transactions; the opening instance
 * stays open until the transaction finishes and is closed by either the success or the error
 * callback. Reading returns detached copies sorted newest first, after which the instance is
 * closed straight away.
 */
package com.soldera.bean.realm;

import io.realm.Realm;
import io.realm.RealmObject;
import io.realm.RealmResults;
import io.realm.Sort;
import io.realm.com_soldera_bean_realm_EmojiHistoryDataRealmProxyInterface;
import io.realm.internal.RealmObjectProxy;

import java.util.List;

public class EmojiHistoryData extends RealmObject implements com_soldera_bean_realm_EmojiHistoryDataRealmProxyInterface {
    /**
     * The URL is the key of an entry: saving and deleting both match rows on it.
     */
    private String url;
    private long timestamp;

    /**
     * On a Realm proxy instance this injects the object context; on an object made with new the
     * instanceof test fails and nothing runs.
     */
    public EmojiHistoryData() {
        if (this instanceof RealmObjectProxy) {
            ((RealmObjectProxy) this).realm$injectObjectContext();
        }
    }

    /**
     * Removes all EmojiHistoryData rows; the method returns while the delete is still pending.
     */
    public static void clearAllHistory() {
        Realm realm = Realm.getDefaultInstance();
        realm.executeTransactionAsync(new Realm.Transaction() {
            @Override
            public void execute(Realm realm) {
                realm.delete(EmojiHistoryData.class);
            }
        }, () -> realm.close(), error -> realm.close());
    }

    public static void deleteHistoryData(EmojiHistoryData data) {
        // Read before the transaction is queued, since the transaction's background thread may not
        // touch a managed object from this thread.
        String url = data.getUrl();
        Realm realm = Realm.getDefaultInstance();
        realm.executeTransactionAsync(new Realm.Transaction() {
            @Override
            public void execute(Realm realm) {
                // data may be a detached copy, so the stored entry is looked up by its URL.
                realm.where(EmojiHistoryData.class).equalTo("url", url).findFirst().deleteFromRealm();
            }
        }, () -> realm.close(), error -> realm.close());
    }

    /**
     * Runs on the calling thread and orders rows by timestamp descending.
     */
    public static List<EmojiHistoryData> getHistoryDataList() {
        Realm realm = Realm.getDefaultInstance();
        RealmResults<EmojiHistoryData> newestFirst = realm.where(EmojiHistoryData.class).sort("timestamp", Sort.DESCENDING).findAll();

        // The copies are unmanaged, so they remain usable once the instance is closed on the next
        // line.
        List<EmojiHistoryData> list = realm.copyFromRealm(newestFirst);
        realm.close();
        return list;
    }

    /**
     * A URL already in the history is not duplicated; its timestamp is moved forward instead.
     */
    public static void saveToHistory(String emojiUrl) {
        Realm realm = Realm.getDefaultInstance();
        realm.executeTransactionAsync(new Realm.Transaction() {
            @Override
            public void execute(Realm realm) {
                EmojiHistoryData data = realm.where(EmojiHistoryData.class)
                        .equalTo("url", emojiUrl)
                        .findFirst();
                // Example: using URL x at 100, y at 200 and x again at 300 keeps two rows, listed
                // x first, then y.
                if (data == null) {
                    data = realm.createObject(EmojiHistoryData.class);
                    data.setUrl(emojiUrl);
                    data.setTimestamp(System.currentTimeMillis());
                } else {
                    data.setTimestamp(System.currentTimeMillis());
                }
                realm.insertOrUpdate(data);
            }
        }, () -> realm.close(), error -> realm.close());
    }

    public long getTimestamp() {
        return realmGet$timestamp();
    }

    public String getUrl() {
        return realmGet$url();
    }

    public void setTimestamp(long timestamp) {
        realmSet$timestamp(timestamp);
    }

    public void setUrl(String url) {
        realmSet$url(url);
    }

    /**
     * Plain accessors for the two stored fields; the getters and setters call these so a managed
     * proxy can swap in database-backed versions.
     */
    @Override
    public long realmGet$timestamp() {
        return this.timestamp;
    }

    @Override
    public String realmGet$url() {
        return this.url;
    }

    @Override
    public void realmSet$timestamp(long timestamp) {
        this.timestamp = timestamp;
    }

    @Override
    public void realmSet$url(String url) {
        this.url = url;
    }
}
