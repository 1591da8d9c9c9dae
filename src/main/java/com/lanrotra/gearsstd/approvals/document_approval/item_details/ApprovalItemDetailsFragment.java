/*
 * Shows the item lines of an approval document as a list, with a grand total and an empty-list
 * message. newInstance turns the items and currency into JSON strings in the fragment arguments.
 * onCreateView parses them back, hands them to ApprovalItemDetailsAdapter, toggles the message and
 * sums the line totals. The fragment must be created through newInstance, since onCreateView reads
 * the arguments without checking for them.
 */
package com.lanrotra.gearsstd.approvals.document_approval.item_details;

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
import com.lanrotra.gearsstd.models.api.approvals.approval_details.common_document_approval.ItemDetail;
import com.lanrotra.gearsstd.utils.DisplayUtils;
import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;

import java.util.List;

public class ApprovalItemDetailsFragment extends Fragment {

    @BindView(R.id.llItemDetails)
    LinearLayout llItemDetails;
    @BindView(R.id.rvItemDetails)
    RecyclerView rvItemDetails;
    @BindView(R.id.txtItemTotal)
    TextView txtItemTotal;
    @BindView(R.id.txtNoDetailsAvailable)
    TextView txtNoDetailsAvailable;


    private static final String KEY_ITEM_DETAILS = "itemDetails";
    private static final String KEY_CURRENCY = "currency";

    public ApprovalItemDetailsFragment() {
        // Required empty public constructor
    }

    public static ApprovalItemDetailsFragment newInstance(List<ItemDetail> itemDetails, Currency currency) {
        Bundle args = new Bundle();
        // Arguments survive recreation of the fragment by the system, so the data is kept as JSON
        // text that onCreateView can parse again.
        args.putString(KEY_ITEM_DETAILS, new Gson().toJson(itemDetails));
        args.putString(KEY_CURRENCY, new Gson().toJson(currency));
        ApprovalItemDetailsFragment fragment = new ApprovalItemDetailsFragment();
        fragment.setArguments(args);
        return fragment;
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container,
                             Bundle savedInstanceState) {
        // Inflate the layout for this fragment
        View view = inflater.inflate(R.layout.fragment_approval_item_details, container, false);
        ButterKnife.bind(this, view);

        // The TypeToken carries the element type ItemDetail, which a plain List class would lose
        // to erasure, so Gson builds ItemDetail objects rather than maps.
        List<ItemDetail> itemDetails = new Gson().fromJson(getArguments().getString(KEY_ITEM_DETAILS), new TypeToken<List<ItemDetail>>(){}.getType());
        Currency currency = new Gson().fromJson(getArguments().getString(KEY_CURRENCY), Currency.class);

        ApprovalItemDetailsAdapter approvalItemDetailsAdapter = new ApprovalItemDetailsAdapter(getContext(), itemDetails, currency);
        rvItemDetails.setLayoutManager(new LinearLayoutManager(getContext(), RecyclerView.VERTICAL, false));
        rvItemDetails.setAdapter(approvalItemDetailsAdapter);

        // An empty list still gets the adapter and shows the message, and the total then stays 0.
        if (itemDetails.size() == 0) {
            txtNoDetailsAvailable.setVisibility(View.VISIBLE);

        } else {
            txtNoDetailsAvailable.setVisibility(View.GONE);
        }

        double total = 0;

        // Each line total is unboxed, so a null total throws NullPointerException; two lines of
        // 10.5 and 4.5 give 15.0.
        for(ItemDetail itemDetail : itemDetails) {
            total += itemDetail.getTotalAmount();
        }

        txtItemTotal.setText(DisplayUtils.getFormattedPriceString(total, currency.getCurrency(), currency.getDecimalPlaces()));

        return view;
    }
}
