// Stands in for Realm Java (io.realm.OrderedCollectionChangeSet), in-memory, for the
// JVM/Robolectric.
package io.realm;

/**
 * The second argument of an {@link OrderedRealmCollectionChangeListener}. No caller reads it, so
 * the stand-in carries no details of what changed.
 */
public interface OrderedCollectionChangeSet {
}
