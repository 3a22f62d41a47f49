// Stands in for Realm Java (io.realm.RealmMigration), in-memory, for the JVM/Robolectric.
package io.realm;

public interface RealmMigration {
    void migrate(DynamicRealm realm, long oldVersion, long newVersion);
}
