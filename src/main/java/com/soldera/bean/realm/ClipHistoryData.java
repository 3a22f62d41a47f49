/*
 * Stores clipboard text in the default Realm, one row per distinct text with the time it was last
 * saved. Save, single delete and clear run as asynchronous transactions: each opens the default
 * instance, keeps it open until the transaction ends, and closes it in both the success and error
 * callbacks. The list read copies rows out newest first and closes at once, so callers hold
 * detached objects.
 */
package com.soldera.bean.realm;

import io.realm.Realm;
import io.realm.RealmObject;
import io.realm.RealmResults;
import io.realm.Sort;
import io.realm.com_soldera_bean_realm_ClipHistoryDataRealmProxyInterface;
import io.realm.internal.RealmObjectProxy;

import java.util.List;

public class ClipHistoryData extends RealmObject implements com_soldera_bean_realm_ClipHistoryDataRealmProxyInterface {

    /**
     * The text is the identity of an entry, because save and delete both find rows by it.
     */
    private String text;
    private long timestamp;

    /**
     * Realm creates managed objects as its proxy subclass; only then does this cast succeed and
     * inject the object context, while a plain new instance skips it.
     */
    public ClipHistoryData() {
        if (this instanceof RealmObjectProxy) {
            ((RealmObjectProxy) this).realm$injectObjectContext();
        }
    }

    /**
     * Deletes every ClipHistoryData row; the call returns before the delete runs.
     */
    public static void clearAllClipHistory() {
        Realm realm = Realm.getDefaultInstance();
        realm.executeTransactionAsync(new Realm.Transaction() {
            @Override
            public void execute(Realm realm) {
                realm.delete(ClipHistoryData.class);
            }
        }, () -> realm.close(), error -> realm.close());
    }

    public static void deleteClipHistoryData(ClipHistoryData data) {
        // The text is read here on the calling thread because a managed object cannot be used from
        // the background thread the transaction runs on.
        String text = data.getText();
        Realm realm = Realm.getDefaultInstance();
        realm.executeTransactionAsync(new Realm.Transaction() {
            @Override
            public void execute(Realm realm) {
                // data may be a detached copy, so the stored entry is looked up by its text.
                realm.where(ClipHistoryData.class).equalTo("text", text).findFirst().deleteFromRealm();
            }
        }, () -> realm.close(), error -> realm.close());
    }

    /**
     * Synchronous read sorted by timestamp, largest first.
     */
    public static List<ClipHistoryData> getClipHistoryDataList() {
        Realm realm = Realm.getDefaultInstance();
        RealmResults<ClipHistoryData> newestFirst = realm.where(ClipHistoryData.class).sort("timestamp", Sort.DESCENDING).findAll();

        // copyFromRealm gives unmanaged copies, which stay readable after the close below; the
        // live results would not.
        List<ClipHistoryData> list = realm.copyFromRealm(newestFirst);
        realm.close();
        return list;
    }

    /**
     * Inserts or refreshes one entry per distinct text, so copying the same text again does not
     * add a second row.
     */
    public static void saveToClipboardHistory(String text) {
        Realm realm = Realm.getDefaultInstance();
        realm.executeTransactionAsync(new Realm.Transaction() {
            @Override
            public void execute(Realm realm) {
                ClipHistoryData data = realm.where(ClipHistoryData.class)
                        .equalTo("text", text)
                        .findFirst();
                // Example: saving "a" at time 100, "b" at 200 and "a" again at 300 leaves two
                // rows, and the list reads "a" then "b".
                if (data == null) {
                    data = realm.createObject(ClipHistoryData.class);
                    data.setText(text);
                    data.setTimestamp(System.currentTimeMillis());
                } else {
                    data.setTimestamp(System.currentTimeMillis());
                }
                realm.insertOrUpdate(data);
            }
        }, () -> realm.close(), error -> realm.close());
    }

    public String getText() {
        return realmGet$text();
    }

    public long getTimestamp() {
        return realmGet$timestamp();
    }

    public void setText(String text) {
        realmSet$text(text);
    }

    public void setTimestamp(long timestamp) {
        realmSet$timestamp(timestamp);
    }

    /**
     * Field accessors that back the public getters and setters; routing through them lets a
     * managed proxy override them to read and write the database instead of these plain fields.
     */
    @Override
    public String realmGet$text() {
        return this.text;
    }

    @Override
    public long realmGet$timestamp() {
        return this.timestamp;
    }

    @Override
    public void realmSet$text(String text) {
        this.text = text;
    }

    @Override
    public void realmSet$timestamp(long timestamp) {
        this.timestamp = timestamp;
    }
}
