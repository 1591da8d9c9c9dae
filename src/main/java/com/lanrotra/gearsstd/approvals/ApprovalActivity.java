/*
 * Base screen for approving or rejecting a leave or an expense claim. onCreate binds the shared
 * layout, keeps the document ID and puts the document code at the top of the details text. A
 * subclass then loads its record and passes the formatted text to showDetails, together with the
 * level, master ID, table and field. showDetails sets up both buttons, and each one opens a
 * comment dialog. Submitting the comment posts the decision and closes the screen once the server
 * reports success.
 */
package com.lanrotra.gearsstd.approvals;

import android.os.Bundle;
import android.widget.Button;
import android.widget.TextView;
import android.widget.Toast;

import androidx.appcompat.app.AppCompatActivity;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.lanrotra.gearsstd.R;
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
 * Shows the leave or claim a subclass loads (extras "documentAutoID", "documentCode",
 * "documentID"), then approves or rejects it with a comment and closes.
 */
public abstract class ApprovalActivity extends AppCompatActivity {

    @BindView(R.id.txtApprovalDetails)
    TextView txtApprovalDetails;
    @BindView(R.id.btnApprove)
    Button btnApprove;
    @BindView(R.id.btnReject)
    Button btnReject;

    /**
     * Set in onCreate from the "documentID" extra, so subclasses may read it only after calling
     * super.onCreate; it is sent both when loading the record and when posting the decision.
     */
    protected String documentID;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_approval);
        ButterKnife.bind(this);
        documentID = getIntent().getStringExtra("documentID");
        // The code becomes the first line of the details text; showDetails appends below it rather
        // than replacing it.
        txtApprovalDetails.setText(getIntent().getStringExtra("documentCode"));
    }

    /** Level, table and field are sent back with the decision as the details gave them. */
    protected void showDetails(String details, int level, int masterId, String table, String field) {
        // Appends, so each call adds another block of text under the document code and any earlier
        // details.
        txtApprovalDetails.append("\n" + details);
        // The lambdas capture this call's level, master ID, table and field, so a later call
        // replaces both listeners with the new values.
        btnApprove.setOnClickListener(v -> askForDecision(true, level, masterId, table, field));
        btnReject.setOnClickListener(v -> askForDecision(false, level, masterId, table, field));
        btnApprove.setEnabled(true);
        btnReject.setEnabled(true);
    }

    /** A rejection needs a comment. Status 1 approves, 2 rejects. */
    private void askForDecision(boolean isApproval, int level, int masterId, String table, String field) {
        MyCustomInputDialogFragment fragment = MyCustomInputDialogFragment.newInstance(isApproval ? "Approve" : "Reject", "Comment", "", isApproval);
        fragment.setOnInputSubmitListener(comment -> {
            // The progress dialog opens only after a comment is submitted, and both callbacks
            // dismiss it before showing any result.
            MyCustomDialog mCDLoading = showProgress("Updating approval...");
            GearsStdService.getApiService().updateApproval(documentID, level, isApproval ? 1 : 2, comment, masterId, table, field)
                    .enqueue(new Callback<UpdateApprovalResponse>() {
                        @Override
                        public void onResponse(Call<UpdateApprovalResponse> call, Response<UpdateApprovalResponse> response) {
                            mCDLoading.dismiss();
                            // Non-2xx replies are decoded by ErrorUtils; a 2xx reply whose success
                            // flag is false shows the server's own message instead.
                            if (!response.isSuccessful()) {
                                showError(ErrorUtils.parseError(response).getMessage());
                            } else if (response.body().getSuccess()) {
                                Toast.makeText(ApprovalActivity.this, isApproval ? "Approved" : "Rejected", Toast.LENGTH_SHORT).show();
                                // Only a confirmed success closes the screen; every failure leaves
                                // it open with the buttons still enabled, so the user can try
                                // again.
                                finish();
                            } else {
                                showError(response.body().getMessage());
                            }
                        }

                        @Override
                        public void onFailure(Call<UpdateApprovalResponse> call, Throwable t) {
                            mCDLoading.dismiss();
                            // Network and conversion failures land here and show the throwable's
                            // localized message.
                            showError(t.getLocalizedMessage());
                        }
                    });
        });
        fragment.show(getSupportFragmentManager(), "approvalCommentDialog");
    }

    protected MyCustomDialog showProgress(String body) {
        // Returned so the caller can dismiss this exact dialog when its request ends.
        return MyCustomDialog.Builder(this).type(DialogType.TYPE_PROGRESS).title("Please Wait").body(body).show();
    }

    protected void showError(String message) {
        // The message is shown in a dialog and also logged at debug level through the tree planted
        // in MyApplication.
        MyCustomDialog.simpleErrorDialog(this, "Error", message);
        Timber.d(message);
    }
}
