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

import java.time.LocalDate;

public class HomeTest extends AppTestBase {

    private static final int[] TABS = {R.id.navigation_approvals, R.id.navigation_leaves,
            R.id.navigation_claims, R.id.navigation_payslips, R.id.navigation_profile};

    private HomeActivity open(String payload) throws Exception {
        signIn("demo");
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), HomeActivity.class);
        if (payload != null) intent.putExtra("notificationPayload", payload);
        return Robolectric.buildActivity(HomeActivity.class, intent).setup().get();
    }

    @Test
    public void navigationAndPagerStayInStep() throws Exception {
        HomeActivity home = open(null);
        BottomNavigationView nav = home.findViewById(R.id.navigationView);
        ViewPager pager = home.findViewById(R.id.viewPager);
        View logout = home.findViewById(R.id.imgLogout);
        for (int i = 0; i < 5; i++) {
            nav.findViewById(TABS[i]).performClick();
            assertEquals(i, pager.getCurrentItem());
            assertEquals(i == 4, logout.getVisibility() == View.VISIBLE);
            int next = (i + 2) % 5;
            pager.setCurrentItem(next);
            assertEquals(TABS[next], nav.getSelectedItemId());
            assertEquals(next == 4, logout.getVisibility() == View.VISIBLE);
        }
    }

    @Test
    public void logoutClearsDataAndOpensLogin() throws Exception {
        HomeActivity home = open(null);
        confirmLogout(home);
        waitUntil(home::isFinishing);
        assertNull(SharedPrefsHandler.getLoginData());
        assertEquals(LoginActivity.class.getName(), shadowOf(home).getNextStartedActivity().getComponent().getClassName());
    }

    @Test
    public void failedLogoutShowsMessageAndKeepsUserSignedIn() throws Exception {
        HomeActivity home = open(null);
        stub().endSession(SharedPrefsHandler.getLoginData().getToken());
        confirmLogout(home);
        waitUntil(() -> "Logout Failed".equals(dialogText(R.id.txtDialogTitle)));
        assertEquals("Unauthorized: invalid or missing token", dialogText(R.id.txtDialogBody));
        assertFalse(home.isFinishing());
        assertNotNull(SharedPrefsHandler.getLoginData());
    }

    @Test
    public void notificationOpensItsApprovalScreenOrTab() throws Exception {
        Intent next = shadowOf(open("{\"id\":1,\"masterID\":41,\"documentCode\":\"LA/041\",\"documentID\":\"LA\"}")).getNextStartedActivity();
        assertEquals(LeaveApprovalActivity.class.getName(), next.getComponent().getClassName());
        assertEquals(41, next.getIntExtra("documentAutoID", 0));
        assertEquals("LA/041", next.getStringExtra("documentCode"));
        assertEquals("LA", next.getStringExtra("documentID"));

        String year = String.valueOf(LocalDate.now().getYear());
        stub().find("leaves", "id", 1).addProperty("startDate", year + "-01-12");
        stub().find("leaves", "id", 1).addProperty("endDate", year + "-01-14");
        HomeActivity home = open("{\"id\":3,\"masterID\":1}");
        assertEquals(1, ((ViewPager) home.findViewById(R.id.viewPager)).getCurrentItem());
        FragmentManager leaves = home.tabPagerAdapter.getItem(1).getChildFragmentManager();
        waitUntil(() -> leaves.findFragmentByTag("leaveHistoryDetailsDialog") != null);

        home = open("{\"id\":9}");
        assertEquals(R.id.navigation_approvals, ((BottomNavigationView) home.findViewById(R.id.navigationView)).getSelectedItemId());
    }

    private void confirmLogout(HomeActivity home) {
        home.findViewById(R.id.navigation_profile).performClick();
        home.findViewById(R.id.imgLogout).performClick();
        latestDialog().findViewById(R.id.btnDialogPositive).performClick();
    }

    private String dialogText(int id) {
        return latestDialog() == null ? null : ((TextView) latestDialog().findViewById(id)).getText().toString();
    }
}
