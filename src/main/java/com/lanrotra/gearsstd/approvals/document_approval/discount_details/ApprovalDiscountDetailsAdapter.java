/*
 * Adapts a list of discount details to RecyclerView rows. onCreateViewHolder inflates the discount
 * item layout, the ViewHolder binds its views through ButterKnife, and onBindViewHolder writes the
 * row number, description, percentage and amount for a position. The list and the Currency are
 * held by reference from the constructor and read on each bind, so the list must be non-null.
 */
package com.lanrotra.gearsstd.approvals.document_approval.discount_details;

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
import com.lanrotra.gearsstd.models.api.approvals.approval_details.common_document_approval.Currency;
import com.lanrotra.gearsstd.models.api.approvals.approval_details.common_document_approval.DiscountDetail;
import com.lanrotra.gearsstd.utils.DisplayUtils;

import java.text.DecimalFormat;
import java.util.List;

public class ApprovalDiscountDetailsAdapter extends RecyclerView.Adapter<ApprovalDiscountDetailsAdapter.ViewHolder> {

    private Context context;
    private List<DiscountDetail> discountDetails;
    private Currency currency;

    public ApprovalDiscountDetailsAdapter(Context context, List<DiscountDetail> discountDetails, Currency currency) {
        this.context = context;
        this.discountDetails = discountDetails;
        this.currency = currency;
    }

    @Override
    public ViewHolder onCreateViewHolder(ViewGroup viewGroup, int viewType) {
        // attachToRoot is false because RecyclerView attaches the row view itself.
        return new ViewHolder(LayoutInflater.from(viewGroup.getContext()).inflate(R.layout.layout_approval_discount_detail_item, viewGroup, false));
    }

    @Override
    public void onBindViewHolder(ViewHolder holder, int pos) {
        DiscountDetail item = discountDetails.get(pos);
        // Numbering is one-based: position 0 shows "#1" and position 4 shows "#5".
        holder.txtRowNo.setText("#" + (pos + 1));
        holder.txtDescription.setText(item.getDiscountDescription());
        // The pattern "##0.00" forces two decimals and at least one integer digit: 12.5 becomes
        // "12.50%", 0.5 becomes "0.50%" and 100 becomes "100.00%". The decimal separator follows
        // the default locale.
        String percentage = new DecimalFormat("##0.00").format(item.getDiscountPercentage()) + "%";
        holder.txtPercentage.setText(percentage);
        // Row amounts carry only the currency's decimal places; the currency code appears only on
        // the fragment's total.
        holder.txtAmount.setText(DisplayUtils.getFormattedPriceString(item.getDiscountAmount(), currency.getDecimalPlaces()));
    }

    @Override
    public int getItemCount() {
        // An empty list gives zero rows, and the fragment shows its empty message instead.
        return discountDetails.size();
    }

    public class ViewHolder extends RecyclerView.ViewHolder {
        @BindView(R.id.txtDescription) TextView txtDescription;
        @BindView(R.id.guideline5) Guideline guideline5;
        @BindView(R.id.txtPercentage) TextView txtPercentage;
        @BindView(R.id.txtAmount) TextView txtAmount;
        @BindView(R.id.txtRowNo) TextView txtRowNo;
        @BindView(R.id.divider5) View divider5;

        public ViewHolder(View itemView) {
            super(itemView);
            ButterKnife.bind(this, itemView);
        }
    }
}
