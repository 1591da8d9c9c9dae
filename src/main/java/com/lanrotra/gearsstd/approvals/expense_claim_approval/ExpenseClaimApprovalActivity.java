/*
 * Loads the expense claim for the document named in the intent and turns it into a text block.
 * That text goes to the base screen together with the level, id, table and field the decision must
 * send back. The request starts right after super.onCreate, which has already set documentID and
 * bound the views.
 */
package com.lanrotra.gearsstd.approvals.expense_claim_approval;

import android.os.Bundle;

import com.lanrotra.gearsstd.approvals.ApprovalActivity;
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
 * An expense claim waiting for the user's approval: employee, date, description, lines and total.
 */
public class ExpenseClaimApprovalActivity extends ApprovalActivity {

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        // Must run first, because it binds the views and sets documentID, and both are used below.
        super.onCreate(savedInstanceState);
        MyCustomDialog mCDLoading = showProgress("Loading expense claim...");
        // A missing "documentAutoID" extra is sent as -1.
        GearsStdService.getApiService().getExpenseClaimApprovalDetails(getIntent().getIntExtra("documentAutoID", -1), documentID)
                .enqueue(new Callback<ExpenseClaimApprovalDetailsResponse>() {
                    @Override
                    public void onResponse(Call<ExpenseClaimApprovalDetailsResponse> call, Response<ExpenseClaimApprovalDetailsResponse> response) {
                        mCDLoading.dismiss();
                        // On a non-2xx reply or success false, showDetails never runs, so the
                        // approve and reject buttons get no listeners.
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
        // The header holds the employee, the formatted date and the description, each on its own
        // line, followed by a blank line before the first expense line.
        StringBuilder details = new StringBuilder(claim.getEmployeeName() + "\n"
                + DisplayUtils.getFormattedDateString(claim.getDate(), "yyyy-MM-dd", "dd MMM yyyy") + "\n" + claim.getDescription() + "\n");
        double total = 0;
        for (Line line : claim.getLines()) {
            // Each line shows its amount with that line's own currency code and decimal places.
            details.append("\n").append(line.getDescription()).append(": ").append(DisplayUtils.getFormattedPriceString(line.getAmount(),
                    line.getCurrency().getCurrencyCode(), line.getCurrency().getDecimalPlaces()));
            // The total adds the raw line amounts; for example, lines of 20.5 and 4.5 give 25.0,
            // which is then formatted with the claim's currency.
            total += line.getAmount();
        }
        details.append("\n\nTotal: ").append(DisplayUtils.getFormattedPriceString(total,
                claim.getCurrency().getCurrencyCode(), claim.getCurrency().getDecimalPlaces()));
        // The claim's own id is sent back as the master ID of the decision.
        showDetails(details.toString(), claim.getLevel(), claim.getId(), claim.getTable(), claim.getField());
    }
}
