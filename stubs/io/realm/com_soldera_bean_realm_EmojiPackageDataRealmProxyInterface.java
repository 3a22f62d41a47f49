// Stands in for Realm Java (the accessor interface its annotation processor generates for
// this model), in-memory, for the JVM/Robolectric.
package io.realm;

/** The accessor pairs that Realm generates for each persisted field of the model. */
public interface com_soldera_bean_realm_EmojiPackageDataRealmProxyInterface {
    public int realmGet$id();
    public void realmSet$id(int value);
    public String realmGet$name_k();
    public void realmSet$name_k(String value);
    public String realmGet$name_c();
    public void realmSet$name_c(String value);
    public String realmGet$cover();
    public void realmSet$cover(String value);
    public RealmList<String> realmGet$images();
    public void realmSet$images(RealmList<String> value);
    public int realmGet$seq();
    public void realmSet$seq(int value);
}
