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
import com.lanrotra.gearsstd.network.GearsStdService;
import com.lanrotra.gearsstd.network.error.ErrorUtils;
import com.lanrotra.gearsstd.utils.DisplayUtils;
import com.lanrotra.gearsstd.utils.MyViewAnimator;
import com.wdullaer.materialdatetimepicker.date.DatePickerDialog;

import java.util.Arrays;
import java.util.Calendar;
import java.util.List;

import me.zhanghai.android.materialprogressbar.MaterialProgressBar;

import org.threeten.bp.LocalDate;
import org.threeten.bp.format.DateTimeFormatter;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

import timber.log.Timber;

/**
 * Shows the user's attendance records between two dates, the current month by default; every
 * date pick reloads the list.
 */
public class AttendanceHistoryActivity extends AppCompatActivity {

    private static final String TAG_DATE_PICKER_DIALOG = "datePicker";
    // Every attendance type is asked for, so the list shows all records of the range.
    private static final List<String> ATTENDANCE_TYPES = Arrays.asList("Present", "Late", "Absent");

    @BindView(R.id.progressBar)
    MaterialProgressBar materialProgressBar;
    @BindView(R.id.actvStartDate)
    AutoCompleteTextView actvStartDate;
    @BindView(R.id.actvEndDate)
    AutoCompleteTextView actvEndDate;
    @BindView(R.id.rvAttendanceHistory)
    RecyclerView rvAttendanceHistory;
    @BindView(R.id.txtNoRecordsFound)
    TextView txtNoRecordsFound;

    private LocalDate dateStart = LocalDate.now().withDayOfMonth(1);
    private LocalDate dateEnd = LocalDate.now().withDayOfMonth(LocalDate.now().lengthOfMonth());

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_attendance_history);
        ButterKnife.bind(this);

        rvAttendanceHistory.setLayoutManager(new LinearLayoutManager(this, RecyclerView.VERTICAL, false));
        showDates();
        actvStartDate.setOnClickListener(v -> showFromDatePicker());
        actvEndDate.setOnClickListener(v -> showToDatePicker());
        fetchAttendanceHistory();
    }

    private void showDates() {
        actvStartDate.setText(DisplayUtils.getFormattedDateString(dateStart.toString(), "yyyy-MM-dd", "dd MMM yyyy"));
        actvEndDate.setText(DisplayUtils.getFormattedDateString(dateEnd.toString(), "yyyy-MM-dd", "dd MMM yyyy"));
    }

    private void fetchAttendanceHistory() {
        txtNoRecordsFound.setVisibility(View.GONE);
        MyViewAnimator.FadeIn(materialProgressBar);

        DateTimeFormatter dateFormatter = DateTimeFormatter.ofPattern("yyyy-MM-dd");
        GearsStdService.getApiService().attendanceHistoryList(
                dateStart.format(dateFormatter),
                dateEnd.format(dateFormatter),
                ATTENDANCE_TYPES)
                .enqueue(new Callback<AttendanceHistoryResponse>() {
                    @Override
                    public void onResponse(Call<AttendanceHistoryResponse> call, Response<AttendanceHistoryResponse> response) {
                        MyViewAnimator.FadeOut(materialProgressBar);
                        if (response.isSuccessful()) {
                            if (response.body().getSuccess()) {
                                rvAttendanceHistory.setAdapter(new AttendanceHistoryAdapter(response.body().getData()));
                                txtNoRecordsFound.setVisibility(response.body().getData().isEmpty() ? View.VISIBLE : View.GONE);
                            } else {
                                MyCustomDialog.simpleErrorDialog(AttendanceHistoryActivity.this, "Error", response.body().getMessage());
                                Timber.d(response.body().getMessage());
                            }
                        } else {
                            MyCustomDialog.simpleErrorDialog(AttendanceHistoryActivity.this, "Error", ErrorUtils.parseError(response).getMessage());
                            Timber.d(ErrorUtils.parseError(response).getMessage());
                        }
                    }

                    @Override
                    public void onFailure(Call<AttendanceHistoryResponse> call, Throwable t) {
                        MyViewAnimator.FadeOut(materialProgressBar);
                        MyCustomDialog.simpleErrorDialog(AttendanceHistoryActivity.this, "Error", t.getLocalizedMessage());
                        Timber.d(t);
                    }
                });
    }

    private void showFromDatePicker() {
        DatePickerDialog dpd = DatePickerDialog.newInstance((view, year, monthOfYear, dayOfMonth) -> {
            // The picker's month is 0-based.
            dateStart = LocalDate.of(year, monthOfYear + 1, dayOfMonth);
            // A start after the end pulls the end forward to keep the range valid.
            if (dateStart.isAfter(dateEnd)) {
                dateEnd = dateStart;
            }
            showDates();
            fetchAttendanceHistory();
        }, dateStart.getYear(), dateStart.getMonthValue() - 1, dateStart.getDayOfMonth());

        dpd.show(getSupportFragmentManager(), TAG_DATE_PICKER_DIALOG);
    }

    private void showToDatePicker() {
        DatePickerDialog dpd = DatePickerDialog.newInstance((view, year, monthOfYear, dayOfMonth) -> {
            dateEnd = LocalDate.of(year, monthOfYear + 1, dayOfMonth);
            showDates();
            fetchAttendanceHistory();
        }, dateEnd.getYear(), dateEnd.getMonthValue() - 1, dateEnd.getDayOfMonth());

        // The end date cannot be before the start date
        Calendar cal = Calendar.getInstance();
        cal.set(dateStart.getYear(), dateStart.getMonthValue() - 1, dateStart.getDayOfMonth());
        dpd.setMinDate(cal);

        dpd.show(getSupportFragmentManager(), TAG_DATE_PICKER_DIALOG);
    }
}
