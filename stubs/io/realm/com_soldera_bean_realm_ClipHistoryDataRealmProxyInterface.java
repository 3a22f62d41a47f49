// Stands in for Realm Java (the accessor interface its annotation processor generates for
// this model), in-memory, for the JVM/Robolectric.
package io.realm;

/** The accessor pairs that Realm generates for each persisted field of the model. */
public interface com_soldera_bean_realm_ClipHistoryDataRealmProxyInterface {
    public String realmGet$text();
    public void realmSet$text(String value);
    public long realmGet$timestamp();
    public void realmSet$timestamp(long value);
}
