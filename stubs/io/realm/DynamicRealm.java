// Stands in for Realm Java (io.realm.DynamicRealm), in-memory, for the JVM/Robolectric.
package io.realm;

/**
 * The schema-less Realm handed to a {@link RealmMigration}. The in-memory stand-in keeps nothing
 * between runs, so it never migrates and never creates one.
 */
public final class DynamicRealm {
    private DynamicRealm() {
    }
}
