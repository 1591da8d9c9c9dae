/*
 * Tab page listing a journal voucher's GL lines, with the debit and credit totals below.
 * newInstance stores the lines and the currency as JSON strings in the argument bundle.
 * onCreateView parses them back, builds the list adapter, shows or hides the empty message and
 * sums both columns. Because the data lives in the arguments, a fragment that the pager re-creates
 * gets the same lines back.
 */
package com.lanrotra.gearsstd.approvals.document_approval.gl_details;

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
import com.lanrotra.gearsstd.models.api.approvals.approval_details.common_document_approval.GLDetail;
import com.lanrotra.gearsstd.utils.DisplayUtils;
import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;

import java.util.List;

/**
 * Shows the GL lines of a journal voucher with their debit and credit totals.
 */
public class ApprovalJournalVoucherGLDetailsFragment extends Fragment {

    private static final String KEY_GL_DETAILS = "glDetails";
    private static final String KEY_CURRENCY = "currency";

    public static ApprovalJournalVoucherGLDetailsFragment newInstance(List<GLDetail> glDetails,
                                                                      Currency currency) {
        Bundle args = new Bundle();
        // Gson serializes the list into a single string argument, which onCreateView reads back
        // under the same key.
        args.putString(KEY_GL_DETAILS, new Gson().toJson(glDetails));
        args.putString(KEY_CURRENCY, new Gson().toJson(currency));

        ApprovalJournalVoucherGLDetailsFragment fragment = new ApprovalJournalVoucherGLDetailsFragment();
        fragment.setArguments(args);
        return fragment;
    }

    @BindView(R.id.llGLDetails)
    LinearLayout llGLDetails;
    @BindView(R.id.txtNoDetailsAvailable)
    TextView txtNoDetailsAvailable;
    @BindView(R.id.rvGLDetails)
    RecyclerView rvGLDetails;
    @BindView(R.id.txtDebitTotal)
    TextView txtDebitTotal;
    @BindView(R.id.txtCreditTotal)
    TextView txtCreditTotal;

    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.fragment_approval_journal_voucher_gl_details, container, false);
        ButterKnife.bind(this, view);

        // The TypeToken keeps the element type, so Gson rebuilds GLDetail objects rather than
        // generic maps.
        List<GLDetail> glDetails = new Gson().fromJson(getArguments().getString(KEY_GL_DETAILS),
                new TypeToken<List<GLDetail>>(){}.getType());
        Currency currency = new Gson().fromJson(getArguments().getString(KEY_CURRENCY), Currency.class);

        ApprovalJournalVoucherGLDetailsAdapter adapter = new ApprovalJournalVoucherGLDetailsAdapter(getContext(), glDetails, currency);
        rvGLDetails.setLayoutManager(new LinearLayoutManager(getContext(), RecyclerView.VERTICAL, false));
        rvGLDetails.setAdapter(adapter);

        // An empty list still shows both totals, each as zero.
        if (glDetails.size() == 0) {
            txtNoDetailsAvailable.setVisibility(View.VISIBLE);
        } else {
            txtNoDetailsAvailable.setVisibility(View.GONE);
        }

        double debitTotal = 0.0;
        double creditTotal = 0.0;
        // Sums as doubles. For example, lines with debits 100 and 50 and credits 0 and 150 give a
        // debit total of 150 and a credit total of 150 before formatting.
        for (GLDetail glDetail : glDetails) {
            debitTotal += glDetail.getDebitAmount();
            creditTotal += glDetail.getCreditAmount();
        }
        // Both totals are formatted with the document currency and its decimal places.
        txtDebitTotal.setText("Debit - " + DisplayUtils.getFormattedPriceString(debitTotal, currency.getCurrency(), currency.getDecimalPlaces()));
        txtCreditTotal.setText("Credit - " + DisplayUtils.getFormattedPriceString(creditTotal, currency.getCurrency(), currency.getDecimalPlaces()));

        return view;
    }
}
