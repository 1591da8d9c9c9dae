/*
 * Lists expense claim detail items in a RecyclerView, one draft-layout row per item. Each row
 * shows the description, the formatted amount, the segment, the category and the reference. Its
 * overflow menu passes edit or delete choices to the listener, with the row's position taken at
 * click time. Rows are read straight from the list reference given to the constructor.
 */
package com.lanrotra.gearsstd.expense_claim.new_claim;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.PopupMenu;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.lanrotra.gearsstd.R;
import com.lanrotra.gearsstd.models.payloads.expense_claim_detail.ExpenseClaimDetail;
import com.lanrotra.gearsstd.utils.DisplayUtils;

import java.util.List;

class NewClaimDetailsAdapter extends RecyclerView.Adapter<NewClaimDetailsAdapter.ViewHolder> {

    private Context context;
    private List<ExpenseClaimDetail> expenseClaimDetails;

    /**
     * Optional; if it is never set, edit and delete clicks are still consumed but do nothing.
     */
    private OnPopUpMenuItemsClickedListener onPopUpMenuItemsClickedListener;

    public interface OnPopUpMenuItemsClickedListener {
        void onEditClaimDetailClickedListener(int position);

        void onDeleteClaimDetailClickedListener(int position);
    }

    public NewClaimDetailsAdapter(Context context, List<ExpenseClaimDetail> expenseClaimDetails) {
        this.context = context;
        this.expenseClaimDetails = expenseClaimDetails;
    }

    public void setOnPopUpMenuItemsClickedListener(OnPopUpMenuItemsClickedListener onPopUpMenuItemsClickedListener) {
        this.onPopUpMenuItemsClickedListener = onPopUpMenuItemsClickedListener;
    }

    @Override
    public ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {

        return new ViewHolder(LayoutInflater.from(parent.getContext()).inflate(R.layout.layout_expense_claim_detail_item_draft, parent, false));
    }

    @Override
    public void onBindViewHolder(final ViewHolder holder, int position) {

        final ExpenseClaimDetail expenseClaimDetail = expenseClaimDetails.get(position);

        holder.txtDescription.setText(expenseClaimDetail.getDescription());
        // The amount is stored as a string and parsed here, so a non-numeric value throws
        // NumberFormatException while the row binds; the currency supplies the code and number of
        // decimal places used for formatting.
        holder.txtAmount.setText(DisplayUtils.getFormattedPriceString(
                Double.parseDouble(expenseClaimDetail.getAmount())
                , expenseClaimDetail.getCurrency().getCurrencyCode(),
                expenseClaimDetail.getCurrency().getDecimalPlaces()));

        holder.txtSegment.setText(expenseClaimDetail.getSegment().toString());
        holder.txtCategory.setText(expenseClaimDetail.getClaimCategory().getCatDes());
        holder.txtDocRef.setText("Ref : " + expenseClaimDetail.getReference());

        // Hides the divider only under the last row: with 3 items, the row at position 2 gets GONE
        // and rows 0 and 1 get VISIBLE.
        holder.divider5.setVisibility(holder.getAdapterPosition() == getItemCount() - 1 ? View.GONE : View.VISIBLE);

        // A new popup is built on each tap and anchored to the overflow text view.
        holder.txtOverflowMenu.setOnClickListener(view -> {
            PopupMenu popupMenu = new PopupMenu(context, holder.txtOverflowMenu);
            popupMenu.inflate(R.menu.menu_claim_detail_edit_delete);
            popupMenu.setOnMenuItemClickListener(item -> {
                switch (item.getItemId()) {
                    case R.id.action_edit_claim_detail:
                        if (onPopUpMenuItemsClickedListener != null)
                            onPopUpMenuItemsClickedListener.onEditClaimDetailClickedListener(holder.getAdapterPosition());
                        return true;
                    case R.id.action_delete_claim_detail:
                        if (onPopUpMenuItemsClickedListener != null)
                            onPopUpMenuItemsClickedListener.onDeleteClaimDetailClickedListener(holder.getAdapterPosition());
                        return true;
                    default:
                        // Returning false leaves any other menu item unhandled.
                        return false;
                }
            });
            popupMenu.show();

        });

    }

    @Override
    public int getItemCount() {
        return expenseClaimDetails.size();
    }

    /**
     * Its fields are filled by ButterKnife.bind in the constructor, so they are usable as soon as
     * onCreateViewHolder returns.
     */
    public class ViewHolder extends RecyclerView.ViewHolder {
        @BindView(R.id.txtDescription)
        TextView txtDescription;
        @BindView(R.id.txtDocRef)
        TextView txtDocRef;
        @BindView(R.id.txtAmount)
        TextView txtAmount;
        @BindView(R.id.txtSegment)
        TextView txtSegment;
        @BindView(R.id.txtCategory)
        TextView txtCategory;
        @BindView(R.id.txtOverflowMenu)
        TextView txtOverflowMenu;
        @BindView(R.id.divider5)
        View divider5;

        public ViewHolder(View itemView) {
            super(itemView);
            ButterKnife.bind(this, itemView);
        }

    }
}
