package com.lanrotra.gearsstd.expense_claim;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Dialog;
import android.content.Intent;
import android.view.View;
import android.widget.PopupMenu;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.google.android.material.textfield.TextInputLayout;
import com.google.gson.Gson;
import com.google.gson.JsonObject;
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

    private String text(View parent, int id) {
        View view = parent.findViewById(id);
        return (view instanceof TextInputLayout ? ((TextInputLayout) view).getEditText() : (TextView) view).getText().toString();
    }

    private RecyclerView lines() {
        return form.findViewById(R.id.rvClaimDetails);
    }

    /** Fills the open line form and saves it. */
    private void saveLine(String description, String amount) {
        Dialog sheet = latestDialog();
        ((TextInputLayout) sheet.findViewById(R.id.tilDetailDescription)).getEditText().setText(description);
        ((TextInputLayout) sheet.findViewById(R.id.tilAmount)).getEditText().setText(amount);
        sheet.findViewById(R.id.btnSaveDetail).performClick();
    }

    private View firstClaim(HomeActivity home) {
        RecyclerView list = home.findViewById(R.id.rvExpenseClaimHistory);
        RecyclerView.ViewHolder row = list == null ? null : list.findViewHolderForAdapterPosition(0);
        return row == null ? null : row.itemView;
    }

    private void menu(int position, int itemId) {
        lines().findViewHolderForAdapterPosition(position).itemView.findViewById(R.id.txtOverflowMenu).performClick();
        PopupMenu popup = ShadowPopupMenu.getLatestPopupMenu();
        shadowOf(popup).getOnMenuItemClickListener().onMenuItemClick(popup.getMenu().findItem(itemId));
    }

    @Test
    public void claimWithTwoLinesConfirmedAppearsConfirmedWithTheirTotal() throws Exception {
        signIn("demo");
        form = Robolectric.buildActivity(NewClaimActivity.class).setup().get();
        waitUntil(() -> text(form.getWindow().getDecorView(), R.id.actvSegment).equals("HO | Head Office"));
        assertEquals(View.GONE, form.findViewById(R.id.llClaimLines).getVisibility());
        ((TextInputLayout) form.findViewById(R.id.tilDescription)).getEditText().setText("Conference");
        form.findViewById(R.id.btnSaveClaim).performClick();
        waitUntil(() -> form.findViewById(R.id.llClaimLines).getVisibility() == View.VISIBLE);

        form.findViewById(R.id.btnAddDetail).performClick();
        saveLine("Taxi", "");
        assertNotNull(((TextInputLayout) latestDialog().findViewById(R.id.tilAmount)).getError());
        assertTrue(latestDialog().isShowing());
        saveLine("Taxi", "12.5");
        waitUntil(() -> lines().getAdapter().getItemCount() == 1);
        form.findViewById(R.id.btnAddDetail).performClick();
        saveLine("Hotel", "100");
        waitUntil(() -> lines().getAdapter().getItemCount() == 2);
        assertEquals("USD 112.50", text(form.getWindow().getDecorView(), R.id.txtClaimTotal));
        form.findViewById(R.id.btnConfirmClaim).performClick();
        waitUntil(form::isFinishing);

        JsonObject claim = stub().find("claims", "id", 7);
        assertEquals(2, claim.get("status").getAsInt());
        assertEquals("Conference", claim.get("description").getAsString());
        HomeActivity home = Robolectric.buildActivity(HomeActivity.class).setup().get();
        home.findViewById(R.id.navigation_claims).performClick();
        // Dated today, so it is the newest claim of the current year
        waitUntil(() -> firstClaim(home) != null && text(firstClaim(home), R.id.txtClaimCode).equals("EC000007"));
        View row = firstClaim(home);
        assertEquals("Confirmed", text(row, R.id.txtClaimStatus));
        assertEquals("USD 112.50", text(row, R.id.txtClaimTotal));
    }

    @Test
    public void editedLinesChangeTheTotalAndAClaimWithoutLinesIsRefused() throws Exception {
        signIn("demo");
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), NewClaimActivity.class)
                .putExtra("claimEditMode", true)
                .putExtra("claimDetails", new Gson().toJson(GearsStdService.getApiService().expenseClaimDetail(2).execute().body().getData()));
        form = Robolectric.buildActivity(NewClaimActivity.class, intent).setup().get();
        View screen = form.getWindow().getDecorView();
        waitUntil(() -> !latestDialog().isShowing() && lines().findViewHolderForAdapterPosition(0) != null);
        assertEquals("Team lunch", text(screen, R.id.tilDescription));
        assertEquals("USD 85.25", text(screen, R.id.txtClaimTotal));

        menu(0, R.id.action_edit_claim_detail);
        assertEquals("Lunch with new joiners", text(latestDialog().getWindow().getDecorView(), R.id.tilDetailDescription));
        saveLine("Lunch with new joiners", "90");
        waitUntil(() -> text(screen, R.id.txtClaimTotal).equals("USD 90.00"));
        assertEquals(90, stub().find("claims", "id", 2).get("total").getAsInt());

        menu(0, R.id.action_delete_claim_detail);
        latestDialog().findViewById(R.id.btnDialogPositive).performClick();
        waitUntil(() -> lines().getAdapter().getItemCount() == 0);
        assertEquals("USD 0.00", text(screen, R.id.txtClaimTotal));

        form.findViewById(R.id.btnConfirmClaim).performClick();
        waitUntil(() -> "Add at least one expense detail before confirming the claim"
                .equals(text(latestDialog().getWindow().getDecorView(), R.id.txtDialogBody)));
        assertFalse(form.isFinishing());
        assertEquals(1, stub().find("claims", "id", 2).get("status").getAsInt());
    }
}
