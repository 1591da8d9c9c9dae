/*
 * Holds the login token; unlike the other models here it also has a setter.
 */
package com.lanrotra.gearsstd.models.api.login;

public class Data {

    private String token;

    public String getToken() {
        return token;
    }

    public void setToken(String token) {
        this.token = token;
    }
}
