package com.lanrotra.gearsstd;

import static org.junit.Assert.fail;
import static org.robolectric.Shadows.shadowOf;

import android.app.Dialog;
import android.os.Looper;

import com.lanrotra.gearsstd.models.api.login.Data;
import com.lanrotra.gearsstd.network.GearsStdService;
import com.lanrotra.gearsstd.network.ServiceGenerator;
import com.lanrotra.gearsstd.sharedprefs.SharedPrefsHandler;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.squareup.picasso.PicassoProvider;

import org.junit.Before;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;

import java.time.Duration;
import java.util.function.BooleanSupplier;

import okhttp3.OkHttpClient;

import stubs.StubServer;

/**
 * Runs the app under Robolectric against the server stand-in, started once on 127.0.0.1 and
 * reseeded before each test.
 */
@RunWith(RobolectricTestRunner.class)
public abstract class AppTestBase {

    private static StubServer stub;

    @Before
    public void startStub() throws Exception {
        Robolectric.setupContentProvider(PicassoProvider.class);
        if (stub == null) {
            // Retrofit then posts its callbacks to the main looper, as on a device.
            System.setProperty("java.vm.name", "Dalvik");
            stub = new StubServer(0);
            stub.start();
            System.setProperty("gearsstd.baseUrl", "http://127.0.0.1:" + stub.port() + "/index.php/Api/");
        }
        stub.reset();
    }

    protected static StubServer stub() {
        return stub;
    }

    /** Signs the user in as the sign-in screen does: token and profile stored. */
    protected static void signIn(String userName) throws Exception {
        for (JsonElement e : stub.array("employees")) {
            JsonObject employee = e.getAsJsonObject();
            if (employee.get("userName").getAsString().equals(userName)) {
                Data loginData = new Data();
                loginData.setToken(stub.issueToken(employee.get("id").getAsInt(),
                        employee.getAsJsonArray("companyIds").get(0).getAsInt()));
                SharedPrefsHandler.setLoginData(loginData);
                SharedPrefsHandler.setProfileData(GearsStdService.getApiService().profile().execute().body().getData());
                return;
            }
        }
        fail("No such user " + userName);
    }

    /** Runs the main looper, and its clock, until the condition holds; fails after 10 s. */
    protected static void waitUntil(BooleanSupplier condition) throws InterruptedException {
        long end = System.currentTimeMillis() + 10_000;
        while (System.currentTimeMillis() < end) {
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(50));
            if (condition.getAsBoolean()) {
                return;
            }
            Thread.sleep(20);
        }
        fail("Condition not met in time");
    }

    /**
     * Waits until no server call runs, then runs the main looper and its clock for 2 s. A test
     * that holds the stand-in's lock (synchronized on it) keeps its replies back until it lets go.
     */
    protected static void finishCalls() throws InterruptedException {
        waitUntil(() -> ((OkHttpClient) ServiceGenerator.retrofit().callFactory()).dispatcher().runningCallsCount() == 0);
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(2));
    }

    protected static Dialog latestDialog() {
        return ShadowDialog.getLatestDialog();
    }
}
