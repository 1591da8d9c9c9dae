package com.lanrotra.gearsstd.attendance_history;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.lanrotra.gearsstd.R;
import com.lanrotra.gearsstd.models.api.attendance_history.Datum;
import com.lanrotra.gearsstd.utils.DisplayUtils;

import java.util.List;

/**
 * One row per day: the date, check-in and check-out times ("-" when not recorded) and the status.
 */
class AttendanceHistoryAdapter extends RecyclerView.Adapter<AttendanceHistoryAdapter.ViewHolder> {

    private List<Datum> records;

    public AttendanceHistoryAdapter(List<Datum> records) {
        this.records = records;
    }

    @Override
    public ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        return new ViewHolder(LayoutInflater.from(parent.getContext()).inflate(R.layout.layout_attendance_history_item, parent, false));
    }

    @Override
    public void onBindViewHolder(ViewHolder holder, int position) {
        Datum record = records.get(position);
        holder.txtDate.setText(DisplayUtils.getFormattedDateString(record.getDate(), "yyyy-MM-dd", "dd MMM yyyy"));
        holder.txtCheckIn.setText("In: " + (record.getCheckIn() == null ? "-" : record.getCheckIn()));
        holder.txtCheckOut.setText("Out: " + (record.getCheckOut() == null ? "-" : record.getCheckOut()));
        holder.txtStatus.setText(record.getStatus());
    }

    @Override
    public int getItemCount() {
        return records.size();
    }

    public class ViewHolder extends RecyclerView.ViewHolder {
        @BindView(R.id.txtDate) TextView txtDate;
        @BindView(R.id.txtCheckIn) TextView txtCheckIn;
        @BindView(R.id.txtCheckOut) TextView txtCheckOut;
        @BindView(R.id.txtStatus) TextView txtStatus;

        public ViewHolder(View itemView) {
            super(itemView);
            ButterKnife.bind(this, itemView);
        }
    }
}
