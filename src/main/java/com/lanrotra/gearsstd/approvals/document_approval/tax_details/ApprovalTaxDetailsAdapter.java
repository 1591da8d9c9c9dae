/*
 * Renders a tax breakdown as numbered RecyclerView rows, one per TaxDetail, showing description,
 * rate and tax amount. ApprovalTaxDetailsFragment supplies the context, list and currency.
 * onCreateViewHolder inflates a row, and its ViewHolder binds the row's views through ButterKnife.
 * onBindViewHolder fills that row from the entry at its position, and getItemCount reads the list
 * size on each call.
 */
package com.lanrotra.gearsstd.approvals.document_approval.tax_details;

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
import com.lanrotra.gearsstd.models.api.approvals.approval_details.common_document_approval.TaxDetail;
import com.lanrotra.gearsstd.utils.DisplayUtils;

import java.text.DecimalFormat;
import java.util.List;

public class ApprovalTaxDetailsAdapter extends RecyclerView.Adapter<ApprovalTaxDetailsAdapter.ViewHolder> {

    private Context context;
    private List<TaxDetail> taxDetails;
    private Currency currency;

    public ApprovalTaxDetailsAdapter(Context context, List<TaxDetail> taxDetails, Currency currency) {
        this.context = context;
        this.taxDetails = taxDetails;
        this.currency = currency;
    }

    @NonNull
    @Override
    public ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        return new ViewHolder(LayoutInflater.from(parent.getContext())
                .inflate(R.layout.layout_approval_tax_detail_item, parent, false));
    }

    @Override
    public void onBindViewHolder(@NonNull ViewHolder holder, int position) {
        TaxDetail taxDetail = taxDetails.get(position);

        // Row numbers count from one, so position 0 shows "#1" and position 4 shows "#5".
        holder.txtRowNo.setText("#".concat(String.valueOf(position + 1)));
        holder.txtDescription.setText(taxDetail.getTaxDescription());
        // The pattern keeps two decimals and at least one integer digit. For example, 7.5 gives
        // "7.50%", 0.5 gives "0.50%", and 0.125 gives "0.12%" under DecimalFormat's default
        // half-even rounding. The decimal separator follows the default locale.
        holder.txtPercentage.setText(new DecimalFormat("##0.00").format(taxDetail.getTaxPercentage()).concat("%"));
        // Only the decimal places are passed, so each row leaves the currency out. The fragment's
        // total includes it.
        holder.txtAmount.setText(DisplayUtils.getFormattedPriceString(taxDetail.getTaxAmount(), currency.getDecimalPlaces()));
    }

    @Override
    public int getItemCount() {
        return taxDetails.size();
    }

    public class ViewHolder extends RecyclerView.ViewHolder {

        @BindView(R.id.txtDescription)
        TextView txtDescription;
        @BindView(R.id.guideline5)
        Guideline guideline5;
        @BindView(R.id.txtPercentage)
        TextView txtPercentage;
        @BindView(R.id.txtAmount)
        TextView txtAmount;
        @BindView(R.id.txtRowNo)
        TextView txtRowNo;
        @BindView(R.id.divider5)
        View divider5;

        public ViewHolder(View itemView) {
            super(itemView);

            // Populates the @BindView fields through
            // ApprovalTaxDetailsAdapter$ViewHolder_ViewBinding before any bind call can use them.
            ButterKnife.bind(this, itemView);
        }
    }
}
