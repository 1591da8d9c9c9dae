/*
 * Decodes a failed Retrofit response's error body into an APIError, using the converters of the
 * shared Retrofit instance.
 */
package com.lanrotra.gearsstd.network.error;

import com.lanrotra.gearsstd.network.ServiceGenerator;

import java.io.IOException;
import java.lang.annotation.Annotation;

import okhttp3.ResponseBody;

import retrofit2.Converter;
import retrofit2.Response;

public class ErrorUtils {

    /**
     * Reads the error body of a failed response with the app's converter.
     */
    public static APIError parseError(Response<?> response) {
        Converter<ResponseBody, APIError> converter =
                ServiceGenerator.retrofit().responseBodyConverter(APIError.class, new Annotation[0]);
        try {
            APIError error = converter.convert(response.errorBody());
            // Never returns null: a null result or any IO or runtime failure while decoding gives
            // an empty APIError whose message is null.
            return error != null ? error : new APIError();
        } catch (IOException | RuntimeException e) {
            return new APIError();
        }
    }
}
