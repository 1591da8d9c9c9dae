package com.lanrotra.gearsstd.home.claims;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.fragment.app.DialogFragment;
import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.RecyclerView;

import com.lanrotra.gearsstd.AppTestBase;
import com.lanrotra.gearsstd.R;
import com.lanrotra.gearsstd.commons.filter_bottom_sheet.FilterBottomSheetDialogFragment;
import com.lanrotra.gearsstd.expense_claim.new_claim.NewClaimActivity;
import com.lanrotra.gearsstd.home.HomeActivity;
import com.wdullaer.materialdatetimepicker.date.DatePickerDialog;

import org.junit.Test;
import org.robolectric.Robolectric;

public class ClaimsTest extends AppTestBase {

    private HomeActivity home;
    private ClaimsFragment claims;

    /** Dana's Claims tab, its range picked from 1 Jan 2026 to the given day of 2026. */
    private void open(int endMonth, int endDay) throws Exception {
        signIn("demo");
        home = Robolectric.buildActivity(HomeActivity.class).setup().get();
        home.findViewById(R.id.navigation_claims).performClick();
        waitUntil(() -> (claims = child(home.getSupportFragmentManager().getFragments(), ClaimsFragment.class)) != null
                && claims.getView() != null && loaded());
        pickDate(R.id.actvStartDate, 1, 1);
        pickDate(R.id.actvEndDate, endMonth, endDay);
    }

    private void pickDate(int viewId, int month, int day) throws Exception {
        view(viewId).performClick();
        DatePickerDialog picker = (DatePickerDialog) claims.getChildFragmentManager().findFragmentByTag("datePicker");
        picker.getOnDateSetListener().onDateSet(picker, 2026, month - 1, day);
        picker.dismiss();
        waitUntil(this::loaded);
    }

    private boolean loaded() {
        return view(R.id.progressBar).getVisibility() != View.VISIBLE;
    }

    private static <F> F child(java.util.List<Fragment> fragments, Class<F> type) {
        for (Fragment f : fragments) if (type.isInstance(f)) return type.cast(f);
        return null;
    }

    private <T extends View> T view(int id) {
        return claims.getView().findViewById(id);
    }

    private RecyclerView list() {
        return view(R.id.rvExpenseClaimHistory);
    }

    /** A row's text, or null while the row is not laid out. */
    private String rowText(int position, int id) {
        RecyclerView.ViewHolder row = list().findViewHolderForAdapterPosition(position);
        return row == null ? null : ((TextView) row.itemView.findViewById(id)).getText().toString();
    }

    private DialogFragment details() {
        return (DialogFragment) claims.getChildFragmentManager().findFragmentByTag("claimDetailsDialog");
    }

    /** Taps a row and returns the details dialog's view. */
    private View openDetails(int position) throws Exception {
        waitUntil(() -> details() == null && list().findViewHolderForAdapterPosition(position) != null);
        list().findViewHolderForAdapterPosition(position).itemView.performClick();
        waitUntil(() -> details() != null && details().getView() != null);
        return details().getView();
    }

    private void confirm() {
        latestDialog().findViewById(R.id.btnDialogPositive).performClick();
    }

    @Test
    public void rangeAndFilterReachTheList() throws Exception {
        open(3, 31);
        waitUntil(() -> rowText(1, R.id.txtClaimCode) != null);
        assertEquals(2, list().getAdapter().getItemCount());
        assertEquals("EC000002", rowText(0, R.id.txtClaimCode));
        assertEquals("10 Mar 2026", rowText(0, R.id.txtClaimDate));
        assertEquals("Draft", rowText(0, R.id.txtClaimStatus));

        view(R.id.imgFilter).performClick();
        waitUntil(() -> child(claims.getChildFragmentManager().getFragments(), FilterBottomSheetDialogFragment.class) != null);
        FilterBottomSheetDialogFragment sheet = child(claims.getChildFragmentManager().getFragments(), FilterBottomSheetDialogFragment.class);
        ((LinearLayout) sheet.getView().findViewById(R.id.llFilterOptions)).getChildAt(3).performClick();
        waitUntil(() -> loaded() && list().getAdapter().getItemCount() == 1);
        assertEquals("Approved", ((TextView) view(R.id.txtFilteredBy)).getText().toString());
        assertEquals("Client visit to Dubai", rowText(0, R.id.txtClaimDescription));
        assertEquals("USD 770.50", rowText(0, R.id.txtClaimTotal));

        View dialog = openDetails(0);
        assertEquals(2, ((LinearLayout) dialog.findViewById(R.id.llClaimDetails)).getChildCount());
        assertEquals("USD 770.50", ((TextView) dialog.findViewById(R.id.txtClaimTotal)).getText().toString());
        for (int id : new int[]{R.id.btnEdit, R.id.btnDelete, R.id.btnReferBack})
            assertEquals(View.GONE, dialog.findViewById(id).getVisibility());
    }

    @Test
    public void editDeleteAndReferBackFollowTheStatus() throws Exception {
        open(12, 31);
        // Newest first: EC000003 confirmed, EC000002 draft, EC000001 approved
        View dialog = openDetails(1);
        assertEquals(View.GONE, dialog.findViewById(R.id.btnReferBack).getVisibility());
        dialog.findViewById(R.id.btnEdit).performClick();
        Intent edit = shadowOf(home).getNextStartedActivity();
        assertEquals(NewClaimActivity.class.getName(), edit.getComponent().getClassName());
        assertTrue(edit.getBooleanExtra("claimEditMode", false));
        assertTrue(edit.getStringExtra("claimDetails").contains("\"code\":\"EC000002\""));

        openDetails(1).findViewById(R.id.btnDelete).performClick();
        confirm();
        waitUntil(() -> details() == null && list().getAdapter().getItemCount() == 2);
        assertNull(stub().find("claims", "id", 2));

        // Approved meanwhile: the stand-in refuses and the dialog stays
        stub().find("claims", "id", 3).addProperty("status", 3);
        dialog = openDetails(0);
        assertEquals(View.GONE, dialog.findViewById(R.id.btnDelete).getVisibility());
        dialog.findViewById(R.id.btnReferBack).performClick();
        confirm();
        waitUntil(() -> "Only a confirmed expense claim that is not approved can be referred back"
                .equals(((TextView) latestDialog().findViewById(R.id.txtDialogBody)).getText().toString()));

        stub().find("claims", "id", 3).addProperty("status", 2);
        details().getView().findViewById(R.id.btnReferBack).performClick();
        confirm();
        waitUntil(() -> details() == null && loaded() && "Draft".equals(rowText(0, R.id.txtClaimStatus)));
        assertEquals(1, stub().find("claims", "id", 3).get("status").getAsInt());
    }
}
