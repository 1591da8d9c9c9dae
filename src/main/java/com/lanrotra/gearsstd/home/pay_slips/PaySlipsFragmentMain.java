package com.lanrotra.gearsstd.home.pay_slips;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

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
import com.lanrotra.gearsstd.utils.MyViewAnimator;

import java.util.ArrayList;
import java.util.List;

import me.zhanghai.android.materialprogressbar.MaterialProgressBar;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

import timber.log.Timber;

/**
 * Lists the user's payroll months; a tap fetches that month's payslip and shows its lines and net
 * pay in a dialog.
 */
public class PaySlipsFragmentMain extends Fragment implements PaySlipsAdapter.OnPaySlipClickedListener {

    @BindView(R.id.progressBar)
    MaterialProgressBar materialProgressBar;
    @BindView(R.id.rvPaySlips)
    RecyclerView rvPaySlips;
    @BindView(R.id.txtNoRecordsFound)
    TextView txtNoRecordsFound;

    private List<Datum> payrollMonths = new ArrayList<>();

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View v = inflater.inflate(R.layout.fragment_pay_slips_main, container, false);
        ButterKnife.bind(this, v);
        rvPaySlips.setLayoutManager(new LinearLayoutManager(getContext(), RecyclerView.VERTICAL, false));
        fetchPayrollMonths();
        return v;
    }

    private void fetchPayrollMonths() {
        txtNoRecordsFound.setVisibility(View.GONE);
        MyViewAnimator.FadeIn(materialProgressBar);
        GearsStdService.getApiService().paySlips().enqueue(new Callback<PaySlipsResponse>() {
            @Override
            public void onResponse(Call<PaySlipsResponse> call, Response<PaySlipsResponse> response) {
                MyViewAnimator.FadeOut(materialProgressBar);
                if (response.isSuccessful()) {
                    if (response.body().getSuccess()) {
                        payrollMonths = response.body().getData();
                        PaySlipsAdapter adapter = new PaySlipsAdapter(payrollMonths);
                        adapter.setOnPaySlipClickedListener(PaySlipsFragmentMain.this);
                        rvPaySlips.setAdapter(adapter);
                        txtNoRecordsFound.setVisibility(payrollMonths.isEmpty() ? View.VISIBLE : View.GONE);
                    } else {
                        MyCustomDialog.simpleErrorDialog(getContext(), "Error", response.body().getMessage());
                        Timber.d(response.body().getMessage());
                    }
                } else {
                    MyCustomDialog.simpleErrorDialog(getContext(), "Error", ErrorUtils.parseError(response).getMessage());
                    Timber.d(ErrorUtils.parseError(response).getMessage());
                }
            }

            @Override
            public void onFailure(Call<PaySlipsResponse> call, Throwable t) {
                MyViewAnimator.FadeOut(materialProgressBar);
                MyCustomDialog.simpleErrorDialog(getContext(), "Error", t.getLocalizedMessage());
                Timber.d(t);
            }
        });
    }

    @Override
    public void onPaySlipClicked(int position) {
        Datum payrollMonth = payrollMonths.get(position);
        MyCustomDialog mCDLoading = MyCustomDialog.Builder(getContext())
                .type(DialogType.TYPE_PROGRESS)
                .title("Please Wait")
                .body("Fetching payslip...")
                .build();
        mCDLoading.show();

        GearsStdService.getApiService().paySlipDetails(payrollMonth.getId(), payrollMonth.getIsNonPayroll()).enqueue(new Callback<PaySlipDetailsResponse>() {
            @Override
            public void onResponse(Call<PaySlipDetailsResponse> call, Response<PaySlipDetailsResponse> response) {
                mCDLoading.dismiss();
                if (response.isSuccessful()) {
                    if (response.body().getSuccess()) {
                        showPaySlip(payrollMonth.getMonth(), response.body().getData());
                    } else {
                        MyCustomDialog.simpleErrorDialog(getContext(), "Error", response.body().getMessage());
                        Timber.d(response.body().getMessage());
                    }
                } else {
                    MyCustomDialog.simpleErrorDialog(getContext(), "Error", ErrorUtils.parseError(response).getMessage());
                    Timber.d(ErrorUtils.parseError(response).getMessage());
                }
            }

            @Override
            public void onFailure(Call<PaySlipDetailsResponse> call, Throwable t) {
                mCDLoading.dismiss();
                MyCustomDialog.simpleErrorDialog(getContext(), "Error", t.getLocalizedMessage());
                Timber.d(t);
            }
        });
    }

    /**
     * One line per earning and deduction, then the net pay in the payslip's currency.
     */
    private void showPaySlip(String month, Data paySlip) {
        StringBuilder body = new StringBuilder("Earnings\n");
        appendLines(body, paySlip.getEarnings(), paySlip.getDecimalPlaces());
        body.append("\nDeductions\n");
        appendLines(body, paySlip.getDeductions(), paySlip.getDecimalPlaces());
        body.append("\nNet Pay: ").append(DisplayUtils.getFormattedPriceString(paySlip.getNetPay(), paySlip.getCurrency(), paySlip.getDecimalPlaces()));

        MyCustomDialog.Builder(getContext())
                .type(DialogType.TYPE_INFO)
                .title(month)
                .body(body.toString())
                .positiveText("OK")
                .show();
    }

    private void appendLines(StringBuilder body, List<PaySlipLine> lines, int decimalPlaces) {
        for (PaySlipLine line : lines) {
            body.append(line.getDescription()).append(": ").append(DisplayUtils.getFormattedPriceString(line.getAmount(), decimalPlaces)).append("\n");
        }
    }
}
