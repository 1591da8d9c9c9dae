/*
 * Adds the stored login token as an SME-API-KEY header to each outgoing request; when no login
 * data or no token is stored, the request passes through unchanged.
 */
package com.lanrotra.gearsstd.network;

import com.lanrotra.gearsstd.sharedprefs.SharedPrefsHandler;

import java.io.IOException;

import okhttp3.Interceptor;
import okhttp3.Request;
import okhttp3.Response;

public class HeadersInterceptor implements Interceptor {
    @Override
    public Response intercept(Chain chain) throws IOException {
        Request original = chain.request();

        String tokenValue = null;
        if (SharedPrefsHandler.getLoginData() != null){
            tokenValue = SharedPrefsHandler.getLoginData().getToken();
        }

        if (tokenValue != null){

            // Request is immutable, so newBuilder makes a copy carrying the extra header and
            // leaves the original untouched.
            Request requestBuilder = original.newBuilder()
                    .addHeader("SME-API-KEY", tokenValue)
                    .build();

            return chain.proceed(requestBuilder);

        }else {

            return chain.proceed(original);

        }
    }
}
