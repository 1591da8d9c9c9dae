/*
 * Carries only a success flag, which can be null, and a message for a logout reply.
 */
package com.lanrotra.gearsstd.models.api.logout;

public class LogOutResponse {

    private Boolean success;
    private String message;

    public Boolean getSuccess() {
        return success;
    }

    public String getMessage() {
        return message;
    }
}
