/*
 * Realm migration that makes no schema changes for any version step. Every instance equals every
 * other and shares one hash code, so configurations built with separate instances compare equal.
 */
package com.soldera.bean.realm.migration;

import io.realm.DynamicRealm;
import io.realm.RealmMigration;

public class DefaultMigration implements RealmMigration {

    public DefaultMigration() {
    }

    public static final int VERSION = 1;

    @Override
    public void migrate(DynamicRealm dynamicRealm, long oldVersion, long newVersion) {

    }

    @Override
    public boolean equals(Object obj) {
        return obj != null && obj instanceof DefaultMigration;
    }

    @Override
    public int hashCode() {
        return DefaultMigration.class.hashCode();
    }

}
