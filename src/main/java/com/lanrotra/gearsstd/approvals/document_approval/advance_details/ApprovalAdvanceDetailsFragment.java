/*
 * Shows the advance details of a document approval as a list with a grand total. newInstance packs
 * the list and the Currency into the arguments as JSON strings. onCreateView reads them back,
 * hands them to ApprovalAdvanceDetailsAdapter for the RecyclerView, toggles the empty message and
 * writes the summed total. onCreateView reads the arguments without a null check, so the fragment
 * must be created through newInstance.
 */
package com.lanrotra.gearsstd.approvals.document_approval.advance_details;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.lanrotra.gearsstd.R;
import com.lanrotra.gearsstd.models.api.approvals.approval_details.common_document_approval.AdvanceDetail;
import com.lanrotra.gearsstd.models.api.approvals.approval_details.common_document_approval.Currency;
import com.lanrotra.gearsstd.utils.DisplayUtils;
import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;

import java.util.List;

public class ApprovalAdvanceDetailsFragment extends Fragment {

    private static final String KEY_CURRENCY = "currency";
    private static final String KEY_ADVANCE_DETAILS = "advanceDetails";

    @BindView(R.id.llAdvanceDetails) LinearLayout llAdvanceDetails;
    @BindView(R.id.txtNoDetailsAvailable) TextView txtNoDetailsAvailable;
    @BindView(R.id.rvAdvanceDetails) RecyclerView rvAdvanceDetails;
    @BindView(R.id.txtAdvanceTotal) TextView txtAdvanceTotal;

    public static ApprovalAdvanceDetailsFragment newInstance(List<AdvanceDetail> advanceDetails, Currency currency) {
        ApprovalAdvanceDetailsFragment fragment = new ApprovalAdvanceDetailsFragment();
        Bundle b = new Bundle();

        // JSON strings let the model objects travel in the Bundle without being Parcelable, and
        // the arguments are kept when the framework recreates the fragment.
        b.putString(KEY_ADVANCE_DETAILS, new Gson().toJson(advanceDetails));
        b.putString(KEY_CURRENCY, new Gson().toJson(currency));

        fragment.setArguments(b);
        return fragment;
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.fragment_approval_advance_details, container, false);
        ButterKnife.bind(this, view);

        // The anonymous TypeToken keeps the generic type List<AdvanceDetail> at runtime, so Gson
        // builds AdvanceDetail elements instead of generic maps.
        List<AdvanceDetail> advanceDetails = new Gson().fromJson(getArguments().getString(KEY_ADVANCE_DETAILS), new TypeToken<List<AdvanceDetail>>() {
        }.getType());
        Currency currency = new Gson().fromJson(getArguments().getString(KEY_CURRENCY), Currency.class);

        ApprovalAdvanceDetailsAdapter adapter = new ApprovalAdvanceDetailsAdapter(getContext(), advanceDetails, currency);
        rvAdvanceDetails.setLayoutManager(new LinearLayoutManager(getContext(), RecyclerView.VERTICAL, false));
        rvAdvanceDetails.setAdapter(adapter);

        // With an empty list the message is shown and the RecyclerView has no rows; the total
        // below still prints as zero.
        if (advanceDetails.size() == 0) {
            txtNoDetailsAvailable.setVisibility(View.VISIBLE);
        } else {
            txtNoDetailsAvailable.setVisibility(View.GONE);
        }

        // Each item's total amount is summed as a double, e.g. 100.0 and 250.5 give 350.5, and the
        // sum is formatted with the currency code and its decimal places.
        double total = 0;
        for (AdvanceDetail item : advanceDetails) {
            total += item.getTotalAmount();
        }
        txtAdvanceTotal.setText(DisplayUtils.getFormattedPriceString(total, currency.getCurrency(), currency.getDecimalPlaces()));

        return view;
    }
}
