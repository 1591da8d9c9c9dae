/*
 * Feeds a RecyclerView with one row per advance detail. onCreateViewHolder inflates the item
 * layout, the ViewHolder binds its views through ButterKnife, and onBindViewHolder fills the row
 * number, narration and amount for a position. The list and the Currency are held by reference
 * from the constructor and read on every bind, so the list must be non-null for the adapter's
 * whole life.
 */
package com.lanrotra.gearsstd.approvals.document_approval.advance_details;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.constraintlayout.widget.Guideline;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.lanrotra.gearsstd.R;
import com.lanrotra.gearsstd.models.api.approvals.approval_details.common_document_approval.AdvanceDetail;
import com.lanrotra.gearsstd.models.api.approvals.approval_details.common_document_approval.Currency;
import com.lanrotra.gearsstd.utils.DisplayUtils;

import java.util.List;

public class ApprovalAdvanceDetailsAdapter extends RecyclerView.Adapter<ApprovalAdvanceDetailsAdapter.ViewHolder> {

    private Context context;
    private List<AdvanceDetail> advanceDetails;
    private Currency currency;

    public ApprovalAdvanceDetailsAdapter(Context context, List<AdvanceDetail> advanceDetails, Currency currency) {
        this.context = context;
        this.advanceDetails = advanceDetails;
        this.currency = currency;
    }

    @Override
    public ViewHolder onCreateViewHolder(ViewGroup viewGroup, int viewType) {
        // attachToRoot is false because RecyclerView attaches the row view itself.
        return new ViewHolder(LayoutInflater.from(viewGroup.getContext()).inflate(R.layout.layout_approval_advance_detail_item, viewGroup, false));
    }

    @Override
    public void onBindViewHolder(ViewHolder holder, int pos) {
        AdvanceDetail item = advanceDetails.get(pos);
        // Rows are numbered from one: position 0 shows "#1" and position 4 shows "#5".
        holder.txtRowNo.setText("#" + (pos + 1));
        holder.txtDescription.setText(item.getNarration());
        // The amount gets the currency's decimal places but no currency code; only the fragment's
        // total line adds the code.
        holder.txtAmount.setText(DisplayUtils.getFormattedPriceString(item.getTotalAmount(), currency.getDecimalPlaces()));
    }

    @Override
    public int getItemCount() {
        // An empty list gives zero rows, and the fragment shows its own empty message in that
        // case.
        return advanceDetails.size();
    }

    public class ViewHolder extends RecyclerView.ViewHolder {
        @BindView(R.id.txtDescription) TextView txtDescription;
        @BindView(R.id.guideline5) Guideline guideline5;
        @BindView(R.id.txtAmount) TextView txtAmount;
        @BindView(R.id.txtRowNo) TextView txtRowNo;
        @BindView(R.id.divider5) View divider5;

        public ViewHolder(View itemView) {
            super(itemView);
            ButterKnife.bind(this, itemView);
        }
    }
}
