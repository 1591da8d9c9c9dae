/*
 * Checks the claims tab of the home screen: the date range and status filter that feed its list,
 * the details dialog and the actions it offers, and that delete acts on the claim the dialog was
 * opened for even when the list reorders underneath. open must run first, since it sets home,
 * controller and claims, which every helper reads. Helpers poll with waitUntil because loading
 * finishes asynchronously.
 */
package com.lanrotra.gearsstd.home.claims;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.fragment.app.DialogFragment;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.recyclerview.widget.RecyclerView;

import com.lanrotra.gearsstd.AppTestBase;
import com.lanrotra.gearsstd.R;
import com.lanrotra.gearsstd.commons.filter_bottom_sheet.FilterBottomSheetDialogFragment;
import com.lanrotra.gearsstd.home.HomeActivity;
import com.wdullaer.materialdatetimepicker.date.DatePickerDialog;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.android.controller.ActivityController;

public class ClaimsTest extends AppTestBase {

    private ActivityController<HomeActivity> controller;
    private HomeActivity home;
    private ClaimsFragment claims;

    /** Dana's claims from 1 Jan to 28 endMonth 2026. */
    private void open(int endMonth) throws Exception {
        signIn("demo");
        home = (controller = Robolectric.buildActivity(HomeActivity.class).setup()).get();
        home.findViewById(R.id.navigation_claims).performClick();
        // claims is assigned inside the polled condition, since the fragment exists only after the
        // tab click is processed.
        waitUntil(() -> (claims = find(home.getSupportFragmentManager(), ClaimsFragment.class)) != null
                && claims.getView() != null && loaded());
        // Each entry is a view id, a month and a day: first 1 January, then day 28 of endMonth,
        // both in 2026, with the month shifted to zero-based for the listener.
        for (int[] pick : new int[][]{{R.id.actvStartDate, 1, 1}, {R.id.actvEndDate, endMonth, 28}}) {
            claims.getView().findViewById(pick[0]).performClick();
            waitUntil(() -> find(claims.getChildFragmentManager(), DatePickerDialog.class) != null);
            DatePickerDialog picker = find(claims.getChildFragmentManager(), DatePickerDialog.class);
            picker.getOnDateSetListener().onDateSet(picker, 2026, pick[1] - 1, pick[2]);
            picker.dismiss();
            waitUntil(this::loaded);
        }
    }

    /**
     * Returns the first fragment of the given type, or null, without flushing pending
     * transactions, so callers poll it.
     */
    private static <F> F find(FragmentManager fm, Class<F> type) {
        for (Fragment f : fm.getFragments()) if (type.isInstance(f)) return type.cast(f);
        return null;
    }

    private boolean loaded() {
        return claims.getView().findViewById(R.id.progressBar).getVisibility() != View.VISIBLE;
    }

    private RecyclerView list() {
        return claims.getView().findViewById(R.id.rvExpenseClaimHistory);
    }

    private String text(int position, int id) {
        RecyclerView.ViewHolder row = list().findViewHolderForAdapterPosition(position);
        return row == null ? null : ((TextView) row.itemView.findViewById(id)).getText().toString();
    }

    /**
     * Matches any DialogFragment in the tab's child manager, so it finds the filter sheet as well
     * as the details dialog.
     */
    private DialogFragment details() {
        return find(claims.getChildFragmentManager(), DialogFragment.class);
    }

    private View openDetails(int position) throws Exception {
        // Requires no dialog open and the row bound before clicking, so a dialog from an earlier
        // step is not mistaken for the new one.
        waitUntil(() -> details() == null && text(position, R.id.txtClaimCode) != null);
        list().findViewHolderForAdapterPosition(position).itemView.performClick();
        waitUntil(() -> details() != null && details().getView() != null);
        return details().getView();
    }

    private void confirm() {
        latestDialog().findViewById(R.id.btnDialogPositive).performClick();
    }
    @Test
    public void rangeAndFilterReachTheList() throws Exception {
        open(3);
        waitUntil(() -> text(1, R.id.txtClaimCode) != null);
        assertEquals(2, list().getAdapter().getItemCount());
        assertEquals("Draft", text(0, R.id.txtClaimStatus));

        claims.getView().findViewById(R.id.imgFilter).performClick();
        waitUntil(() -> details() != null && details().getView() != null);
        ((ViewGroup) details().getView().findViewById(R.id.llFilterOptions)).getChildAt(3).performClick();
        waitUntil(() -> loaded() && list().getAdapter().getItemCount() == 1);
        assertEquals("USD 770.50", text(0, R.id.txtClaimTotal));

        View dialog = openDetails(0);
        assertEquals(2, ((ViewGroup) dialog.findViewById(R.id.llClaimDetails)).getChildCount());
        assertEquals(View.GONE, dialog.findViewById(R.id.btnReferBack).getVisibility());
    }

    @Test
    public void editDeleteAndReferBackFollowTheStatus() throws Exception {
        open(12);
        // Newest first: EC000003 confirmed, EC000002 draft, EC000001 approved
        openDetails(1).findViewById(R.id.btnEdit).performClick();
        Intent edit = shadowOf(home).getNextStartedActivity();
        assertTrue(edit.getBooleanExtra("claimEditMode", false));
        assertTrue(edit.getStringExtra("claimDetails").contains("\"code\":\"EC000002\""));

        openDetails(1).findViewById(R.id.btnDelete).performClick();
        // The list is refetched in a new order while the dialog is open: the action keeps its claim
        stub().find("claims", "id", 1).addProperty("date", "2026-12-27");
        controller.pause().resume();
        waitUntil(() -> loaded() && "EC000001".equals(text(0, R.id.txtClaimCode)));
        confirm();
        waitUntil(() -> details() == null && list().getAdapter().getItemCount() == 2);
        // Claim 2 is gone from stub()'s records even though it no longer sat at the row that was
        // tapped.
        assertNull(stub().find("claims", "id", 2));

        // After the delete, position 1 is EC000003, the confirmed claim; refer back returns it to
        // Draft, with stored status 1.
        openDetails(1).findViewById(R.id.btnReferBack).performClick();
        confirm();
        waitUntil(() -> details() == null && loaded() && "Draft".equals(text(1, R.id.txtClaimStatus)));
        assertEquals(1, stub().find("claims", "id", 3).get("status").getAsInt());

        // The row click and the whole teardown run while this thread holds stub()'s monitor, and
        // finishCalls() comes only after, so the details reply is handled once the activity is
        // destroyed.
        synchronized (stub()) {
            list().findViewHolderForAdapterPosition(0).itemView.performClick();
            controller.pause().stop().destroy();
        }
        finishCalls();
    }
}
