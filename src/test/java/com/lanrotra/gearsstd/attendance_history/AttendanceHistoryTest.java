/*
 * Opens the attendance history screen as a signed-in user and checks that setting a start date,
 * then an end date, shrinks the list to the records in that range. pickDate taps a date field and
 * flushes the fragment manager so the "datePicker" dialog exists. It then feeds the date straight
 * to that dialog's listener instead of driving the picker's views.
 */
package com.lanrotra.gearsstd.attendance_history;

import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import com.lanrotra.gearsstd.AppTestBase;
import com.lanrotra.gearsstd.R;
import com.wdullaer.materialdatetimepicker.date.DatePickerDialog;

import org.junit.Test;
import org.robolectric.Robolectric;

public class AttendanceHistoryTest extends AppTestBase {

    @Test
    public void aDateRangeNarrowsTheRecords() throws Exception {
        signIn("demo");
        AttendanceHistoryActivity activity = Robolectric.setupActivity(AttendanceHistoryActivity.class);
        RecyclerView rvAttendanceHistory = activity.findViewById(R.id.rvAttendanceHistory);
        // The seeded records are all older than the current month shown by default.
        waitUntil(() -> activity.findViewById(R.id.txtNoRecordsFound).getVisibility() == View.VISIBLE);

        // Months are given one-based and shifted down in pickDate, so 11 reaches the listener as
        // 10, meaning 3 November 2026.
        pickDate(activity, R.id.actvStartDate, 2026, 11, 3);
        waitUntil(() -> rvAttendanceHistory.getAdapter().getItemCount() == 4);
        pickDate(activity, R.id.actvEndDate, 2026, 11, 4);
        waitUntil(() -> rvAttendanceHistory.getAdapter().getItemCount() == 2);
    }

    private static void pickDate(AttendanceHistoryActivity activity, int field, int year, int month, int day) {
        activity.findViewById(field).performClick();
        activity.getSupportFragmentManager().executePendingTransactions();
        DatePickerDialog dpd = (DatePickerDialog) activity.getSupportFragmentManager().findFragmentByTag("datePicker");
        dpd.getOnDateSetListener().onDateSet(dpd, year, month - 1, day);
        dpd.dismiss();
    }
}
