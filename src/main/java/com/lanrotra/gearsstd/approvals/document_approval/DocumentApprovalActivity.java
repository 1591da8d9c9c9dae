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
 * Shows a document other than a leave or a claim for approval: its header, one tab per detail list
 * it has, and approve or reject with a comment. Started with the extras "documentAutoID",
 * "documentCode" and "documentID".
 */
public class DocumentApprovalActivity extends AppCompatActivity {

    private static final int STATUS_APPROVED = 1;
    private static final int STATUS_REJECTED = 2;
    private static final String TAG_COMMENT_DIALOG = "commentDialog";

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

    private int documentAutoID;
    private String documentID;
    private Data details;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_document_approval);
        ButterKnife.bind(this);

        documentAutoID = getIntent().getIntExtra("documentAutoID", -1);
        documentID = getIntent().getStringExtra("documentID");
        txtDocumentCode.setText(getIntent().getStringExtra("documentCode"));

        btnApprove.setOnClickListener(v -> showCommentInput(STATUS_APPROVED));
        btnReject.setOnClickListener(v -> showCommentInput(STATUS_REJECTED));

        fetchDocumentDetails();
    }

    private void fetchDocumentDetails() {
        MyCustomDialog mCDLoading = MyCustomDialog.Builder(this)
                .type(DialogType.TYPE_PROGRESS)
                .title("Please Wait")
                .body("Loading document details...")
                .build();
        mCDLoading.show();

        GearsStdService.getApiService().getDocumentApprovalDetails(documentAutoID, documentID).enqueue(new Callback<ApprovalDetailsResponse>() {
            @Override
            public void onResponse(Call<ApprovalDetailsResponse> call, Response<ApprovalDetailsResponse> response) {
                mCDLoading.dismiss();
                if (response.isSuccessful()) {
                    if (response.body().getSuccess()) {
                        details = response.body().getData();
                        showDetails();
                    } else {
                        MyCustomDialog.simpleErrorDialog(DocumentApprovalActivity.this, "Error", response.body().getMessage());
                        Timber.d(response.body().getMessage());
                    }
                } else {
                    MyCustomDialog.simpleErrorDialog(DocumentApprovalActivity.this, "Error", ErrorUtils.parseError(response).getMessage());
                    Timber.d(ErrorUtils.parseError(response).getMessage());
                }
            }

            @Override
            public void onFailure(Call<ApprovalDetailsResponse> call, Throwable t) {
                mCDLoading.dismiss();
                MyCustomDialog.simpleErrorDialog(DocumentApprovalActivity.this, "Error", t.getLocalizedMessage());
                Timber.d(t);
            }
        });
    }

    /**
     * A list the document type does not have comes as null and gets no tab; an empty one gets a
     * tab with its no-details message.
     */
    private void showDetails() {
        txtDocumentDate.setText(DisplayUtils.getFormattedDateString(details.getDocumentDate(), "yyyy-MM-dd", "dd MMM yyyy"));
        txtNarration.setText(details.getNarration());
        txtCurrency.setText(details.getCurrency().getCurrency());

        TabPagerAdapter tabPagerAdapter = new TabPagerAdapter(getSupportFragmentManager());
        if (details.getItemDetails() != null)
            tabPagerAdapter.createNewTabPage("Items", ApprovalItemDetailsFragment.newInstance(details.getItemDetails(), details.getCurrency()));
        if (details.getDiscountDetails() != null)
            tabPagerAdapter.createNewTabPage("Discounts", ApprovalDiscountDetailsFragment.newInstance(details.getDiscountDetails(), details.getCurrency()));
        if (details.getTaxDetails() != null)
            tabPagerAdapter.createNewTabPage("Tax", ApprovalTaxDetailsFragment.newInstance(details.getTaxDetails(), details.getCurrency()));
        if (details.getAdvanceDetails() != null)
            tabPagerAdapter.createNewTabPage("Advances", ApprovalAdvanceDetailsFragment.newInstance(details.getAdvanceDetails(), details.getCurrency()));
        if (details.getMergedDocDetails() != null)
            tabPagerAdapter.createNewTabPage("Documents", ApprovalMergedDocDetailsFragment.newInstance(details.getMergedDocDetails(), details.getCurrency()));
        if (details.getGlDetails() != null)
            tabPagerAdapter.createNewTabPage("GL Details", ApprovalJournalVoucherGLDetailsFragment.newInstance(details.getGlDetails(), details.getCurrency()));

        vpDocumentDetails.setAdapter(tabPagerAdapter);
        // Keeps every list built, so switching tabs does not rebuild them.
        vpDocumentDetails.setOffscreenPageLimit(tabPagerAdapter.getCount());
        tlDocumentDetails.setupWithViewPager(vpDocumentDetails);

        btnApprove.setEnabled(true);
        btnReject.setEnabled(true);
    }

    /**
     * A rejection needs a comment; an approval's comment is optional.
     */
    private void showCommentInput(int status) {
        boolean approving = status == STATUS_APPROVED;
        MyCustomInputDialogFragment fragment = MyCustomInputDialogFragment.newInstance(
                approving ? "Approve Document" : "Reject Document", "Comment", "", approving);
        fragment.setOnInputSubmitListener(input -> updateApproval(status, input));
        fragment.show(getSupportFragmentManager(), TAG_COMMENT_DIALOG);
    }

    private void updateApproval(int status, String comment) {
        MyCustomDialog mCDLoading = MyCustomDialog.Builder(this)
                .type(DialogType.TYPE_PROGRESS)
                .title("Please Wait")
                .body(status == STATUS_APPROVED ? "Approving document..." : "Rejecting document...")
                .build();
        mCDLoading.show();

        GearsStdService.getApiService().updateApproval(documentID, details.getLevel(), status, comment,
                documentAutoID, details.getTable(), details.getField()).enqueue(new Callback<UpdateApprovalResponse>() {
            @Override
            public void onResponse(Call<UpdateApprovalResponse> call, Response<UpdateApprovalResponse> response) {
                mCDLoading.dismiss();
                if (response.isSuccessful()) {
                    if (response.body().getSuccess()) {
                        Toast.makeText(DocumentApprovalActivity.this, status == STATUS_APPROVED ? "Document Approved" : "Document Rejected", Toast.LENGTH_SHORT).show();
                        finish();
                    } else {
                        MyCustomDialog.simpleErrorDialog(DocumentApprovalActivity.this, "Error", response.body().getMessage());
                        Timber.d(response.body().getMessage());
                    }
                } else {
                    MyCustomDialog.simpleErrorDialog(DocumentApprovalActivity.this, "Error", ErrorUtils.parseError(response).getMessage());
                    Timber.d(ErrorUtils.parseError(response).getMessage());
                }
            }

            @Override
            public void onFailure(Call<UpdateApprovalResponse> call, Throwable t) {
                mCDLoading.dismiss();
                MyCustomDialog.simpleErrorDialog(DocumentApprovalActivity.this, "Error", t.getLocalizedMessage());
                Timber.d(t);
            }
        });
    }
}
