package com.lanrotra.gearsstd.models.api.switch_company;

/**
 * Holds the token issued for the chosen company.
 */
public class Data {

    private String token;

    public String getToken() {
        return token;
    }
}
