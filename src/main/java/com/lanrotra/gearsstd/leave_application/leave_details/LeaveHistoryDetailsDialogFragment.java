/*
 * Reads the leave JSON and list position from its arguments Bundle, parses the JSON with Gson into
 * Data in onCreateView, and fills three text views from it. The status name and date range come
 * from the LeaveHistoryAdapter helpers, so the sheet matches the list row. The arguments survive
 * when the fragment is recreated, but the listener is only a field, so it stays null until set
 * again and button taps then do nothing.
 */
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
import com.lanrotra.gearsstd.models.ui.action_button.ActionButton.ActionType;
import com.google.android.material.bottomsheet.BottomSheetDialogFragment;
import com.google.gson.Gson;

import java.text.DecimalFormat;

/**
 * A leave with only the actions its status allows; the chosen one goes to the listener with the
 * list position and the details JSON.
 */
public class LeaveHistoryDetailsDialogFragment extends BottomSheetDialogFragment {

    /**
     * These are the argument keys written by newInstance and read back in onCreateView.
     */
    private static final String KEY_LEAVE_DETAILS = "leaveDetails";
    private static final String KEY_POSITION = "position";

    @BindView(R.id.txtLeaveCode) TextView txtLeaveCode;
    @BindView(R.id.txtLeaveStatus) TextView txtLeaveStatus;
    @BindView(R.id.txtLeaveDetails) TextView txtLeaveDetails;
    @BindView(R.id.btnEdit) Button btnEdit;
    @BindView(R.id.btnDelete) Button btnDelete;
    @BindView(R.id.btnReferBack) Button btnReferBack;
    @BindView(R.id.btnRequestCancellation) Button btnRequestCancellation;
    @BindView(R.id.btnReferBackCancellation) Button btnReferBackCancellation;

    private OnActionButtonClickListener onActionButtonClickListener;

    public interface OnActionButtonClickListener {
        void onActionButtonClicked(ActionType actionType, int adapterPosition, String itemDetails);
    }

    /**
     * Both values go in the arguments Bundle rather than in fields, so Android can restore them
     * when it recreates the fragment.
     */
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
        int position = getArguments().getInt(KEY_POSITION);
        Data leave = new Gson().fromJson(json, Data.class);

        txtLeaveCode.setText(leave.getDocumentCode());
        txtLeaveStatus.setText(LeaveHistoryAdapter.getStatusName(getContext(), leave.getStatus()));
        // Days use the 0.# format, so 2.0 shows as 2 and 1.5 as 1.5. A null covering employee
        // shows as "-". The cancellation line is added only when a cancellation comment exists.
        txtLeaveDetails.setText(leave.getLeaveType() + "\n"
                + LeaveHistoryAdapter.getDateRangeString(leave.getStartDate(), leave.getEndDate())
                + " (" + new DecimalFormat("0.#").format(leave.getDays()) + " days)"
                + "\nCovering: " + (leave.getCoveringEmpName() == null ? "-" : leave.getCoveringEmpName())
                + "\n" + leave.getComments()
                + (leave.getCancellationComment() == null ? "" : "\nCancellation: " + leave.getCancellationComment()));

        // Each button shows only for the status that allows its action.
        Button[] buttons = {btnEdit, btnDelete, btnReferBack, btnRequestCancellation, btnReferBackCancellation};
        // The three arrays are read by the same index, so they must stay the same length and in
        // step. Draft shows both edit and delete, each other listed status shows one button, and a
        // status not listed hides all five.
        String[] statuses = {"draft", "draft", "confirmed", "approved", "cancellation_request"};
        ActionType[] actions = {ActionType.ACTION_EDIT, ActionType.ACTION_DELETE, ActionType.ACTION_REFER_BACK,
                ActionType.ACTION_REQUEST_CANCELLATION, ActionType.ACTION_REFER_BACK_CANCELLATION};
        for (int i = 0; i < buttons.length; i++) {
            // The action is copied into an effectively final local so each lambda captures its own
            // action; the loop index i cannot be captured.
            ActionType action = actions[i];
            buttons[i].setVisibility(statuses[i].equals(leave.getStatus()) ? View.VISIBLE : View.GONE);
            buttons[i].setOnClickListener(v -> {
                if (onActionButtonClickListener != null)
                    onActionButtonClickListener.onActionButtonClicked(action, position, json);
            });
        }
        return view;
    }
}
