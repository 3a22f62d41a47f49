/*
 * Keeps one user profile as a JSON string in preferences under a single key, with static helpers
 * to save, read and clear it. Each static query calls getUserInfo, which parses the stored string
 * again on every call, so a change is seen only after saveUserInfo writes a new bean.
 */
package com.soldera.bean.login;

import java.io.Serializable;

import unnamed.JsonUtil;
import unnamed.PreferenceUtils;

public class UserInfoBean implements Serializable {
    /**
     * Preference key under which the whole bean is stored as one JSON string.
     */
    private static String sUser_info = "user_infos";

    private String nickname;//用户昵称
    private String phone;//用户手机
    private String avatar;//头像地址
    private String id;//用户信息的用户ID
    private String isVip;//用户是否Vip
    private String token;

    /**
     * Overwrites the entire stored record with an empty string, not just the token field.
     */
    public static void clearToken() {
        PreferenceUtils.put(sUser_info, "");
    }

    /**
     * Never returns null: when JsonUtil gives back null, an empty bean with every field null is
     * returned instead.
     */
    public static UserInfoBean getUserInfo() {
        String userInfo = PreferenceUtils.get(sUser_info);

        UserInfoBean fromJson = JsonUtil.fromJson(userInfo, UserInfoBean.class);
        return fromJson == null ? new UserInfoBean() : fromJson;
    }

    /**
     * Login is judged only by a non-empty nickname, so a stored token without a nickname still
     * counts as logged out.
     */
    public static boolean isLogin() {
        UserInfoBean userInfo = UserInfoBean.getUserInfo();
        return userInfo.getNickname() != null && !userInfo.getNickname().isEmpty();
    }

    /**
     * True only when the login condition holds and the stored isVip string is exactly "1".
     */
    public static boolean isVip() {
        UserInfoBean userInfo = UserInfoBean.getUserInfo();
        return userInfo.getNickname() != null && !userInfo.getNickname().isEmpty() && userInfo.getIsVip();
    }

    public static void saveUserInfo(UserInfoBean userInfoBean) {
        PreferenceUtils.put(sUser_info, JsonUtil.toJson(userInfoBean));
    }

    public String getAvatar() {
        return avatar == null ? "" : avatar;
    }

    /**
     * isVip is kept as a string; only "1" reads as true, so null, "0" or "true" all give false.
     */
    public boolean getIsVip() {
        return isVip != null && isVip.equals("1");
    }

    public String getNickname() {
        return nickname;
    }

    public String getPhone() {
        return phone;
    }

    public String getToken() {
        return token;
    }

    public String getUserId() {
        return id;
    }

    public void setAvatar(String avatar) {
        this.avatar = avatar;
    }

    public void setNickname(String nickname) {
        this.nickname = nickname;
    }

    public void setPhone(String phone) {
        this.phone = phone;
    }

    public void setToken(String token) {
        this.token = token;
    }

    /**
     * Writes "1" or "0", the exact form getIsVip compares against.
     */
    public void setVip(boolean vip) {
        this.isVip = String.valueOf(vip ? 1 : 0);
    }
}
