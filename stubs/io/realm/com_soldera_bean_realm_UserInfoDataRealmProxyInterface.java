// Stands in for Realm Java (the accessor interface its annotation processor generates for
// this model), in-memory, for the JVM/Robolectric.
package io.realm;

/** The accessor pairs that Realm generates for each persisted field of the model. */
public interface com_soldera_bean_realm_UserInfoDataRealmProxyInterface {
    public int realmGet$id();
    public void realmSet$id(int value);
    public String realmGet$phone();
    public void realmSet$phone(String value);
    public String realmGet$email();
    public void realmSet$email(String value);
    public String realmGet$avatar();
    public void realmSet$avatar(String value);
    public String realmGet$nick_name();
    public void realmSet$nick_name(String value);
    public String realmGet$create_time();
    public void realmSet$create_time(String value);
    public String realmGet$update_time();
    public void realmSet$update_time(String value);
    public int realmGet$user_id();
    public void realmSet$user_id(int value);
    public String realmGet$expire_time();
    public void realmSet$expire_time(String value);
    public String realmGet$refresh_token();
    public void realmSet$refresh_token(String value);
    public String realmGet$token();
    public void realmSet$token(String value);
}
