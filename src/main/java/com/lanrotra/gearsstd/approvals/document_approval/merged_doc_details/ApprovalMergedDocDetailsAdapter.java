/*
 * Shows merged documents as RecyclerView rows, one row per MergedDocDetail. The constructor keeps
 * the context, list and currency that ApprovalMergedDocDetailsFragment hands over.
 * onCreateViewHolder inflates a row, and its ViewHolder binds that row's views through
 * ButterKnife. onBindViewHolder then fills the letter icon and every text view from the entry at
 * the bound position. getItemCount reads the list size on each call, so the list must be non-null
 * for as long as the adapter is attached.
 */
package com.lanrotra.gearsstd.approvals.document_approval.merged_doc_details;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.Guideline;
import androidx.core.content.ContextCompat;
import androidx.core.content.res.ResourcesCompat;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.lanrotra.gearsstd.R;
import com.lanrotra.gearsstd.models.api.approvals.approval_details.common_document_approval.Currency;
import com.lanrotra.gearsstd.models.api.approvals.approval_details.common_document_approval.MergedDocDetail;
import com.lanrotra.gearsstd.utils.DisplayUtils;
import com.github.ivbaranov.mli.MaterialLetterIcon;

import java.util.List;

public class ApprovalMergedDocDetailsAdapter extends RecyclerView.Adapter<ApprovalMergedDocDetailsAdapter.ViewHolder> {

    private Context context;
    private List<MergedDocDetail> mergedDocDetails;
    /**
     * Only the decimal place count is read from this object in the rows. The currency itself is
     * left out of each row amount.
     */
    private Currency currency;

    public ApprovalMergedDocDetailsAdapter(Context context, List<MergedDocDetail> mergedDocDetails, Currency currency) {
        this.context = context;
        this.mergedDocDetails = mergedDocDetails;
        this.currency = currency;
    }

    @NonNull
    @Override
    public ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        // Inflating with attachToRoot false lets RecyclerView add the row itself, while the
        // parent's layout params still apply to it.
        return new ViewHolder(LayoutInflater.from(parent.getContext())
                .inflate(R.layout.layout_approval_merged_doc_detail_item, parent, false));
    }

    @Override
    public void onBindViewHolder(@NonNull ViewHolder holder, int position) {
        MergedDocDetail mergedDocDetail = mergedDocDetails.get(position);

        // Colour, typeface and letter are set on every bind because holders are reused for other
        // positions. Skipping any of them could leave values from an earlier row.
        holder.mliDocId.setShapeColor(ContextCompat.getColor(context, R.color.black));
        holder.mliDocId.setLetterTypeface(ResourcesCompat.getFont(context, R.font.poppins_medium));
        holder.mliDocId.setLetter(mergedDocDetail.getDocumentID());

        holder.txtDocCode.setText(mergedDocDetail.getPulledDocCode());
        holder.txtSegment.setText(mergedDocDetail.getSegmentCode());
        // Converts a year-month-day string into day, abbreviated month name and year for display.
        holder.txtDocDate.setText(DisplayUtils.getFormattedDateString(mergedDocDetail.getPulledDocDate(), "yyyy-MM-dd", "dd MMM yyyy"));
        // The prefix is joined by string concatenation, so a null reference number appears as "Ref
        // : null".
        holder.txtReference.setText("Ref : " + mergedDocDetail.getReferenceNo());
        // Only the decimal places are passed here. The fragment's grand total passes the currency
        // as well.
        holder.txtAmount.setText(DisplayUtils.getFormattedPriceString(mergedDocDetail.getTotalAmount(), currency.getDecimalPlaces()));
    }

    @Override
    public int getItemCount() {
        return mergedDocDetails.size();
    }

    public class ViewHolder extends RecyclerView.ViewHolder {

        @BindView(R.id.mliDocId)
        MaterialLetterIcon mliDocId;
        @BindView(R.id.txtDocCode)
        TextView txtDocCode;
        @BindView(R.id.txtDocDate)
        TextView txtDocDate;
        @BindView(R.id.guideline5)
        Guideline guideline5;
        @BindView(R.id.txtSegment)
        TextView txtSegment;
        @BindView(R.id.txtReference)
        TextView txtReference;
        @BindView(R.id.txtAmount)
        TextView txtAmount;
        @BindView(R.id.divider5)
        View divider5;

        public ViewHolder(View itemView) {
            super(itemView);

            // Fills the @BindView fields through
            // ApprovalMergedDocDetailsAdapter$ViewHolder_ViewBinding. Those fields stay null until
            // this call runs.
            ButterKnife.bind(this, itemView);
        }
    }
}
