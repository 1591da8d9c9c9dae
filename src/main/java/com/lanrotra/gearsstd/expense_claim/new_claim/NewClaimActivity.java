package com.lanrotra.gearsstd.expense_claim.new_claim;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.ArrayAdapter;
import android.widget.AutoCompleteTextView;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.TextView;
import android.widget.Toast;

import androidx.appcompat.app.AppCompatActivity;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.lanrotra.gearsstd.R;
import com.lanrotra.gearsstd.custom.ExtendedBottomSheetDialog;
import com.lanrotra.gearsstd.custom.my_custom_dialog.DialogType;
import com.lanrotra.gearsstd.custom.my_custom_dialog.MyCustomDialog;
import com.lanrotra.gearsstd.models.api.expense_claim.add_expense_claim_detail.AddExpenseClaimDetailResponse;
import com.lanrotra.gearsstd.models.api.expense_claim.confirm_expense_claim.ConfirmExpenseClaimResponse;
import com.lanrotra.gearsstd.models.api.expense_claim.create_expense_claim.CreateExpenseClaimResponse;
import com.lanrotra.gearsstd.models.api.expense_claim.delete_expense_claim_detail.DeleteExpenseClaimDetailResponse;
import com.lanrotra.gearsstd.models.api.expense_claim.expense_claim_dropdowns.ClaimCategory;
import com.lanrotra.gearsstd.models.api.expense_claim.expense_claim_dropdowns.Currency;
import com.lanrotra.gearsstd.models.api.expense_claim.expense_claim_dropdowns.ExpenseClaimDropdownValuesResponse;
import com.lanrotra.gearsstd.models.api.expense_claim.expense_claim_dropdowns.Segment;
import com.lanrotra.gearsstd.models.api.expense_claim.expense_claim_history_details.Data;
import com.lanrotra.gearsstd.models.api.expense_claim.update_expense_claim.UpdateExpenseClaimResponse;
import com.lanrotra.gearsstd.models.api.expense_claim.update_expense_claim_detail.UpdateExpenseClaimDetailResponse;
import com.lanrotra.gearsstd.models.payloads.expense_claim_detail.ExpenseClaimDetail;
import com.lanrotra.gearsstd.network.GearsStdService;
import com.lanrotra.gearsstd.network.error.ErrorUtils;
import com.lanrotra.gearsstd.utils.DisplayUtils;
import com.google.android.material.textfield.TextInputLayout;
import com.google.gson.Gson;
import com.wdullaer.materialdatetimepicker.date.DatePickerDialog;

import java.util.ArrayList;
import java.util.List;

import org.threeten.bp.LocalDate;
import org.threeten.bp.format.DateTimeFormatter;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

import timber.log.Timber;

/**
 * Creates a draft claim from its header (date, segment, description), then adds, edits and
 * deletes its lines and confirms it. With the extra "claimEditMode" the header and lines start
 * from the details JSON in "claimDetails". Every change returns the claim as the server holds
 * it, and its lines and total are shown from that.
 */
public class NewClaimActivity extends AppCompatActivity implements NewClaimDetailsAdapter.OnPopUpMenuItemsClickedListener {

    @BindView(R.id.actvClaimDate)
    AutoCompleteTextView actvClaimDate;
    @BindView(R.id.actvSegment)
    AutoCompleteTextView actvSegment;
    @BindView(R.id.tilDescription)
    TextInputLayout tilDescription;
    @BindView(R.id.btnSaveClaim)
    Button btnSaveClaim;
    @BindView(R.id.llClaimLines)
    LinearLayout llClaimLines;
    @BindView(R.id.btnAddDetail)
    Button btnAddDetail;
    @BindView(R.id.rvClaimDetails)
    RecyclerView rvClaimDetails;
    @BindView(R.id.txtClaimTotal)
    TextView txtClaimTotal;
    @BindView(R.id.btnConfirmClaim)
    Button btnConfirmClaim;

    // -1 until the draft exists on the server
    private int masterID = -1;
    private LocalDate claimDate = LocalDate.now();
    private Segment selectedSegment;
    private List<Segment> segments = new ArrayList<>();
    private List<Currency> currencies = new ArrayList<>();
    private List<ClaimCategory> claimCategories = new ArrayList<>();
    // Choices of the line form that is open
    private ClaimCategory selectedCategory;
    private Segment selectedDetailSegment;
    private Currency selectedCurrency;

    private final List<ExpenseClaimDetail> expenseClaimDetails = new ArrayList<>();
    private NewClaimDetailsAdapter newClaimDetailsAdapter;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_new_claim);
        ButterKnife.bind(this);

        newClaimDetailsAdapter = new NewClaimDetailsAdapter(this, expenseClaimDetails);
        newClaimDetailsAdapter.setOnPopUpMenuItemsClickedListener(this);
        rvClaimDetails.setLayoutManager(new LinearLayoutManager(this, RecyclerView.VERTICAL, false));
        rvClaimDetails.setAdapter(newClaimDetailsAdapter);

        if (getIntent().getBooleanExtra("claimEditMode", false)) {
            Data claim = new Gson().fromJson(getIntent().getStringExtra("claimDetails"), Data.class);
            claimDate = LocalDate.parse(claim.getDate());
            selectedSegment = claim.getSegment();
            actvSegment.setText(selectedSegment.toString(), false);
            tilDescription.getEditText().setText(claim.getDescription());
            showClaim(claim);
        } else {
            llClaimLines.setVisibility(View.GONE);
        }
        actvClaimDate.setText(DisplayUtils.getFormattedDateString(claimDate.toString(), "yyyy-MM-dd", "dd MMM yyyy"));

        actvClaimDate.setOnClickListener(v -> showDatePicker());
        actvSegment.setOnItemClickListener((parent, view, position, id) -> selectedSegment = (Segment) parent.getItemAtPosition(position));
        btnSaveClaim.setOnClickListener(v -> saveClaim());
        btnAddDetail.setOnClickListener(v -> showDetailForm(null));
        btnConfirmClaim.setOnClickListener(v -> confirmClaim());

        fetchDropdownValues();
    }

    private void showDatePicker() {
        // The picker's month is 0-based.
        DatePickerDialog.newInstance((view, year, monthOfYear, dayOfMonth) -> {
            claimDate = LocalDate.of(year, monthOfYear + 1, dayOfMonth);
            actvClaimDate.setText(DisplayUtils.getFormattedDateString(claimDate.toString(), "yyyy-MM-dd", "dd MMM yyyy"));
        }, claimDate.getYear(), claimDate.getMonthValue() - 1, claimDate.getDayOfMonth())
                .show(getSupportFragmentManager(), "datePicker");
    }

    /**
     * Lines and total of the claim as the server returned it; the lines section opens once the
     * draft exists.
     */
    private void showClaim(Data claim) {
        masterID = claim.getId();
        expenseClaimDetails.clear();
        expenseClaimDetails.addAll(claim.getDetails());
        newClaimDetailsAdapter.notifyDataSetChanged();
        txtClaimTotal.setText(DisplayUtils.getFormattedPriceString(claim.getTotal(),
                claim.getCurrency().getCurrencyCode(), claim.getCurrency().getDecimalPlaces()));
        llClaimLines.setVisibility(View.VISIBLE);
    }

    private MyCustomDialog showProgress(String body) {
        return MyCustomDialog.Builder(this)
                .type(DialogType.TYPE_PROGRESS)
                .title("Please Wait")
                .body(body)
                .show();
    }

    private void fetchDropdownValues() {
        MyCustomDialog mCDLoading = showProgress("Loading...");
        GearsStdService.getApiService().expenseClaimDropdownValues(true, true, true).enqueue(new Callback<ExpenseClaimDropdownValuesResponse>() {
            @Override
            public void onResponse(Call<ExpenseClaimDropdownValuesResponse> call, Response<ExpenseClaimDropdownValuesResponse> response) {
                mCDLoading.dismiss();
                if (response.isSuccessful()) {
                    if (response.body().getSuccess()) {
                        segments = response.body().getData().getSegments();
                        currencies = response.body().getData().getCurrencies();
                        claimCategories = response.body().getData().getClaimCategories();
                        actvSegment.setAdapter(new ArrayAdapter<>(NewClaimActivity.this, android.R.layout.simple_list_item_1, segments));
                        // A new claim starts on the first segment.
                        if (selectedSegment == null) {
                            selectedSegment = segments.get(0);
                            actvSegment.setText(selectedSegment.toString(), false);
                        }
                    } else {
                        MyCustomDialog.simpleErrorDialog(NewClaimActivity.this, "Error", response.body().getMessage());
                        Timber.d(response.body().getMessage());
                    }
                } else {
                    MyCustomDialog.simpleErrorDialog(NewClaimActivity.this, "Error", ErrorUtils.parseError(response).getMessage());
                    Timber.d(ErrorUtils.parseError(response).getMessage());
                }
            }

            @Override
            public void onFailure(Call<ExpenseClaimDropdownValuesResponse> call, Throwable t) {
                mCDLoading.dismiss();
                MyCustomDialog.simpleErrorDialog(NewClaimActivity.this, "Error", t.getLocalizedMessage());
                Timber.d(t);
            }
        });
    }

    /**
     * Creates the draft the first time, and saves header changes after that.
     */
    private void saveClaim() {
        String description = tilDescription.getEditText().getText().toString().trim();
        if (description.isEmpty()) {
            tilDescription.setError("Description is required");
            return;
        }
        tilDescription.setError(null);
        String date = claimDate.format(DateTimeFormatter.ofPattern("yyyy-MM-dd"));
        MyCustomDialog mCDLoading = showProgress("Saving expense claim...");

        if (masterID == -1) {
            GearsStdService.getApiService().createExpenseClaim(date, selectedSegment.getId(), description).enqueue(new Callback<CreateExpenseClaimResponse>() {
                @Override
                public void onResponse(Call<CreateExpenseClaimResponse> call, Response<CreateExpenseClaimResponse> response) {
                    mCDLoading.dismiss();
                    if (response.isSuccessful()) {
                        if (response.body().getSuccess()) {
                            showClaim(response.body().getData());
                            Toast.makeText(NewClaimActivity.this, "Expense Claim Saved", Toast.LENGTH_SHORT).show();
                        } else {
                            MyCustomDialog.simpleErrorDialog(NewClaimActivity.this, "Error", response.body().getMessage());
                            Timber.d(response.body().getMessage());
                        }
                    } else {
                        MyCustomDialog.simpleErrorDialog(NewClaimActivity.this, "Error", ErrorUtils.parseError(response).getMessage());
                        Timber.d(ErrorUtils.parseError(response).getMessage());
                    }
                }

                @Override
                public void onFailure(Call<CreateExpenseClaimResponse> call, Throwable t) {
                    mCDLoading.dismiss();
                    MyCustomDialog.simpleErrorDialog(NewClaimActivity.this, "Error", t.getLocalizedMessage());
                    Timber.d(t);
                }
            });
        } else {
            GearsStdService.getApiService().updateExpenseClaim(masterID, date, selectedSegment.getId(), description).enqueue(new Callback<UpdateExpenseClaimResponse>() {
                @Override
                public void onResponse(Call<UpdateExpenseClaimResponse> call, Response<UpdateExpenseClaimResponse> response) {
                    mCDLoading.dismiss();
                    if (response.isSuccessful()) {
                        if (response.body().getSuccess()) {
                            showClaim(response.body().getData());
                            Toast.makeText(NewClaimActivity.this, "Expense Claim Saved", Toast.LENGTH_SHORT).show();
                        } else {
                            MyCustomDialog.simpleErrorDialog(NewClaimActivity.this, "Error", response.body().getMessage());
                            Timber.d(response.body().getMessage());
                        }
                    } else {
                        MyCustomDialog.simpleErrorDialog(NewClaimActivity.this, "Error", ErrorUtils.parseError(response).getMessage());
                        Timber.d(ErrorUtils.parseError(response).getMessage());
                    }
                }

                @Override
                public void onFailure(Call<UpdateExpenseClaimResponse> call, Throwable t) {
                    mCDLoading.dismiss();
                    MyCustomDialog.simpleErrorDialog(NewClaimActivity.this, "Error", t.getLocalizedMessage());
                    Timber.d(t);
                }
            });
        }
    }

    /**
     * The line form in a bottom sheet: empty for a new line (first category, the header's
     * segment, first currency), filled from the given line to edit it.
     */
    private void showDetailForm(ExpenseClaimDetail detail) {
        View formView = LayoutInflater.from(this).inflate(R.layout.layout_claim_detail_form, null, false);
        AutoCompleteTextView actvCategory = formView.findViewById(R.id.actvCategory);
        TextInputLayout tilDetailDescription = formView.findViewById(R.id.tilDetailDescription);
        TextInputLayout tilReference = formView.findViewById(R.id.tilReference);
        AutoCompleteTextView actvDetailSegment = formView.findViewById(R.id.actvDetailSegment);
        AutoCompleteTextView actvCurrency = formView.findViewById(R.id.actvCurrency);
        TextInputLayout tilAmount = formView.findViewById(R.id.tilAmount);

        selectedCategory = detail == null ? claimCategories.get(0) : detail.getClaimCategory();
        selectedDetailSegment = detail == null ? selectedSegment : detail.getSegment();
        selectedCurrency = detail == null ? currencies.get(0) : detail.getCurrency();
        if (detail != null) {
            tilDetailDescription.getEditText().setText(detail.getDescription());
            tilReference.getEditText().setText(detail.getReference());
            tilAmount.getEditText().setText(detail.getAmount());
        }

        actvCategory.setAdapter(new ArrayAdapter<>(this, android.R.layout.simple_list_item_1, claimCategories));
        actvCategory.setText(selectedCategory.toString(), false);
        actvCategory.setOnItemClickListener((parent, view, position, id) -> selectedCategory = (ClaimCategory) parent.getItemAtPosition(position));
        actvDetailSegment.setAdapter(new ArrayAdapter<>(this, android.R.layout.simple_list_item_1, segments));
        actvDetailSegment.setText(selectedDetailSegment.toString(), false);
        actvDetailSegment.setOnItemClickListener((parent, view, position, id) -> selectedDetailSegment = (Segment) parent.getItemAtPosition(position));
        actvCurrency.setAdapter(new ArrayAdapter<>(this, android.R.layout.simple_list_item_1, currencies));
        actvCurrency.setText(selectedCurrency.toString(), false);
        actvCurrency.setOnItemClickListener((parent, view, position, id) -> selectedCurrency = (Currency) parent.getItemAtPosition(position));

        ExtendedBottomSheetDialog bottomSheetDialog = new ExtendedBottomSheetDialog(this, R.style.TransparentBottomSheetDialog);
        bottomSheetDialog.setContentView(formView);
        formView.findViewById(R.id.btnSaveDetail).setOnClickListener(v -> {
            String description = tilDetailDescription.getEditText().getText().toString().trim();
            String amount = tilAmount.getEditText().getText().toString().trim();
            // Description and amount are required; the sheet stays open until both are given.
            tilDetailDescription.setError(description.isEmpty() ? "Description is required" : null);
            tilAmount.setError(amount.isEmpty() ? "Amount is required" : null);
            if (description.isEmpty() || amount.isEmpty())
                return;
            bottomSheetDialog.dismiss();
            saveDetail(detail, description, tilReference.getEditText().getText().toString().trim(), amount);
        });
        bottomSheetDialog.show();
    }

    /**
     * Adds a line when detail is null, otherwise updates that line.
     */
    private void saveDetail(ExpenseClaimDetail detail, String description, String reference, String amount) {
        MyCustomDialog mCDLoading = showProgress("Saving expense detail...");
        String categoryID = String.valueOf(selectedCategory.getId());
        String segmentID = String.valueOf(selectedDetailSegment.getId());
        String currencyID = String.valueOf(selectedCurrency.getId());

        if (detail == null) {
            GearsStdService.getApiService().addExpenseClaimDetail(String.valueOf(masterID), categoryID, description, reference, segmentID, currencyID, amount).enqueue(new Callback<AddExpenseClaimDetailResponse>() {
                @Override
                public void onResponse(Call<AddExpenseClaimDetailResponse> call, Response<AddExpenseClaimDetailResponse> response) {
                    mCDLoading.dismiss();
                    if (response.isSuccessful()) {
                        if (response.body().getSuccess()) {
                            showClaim(response.body().getData());
                        } else {
                            MyCustomDialog.simpleErrorDialog(NewClaimActivity.this, "Error", response.body().getMessage());
                            Timber.d(response.body().getMessage());
                        }
                    } else {
                        MyCustomDialog.simpleErrorDialog(NewClaimActivity.this, "Error", ErrorUtils.parseError(response).getMessage());
                        Timber.d(ErrorUtils.parseError(response).getMessage());
                    }
                }

                @Override
                public void onFailure(Call<AddExpenseClaimDetailResponse> call, Throwable t) {
                    mCDLoading.dismiss();
                    MyCustomDialog.simpleErrorDialog(NewClaimActivity.this, "Error", t.getLocalizedMessage());
                    Timber.d(t);
                }
            });
        } else {
            GearsStdService.getApiService().updateExpenseClaimDetail(String.valueOf(detail.getId()), String.valueOf(masterID), categoryID, description, reference, segmentID, currencyID, amount).enqueue(new Callback<UpdateExpenseClaimDetailResponse>() {
                @Override
                public void onResponse(Call<UpdateExpenseClaimDetailResponse> call, Response<UpdateExpenseClaimDetailResponse> response) {
                    mCDLoading.dismiss();
                    if (response.isSuccessful()) {
                        if (response.body().getSuccess()) {
                            showClaim(response.body().getData());
                        } else {
                            MyCustomDialog.simpleErrorDialog(NewClaimActivity.this, "Error", response.body().getMessage());
                            Timber.d(response.body().getMessage());
                        }
                    } else {
                        MyCustomDialog.simpleErrorDialog(NewClaimActivity.this, "Error", ErrorUtils.parseError(response).getMessage());
                        Timber.d(ErrorUtils.parseError(response).getMessage());
                    }
                }

                @Override
                public void onFailure(Call<UpdateExpenseClaimDetailResponse> call, Throwable t) {
                    mCDLoading.dismiss();
                    MyCustomDialog.simpleErrorDialog(NewClaimActivity.this, "Error", t.getLocalizedMessage());
                    Timber.d(t);
                }
            });
        }
    }

    @Override
    public void onEditClaimDetailClickedListener(int position) {
        if (position != RecyclerView.NO_POSITION)
            showDetailForm(expenseClaimDetails.get(position));
    }

    @Override
    public void onDeleteClaimDetailClickedListener(int position) {
        if (position == RecyclerView.NO_POSITION)
            return;
        int detailID = expenseClaimDetails.get(position).getId();
        MyCustomDialog.Builder(this)
                .type(DialogType.TYPE_WARNING)
                .title("Confirm Delete")
                .body("Do you really want to delete this expense detail?")
                .negativeText("No")
                .positiveText("Yes")
                .onPositiveClicked(view -> deleteDetail(detailID))
                .show();
    }

    private void deleteDetail(int detailID) {
        MyCustomDialog mCDLoading = showProgress("Deleting expense detail...");
        GearsStdService.getApiService().deleteExpenseClaimDetail(detailID).enqueue(new Callback<DeleteExpenseClaimDetailResponse>() {
            @Override
            public void onResponse(Call<DeleteExpenseClaimDetailResponse> call, Response<DeleteExpenseClaimDetailResponse> response) {
                mCDLoading.dismiss();
                if (response.isSuccessful()) {
                    if (response.body().getSuccess()) {
                        showClaim(response.body().getData());
                    } else {
                        MyCustomDialog.simpleErrorDialog(NewClaimActivity.this, "Error", response.body().getMessage());
                        Timber.d(response.body().getMessage());
                    }
                } else {
                    MyCustomDialog.simpleErrorDialog(NewClaimActivity.this, "Error", ErrorUtils.parseError(response).getMessage());
                    Timber.d(ErrorUtils.parseError(response).getMessage());
                }
            }

            @Override
            public void onFailure(Call<DeleteExpenseClaimDetailResponse> call, Throwable t) {
                mCDLoading.dismiss();
                MyCustomDialog.simpleErrorDialog(NewClaimActivity.this, "Error", t.getLocalizedMessage());
                Timber.d(t);
            }
        });
    }

    /**
     * On success the screen closes; the claims list reloads on return.
     */
    private void confirmClaim() {
        MyCustomDialog mCDLoading = showProgress("Confirming expense claim...");
        GearsStdService.getApiService().confirmExpenseClaim(masterID).enqueue(new Callback<ConfirmExpenseClaimResponse>() {
            @Override
            public void onResponse(Call<ConfirmExpenseClaimResponse> call, Response<ConfirmExpenseClaimResponse> response) {
                mCDLoading.dismiss();
                if (response.isSuccessful()) {
                    if (response.body().getSuccess()) {
                        Toast.makeText(NewClaimActivity.this, "Expense Claim Confirmed", Toast.LENGTH_SHORT).show();
                        finish();
                    } else {
                        MyCustomDialog.simpleErrorDialog(NewClaimActivity.this, "Error", response.body().getMessage());
                        Timber.d(response.body().getMessage());
                    }
                } else {
                    MyCustomDialog.simpleErrorDialog(NewClaimActivity.this, "Error", ErrorUtils.parseError(response).getMessage());
                    Timber.d(ErrorUtils.parseError(response).getMessage());
                }
            }

            @Override
            public void onFailure(Call<ConfirmExpenseClaimResponse> call, Throwable t) {
                mCDLoading.dismiss();
                MyCustomDialog.simpleErrorDialog(NewClaimActivity.this, "Error", t.getLocalizedMessage());
                Timber.d(t);
            }
        });
    }
}
