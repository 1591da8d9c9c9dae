package com.lanrotra.gearsstd.network.error;

/**
 * The body of a failed (non-2xx) response.
 */
public class APIError {

    private String message;

    public String getMessage() {
        return message;
    }
}
