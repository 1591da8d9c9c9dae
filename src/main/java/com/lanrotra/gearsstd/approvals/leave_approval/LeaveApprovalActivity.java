/*
 * Loads the leave request for the document named in the intent and passes a text summary to the
 * base screen. The level, id, table and field the decision needs go with it. The request starts
 * right after super.onCreate has bound the views and set documentID.
 */
package com.lanrotra.gearsstd.approvals.leave_approval;

import android.os.Bundle;

import com.lanrotra.gearsstd.approvals.ApprovalActivity;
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
 * A leave request waiting for the user's approval: employee, type, dates, days and comments.
 */
public class LeaveApprovalActivity extends ApprovalActivity {

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        // Must come first, so that documentID and the views exist before the request and its
        // callback use them.
        super.onCreate(savedInstanceState);
        MyCustomDialog mCDLoading = showProgress("Loading leave...");
        // A missing "documentAutoID" extra is sent as -1.
        GearsStdService.getApiService().getLeaveApprovalDetails(getIntent().getIntExtra("documentAutoID", -1), documentID)
                .enqueue(new Callback<LeaveApprovalDetailsResponse>() {
                    @Override
                    public void onResponse(Call<LeaveApprovalDetailsResponse> call, Response<LeaveApprovalDetailsResponse> response) {
                        mCDLoading.dismiss();
                        // On a non-2xx reply or success false, showDetails never runs, so the
                        // approve and reject buttons get no listeners.
                        if (!response.isSuccessful()) {
                            showError(ErrorUtils.parseError(response).getMessage());
                        } else if (response.body().getSuccess()) {
                            Data leave = response.body().getData();
                            // The summary lists the employee, the leave type, the start and end
                            // dates joined by " - ", the day count followed by " day(s)", and the
                            // comments. Null comments become an empty string rather than the text
                            // "null".
                            showDetails(leave.getEmployeeName() + "\n" + leave.getLeaveType() + "\n"
                                            + DisplayUtils.getFormattedDateString(leave.getStartDate(), "yyyy-MM-dd", "dd MMM yyyy") + " - "
                                            + DisplayUtils.getFormattedDateString(leave.getEndDate(), "yyyy-MM-dd", "dd MMM yyyy") + "\n"
                                            + leave.getDays() + " day(s)\n" + (leave.getComments() == null ? "" : leave.getComments()),
                                    leave.getLevel(), leave.getId(), leave.getTable(), leave.getField());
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
}
