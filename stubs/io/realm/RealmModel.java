// Stands in for Realm Java (io.realm.RealmModel), in-memory, for the JVM/Robolectric.
package io.realm;

/** Marker for classes whose instances can be stored in a {@link Realm}. */
public interface RealmModel {
}
