/*
 * Builds one OkHttp client and one Retrofit instance in static initializers when the class first
 * loads, and createService turns a Retrofit interface into a working implementation over them.
 * Requests pass the network connection interceptor first, then HeadersInterceptor, then the
 * logging interceptor, in the order they were added. A 401 reply goes to TokenAuthenticator.
 */
package com.lanrotra.gearsstd.network;

import com.lanrotra.gearsstd.application.MyApplication;
import com.google.gson.GsonBuilder;

import java.util.concurrent.TimeUnit;

import okhttp3.OkHttpClient;
import okhttp3.logging.HttpLoggingInterceptor;

import retrofit2.Retrofit;
import retrofit2.converter.gson.GsonConverterFactory;

@SuppressWarnings("ALL")
public class ServiceGenerator {

    /**
     * Retrofit requires the base URL to end with a slash, or building fails. The system property
     * gearsstd.baseUrl points the app at another server, such as a local one.
     */
    public static final String BASE_URL = System.getProperty("gearsstd.baseUrl", "https://api.example/index.php/Api/");

    /**
     * Connect and read each time out after 30 seconds. MyApplication.getContext() is read only
     * once, at class load. Logging level NONE means the logging interceptor records nothing.
     */
    private static OkHttpClient.Builder httpClient =
            new OkHttpClient.Builder()
            .connectTimeout(30, TimeUnit.SECONDS)
            .readTimeout(30, TimeUnit.SECONDS)
            .authenticator(new TokenAuthenticator())
            .addInterceptor(new NetworkConnectionInterceptor(MyApplication.getContext()))
            .addInterceptor(new HeadersInterceptor())
            .addInterceptor(new HttpLoggingInterceptor().setLevel(HttpLoggingInterceptor.Level.NONE));

    private static Retrofit.Builder builder =
            new Retrofit.Builder()
                    .baseUrl(BASE_URL)
                    .addConverterFactory(GsonConverterFactory.create(new GsonBuilder().serializeNulls().create()))
                    .client(httpClient.build());

    private static Retrofit retrofit = builder.build();


    /**
     * Each call makes a new proxy, so GearsStdService keeps the one it gets.
     */
    public static <S> S createService(Class<S> serviceClass) {
        return retrofit.create(serviceClass);
    }

    public static Retrofit retrofit() {
        return retrofit;
    }



}
