/*
 * Shows the server's expense claims for a date range and a status filter, and lets the user open
 * one claim's details to edit, delete or refer it back. onCreateView sets the default range to the
 * current year, builds the filter options, wires the listeners and creates the adapter.
 * fetchExpenseClaimHistory replaces expenseClaims and the adapter contents; it runs on resume, on
 * a change of date or filter, on pull to refresh and after a successful delete or refer back.
 * Tapping a row loads that claim's details into a dialog tagged TAG_CLAIM_DETAILS_DIALOG, and the
 * dialog reports its buttons through onActionButtonClicked, which finds it again by that tag. A
 * masterID set from outside opens that claim's details by itself once a loaded list contains it.
 */
package com.lanrotra.gearsstd.home.claims;

import android.content.Intent;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AutoCompleteTextView;
import android.widget.ImageView;
import android.widget.TextView;
import android.widget.Toast;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.lanrotra.gearsstd.R;
import com.lanrotra.gearsstd.commons.filter_bottom_sheet.FilterBottomSheetDialogFragment;
import com.lanrotra.gearsstd.custom.my_custom_dialog.DialogType;
import com.lanrotra.gearsstd.custom.my_custom_dialog.MyCustomDialog;
import com.lanrotra.gearsstd.expense_claim.ExpenseClaimHistoryAdapter;
import com.lanrotra.gearsstd.expense_claim.claim_details.ExpenseClaimDetailsDialogFragment;
import com.lanrotra.gearsstd.expense_claim.new_claim.NewClaimActivity;
import com.lanrotra.gearsstd.models.api.expense_claim.delete_expense_claim.DeleteExpenseClaimResponse;
import com.lanrotra.gearsstd.models.api.expense_claim.expense_claim_history.Datum;
import com.lanrotra.gearsstd.models.api.expense_claim.expense_claim_history.ExpenseClaimHistoryResponse;
import com.lanrotra.gearsstd.models.api.expense_claim.expense_claim_history_details.Data;
import com.lanrotra.gearsstd.models.api.expense_claim.expense_claim_history_details.ExpenseClaimDetailsResponse;
import com.lanrotra.gearsstd.models.api.expense_claim.refer_back_expense_claim.ReferBackExpenseClaimResponse;
import com.lanrotra.gearsstd.models.ui.action_button.ActionButton;
import com.lanrotra.gearsstd.models.ui.filter.FilterOption;
import com.lanrotra.gearsstd.network.GearsStdService;
import com.lanrotra.gearsstd.network.error.ErrorUtils;
import com.lanrotra.gearsstd.utils.DisplayUtils;
import com.lanrotra.gearsstd.utils.MyCommonUtils;
import com.lanrotra.gearsstd.utils.MyViewAnimator;
import com.google.android.material.floatingactionbutton.ExtendedFloatingActionButton;
import com.google.android.material.textfield.TextInputLayout;
import com.google.gson.Gson;
import com.wdullaer.materialdatetimepicker.date.DatePickerDialog;

import java.util.ArrayList;
import java.util.Calendar;
import java.util.List;

import me.zhanghai.android.materialprogressbar.MaterialProgressBar;

import org.threeten.bp.LocalDate;
import org.threeten.bp.format.DateTimeFormatter;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

import timber.log.Timber;

public class ClaimsFragment extends Fragment implements ExpenseClaimHistoryAdapter.OnExpenseClaimClickedListener, SwipeRefreshLayout.OnRefreshListener, ExpenseClaimDetailsDialogFragment.OnActionButtonClickListener, FilterBottomSheetDialogFragment.OnFilterOptionSelectedListener {
    private static final String KEY_MASTER_ID = "masterID";
    /**
     * One tag does two jobs: onExpenseClaimClicked checks it so only one details dialog exists,
     * and onActionButtonClicked uses it to find that dialog again.
     */
    private static final String TAG_CLAIM_DETAILS_DIALOG = "claimDetailsDialog";
    private static final String TAG_DATE_PICKER_DIALOG = "datePicker";

    @BindView(R.id.progressBar)
    MaterialProgressBar materialProgressBar;

    @BindView(R.id.clFilterContents)
    ConstraintLayout clFilterContents;
    @BindView(R.id.actvStartDate)
    AutoCompleteTextView actvStartDate;
    @BindView(R.id.tilFromDate)
    TextInputLayout tilFromDate;
    @BindView(R.id.actvEndDate)
    AutoCompleteTextView actvEndDate;
    @BindView(R.id.tilToDate)
    TextInputLayout tilToDate;
    @BindView(R.id.imgFilter)
    ImageView imgFilter;
    @BindView(R.id.rvExpenseClaimHistory)
    RecyclerView rvExpenseClaimHistory;
    @BindView(R.id.txtNoRecordsFound)
    TextView txtNoRecordsFound;
    @BindView(R.id.txtFilteredBy)
    TextView txtFilteredBy;
    @BindView(R.id.fabNewClaim)
    ExtendedFloatingActionButton fabNewClaim;
    @BindView(R.id.swipeRefresh)
    SwipeRefreshLayout swipeRefresh;

    /**
     * Starts empty so the adapter can be built before the first fetch; each successful fetch
     * replaces the whole list, and row positions from the adapter index into it.
     */
    private List<Datum> expenseClaims = new ArrayList<>();
    private ExpenseClaimHistoryAdapter expenseClaimHistoryAdapter;
    /**
     * dateStart and dateEnd are sent to the server as the range; the pickers keep dateStart no
     * later than dateEnd.
     */
    private LocalDate dateStart;
    private LocalDate dateEnd;
    /**
     * Sent as the status parameter of each fetch; it holds "all" or one of the value strings set
     * in initFilterOptions.
     */
    private String filterMode = "all";
    /**
     * Its list index is the option number that onFilterOptionSelected receives.
     */
    private List<FilterOption> filterOptions;
    // Claim whose details open once the list is loaded; -1 means none
    private int masterID = -1;


    /**
     * Binding has to come first, and the dates must be set before setUI, because setUI formats
     * them into the date fields and creates the adapter that later fetches fill.
     */
    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View v = inflater.inflate(R.layout.fragment_claims, container, false);
        ButterKnife.bind(this, v);

        // Default range: the whole current year
        dateStart = LocalDate.now().withDayOfYear(1);
        // In a leap year day 366 is 31 December, in other years day 365 is, so the range always
        // ends on the last day of the year.
        dateEnd = LocalDate.now().withDayOfYear(LocalDate.now().isLeapYear() ? 366 : 365);

        initFilterOptions();
        setOnClickListeners();
        setUI();

        return v;
    }

    /**
     * The list is fetched again on each resume, so it also reloads after returning from
     * NewClaimActivity; by then onCreateView has created the adapter.
     */
    @Override
    public void onResume() {
        super.onResume();
        fetchExpenseClaimHistory(false);
    }

    /**
     * isSWipeToRefresh is true when the swipe spinner is already showing, so the progress bar is
     * not shown on top of it; both callbacks hide whichever of the two is visible.
     */
    private void fetchExpenseClaimHistory(boolean isSWipeToRefresh) {
        txtNoRecordsFound.setVisibility(View.GONE);
        if (!isSWipeToRefresh) {
            MyViewAnimator.FadeIn(materialProgressBar);
        }

        // Builds the server's date text, for example day 5 of month 3 becomes "yyyy-03-05" with
        // the year in front.
        DateTimeFormatter dateFormatter = DateTimeFormatter.ofPattern("yyyy-MM-dd");
        GearsStdService.getApiService().expenseClaimHistoryList(
                dateStart.format(dateFormatter),
                dateEnd.format(dateFormatter),
                filterMode)
                .enqueue(new Callback<ExpenseClaimHistoryResponse>() {
                    @Override
                    public void onResponse(Call<ExpenseClaimHistoryResponse> call, Response<ExpenseClaimHistoryResponse> response) {
                        if (materialProgressBar.getVisibility() == View.VISIBLE)
                            MyViewAnimator.FadeOut(materialProgressBar);
                        if (swipeRefresh.isRefreshing())
                            swipeRefresh.setRefreshing(false);

                        if (response.isSuccessful()) {
                            // The HTTP call can succeed while the body reports failure; in that
                            // case the body's message is shown in place of the list.
                            if (response.body().getSuccess()) {
                                expenseClaims = response.body().getData();
                                expenseClaimHistoryAdapter.setExpenseClaims(expenseClaims);

                                // masterID is only looked at when the list has rows, so a pending
                                // masterID waits until a non-empty list arrives.
                                if (expenseClaimHistoryAdapter.getItemCount() == 0)
                                    MyViewAnimator.FadeIn(txtNoRecordsFound);
                                else {
                                    MyViewAnimator.FadeOut(txtNoRecordsFound);
                                    // If no row has that id, masterID stays set and is tried again
                                    // on the next fetch that returns rows.
                                    if(masterID!=-1)
                                        showClaimDetailsForMasterID();
                                }
                            } else {
                                MyCustomDialog.simpleErrorDialog(getContext(), "Error", response.body().getMessage());
                                Timber.d(response.body().getMessage());
                            }
                        } else {
                            // For an HTTP error the message comes from the error body that
                            // ErrorUtils parses.
                            MyCustomDialog.simpleErrorDialog(getContext(), "Error", ErrorUtils.parseError(response).getMessage());
                            Timber.d(ErrorUtils.parseError(response).getMessage());
                        }
                    }

                    @Override
                    public void onFailure(Call<ExpenseClaimHistoryResponse> call, Throwable t) {
                        if (materialProgressBar.getVisibility() == View.VISIBLE)
                            MyViewAnimator.FadeOut(materialProgressBar);
                        if (swipeRefresh.isRefreshing())
                            swipeRefresh.setRefreshing(false);

                        MyCustomDialog.simpleErrorDialog(getContext(), "Error", t.getLocalizedMessage());
                        Timber.d(t);
                    }
                });
    }

    /**
     * Takes effect on the next fetch that returns rows, not at once.
     */
    public void setMasterIdToShowDetails(int masterID) {
        this.masterID = masterID;
    }

    /**
     * Scans the current list for the first row whose id equals masterID, opens it the same way a
     * tap would, and resets masterID to -1 so later refreshes do not open it again.
     */
    private void showClaimDetailsForMasterID() {
        for (int i=0;i<expenseClaims.size();i++) {
            if (expenseClaims.get(i).getId() == masterID) {
                onExpenseClaimClicked(i);
                this.masterID = -1;
                break;
            }
        }
    }

    private void setUI() {
        // The date is built as "d/M/yyyy" text and reformatted to "dd MMM yyyy", so day 1 of month
        // 1 becomes "01 Jan" followed by the year.
        actvStartDate.setText(DisplayUtils.getFormattedDateString(dateStart.getDayOfMonth() + "/" + dateStart.getMonthValue() + "/" + dateStart.getYear(), "d/M/yyyy", "dd MMM yyyy"));
        actvEndDate.setText(DisplayUtils.getFormattedDateString(dateEnd.getDayOfMonth() + "/" + dateEnd.getMonthValue() + "/" + dateEnd.getYear(), "d/M/yyyy", "dd MMM yyyy"));

        materialProgressBar.setVisibility(View.GONE);
        txtFilteredBy.setVisibility(View.GONE);
        txtNoRecordsFound.setVisibility(View.GONE);
        // The adapter starts with the empty expenseClaims list, and the fragment listens for row
        // taps.
        expenseClaimHistoryAdapter = new ExpenseClaimHistoryAdapter(getContext());
        expenseClaimHistoryAdapter.setExpenseClaims(expenseClaims);
        expenseClaimHistoryAdapter.setOnExpenseClaimClickedListener(this);
        rvExpenseClaimHistory.setLayoutManager(new LinearLayoutManager(getContext(), RecyclerView.VERTICAL, false));
        rvExpenseClaimHistory.setAdapter(expenseClaimHistoryAdapter);
        rvExpenseClaimHistory.addOnScrollListener(MyCommonUtils.extendedFabAwareScrollListener(fabNewClaim));

        swipeRefresh.setOnRefreshListener(this);
        swipeRefresh.setColorSchemeResources(R.color.colorPrimary);

    }

    /**
     * Each entry's value becomes filterMode when chosen: "all", "1", "2" or "3"; only the first
     * entry is created with true.
     */
    private void initFilterOptions() {
        filterOptions = new ArrayList<>();
        filterOptions.add(new FilterOption(-1, "All", "all", true));
        filterOptions.add(new FilterOption(0, "Draft", "1", false));
        filterOptions.add(new FilterOption(1, "Confirmed", "2", false));
        filterOptions.add(new FilterOption(2, "Approved", "3", false));
    }

    /**
     * The filter icon and the "filtered by" label open the same sheet, and each date field opens
     * its picker both on a tap and from its end icon.
     */
    private void setOnClickListeners() {
        imgFilter.setOnClickListener(v -> showFilterView());
        txtFilteredBy.setOnClickListener(v -> showFilterView());

        actvStartDate.setOnClickListener(v -> showFromDatePicker());
        tilFromDate.setEndIconOnClickListener(v -> showFromDatePicker());

        actvEndDate.setOnClickListener(v -> showToDatePicker());
        tilToDate.setEndIconOnClickListener(v -> showToDatePicker());

        fabNewClaim.setOnClickListener(v -> startActivity(new Intent(getContext(), NewClaimActivity.class)));
    }

    /**
     * The picker counts months from 0 and LocalDate from 1, so picking March gives monthOfYear 2,
     * which becomes 3 here; the picker opens on the current dateEnd.
     */
    private void showToDatePicker() {
        DatePickerDialog dpd = DatePickerDialog.newInstance((view, year, monthOfYear, dayOfMonth) -> {
            dateEnd = LocalDate.of(year, monthOfYear + 1, dayOfMonth);
            actvEndDate.setText(DisplayUtils.getFormattedDateString(dayOfMonth + "/" + (monthOfYear + 1) + "/" + year, "d/M/yyyy", "dd MMM yyyy"));
            fetchExpenseClaimHistory(false);
        }, dateEnd.getYear(), dateEnd.getMonthValue() - 1, dateEnd.getDayOfMonth());

        // The end date cannot be before the start date
        Calendar cal = Calendar.getInstance();
        // Calendar months are also 0-based, hence the minus 1; only the date is set, and the time
        // of day stays as it was when getInstance ran.
        cal.set(dateStart.getYear(), dateStart.getMonthValue() - 1, dateStart.getDayOfMonth());
        dpd.setMinDate(cal);

        dpd.show(getChildFragmentManager(), TAG_DATE_PICKER_DIALOG);
    }

    /**
     * The start picker has no minimum date, so a new start may pass the end; the end is then moved
     * up to the start, for example an end of the 10th becomes the 15th when the 15th is picked as
     * start.
     */
    private void showFromDatePicker() {
        DatePickerDialog dpd = DatePickerDialog.newInstance((view, year, monthOfYear, dayOfMonth) -> {
            dateStart = LocalDate.of(year, monthOfYear + 1, dayOfMonth);
            actvStartDate.setText(DisplayUtils.getFormattedDateString(dayOfMonth + "/" + (monthOfYear + 1) + "/" + year, "d/M/yyyy", "dd MMM yyyy"));

            if (dateStart.isAfter(dateEnd)) {
                dateEnd = dateStart;
                actvEndDate.setText(DisplayUtils.getFormattedDateString(dateEnd.getDayOfMonth() + "/" + dateEnd.getMonthValue() + "/" + dateEnd.getYear(), "d/M/yyyy", "dd MMM yyyy"));
            }

            // One fetch runs after both dates and both fields are updated.
            fetchExpenseClaimHistory(false);

        }, dateStart.getYear(), dateStart.getMonthValue() - 1, dateStart.getDayOfMonth());

        dpd.show(getChildFragmentManager(), TAG_DATE_PICKER_DIALOG);
    }

    /**
     * The sheet gets the same filterOptions list and reports the chosen index back through
     * onFilterOptionSelected.
     */
    private void showFilterView() {
        FilterBottomSheetDialogFragment fragment = FilterBottomSheetDialogFragment.newInstance(filterOptions);
        fragment.setOnFilterOptionSelectedListener(this);
        fragment.show(getChildFragmentManager(), null);

    }

    /**
     * option indexes filterOptions, for example 2 gives value "2" and shows "Confirmed" in the
     * label; choosing "All" hides the label. The fetch starts before the label changes.
     */
    @Override
    public void onFilterOptionSelected(int option) {
        filterMode = filterOptions.get(option).getValue();
        fetchExpenseClaimHistory(false);

        if (filterMode.equals("all"))
            MyViewAnimator.FadeOut(txtFilteredBy);
        else {
            txtFilteredBy.setText(filterOptions.get(option).getName());
            MyViewAnimator.FadeIn(txtFilteredBy);
        }
    }

    /**
     * position indexes the current expenseClaims, and only that row's id is sent. The details
     * reach the dialog as Gson JSON together with position.
     */
    @Override
    public void onExpenseClaimClicked(int position) {
        GearsStdService.getApiService().expenseClaimDetail(expenseClaims.get(position).getId())
                .enqueue(new Callback<ExpenseClaimDetailsResponse>() {
                    @Override
                    public void onResponse(Call<ExpenseClaimDetailsResponse> call, Response<ExpenseClaimDetailsResponse> response) {
                        // Nothing is shown once the user has left the screen.
                        if (!isAdded()) return;
                        if (response.isSuccessful()) {
                            if (response.body().getSuccess()) {
                                // If two detail responses arrive, for example after a double tap,
                                // the tag check keeps a second dialog from opening.
                                if (getChildFragmentManager().findFragmentByTag(TAG_CLAIM_DETAILS_DIALOG) == null) {
                                    ExpenseClaimDetailsDialogFragment fragment = ExpenseClaimDetailsDialogFragment.newInstance(new Gson().toJson(response.body().getData()), position);
                                    fragment.setOnActionButtonClickListener(ClaimsFragment.this);
                                    fragment.show(getChildFragmentManager(), TAG_CLAIM_DETAILS_DIALOG);
                                }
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
                    public void onFailure(Call<ExpenseClaimDetailsResponse> call, Throwable t) {
                        if (!isAdded()) return;
                        MyCustomDialog.simpleErrorDialog(getContext(), "Error", t.getLocalizedMessage());
                        Timber.d(t);
                    }
                });
    }

    @Override
    public void onActionButtonClicked(ActionButton.ActionType actionType, int position, String response) {
        // Actions are ignored once the details dialog is gone, since every branch needs it for
        // dismissing. The claim is the one the dialog shows, since the list may have been refetched
        // in another order since it opened.
        int claimId = new Gson().fromJson(response, Data.class).getId();
        // The dialog is found by tag, not held in a field, so a dialog gone from the manager gives
        // null here.
        ExpenseClaimDetailsDialogFragment fragment = (ExpenseClaimDetailsDialogFragment) getChildFragmentManager().findFragmentByTag(TAG_CLAIM_DETAILS_DIALOG);
        if (fragment != null) {
            switch (actionType) {
                case ACTION_EDIT:
                    // Edit hands NewClaimActivity the details JSON exactly as the dialog passed
                    // it, flagged with "claimEditMode", and dismisses the dialog before the
                    // activity starts.
                    Intent intent = new Intent(getContext(), NewClaimActivity.class);
                    intent.putExtra("claimEditMode", true);
                    intent.putExtra("claimDetails", response);
                    fragment.dismiss();
                    startActivity(intent);
                    break;
                case ACTION_DELETE:
                    // Deleting runs only after the user confirms; the lambda captures claimId and
                    // fragment for the request.
                    MyCustomDialog.Builder(getContext())
                            .type(DialogType.TYPE_WARNING)
                            .title("Confirm Delete")
                            .body("Do you really want to delete this expense claim? This action cannot be undone")
                            .negativeText("No")
                            .positiveText("Yes")
                            .onPositiveClicked(view -> {
                                deleteExpenseClaim(claimId, fragment);
                            })
                            .show();
                    break;
                case ACTION_REFER_BACK:
                    // Referring back also waits for confirmation and captures the same claimId and
                    // dialog.
                    MyCustomDialog.Builder(getContext())
                            .type(DialogType.TYPE_WARNING)
                            .title("Confirm Refer Back")
                            .body("Do you really want to refer back this expense claim?")
                            .negativeText("No")
                            .positiveText("Yes")
                            .onPositiveClicked(view -> {
                                referBackExpenseClaim(claimId, fragment);
                            })
                            .show();
                    break;
                default:
                    break;
            }
        }
    }

    /**
     * A progress dialog stays up while the request runs, and both callbacks dismiss it. On success
     * the list is fetched again and the details dialog closes; on any error the details dialog
     * stays open.
     */
    private void referBackExpenseClaim(int claimId, ExpenseClaimDetailsDialogFragment fragment) {
        MyCustomDialog mCDLoading = MyCustomDialog.Builder(getContext())
                .type(DialogType.TYPE_PROGRESS)
                .title("Please Wait")
                .body("Referring back expense claim...")
                .build();
        mCDLoading.show();

        GearsStdService.getApiService().referBackExpenseClaim(claimId).enqueue(new Callback<ReferBackExpenseClaimResponse>() {
            @Override
            public void onResponse(Call<ReferBackExpenseClaimResponse> call, Response<ReferBackExpenseClaimResponse> response) {
                mCDLoading.dismiss();
                if (response.isSuccessful()) {
                    if (response.body().getSuccess()) {
                        fetchExpenseClaimHistory(false);
                        Toast.makeText(getContext(), "Expense Claim Referred Back", Toast.LENGTH_SHORT).show();
                        fragment.dismiss();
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
            public void onFailure(Call<ReferBackExpenseClaimResponse> call, Throwable t) {
                mCDLoading.dismiss();
                MyCustomDialog.simpleErrorDialog(getContext(), "Error", t.getLocalizedMessage());
                Timber.d(t.getLocalizedMessage());
            }
        });
    }

    /**
     * Works like referBackExpenseClaim with the delete request: a progress dialog, then a new
     * fetch, a toast and the details dialog closed on success, or an error dialog with the details
     * dialog left open.
     */
    private void deleteExpenseClaim(int claimId, ExpenseClaimDetailsDialogFragment fragment) {
        MyCustomDialog mCDLoading = MyCustomDialog.Builder(getContext())
                .type(DialogType.TYPE_PROGRESS)
                .title("Please Wait")
                .body("Deleting expense claim...")
                .build();
        mCDLoading.show();

        GearsStdService.getApiService().deleteExpenseClaim(claimId).enqueue(new Callback<DeleteExpenseClaimResponse>() {
            @Override
            public void onResponse(Call<DeleteExpenseClaimResponse> call, Response<DeleteExpenseClaimResponse> response) {
                mCDLoading.dismiss();
                if (response.isSuccessful()) {
                    if (response.body().getSuccess()) {
                        fetchExpenseClaimHistory(false);
                        Toast.makeText(getContext(), "Expense Claim Deleted", Toast.LENGTH_SHORT).show();
                        fragment.dismiss();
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
            public void onFailure(Call<DeleteExpenseClaimResponse> call, Throwable t) {
                mCDLoading.dismiss();
                MyCustomDialog.simpleErrorDialog(getContext(), "Error", t.getLocalizedMessage());
                Timber.d(t.getLocalizedMessage());
            }
        });
    }

    /**
     * Passes true because the swipe layout already shows its own spinner.
     */
    @Override
    public void onRefresh() {
        fetchExpenseClaimHistory(true);
    }
}
