/*
 * Shows expense claim summaries (Datum) in a RecyclerView. setExpenseClaims replaces the whole
 * list and redraws every row. onBindViewHolder fills a row with the code, the reformatted date,
 * the description, the total formatted with the claim's currency, and a status name looked up in a
 * string array. Row taps report the holder's current adapter position, which indexes this same
 * list.
 */
package com.lanrotra.gearsstd.expense_claim;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.lanrotra.gearsstd.R;
import com.lanrotra.gearsstd.models.api.expense_claim.expense_claim_history.Datum;
import com.lanrotra.gearsstd.utils.DisplayUtils;

import java.util.ArrayList;
import java.util.List;

public class ExpenseClaimHistoryAdapter extends RecyclerView.Adapter<ExpenseClaimHistoryAdapter.ViewHolder> {

    /**
     * Used only to read the claim_status_names array.
     */
    private Context context;
    /**
     * Empty until setExpenseClaims is called, so the item count starts at 0; the list passed in is
     * kept by reference.
     */
    private List<Datum> expenseClaims = new ArrayList<>();
    private OnExpenseClaimClickedListener onExpenseClaimClickedListener;

    public interface OnExpenseClaimClickedListener {
        void onExpenseClaimClicked(int position);
    }

    public ExpenseClaimHistoryAdapter(Context context) {
        this.context = context;
    }

    public void setExpenseClaims(List<Datum> expenseClaims) {
        this.expenseClaims = expenseClaims;
        // Redraws every row, with no per-item change animations.
        notifyDataSetChanged();
    }

    public void setOnExpenseClaimClickedListener(OnExpenseClaimClickedListener onExpenseClaimClickedListener) {
        this.onExpenseClaimClickedListener = onExpenseClaimClickedListener;
    }

    @Override
    public ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        return new ViewHolder(LayoutInflater.from(parent.getContext())
                .inflate(R.layout.layout_expense_claim_history_item, parent, false));
    }

    @Override
    public void onBindViewHolder(ViewHolder holder, int position) {
        Datum claim = expenseClaims.get(position);

        holder.txtClaimCode.setText(claim.getCode());
        // Turns the server's "yyyy-MM-dd" text into the "dd MMM yyyy" display pattern.
        holder.txtClaimDate.setText(DisplayUtils.getFormattedDateString(claim.getDate(), "yyyy-MM-dd", "dd MMM yyyy"));
        holder.txtClaimDescription.setText(claim.getDescription());
        // The number of decimal places and the currency code both come from the claim's own
        // currency.
        holder.txtClaimTotal.setText(DisplayUtils.getFormattedPriceString(claim.getTotal(),
                claim.getCurrency().getCurrencyCode(), claim.getCurrency().getDecimalPlaces()));
        // Status is 1-based: status 1 reads index 0 of claim_status_names and status 2 reads index
        // 1; a status of 0, or one larger than the array length, throws
        // ArrayIndexOutOfBoundsException.
        holder.txtClaimStatus.setText(context.getResources().getStringArray(R.array.claim_status_names)[claim.getStatus() - 1]);

        // The listener is looked up at click time, so one set after binding still works;
        // getAdapterPosition gives the row's current position, or NO_POSITION (-1) while the row
        // is being removed.
        holder.itemView.setOnClickListener(v -> {
            if (onExpenseClaimClickedListener != null)
                onExpenseClaimClickedListener.onExpenseClaimClicked(holder.getAdapterPosition());
        });
    }

    @Override
    public int getItemCount() {
        return expenseClaims.size();
    }

    /**
     * The fields are package-private so that the matching ViewBinding class can assign them.
     */
    public class ViewHolder extends RecyclerView.ViewHolder {
        @BindView(R.id.txtClaimCode)
        TextView txtClaimCode;
        @BindView(R.id.txtClaimDate)
        TextView txtClaimDate;
        @BindView(R.id.txtClaimDescription)
        TextView txtClaimDescription;
        @BindView(R.id.txtClaimTotal)
        TextView txtClaimTotal;
        @BindView(R.id.txtClaimStatus)
        TextView txtClaimStatus;

        public ViewHolder(View itemView) {
            super(itemView);
            // Assigns the five TextView fields from itemView through
            // ExpenseClaimHistoryAdapter$ViewHolder_ViewBinding.
            ButterKnife.bind(this, itemView);
        }
    }
}
