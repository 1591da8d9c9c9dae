package com.lanrotra.gearsstd.approvals.expense_claim_approval;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.lanrotra.gearsstd.R;
import com.lanrotra.gearsstd.models.api.approvals.approval_details.expense_claim_approval.Line;
import com.lanrotra.gearsstd.utils.DisplayUtils;

import java.util.List;

/**
 * Lists a claim's lines, each with its description and amount.
 */
class ExpenseClaimApprovalLinesAdapter extends RecyclerView.Adapter<ExpenseClaimApprovalLinesAdapter.ViewHolder> {

    private List<Line> lines;

    public ExpenseClaimApprovalLinesAdapter(List<Line> lines) {
        this.lines = lines;
    }

    @Override
    public ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        return new ViewHolder(LayoutInflater.from(parent.getContext()).inflate(R.layout.layout_expense_claim_approval_line_item, parent, false));
    }

    @Override
    public void onBindViewHolder(ViewHolder holder, int position) {
        Line line = lines.get(position);
        holder.txtDescription.setText(line.getDescription());
        holder.txtAmount.setText(DisplayUtils.getFormattedPriceString(line.getAmount(), 2));
    }

    @Override
    public int getItemCount() {
        return lines.size();
    }

    public class ViewHolder extends RecyclerView.ViewHolder {
        @BindView(R.id.txtDescription)
        TextView txtDescription;
        @BindView(R.id.txtAmount)
        TextView txtAmount;

        public ViewHolder(View itemView) {
            super(itemView);
            ButterKnife.bind(this, itemView);
        }
    }
}
