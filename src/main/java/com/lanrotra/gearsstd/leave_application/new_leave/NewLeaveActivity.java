/*
 * Drives the leave request form. onCreate wires the pickers and buttons, then loads leave types
 * and employees from the server; when editing, it matches the saved type and covering employee
 * against those lists. The selected type, covering employee and dates live in fields that each
 * listener updates before calling calculateLeave, which asks the server only once the three
 * required values are set. saveLeave checks the same three values, builds text/plain multipart
 * parts, and calls the create or update endpoint depending on whether leaveDetails is set. Every
 * call goes through enqueue, which closes the progress dialog and shows any error in a dialog.
 */
package com.lanrotra.gearsstd.leave_application.new_leave;

import android.os.Bundle;
import android.widget.ArrayAdapter;
import android.widget.AutoCompleteTextView;
import android.widget.Button;
import android.widget.CheckBox;
import android.widget.TextView;
import android.widget.Toast;

import androidx.appcompat.app.AppCompatActivity;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.lanrotra.gearsstd.R;
import com.lanrotra.gearsstd.custom.my_custom_dialog.DialogType;
import com.lanrotra.gearsstd.custom.my_custom_dialog.MyCustomDialog;
import com.lanrotra.gearsstd.models.api.leave_application.LeaveResponse;
import com.lanrotra.gearsstd.models.api.leave_application.leave_form_initial_data.CoveringEmployee;
import com.lanrotra.gearsstd.models.api.leave_application.leave_form_initial_data.LeaveType;
import com.lanrotra.gearsstd.models.api.leave_application.leave_history_details.Data;
import com.lanrotra.gearsstd.network.APIService;
import com.lanrotra.gearsstd.network.GearsStdService;
import com.lanrotra.gearsstd.network.error.ErrorUtils;
import com.lanrotra.gearsstd.utils.DisplayUtils;
import com.google.android.material.textfield.TextInputLayout;
import com.google.gson.Gson;
import com.wdullaer.materialdatetimepicker.date.DatePickerDialog;

import java.text.DecimalFormat;
import java.util.ArrayList;
import java.util.Calendar;

import okhttp3.MediaType;
import okhttp3.RequestBody;

import org.threeten.bp.LocalDate;
import org.threeten.bp.format.DateTimeFormatter;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

import timber.log.Timber;

/**
 * The leave form; once the type and both dates are set the server's day count is shown. With the
 * extra "leaveEditMode" it starts from the details JSON in "leaveDetails" and saves that leave.
 */
public class NewLeaveActivity extends AppCompatActivity {

    @BindView(R.id.tilLeaveType) TextInputLayout tilLeaveType;
    @BindView(R.id.actvLeaveType) AutoCompleteTextView actvLeaveType;
    @BindView(R.id.actvCoveringEmployee) AutoCompleteTextView actvCoveringEmployee;
    @BindView(R.id.tilStartDate) TextInputLayout tilStartDate;
    @BindView(R.id.actvStartDate) AutoCompleteTextView actvStartDate;
    @BindView(R.id.tilEndDate) TextInputLayout tilEndDate;
    @BindView(R.id.actvEndDate) AutoCompleteTextView actvEndDate;
    @BindView(R.id.cbHalfDay) CheckBox cbHalfDay;
    @BindView(R.id.txtNumberOfDays) TextView txtNumberOfDays;
    @BindView(R.id.tilComments) TextInputLayout tilComments;
    @BindView(R.id.btnSaveDraft) Button btnSaveDraft;
    @BindView(R.id.btnSubmit) Button btnSubmit;

    // The leave being edited; null for a new one
    private Data leaveDetails;
    /**
     * Set only by picking from the drop-down or by the edit-mode match; typed text that matches
     * nothing leaves it unchanged.
     */
    private LeaveType selectedLeaveType;
    private CoveringEmployee selectedCoveringEmployee;
    /**
     * Both dates stay null until picked or loaded in edit mode; the pickers keep dateEnd on or
     * after dateStart.
     */
    private LocalDate dateStart;
    private LocalDate dateEnd;

    /**
     * Runs only for a body whose success flag is true; enqueue handles every other outcome.
     */
    private interface OnSuccess<T> {
        void onSuccess(T body);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_new_leave);
        ButterKnife.bind(this);

        // Dates, half-day and comments are filled right away from the JSON; type and covering
        // employee wait for the lists loaded below.
        if (getIntent().getBooleanExtra("leaveEditMode", false)) {
            leaveDetails = new Gson().fromJson(getIntent().getStringExtra("leaveDetails"), Data.class);
            // LocalDate.parse expects yyyy-MM-dd, the same form that getServerDate sends.
            dateStart = LocalDate.parse(leaveDetails.getStartDate());
            dateEnd = LocalDate.parse(leaveDetails.getEndDate());
            showDates();
            cbHalfDay.setChecked(leaveDetails.isHalfDay());
            tilComments.getEditText().setText(leaveDetails.getComments());
        }

        actvLeaveType.setOnItemClickListener((parent, view, position, id) -> {
            selectedLeaveType = (LeaveType) actvLeaveType.getAdapter().getItem(position);
            tilLeaveType.setError(null);
            // Picking a type triggers a recalculation, because the day count depends on the type's
            // policy values.
            calculateLeave();
        });
        // No recalculation here, because the covering employee is not sent to leaveCalculation.
        actvCoveringEmployee.setOnItemClickListener((parent, view, position, id) ->
                selectedCoveringEmployee = (CoveringEmployee) actvCoveringEmployee.getAdapter().getItem(position));
        actvStartDate.setOnClickListener(v -> showDatePicker(true));
        tilStartDate.setEndIconOnClickListener(v -> showDatePicker(true));
        actvEndDate.setOnClickListener(v -> showDatePicker(false));
        tilEndDate.setEndIconOnClickListener(v -> showDatePicker(false));
        cbHalfDay.setOnCheckedChangeListener((buttonView, isChecked) -> calculateLeave());
        btnSaveDraft.setOnClickListener(v -> saveLeave(0));
        btnSubmit.setOnClickListener(v -> saveLeave(1));

        // Loads both lists once. Until it returns, the drop-downs have no adapter, and a failure
        // leaves them empty behind an error dialog.
        enqueue(GearsStdService.getApiService().leaveFormInitialData(), showProgress("Loading..."), body -> {
            actvLeaveType.setAdapter(new ArrayAdapter<>(this, android.R.layout.simple_list_item_1, body.getData().getLeaveTypes()));
            actvCoveringEmployee.setAdapter(new EmpDropDownAdapter(this, body.getData().getEmployees()));
            // In edit mode the leave's type and covering employee are picked from the lists.
            if (leaveDetails != null) {
                for (LeaveType leaveType : body.getData().getLeaveTypes()) {
                    // Matches by id, not by object. The loop does not break, so if two entries
                    // share an id, the last one wins.
                    if (leaveType.getLeaveTypeID() == leaveDetails.getLeaveTypeID()) {
                        selectedLeaveType = leaveType;
                        // Passing false skips filtering, so the drop-down does not pop open while
                        // the field is prefilled.
                        actvLeaveType.setText(leaveType.toString(), false);
                    }
                }
                for (CoveringEmployee employee : body.getData().getEmployees()) {
                    // The null check comes first, so a leave without a covering employee matches
                    // no one.
                    if (leaveDetails.getCoveringEmpID() != null && employee.getEmpID() == leaveDetails.getCoveringEmpID()) {
                        selectedCoveringEmployee = employee;
                        actvCoveringEmployee.setText(employee.toString(), false);
                    }
                }
                // Recalculates here because selectedLeaveType was still unset when the dates were
                // filled in onCreate.
                calculateLeave();
            }
        });
    }

    private void showDates() {
        // Shows each date as dd MMM yyyy, or clears the field while that date is null.
        actvStartDate.setText(dateStart == null ? null : DisplayUtils.getFormattedDateString(dateStart.toString(), "yyyy-MM-dd", "dd MMM yyyy"));
        actvEndDate.setText(dateEnd == null ? null : DisplayUtils.getFormattedDateString(dateEnd.toString(), "yyyy-MM-dd", "dd MMM yyyy"));
    }

    private void showDatePicker(boolean isStart) {
        // The start picker opens on the start date. The end picker opens on the end date, or on
        // the start date if no end is set yet. Either opens on today when neither date exists.
        LocalDate seed = isStart || dateEnd == null ? dateStart : dateEnd;
        seed = seed == null ? LocalDate.now() : seed;
        // The picker's months run from 0 to 11.
        DatePickerDialog picker = DatePickerDialog.newInstance((view, year, monthOfYear, dayOfMonth) -> {
            LocalDate date = LocalDate.of(year, monthOfYear + 1, dayOfMonth);
            if (isStart) {
                dateStart = date;
                // The end moves up to a later start, so the range is never inverted.
                if (dateEnd != null && date.isAfter(dateEnd)) dateEnd = date;
            } else {
                dateEnd = date;
            }
            (isStart ? tilStartDate : tilEndDate).setError(null);
            showDates();
            calculateLeave();
        }, seed.getYear(), seed.getMonthValue() - 1, seed.getDayOfMonth());
        // Keeps the end picker from going before the start date; Calendar months are also 0-based,
        // hence the -1.
        if (!isStart && dateStart != null) {
            Calendar minDate = Calendar.getInstance();
            minDate.set(dateStart.getYear(), dateStart.getMonthValue() - 1, dateStart.getDayOfMonth());
            picker.setMinDate(minDate);
        }
        picker.show(getSupportFragmentManager(), "datePicker");
    }

    private static String getServerDate(LocalDate date) {
        // Sends dates to the server as yyyy-MM-dd.
        return date.format(DateTimeFormatter.ofPattern("yyyy-MM-dd"));
    }

    private static RequestBody part(Object value) {
        // Sends any value as its String.valueOf text in a text/plain part; for example, an id of
        // 12 becomes "12".
        return RequestBody.create(MediaType.parse("text/plain"), String.valueOf(value));
    }

    private MyCustomDialog showProgress(String body) {
        // Returns the shown dialog so the caller can hand it to enqueue, which dismisses it.
        return MyCustomDialog.Builder(this).type(DialogType.TYPE_PROGRESS).title("Please Wait").body(body).show();
    }

    /** The type's policy says how the server counts the days. */
    private void calculateLeave() {
        // Returns without a request until the type and both dates exist, so picker events made
        // earlier send nothing.
        if (selectedLeaveType == null || dateStart == null || dateEnd == null) {
            return;
        }
        // Clears the old count first so a stale number is not shown while the request runs; no
        // progress dialog is used here.
        txtNumberOfDays.setText(null);
        // The third argument is always 0; getIsAllowminus, getIsCalenderDays and the policy id all
        // come from the selected type. A result of 1.5 shows as "1.5 day(s)" and 2.0 as "2
        // day(s)".
        enqueue(GearsStdService.getApiService().leaveCalculation(selectedLeaveType.getLeaveTypeID(),
                cbHalfDay.isChecked() ? 1 : 0, 0, getServerDate(dateStart), getServerDate(dateEnd),
                selectedLeaveType.getIsAllowminus(), selectedLeaveType.getIsCalenderDays(),
                selectedLeaveType.getPolicyMasterID()), null, body ->
                txtNumberOfDays.setText(new DecimalFormat("0.#").format(body.getData().getDays()) + " day(s)"));
    }

    /** confirmed: 0 saves a draft, 1 submits it. No attachments are sent. */
    private void saveLeave(int confirmed) {
        // All three errors are set before returning, so every missing field is marked at once.
        tilLeaveType.setError(selectedLeaveType == null ? "Please select a leave type" : null);
        tilStartDate.setError(dateStart == null ? "Required" : null);
        tilEndDate.setError(dateEnd == null ? "Required" : null);
        if (selectedLeaveType == null || dateStart == null || dateEnd == null) {
            return;
        }
        APIService api = GearsStdService.getApiService();
        RequestBody type = part(selectedLeaveType.getLeaveTypeID());
        // Retrofit leaves out a null part: no covering employee picked.
        RequestBody coveringEmp = selectedCoveringEmployee == null ? null : part(selectedCoveringEmployee.getEmpID());
        RequestBody start = part(getServerDate(dateStart));
        RequestBody end = part(getServerDate(dateEnd));
        // Comments are trimmed, and empty comments still go as an empty part.
        RequestBody comments = part(tilComments.getEditText().getText().toString().trim());
        RequestBody policy = part(selectedLeaveType.getPolicyMasterID());
        RequestBody halfDay = part(cbHalfDay.isChecked() ? 1 : 0);
        // This one zero part fills two slots in both the create and update calls.
        RequestBody zero = part(0);
        MyCustomDialog progress = showProgress("Saving leave application...");
        // On success, both create and update show a toast and finish the activity.
        OnSuccess<Object> onSaved = body -> {
            Toast.makeText(this, confirmed == 1 ? "Leave Application Submitted" : "Leave Application Saved", Toast.LENGTH_SHORT).show();
            finish();
        };
        // leaveDetails decides between create and update; update adds the leave master id as its
        // first part.
        if (leaveDetails == null) {
            enqueue(api.submitEmployeeLeave(type, coveringEmp, start, end, comments, part(confirmed), policy, halfDay,
                    zero, zero, new ArrayList<>(), new ArrayList<>()), progress, onSaved);
        } else {
            enqueue(api.updateEmployeeLeave(part(leaveDetails.getLeaveMasterID()), type, coveringEmp, start, end, comments,
                    part(confirmed), policy, halfDay, zero, zero, new ArrayList<>(), new ArrayList<>()), progress, onSaved);
        }
    }

    /** Hands a successful body on; otherwise shows the server's message or the failure. */
    private <T extends LeaveResponse<?>> void enqueue(Call<T> call, MyCustomDialog progress, OnSuccess<? super T> onSuccess) {
        call.enqueue(new Callback<T>() {
            @Override
            public void onResponse(Call<T> call, Response<T> response) {
                // Dismissing comes first, so the dialog closes on every outcome.
                if (progress != null) progress.dismiss();
                if (response.isSuccessful()) {
                    // A 2xx response can still carry success false along with a message to show.
                    if (response.body().getSuccess()) {
                        onSuccess.onSuccess(response.body());
                    } else {
                        MyCustomDialog.simpleErrorDialog(NewLeaveActivity.this, "Error", response.body().getMessage());
                        Timber.d(response.body().getMessage());
                    }
                } else {
                    // For a non-2xx response, the message comes from the error body through
                    // ErrorUtils.parseError.
                    MyCustomDialog.simpleErrorDialog(NewLeaveActivity.this, "Error", ErrorUtils.parseError(response).getMessage());
                    Timber.d(ErrorUtils.parseError(response).getMessage());
                }
            }

            @Override
            public void onFailure(Call<T> call, Throwable t) {
                if (progress != null) progress.dismiss();
                // Network and conversion failures show the throwable's localized message.
                MyCustomDialog.simpleErrorDialog(NewLeaveActivity.this, "Error", t.getLocalizedMessage());
                Timber.d(t);
            }
        });
    }
}
