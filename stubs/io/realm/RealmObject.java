// Stands in for Realm Java (io.realm.RealmObject), in-memory, for the JVM/Robolectric.
package io.realm;

/** Base class of the stored models. It has no fields, so copies and Gson see only the model's own. */
public abstract class RealmObject implements RealmModel {

    /**
     * Removes this stored instance from its Realm. Must run inside a write transaction; an object
     * that is not stored (for example a copyFromRealm copy) throws IllegalArgumentException, as in
     * Realm.
     */
    public final void deleteFromRealm() {
        Realm.deleteStored(this);
    }
}
