package com.lanrotra.gearsstd.approvals.expense_claim_approval;

import android.os.Bundle;
import android.view.View;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.TextView;
import android.widget.Toast;

import androidx.appcompat.app.AppCompatActivity;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.lanrotra.gearsstd.R;
import com.lanrotra.gearsstd.custom.my_custom_dialog.DialogType;
import com.lanrotra.gearsstd.custom.my_custom_dialog.MyCustomDialog;
import com.lanrotra.gearsstd.custom.my_custom_input_dialog.MyCustomInputDialogFragment;
import com.lanrotra.gearsstd.models.api.approvals.approval_details.expense_claim_approval.Data;
import com.lanrotra.gearsstd.models.api.approvals.approval_details.expense_claim_approval.ExpenseClaimApprovalDetailsResponse;
import com.lanrotra.gearsstd.models.api.approvals.approval_details.expense_claim_approval.Line;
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
 * Shows an expense claim waiting for the user's approval, with its lines and total, and sends the
 * approval or rejection with a comment. Started with the extras "documentAutoID", "documentCode"
 * and "documentID"; closes once the decision is saved.
 */
public class ExpenseClaimApprovalActivity extends AppCompatActivity {

    private static final String TAG_INPUT_DIALOG = "approvalCommentDialog";

    @BindView(R.id.progressBar)
    MaterialProgressBar materialProgressBar;
    @BindView(R.id.txtDocumentCode)
    TextView txtDocumentCode;
    @BindView(R.id.llClaimDetails)
    LinearLayout llClaimDetails;
    @BindView(R.id.txtEmployeeName)
    TextView txtEmployeeName;
    @BindView(R.id.txtClaimDate)
    TextView txtClaimDate;
    @BindView(R.id.txtDescription)
    TextView txtDescription;
    @BindView(R.id.rvClaimLines)
    RecyclerView rvClaimLines;
    @BindView(R.id.txtClaimTotal)
    TextView txtClaimTotal;
    @BindView(R.id.btnApprove)
    Button btnApprove;
    @BindView(R.id.btnReject)
    Button btnReject;

    private String documentID;
    // Set once the details load; the buttons are hidden until then.
    private Data claimDetails;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_expense_claim_approval);
        ButterKnife.bind(this);

        documentID = getIntent().getStringExtra("documentID");
        txtDocumentCode.setText(getIntent().getStringExtra("documentCode"));
        llClaimDetails.setVisibility(View.GONE);
        rvClaimLines.setLayoutManager(new LinearLayoutManager(this, RecyclerView.VERTICAL, false));
        btnApprove.setOnClickListener(v -> showCommentInput(true));
        btnReject.setOnClickListener(v -> showCommentInput(false));

        fetchClaimApprovalDetails(getIntent().getIntExtra("documentAutoID", -1));
    }

    private void fetchClaimApprovalDetails(int documentAutoID) {
        MyViewAnimator.FadeIn(materialProgressBar);
        GearsStdService.getApiService().getExpenseClaimApprovalDetails(documentAutoID, documentID).enqueue(new Callback<ExpenseClaimApprovalDetailsResponse>() {
            @Override
            public void onResponse(Call<ExpenseClaimApprovalDetailsResponse> call, Response<ExpenseClaimApprovalDetailsResponse> response) {
                MyViewAnimator.FadeOut(materialProgressBar);
                if (response.isSuccessful()) {
                    if (response.body().getSuccess()) {
                        claimDetails = response.body().getData();
                        showClaimDetails();
                    } else {
                        MyCustomDialog.simpleErrorDialog(ExpenseClaimApprovalActivity.this, "Error", response.body().getMessage());
                        Timber.d(response.body().getMessage());
                    }
                } else {
                    MyCustomDialog.simpleErrorDialog(ExpenseClaimApprovalActivity.this, "Error", ErrorUtils.parseError(response).getMessage());
                    Timber.d(ErrorUtils.parseError(response).getMessage());
                }
            }

            @Override
            public void onFailure(Call<ExpenseClaimApprovalDetailsResponse> call, Throwable t) {
                MyViewAnimator.FadeOut(materialProgressBar);
                MyCustomDialog.simpleErrorDialog(ExpenseClaimApprovalActivity.this, "Error", t.getLocalizedMessage());
                Timber.d(t);
            }
        });
    }

    private void showClaimDetails() {
        txtEmployeeName.setText(claimDetails.getEmployeeName());
        txtClaimDate.setText(DisplayUtils.getFormattedDateString(claimDetails.getDate(), "yyyy-MM-dd", "dd MMM yyyy"));
        txtDescription.setText(claimDetails.getDescription());
        rvClaimLines.setAdapter(new ExpenseClaimApprovalLinesAdapter(claimDetails.getLines()));

        double total = 0;
        for (Line line : claimDetails.getLines()) {
            total += line.getAmount();
        }
        txtClaimTotal.setText(DisplayUtils.getFormattedPriceString(total, 2));
        MyViewAnimator.FadeIn(llClaimDetails);
    }

    /**
     * A rejection needs a reason, so only the approval comment is optional.
     */
    private void showCommentInput(boolean isApproval) {
        MyCustomInputDialogFragment fragment = MyCustomInputDialogFragment.newInstance(
                isApproval ? "Approve Expense Claim" : "Reject Expense Claim", "Comment", "", isApproval);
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
                .body(isApproval ? "Approving expense claim..." : "Rejecting expense claim...")
                .build();
        mCDLoading.show();

        GearsStdService.getApiService().updateApproval(documentID, claimDetails.getLevel(), isApproval ? 1 : 2, comment,
                claimDetails.getId(), claimDetails.getTable(), claimDetails.getField()).enqueue(new Callback<UpdateApprovalResponse>() {
            @Override
            public void onResponse(Call<UpdateApprovalResponse> call, Response<UpdateApprovalResponse> response) {
                mCDLoading.dismiss();
                if (response.isSuccessful()) {
                    if (response.body().getSuccess()) {
                        Toast.makeText(ExpenseClaimApprovalActivity.this, isApproval ? "Expense Claim Approved" : "Expense Claim Rejected", Toast.LENGTH_SHORT).show();
                        finish();
                    } else {
                        MyCustomDialog.simpleErrorDialog(ExpenseClaimApprovalActivity.this, "Error", response.body().getMessage());
                        Timber.d(response.body().getMessage());
                    }
                } else {
                    MyCustomDialog.simpleErrorDialog(ExpenseClaimApprovalActivity.this, "Error", ErrorUtils.parseError(response).getMessage());
                    Timber.d(ErrorUtils.parseError(response).getMessage());
                }
            }

            @Override
            public void onFailure(Call<UpdateApprovalResponse> call, Throwable t) {
                mCDLoading.dismiss();
                MyCustomDialog.simpleErrorDialog(ExpenseClaimApprovalActivity.this, "Error", t.getLocalizedMessage());
                Timber.d(t);
            }
        });
    }
}
