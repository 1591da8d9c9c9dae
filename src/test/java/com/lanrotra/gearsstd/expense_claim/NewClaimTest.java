/*
 * Drives the expense claim form end to end. One test creates a claim, adds two detail lines
 * through the bottom sheet, confirms it and reads it back in the home claims tab. The other opens
 * an existing claim in edit mode, edits and deletes its only line, and checks that confirming with
 * no lines is refused. Every helper reads views of the activity held in form, so form must be set
 * before any helper runs. saveLine fills whichever dialog latestDialog() returns.
 */
package com.lanrotra.gearsstd.expense_claim;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.robolectric.Shadows.shadowOf;

import android.app.Dialog;
import android.content.Intent;
import android.widget.EditText;
import android.widget.PopupMenu;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.google.gson.Gson;
import com.lanrotra.gearsstd.AppTestBase;
import com.lanrotra.gearsstd.R;
import com.lanrotra.gearsstd.expense_claim.new_claim.NewClaimActivity;
import com.lanrotra.gearsstd.home.HomeActivity;
import com.lanrotra.gearsstd.network.GearsStdService;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowPopupMenu;

public class NewClaimTest extends AppTestBase {

    private NewClaimActivity form;

    private String text(int id) {
        return ((TextView) form.findViewById(id)).getText().toString();
    }

    private int lines() {
        return ((RecyclerView) form.findViewById(R.id.rvClaimDetails)).getAdapter().getItemCount();
    }

    private void saveLine(String description, String amount) {
        Dialog sheet = latestDialog();
        ((EditText) sheet.findViewById(R.id.etDetailDescription)).setText(description);
        ((EditText) sheet.findViewById(R.id.etAmount)).setText(amount);
        sheet.findViewById(R.id.btnSaveDetail).performClick();
    }

    /**
     * Opens the overflow of the first laid-out row, then calls the popup's item listener with the
     * chosen menu item, as a tap on that item would.
     */
    private void menu(int itemId) {
        ((RecyclerView) form.findViewById(R.id.rvClaimDetails)).getChildAt(0).findViewById(R.id.txtOverflowMenu).performClick();
        PopupMenu popup = ShadowPopupMenu.getLatestPopupMenu();
        shadowOf(popup).getOnMenuItemClickListener().onMenuItemClick(popup.getMenu().findItem(itemId));
    }

    @Test
    public void claimWithTwoLinesConfirmedAppearsConfirmed() throws Exception {
        signIn("demo");
        form = Robolectric.buildActivity(NewClaimActivity.class).setup().get();
        // Waits for the dialog shown while the form starts to close before typing into it.
        waitUntil(() -> !latestDialog().isShowing());
        ((EditText) form.findViewById(R.id.etDescription)).setText("Conference");
        form.findViewById(R.id.btnSaveClaim).performClick();
        // The header is saved first, and the test waits for claim 7 to appear in stub()'s records
        // so that detail lines are added to an existing claim.
        waitUntil(() -> stub().find("claims", "id", 7) != null && !latestDialog().isShowing());

        form.findViewById(R.id.btnAddDetail).performClick();
        // An empty amount keeps the sheet open with an error on etAmount, so the next saveLine
        // fills that same sheet again.
        saveLine("Taxi", "");
        assertNotNull(((EditText) latestDialog().findViewById(R.id.etAmount)).getError());
        saveLine("Taxi", "12.5");
        waitUntil(() -> lines() == 1);
        form.findViewById(R.id.btnAddDetail).performClick();
        saveLine("Hotel", "100");
        waitUntil(() -> lines() == 2);
        form.findViewById(R.id.btnConfirmClaim).performClick();
        waitUntil(form::isFinishing);

        HomeActivity home = Robolectric.buildActivity(HomeActivity.class).setup().get();
        home.findViewById(R.id.navigation_claims).performClick();
        // Dated today: the newest claim of the current year
        waitUntil(() -> {
            RecyclerView list = home.findViewById(R.id.rvExpenseClaimHistory);
            RecyclerView.ViewHolder row = list == null ? null : list.findViewHolderForAdapterPosition(0);
            // The two lines, 12.5 + 100, give the expected total of USD 112.50.
            return row != null && ((TextView) row.itemView.findViewById(R.id.txtClaimStatus)).getText().toString().equals("Confirmed")
                    && ((TextView) row.itemView.findViewById(R.id.txtClaimTotal)).getText().toString().equals("USD 112.50");
        });
    }

    @Test
    public void editedLinesChangeTheTotalAndNoLinesIsRefused() throws Exception {
        signIn("demo");
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), NewClaimActivity.class).putExtra("claimEditMode", true)
                .putExtra("claimDetails", new Gson().toJson(GearsStdService.getApiService().expenseClaimDetail(2).execute().body().getData()));
        form = Robolectric.buildActivity(NewClaimActivity.class, intent).setup().get();
        waitUntil(() -> !latestDialog().isShowing() && lines() == 1);
        assertEquals("Team lunch", text(R.id.etDescription));

        menu(R.id.action_edit_claim_detail);
        saveLine("Lunch", "90");
        // Replacing the single line's amount with 90 makes the whole total 90.00.
        waitUntil(() -> text(R.id.txtClaimTotal).equals("Total: USD 90.00"));

        menu(R.id.action_delete_claim_detail);
        latestDialog().findViewById(R.id.btnDialogPositive).performClick();
        waitUntil(() -> lines() == 0 && text(R.id.txtClaimTotal).equals("Total: USD 0.00"));

        form.findViewById(R.id.btnConfirmClaim).performClick();
        waitUntil(() -> ((TextView) latestDialog().findViewById(R.id.txtDialogBody)).getText().toString()
                .equals("Add at least one expense detail before confirming the claim"));
        // The refused confirm leaves claim 2's stored status field reading 1.
        assertEquals(1, stub().find("claims", "id", 2).get("status").getAsInt());
    }
}
