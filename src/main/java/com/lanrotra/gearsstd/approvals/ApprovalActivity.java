package com.lanrotra.gearsstd.approvals;

import android.widget.Toast;

import androidx.appcompat.app.AppCompatActivity;

import com.lanrotra.gearsstd.custom.my_custom_dialog.DialogType;
import com.lanrotra.gearsstd.custom.my_custom_dialog.MyCustomDialog;
import com.lanrotra.gearsstd.custom.my_custom_input_dialog.MyCustomInputDialogFragment;
import com.lanrotra.gearsstd.models.api.approvals.update_approval.UpdateApprovalResponse;
import com.lanrotra.gearsstd.network.GearsStdService;
import com.lanrotra.gearsstd.network.error.ErrorUtils;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

import timber.log.Timber;

/**
 * Approves or rejects, with a comment, the leave or claim a subclass shows; closes once saved.
 */
public abstract class ApprovalActivity extends AppCompatActivity {

    protected String documentID;

    /**
     * A rejection needs a comment. Status 1 approves, 2 rejects; level, table and field are those
     * the details gave.
     */
    protected void askForDecision(boolean isApproval, int level, int masterId, String table, String field) {
        MyCustomInputDialogFragment fragment = MyCustomInputDialogFragment.newInstance(isApproval ? "Approve" : "Reject", "Comment", "", isApproval);
        fragment.setOnInputSubmitListener(comment -> {
            MyCustomDialog mCDLoading = MyCustomDialog.Builder(this).type(DialogType.TYPE_PROGRESS)
                    .title("Please Wait").body("Updating approval...").show();
            GearsStdService.getApiService().updateApproval(documentID, level, isApproval ? 1 : 2, comment, masterId, table, field)
                    .enqueue(new Callback<UpdateApprovalResponse>() {
                        @Override
                        public void onResponse(Call<UpdateApprovalResponse> call, Response<UpdateApprovalResponse> response) {
                            mCDLoading.dismiss();
                            if (!response.isSuccessful()) {
                                showError(ErrorUtils.parseError(response).getMessage());
                            } else if (response.body().getSuccess()) {
                                Toast.makeText(ApprovalActivity.this, isApproval ? "Approved" : "Rejected", Toast.LENGTH_SHORT).show();
                                finish();
                            } else {
                                showError(response.body().getMessage());
                            }
                        }

                        @Override
                        public void onFailure(Call<UpdateApprovalResponse> call, Throwable t) {
                            mCDLoading.dismiss();
                            showError(t.getLocalizedMessage());
                        }
                    });
        });
        fragment.show(getSupportFragmentManager(), "approvalCommentDialog");
    }

    protected void showError(String message) {
        MyCustomDialog.simpleErrorDialog(this, "Error", message);
        Timber.d(message);
    }
}
