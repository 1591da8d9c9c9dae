/*
 * Returning null tells OkHttp not to retry, so a 401 reply reaches the caller as is.
 */
package com.lanrotra.gearsstd.network;

import java.io.IOException;

import okhttp3.Authenticator;
import okhttp3.Request;
import okhttp3.Response;
import okhttp3.Route;

public class TokenAuthenticator implements Authenticator {


    @Override
	public Request authenticate(Route route, Response response) throws IOException {
        return null;
    }
}
