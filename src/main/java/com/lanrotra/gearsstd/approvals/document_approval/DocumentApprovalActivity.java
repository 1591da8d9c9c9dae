/*
 * Loads a document's approval details once on creation, fills the header fields and builds one tab
 * for each detail list in the response, then lets the user approve or reject. The fetched Data is
 * kept in details because the decision request reuses its level, table and field. showDetails
 * enables the buttons only after that data is stored. Each decision opens a comment dialog, posts
 * the status with the comment and finishes the activity once the server confirms. Loading,
 * decisions and errors all use the same progress and error dialogs.
 */
package com.lanrotra.gearsstd.approvals.document_approval;

import android.os.Bundle;
import android.widget.TextView;
import android.widget.Toast;

import androidx.appcompat.app.AppCompatActivity;
import androidx.viewpager.widget.ViewPager;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.lanrotra.gearsstd.R;
import com.lanrotra.gearsstd.approvals.document_approval.advance_details.ApprovalAdvanceDetailsFragment;
import com.lanrotra.gearsstd.approvals.document_approval.discount_details.ApprovalDiscountDetailsFragment;
import com.lanrotra.gearsstd.approvals.document_approval.gl_details.ApprovalJournalVoucherGLDetailsFragment;
import com.lanrotra.gearsstd.approvals.document_approval.item_details.ApprovalItemDetailsFragment;
import com.lanrotra.gearsstd.approvals.document_approval.merged_doc_details.ApprovalMergedDocDetailsFragment;
import com.lanrotra.gearsstd.approvals.document_approval.tax_details.ApprovalTaxDetailsFragment;
import com.lanrotra.gearsstd.commons.TabPagerAdapter;
import com.lanrotra.gearsstd.custom.my_custom_dialog.DialogType;
import com.lanrotra.gearsstd.custom.my_custom_dialog.MyCustomDialog;
import com.lanrotra.gearsstd.custom.my_custom_input_dialog.MyCustomInputDialogFragment;
import com.lanrotra.gearsstd.models.api.approvals.approval_details.common_document_approval.ApprovalDetailsResponse;
import com.lanrotra.gearsstd.models.api.approvals.approval_details.common_document_approval.Currency;
import com.lanrotra.gearsstd.models.api.approvals.approval_details.common_document_approval.Data;
import com.lanrotra.gearsstd.models.api.approvals.update_approval.UpdateApprovalResponse;
import com.lanrotra.gearsstd.network.GearsStdService;
import com.lanrotra.gearsstd.network.error.ErrorUtils;
import com.lanrotra.gearsstd.utils.DisplayUtils;
import com.google.android.material.button.MaterialButton;
import com.google.android.material.tabs.TabLayout;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

import timber.log.Timber;

/**
 * Approves or rejects a document that is neither a leave nor a claim, showing one tab per detail
 * list it has. Extras: "documentAutoID", "documentCode", "documentID".
 */
public class DocumentApprovalActivity extends AppCompatActivity {

    @BindView(R.id.txtDocumentCode)
    TextView txtDocumentCode;
    @BindView(R.id.txtDocumentDate)
    TextView txtDocumentDate;
    @BindView(R.id.txtNarration)
    TextView txtNarration;
    @BindView(R.id.txtCurrency)
    TextView txtCurrency;
    @BindView(R.id.tlDocumentDetails)
    TabLayout tlDocumentDetails;
    @BindView(R.id.vpDocumentDetails)
    ViewPager vpDocumentDetails;
    @BindView(R.id.btnApprove)
    MaterialButton btnApprove;
    @BindView(R.id.btnReject)
    MaterialButton btnReject;

    /**
     * Falls back to -1 when the extra is missing, and is sent both to fetch the details and as the
     * master ID of the decision.
     */
    private int documentAutoID;
    private String documentID;
    /**
     * Null until the details request succeeds; updateApproval reads level, table and field from
     * it, which is why the buttons are enabled only at the end of showDetails.
     */
    private Data details;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_document_approval);
        ButterKnife.bind(this);

        documentAutoID = getIntent().getIntExtra("documentAutoID", -1);
        documentID = getIntent().getStringExtra("documentID");
        txtDocumentCode.setText(getIntent().getStringExtra("documentCode"));

        // The listeners are attached now, but the buttons are enabled only when showDetails runs.
        btnApprove.setOnClickListener(v -> showCommentInput(true));
        btnReject.setOnClickListener(v -> showCommentInput(false));

        // Runs once per onCreate, so a re-created activity fetches the details again.
        fetchDocumentDetails();
    }

    private void fetchDocumentDetails() {
        MyCustomDialog mCDLoading = showProgress("Loading document details...");
        GearsStdService.getApiService().getDocumentApprovalDetails(documentAutoID, documentID).enqueue(new Callback<ApprovalDetailsResponse>() {
            @Override
            public void onResponse(Call<ApprovalDetailsResponse> call, Response<ApprovalDetailsResponse> response) {
                // Every path dismisses the progress dialog first, so it never stays over an error
                // or over the loaded details.
                mCDLoading.dismiss();
                if (!response.isSuccessful()) {
                    // Non-2xx replies go through ErrorUtils, and a 2xx reply with success false
                    // shows the server message; in both cases details stays null and no tabs are
                    // built.
                    showError(ErrorUtils.parseError(response).getMessage());
                } else if (response.body().getSuccess()) {
                    details = response.body().getData();
                    showDetails();
                } else {
                    showError(response.body().getMessage());
                }
            }

            @Override
            public void onFailure(Call<ApprovalDetailsResponse> call, Throwable t) {
                mCDLoading.dismiss();
                showError(t.getLocalizedMessage());
            }
        });
    }

    /** Null lists are ones the document type lacks and get no tab. */
    private void showDetails() {
        // The API date comes as yyyy-MM-dd and is shown as day, short month name and year.
        txtDocumentDate.setText(DisplayUtils.getFormattedDateString(details.getDocumentDate(), "yyyy-MM-dd", "dd MMM yyyy"));
        txtNarration.setText(details.getNarration());
        Currency currency = details.getCurrency();
        // The same Currency object is handed to every tab, so all amounts share one currency and
        // number of decimal places.
        txtCurrency.setText(currency.getCurrency());

        TabPagerAdapter tabPagerAdapter = new TabPagerAdapter(getSupportFragmentManager());
        // Tabs are added in this fixed order. For example, a response in which only the GL list is
        // non-null gets a single "GL Details" tab, while a list that is empty but not null still
        // gets its tab.
        if (details.getItemDetails() != null)
            tabPagerAdapter.createNewTabPage("Items", ApprovalItemDetailsFragment.newInstance(details.getItemDetails(), currency));
        if (details.getDiscountDetails() != null)
            tabPagerAdapter.createNewTabPage("Discounts", ApprovalDiscountDetailsFragment.newInstance(details.getDiscountDetails(), currency));
        if (details.getTaxDetails() != null)
            tabPagerAdapter.createNewTabPage("Tax", ApprovalTaxDetailsFragment.newInstance(details.getTaxDetails(), currency));
        if (details.getAdvanceDetails() != null)
            tabPagerAdapter.createNewTabPage("Advances", ApprovalAdvanceDetailsFragment.newInstance(details.getAdvanceDetails(), currency));
        if (details.getMergedDocDetails() != null)
            tabPagerAdapter.createNewTabPage("Documents", ApprovalMergedDocDetailsFragment.newInstance(details.getMergedDocDetails(), currency));
        if (details.getGlDetails() != null)
            tabPagerAdapter.createNewTabPage("GL Details", ApprovalJournalVoucherGLDetailsFragment.newInstance(details.getGlDetails(), currency));
        vpDocumentDetails.setAdapter(tabPagerAdapter);
        // Keeping as many off-screen pages as there are tabs keeps every tab fragment alive once
        // created, so switching tabs does not rebuild their lists.
        vpDocumentDetails.setOffscreenPageLimit(tabPagerAdapter.getCount());
        // Builds the tab strip from the pager's page titles.
        tlDocumentDetails.setupWithViewPager(vpDocumentDetails);

        // Enabling the buttons here means they can only be used once details holds a loaded
        // document.
        btnApprove.setEnabled(true);
        btnReject.setEnabled(true);
    }

    /** A rejection needs a comment; an approval's is optional. */
    private void showCommentInput(boolean isApproval) {
        // The title follows the decision, and the comment starts empty.
        MyCustomInputDialogFragment fragment = MyCustomInputDialogFragment.newInstance(
                isApproval ? "Approve Document" : "Reject Document", "Comment", "", isApproval);
        // The request is sent only from the dialog's submit callback.
        fragment.setOnInputSubmitListener(comment -> updateApproval(isApproval, comment));
        fragment.show(getSupportFragmentManager(), "commentDialog");
    }

    /** Status 1 approves, 2 rejects. */
    private void updateApproval(boolean isApproval, String comment) {
        MyCustomDialog mCDLoading = showProgress(isApproval ? "Approving document..." : "Rejecting document...");
        // Level, table and field come from the loaded details, and documentAutoID is sent as the
        // master ID.
        GearsStdService.getApiService().updateApproval(documentID, details.getLevel(), isApproval ? 1 : 2, comment,
                documentAutoID, details.getTable(), details.getField()).enqueue(new Callback<UpdateApprovalResponse>() {
            @Override
            public void onResponse(Call<UpdateApprovalResponse> call, Response<UpdateApprovalResponse> response) {
                mCDLoading.dismiss();
                // Same three outcomes as the load: the ErrorUtils message for non-2xx replies, the
                // server message when success is false, and a toast plus finish on success.
                if (!response.isSuccessful()) {
                    showError(ErrorUtils.parseError(response).getMessage());
                } else if (response.body().getSuccess()) {
                    Toast.makeText(DocumentApprovalActivity.this, isApproval ? "Document Approved" : "Document Rejected", Toast.LENGTH_SHORT).show();
                    // Only a confirmed success closes the screen; on any failure it stays open and
                    // the user can try again.
                    finish();
                } else {
                    showError(response.body().getMessage());
                }
            }

            @Override
            public void onFailure(Call<UpdateApprovalResponse> call, Throwable t) {
                mCDLoading.dismiss();
                // Covers network and conversion failures, showing the throwable's localized
                // message.
                showError(t.getLocalizedMessage());
            }
        });
    }

    private MyCustomDialog showProgress(String body) {
        // Returned so the matching callback can dismiss this exact dialog.
        return MyCustomDialog.Builder(this).type(DialogType.TYPE_PROGRESS).title("Please Wait").body(body).show();
    }

    private void showError(String message) {
        // Every error is both shown in a dialog and logged at debug level.
        MyCustomDialog.simpleErrorDialog(this, "Error", message);
        Timber.d(message);
    }
}
