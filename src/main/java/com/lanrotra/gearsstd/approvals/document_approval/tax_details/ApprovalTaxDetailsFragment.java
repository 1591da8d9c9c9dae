/*
 * Displays the tax lines of a document and their total inside a fragment. newInstance stores the
 * tax list and the currency as JSON strings in the argument Bundle. onCreateView inflates and
 * binds the layout, then parses both strings back and feeds them to ApprovalTaxDetailsAdapter. It
 * then toggles the empty-list message and writes the summed tax. The fragment must be created
 * through newInstance, because onCreateView reads the arguments it sets.
 */
package com.lanrotra.gearsstd.approvals.document_approval.tax_details;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.lanrotra.gearsstd.R;
import com.lanrotra.gearsstd.models.api.approvals.approval_details.common_document_approval.Currency;
import com.lanrotra.gearsstd.models.api.approvals.approval_details.common_document_approval.TaxDetail;
import com.lanrotra.gearsstd.utils.DisplayUtils;
import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;

import java.util.List;

public class ApprovalTaxDetailsFragment extends Fragment {

    /**
     * Shared by newInstance and onCreateView. A key renamed on one side only makes getString
     * return null, which Gson parses into a null value.
     */
    private static final String KEY_TAX_DETAILS = "taxDetails";
    private static final String KEY_CURRENCY = "currency";

    public static ApprovalTaxDetailsFragment newInstance(List<TaxDetail> taxDetails,
                                                         Currency currency) {
        Bundle args = new Bundle();
        // Passing JSON text avoids any Parcelable or Serializable requirement on TaxDetail and
        // Currency. An empty list travels as [].
        args.putString(KEY_TAX_DETAILS, new Gson().toJson(taxDetails));
        args.putString(KEY_CURRENCY, new Gson().toJson(currency));

        ApprovalTaxDetailsFragment fragment = new ApprovalTaxDetailsFragment();
        fragment.setArguments(args);
        return fragment;
    }

    @BindView(R.id.llTaxDetails)
    LinearLayout llTaxDetails;
    @BindView(R.id.txtNoDetailsAvailable)
    TextView txtNoDetailsAvailable;
    @BindView(R.id.rvTaxDetails)
    RecyclerView rvTaxDetails;
    @BindView(R.id.txtTaxTotal)
    TextView txtTaxTotal;

    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.fragment_approval_tax_details, container, false);
        ButterKnife.bind(this, view);

        // The TypeToken subclass keeps the TaxDetail element type, which erasure would drop, so
        // Gson builds TaxDetail objects rather than maps.
        List<TaxDetail> taxDetails = new Gson().fromJson(getArguments().getString(KEY_TAX_DETAILS),
                new TypeToken<List<TaxDetail>>(){}.getType());
        Currency currency = new Gson().fromJson(getArguments().getString(KEY_CURRENCY), Currency.class);

        ApprovalTaxDetailsAdapter adapter = new ApprovalTaxDetailsAdapter(getContext(), taxDetails, currency);
        rvTaxDetails.setLayoutManager(new LinearLayoutManager(getContext(), RecyclerView.VERTICAL, false));
        rvTaxDetails.setAdapter(adapter);

        // The adapter is attached even when the list is empty; the message then stands in for the
        // missing rows.
        if (taxDetails.size() == 0) {
            txtNoDetailsAvailable.setVisibility(View.VISIBLE);
        } else {
            txtNoDetailsAvailable.setVisibility(View.GONE);
        }

        // Sums every line's tax amount. For example, taxes of 12.0 and 3.75 total 15.75, and an
        // empty list leaves 0.0.
        double taxTotal = 0.0;
        for (TaxDetail taxDetail : taxDetails) {
            taxTotal += taxDetail.getTaxAmount();
        }
        // The total, unlike each row, is formatted with both the currency and its decimal place
        // count.
        txtTaxTotal.setText(DisplayUtils.getFormattedPriceString(taxTotal, currency.getCurrency(), currency.getDecimalPlaces()));

        return view;
    }
}
