/*
 * Robolectric tests of sign-in on LoginActivity. A good password stores the token and profile,
 * then finishes the screen and starts HomeActivity. A wrong password shows the server's message in
 * a dialog and stores nothing. An empty password is refused on the form before any request.
 */
package com.lanrotra.gearsstd.login;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.robolectric.Shadows.shadowOf;

import android.widget.EditText;
import android.widget.TextView;

import com.lanrotra.gearsstd.AppTestBase;
import com.lanrotra.gearsstd.R;
import com.lanrotra.gearsstd.home.HomeActivity;
import com.lanrotra.gearsstd.sharedprefs.SharedPrefsHandler;
import com.google.android.material.textfield.TextInputLayout;

import org.junit.Test;
import org.robolectric.Robolectric;

public class LoginTest extends AppTestBase {

    /**
     * Creates a set-up activity, fills both fields and taps sign in, then returns at once without
     * waiting; each test waits for its own outcome.
     */
    private static LoginActivity signInWith(String userName, String password) {
        LoginActivity activity = Robolectric.setupActivity(LoginActivity.class);
        ((EditText) activity.findViewById(R.id.etUserName)).setText(userName);
        ((EditText) activity.findViewById(R.id.etPassword)).setText(password);
        activity.findViewById(R.id.btnSignIn).performClick();
        return activity;
    }

    @Test
    public void signInStoresTokenAndProfileThenOpensHome() throws Exception {
        LoginActivity activity = signInWith("demo", "demo123");
        // The activity finishes only after the asynchronous sign-in, so the started intent is
        // checked after this wait.
        waitUntil(activity::isFinishing);
        // getNextStartedActivity returns the intent Robolectric recorded when the activity started
        // the next screen.
        assertEquals(HomeActivity.class.getName(), shadowOf(activity).getNextStartedActivity().getComponent().getClassName());
        assertNotNull(SharedPrefsHandler.getLoginData().getToken());
        assertEquals("Lanrotra Trading", SharedPrefsHandler.getProfileData().getCurrentCompany().getCompanyName());
    }

    @Test
    public void wrongPasswordShowsTheServersMessage() throws Exception {
        LoginActivity activity = signInWith("demo", "wrong");
        waitUntil(() -> ((TextView) latestDialog().findViewById(R.id.txtDialogBody)).getText().toString()
                .equals("Invalid user name or password"));
        // No login data after a refused sign-in, and the login screen stays open for another try.
        assertNull(SharedPrefsHandler.getLoginData());
        assertFalse(activity.isFinishing());
    }

    @Test
    public void emptyPasswordIsRefusedWithoutACall() {
        // The assertions run right after the click with no wait, so the refusal must happen
        // synchronously on the form.
        LoginActivity activity = signInWith("demo", "");
        assertNotNull(((TextInputLayout) activity.findViewById(R.id.tilPassword)).getError());
        // No progress dialog: no request was sent.
        assertNull(latestDialog());
    }
}
