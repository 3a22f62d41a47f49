/*
 * Realm model for a user profile: two int ids, contact fields, avatar, nickname, three time
 * strings and a token with a refresh token. Each public getter and setter forwards to a realmGet$
 * or realmSet$ accessor, so on a managed proxy reads and writes reach the database, while on a
 * plain instance they touch the fields. Nothing here validates, parses or links the values, and
 * the class runs no queries of its own.
 */
package com.soldera.bean.realm;

import io.realm.RealmObject;
import io.realm.com_soldera_bean_realm_UserInfoDataRealmProxyInterface;
import io.realm.internal.RealmObjectProxy;

public class UserInfoData extends RealmObject implements com_soldera_bean_realm_UserInfoDataRealmProxyInterface {
    /**
     * id and user_id are separate int columns; setId and setUser_id write different fields, and
     * neither is derived from the other.
     */
    private int id;
    private String phone;
    private String email;
    private String avatar;
    private String nick_name;
    /**
     * create_time, update_time and expire_time are held as raw strings; nothing here parses or
     * compares them.
     */
    private String create_time;
    private String update_time;
    private int user_id;
    private String expire_time;
    /**
     * token and refresh_token sit side by side; nothing here refreshes, expires or clears either
     * one.
     */
    private String refresh_token;
    private String token;

    /**
     * Getters return whatever is stored, including null for unset strings and 0 for unset ints.
     */
    public String getAvatar() {
        return realmGet$avatar();
    }

    public String getCreate_time() {
        return realmGet$create_time();
    }

    public String getEmail() {
        return realmGet$email();
    }

    public String getExpire_time() {
        return realmGet$expire_time();
    }

    public int getId() {
        return realmGet$id();
    }

    public String getNick_name() {
        return realmGet$nick_name();
    }

    public String getPhone() {
        return realmGet$phone();
    }

    public String getRefresh_token() {
        return realmGet$refresh_token();
    }

    public String getToken() {
        return realmGet$token();
    }

    public String getUpdate_time() {
        return realmGet$update_time();
    }

    public int getUser_id() {
        return realmGet$user_id();
    }

    /**
     * Setters store values as given, with no checks on format or null.
     */
    public void setAvatar(String avatar) {
        realmSet$avatar(avatar);
    }

    public void setCreate_time(String create_time) {
        realmSet$create_time(create_time);
    }

    public void setEmail(String email) {
        realmSet$email(email);
    }

    public void setExpire_time(String expire_time) {
        realmSet$expire_time(expire_time);
    }

    public void setId(int id) {
        realmSet$id(id);
    }

    public void setNick_name(String nick_name) {
        realmSet$nick_name(nick_name);
    }

    public void setPhone(String phone) {
        realmSet$phone(phone);
    }

    public void setRefresh_token(String refresh_token) {
        realmSet$refresh_token(refresh_token);
    }

    public void setToken(String token) {
        realmSet$token(token);
    }

    public void setUpdate_time(String update_time) {
        realmSet$update_time(update_time);
    }

    public void setUser_id(int user_id) {
        realmSet$user_id(user_id);
    }

    /**
     * The only constructor; it sets no fields and injects the Realm object context only when the
     * instance is a proxy.
     */
    public UserInfoData() {
        if (this instanceof RealmObjectProxy) {
            ((RealmObjectProxy) this).realm$injectObjectContext();
        }
    }

    /**
     * Plain field accessors named by the proxy interface; the public getters and setters go
     * through them so a managed proxy can supply database-backed versions.
     */
    @Override
    public String realmGet$avatar() {
        return this.avatar;
    }

    @Override
    public String realmGet$create_time() {
        return this.create_time;
    }

    @Override
    public String realmGet$email() {
        return this.email;
    }

    @Override
    public String realmGet$expire_time() {
        return this.expire_time;
    }

    @Override
    public int realmGet$id() {
        return this.id;
    }

    @Override
    public String realmGet$nick_name() {
        return this.nick_name;
    }

    @Override
    public String realmGet$phone() {
        return this.phone;
    }

    @Override
    public String realmGet$refresh_token() {
        return this.refresh_token;
    }

    @Override
    public String realmGet$token() {
        return this.token;
    }

    @Override
    public String realmGet$update_time() {
        return this.update_time;
    }

    @Override
    public int realmGet$user_id() {
        return this.user_id;
    }

    @Override
    public void realmSet$avatar(String avatar) {
        this.avatar = avatar;
    }

    @Override
    public void realmSet$create_time(String create_time) {
        this.create_time = create_time;
    }

    @Override
    public void realmSet$email(String email) {
        this.email = email;
    }

    @Override
    public void realmSet$expire_time(String expire_time) {
        this.expire_time = expire_time;
    }

    @Override
    public void realmSet$id(int id) {
        this.id = id;
    }

    @Override
    public void realmSet$nick_name(String nick_name) {
        this.nick_name = nick_name;
    }

    @Override
    public void realmSet$phone(String phone) {
        this.phone = phone;
    }

    @Override
    public void realmSet$refresh_token(String refresh_token) {
        this.refresh_token = refresh_token;
    }

    @Override
    public void realmSet$token(String token) {
        this.token = token;
    }

    @Override
    public void realmSet$update_time(String update_time) {
        this.update_time = update_time;
    }

    @Override
    public void realmSet$user_id(int user_id) {
        this.user_id = user_id;
    }
}
