package com.lanrotra.gearsstd.home.pay_slips;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.lanrotra.gearsstd.R;
import com.lanrotra.gearsstd.models.api.payslips.Datum;

import java.util.List;

/**
 * Lists payroll months; a tap reports the row's position.
 */
class PaySlipsAdapter extends RecyclerView.Adapter<PaySlipsAdapter.ViewHolder> {

    private List<Datum> payrollMonths;
    private OnPaySlipClickedListener onPaySlipClickedListener;

    public interface OnPaySlipClickedListener {
        void onPaySlipClicked(int position);
    }

    public PaySlipsAdapter(List<Datum> payrollMonths) {
        this.payrollMonths = payrollMonths;
    }

    public void setOnPaySlipClickedListener(OnPaySlipClickedListener onPaySlipClickedListener) {
        this.onPaySlipClickedListener = onPaySlipClickedListener;
    }

    @Override
    public ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        return new ViewHolder(LayoutInflater.from(parent.getContext()).inflate(R.layout.layout_pay_slip_item, parent, false));
    }

    @Override
    public void onBindViewHolder(ViewHolder holder, int position) {
        holder.txtMonth.setText(payrollMonths.get(position).getMonth());
        holder.itemView.setOnClickListener(v -> onPaySlipClickedListener.onPaySlipClicked(holder.getAdapterPosition()));
    }

    @Override
    public int getItemCount() {
        return payrollMonths.size();
    }

    public class ViewHolder extends RecyclerView.ViewHolder {
        @BindView(R.id.txtMonth) TextView txtMonth;

        public ViewHolder(View itemView) {
            super(itemView);
            ButterKnife.bind(this, itemView);
        }
    }
}
