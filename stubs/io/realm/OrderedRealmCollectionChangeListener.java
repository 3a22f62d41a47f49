// Stands in for Realm Java (io.realm.OrderedRealmCollectionChangeListener), in-memory, for the
// JVM/Robolectric.
package io.realm;

public interface OrderedRealmCollectionChangeListener<T> {
    void onChange(T t, OrderedCollectionChangeSet changeSet);
}
