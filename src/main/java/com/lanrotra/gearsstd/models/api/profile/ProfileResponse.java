/*
 * Wraps a profile reply as a success flag, a message and the profile Data; an unset Boolean flag
 * stays null.
 */
package com.lanrotra.gearsstd.models.api.profile;

public class ProfileResponse {

    private Boolean success;
    private String message;
    private Data data;

    public Boolean getSuccess() {
        return success;
    }

    public String getMessage() {
        return message;
    }

    public Data getData() {
        return data;
    }
}
