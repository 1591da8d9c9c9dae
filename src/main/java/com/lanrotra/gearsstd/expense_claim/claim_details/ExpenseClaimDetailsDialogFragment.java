/*
 * Bottom sheet showing one claim. newInstance stores the claim as JSON, together with its list
 * position, in the arguments. onCreateView parses that JSON with Gson into Data and fills the
 * header text, one TextView row per detail line and the total. It then shows the action buttons
 * that match the claim's status. Each button sends its action type, the stored position and the
 * unchanged JSON string to the listener; the sheet itself neither dismisses nor calls the server.
 */
package com.lanrotra.gearsstd.expense_claim.claim_details;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.lanrotra.gearsstd.R;
import com.lanrotra.gearsstd.models.api.expense_claim.expense_claim_history_details.Data;
import com.lanrotra.gearsstd.models.payloads.expense_claim_detail.ExpenseClaimDetail;
import com.lanrotra.gearsstd.models.ui.action_button.ActionButton;
import com.lanrotra.gearsstd.utils.DisplayUtils;
import com.google.android.material.bottomsheet.BottomSheetDialogFragment;
import com.google.gson.Gson;

/**
 * A claim with its lines and total: edit and delete for a draft, refer back for a confirmed claim.
 */
public class ExpenseClaimDetailsDialogFragment extends BottomSheetDialogFragment {

    /**
     * Argument keys written by newInstance and read by onCreateView and onAction.
     */
    private static final String KEY_CLAIM_DETAILS = "claimDetails";
    private static final String KEY_POSITION = "position";

    @BindView(R.id.txtClaimInfo)
    TextView txtClaimInfo;
    @BindView(R.id.llClaimDetails)
    LinearLayout llClaimDetails;
    @BindView(R.id.txtClaimTotal)
    TextView txtClaimTotal;
    @BindView(R.id.btnEdit)
    Button btnEdit;
    @BindView(R.id.btnDelete)
    Button btnDelete;
    @BindView(R.id.btnReferBack)
    Button btnReferBack;

    /**
     * A plain field, not saved in the arguments; while it is null, the action buttons do nothing.
     */
    private OnActionButtonClickListener onActionButtonClickListener;

    public interface OnActionButtonClickListener {
        void onActionButtonClicked(ActionButton.ActionType actionType, int position, String response);
    }

    /**
     * Keeps the claim as a JSON string so the Bundle can hold it; the same string goes back to the
     * listener with every action.
     */
    public static ExpenseClaimDetailsDialogFragment newInstance(String json, int position) {
        Bundle args = new Bundle();
        args.putString(KEY_CLAIM_DETAILS, json);
        args.putInt(KEY_POSITION, position);
        ExpenseClaimDetailsDialogFragment fragment = new ExpenseClaimDetailsDialogFragment();
        fragment.setArguments(args);
        return fragment;
    }

    public void setOnActionButtonClickListener(OnActionButtonClickListener onActionButtonClickListener) {
        this.onActionButtonClickListener = onActionButtonClickListener;
    }

    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.fragment_expense_claim_details, container, false);
        // Must run before any bound field is used; until then the fields are null.
        ButterKnife.bind(this, view);

        // Parsed anew every time the view is created.
        Data claim = new Gson().fromJson(getArguments().getString(KEY_CLAIM_DETAILS), Data.class);
        // Header lines are "code - status name", the reformatted date, the segment's string form
        // and the description; status indexes the names array from 1, as in the history list.
        txtClaimInfo.setText(claim.getCode() + " - " + getResources().getStringArray(R.array.claim_status_names)[claim.getStatus() - 1]
                + "\n" + DisplayUtils.getFormattedDateString(claim.getDate(), "yyyy-MM-dd", "dd MMM yyyy")
                + "\n" + claim.getSegment() + "\n" + claim.getDescription());
        txtClaimTotal.setText("Total: " + DisplayUtils.getFormattedPriceString(claim.getTotal(),
                claim.getCurrency().getCurrencyCode(), claim.getCurrency().getDecimalPlaces()));
        // Adds one plain TextView per detail line to llClaimDetails; an empty details list adds
        // none.
        for (ExpenseClaimDetail detail : claim.getDetails()) {
            TextView row = new TextView(getContext());
            // Each row reads "category - description (Ref : reference)" with the formatted amount
            // on a second line; the amount is a string, so a non-numeric value makes parseDouble
            // throw NumberFormatException.
            row.setText(detail.getClaimCategory().getCatDes() + " - " + detail.getDescription() + " (Ref : " + detail.getReference()
                    + ")\n" + DisplayUtils.getFormattedPriceString(Double.parseDouble(detail.getAmount()),
                    detail.getCurrency().getCurrencyCode(), detail.getCurrency().getDecimalPlaces()));
            llClaimDetails.addView(row);
        }

        // Draft (1): edit and delete; confirmed (2): refer back; approved (3): none
        btnEdit.setVisibility(claim.getStatus() == 1 ? View.VISIBLE : View.GONE);
        btnDelete.setVisibility(claim.getStatus() == 1 ? View.VISIBLE : View.GONE);
        // A status other than 1 or 2 hides all three buttons.
        btnReferBack.setVisibility(claim.getStatus() == 2 ? View.VISIBLE : View.GONE);
        btnEdit.setOnClickListener(v -> onAction(ActionButton.ActionType.ACTION_EDIT));
        btnDelete.setOnClickListener(v -> onAction(ActionButton.ActionType.ACTION_DELETE));
        btnReferBack.setOnClickListener(v -> onAction(ActionButton.ActionType.ACTION_REFER_BACK));
        return view;
    }

    /**
     * Sends the action type with the position and JSON stored in the arguments.
     */
    private void onAction(ActionButton.ActionType actionType) {
        if (onActionButtonClickListener != null)
            onActionButtonClickListener.onActionButtonClicked(actionType, getArguments().getInt(KEY_POSITION), getArguments().getString(KEY_CLAIM_DETAILS));
    }
}
