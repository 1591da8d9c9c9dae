/*
 * Shows the discount lines of a document approval with a total. newInstance stores the list and
 * the Currency as JSON strings in the arguments. onCreateView parses them, sets up
 * ApprovalDiscountDetailsAdapter on a vertical RecyclerView, shows or hides the empty message and
 * sums the discount amounts into the total. onCreateView depends on those arguments without a null
 * check, so instances must come from newInstance.
 */
package com.lanrotra.gearsstd.approvals.document_approval.discount_details;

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
import com.lanrotra.gearsstd.models.api.approvals.approval_details.common_document_approval.Currency;
import com.lanrotra.gearsstd.models.api.approvals.approval_details.common_document_approval.DiscountDetail;
import com.lanrotra.gearsstd.utils.DisplayUtils;
import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;

import java.util.List;

public class ApprovalDiscountDetailsFragment extends Fragment {

    private static final String KEY_CURRENCY = "currency";
    private static final String KEY_DISCOUNT_DETAILS = "discountDetails";

    @BindView(R.id.llDiscountDetails) LinearLayout llDiscountDetails;
    @BindView(R.id.txtNoDetailsAvailable) TextView txtNoDetailsAvailable;
    @BindView(R.id.rvDiscountDetails) RecyclerView rvDiscountDetails;
    @BindView(R.id.txtDiscountTotal) TextView txtDiscountTotal;

    public static ApprovalDiscountDetailsFragment newInstance(List<DiscountDetail> discountDetails, Currency currency) {
        ApprovalDiscountDetailsFragment fragment = new ApprovalDiscountDetailsFragment();
        Bundle b = new Bundle();

        // Serializing to JSON keeps the Bundle to plain strings, which the framework restores when
        // it recreates the fragment.
        b.putString(KEY_DISCOUNT_DETAILS, new Gson().toJson(discountDetails));
        b.putString(KEY_CURRENCY, new Gson().toJson(currency));

        fragment.setArguments(b);
        return fragment;
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.fragment_approval_discount_details, container, false);
        ButterKnife.bind(this, view);

        // An anonymous TypeToken subclass carries List<DiscountDetail> at runtime; without it Gson
        // would produce generic maps instead of DiscountDetail elements.
        List<DiscountDetail> discountDetails = new Gson().fromJson(getArguments().getString(KEY_DISCOUNT_DETAILS), new TypeToken<List<DiscountDetail>>() {
        }.getType());
        Currency currency = new Gson().fromJson(getArguments().getString(KEY_CURRENCY), Currency.class);

        ApprovalDiscountDetailsAdapter adapter = new ApprovalDiscountDetailsAdapter(getContext(), discountDetails, currency);
        rvDiscountDetails.setLayoutManager(new LinearLayoutManager(getContext(), RecyclerView.VERTICAL, false));
        rvDiscountDetails.setAdapter(adapter);

        // Zero items shows txtNoDetailsAvailable; the list then renders nothing and the total
        // reads zero.
        if (discountDetails.size() == 0) {
            txtNoDetailsAvailable.setVisibility(View.VISIBLE);
        } else {
            txtNoDetailsAvailable.setVisibility(View.GONE);
        }

        // Only the discount amounts are added, not the percentages: 20.0 plus 5.25 gives 25.25,
        // printed with the currency code and its decimal places.
        double total = 0;
        for (DiscountDetail item : discountDetails) {
            total += item.getDiscountAmount();
        }
        txtDiscountTotal.setText(DisplayUtils.getFormattedPriceString(total, currency.getCurrency(), currency.getDecimalPlaces()));

        return view;
    }
}
