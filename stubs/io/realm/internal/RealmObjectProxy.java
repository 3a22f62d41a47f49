// Stands in for Realm Java (io.realm.internal.RealmObjectProxy), in-memory, for the
// JVM/Robolectric.
package io.realm.internal;

import io.realm.RealmModel;

/**
 * Implemented by the proxy subclasses that Realm's annotation processor generates; the bytecode
 * weaver makes each model constructor call {@link #realm$injectObjectContext()} when it runs as a
 * proxy. The in-memory stand-in generates no proxies, so the models' check stays false.
 */
public interface RealmObjectProxy extends RealmModel {
    void realm$injectObjectContext();
}
