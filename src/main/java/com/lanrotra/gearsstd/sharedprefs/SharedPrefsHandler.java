/*
 * Stores login data and profile data under separate keys in one private preferences file. A new
 * Gson instance turns each one into JSON on write and decodes it on read; the push token is read
 * as a plain string. Every call reaches the file through the application context, and writes use
 * apply, which updates the in-memory values at once.
 */
package com.lanrotra.gearsstd.sharedprefs;

import android.content.Context;
import android.content.SharedPreferences;

import com.lanrotra.gearsstd.application.MyApplication;
import com.lanrotra.gearsstd.models.api.login.Data;
import com.google.gson.Gson;

/**
 * Keeps the signed-in user's data as JSON in the app's SharedPreferences.
 */
public class SharedPrefsHandler {

    private static final String PREFS_NAME = "gearsstd_prefs";
    private static final String KEY_LOGIN_DATA = "loginData";
    private static final String KEY_PROFILE_DATA = "profileData";
    private static final String KEY_FIREBASE_TOKEN = "firebaseToken";

    private static SharedPreferences prefs() {
        return MyApplication.getContext().getSharedPreferences(PREFS_NAME, Context.MODE_PRIVATE);
    }

    public static Data getLoginData() {
        // With nothing stored the string is null and Gson returns null, so callers get null before
        // any setLoginData or after clearData.
        return new Gson().fromJson(prefs().getString(KEY_LOGIN_DATA, null), Data.class);
    }

    public static void setLoginData(Data loginData) {
        prefs().edit().putString(KEY_LOGIN_DATA, new Gson().toJson(loginData)).apply();
    }

    /**
     * Fully qualified because the imported Data is the login Data.
     */
    public static com.lanrotra.gearsstd.models.api.profile.Data getProfileData() {
        return new Gson().fromJson(prefs().getString(KEY_PROFILE_DATA, null), com.lanrotra.gearsstd.models.api.profile.Data.class);
    }

    public static void setProfileData(com.lanrotra.gearsstd.models.api.profile.Data profileData) {
        prefs().edit().putString(KEY_PROFILE_DATA, new Gson().toJson(profileData)).apply();
    }

    /**
     * The push token, when the device has registered one; null otherwise.
     */
    public static String getFirebaseToken() {
        return prefs().getString(KEY_FIREBASE_TOKEN, null);
    }

    public static void clearData() {
        // Removes every key in the file, the push token included.
        prefs().edit().clear().apply();
    }
}
