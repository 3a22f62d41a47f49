// Stands in for Realm Java (io.realm.Sort), in-memory, for the JVM/Robolectric.
package io.realm;

public enum Sort {
    ASCENDING,
    DESCENDING
}
