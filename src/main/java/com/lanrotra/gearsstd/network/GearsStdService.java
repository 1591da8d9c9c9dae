/*
 * Lazily creates one APIService through ServiceGenerator, caches it in a static field and returns
 * it on every call.
 */
package com.lanrotra.gearsstd.network;

public class GearsStdService{

    private static APIService apiService;

    public static APIService getApiService() {
        if (apiService == null) {
            apiService = ServiceGenerator.createService(APIService.class);
        }
        return apiService;
    }

}
