/*
 * Shows the user's attendance records for a date range, starting with the current month. Both
 * dates are kept in fields, and every pick in the date picker updates them and calls
 * fetchAttendanceHistory. That method rewrites the two date fields, requests the records for the
 * range and all three attendance types, and lists one row per record. Rows reuse the profile
 * detail adapter, each with a title and a value line. Every error is shown in a dialog and logged.
 */
package com.lanrotra.gearsstd.attendance_history;

import android.os.Bundle;
import android.view.View;
import android.widget.AutoCompleteTextView;
import android.widget.TextView;

import androidx.appcompat.app.AppCompatActivity;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.lanrotra.gearsstd.R;
import com.lanrotra.gearsstd.custom.my_custom_dialog.MyCustomDialog;
import com.lanrotra.gearsstd.models.api.attendance_history.AttendanceHistoryResponse;
import com.lanrotra.gearsstd.models.api.attendance_history.Datum;
import com.lanrotra.gearsstd.models.ui.profile_detail.ProfileDetailItem;
import com.lanrotra.gearsstd.network.GearsStdService;
import com.lanrotra.gearsstd.network.error.ErrorUtils;
import com.lanrotra.gearsstd.profile.ProfileDetailsAdapter;
import com.lanrotra.gearsstd.utils.DisplayUtils;
import com.wdullaer.materialdatetimepicker.date.DatePickerDialog;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.Calendar;
import java.util.List;

import org.threeten.bp.LocalDate;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

import timber.log.Timber;

/**
 * The user's attendance records between two dates, the current month by default; each date pick
 * reloads them.
 */
public class AttendanceHistoryActivity extends AppCompatActivity {

    /**
     * Every request asks for all three statuses, so the list is never filtered by type.
     */
    private static final List<String> ATTENDANCE_TYPES = Arrays.asList("Present", "Late", "Absent");

    @BindView(R.id.actvStartDate)
    AutoCompleteTextView actvStartDate;
    @BindView(R.id.actvEndDate)
    AutoCompleteTextView actvEndDate;
    @BindView(R.id.rvAttendanceHistory)
    RecyclerView rvAttendanceHistory;
    @BindView(R.id.txtNoRecordsFound)
    TextView txtNoRecordsFound;

    /**
     * Both defaults are computed when the activity object is constructed: the first and the last
     * day of the current month, for example days 1 and 30 in a 30-day month.
     */
    private LocalDate dateStart = LocalDate.now().withDayOfMonth(1);
    private LocalDate dateEnd = LocalDate.now().withDayOfMonth(LocalDate.now().lengthOfMonth());

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_attendance_history);
        ButterKnife.bind(this);
        // The layout manager is set once; each load only swaps the adapter.
        rvAttendanceHistory.setLayoutManager(new LinearLayoutManager(this, RecyclerView.VERTICAL, false));
        actvStartDate.setOnClickListener(v -> showDatePicker(true));
        actvEndDate.setOnClickListener(v -> showDatePicker(false));
        // The first load uses the default month range.
        fetchAttendanceHistory();
    }

    private void fetchAttendanceHistory() {
        // The fields show the new range before the request goes out, so they change even if the
        // load fails.
        actvStartDate.setText(DisplayUtils.getFormattedDateString(dateStart.toString(), "yyyy-MM-dd", "dd MMM yyyy"));
        actvEndDate.setText(DisplayUtils.getFormattedDateString(dateEnd.toString(), "yyyy-MM-dd", "dd MMM yyyy"));
        // The empty message is hidden while loading and shown again only if a successful load
        // returns no rows.
        txtNoRecordsFound.setVisibility(View.GONE);
        // LocalDate.toString() is "yyyy-MM-dd".
        GearsStdService.getApiService().attendanceHistoryList(dateStart.toString(), dateEnd.toString(), ATTENDANCE_TYPES)
                .enqueue(new Callback<AttendanceHistoryResponse>() {
                    @Override
                    public void onResponse(Call<AttendanceHistoryResponse> call, Response<AttendanceHistoryResponse> response) {
                        // No progress dialog is shown; on failure the previous list stays as it
                        // was.
                        if (!response.isSuccessful()) {
                            showError(ErrorUtils.parseError(response).getMessage());
                        } else if (!response.body().getSuccess()) {
                            showError(response.body().getMessage());
                        } else {
                            showRecords(response.body().getData());
                        }
                    }

                    @Override
                    public void onFailure(Call<AttendanceHistoryResponse> call, Throwable t) {
                        showError(t.getLocalizedMessage());
                    }
                });
    }

    /**
     * One row per day: the date and status, then the check-in and check-out times ("-" if none).
     */
    private void showRecords(List<Datum> records) {
        List<ProfileDetailItem> rows = new ArrayList<>();
        for (Datum record : records) {
            // The title reads as the formatted date, " - ", then the status; the value line shows
            // each missing time as "-".
            rows.add(new ProfileDetailItem(
                    DisplayUtils.getFormattedDateString(record.getDate(), "yyyy-MM-dd", "dd MMM yyyy") + " - " + record.getStatus(),
                    "In: " + (record.getCheckIn() == null ? "-" : record.getCheckIn()) + "    Out: " + (record.getCheckOut() == null ? "-" : record.getCheckOut())));
        }
        // A new adapter replaces the old rows on every load, even when the list is empty.
        rvAttendanceHistory.setAdapter(new ProfileDetailsAdapter(rows));
        txtNoRecordsFound.setVisibility(rows.isEmpty() ? View.VISIBLE : View.GONE);
    }

    private void showDatePicker(boolean isStart) {
        // The picker opens on the currently selected start or end date.
        LocalDate date = isStart ? dateStart : dateEnd;
        DatePickerDialog dpd = DatePickerDialog.newInstance((view, year, monthOfYear, dayOfMonth) -> {
            // The picker's month is 0-based.
            LocalDate picked = LocalDate.of(year, monthOfYear + 1, dayOfMonth);
            if (isStart) {
                dateStart = picked;
                // A start after the end pulls the end forward.
                if (dateStart.isAfter(dateEnd)) {
                    dateEnd = dateStart;
                }
            } else {
                dateEnd = picked;
            }
            // Every pick, start or end, triggers a fresh load.
            fetchAttendanceHistory();
        }, date.getYear(), date.getMonthValue() - 1, date.getDayOfMonth());
        if (!isStart) {
            // The end date cannot be before the start date
            Calendar cal = Calendar.getInstance();
            // Calendar months are 0-based as well, hence the minus one.
            cal.set(dateStart.getYear(), dateStart.getMonthValue() - 1, dateStart.getDayOfMonth());
            dpd.setMinDate(cal);
        }
        // Only the end picker has a minimum; the start picker can go past the end, which the
        // callback above handles.
        dpd.show(getSupportFragmentManager(), "datePicker");
    }

    private void showError(String message) {
        // The message is also logged at debug level.
        MyCustomDialog.simpleErrorDialog(this, "Error", message);
        Timber.d(message);
    }
}
