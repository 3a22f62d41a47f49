// Stands in for Realm Java (the accessor interface its annotation processor generates for
// this model), in-memory, for the JVM/Robolectric.
package io.realm;

/** The accessor pairs that Realm generates for each persisted field of the model. */
public interface com_soldera_bean_realm_ShortSentenceDataRealmProxyInterface {
    public int realmGet$id();
    public void realmSet$id(int value);
    public String realmGet$key();
    public void realmSet$key(String value);
    public String realmGet$content();
    public void realmSet$content(String value);
    public int realmGet$seq();
    public void realmSet$seq(int value);
}
