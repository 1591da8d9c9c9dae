/*
 * Walks the app from launch to home. It resolves the package's launch intent, builds LoginActivity
 * from it, fills in the demo credentials and clicks sign-in. It then waits for the login screen to
 * finish and builds HomeActivity from the intent that screen started, saving a screenshot before
 * sign-in and once home is up.
 */
package com.lanrotra.gearsstd;

import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.view.View;
import android.widget.EditText;

import com.lanrotra.gearsstd.application.MyApplication;
import com.lanrotra.gearsstd.home.HomeActivity;
import com.lanrotra.gearsstd.login.LoginActivity;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.annotation.GraphicsMode;

import java.io.File;
import java.io.FileOutputStream;

/**
 * The app's start command (mvn -Pstart test): the launcher activity against the server stand-in,
 * signed in as the demo user, with a screenshot of each screen it reaches.
 */
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class AppStart extends AppTestBase {

    @Test
    public void start() throws Exception {
        Intent launch = MyApplication.getContext().getPackageManager().getLaunchIntentForPackage(MyApplication.getContext().getPackageName());
        // The cast throws if the launcher activity is not LoginActivity.
        LoginActivity login = (LoginActivity) Robolectric.buildActivity(LoginActivity.class, launch).setup().get();
        ((EditText) login.findViewById(R.id.etUserName)).setText("demo");
        ((EditText) login.findViewById(R.id.etPassword)).setText("demo123");
        screenshot(login, "login");
        login.findViewById(R.id.btnSignIn).performClick();
        // Fails after 10 s if sign-in never finishes the login screen.
        waitUntil(login::isFinishing);
        Intent home = shadowOf(login).getNextStartedActivity();
        screenshot(Robolectric.buildActivity(HomeActivity.class, home).setup().get(), "home");
    }

    private static void screenshot(Activity activity, String name) throws Exception {
        // A condition that already holds runs the main looper for one 50 ms step, so pending
        // layout and posted work finish before drawing.
        waitUntil(() -> true);
        View root = activity.getWindow().getDecorView();
        // Needs the decor view already laid out, since createBitmap rejects a zero width or
        // height.
        Bitmap bitmap = Bitmap.createBitmap(root.getWidth(), root.getHeight(), Bitmap.Config.ARGB_8888);
        root.draw(new Canvas(bitmap));
        // Written under the gearsstd.buildDir property or target by default, e.g.
        // target/screenshots/login.png.
        File out = new File(System.getProperty("gearsstd.buildDir", "target"), "screenshots/" + name + ".png");
        out.getParentFile().mkdirs();
        try (FileOutputStream stream = new FileOutputStream(out)) {
            bitmap.compress(Bitmap.CompressFormat.PNG, 100, stream);
        }
        System.out.println("Screen " + activity.getClass().getSimpleName() + ": " + out);
    }
}
