/*
 * Screen for creating or editing a draft expense claim through the API from GearsStdService.
 * onCreate wires the line adapter to expenseClaimDetails, fills the header from a claim JSON extra
 * in edit mode, and loads segments, currencies and categories for the spinners. Saving the header
 * creates the claim while masterID is -1 and updates it after that. Adding, editing and deleting
 * lines, and confirming, all share one callback that shows progress, reports errors, and on
 * success either redraws from the claim the server returns or closes the screen after
 * confirmation. The lines section stays hidden until a claim exists.
 */
package com.lanrotra.gearsstd.expense_claim.new_claim;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.ArrayAdapter;
import android.widget.Button;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.Spinner;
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
import com.lanrotra.gearsstd.models.api.expense_claim.confirm_expense_claim.ConfirmExpenseClaimResponse;
import com.lanrotra.gearsstd.models.api.expense_claim.expense_claim_dropdowns.ClaimCategory;
import com.lanrotra.gearsstd.models.api.expense_claim.expense_claim_dropdowns.Currency;
import com.lanrotra.gearsstd.models.api.expense_claim.expense_claim_dropdowns.ExpenseClaimDropdownValuesResponse;
import com.lanrotra.gearsstd.models.api.expense_claim.expense_claim_dropdowns.Segment;
import com.lanrotra.gearsstd.models.api.expense_claim.expense_claim_history_details.Data;
import com.lanrotra.gearsstd.models.api.expense_claim.expense_claim_history_details.ExpenseClaimDetailsResponse;
import com.lanrotra.gearsstd.models.payloads.expense_claim_detail.ExpenseClaimDetail;
import com.lanrotra.gearsstd.network.GearsStdService;
import com.lanrotra.gearsstd.network.error.ErrorUtils;
import com.lanrotra.gearsstd.utils.DisplayUtils;
import com.google.gson.Gson;
import com.wdullaer.materialdatetimepicker.date.DatePickerDialog;

import java.util.ArrayList;
import java.util.List;

import org.threeten.bp.LocalDate;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

import timber.log.Timber;

/**
 * A draft claim's header, lines and confirmation; "claimEditMode" starts from "claimDetails".
 */
public class NewClaimActivity extends AppCompatActivity implements NewClaimDetailsAdapter.OnPopUpMenuItemsClickedListener {

    @BindView(R.id.txtClaimDate)
    TextView txtClaimDate;
    @BindView(R.id.spSegment)
    Spinner spSegment;
    @BindView(R.id.etDescription)
    EditText etDescription;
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

    // -1 until the draft exists
    private int masterID = -1;
    /**
     * Starts as today and is replaced by the picker or by the edited claim's date; toString sends
     * it as ISO "yyyy-MM-dd".
     */
    private LocalDate claimDate = LocalDate.now();
    /**
     * Segment to select once the dropdowns load; it stays null for a new claim, so the first
     * segment is selected.
     */
    private Segment claimSegment;
    /**
     * segments, currencies and claimCategories stay null until fetchDropdownValues succeeds; the
     * detail form reads all three.
     */
    private List<Segment> segments;
    private List<Currency> currencies;
    private List<ClaimCategory> claimCategories;
    /**
     * Final and shared with the adapter; showClaim refills it in place, so the adapter's reference
     * stays valid.
     */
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

        // In edit mode the "claimDetails" extra holds the claim as JSON, in the same shape as
        // Data.
        if (getIntent().getBooleanExtra("claimEditMode", false)) {
            Data claim = new Gson().fromJson(getIntent().getStringExtra("claimDetails"), Data.class);
            // LocalDate.parse needs ISO "yyyy-MM-dd" and throws DateTimeParseException on any
            // other format.
            claimDate = LocalDate.parse(claim.getDate());
            claimSegment = claim.getSegment();
            etDescription.setText(claim.getDescription());
            // Sets masterID from the claim, so later header saves update this claim rather than
            // create a new one.
            showClaim(claim);
        } else {
            llClaimLines.setVisibility(View.GONE);
        }
        // Runs after the edit branch so that a loaded date is the one shown.
        showClaimDate();

        txtClaimDate.setOnClickListener(v -> DatePickerDialog.newInstance((view, year, monthOfYear, dayOfMonth) -> {
            // The picker counts months from 0 and LocalDate from 1, so monthOfYear 0 becomes month
            // 1; the launch arguments below subtract 1 for the same reason.
            claimDate = LocalDate.of(year, monthOfYear + 1, dayOfMonth);
            showClaimDate();
        }, claimDate.getYear(), claimDate.getMonthValue() - 1, claimDate.getDayOfMonth()).show(getSupportFragmentManager(), "datePicker"));
        btnSaveClaim.setOnClickListener(v -> saveClaim());
        btnAddDetail.setOnClickListener(v -> showDetailForm(null));
        // Confirms the claim held in masterID; callback closes the screen when the response is a
        // ConfirmExpenseClaimResponse.
        btnConfirmClaim.setOnClickListener(v -> GearsStdService.getApiService().confirmExpenseClaim(masterID)
                .enqueue(callback("Confirming expense claim...")));

        // In edit mode claimSegment is already set, so the response can select it in the spinner.
        fetchDropdownValues();
    }

    private void showClaimDate() {
        // claimDate.toString() gives "yyyy-MM-dd", which is reformatted here to "dd MMM yyyy" for
        // display.
        txtClaimDate.setText(DisplayUtils.getFormattedDateString(claimDate.toString(), "yyyy-MM-dd", "dd MMM yyyy"));
    }

    private void showClaim(Data claim) {
        // Records the server's id; from then on saveClaim updates, and detail requests are sent
        // under this id.
        masterID = claim.getId();
        // clear and addAll keep the same list object that the adapter holds.
        expenseClaimDetails.clear();
        expenseClaimDetails.addAll(claim.getDetails());
        newClaimDetailsAdapter.notifyDataSetChanged();
        txtClaimTotal.setText("Total: " + DisplayUtils.getFormattedPriceString(claim.getTotal(),
                claim.getCurrency().getCurrencyCode(), claim.getCurrency().getDecimalPlaces()));
        // Every successful create, update or line change shows the lines section, including the
        // first save of a new claim.
        llClaimLines.setVisibility(View.VISIBLE);
    }

    private MyCustomDialog showProgress(String body) {
        // The progress type cannot be cancelled, so the returned dialog must be dismissed through
        // its handle.
        return MyCustomDialog.Builder(this).type(DialogType.TYPE_PROGRESS).title("Please Wait").body(body).show();
    }

    private void showError(String message) {
        // Also logged at debug level through Timber.
        MyCustomDialog.simpleErrorDialog(this, "Error", message);
        Timber.d(message);
    }

    // Shows the claim a change returns; a confirmed claim closes the screen
    private <T extends ExpenseClaimDetailsResponse> Callback<T> callback(String progressText) {
        // The progress dialog appears when the callback is created, right before each enqueue, and
        // both onResponse and onFailure dismiss it.
        MyCustomDialog mCDLoading = showProgress(progressText);
        return new Callback<T>() {
            @Override
            public void onResponse(Call<T> call, Response<T> response) {
                mCDLoading.dismiss();
                // Checks run in order: an HTTP error goes through ErrorUtils, then a success flag
                // of false shows the server's message, then the response type chooses between
                // closing and redrawing.
                if (!response.isSuccessful()) {
                    showError(ErrorUtils.parseError(response).getMessage());
                } else if (!response.body().getSuccess()) {
                    showError(response.body().getMessage());
                } else if (response.body() instanceof ConfirmExpenseClaimResponse) {
                    Toast.makeText(NewClaimActivity.this, "Expense Claim Confirmed", Toast.LENGTH_SHORT).show();
                    finish();
                } else {
                    // Every other success carries the updated claim, and showClaim redraws the
                    // lines and total and records masterID.
                    showClaim(response.body().getData());
                }
            }

            @Override
            public void onFailure(Call<T> call, Throwable t) {
                mCDLoading.dismiss();
                // Covers network failures and failures to read the response, using the throwable's
                // message.
                showError(t.getLocalizedMessage());
            }
        };
    }

    private void fetchDropdownValues() {
        MyCustomDialog mCDLoading = showProgress("Loading...");
        GearsStdService.getApiService().expenseClaimDropdownValues(true, true, true).enqueue(new Callback<ExpenseClaimDropdownValuesResponse>() {
            @Override
            public void onResponse(Call<ExpenseClaimDropdownValuesResponse> call, Response<ExpenseClaimDropdownValuesResponse> response) {
                mCDLoading.dismiss();
                if (!response.isSuccessful()) {
                    showError(ErrorUtils.parseError(response).getMessage());
                } else if (!response.body().getSuccess()) {
                    showError(response.body().getMessage());
                } else {
                    // Only this branch fills the three lists; after any error they stay null.
                    segments = response.body().getData().getSegments();
                    currencies = response.body().getData().getCurrencies();
                    claimCategories = response.body().getData().getClaimCategories();
                    // Selects the edited claim's segment by matching display text, or leaves the
                    // first one when claimSegment is null.
                    setItems(spSegment, segments, claimSegment);
                }
            }

            @Override
            public void onFailure(Call<ExpenseClaimDropdownValuesResponse> call, Throwable t) {
                mCDLoading.dismiss();
                showError(t.getLocalizedMessage());
            }
        });
    }

    // Selects the item shown as the given one, else the first
    private Spinner setItems(Spinner spinner, List<?> items, Object selected) {
        // The spinner shows each item through toString.
        spinner.setAdapter(new ArrayAdapter<>(this, android.R.layout.simple_spinner_dropdown_item, items));
        // The loop does not stop at a match, so when two items share the selected item's text the
        // later one wins; with selected null the loop never runs and position 0 stays selected.
        for (int i = 0; selected != null && i < items.size(); i++)
            if (items.get(i).toString().equals(selected.toString()))
                spinner.setSelection(i);
        return spinner;
    }

    /**
     * Creates the claim while masterID is -1 and updates it otherwise; both send the date as
     * "yyyy-MM-dd", the segment id and the trimmed description, and callback shows the claim that
     * comes back.
     */
    private void saveClaim() {
        String description = etDescription.getText().toString().trim();
        // Sets the error when the description is empty and clears it otherwise, so a later valid
        // save removes an earlier error.
        etDescription.setError(description.isEmpty() ? "Required" : null);
        if (description.isEmpty())
            return;
        // The segment id comes from the spinner's current item, which fetchDropdownValues fills.
        int segmentID = ((Segment) spSegment.getSelectedItem()).getId();
        (masterID == -1 ? GearsStdService.getApiService().createExpenseClaim(claimDate.toString(), segmentID, description)
                : GearsStdService.getApiService().updateExpenseClaim(masterID, claimDate.toString(), segmentID, description))
                .enqueue(callback("Saving expense claim..."));
    }

    // A new line when detail is null, its segment the header's
    private void showDetailForm(ExpenseClaimDetail detail) {
        // Opens the line form, filled from detail when editing; a null detail means a new line.
        View form = LayoutInflater.from(this).inflate(R.layout.layout_claim_detail_form, null, false);
        // An existing line selects its own category, segment and currency; a new line selects only
        // the header's current segment, and its other spinners start at the first item.
        Spinner spCategory = setItems(form.findViewById(R.id.spCategory), claimCategories, detail == null ? null : detail.getClaimCategory());
        Spinner spDetailSegment = setItems(form.findViewById(R.id.spDetailSegment), segments, detail == null ? spSegment.getSelectedItem() : detail.getSegment());
        Spinner spCurrency = setItems(form.findViewById(R.id.spCurrency), currencies, detail == null ? null : detail.getCurrency());
        EditText etDetailDescription = form.findViewById(R.id.etDetailDescription);
        EditText etReference = form.findViewById(R.id.etReference);
        EditText etAmount = form.findViewById(R.id.etAmount);
        if (detail != null) {
            etDetailDescription.setText(detail.getDescription());
            etReference.setText(detail.getReference());
            etAmount.setText(detail.getAmount());
        }

        // Opens fully expanded so the whole form is visible.
        ExtendedBottomSheetDialog bottomSheetDialog = new ExtendedBottomSheetDialog(this, R.style.TransparentBottomSheetDialog);
        bottomSheetDialog.setContentView(form);
        form.findViewById(R.id.btnSaveDetail).setOnClickListener(v -> {
            String description = etDetailDescription.getText().toString().trim();
            String amount = etAmount.getText().toString().trim();
            etDetailDescription.setError(description.isEmpty() ? "Required" : null);
            etAmount.setError(amount.isEmpty() ? "Required" : null);
            // Description and amount are required and the reference may be empty; the amount's
            // number format is not checked here.
            if (description.isEmpty() || amount.isEmpty())
                return;
            // Closes the sheet before the request goes out; the result arrives through callback,
            // which redraws the lines.
            bottomSheetDialog.dismiss();
            // The ids are sent as strings, the form the add and update calls take.
            String categoryID = String.valueOf(((ClaimCategory) spCategory.getSelectedItem()).getId());
            String segmentID = String.valueOf(((Segment) spDetailSegment.getSelectedItem()).getId());
            String currencyID = String.valueOf(((Currency) spCurrency.getSelectedItem()).getId());
            // A null detail adds a line under masterID; otherwise the existing line's id is
            // updated under the same claim.
            String reference = etReference.getText().toString().trim();
            (detail == null ? GearsStdService.getApiService().addExpenseClaimDetail(String.valueOf(masterID), categoryID, description, reference, segmentID, currencyID, amount)
                    : GearsStdService.getApiService().updateExpenseClaimDetail(String.valueOf(detail.getId()), String.valueOf(masterID), categoryID, description, reference, segmentID, currencyID, amount))
                    .enqueue(callback("Saving expense detail..."));
        });
        bottomSheetDialog.show();
    }

    @Override
    public void onEditClaimDetailClickedListener(int position) {
        // The adapter's position indexes the same list that the adapter shows.
        showDetailForm(expenseClaimDetails.get(position));
    }

    @Override
    public void onDeleteClaimDetailClickedListener(int position) {
        // Reads the id before the confirmation dialog, so the delete targets this line even if the
        // list is refilled while the dialog is open.
        int detailID = expenseClaimDetails.get(position).getId();
        // "No" only dismisses; "Yes" dismisses and then sends the delete, and callback redraws
        // from the claim that is returned.
        MyCustomDialog.Builder(this)
                .type(DialogType.TYPE_WARNING)
                .title("Confirm Delete")
                .body("Do you really want to delete this expense detail?")
                .negativeText("No")
                .positiveText("Yes")
                .onPositiveClicked(view -> GearsStdService.getApiService().deleteExpenseClaimDetail(detailID)
                        .enqueue(callback("Deleting expense detail...")))
                .show();
    }
}
