/*
 * Shows the payroll months from the paySlips API in a ListView and, on a tap, fetches that month's
 * payslip and shows it as text in an info dialog. onResume enqueues the month request; on success
 * it stores the months in payrollMonths and sets a new ArrayAdapter of their labels. The click
 * handler indexes into that same list. openPaySlip shows a progress dialog, requests the details
 * by id and non-payroll flag, and dismisses the dialog in both callbacks before showing the
 * payslip or an error. showPaySlip builds the dialog text from earnings, deductions and net pay,
 * all formatted with the payslip's decimal places.
 */
package com.lanrotra.gearsstd.home.pay_slips;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ArrayAdapter;
import android.widget.ListView;

import androidx.fragment.app.Fragment;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.lanrotra.gearsstd.R;
import com.lanrotra.gearsstd.custom.my_custom_dialog.DialogType;
import com.lanrotra.gearsstd.custom.my_custom_dialog.MyCustomDialog;
import com.lanrotra.gearsstd.models.api.payslips.Datum;
import com.lanrotra.gearsstd.models.api.payslips.PaySlipsResponse;
import com.lanrotra.gearsstd.models.api.payslips.payslip_details.Data;
import com.lanrotra.gearsstd.models.api.payslips.payslip_details.PaySlipDetailsResponse;
import com.lanrotra.gearsstd.models.api.payslips.payslip_details.PaySlipLine;
import com.lanrotra.gearsstd.network.GearsStdService;
import com.lanrotra.gearsstd.network.error.ErrorUtils;
import com.lanrotra.gearsstd.utils.DisplayUtils;

import java.util.ArrayList;
import java.util.List;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

import timber.log.Timber;

/**
 * Lists the payroll months; a tap shows that month's payslip (lines and net pay) in a dialog.
 */
public class PaySlipsFragmentMain extends Fragment {

    @BindView(R.id.lvPaySlips)
    ListView lvPaySlips;

    /**
     * Null until the first successful month fetch; until then the list has no adapter, so no row
     * can be tapped.
     */
    private List<Datum> payrollMonths;

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View v = inflater.inflate(R.layout.fragment_pay_slips_main, container, false);
        ButterKnife.bind(this, v);
        // Positions line up with payrollMonths because the adapter's labels are built from that
        // list in the same order.
        lvPaySlips.setOnItemClickListener((parent, view, position, id) -> openPaySlip(payrollMonths.get(position)));
        return v;
    }

    /** Fetched each time the tab is shown, so a company switch lists that company's months. */
    @Override
    public void onResume() {
        super.onResume();
        GearsStdService.getApiService().paySlips().enqueue(new Callback<PaySlipsResponse>() {
            @Override
            public void onResponse(Call<PaySlipsResponse> call, Response<PaySlipsResponse> response) {
                if (!response.isSuccessful()) {
                    showError(ErrorUtils.parseError(response).getMessage());
                } else if (!response.body().getSuccess()) {
                    showError(response.body().getMessage());
                } else {
                    // Replaced together with the adapter on each successful resume, so the stored
                    // months and the shown labels change as a pair.
                    payrollMonths = response.body().getData();
                    List<String> months = new ArrayList<>();
                    for (Datum payrollMonth : payrollMonths) {
                        months.add(payrollMonth.getMonth());
                    }
                    lvPaySlips.setAdapter(new ArrayAdapter<>(getContext(), android.R.layout.simple_list_item_1, months));
                }
            }

            @Override
            public void onFailure(Call<PaySlipsResponse> call, Throwable t) {
                showError(t.getLocalizedMessage());
            }
        });
    }

    private void openPaySlip(Datum payrollMonth) {
        // Kept in a local so that both callbacks can dismiss it before an error or payslip dialog
        // appears.
        MyCustomDialog mCDLoading = MyCustomDialog.Builder(getContext())
                .type(DialogType.TYPE_PROGRESS)
                .title("Please Wait")
                .body("Fetching payslip...")
                .show();
        GearsStdService.getApiService().paySlipDetails(payrollMonth.getId(), payrollMonth.getIsNonPayroll()).enqueue(new Callback<PaySlipDetailsResponse>() {
            @Override
            public void onResponse(Call<PaySlipDetailsResponse> call, Response<PaySlipDetailsResponse> response) {
                mCDLoading.dismiss();
                if (!response.isSuccessful()) {
                    showError(ErrorUtils.parseError(response).getMessage());
                } else if (!response.body().getSuccess()) {
                    showError(response.body().getMessage());
                } else {
                    // The dialog title is the month label from the tapped row, not a value from
                    // the details response.
                    showPaySlip(payrollMonth.getMonth(), response.body().getData());
                }
            }

            @Override
            public void onFailure(Call<PaySlipDetailsResponse> call, Throwable t) {
                mCDLoading.dismiss();
                showError(t.getLocalizedMessage());
            }
        });
    }

    private void showPaySlip(String month, Data paySlip) {
        // Example: one earning Basic and one deduction Tax give the text Earnings, Basic: amount,
        // a blank line, Deductions, Tax: amount, a blank line, then Net Pay: with its amount,
        // because each appended line ends in a newline and each section label starts with another
        // one.
        StringBuilder body = new StringBuilder("Earnings\n");
        appendLines(body, paySlip.getEarnings(), paySlip.getDecimalPlaces());
        body.append("\nDeductions\n");
        appendLines(body, paySlip.getDeductions(), paySlip.getDecimalPlaces());
        // Only the net pay passes the currency to the formatter; the individual lines use the
        // overload that takes decimal places alone.
        body.append("\nNet Pay: ").append(DisplayUtils.getFormattedPriceString(paySlip.getNetPay(), paySlip.getCurrency(), paySlip.getDecimalPlaces()));
        MyCustomDialog.Builder(getContext())
                .type(DialogType.TYPE_INFO)
                .title(month)
                .body(body.toString())
                .positiveText("OK")
                .show();
    }

    private void appendLines(StringBuilder body, List<PaySlipLine> lines, int decimalPlaces) {
        // An empty list adds nothing, which leaves that section's heading with no lines under it.
        for (PaySlipLine line : lines) {
            body.append(line.getDescription()).append(": ").append(DisplayUtils.getFormattedPriceString(line.getAmount(), decimalPlaces)).append("\n");
        }
    }

    private void showError(String message) {
        MyCustomDialog.simpleErrorDialog(getContext(), "Error", message);
        Timber.d(message);
    }
}
