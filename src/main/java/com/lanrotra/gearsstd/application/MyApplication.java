package com.lanrotra.gearsstd.application;

import android.app.Application;
import android.content.Context;

import timber.log.Timber;

/**
 * Holds the application context for classes that have none of their own, such as the network
 * layer and the stored preferences.
 */
public class MyApplication extends Application {

    private static Context context;

    @Override
    public void onCreate() {
        super.onCreate();
        context = getApplicationContext();
        Timber.plant(new Timber.DebugTree());
    }

    public static Context getContext() {
        return context;
    }
}
