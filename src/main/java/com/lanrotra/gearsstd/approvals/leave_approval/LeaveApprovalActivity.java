package com.lanrotra.gearsstd.approvals.leave_approval;

import android.os.Bundle;
import android.view.View;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.TextView;
import android.widget.Toast;

import androidx.appcompat.app.AppCompatActivity;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.lanrotra.gearsstd.R;
import com.lanrotra.gearsstd.custom.my_custom_dialog.DialogType;
import com.lanrotra.gearsstd.custom.my_custom_dialog.MyCustomDialog;
import com.lanrotra.gearsstd.custom.my_custom_input_dialog.MyCustomInputDialogFragment;
import com.lanrotra.gearsstd.models.api.approvals.approval_details.leave_approval.Data;
import com.lanrotra.gearsstd.models.api.approvals.approval_details.leave_approval.LeaveApprovalDetailsResponse;
import com.lanrotra.gearsstd.models.api.approvals.update_approval.UpdateApprovalResponse;
import com.lanrotra.gearsstd.network.GearsStdService;
import com.lanrotra.gearsstd.network.error.ErrorUtils;
import com.lanrotra.gearsstd.utils.DisplayUtils;
import com.lanrotra.gearsstd.utils.MyViewAnimator;

import me.zhanghai.android.materialprogressbar.MaterialProgressBar;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

import timber.log.Timber;

/**
 * Shows a leave request waiting for the user's approval and sends the approval or rejection with
 * a comment. Started with the extras "documentAutoID", "documentCode" and "documentID"; closes once
 * the decision is saved.
 */
public class LeaveApprovalActivity extends AppCompatActivity {

    private static final String TAG_INPUT_DIALOG = "approvalCommentDialog";

    @BindView(R.id.progressBar)
    MaterialProgressBar materialProgressBar;
    @BindView(R.id.txtDocumentCode)
    TextView txtDocumentCode;
    @BindView(R.id.llLeaveDetails)
    LinearLayout llLeaveDetails;
    @BindView(R.id.txtEmployeeName)
    TextView txtEmployeeName;
    @BindView(R.id.txtLeaveType)
    TextView txtLeaveType;
    @BindView(R.id.txtStartDate)
    TextView txtStartDate;
    @BindView(R.id.txtEndDate)
    TextView txtEndDate;
    @BindView(R.id.txtDays)
    TextView txtDays;
    @BindView(R.id.txtComments)
    TextView txtComments;
    @BindView(R.id.btnApprove)
    Button btnApprove;
    @BindView(R.id.btnReject)
    Button btnReject;

    private String documentID;
    // Set once the details load; the buttons are hidden until then.
    private Data leaveDetails;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_leave_approval);
        ButterKnife.bind(this);

        documentID = getIntent().getStringExtra("documentID");
        txtDocumentCode.setText(getIntent().getStringExtra("documentCode"));
        llLeaveDetails.setVisibility(View.GONE);
        btnApprove.setOnClickListener(v -> showCommentInput(true));
        btnReject.setOnClickListener(v -> showCommentInput(false));

        fetchLeaveApprovalDetails(getIntent().getIntExtra("documentAutoID", -1));
    }

    private void fetchLeaveApprovalDetails(int documentAutoID) {
        MyViewAnimator.FadeIn(materialProgressBar);
        GearsStdService.getApiService().getLeaveApprovalDetails(documentAutoID, documentID).enqueue(new Callback<LeaveApprovalDetailsResponse>() {
            @Override
            public void onResponse(Call<LeaveApprovalDetailsResponse> call, Response<LeaveApprovalDetailsResponse> response) {
                MyViewAnimator.FadeOut(materialProgressBar);
                if (response.isSuccessful()) {
                    if (response.body().getSuccess()) {
                        leaveDetails = response.body().getData();
                        showLeaveDetails();
                    } else {
                        MyCustomDialog.simpleErrorDialog(LeaveApprovalActivity.this, "Error", response.body().getMessage());
                        Timber.d(response.body().getMessage());
                    }
                } else {
                    MyCustomDialog.simpleErrorDialog(LeaveApprovalActivity.this, "Error", ErrorUtils.parseError(response).getMessage());
                    Timber.d(ErrorUtils.parseError(response).getMessage());
                }
            }

            @Override
            public void onFailure(Call<LeaveApprovalDetailsResponse> call, Throwable t) {
                MyViewAnimator.FadeOut(materialProgressBar);
                MyCustomDialog.simpleErrorDialog(LeaveApprovalActivity.this, "Error", t.getLocalizedMessage());
                Timber.d(t);
            }
        });
    }

    private void showLeaveDetails() {
        txtEmployeeName.setText(leaveDetails.getEmployeeName());
        txtLeaveType.setText(leaveDetails.getLeaveType());
        txtStartDate.setText(DisplayUtils.getFormattedDateString(leaveDetails.getStartDate(), "yyyy-MM-dd", "dd MMM yyyy"));
        txtEndDate.setText(DisplayUtils.getFormattedDateString(leaveDetails.getEndDate(), "yyyy-MM-dd", "dd MMM yyyy"));
        txtDays.setText(leaveDetails.getDays());
        txtComments.setText(leaveDetails.getComments());
        MyViewAnimator.FadeIn(llLeaveDetails);
    }

    /**
     * A rejection needs a reason, so only the approval comment is optional.
     */
    private void showCommentInput(boolean isApproval) {
        MyCustomInputDialogFragment fragment = MyCustomInputDialogFragment.newInstance(
                isApproval ? "Approve Leave" : "Reject Leave", "Comment", "", isApproval);
        fragment.setOnInputSubmitListener(comment -> updateApproval(isApproval, comment));
        fragment.show(getSupportFragmentManager(), TAG_INPUT_DIALOG);
    }

    /**
     * Sends status 1 to approve or 2 to reject, with the level, table and field the details gave.
     */
    private void updateApproval(boolean isApproval, String comment) {
        MyCustomDialog mCDLoading = MyCustomDialog.Builder(this)
                .type(DialogType.TYPE_PROGRESS)
                .title("Please Wait")
                .body(isApproval ? "Approving leave..." : "Rejecting leave...")
                .build();
        mCDLoading.show();

        GearsStdService.getApiService().updateApproval(documentID, leaveDetails.getLevel(), isApproval ? 1 : 2, comment,
                leaveDetails.getId(), leaveDetails.getTable(), leaveDetails.getField()).enqueue(new Callback<UpdateApprovalResponse>() {
            @Override
            public void onResponse(Call<UpdateApprovalResponse> call, Response<UpdateApprovalResponse> response) {
                mCDLoading.dismiss();
                if (response.isSuccessful()) {
                    if (response.body().getSuccess()) {
                        Toast.makeText(LeaveApprovalActivity.this, isApproval ? "Leave Approved" : "Leave Rejected", Toast.LENGTH_SHORT).show();
                        finish();
                    } else {
                        MyCustomDialog.simpleErrorDialog(LeaveApprovalActivity.this, "Error", response.body().getMessage());
                        Timber.d(response.body().getMessage());
                    }
                } else {
                    MyCustomDialog.simpleErrorDialog(LeaveApprovalActivity.this, "Error", ErrorUtils.parseError(response).getMessage());
                    Timber.d(ErrorUtils.parseError(response).getMessage());
                }
            }

            @Override
            public void onFailure(Call<UpdateApprovalResponse> call, Throwable t) {
                mCDLoading.dismiss();
                MyCustomDialog.simpleErrorDialog(LeaveApprovalActivity.this, "Error", t.getLocalizedMessage());
                Timber.d(t);
            }
        });
    }
}
