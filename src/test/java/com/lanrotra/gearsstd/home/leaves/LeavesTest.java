package com.lanrotra.gearsstd.home.leaves;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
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
import com.google.gson.JsonObject;
import com.lanrotra.gearsstd.AppTestBase;
import com.lanrotra.gearsstd.R;
import com.lanrotra.gearsstd.commons.filter_bottom_sheet.FilterBottomSheetDialogFragment;
import com.lanrotra.gearsstd.home.HomeActivity;
import com.lanrotra.gearsstd.leave_application.new_leave.NewLeaveActivity;
import com.wdullaer.materialdatetimepicker.date.DatePickerDialog;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.android.controller.ActivityController;

public class LeavesTest extends AppTestBase {

    private static final int[] ACTIONS = {R.id.btnEdit, R.id.btnDelete, R.id.btnReferBack,
            R.id.btnRequestCancellation, R.id.btnReferBackCancellation};

    private ActivityController<HomeActivity> home;
    private LeavesFragment leaves;
    private NewLeaveActivity form;

    /** Dana's Leaves tab over 1 Jan to the given day of 2026. */
    private void open(int endMonth, int endDay) throws Exception {
        signIn("demo");
        home = Robolectric.buildActivity(HomeActivity.class).setup();
        home.get().findViewById(R.id.navigation_leaves).performClick();
        for (Fragment f : home.get().getSupportFragmentManager().getFragments())
            if (f instanceof LeavesFragment) leaves = (LeavesFragment) f;
        waitUntil(this::loaded);
        pickDate(R.id.actvStartDate, 1, 1);
        pickDate(R.id.actvEndDate, endMonth, endDay);
    }

    /** Picks a day of 2026 in the date picker that the given field opens, on the list or on the form. */
    private void pickDate(int viewId, int month, int day) throws Exception {
        (form != null ? form.findViewById(viewId) : view(viewId)).performClick();
        FragmentManager fm = form != null ? form.getSupportFragmentManager() : leaves.getChildFragmentManager();
        fm.executePendingTransactions();
        DatePickerDialog picker = (DatePickerDialog) fm.findFragmentByTag("datePicker");
        picker.getOnDateSetListener().onDateSet(picker, 2026, month - 1, day);
        picker.dismiss();
        if (form == null) waitUntil(this::loaded);
    }

    private boolean loaded() {
        return view(R.id.progressBar).getVisibility() != View.VISIBLE;
    }

    private <T extends View> T view(int id) {
        return leaves.getView().findViewById(id);
    }

    private RecyclerView list() {
        return view(R.id.rvLeaveHistory);
    }

    /** A row's text, or null while the row is not laid out. */
    private String row(int position, int id) {
        RecyclerView.ViewHolder row = list().findViewHolderForAdapterPosition(position);
        return row == null ? null : ((TextView) row.itemView.findViewById(id)).getText().toString();
    }

    private DialogFragment details() {
        return (DialogFragment) leaves.getChildFragmentManager().findFragmentByTag("leaveHistoryDetailsDialog");
    }

    /** Taps a row, checks that the details offer only the action given (draft: edit and delete), and taps it. */
    private void act(int position, int action) throws Exception {
        waitUntil(() -> details() == null && row(position, R.id.txtLeaveCode) != null);
        list().findViewHolderForAdapterPosition(position).itemView.performClick();
        waitUntil(() -> details() != null && details().getView() != null);
        boolean draft = action == R.id.btnEdit || action == R.id.btnDelete;
        for (int id : ACTIONS)
            assertEquals(id == action || draft && id == (action == R.id.btnEdit ? R.id.btnDelete : R.id.btnEdit),
                    details().getView().findViewById(id).getVisibility() == View.VISIBLE);
        if (action != 0) details().getView().findViewById(action).performClick();
    }

    /** Picks an entry of a form drop-down as a tap on it would. */
    private void choose(int id, int position) {
        ((AutoCompleteTextView) form.findViewById(id)).getOnItemClickListener().onItemClick(null, null, position, position);
    }

    private String formText(int id) {
        View v = form.findViewById(id);
        return (v instanceof TextInputLayout ? ((TextInputLayout) v).getEditText() : (TextView) v).getText().toString();
    }

    private void openForm(Intent intent) throws Exception {
        form = Robolectric.buildActivity(NewLeaveActivity.class, intent).setup().get();
        waitUntil(() -> ((AutoCompleteTextView) form.findViewById(R.id.actvLeaveType)).getAdapter() != null);
    }

    private String status(int id) {
        return stub().find("leaves", "id", id).get("status").getAsString();
    }

    @Test
    public void rangeAndFilterReachTheList() throws Exception {
        open(3, 31);
        waitUntil(() -> row(2, R.id.txtLeaveCode) != null);
        assertEquals(3, list().getAdapter().getItemCount());
        assertEquals("LA000003", row(0, R.id.txtLeaveCode));
        assertEquals("Sick Leave", row(0, R.id.txtLeaveType));
        assertEquals("02 Mar 2026 - 02 Mar 2026", row(0, R.id.txtLeaveDates));
        assertEquals("Confirmed", row(0, R.id.txtLeaveStatus));

        view(R.id.imgFilter).performClick();
        leaves.getChildFragmentManager().executePendingTransactions();
        FilterBottomSheetDialogFragment sheet = null;
        for (Fragment f : leaves.getChildFragmentManager().getFragments())
            if (f instanceof FilterBottomSheetDialogFragment) sheet = (FilterBottomSheetDialogFragment) f;
        ((LinearLayout) sheet.getView().findViewById(R.id.llFilterOptions)).getChildAt(3).performClick();
        waitUntil(() -> loaded() && list().getAdapter().getItemCount() == 1);
        assertEquals("Approved", ((TextView) view(R.id.txtFilteredBy)).getText().toString());
        assertEquals("LA000001", row(0, R.id.txtLeaveCode));

        pickDate(R.id.actvStartDate, 2, 1);
        assertEquals(0, list().getAdapter().getItemCount());
        assertEquals(View.VISIBLE, view(R.id.txtNoRecordsFound).getVisibility());
    }

    @Test
    public void draftAndConfirmedActionsChangeTheLeave() throws Exception {
        open(12, 31);
        // Newest first: 5 draft, 4 cancelled, 3 confirmed, 2 pending cancellation, 1 approved
        act(0, R.id.btnEdit);
        Intent edit = shadowOf(home.get()).getNextStartedActivity();
        assertEquals(NewLeaveActivity.class.getName(), edit.getComponent().getClassName());
        assertTrue(edit.getBooleanExtra("leaveEditMode", false));
        assertTrue(edit.getStringExtra("leaveDetails").contains("\"documentCode\":\"LA000005\""));

        act(0, R.id.btnDelete);
        latestDialog().findViewById(R.id.btnDialogPositive).performClick();
        waitUntil(() -> details() == null && loaded() && list().getAdapter().getItemCount() == 4);
        assertNull(stub().find("leaves", "id", 5));

        act(0, 0);
        details().dismiss();
        act(1, R.id.btnReferBack);
        latestDialog().findViewById(R.id.btnDialogPositive).performClick();
        waitUntil(() -> details() == null && loaded() && "Draft".equals(row(1, R.id.txtLeaveStatus)));
        assertEquals("draft", status(3));
    }

    @Test
    public void cancellationNeedsACommentAndCanBeReferredBack() throws Exception {
        open(12, 31);
        act(4, R.id.btnRequestCancellation);
        leaves.getChildFragmentManager().executePendingTransactions();
        DialogFragment input = (DialogFragment) leaves.getChildFragmentManager().findFragmentByTag("customInputDialog");
        input.getView().findViewById(R.id.btnInputDialogSubmit).performClick();
        assertTrue(input.isAdded());
        assertEquals("approved", status(1));
        ((TextInputLayout) input.getView().findViewById(R.id.tilInputDialog)).getEditText().setText("Trip called off");
        input.getView().findViewById(R.id.btnInputDialogSubmit).performClick();
        waitUntil(() -> details() == null && loaded() && "Pending Cancellation".equals(row(4, R.id.txtLeaveStatus)));
        assertEquals("Trip called off", stub().find("leaves", "id", 1).get("cancellationComment").getAsString());

        act(4, R.id.btnReferBackCancellation);
        latestDialog().findViewById(R.id.btnDialogPositive).performClick();
        waitUntil(() -> details() == null && loaded() && "Approved".equals(row(4, R.id.txtLeaveStatus)));
        assertEquals("approved", status(1));
    }

    @Test
    public void newLeaveSubmittedIsListedAsConfirmed() throws Exception {
        open(12, 31);
        view(R.id.fabNewLeave).performClick();
        Intent intent = shadowOf(home.get()).getNextStartedActivity();
        assertFalse(intent.hasExtra("leaveEditMode"));
        openForm(intent);
        choose(R.id.actvLeaveType, 2);
        choose(R.id.actvCoveringEmployee, 0);
        pickDate(R.id.actvStartDate, 7, 17);
        pickDate(R.id.actvEndDate, 7, 20);
        // Friday to Monday: calendar days for maternity leave, working days for annual leave
        waitUntil(() -> formText(R.id.txtNumberOfDays).equals("4 day(s)"));
        choose(R.id.actvLeaveType, 0);
        waitUntil(() -> formText(R.id.txtNumberOfDays).equals("2 day(s)"));
        form.findViewById(R.id.btnSubmit).performClick();
        waitUntil(form::isFinishing);
        JsonObject leave = stub().find("leaves", "id", 8);
        assertEquals("confirmed", leave.get("status").getAsString());
        assertEquals(2, leave.get("coveringEmpId").getAsInt());
        assertEquals(2, leave.get("days").getAsDouble(), 0);

        home.pause().resume();
        waitUntil(() -> loaded() && "LA000008".equals(row(0, R.id.txtLeaveCode)));
        assertEquals("Confirmed", row(0, R.id.txtLeaveStatus));
    }

    @Test
    public void editedDraftKeepsItsIdWithTheNewDates() throws Exception {
        open(12, 31);
        act(0, R.id.btnEdit);
        openForm(shadowOf(home.get()).getNextStartedActivity());
        waitUntil(() -> formText(R.id.txtNumberOfDays).equals("3 day(s)"));
        assertEquals("Annual Leave", formText(R.id.actvLeaveType));
        assertEquals("Jane Doe", formText(R.id.actvCoveringEmployee));
        assertEquals("Short trip", formText(R.id.tilComments));
        // A start after the end moves the end with it
        pickDate(R.id.actvStartDate, 5, 25);
        waitUntil(() -> formText(R.id.actvEndDate).equals("25 May 2026") && formText(R.id.txtNumberOfDays).equals("1 day(s)"));
        pickDate(R.id.actvEndDate, 5, 26);
        waitUntil(() -> formText(R.id.txtNumberOfDays).equals("2 day(s)"));
        form.findViewById(R.id.btnSaveDraft).performClick();
        waitUntil(form::isFinishing);
        JsonObject leave = stub().find("leaves", "id", 5);
        assertEquals("2026-05-25 2026-05-26 draft LA000005", leave.get("startDate").getAsString() + " "
                + leave.get("endDate").getAsString() + " " + leave.get("status").getAsString() + " " + leave.get("code").getAsString());
        assertEquals(7, stub().array("leaves").size());
    }

    @Test
    public void formWithoutTypeIsRefusedAndServerRefusalIsShown() throws Exception {
        signIn("demo");
        openForm(null);
        pickDate(R.id.actvStartDate, 7, 17);
        pickDate(R.id.actvEndDate, 7, 20);
        form.findViewById(R.id.btnSubmit).performClick();
        assertEquals("Please select a leave type", String.valueOf(((TextInputLayout) form.findViewById(R.id.tilLeaveType)).getError()));

        choose(R.id.actvLeaveType, 0);
        ((CheckBox) form.findViewById(R.id.cbHalfDay)).setChecked(true);
        form.findViewById(R.id.btnSubmit).performClick();
        waitUntil(() -> ((TextView) latestDialog().findViewById(R.id.txtDialogBody)).getText().toString()
                .equals("A half day leave must start and end on the same day"));
        assertFalse(form.isFinishing());
        assertEquals(7, stub().array("leaves").size());
    }
}
