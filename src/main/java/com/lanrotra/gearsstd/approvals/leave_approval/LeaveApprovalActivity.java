package com.lanrotra.gearsstd.approvals.leave_approval;

import android.os.Bundle;
import android.widget.Button;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.lanrotra.gearsstd.R;
import com.lanrotra.gearsstd.approvals.ApprovalActivity;
import com.lanrotra.gearsstd.custom.my_custom_dialog.DialogType;
import com.lanrotra.gearsstd.custom.my_custom_dialog.MyCustomDialog;
import com.lanrotra.gearsstd.models.api.approvals.approval_details.leave_approval.Data;
import com.lanrotra.gearsstd.models.api.approvals.approval_details.leave_approval.LeaveApprovalDetailsResponse;
import com.lanrotra.gearsstd.network.GearsStdService;
import com.lanrotra.gearsstd.network.error.ErrorUtils;
import com.lanrotra.gearsstd.utils.DisplayUtils;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

/**
 * A leave request waiting for the user's approval, from the extras "documentAutoID",
 * "documentCode" and "documentID".
 */
public class LeaveApprovalActivity extends ApprovalActivity {

    @BindView(R.id.txtDocumentCode)
    TextView txtDocumentCode;
    @BindView(R.id.txtEmployeeName)
    TextView txtEmployeeName;
    @BindView(R.id.txtLeaveType)
    TextView txtLeaveType;
    @BindView(R.id.txtDates)
    TextView txtDates;
    @BindView(R.id.txtDays)
    TextView txtDays;
    @BindView(R.id.txtComments)
    TextView txtComments;
    @BindView(R.id.btnApprove)
    Button btnApprove;
    @BindView(R.id.btnReject)
    Button btnReject;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_leave_approval);
        ButterKnife.bind(this);

        documentID = getIntent().getStringExtra("documentID");
        txtDocumentCode.setText(getIntent().getStringExtra("documentCode"));

        MyCustomDialog mCDLoading = MyCustomDialog.Builder(this).type(DialogType.TYPE_PROGRESS)
                .title("Please Wait").body("Loading leave...").show();
        GearsStdService.getApiService().getLeaveApprovalDetails(getIntent().getIntExtra("documentAutoID", -1), documentID)
                .enqueue(new Callback<LeaveApprovalDetailsResponse>() {
                    @Override
                    public void onResponse(Call<LeaveApprovalDetailsResponse> call, Response<LeaveApprovalDetailsResponse> response) {
                        mCDLoading.dismiss();
                        if (!response.isSuccessful()) {
                            showError(ErrorUtils.parseError(response).getMessage());
                        } else if (response.body().getSuccess()) {
                            showLeave(response.body().getData());
                        } else {
                            showError(response.body().getMessage());
                        }
                    }

                    @Override
                    public void onFailure(Call<LeaveApprovalDetailsResponse> call, Throwable t) {
                        mCDLoading.dismiss();
                        showError(t.getLocalizedMessage());
                    }
                });
    }

    private void showLeave(Data leave) {
        txtEmployeeName.setText(leave.getEmployeeName());
        txtLeaveType.setText(leave.getLeaveType());
        txtDates.setText(DisplayUtils.getFormattedDateString(leave.getStartDate(), "yyyy-MM-dd", "dd MMM yyyy")
                + " - " + DisplayUtils.getFormattedDateString(leave.getEndDate(), "yyyy-MM-dd", "dd MMM yyyy"));
        txtDays.setText(leave.getDays() + " day(s)");
        txtComments.setText(leave.getComments());

        btnApprove.setOnClickListener(v -> askForDecision(true, leave.getLevel(), leave.getId(), leave.getTable(), leave.getField()));
        btnReject.setOnClickListener(v -> askForDecision(false, leave.getLevel(), leave.getId(), leave.getTable(), leave.getField()));
        btnApprove.setEnabled(true);
        btnReject.setEnabled(true);
    }
}
