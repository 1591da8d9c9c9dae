/*
 * Shows the general-ledger lines of a journal voucher in a RecyclerView, one row per GLDetail in
 * list order. The caller supplies the list and a Currency. onCreateViewHolder inflates a row
 * layout, the ViewHolder's ButterKnife binding fills its view fields, and onBindViewHolder writes
 * the line's texts and amounts into them. One currency is shared by all rows, and setCurrency
 * replaces it and redraws every row.
 */
package com.lanrotra.gearsstd.approvals.document_approval.gl_details;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.Guideline;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.lanrotra.gearsstd.R;
import com.lanrotra.gearsstd.models.api.approvals.approval_details.common_document_approval.Currency;
import com.lanrotra.gearsstd.models.api.approvals.approval_details.common_document_approval.GLDetail;
import com.lanrotra.gearsstd.utils.DisplayUtils;

import java.util.List;

public class ApprovalJournalVoucherGLDetailsAdapter extends RecyclerView.Adapter<ApprovalJournalVoucherGLDetailsAdapter.ViewHolder> {

    private Context context;
    private List<GLDetail> glDetails;
    private Currency currency;

    public ApprovalJournalVoucherGLDetailsAdapter(Context context, List<GLDetail> glDetails, Currency currency) {
        this.context = context;
        this.glDetails = glDetails;
        this.currency = currency;
    }

    /**
     * All rows are rebound because a currency change alters the decimal places of every amount,
     * not of any one item.
     */
    public void setCurrency(Currency currency) {
        this.currency = currency;

        notifyDataSetChanged();
    }

    @NonNull
    @Override
    public ApprovalJournalVoucherGLDetailsAdapter.ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        // attachToRoot is false because RecyclerView attaches the row itself; passing parent still
        // gives the row its layout params.
        return new ApprovalJournalVoucherGLDetailsAdapter.ViewHolder(LayoutInflater.from(parent.getContext()).inflate(R.layout.layout_approval_journal_voucher_gl_detail_item, parent, false));
    }

    @Override
    public void onBindViewHolder(@NonNull ApprovalJournalVoucherGLDetailsAdapter.ViewHolder holder, int position) {
        GLDetail glDetail = glDetails.get(position);

        // Row numbers are 1-based, so position 0 shows "#1".
        holder.txtRowNo.setText("#" + (position + 1));
        holder.txtDescription.setText(glDetail.getNarration());
        // Code and description are joined with a dash, so code 1001 with description Cash shows
        // "1001 - Cash".
        holder.txtCode.setText(glDetail.getgLCode() + " - " + glDetail.getgLDescription());
        holder.txtSegment.setText(glDetail.getSegmentCode());
        // Debit and credit are unboxed with doubleValue, so both must be non-null, and currency
        // must be set before any row binds.
        holder.txtDebitAmount.setText("Debit - " + DisplayUtils.getFormattedPriceString(glDetail.getDebitAmount().doubleValue(), currency.getDecimalPlaces()));
        holder.txtCreditAmount.setText("Credit - " + DisplayUtils.getFormattedPriceString(glDetail.getCreditAmount().doubleValue(), currency.getDecimalPlaces()));
    }

    @Override
    public int getItemCount() {
        return glDetails.size();
    }

    /**
     * Fields are package-private so the binding class in this package can assign them.
     */
    public class ViewHolder extends RecyclerView.ViewHolder {
        @BindView(R.id.txtDescription)
        TextView txtDescription;
        @BindView(R.id.txtCode)
        TextView txtCode;
        @BindView(R.id.guideline5)
        Guideline guideline5;
        @BindView(R.id.txtSegment)
        TextView txtSegment;
        @BindView(R.id.txtCreditAmount)
        TextView txtCreditAmount;
        @BindView(R.id.txtDebitAmount)
        TextView txtDebitAmount;
        @BindView(R.id.txtRowNo)
        TextView txtRowNo;
        @BindView(R.id.divider5)
        View divider5;

        public ViewHolder(@NonNull View itemView) {
            super(itemView);
            ButterKnife.bind(this, itemView);
        }
    }
}
