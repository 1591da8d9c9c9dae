/*
 * Checks the approvals flow against seeded stub data; seed loads two leaves, one claim and one
 * document, then signs in as demo. The first test reads the grouped list and its badge on the home
 * screen, opens each group's screen and checks the list reloads empty once the data is cleared.
 * The other tests open a leave or claim screen directly, answer through the comment dialog and
 * read back the stored status. Call open before showInput, and showInput before submit.
 */
package com.lanrotra.gearsstd.approvals;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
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

/**
 * A 1000 dp tall screen lets all seven approval rows be laid out at once, so row 6 is found
 * without scrolling.
 */
@Config(qualifiers = "h1000dp")
public class ApprovalsTest extends AppTestBase {

    @Before
    public void seed() throws Exception {
        load("leaves", "[{'id':41,'code':'LA/41','empId':2,'leaveTypeId':1,'startDate':'2024-05-06','endDate':'2024-05-07','days':2,'status':'confirmed'},"
                + "{'id':42,'code':'LA/42','empId':3,'leaveTypeId':1,'startDate':'2024-05-09','endDate':'2024-05-09','days':1,'status':'confirmed'}]");
        // The claim's two lines sum to 42.5, the total the claim test expects.
        load("claims", "[{'id':51,'code':'EC/51','empId':3,'date':'2024-05-02','status':2,'lines':[{'description':'Taxi','currencyId':2,'amount':12.5},{'description':'Lunch','currencyId':2,'amount':30}]}]");
        load("documents", "[{'id':7,'documentID':'PO','documentName':'Purchase Order','code':'PO/7','approverEmpId':1,'status':'pending'}]");
        signIn("demo");
    }

    @Test
    public void approvalsGroupedWithBadgeOpenTheirScreensAndReloadOnReturn() throws Exception {
        ActivityController<HomeActivity> controller = Robolectric.buildActivity(HomeActivity.class).setup();
        HomeActivity home = controller.get();
        RecyclerView rv = home.findViewById(R.id.rvApprovals);
        BottomNavigationView nav = home.findViewById(R.id.navigationView);
        // Row 6 is the last row; once it is bound, the list has loaded.
        waitUntil(() -> rv.findViewHolderForAdapterPosition(6) != null);
        // Seven rows means the four items plus three group headers: leaves at 1 and 2, the Expense
        // Claim header at 3, the claim at 4 and the document at 6.
        assertEquals(7, rv.getAdapter().getItemCount());
        // The badge counts only the four items, not the headers.
        assertEquals(4, nav.getBadge(R.id.navigation_approvals).getNumber());
        assertEquals("Expense Claim", ((TextView) rv.findViewHolderForAdapterPosition(3).itemView).getText().toString());
        // Each click must start its group's screen with the matching documentAutoID: 41, 51 and 7.
        int[] rows = {1, 4, 6};
        Class<?>[] screens = {LeaveApprovalActivity.class, ExpenseClaimApprovalActivity.class, DocumentApprovalActivity.class};
        for (int i = 0; i < 3; i++) {
            rv.findViewHolderForAdapterPosition(rows[i]).itemView.performClick();
            Intent next = shadowOf(home).getNextStartedActivity();
            assertEquals(screens[i].getName(), next.getComponent().getClassName());
            assertEquals(new int[]{41, 51, 7}[i], next.getIntExtra("documentAutoID", 0));
        }
        stub().find("documents", "id", 7).addProperty("status", "approved");
        load("leaves", "[]");
        load("claims", "[]");
        // Pausing and resuming is expected to reload the list, which is now empty.
        controller.pause().resume();
        waitUntil(() -> rv.getAdapter().getItemCount() == 0);
        // With no items, the badge is expected to be removed rather than shown as 0.
        assertNull(nav.getBadge(R.id.navigation_approvals));
        assertEquals(View.VISIBLE, home.findViewById(R.id.txtNoRecordsFound).getVisibility());
    }

    @Test
    public void leaveApprovalApprovesAndRejectsWithAComment() throws Exception {
        Activity screen = open(LeaveApprovalActivity.class, 41, "LA");
        // Leave 41 runs from 2024-05-06 to 2024-05-07 for 2 days, so it is expected as 06 May 2024
        // - 07 May 2024 and 2 day(s).
        assertTrue(text(screen).contains("Jane Doe\nAnnual Leave\n06 May 2024 - 07 May 2024\n2 day(s)"));
        submit(showInput(screen, R.id.btnApprove), "");
        waitUntil(screen::isFinishing);
        assertEquals("approved", stub().find("leaves", "id", 41).get("status").getAsString());

        screen = open(LeaveApprovalActivity.class, 42, "LA");
        DialogFragment input = showInput(screen, R.id.btnReject);
        submit(input, "");
        // An empty rejection comment must keep the dialog open; only the second submit, which has
        // text, goes through.
        assertTrue(input.isAdded());
        submit(input, "Busy week");
        waitUntil(screen::isFinishing);
        // A rejected leave is expected back in draft status.
        assertEquals("draft", stub().find("leaves", "id", 42).get("status").getAsString());
    }

    @Test
    public void claimApprovalShowsLinesAndTotalAndRejects() throws Exception {
        Activity screen = open(ExpenseClaimApprovalActivity.class, 51, "EC");
        // Each amount is shown with three decimals: 12.5 as 12.500, 30 as 30.000, and their sum
        // 42.5 as 42.500.
        assertTrue(text(screen).endsWith("Taxi: KWD 12.500\nLunch: KWD 30.000\n\nTotal: KWD 42.500"));
        submit(showInput(screen, R.id.btnReject), "No receipts");
        waitUntil(screen::isFinishing);
        assertEquals(1, stub().find("claims", "id", 51).get("status").getAsInt());
    }

    private static void load(String key, String json) {
        // Single quotes become double quotes, which would also change any apostrophe inside a
        // value; add replaces the key's old array.
        stub().data().add(key, JsonParser.parseString(json.replace('\'', '"')));
    }

    private static Activity open(Class<? extends Activity> cls, int id, String documentID) throws Exception {
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), cls)
                .putExtra("documentAutoID", id).putExtra("documentID", documentID);
        Activity screen = Robolectric.buildActivity(cls, intent).setup().get();
        // Waits for the approve button to be enabled once the details have loaded, and fails after
        // 10 s otherwise.
        waitUntil(() -> screen.findViewById(R.id.btnApprove).isEnabled());
        return screen;
    }

    private static DialogFragment showInput(Activity screen, int button) {
        screen.findViewById(button).performClick();
        // Runs the posted fragment transaction so the comment dialog can be found by its tag.
        shadowOf(Looper.getMainLooper()).idle();
        return (DialogFragment) ((AppCompatActivity) screen).getSupportFragmentManager().findFragmentByTag("approvalCommentDialog");
    }

    private static void submit(DialogFragment input, String comment) {
        ((TextView) input.requireView().findViewById(R.id.etInputDialog)).setText(comment);
        input.requireView().findViewById(R.id.btnInputDialogSubmit).performClick();
    }

    private static String text(Activity screen) {
        return ((TextView) screen.findViewById(R.id.txtApprovalDetails)).getText().toString();
    }
}
