package com.soldera.bean.realm;

import io.realm.RealmObject;
import io.realm.com_soldera_bean_realm_UserInfoDataRealmProxyInterface;
import io.realm.internal.RealmObjectProxy;

/**
 * Stored profile together with token, refresh token and expiry time, all kept as plain fields.
 */
public class UserInfoData extends RealmObject implements com_soldera_bean_realm_UserInfoDataRealmProxyInterface {
    /**
     * id and user_id are separate values, and each has its own accessor pair.
     */
    private int id;
    private String phone;
    private String email;
    private String avatar;
    private String nick_name;
    /**
     * Times are stored as strings exactly as received and are never parsed here.
     */
    private String create_time;
    private String update_time;
    private int user_id;
    private String expire_time;
    private String refresh_token;
    private String token;

    /**
     * Getters pass nulls through unchanged, unlike UserInfoBean, which turns a null avatar into
     * "".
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
     * Public setters route through the realmSet$ methods, so overriding those methods changes
     * every write.
     */
    public void setAvatar(String str) {
        realmSet$avatar(str);
    }

    public void setCreate_time(String str) {
        realmSet$create_time(str);
    }

    public void setEmail(String str) {
        realmSet$email(str);
    }

    public void setExpire_time(String str) {
        realmSet$expire_time(str);
    }

    public void setId(int i) {
        realmSet$id(i);
    }

    public void setNick_name(String str) {
        realmSet$nick_name(str);
    }

    public void setPhone(String str) {
        realmSet$phone(str);
    }

    public void setRefresh_token(String str) {
        realmSet$refresh_token(str);
    }

    public void setToken(String str) {
        realmSet$token(str);
    }

    public void setUpdate_time(String str) {
        realmSet$update_time(str);
    }

    public void setUser_id(int i) {
        realmSet$user_id(i);
    }

    public UserInfoData() {
        // Only proxy instances need the object context; plain instances skip this step.
        if (this instanceof RealmObjectProxy) {
            ((RealmObjectProxy) this).realm$injectObjectContext();
        }
    }

    /**
     * The realmGet$/realmSet$ methods are the only code that touches the fields directly.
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
    public void realmSet$avatar(String str) {
        this.avatar = str;
    }

    @Override
    public void realmSet$create_time(String str) {
        this.create_time = str;
    }

    @Override
    public void realmSet$email(String str) {
        this.email = str;
    }

    @Override
    public void realmSet$expire_time(String str) {
        this.expire_time = str;
    }

    @Override
    public void realmSet$id(int i) {
        this.id = i;
    }

    @Override
    public void realmSet$nick_name(String str) {
        this.nick_name = str;
    }

    @Override
    public void realmSet$phone(String str) {
        this.phone = str;
    }

    @Override
    public void realmSet$refresh_token(String str) {
        this.refresh_token = str;
    }

    @Override
    public void realmSet$token(String str) {
        this.token = str;
    }

    @Override
    public void realmSet$update_time(String str) {
        this.update_time = str;
    }

    @Override
    public void realmSet$user_id(int i) {
        this.user_id = i;
    }
}
