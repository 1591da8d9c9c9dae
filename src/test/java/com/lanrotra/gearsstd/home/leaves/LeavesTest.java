/*
 * Tests the Leaves tab of the home screen and the new leave form it opens. open signs in, switches
 * to the tab and sets a 2026 range starting 1 January. act opens a row's details dialog, asserts
 * which of the five actions show and taps one; confirmAndWait accepts the confirmation and waits
 * for a row's new status. stored reads fields back from stub()'s leave records. The form field
 * decides where pickDate acts: null means the list's range pickers, and once set it means the open
 * NewLeaveActivity.
 */
package com.lanrotra.gearsstd.home.leaves;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.os.Looper;
import android.view.View;
import android.widget.AutoCompleteTextView;
import android.widget.CheckBox;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.fragment.app.DialogFragment;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.recyclerview.widget.RecyclerView;

import com.google.android.material.textfield.TextInputLayout;
import com.lanrotra.gearsstd.AppTestBase;
import com.lanrotra.gearsstd.R;
import com.lanrotra.gearsstd.commons.filter_bottom_sheet.FilterBottomSheetDialogFragment;
import com.lanrotra.gearsstd.custom.my_custom_input_dialog.MyCustomInputDialogFragment;
import com.lanrotra.gearsstd.home.HomeActivity;
import com.lanrotra.gearsstd.leave_application.new_leave.NewLeaveActivity;
import com.wdullaer.materialdatetimepicker.date.DatePickerDialog;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.android.controller.ActivityController;

import java.time.Duration;

public class LeavesTest extends AppTestBase {

    /**
     * Gives the digit order act compares against: "11000" means edit and delete are visible and
     * the other three hidden.
     */
    private static final int[] ACTIONS = {R.id.btnEdit, R.id.btnDelete, R.id.btnReferBack,
            R.id.btnRequestCancellation, R.id.btnReferBackCancellation};

    private ActivityController<HomeActivity> home;
    private LeavesFragment leaves;
    private NewLeaveActivity form;

    /** Dana's Leaves tab from 1 Jan 2026 to the given day. */
    private void open(int endMonth, int endDay) throws Exception {
        signIn("demo");
        home = Robolectric.buildActivity(HomeActivity.class).setup();
        home.get().findViewById(R.id.navigation_leaves).performClick();
        leaves = find(home.get().getSupportFragmentManager(), LeavesFragment.class);
        waitUntil(this::loaded);
        pickDate(R.id.actvStartDate, 1, 1);
        pickDate(R.id.actvEndDate, endMonth, endDay);
    }

    private static <F> F find(FragmentManager fm, Class<F> type) {
        // Flushing pending transactions first lets callers find a fragment right after the click
        // that adds it, without polling.
        fm.executePendingTransactions();
        for (Fragment f : fm.getFragments()) if (type.isInstance(f)) return type.cast(f);
        return null;
    }

    /** Picks a day of 2026 in the picker of a date field, on the form if open, else on the list. */
    private void pickDate(int viewId, int month, int day) throws Exception {
        (form != null ? form.findViewById(viewId) : leaves.getView().findViewById(viewId)).performClick();
        DatePickerDialog picker = find(form != null ? form.getSupportFragmentManager() : leaves.getChildFragmentManager(), DatePickerDialog.class);
        // The month goes in zero-based: pickDate(id, 7, 17) reaches the listener as 2026, 6, 17,
        // meaning 17 July.
        picker.getOnDateSetListener().onDateSet(picker, 2026, month - 1, day);
        picker.dismiss();
        // Only the list reloads on a date change; the form recalculates in place, and callers wait
        // on its day count instead.
        if (form == null) waitUntil(this::loaded);
    }

    private boolean loaded() {
        return leaves.getView().findViewById(R.id.progressBar).getVisibility() != View.VISIBLE;
    }

    private RecyclerView list() {
        return leaves.getView().findViewById(R.id.rvLeaveHistory);
    }

    private String row(int position, int id) {
        list().scrollToPosition(position);
        // The list lays out the scrolled-to row on the next frame.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(50));
        // Returns null while the row isn't bound, so callers can poll. Scrolling first lets rows
        // beyond the screen, such as position 4, be read.
        RecyclerView.ViewHolder row = list().findViewHolderForAdapterPosition(position);
        return row == null ? null : ((TextView) row.itemView.findViewById(id)).getText().toString();
    }

    private DialogFragment details() {
        return (DialogFragment) leaves.getChildFragmentManager().findFragmentByTag("leaveHistoryDetailsDialog");
    }

    /** Opens a row's details, checks which actions show (edit, delete, refer back, cancel, refer back cancellation), taps one. */
    private void act(int position, String shown, int action) throws Exception {
        waitUntil(() -> details() == null && row(position, R.id.txtLeaveCode) != null);
        list().findViewHolderForAdapterPosition(position).itemView.performClick();
        waitUntil(() -> details() != null && details().getView() != null);
        String visible = "";
        // Builds one digit per ACTIONS entry in order, 1 when visible; a dialog showing only refer
        // back gives "00100".
        for (int id : ACTIONS) visible += details().getView().findViewById(id).getVisibility() == View.VISIBLE ? 1 : 0;
        assertEquals(shown, visible);
        // An action of 0 only opens and checks the dialog, leaving it for the test to dismiss.
        if (action != 0) details().getView().findViewById(action).performClick();
    }

    private void confirmAndWait(int position, String status) throws Exception {
        latestDialog().findViewById(R.id.btnDialogPositive).performClick();
        // Waits for the dialog to close, the reload to end and the row to show the expected
        // status.
        waitUntil(() -> details() == null && loaded() && status.equals(row(position, R.id.txtLeaveStatus)));
    }

    private void openForm(Intent intent) throws Exception {
        form = Robolectric.buildActivity(NewLeaveActivity.class, intent).setup().get();
        // The leave type adapter must be in place before choose can pick an entry from it.
        waitUntil(() -> ((AutoCompleteTextView) form.findViewById(R.id.actvLeaveType)).getAdapter() != null);
    }

    private void choose(int id, int position) {
        ((AutoCompleteTextView) form.findViewById(id)).getOnItemClickListener().onItemClick(null, null, position, position);
    }

    private static String stored(int id, String... keys) {
        String values = "";
        // Joins the values with single spaces: stored(8, "status", "coveringEmpId", "days") gives
        // "confirmed 2 2.0".
        for (String key : keys) values += (values.isEmpty() ? "" : " ") + stub().find("leaves", "id", id).get(key).getAsString();
        return values;
    }

    private void waitForDays(String days) throws Exception {
        waitUntil(() -> ((TextView) form.findViewById(R.id.txtNumberOfDays)).getText().toString().equals(days));
    }

    @Test
    public void rangeAndFilterReachTheList() throws Exception {
        // 1 January to 31 March holds three leaves, newest first. Row 0 reads code LA000003,
        // details "Sick Leave" with the dates on a second line, and status Confirmed.
        open(3, 31);
        waitUntil(() -> row(2, R.id.txtLeaveCode) != null);
        assertEquals(3, list().getAdapter().getItemCount());
        assertEquals("LA000003 Sick Leave\n02 Mar 2026 - 02 Mar 2026 Confirmed", row(0, R.id.txtLeaveCode) + " "
                + row(0, R.id.txtLeaveDetails) + " " + row(0, R.id.txtLeaveStatus));

        // The filter sheet's fourth option keeps only LA000001.
        leaves.getView().findViewById(R.id.imgFilter).performClick();
        ((LinearLayout) find(leaves.getChildFragmentManager(), FilterBottomSheetDialogFragment.class).getView()
                .findViewById(R.id.llFilterOptions)).getChildAt(3).performClick();
        waitUntil(() -> loaded() && list().getAdapter().getItemCount() == 1);
        assertEquals("LA000001", row(0, R.id.txtLeaveCode));

        pickDate(R.id.actvStartDate, 2, 1);
        // Moving the start to 1 February drops LA000001. pickDate has already waited for the
        // reload, so the count is checked at once.
        assertEquals(0, list().getAdapter().getItemCount());
        assertEquals(View.VISIBLE, leaves.getView().findViewById(R.id.txtNoRecordsFound).getVisibility());
    }

    @Test
    public void draftAndConfirmedActionsChangeTheLeave() throws Exception {
        open(12, 31);
        // Newest first: 5 draft, 4 cancelled, 3 confirmed, 2 pending cancellation, 1 approved
        act(0, "11000", R.id.btnDelete);
        confirmAndWait(0, "Cancelled");
        assertNull(stub().find("leaves", "id", 5));

        // A cancelled leave shows no action, so the dialog is dismissed by hand.
        act(0, "00000", 0);
        details().dismiss();
        // Position 1 is the confirmed leave 3, which offers only refer back.
        act(1, "00100", R.id.btnReferBack);
        // The list is refetched without leave 4 while the dialog is open: the action keeps its leave
        stub().array("leaves").remove(stub().find("leaves", "id", 4));
        home.pause().resume();
        // With leave 4 gone, three rows remain and leave 3 moves to position 0, where its Draft
        // status is then awaited.
        waitUntil(() -> loaded() && list().getAdapter().getItemCount() == 3);
        confirmAndWait(0, "Draft");
        assertEquals("draft", stored(3, "status"));

        // Details that arrive after the screen is gone are dropped
        synchronized (stub()) {
            list().findViewHolderForAdapterPosition(0).itemView.performClick();
            home.pause().stop().destroy();
        }
        finishCalls();
    }

    @Test
    public void cancellationNeedsACommentAndCanBeReferredBack() throws Exception {
        open(12, 31);
        // Position 4 is the approved leave 1, which offers only the cancellation request.
        act(4, "00010", R.id.btnRequestCancellation);
        DialogFragment input = find(leaves.getChildFragmentManager(), MyCustomInputDialogFragment.class);
        input.getView().findViewById(R.id.btnInputDialogSubmit).performClick();
        // Submitting with no comment keeps the input dialog added, so a comment is required.
        assertTrue(input.isAdded());
        ((TextInputLayout) input.getView().findViewById(R.id.tilInputDialog)).getEditText().setText("Trip called off");
        input.getView().findViewById(R.id.btnInputDialogSubmit).performClick();
        waitUntil(() -> details() == null && loaded() && "Pending Cancellation".equals(row(4, R.id.txtLeaveStatus)));
        // The comment typed in the dialog is saved on leave 1 as cancellationComment.
        assertEquals("Trip called off", stored(1, "cancellationComment"));

        // A pending cancellation offers only refer back cancellation, which returns the leave to
        // Approved.
        act(4, "00001", R.id.btnReferBackCancellation);
        confirmAndWait(4, "Approved");
        assertEquals("approved", stored(1, "status"));
    }

    @Test
    public void newLeaveNeedsATypeAndIsListedAsConfirmed() throws Exception {
        open(12, 31);
        leaves.getView().findViewById(R.id.fabNewLeave).performClick();
        openForm(shadowOf(home.get()).getNextStartedActivity());
        // Submitting the empty form marks the leave type and date fields with errors.
        form.findViewById(R.id.btnSubmit).performClick();
        assertEquals("Please select a leave type", ((TextInputLayout) form.findViewById(R.id.tilLeaveType)).getError().toString());
        assertEquals("Required", ((TextInputLayout) form.findViewById(R.id.tilEndDate)).getError().toString());

        // Each error goes when its field is filled.
        pickDate(R.id.actvStartDate, 7, 17);
        pickDate(R.id.actvEndDate, 7, 20);
        choose(R.id.actvLeaveType, 2);
        for (int id : new int[]{R.id.tilLeaveType, R.id.tilStartDate, R.id.tilEndDate}) {
            assertNull(((TextInputLayout) form.findViewById(id)).getError());
        }
        choose(R.id.actvCoveringEmployee, 0);
        // Friday to Monday: calendar days for maternity leave, working days for annual leave
        waitForDays("4 day(s)");
        choose(R.id.actvLeaveType, 0);
        waitForDays("2 day(s)");
        CheckBox halfDay = form.findViewById(R.id.cbHalfDay);
        halfDay.setChecked(true);
        // Checking half day with two different dates raises an error dialog; unchecking it lets
        // the form submit.
        waitUntil(() -> latestDialog().findViewById(R.id.txtDialogBody) != null && ((TextView) latestDialog()
                .findViewById(R.id.txtDialogBody)).getText().toString().equals("A half day leave must start and end on the same day"));
        halfDay.setChecked(false);
        form.findViewById(R.id.btnSubmit).performClick();
        waitUntil(form::isFinishing);
        // The new leave is stored as id 8, confirmed, with covering employee id 2 and 2.0 days.
        assertEquals("confirmed 2 2.0", stored(8, "status", "coveringEmpId", "days"));

        // Pausing and resuming the home screen reloads the list, which then shows LA000008 first.
        home.pause().resume();
        waitUntil(() -> loaded() && "LA000008".equals(row(0, R.id.txtLeaveCode)));
        assertEquals("Confirmed", row(0, R.id.txtLeaveStatus));
    }

    @Test
    public void editedDraftKeepsItsIdWithTheNewDates() throws Exception {
        open(12, 31);
        act(0, "11000", R.id.btnEdit);
        // The edit on the draft leave 5 started the form, and that intent is opened here.
        openForm(shadowOf(home.get()).getNextStartedActivity());
        // The form loads the draft prefilled, with three days and its leave type.
        waitForDays("3 day(s)");
        assertEquals("Annual Leave", ((TextView) form.findViewById(R.id.actvLeaveType)).getText().toString());
        // A start after the end moves the end with it
        pickDate(R.id.actvStartDate, 5, 25);
        waitForDays("1 day(s)");
        pickDate(R.id.actvEndDate, 5, 26);
        waitForDays("2 day(s)");
        form.findViewById(R.id.btnSaveDraft).performClick();
        waitUntil(form::isFinishing);
        // Saving as draft updates leave 5 in place: same id and code, new dates, still draft.
        assertEquals("2026-05-25 2026-05-26 draft 2 LA000005", stored(5, "startDate", "endDate", "status", "coveringEmpId", "code"));
    }
}
