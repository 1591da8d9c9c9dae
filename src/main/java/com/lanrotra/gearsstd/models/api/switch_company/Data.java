/*
 * Holds the token returned by a company switch reply.
 */
package com.lanrotra.gearsstd.models.api.switch_company;

public class Data {

    private String token;

    public String getToken() {
        return token;
    }
}
