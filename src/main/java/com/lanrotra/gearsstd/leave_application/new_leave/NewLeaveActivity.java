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
import com.lanrotra.gearsstd.models.api.leave_application.leave_calculation.LeaveCalculationResponse;
import com.lanrotra.gearsstd.models.api.leave_application.leave_form_initial_data.CoveringEmployee;
import com.lanrotra.gearsstd.models.api.leave_application.leave_form_initial_data.LeaveFormInitialDataResponse;
import com.lanrotra.gearsstd.models.api.leave_application.leave_form_initial_data.LeaveType;
import com.lanrotra.gearsstd.models.api.leave_application.leave_history_details.Data;
import com.lanrotra.gearsstd.models.api.leave_application.submit_leave_application.SubmitLeaveApplicationResponse;
import com.lanrotra.gearsstd.models.api.leave_application.update_leave_application.UpdateLeaveApplicationResponse;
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
 * The leave form: type, covering employee, start and end dates, half day and comments. Once the
 * type and both dates are set, the server's count of leave days is shown. The leave is saved as a
 * draft or submitted for approval. With the extra "leaveEditMode" the form starts from the details
 * JSON in "leaveDetails" and saves that leave.
 */
public class NewLeaveActivity extends AppCompatActivity {

    private static final String TAG_DATE_PICKER_DIALOG = "datePicker";

    @BindView(R.id.tilLeaveType)
    TextInputLayout tilLeaveType;
    @BindView(R.id.actvLeaveType)
    AutoCompleteTextView actvLeaveType;
    @BindView(R.id.actvCoveringEmployee)
    AutoCompleteTextView actvCoveringEmployee;
    @BindView(R.id.tilStartDate)
    TextInputLayout tilStartDate;
    @BindView(R.id.actvStartDate)
    AutoCompleteTextView actvStartDate;
    @BindView(R.id.tilEndDate)
    TextInputLayout tilEndDate;
    @BindView(R.id.actvEndDate)
    AutoCompleteTextView actvEndDate;
    @BindView(R.id.cbHalfDay)
    CheckBox cbHalfDay;
    @BindView(R.id.txtNumberOfDays)
    TextView txtNumberOfDays;
    @BindView(R.id.tilComments)
    TextInputLayout tilComments;
    @BindView(R.id.btnSaveDraft)
    Button btnSaveDraft;
    @BindView(R.id.btnSubmit)
    Button btnSubmit;

    // The leave being edited; null for a new leave
    private Data leaveDetails;
    private LeaveType selectedLeaveType;
    private CoveringEmployee selectedCoveringEmployee;
    private LocalDate dateStart;
    private LocalDate dateEnd;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_new_leave);
        ButterKnife.bind(this);

        if (getIntent().getBooleanExtra("leaveEditMode", false)) {
            leaveDetails = new Gson().fromJson(getIntent().getStringExtra("leaveDetails"), Data.class);
            dateStart = LocalDate.parse(leaveDetails.getStartDate());
            dateEnd = LocalDate.parse(leaveDetails.getEndDate());
            actvStartDate.setText(getDisplayDate(dateStart));
            actvEndDate.setText(getDisplayDate(dateEnd));
            cbHalfDay.setChecked(leaveDetails.isHalfDay());
            tilComments.getEditText().setText(leaveDetails.getComments());
        }

        actvLeaveType.setOnItemClickListener((parent, view, position, id) -> {
            selectedLeaveType = (LeaveType) parent.getItemAtPosition(position);
            tilLeaveType.setError(null);
            calculateLeave();
        });
        actvCoveringEmployee.setOnItemClickListener((parent, view, position, id) ->
                selectedCoveringEmployee = (CoveringEmployee) parent.getItemAtPosition(position));
        actvStartDate.setOnClickListener(v -> showStartDatePicker());
        tilStartDate.setEndIconOnClickListener(v -> showStartDatePicker());
        actvEndDate.setOnClickListener(v -> showEndDatePicker());
        tilEndDate.setEndIconOnClickListener(v -> showEndDatePicker());
        cbHalfDay.setOnCheckedChangeListener((buttonView, isChecked) -> calculateLeave());
        btnSaveDraft.setOnClickListener(v -> saveLeave(0));
        btnSubmit.setOnClickListener(v -> saveLeave(1));

        fetchLeaveFormInitialData();
    }

    private String getDisplayDate(LocalDate date) {
        return DisplayUtils.getFormattedDateString(date.toString(), "yyyy-MM-dd", "dd MMM yyyy");
    }

    private static String getServerDate(LocalDate date) {
        return date.format(DateTimeFormatter.ofPattern("yyyy-MM-dd"));
    }

    private static RequestBody part(String value) {
        return RequestBody.create(MediaType.parse("text/plain"), value);
    }

    private void showStartDatePicker() {
        LocalDate seed = dateStart != null ? dateStart : LocalDate.now();
        // The picker's month is 0-based.
        DatePickerDialog.newInstance((view, year, monthOfYear, dayOfMonth) -> {
            dateStart = LocalDate.of(year, monthOfYear + 1, dayOfMonth);
            actvStartDate.setText(getDisplayDate(dateStart));
            tilStartDate.setError(null);
            // The end moves up to the start, so the range is never inverted.
            if (dateEnd != null && dateStart.isAfter(dateEnd)) {
                dateEnd = dateStart;
                actvEndDate.setText(getDisplayDate(dateEnd));
            }
            calculateLeave();
        }, seed.getYear(), seed.getMonthValue() - 1, seed.getDayOfMonth())
                .show(getSupportFragmentManager(), TAG_DATE_PICKER_DIALOG);
    }

    private void showEndDatePicker() {
        LocalDate seed = dateEnd != null ? dateEnd : dateStart != null ? dateStart : LocalDate.now();
        DatePickerDialog endDatePickerDialog = DatePickerDialog.newInstance((view, year, monthOfYear, dayOfMonth) -> {
            dateEnd = LocalDate.of(year, monthOfYear + 1, dayOfMonth);
            actvEndDate.setText(getDisplayDate(dateEnd));
            tilEndDate.setError(null);
            calculateLeave();
        }, seed.getYear(), seed.getMonthValue() - 1, seed.getDayOfMonth());
        // The end cannot go earlier than the start.
        if (dateStart != null) {
            Calendar minDate = Calendar.getInstance();
            minDate.set(dateStart.getYear(), dateStart.getMonthValue() - 1, dateStart.getDayOfMonth());
            endDatePickerDialog.setMinDate(minDate);
        }
        endDatePickerDialog.show(getSupportFragmentManager(), TAG_DATE_PICKER_DIALOG);
    }

    private MyCustomDialog showProgress(String body) {
        return MyCustomDialog.Builder(this)
                .type(DialogType.TYPE_PROGRESS)
                .title("Please Wait")
                .body(body)
                .show();
    }

    private void fetchLeaveFormInitialData() {
        MyCustomDialog mCDLoading = showProgress("Loading...");
        GearsStdService.getApiService().leaveFormInitialData().enqueue(new Callback<LeaveFormInitialDataResponse>() {
            @Override
            public void onResponse(Call<LeaveFormInitialDataResponse> call, Response<LeaveFormInitialDataResponse> response) {
                mCDLoading.dismiss();
                if (response.isSuccessful()) {
                    if (response.body().getSuccess()) {
                        actvLeaveType.setAdapter(new ArrayAdapter<>(NewLeaveActivity.this,
                                android.R.layout.simple_list_item_1, response.body().getData().getLeaveTypes()));
                        actvCoveringEmployee.setAdapter(new EmpDropDownAdapter(NewLeaveActivity.this,
                                response.body().getData().getEmployees()));
                        // In edit mode the type and covering employee of the leave are picked
                        // from the lists.
                        if (leaveDetails != null) {
                            for (LeaveType leaveType : response.body().getData().getLeaveTypes()) {
                                if (leaveType.getLeaveTypeID() == leaveDetails.getLeaveTypeID()) {
                                    selectedLeaveType = leaveType;
                                    actvLeaveType.setText(leaveType.toString(), false);
                                }
                            }
                            for (CoveringEmployee employee : response.body().getData().getEmployees()) {
                                if (leaveDetails.getCoveringEmpID() != null && employee.getEmpID() == leaveDetails.getCoveringEmpID()) {
                                    selectedCoveringEmployee = employee;
                                    actvCoveringEmployee.setText(employee.toString(), false);
                                }
                            }
                            calculateLeave();
                        }
                    } else {
                        MyCustomDialog.simpleErrorDialog(NewLeaveActivity.this, "Error", response.body().getMessage());
                        Timber.d(response.body().getMessage());
                    }
                } else {
                    MyCustomDialog.simpleErrorDialog(NewLeaveActivity.this, "Error", ErrorUtils.parseError(response).getMessage());
                    Timber.d(ErrorUtils.parseError(response).getMessage());
                }
            }

            @Override
            public void onFailure(Call<LeaveFormInitialDataResponse> call, Throwable t) {
                mCDLoading.dismiss();
                MyCustomDialog.simpleErrorDialog(NewLeaveActivity.this, "Error", t.getLocalizedMessage());
                Timber.d(t);
            }
        });
    }

    /**
     * Asks the server for the number of leave days once the type and both dates are set; the
     * type's policy decides how days are counted.
     */
    private void calculateLeave() {
        if (selectedLeaveType == null || dateStart == null || dateEnd == null) {
            return;
        }
        txtNumberOfDays.setText("Calculating...");
        GearsStdService.getApiService()
                .leaveCalculation(
                        selectedLeaveType.getLeaveTypeID(),
                        cbHalfDay.isChecked() ? 1 : 0,
                        0,
                        getServerDate(dateStart),
                        getServerDate(dateEnd),
                        selectedLeaveType.getIsAllowminus(),
                        selectedLeaveType.getIsCalenderDays(),
                        selectedLeaveType.getPolicyMasterID())
                .enqueue(new Callback<LeaveCalculationResponse>() {
                    @Override
                    public void onResponse(Call<LeaveCalculationResponse> call, Response<LeaveCalculationResponse> response) {
                        txtNumberOfDays.setText(null);
                        if (response.isSuccessful()) {
                            if (response.body().getSuccess()) {
                                txtNumberOfDays.setText(new DecimalFormat("0.#").format(response.body().getData().getDays()) + " day(s)");
                            } else {
                                MyCustomDialog.simpleErrorDialog(NewLeaveActivity.this, "Error", response.body().getMessage());
                                Timber.d(response.body().getMessage());
                            }
                        } else {
                            MyCustomDialog.simpleErrorDialog(NewLeaveActivity.this, "Error", ErrorUtils.parseError(response).getMessage());
                            Timber.d(ErrorUtils.parseError(response).getMessage());
                        }
                    }

                    @Override
                    public void onFailure(Call<LeaveCalculationResponse> call, Throwable t) {
                        txtNumberOfDays.setText(null);
                        MyCustomDialog.simpleErrorDialog(NewLeaveActivity.this, "Error", t.getLocalizedMessage());
                        Timber.d(t);
                    }
                });
    }

    /**
     * confirmed is 0 to save a draft and 1 to submit for approval. The type and both dates are
     * required; the server checks the rest. No attachments are sent.
     */
    private void saveLeave(int confirmed) {
        tilLeaveType.setError(selectedLeaveType == null ? "Please select a leave type" : null);
        tilStartDate.setError(dateStart == null ? "Required" : null);
        tilEndDate.setError(dateEnd == null ? "Required" : null);
        if (selectedLeaveType == null || dateStart == null || dateEnd == null) {
            return;
        }
        RequestBody leaveTypeID = part(String.valueOf(selectedLeaveType.getLeaveTypeID()));
        // Retrofit leaves out a null part, so no covering employee is sent when none is picked.
        RequestBody coveringEmp = selectedCoveringEmployee == null ? null : part(String.valueOf(selectedCoveringEmployee.getEmpID()));
        RequestBody startDate = part(getServerDate(dateStart));
        RequestBody endDate = part(getServerDate(dateEnd));
        RequestBody comments = part(tilComments.getEditText().getText().toString().trim());
        RequestBody confirmedPart = part(String.valueOf(confirmed));
        RequestBody policyID = part(String.valueOf(selectedLeaveType.getPolicyMasterID()));
        RequestBody halfDay = part(cbHalfDay.isChecked() ? "1" : "0");
        String successMessage = confirmed == 1 ? "Leave Application Submitted" : "Leave Application Saved as Draft";
        MyCustomDialog mCDLoading = showProgress("Saving leave application...");

        if (leaveDetails == null) {
            GearsStdService.getApiService()
                    .submitEmployeeLeave(leaveTypeID, coveringEmp, startDate, endDate, comments, confirmedPart,
                            policyID, halfDay, part("0"), part("0"), new ArrayList<>(), new ArrayList<>())
                    .enqueue(new Callback<SubmitLeaveApplicationResponse>() {
                        @Override
                        public void onResponse(Call<SubmitLeaveApplicationResponse> call, Response<SubmitLeaveApplicationResponse> response) {
                            mCDLoading.dismiss();
                            if (response.isSuccessful()) {
                                if (response.body().getSuccess()) {
                                    Toast.makeText(NewLeaveActivity.this, successMessage, Toast.LENGTH_SHORT).show();
                                    finish();
                                } else {
                                    MyCustomDialog.simpleErrorDialog(NewLeaveActivity.this, "Error", response.body().getMessage());
                                    Timber.d(response.body().getMessage());
                                }
                            } else {
                                MyCustomDialog.simpleErrorDialog(NewLeaveActivity.this, "Error", ErrorUtils.parseError(response).getMessage());
                                Timber.d(ErrorUtils.parseError(response).getMessage());
                            }
                        }

                        @Override
                        public void onFailure(Call<SubmitLeaveApplicationResponse> call, Throwable t) {
                            mCDLoading.dismiss();
                            MyCustomDialog.simpleErrorDialog(NewLeaveActivity.this, "Error", t.getLocalizedMessage());
                            Timber.d(t);
                        }
                    });
        } else {
            GearsStdService.getApiService()
                    .updateEmployeeLeave(part(String.valueOf(leaveDetails.getLeaveMasterID())), leaveTypeID, coveringEmp,
                            startDate, endDate, comments, confirmedPart, policyID, halfDay, part("0"), part("0"),
                            new ArrayList<>(), new ArrayList<>())
                    .enqueue(new Callback<UpdateLeaveApplicationResponse>() {
                        @Override
                        public void onResponse(Call<UpdateLeaveApplicationResponse> call, Response<UpdateLeaveApplicationResponse> response) {
                            mCDLoading.dismiss();
                            if (response.isSuccessful()) {
                                if (response.body().getSuccess()) {
                                    Toast.makeText(NewLeaveActivity.this, successMessage, Toast.LENGTH_SHORT).show();
                                    finish();
                                } else {
                                    MyCustomDialog.simpleErrorDialog(NewLeaveActivity.this, "Error", response.body().getMessage());
                                    Timber.d(response.body().getMessage());
                                }
                            } else {
                                MyCustomDialog.simpleErrorDialog(NewLeaveActivity.this, "Error", ErrorUtils.parseError(response).getMessage());
                                Timber.d(ErrorUtils.parseError(response).getMessage());
                            }
                        }

                        @Override
                        public void onFailure(Call<UpdateLeaveApplicationResponse> call, Throwable t) {
                            mCDLoading.dismiss();
                            MyCustomDialog.simpleErrorDialog(NewLeaveActivity.this, "Error", t.getLocalizedMessage());
                            Timber.d(t);
                        }
                    });
        }
    }
}
