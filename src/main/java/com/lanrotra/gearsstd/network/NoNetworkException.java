/*
 * IOException with fixed texts: getMessage gives a short label, and getLocalizedMessage gives a
 * hint fit to show the user.
 */
package com.lanrotra.gearsstd.network;

import java.io.IOException;

public class NoNetworkException extends IOException {
    @Override
    public String getLocalizedMessage() {
        return "You seem to be offline. Please check your internet connection";
    }

    @Override
    public String getMessage() {
        return "No Network Connection";
    }
}
