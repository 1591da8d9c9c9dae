/*
 * Robolectric test of company switching on the profile screen. It signs in as "demo", hosts a
 * ProfileFragmentNew in a bare AppCompatActivity, and checks the shown company. It then switches
 * through the company list dialog and checks that the list offers the other company first. Two
 * further cases remove the fragment while a switch is still in flight. The parts share state only
 * through the token in SharedPrefsHandler and the dialog helpers of AppTestBase.
 */
package com.lanrotra.gearsstd.home.profile_new;

import static org.junit.Assert.assertEquals;

import android.widget.TextView;

import androidx.appcompat.app.AppCompatActivity;
import androidx.recyclerview.widget.RecyclerView;

import com.lanrotra.gearsstd.AppTestBase;
import com.lanrotra.gearsstd.R;
import com.lanrotra.gearsstd.sharedprefs.SharedPrefsHandler;

import org.junit.Test;
import org.robolectric.Robolectric;

public class ProfileTest extends AppTestBase {

    @Test
    public void switchingCompanyRebuildsTheProfileForTheOtherCompany() throws Exception {
        signIn("demo");
        AppCompatActivity host = Robolectric.setupActivity(AppCompatActivity.class);
        ProfileFragmentNew profile = new ProfileFragmentNew();
        // commitNow attaches the fragment's views before the lookup on the next line; with a plain
        // commit that lookup could find no view.
        host.getSupportFragmentManager().beginTransaction().add(android.R.id.content, profile).commitNow();
        TextView txtCurrentCompany = host.findViewById(R.id.txtCurrentCompany);
        assertEquals("Lanrotra Trading", txtCurrentCompany.getText().toString());

        // Tapping the switch icon opens the company list dialog that firstOfferedCompany reads.
        host.findViewById(R.id.imgSwitchCompany).performClick();
        assertEquals("Lanrotra Logistics", firstOfferedCompany().getText().toString());
        firstOfferedCompany().performClick();
        // The switch completes asynchronously, so the text is polled instead of read right after
        // the click.
        waitUntil(() -> txtCurrentCompany.getText().toString().equals("Lanrotra Logistics"));

        // After the switch the first offered entry is Trading again, so the list is rebuilt for
        // the new current company rather than reused.
        host.findViewById(R.id.imgSwitchCompany).performClick();
        assertEquals("Lanrotra Trading", firstOfferedCompany().getText().toString());

        // A switch answered after the screen is gone keeps the stored token
        String token = SharedPrefsHandler.getLoginData().getToken();
        // The click and the removal both run while holding stub()'s monitor, and the assertion
        // below expects the switch to be answered only after the fragment is gone.
        synchronized (stub()) {
            firstOfferedCompany().performClick();
            host.getSupportFragmentManager().beginTransaction().remove(profile).commitNow();
        }
        // finishCalls runs before the comparison, so the late answer has had its chance to change
        // the stored token.
        finishCalls();
        assertEquals(token, SharedPrefsHandler.getLoginData().getToken());

        // Left during the wait after a switch, the screen fetches and shows nothing
        ProfileFragmentNew again = new ProfileFragmentNew();
        host.getSupportFragmentManager().beginTransaction().add(android.R.id.content, again).commitNow();
        host.findViewById(R.id.imgSwitchCompany).performClick();
        firstOfferedCompany().performClick();
        // Waiting for a new token means the switch answer was stored; the fragment is removed only
        // after that, during the wait that follows.
        waitUntil(() -> !token.equals(SharedPrefsHandler.getLoginData().getToken()));
        host.getSupportFragmentManager().beginTransaction().remove(again).commitNow();
        // No assertion follows, so this case fails only if the removal or finishing the calls
        // throws.
        finishCalls();
    }

    /**
     * Reads the newest dialog's list and waits for a first row, because the rows appear only after
     * loading. The cast requires each row's root view to be a TextView.
     */
    private TextView firstOfferedCompany() throws Exception {
        RecyclerView rvCompanyList = latestDialog().findViewById(R.id.rvCompanyList);
        waitUntil(() -> rvCompanyList.getChildCount() > 0);
        return (TextView) rvCompanyList.getChildAt(0);
    }
}
