/*
 * Robolectric tests of the app's network handling. With no active network, a call shows an offline
 * message. The API gets 401 before sign-in and 200 after it, so a token header is added only once
 * one is stored. The message in a server error body reaches the dialog.
 */
package com.lanrotra.gearsstd.network;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.content.Context;
import android.net.ConnectivityManager;
import android.widget.EditText;
import android.widget.TextView;

import com.lanrotra.gearsstd.AppTestBase;
import com.lanrotra.gearsstd.R;
import com.lanrotra.gearsstd.application.MyApplication;
import com.lanrotra.gearsstd.home.HomeActivity;
import com.lanrotra.gearsstd.login.LoginActivity;
import com.lanrotra.gearsstd.models.api.login.Data;
import com.lanrotra.gearsstd.sharedprefs.SharedPrefsHandler;

import org.junit.Test;
import org.robolectric.Robolectric;

public class NetworkRulesTest extends AppTestBase {

    /**
     * Same as Robolectric.setupActivity: builds, sets up and returns the login screen, fills both
     * fields and taps sign in without waiting.
     */
    private static void signInOnScreen(String userName, String password) {
        LoginActivity activity = Robolectric.buildActivity(LoginActivity.class).setup().get();
        ((EditText) activity.findViewById(R.id.etUserName)).setText(userName);
        ((EditText) activity.findViewById(R.id.etPassword)).setText(password);
        activity.findViewById(R.id.btnSignIn).performClick();
    }

    /**
     * False until a dialog exists, is showing and its body text equals the message, so it can
     * serve as a waitUntil condition.
     */
    private static boolean dialogSays(String message) {
        return latestDialog() != null && latestDialog().isShowing()
                && message.equals(((TextView) latestDialog().findViewById(R.id.txtDialogBody)).getText().toString());
    }

    @Test
    public void offlineCallShowsNoNetworkMessage() throws Exception {
        ConnectivityManager connectivityManager = (ConnectivityManager) MyApplication.getContext().getSystemService(Context.CONNECTIVITY_SERVICE);
        // A null active network makes the ConnectivityManager report the device as offline for the
        // sign-in that follows.
        shadowOf(connectivityManager).setActiveNetworkInfo(null);
        signInOnScreen("demo", "demo123");
        waitUntil(() -> dialogSays("You seem to be offline. Please check your internet connection"));
    }

    @Test
    public void tokenHeaderIsSentOnlyAfterSignIn() throws Exception {
        // execute() runs the profile call synchronously on the test thread. 401 here means the
        // request went out without a usable token.
        assertEquals(401, GearsStdService.getApiService().profile().execute().code());
        signInOnScreen("demo", "demo123");
        // Waits for the stored profile, the last thing the sign-in flow saves, before repeating
        // the call.
        waitUntil(() -> SharedPrefsHandler.getProfileData() != null);
        assertEquals(200, GearsStdService.getApiService().profile().execute().code());
    }

    @Test
    public void errorBodyMessageReachesTheScreen() throws Exception {
        // Signs in normally, then replaces the stored token with one the server will reject before
        // HomeActivity makes its calls.
        signIn("demo");
        Data loginData = new Data();
        loginData.setToken("expired-token");
        SharedPrefsHandler.setLoginData(loginData);
        Robolectric.buildActivity(HomeActivity.class).setup();
        // The expected text is the message from the server's error body, not a generic one.
        waitUntil(() -> dialogSays("Unauthorized: invalid or missing token"));
    }
}
