/*
 * Exercises the home screen: the bottom navigation and the view pager keeping each other in step,
 * the logout confirmation on the profile tab on both its success and failure paths, and how a
 * notification payload picks a screen or tab. open signs in and builds a fresh HomeActivity each
 * time, adding the notificationPayload extra only when a payload is given. confirmLogout works on
 * a home built that way and returns it for chaining.
 */
package com.lanrotra.gearsstd.home;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.view.View;
import android.widget.TextView;

import androidx.fragment.app.FragmentManager;
import androidx.viewpager.widget.ViewPager;

import com.google.android.material.bottomnavigation.BottomNavigationView;
import com.lanrotra.gearsstd.AppTestBase;
import com.lanrotra.gearsstd.R;
import com.lanrotra.gearsstd.approvals.leave_approval.LeaveApprovalActivity;
import com.lanrotra.gearsstd.login.LoginActivity;
import com.lanrotra.gearsstd.sharedprefs.SharedPrefsHandler;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowLooper;

import java.time.LocalDate;

public class HomeTest extends AppTestBase {

    private HomeActivity open(String payload) throws Exception {
        signIn("demo");
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), HomeActivity.class);
        return Robolectric.buildActivity(HomeActivity.class, payload == null ? intent : intent.putExtra("notificationPayload", payload)).setup().get();
    }

    @Test
    public void navigationAndPagerStayInStep() throws Exception {
        HomeActivity home = open(null);
        BottomNavigationView nav = home.findViewById(R.id.navigationView);
        ViewPager pager = home.findViewById(R.id.viewPager);
        // tabs lists the navigation items in pager order, so index i of the array is page i.
        int[] tabs = {R.id.navigation_approvals, R.id.navigation_leaves, R.id.navigation_claims, R.id.navigation_payslips, R.id.navigation_profile};
        for (int i = 0; i < 5; i++) {
            nav.findViewById(tabs[i]).performClick();
            assertEquals(i, pager.getCurrentItem());
            assertEquals(i == 4, home.imgLogout.getVisibility() == View.VISIBLE);
            // Each round also moves the pager two pages ahead, driving the selection the other
            // way; for i = 3, (3 + 2) % 5 = 0 selects approvals. The logout icon must show only
            // when the current page is 4, the profile tab.
            pager.setCurrentItem((i + 2) % 5);
            assertEquals(tabs[(i + 2) % 5], nav.getSelectedItemId());
            assertEquals((i + 2) % 5 == 4, home.imgLogout.getVisibility() == View.VISIBLE);
        }
    }

    @Test
    public void logoutClearsDataAndOpensLogin() throws Exception {
        HomeActivity home = confirmLogout(open(null));
        waitUntil(home::isFinishing);
        assertNull(SharedPrefsHandler.getLoginData());
        assertEquals(LoginActivity.class.getName(), shadowOf(home).getNextStartedActivity().getComponent().getClassName());
    }

    @Test
    public void failedLogoutShowsWhyAndKeepsUserSignedIn() throws Exception {
        HomeActivity home = open(null);
        // Ending the session in stub() first makes the logout request fail with the unauthorized
        // message checked below, while the saved login data stays in place.
        stub().endSession(SharedPrefsHandler.getLoginData().getToken());
        confirmLogout(home);
        // dialogText yields null when there is no dialog, so this equals check can be polled
        // before the failure dialog appears.
        waitUntil(() -> "Logout Failed".equals(dialogText(R.id.txtDialogTitle)));
        assertEquals("Unauthorized: invalid or missing token", dialogText(R.id.txtDialogBody));
        assertFalse(home.isFinishing());
        assertNotNull(SharedPrefsHandler.getLoginData());
    }

    @Test
    public void notificationOpensItsApprovalScreenOrTab() throws Exception {
        // A payload with documentID LA starts the leave approval screen, and its masterID is
        // passed on as documentAutoID.
        HomeActivity fromNotification = open("{'id':1,'masterID':41,'documentCode':'LA/41','documentID':'LA'}");
        Intent next = shadowOf(fromNotification).getNextStartedActivity();
        assertEquals(LeaveApprovalActivity.class.getName(), next.getComponent().getClassName());
        assertEquals(41, next.getIntExtra("documentAutoID", 0));
        assertEquals("LA/41", next.getStringExtra("documentCode"));
        assertEquals("LA", next.getStringExtra("documentID"));
        // Recreated, the screen does not handle the notification again
        fromNotification.recreate();
        ShadowLooper.idleMainLooper();
        assertNull(shadowOf(fromNotification).getNextStartedActivity());

        // Builds dates in the current year: year + "2" gives a start such as 2026-01-12, and year
        // + "4" an end such as 2026-01-14, for leave 1.
        String year = LocalDate.now().getYear() + "-01-1";
        stub().find("leaves", "id", 1).addProperty("startDate", year + "2");
        stub().find("leaves", "id", 1).addProperty("endDate", year + "4");
        // With id 3 and masterID 1 the screen switches to page 1 and opens the details dialog of
        // leave 1 inside that tab's fragment.
        HomeActivity home = open("{'id':3,'masterID':1}");
        assertEquals(1, home.viewPager.getCurrentItem());
        FragmentManager leaves = home.tabPagerAdapter.getItem(1).getChildFragmentManager();
        waitUntil(() -> leaves.findFragmentByTag("leaveHistoryDetailsDialog") != null);

        // A payload with only id 9 leaves the approvals tab selected.
        assertEquals(R.id.navigation_approvals, open("{'id':9}").navigationView.getSelectedItemId());
    }

    private HomeActivity confirmLogout(HomeActivity home) {
        home.findViewById(R.id.navigation_profile).performClick();
        home.imgLogout.performClick();
        // Tapping the logout icon raises a confirmation dialog, and its positive button starts the
        // logout.
        latestDialog().findViewById(R.id.btnDialogPositive).performClick();
        return home;
    }

    private String dialogText(int id) {
        return latestDialog() == null ? null : ((TextView) latestDialog().findViewById(id)).getText().toString();
    }
}
