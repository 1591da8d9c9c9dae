package com.lanrotra.gearsstd.models.payloads.logout;

/**
 * Sent on logout so the server stops pushing notifications to this device's token.
 */
public class LogOutPayload {

    private String firebaseToken;

    public LogOutPayload(String firebaseToken) {
        this.firebaseToken = firebaseToken;
    }
}
