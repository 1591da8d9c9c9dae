/*
 * Lists the item lines of an approval document in a RecyclerView, one row per ItemDetail in list
 * order. Each row shows the item code, description, unit of measure, quantity times unit amount,
 * the discount with its percentage, the tax and the line total. Money values go through
 * DisplayUtils with the decimal places of one shared Currency. setCurrency can replace that
 * currency, which redraws every row.
 */
package com.lanrotra.gearsstd.approvals.document_approval.item_details;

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
import com.lanrotra.gearsstd.models.api.approvals.approval_details.common_document_approval.ItemDetail;
import com.lanrotra.gearsstd.utils.DisplayUtils;

import java.text.DecimalFormat;
import java.util.List;

public class ApprovalItemDetailsAdapter extends RecyclerView.Adapter<ApprovalItemDetailsAdapter.ViewHolder> {

    private Context context;
    private List<ItemDetail> itemDetails;
    private Currency currency;

    public ApprovalItemDetailsAdapter(Context context, List<ItemDetail> itemDetails, Currency currency) {
        this.context = context;
        this.itemDetails = itemDetails;
        this.currency = currency;
    }

    public void setCurrency(Currency currency) {
        this.currency = currency;

        // All rows are rebound because every amount depends on the currency's decimal places.
        notifyDataSetChanged();
    }

    @NonNull
    @Override
    public ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        return new ViewHolder(LayoutInflater.from(parent.getContext()).inflate(R.layout.layout_approval_item_detail_item, parent, false));
    }

    @Override
    public void onBindViewHolder(@NonNull ViewHolder holder, int position) {
        ItemDetail itemDetail = itemDetails.get(position);

        holder.txtRowNo.setText("#" + (position + 1));
        holder.txtCode.setText(itemDetail.getItemSystemCode());
        holder.txtDescription.setText(itemDetail.getItemDescription());
        holder.txtUOM.setText(itemDetail.getUnitOfMeasure());
        // Quantity and unit amount are concatenated as returned, with no currency formatting.
        holder.txtQtyUnit.setText(itemDetail.getRequestedQty() + " X " + itemDetail.getUnitAmount());
        // The pattern keeps exactly two decimals and at least one integer digit, so 7.5 becomes
        // "7.50%" and 0.5 becomes "0.50%".
        String discountText = new DecimalFormat("##0.00").format(itemDetail.getDiscountPercentage()) + "%";
        holder.txtDiscount.setText("Discount - (" + discountText +  ") " +
                DisplayUtils.getFormattedPriceString(itemDetail.getDiscountAmount().doubleValue(), currency.getDecimalPlaces()));
        // Tax arrives as a string, and null or empty counts as 0.0. For example, "12.5" gives 12.5
        // and "" gives 0.0, while other non-numeric text makes parseDouble throw
        // NumberFormatException.
        double tax = Double.parseDouble((itemDetail.getTaxAmount() != null && itemDetail.getTaxAmount().length() > 0) ? itemDetail.getTaxAmount() : "0.0");
        holder.txtTax.setText("Tax - " + DisplayUtils.getFormattedPriceString(tax, currency.getDecimalPlaces()));
        // The total, like the discount amount, is unboxed with doubleValue and so must be
        // non-null.
        holder.txtAmount.setText(DisplayUtils.getFormattedPriceString(itemDetail.getTotalAmount().doubleValue(), currency.getDecimalPlaces()) );
    }

    @Override
    public int getItemCount() {
        return itemDetails.size();
    }

    /**
     * ButterKnife.bind in the constructor fills these fields from the inflated row.
     */
    public class ViewHolder extends RecyclerView.ViewHolder {
        @BindView(R.id.txtDescription)
        TextView txtDescription;
        @BindView(R.id.txtCode)
        TextView txtCode;
        @BindView(R.id.guideline5)
        Guideline guideline5;
        @BindView(R.id.txtUOM)
        TextView txtUOM;
        @BindView(R.id.txtQtyUnit)
        TextView txtQtyUnit;
        @BindView(R.id.txtAmount)
        TextView txtAmount;
        @BindView(R.id.txtDiscount)
        TextView txtDiscount;
        @BindView(R.id.txtTax)
        TextView txtTax;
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
