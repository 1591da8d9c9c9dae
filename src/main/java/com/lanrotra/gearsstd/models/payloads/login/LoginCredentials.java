/*
 * Sign-in request body with user name and password; they are set only by the constructor and never
 * read back here.
 */
package com.lanrotra.gearsstd.models.payloads.login;

public class LoginCredentials {

    private String userName;
    private String password;

    public LoginCredentials(String userName, String password) {
        this.userName = userName;
        this.password = password;
    }
}
