package com.lanrotra.gearsstd.approvals;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.os.Looper;
import android.view.View;
import android.widget.TextView;

import androidx.appcompat.app.AppCompatActivity;
import androidx.fragment.app.DialogFragment;
import androidx.recyclerview.widget.RecyclerView;

import com.google.android.material.bottomnavigation.BottomNavigationView;
import com.google.gson.JsonParser;
import com.lanrotra.gearsstd.AppTestBase;
import com.lanrotra.gearsstd.R;
import com.lanrotra.gearsstd.approvals.document_approval.DocumentApprovalActivity;
import com.lanrotra.gearsstd.approvals.expense_claim_approval.ExpenseClaimApprovalActivity;
import com.lanrotra.gearsstd.approvals.leave_approval.LeaveApprovalActivity;
import com.lanrotra.gearsstd.home.HomeActivity;

import org.junit.Before;
import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.annotation.Config;

@Config(qualifiers = "h800dp")
public class ApprovalsTest extends AppTestBase {

    /** Leaves of Jane and Sam and a claim of Sam wait for their manager Dana, a purchase order for Dana herself. */
    @Before
    public void seed() throws Exception {
        load("leaves", "[{'id':41,'code':'LA/041','empId':2,'leaveTypeId':1,'startDate':'2024-05-06','endDate':'2024-05-07','days':2,'comments':'Trip','status':'confirmed'},"
                + "{'id':42,'code':'LA/042','empId':3,'leaveTypeId':1,'startDate':'2024-05-09','endDate':'2024-05-09','days':1,'comments':'','status':'confirmed'}]");
        load("claims", "[{'id':51,'code':'EC/051','empId':3,'date':'2024-05-02','description':'Client visit','status':2,"
                + "'lines':[{'id':1,'description':'Taxi','amount':12.5},{'id':2,'description':'Lunch','amount':'30'}]}]");
        load("documents", "[{'id':7,'documentID':'PO','documentName':'Purchase Order','code':'PO/007','date':'2024-05-01','narration':'Paper','approverEmpId':1,'status':'pending'}]");
        signIn("demo");
    }

    @Test
    public void approvalsGroupedWithBadgeOpenTheirScreensAndReloadOnReturn() throws Exception {
        ActivityController<HomeActivity> controller = Robolectric.buildActivity(HomeActivity.class).setup();
        HomeActivity home = controller.get();
        RecyclerView rv = home.findViewById(R.id.rvApprovals);
        BottomNavigationView nav = home.findViewById(R.id.navigationView);
        waitUntil(() -> rv.findViewHolderForAdapterPosition(6) != null);
        assertEquals(7, rv.getAdapter().getItemCount());
        assertEquals(4, nav.getBadge(R.id.navigation_approvals).getNumber());
        String[] texts = {"Leave Application", "LA/041", "LA/042", "Expense Claim", "EC/051", "Purchase Order", "PO/007"};
        int[] ids = {R.id.txtDocumentName, R.id.txtDocumentCode};
        Class<?>[] screens = {LeaveApprovalActivity.class, ExpenseClaimApprovalActivity.class, DocumentApprovalActivity.class};
        for (int i = 0; i < 7; i++) {
            View row = rv.findViewHolderForAdapterPosition(i).itemView;
            boolean header = i == 0 || i == 3 || i == 5;
            assertEquals(texts[i], ((TextView) row.findViewById(ids[header ? 0 : 1])).getText().toString());
            if (header) continue;
            row.performClick();
            Intent next = shadowOf(home).getNextStartedActivity();
            assertEquals(screens[i / 3].getName(), next.getComponent().getClassName());
            assertEquals(texts[i], next.getStringExtra("documentCode"));
            assertEquals(Integer.parseInt(texts[i].substring(3)), next.getIntExtra("documentAutoID", 0));
            assertEquals(texts[i].substring(0, 2), next.getStringExtra("documentID"));
        }

        stub().data().add("documents", JsonParser.parseString("[]"));
        stub().data().add("leaves", JsonParser.parseString("[]"));
        controller.pause().resume();
        waitUntil(() -> rv.getAdapter().getItemCount() == 2);
        assertEquals(1, nav.getBadge(R.id.navigation_approvals).getNumber());
        stub().find("claims", "id", 51).addProperty("status", 3);
        controller.pause().resume();
        waitUntil(() -> rv.getAdapter().getItemCount() == 0);
        assertNull(nav.getBadge(R.id.navigation_approvals));
        assertEquals(View.VISIBLE, home.findViewById(R.id.txtNoRecordsFound).getVisibility());
    }

    @Test
    public void leaveApprovalShowsRequestAndApprovesOrRejects() throws Exception {
        AppCompatActivity screen = open(LeaveApprovalActivity.class, 41, "LA");
        assertEquals("Jane Doe", text(screen, R.id.txtEmployeeName));
        assertEquals("06 May 2024", text(screen, R.id.txtStartDate));
        decide(screen, R.id.btnApprove, "");
        assertEquals("approved", stub().find("leaves", "id", 41).get("status").getAsString());

        screen = open(LeaveApprovalActivity.class, 42, "LA");
        DialogFragment input = showInput(screen, R.id.btnReject);
        submit(input, "");
        assertNotNull(input.getDialog());
        submit(input, "Busy week");
        waitUntil(screen::isFinishing);
        assertEquals("draft", stub().find("leaves", "id", 42).get("status").getAsString());
    }

    @Test
    public void claimApprovalShowsLinesAndTotalAndRejects() throws Exception {
        AppCompatActivity screen = open(ExpenseClaimApprovalActivity.class, 51, "EC");
        assertEquals(2, ((RecyclerView) screen.findViewById(R.id.rvClaimLines)).getAdapter().getItemCount());
        assertEquals("42.50", text(screen, R.id.txtClaimTotal));
        decide(screen, R.id.btnReject, "No receipts");
        assertEquals(1, stub().find("claims", "id", 51).get("status").getAsInt());
    }

    private static void load(String key, String json) {
        stub().data().add(key, JsonParser.parseString(json.replace('\'', '"')));
    }

    private static AppCompatActivity open(Class<? extends AppCompatActivity> cls, int id, String documentID) throws Exception {
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), cls).putExtra("documentAutoID", id)
                .putExtra("documentCode", documentID + "/0" + id).putExtra("documentID", documentID);
        AppCompatActivity screen = Robolectric.buildActivity(cls, intent).setup().get();
        waitUntil(() -> screen.findViewById(R.id.btnApprove).isShown());
        return screen;
    }

    private static DialogFragment showInput(AppCompatActivity screen, int button) {
        screen.findViewById(button).performClick();
        shadowOf(Looper.getMainLooper()).idle();
        return (DialogFragment) screen.getSupportFragmentManager().findFragmentByTag("approvalCommentDialog");
    }

    private static void submit(DialogFragment input, String comment) {
        ((TextView) input.requireView().findViewById(R.id.etInputDialog)).setText(comment);
        input.requireView().findViewById(R.id.btnInputDialogSubmit).performClick();
    }

    private static void decide(AppCompatActivity screen, int button, String comment) throws Exception {
        submit(showInput(screen, button), comment);
        waitUntil(screen::isFinishing);
    }

    private static String text(AppCompatActivity screen, int id) {
        return ((TextView) screen.findViewById(id)).getText().toString();
    }
}
