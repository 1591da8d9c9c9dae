/*
 * Hosts the payslip fragment in a bare AppCompatActivity and checks that tapping a month opens a
 * dialog with its figures. It also checks that, after a token for another company is saved, the
 * listed months change once the fragment is resumed.
 */
package com.lanrotra.gearsstd.home.pay_slips;

import static org.junit.Assert.assertTrue;

import android.widget.ListView;
import android.widget.TextView;

import androidx.appcompat.app.AppCompatActivity;

import com.lanrotra.gearsstd.AppTestBase;
import com.lanrotra.gearsstd.R;
import com.lanrotra.gearsstd.models.api.login.Data;
import com.lanrotra.gearsstd.sharedprefs.SharedPrefsHandler;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.android.controller.ActivityController;

public class PaySlipsTest extends AppTestBase {

    @Test
    public void aMonthOpensItsPayslipWithNetPay() throws Exception {
        signIn("demo");
        ActivityController<AppCompatActivity> controller = Robolectric.buildActivity(AppCompatActivity.class).setup();
        AppCompatActivity host = controller.get();
        host.getSupportFragmentManager().beginTransaction().add(android.R.id.content, new PaySlipsFragmentMain()).commitNow();
        ListView lvPaySlips = host.findViewById(R.id.lvPaySlips);
        // Only the months of the signed-in company are listed.
        waitUntil(() -> lvPaySlips.getCount() == 2);

        // Clicks position 1, the second month, which opens a dialog whose body carries the net pay
        // and the overtime.
        lvPaySlips.performItemClick(null, 1, 1);
        waitUntil(() -> dialogBody().contains("Net Pay: USD 4,860.75"));
        assertTrue(dialogBody().contains("Overtime: 350.75"));

        // Shown again after a switch to the second company, the tab lists that company's months.
        Data loginData = SharedPrefsHandler.getLoginData();
        // Saves a token from stub().issueToken(1, 2) into the login data; the pause and resume
        // that follow make the fragment reload with it.
        loginData.setToken(stub().issueToken(1, 2));
        SharedPrefsHandler.setLoginData(loginData);
        controller.pause().resume();
        waitUntil(() -> lvPaySlips.getCount() == 1);
    }

    private String dialogBody() {
        return ((TextView) latestDialog().findViewById(R.id.txtDialogBody)).getText().toString();
    }
}
