package com.lanrotra.gearsstd.home.pay_slips;

import static org.junit.Assert.assertTrue;

import android.widget.TextView;

import androidx.appcompat.app.AppCompatActivity;
import androidx.recyclerview.widget.RecyclerView;

import com.lanrotra.gearsstd.AppTestBase;
import com.lanrotra.gearsstd.R;

import org.junit.Test;
import org.robolectric.Robolectric;

public class PaySlipsTest extends AppTestBase {

    @Test
    public void aMonthOpensItsPayslipWithNetPay() throws Exception {
        signIn("demo");
        AppCompatActivity host = Robolectric.setupActivity(AppCompatActivity.class);
        host.getSupportFragmentManager().beginTransaction().add(android.R.id.content, new PaySlipsFragmentMain()).commitNow();
        RecyclerView rvPaySlips = host.findViewById(R.id.rvPaySlips);
        waitUntil(() -> rvPaySlips.getChildCount() == 2);

        rvPaySlips.getChildAt(1).performClick();
        waitUntil(() -> dialogBody().contains("Net Pay: USD 4,860.75"));
        assertTrue(dialogBody().contains("Overtime: 350.75"));
    }

    private String dialogBody() {
        return ((TextView) latestDialog().findViewById(R.id.txtDialogBody)).getText().toString();
    }
}
