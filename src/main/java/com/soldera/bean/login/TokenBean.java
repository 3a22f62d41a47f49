/*
 * Serializable holder for an is_active int and a token string; getIsActive returns the raw int,
 * and only the token has a setter.
 */
package com.soldera.bean.login;

import java.io.Serializable;

public class TokenBean implements Serializable {
    private int is_active;
    private String token;

    public int getIsActive() {
        return is_active;
    }

    public String getToken() {
        return token;
    }

    public void setToken(String token) {
        this.token = token;
    }
}
