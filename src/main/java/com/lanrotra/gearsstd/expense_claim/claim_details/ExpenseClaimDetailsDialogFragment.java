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
 * Shows a claim with its lines and total. A draft offers edit and delete, a confirmed claim refer
 * back; the chosen action goes to the listener with the list position and the details JSON.
 * Create it only through newInstance.
 */
public class ExpenseClaimDetailsDialogFragment extends BottomSheetDialogFragment {

    private static final String KEY_CLAIM_DETAILS = "claimDetails";
    private static final String KEY_POSITION = "position";

    @BindView(R.id.txtClaimCode)
    TextView txtClaimCode;
    @BindView(R.id.txtClaimStatus)
    TextView txtClaimStatus;
    @BindView(R.id.txtClaimDate)
    TextView txtClaimDate;
    @BindView(R.id.txtClaimSegment)
    TextView txtClaimSegment;
    @BindView(R.id.txtClaimDescription)
    TextView txtClaimDescription;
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

    private OnActionButtonClickListener onActionButtonClickListener;

    public interface OnActionButtonClickListener {
        void onActionButtonClicked(ActionButton.ActionType actionType, int position, String response);
    }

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
        ButterKnife.bind(this, view);

        String json = getArguments().getString(KEY_CLAIM_DETAILS);
        Data claim = new Gson().fromJson(json, Data.class);

        txtClaimCode.setText(claim.getCode());
        txtClaimStatus.setText(getResources().getStringArray(R.array.claim_status_names)[claim.getStatus() - 1]);
        txtClaimDate.setText(DisplayUtils.getFormattedDateString(claim.getDate(), "yyyy-MM-dd", "dd MMM yyyy"));
        txtClaimSegment.setText(claim.getSegment().toString());
        txtClaimDescription.setText(claim.getDescription());
        txtClaimTotal.setText(DisplayUtils.getFormattedPriceString(claim.getTotal(),
                claim.getCurrency().getCurrencyCode(), claim.getCurrency().getDecimalPlaces()));

        // The lines are few, so they are laid out once in the draft line row without its menu.
        for (ExpenseClaimDetail detail : claim.getDetails()) {
            View row = inflater.inflate(R.layout.layout_expense_claim_detail_item_draft, llClaimDetails, false);
            ((TextView) row.findViewById(R.id.txtCategory)).setText(detail.getClaimCategory().getCatDes());
            ((TextView) row.findViewById(R.id.txtDescription)).setText(detail.getDescription());
            ((TextView) row.findViewById(R.id.txtDocRef)).setText("Ref : " + detail.getReference());
            ((TextView) row.findViewById(R.id.txtSegment)).setText(detail.getSegment().toString());
            ((TextView) row.findViewById(R.id.txtAmount)).setText(DisplayUtils.getFormattedPriceString(
                    Double.parseDouble(detail.getAmount()), detail.getCurrency().getCurrencyCode(),
                    detail.getCurrency().getDecimalPlaces()));
            row.findViewById(R.id.txtOverflowMenu).setVisibility(View.GONE);
            llClaimDetails.addView(row);
        }

        // Draft (1): edit and delete. Confirmed (2): refer back. Approved (3): no action.
        btnEdit.setVisibility(claim.getStatus() == 1 ? View.VISIBLE : View.GONE);
        btnDelete.setVisibility(claim.getStatus() == 1 ? View.VISIBLE : View.GONE);
        btnReferBack.setVisibility(claim.getStatus() == 2 ? View.VISIBLE : View.GONE);

        int position = getArguments().getInt(KEY_POSITION);
        btnEdit.setOnClickListener(v -> onAction(ActionButton.ActionType.ACTION_EDIT, position, json));
        btnDelete.setOnClickListener(v -> onAction(ActionButton.ActionType.ACTION_DELETE, position, json));
        btnReferBack.setOnClickListener(v -> onAction(ActionButton.ActionType.ACTION_REFER_BACK, position, json));

        return view;
    }

    private void onAction(ActionButton.ActionType actionType, int position, String json) {
        if (onActionButtonClickListener != null)
            onActionButtonClickListener.onActionButtonClicked(actionType, position, json);
    }
}
