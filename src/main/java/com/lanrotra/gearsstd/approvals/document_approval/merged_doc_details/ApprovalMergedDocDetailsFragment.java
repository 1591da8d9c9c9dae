/*
 * Displays the merged-document list and its grand total inside a fragment. newInstance turns the
 * list and the currency into JSON strings stored in the argument Bundle. onCreateView inflates and
 * binds the layout, then parses both strings back and gives them to
 * ApprovalMergedDocDetailsAdapter. It then shows or hides the empty-list message and writes the
 * summed amount. The fragment must be created through newInstance, because onCreateView reads both
 * argument keys that it sets.
 */
package com.lanrotra.gearsstd.approvals.document_approval.merged_doc_details;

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
import com.lanrotra.gearsstd.models.api.approvals.approval_details.common_document_approval.MergedDocDetail;
import com.lanrotra.gearsstd.utils.DisplayUtils;
import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;

import java.util.List;

public class ApprovalMergedDocDetailsFragment extends Fragment {

    /**
     * These keys are shared by newInstance and onCreateView. If the key is renamed on one side
     * only, getString returns null and Gson parses that into a null value.
     */
    private static final String KEY_MERGED_DOC_DETAILS = "mergedDocDetails";
    private static final String KEY_CURRENCY = "currency";

    public static ApprovalMergedDocDetailsFragment newInstance(List<MergedDocDetail> mergedDocDetails,
                                                               Currency currency) {
        Bundle args = new Bundle();
        // Storing JSON text means the model classes need not be Parcelable or Serializable. An
        // empty list is stored as [].
        args.putString(KEY_MERGED_DOC_DETAILS, new Gson().toJson(mergedDocDetails));
        args.putString(KEY_CURRENCY, new Gson().toJson(currency));

        ApprovalMergedDocDetailsFragment fragment = new ApprovalMergedDocDetailsFragment();
        fragment.setArguments(args);
        return fragment;
    }

    @BindView(R.id.llMergedDocDetails)
    LinearLayout llMergedDocDetails;
    @BindView(R.id.txtNoDetailsAvailable)
    TextView txtNoDetailsAvailable;
    @BindView(R.id.rvMergedDocDetails)
    RecyclerView rvMergedDocDetails;
    @BindView(R.id.txtMergedDocDetailsTotal)
    TextView txtMergedDocDetailsTotal;

    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.fragment_approval_merged_doc_details, container, false);
        ButterKnife.bind(this, view);

        // The anonymous TypeToken subclass keeps the element type, which erasure would drop from a
        // plain List.class. That is why Gson builds MergedDocDetail objects rather than generic
        // maps.
        List<MergedDocDetail> mergedDocDetails = new Gson().fromJson(getArguments().getString(KEY_MERGED_DOC_DETAILS),
                new TypeToken<List<MergedDocDetail>>(){}.getType());
        Currency currency = new Gson().fromJson(getArguments().getString(KEY_CURRENCY), Currency.class);

        ApprovalMergedDocDetailsAdapter adapter = new ApprovalMergedDocDetailsAdapter(getContext(), mergedDocDetails, currency);
        rvMergedDocDetails.setLayoutManager(new LinearLayoutManager(getContext(), RecyclerView.VERTICAL, false));
        rvMergedDocDetails.setAdapter(adapter);

        // An empty list still gets an adapter, so the RecyclerView shows no rows and this message
        // appears in their place.
        if (mergedDocDetails.size() == 0) {
            txtNoDetailsAvailable.setVisibility(View.VISIBLE);
        } else {
            txtNoDetailsAvailable.setVisibility(View.GONE);
        }

        // Adds up every entry's total amount. For example, amounts of 100.0 and 250.5 give 350.5,
        // and an empty list leaves the total at 0.0.
        double totalAmount = 0.0;
        for (MergedDocDetail mergedDocDetail : mergedDocDetails) {
            totalAmount += mergedDocDetail.getTotalAmount();
        }
        // Unlike the row amounts, the total is formatted with both the currency and its decimal
        // place count.
        txtMergedDocDetailsTotal.setText(DisplayUtils.getFormattedPriceString(totalAmount, currency.getCurrency(), currency.getDecimalPlaces()));

        return view;
    }
}
