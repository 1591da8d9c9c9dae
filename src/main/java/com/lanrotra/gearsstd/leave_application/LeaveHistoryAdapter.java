/*
 * Shows past leave requests, one row per Datum with its document code, leave type and date range,
 * and display status. setLeaveHistories replaces the whole list and redraws every row. A row tap
 * reports its current adapter position to an optional listener. The two static helpers for status
 * names and date ranges are also called by the details bottom sheet, so both screens format a
 * leave the same way.
 */
package com.lanrotra.gearsstd.leave_application;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.lanrotra.gearsstd.R;
import com.lanrotra.gearsstd.models.api.leave_application.leave_history.Datum;
import com.lanrotra.gearsstd.utils.DisplayUtils;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

public class LeaveHistoryAdapter extends RecyclerView.Adapter<LeaveHistoryAdapter.ViewHolder> {

    private Context context;
    /**
     * Starts empty so getItemCount returns 0 before the first setLeaveHistories call.
     */
    private List<Datum> leaveHistories = new ArrayList<>();
    private OnLeaveHistoryClickedListener onLeaveHistoryClickedListener;

    public interface OnLeaveHistoryClickedListener {
        void onLeaveHistoryClicked(int adapterPosition);
    }

    public LeaveHistoryAdapter(Context context) {
        this.context = context;
    }

    /**
     * Keeps the given list itself, not a copy, and redraws all rows; a null list would make
     * getItemCount throw.
     */
    public void setLeaveHistories(List<Datum> leaveHistories) {
        this.leaveHistories = leaveHistories;
        notifyDataSetChanged();
    }

    public void setOnLeaveHistoryClickedListener(OnLeaveHistoryClickedListener onLeaveHistoryClickedListener) {
        this.onLeaveHistoryClickedListener = onLeaveHistoryClickedListener;
    }

    /** Display name of a status as the server sends it, e.g. "cancellation_request". */
    public static String getStatusName(Context context, String status) {
        // The position in leave_status_values picks the entry at the same position in
        // leave_status_names, so the two arrays must stay in the same order; a status not found is
        // shown as the raw string.
        int index = Arrays.asList(context.getResources().getStringArray(R.array.leave_status_values)).indexOf(status);
        return index < 0 ? status : context.getResources().getStringArray(R.array.leave_status_names)[index];
    }

    public static String getDateRangeString(String startDate, String endDate) {
        // Reformats each yyyy-MM-dd date to dd MMM yyyy and joins the two with " - ".
        return DisplayUtils.getFormattedDateString(startDate, "yyyy-MM-dd", "dd MMM yyyy") + " - " +
                DisplayUtils.getFormattedDateString(endDate, "yyyy-MM-dd", "dd MMM yyyy");
    }

    @NonNull
    @Override
    public ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        return new ViewHolder(LayoutInflater.from(parent.getContext())
                .inflate(R.layout.layout_leave_history_item, parent, false));
    }

    @Override
    public void onBindViewHolder(@NonNull ViewHolder holder, int position) {
        Datum leave = leaveHistories.get(position);
        holder.txtLeaveCode.setText(leave.getDocumentCode());
        holder.txtLeaveDetails.setText(leave.getLeaveType() + "\n" + getDateRangeString(leave.getStartDate(), leave.getEndDate()));
        holder.txtLeaveStatus.setText(getStatusName(context, leave.getStatus()));
        holder.itemView.setOnClickListener(v -> {
            if (onLeaveHistoryClickedListener != null)
                onLeaveHistoryClickedListener.onLeaveHistoryClicked(holder.getAdapterPosition());
        });
    }

    @Override
    public int getItemCount() {
        return leaveHistories.size();
    }

    public class ViewHolder extends RecyclerView.ViewHolder {
        @BindView(R.id.txtLeaveCode) TextView txtLeaveCode;
        @BindView(R.id.txtLeaveDetails) TextView txtLeaveDetails;
        @BindView(R.id.txtLeaveStatus) TextView txtLeaveStatus;

        public ViewHolder(View itemView) {
            super(itemView);
            ButterKnife.bind(this, itemView);
        }
    }
}
