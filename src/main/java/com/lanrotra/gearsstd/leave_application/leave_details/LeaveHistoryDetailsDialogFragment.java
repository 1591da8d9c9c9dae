package com.lanrotra.gearsstd.leave_application.leave_details;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.lanrotra.gearsstd.R;
import com.lanrotra.gearsstd.leave_application.LeaveHistoryAdapter;
import com.lanrotra.gearsstd.models.api.leave_application.leave_history_details.Data;
import com.lanrotra.gearsstd.models.ui.action_button.ActionButton;
import com.google.android.material.bottomsheet.BottomSheetDialogFragment;
import com.google.gson.Gson;

import java.text.DecimalFormat;

/**
 * Shows a leave application with only the actions its status allows: a draft can be edited or
 * deleted, a confirmed leave referred back, an approved leave asked to be cancelled, and a pending
 * cancellation referred back. The chosen action goes to the listener with the list position and
 * the details JSON. Create it only through newInstance.
 */
public class LeaveHistoryDetailsDialogFragment extends BottomSheetDialogFragment {

    private static final String KEY_LEAVE_DETAILS = "leaveDetails";
    private static final String KEY_POSITION = "position";

    @BindView(R.id.txtLeaveCode)
    TextView txtLeaveCode;
    @BindView(R.id.txtLeaveStatus)
    TextView txtLeaveStatus;
    @BindView(R.id.txtLeaveType)
    TextView txtLeaveType;
    @BindView(R.id.txtLeaveDates)
    TextView txtLeaveDates;
    @BindView(R.id.txtLeaveDays)
    TextView txtLeaveDays;
    @BindView(R.id.txtCoveringEmployee)
    TextView txtCoveringEmployee;
    @BindView(R.id.txtComments)
    TextView txtComments;
    @BindView(R.id.txtCancellationComment)
    TextView txtCancellationComment;
    @BindView(R.id.btnEdit)
    Button btnEdit;
    @BindView(R.id.btnDelete)
    Button btnDelete;
    @BindView(R.id.btnReferBack)
    Button btnReferBack;
    @BindView(R.id.btnRequestCancellation)
    Button btnRequestCancellation;
    @BindView(R.id.btnReferBackCancellation)
    Button btnReferBackCancellation;

    private OnActionButtonClickListener onActionButtonClickListener;

    public interface OnActionButtonClickListener {
        void onActionButtonClicked(ActionButton.ActionType actionType, int adapterPosition, String itemDetails);
    }

    public static LeaveHistoryDetailsDialogFragment newInstance(String json, int position) {
        Bundle args = new Bundle();
        args.putString(KEY_LEAVE_DETAILS, json);
        args.putInt(KEY_POSITION, position);

        LeaveHistoryDetailsDialogFragment fragment = new LeaveHistoryDetailsDialogFragment();
        fragment.setArguments(args);
        return fragment;
    }

    public void setOnActionButtonClickListener(OnActionButtonClickListener onActionButtonClickListener) {
        this.onActionButtonClickListener = onActionButtonClickListener;
    }

    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.fragment_leave_history_details, container, false);
        ButterKnife.bind(this, view);

        String json = getArguments().getString(KEY_LEAVE_DETAILS);
        Data leave = new Gson().fromJson(json, Data.class);

        txtLeaveCode.setText(leave.getDocumentCode());
        txtLeaveStatus.setText(LeaveHistoryAdapter.getStatusName(getContext(), leave.getStatus()));
        txtLeaveType.setText(leave.getLeaveType());
        txtLeaveDates.setText(LeaveHistoryAdapter.getDateRangeString(leave.getStartDate(), leave.getEndDate()));
        txtLeaveDays.setText(new DecimalFormat("0.#").format(leave.getDays()));
        txtCoveringEmployee.setText(leave.getCoveringEmpName() == null ? "-" : leave.getCoveringEmpName());
        txtComments.setText(leave.getComments());
        txtCancellationComment.setText("Cancellation comment: " + leave.getCancellationComment());
        txtCancellationComment.setVisibility(leave.getCancellationComment() == null ? View.GONE : View.VISIBLE);

        String status = leave.getStatus();
        btnEdit.setVisibility(status.equals("draft") ? View.VISIBLE : View.GONE);
        btnDelete.setVisibility(status.equals("draft") ? View.VISIBLE : View.GONE);
        btnReferBack.setVisibility(status.equals("confirmed") ? View.VISIBLE : View.GONE);
        btnRequestCancellation.setVisibility(status.equals("approved") ? View.VISIBLE : View.GONE);
        btnReferBackCancellation.setVisibility(status.equals("cancellation_request") ? View.VISIBLE : View.GONE);

        int position = getArguments().getInt(KEY_POSITION);
        btnEdit.setOnClickListener(v -> onAction(ActionButton.ActionType.ACTION_EDIT, position, json));
        btnDelete.setOnClickListener(v -> onAction(ActionButton.ActionType.ACTION_DELETE, position, json));
        btnReferBack.setOnClickListener(v -> onAction(ActionButton.ActionType.ACTION_REFER_BACK, position, json));
        btnRequestCancellation.setOnClickListener(v -> onAction(ActionButton.ActionType.ACTION_REQUEST_CANCELLATION, position, json));
        btnReferBackCancellation.setOnClickListener(v -> onAction(ActionButton.ActionType.ACTION_REFER_BACK_CANCELLATION, position, json));

        return view;
    }

    private void onAction(ActionButton.ActionType actionType, int position, String json) {
        if (onActionButtonClickListener != null)
            onActionButtonClickListener.onActionButtonClicked(actionType, position, json);
    }
}
