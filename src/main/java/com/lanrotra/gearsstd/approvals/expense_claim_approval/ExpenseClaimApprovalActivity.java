package com.lanrotra.gearsstd.approvals.expense_claim_approval;

import android.os.Bundle;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.lanrotra.gearsstd.R;
import com.lanrotra.gearsstd.approvals.ApprovalActivity;
import com.lanrotra.gearsstd.custom.my_custom_dialog.DialogType;
import com.lanrotra.gearsstd.custom.my_custom_dialog.MyCustomDialog;
import com.lanrotra.gearsstd.models.api.approvals.approval_details.expense_claim_approval.Data;
import com.lanrotra.gearsstd.models.api.approvals.approval_details.expense_claim_approval.ExpenseClaimApprovalDetailsResponse;
import com.lanrotra.gearsstd.models.api.approvals.approval_details.expense_claim_approval.Line;
import com.lanrotra.gearsstd.network.GearsStdService;
import com.lanrotra.gearsstd.network.error.ErrorUtils;
import com.lanrotra.gearsstd.utils.DisplayUtils;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

/**
 * An expense claim waiting for the user's approval, with its lines and total, from the extras
 * "documentAutoID", "documentCode" and "documentID".
 */
public class ExpenseClaimApprovalActivity extends ApprovalActivity {

    @BindView(R.id.txtDocumentCode)
    TextView txtDocumentCode;
    @BindView(R.id.txtEmployeeName)
    TextView txtEmployeeName;
    @BindView(R.id.txtClaimDate)
    TextView txtClaimDate;
    @BindView(R.id.txtDescription)
    TextView txtDescription;
    @BindView(R.id.llClaimLines)
    LinearLayout llClaimLines;
    @BindView(R.id.txtClaimTotal)
    TextView txtClaimTotal;
    @BindView(R.id.btnApprove)
    Button btnApprove;
    @BindView(R.id.btnReject)
    Button btnReject;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_expense_claim_approval);
        ButterKnife.bind(this);

        documentID = getIntent().getStringExtra("documentID");
        txtDocumentCode.setText(getIntent().getStringExtra("documentCode"));

        MyCustomDialog mCDLoading = MyCustomDialog.Builder(this).type(DialogType.TYPE_PROGRESS)
                .title("Please Wait").body("Loading expense claim...").show();
        GearsStdService.getApiService().getExpenseClaimApprovalDetails(getIntent().getIntExtra("documentAutoID", -1), documentID)
                .enqueue(new Callback<ExpenseClaimApprovalDetailsResponse>() {
                    @Override
                    public void onResponse(Call<ExpenseClaimApprovalDetailsResponse> call, Response<ExpenseClaimApprovalDetailsResponse> response) {
                        mCDLoading.dismiss();
                        if (!response.isSuccessful()) {
                            showError(ErrorUtils.parseError(response).getMessage());
                        } else if (response.body().getSuccess()) {
                            showClaim(response.body().getData());
                        } else {
                            showError(response.body().getMessage());
                        }
                    }

                    @Override
                    public void onFailure(Call<ExpenseClaimApprovalDetailsResponse> call, Throwable t) {
                        mCDLoading.dismiss();
                        showError(t.getLocalizedMessage());
                    }
                });
    }

    private void showClaim(Data claim) {
        txtEmployeeName.setText(claim.getEmployeeName());
        txtClaimDate.setText(DisplayUtils.getFormattedDateString(claim.getDate(), "yyyy-MM-dd", "dd MMM yyyy"));
        txtDescription.setText(claim.getDescription());

        double total = 0;
        for (Line line : claim.getLines()) {
            TextView txtLine = new TextView(this);
            txtLine.setText(line.getDescription() + ": " + DisplayUtils.getFormattedPriceString(line.getAmount(), 2));
            llClaimLines.addView(txtLine);
            total += line.getAmount();
        }
        txtClaimTotal.setText("Total: " + DisplayUtils.getFormattedPriceString(total, 2));

        btnApprove.setOnClickListener(v -> askForDecision(true, claim.getLevel(), claim.getId(), claim.getTable(), claim.getField()));
        btnReject.setOnClickListener(v -> askForDecision(false, claim.getLevel(), claim.getId(), claim.getTable(), claim.getField()));
        btnApprove.setEnabled(true);
        btnReject.setEnabled(true);
    }
}
