package com.lanrotra.gearsstd.home.profile_new;

import static org.junit.Assert.assertEquals;

import android.widget.TextView;

import androidx.appcompat.app.AppCompatActivity;
import androidx.recyclerview.widget.RecyclerView;

import com.lanrotra.gearsstd.AppTestBase;
import com.lanrotra.gearsstd.R;

import org.junit.Test;
import org.robolectric.Robolectric;

public class ProfileTest extends AppTestBase {

    @Test
    public void switchingCompanyRebuildsTheProfileForTheOtherCompany() throws Exception {
        signIn("demo");
        AppCompatActivity host = Robolectric.setupActivity(AppCompatActivity.class);
        host.getSupportFragmentManager().beginTransaction().add(android.R.id.content, new ProfileFragmentNew()).commitNow();
        TextView txtCurrentCompany = host.findViewById(R.id.txtCurrentCompany);
        assertEquals("Lanrotra Trading", txtCurrentCompany.getText().toString());

        host.findViewById(R.id.imgSwitchCompany).performClick();
        assertEquals("Lanrotra Logistics", firstOfferedCompany().getText().toString());
        firstOfferedCompany().performClick();
        waitUntil(() -> txtCurrentCompany.getText().toString().equals("Lanrotra Logistics"));

        host.findViewById(R.id.imgSwitchCompany).performClick();
        assertEquals("Lanrotra Trading", firstOfferedCompany().getText().toString());
    }

    private TextView firstOfferedCompany() throws Exception {
        RecyclerView rvCompanyList = latestDialog().findViewById(R.id.rvCompanyList);
        waitUntil(() -> rvCompanyList.getChildCount() > 0);
        return (TextView) rvCompanyList.getChildAt(0);
    }
}
