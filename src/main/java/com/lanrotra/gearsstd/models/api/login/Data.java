package com.lanrotra.gearsstd.models.api.login;

/**
 * The signed-in session; its token goes out as the SME-API-KEY header.
 */
public class Data {

    private String token;

    public String getToken() {
        return token;
    }

    public void setToken(String token) {
        this.token = token;
    }
}
