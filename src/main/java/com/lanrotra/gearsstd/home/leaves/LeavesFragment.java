/*
 * Shows the user's leave applications for a chosen date range and status, and lets them open one
 * to edit it, delete it, refer it back, request cancellation or refer back a cancellation request.
 * Each resume, date pick, filter choice, swipe and successful action calls fetchLeaveHistory. It
 * sends the range as yyyy-MM-dd text with filterMode and puts the result into both
 * leaveHistoryList and the adapter. A row tap, or a match for a pending masterID, fetches that
 * leave's details and opens them in a tagged dialog. That dialog's action buttons come back
 * through onActionButtonClicked, which confirms and then runs one of four API calls. Views are
 * bound in onCreateView, which must run before any fetch because the callbacks use the adapter and
 * the views.
 */
package com.lanrotra.gearsstd.home.leaves;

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
import com.lanrotra.gearsstd.custom.my_custom_input_dialog.MyCustomInputDialogFragment;
import com.lanrotra.gearsstd.leave_application.LeaveHistoryAdapter;
import com.lanrotra.gearsstd.leave_application.leave_details.LeaveHistoryDetailsDialogFragment;
import com.lanrotra.gearsstd.leave_application.new_leave.NewLeaveActivity;
import com.lanrotra.gearsstd.models.api.leave_application.delete_leave_application.DeleteLeaveResponse;
import com.lanrotra.gearsstd.models.api.leave_application.leave_history.Datum;
import com.lanrotra.gearsstd.models.api.leave_application.leave_history.LeaveHistoryResponse;
import com.lanrotra.gearsstd.models.api.leave_application.leave_history_details.Data;
import com.lanrotra.gearsstd.models.api.leave_application.leave_history_details.LeaveHistoryDetailsResponse;
import com.lanrotra.gearsstd.models.api.leave_application.refer_back_leave_application.ReferBackLeaveResponse;
import com.lanrotra.gearsstd.models.api.leave_application.refer_back_leave_cancellation.ReferBackCancellationResponse;
import com.lanrotra.gearsstd.models.api.leave_application.request_cancellation.CancellationRequestResponse;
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

/**
 * Listens to four sources: row taps from the adapter, pull-to-refresh, the filter bottom sheet and
 * the details dialog's action buttons. The first two are registered with this in setUI, the sheet
 * in showFilterView and the dialog in onLeaveHistoryClicked.
 */
public class LeavesFragment extends Fragment implements LeaveHistoryAdapter.OnLeaveHistoryClickedListener,
        SwipeRefreshLayout.OnRefreshListener,
        FilterBottomSheetDialogFragment.OnFilterOptionSelectedListener,
        LeaveHistoryDetailsDialogFragment.OnActionButtonClickListener {

    /**
     * The from picker and the to picker are both shown under this one tag.
     */
    private static final String TAG_DATE_PICKER_DIALOG = "datePicker";
    /**
     * Looked up in onLeaveHistoryClicked so a second details dialog is not opened, and in
     * onActionButtonClicked to find the open one.
     */
    private static final String TAG_LEAVE_HISTORY_DETAIL_DIALOG = "leaveHistoryDetailsDialog";
    /**
     * Tag for the comment dialog used when requesting a cancellation.
     */
    private static final String TAG_INPUT_DIALOG = "customInputDialog";
    private static final String KEY_MASTER_ID = "masterID";

    /**
     * Filled by ButterKnife.bind in onCreateView and null until then, so any method here that
     * touches these views needs onCreateView to have run first.
     */
    @BindView(R.id.clFilterContents) ConstraintLayout clFilterContents;
    @BindView(R.id.fabNewLeave) ExtendedFloatingActionButton fabNewLeave;
    @BindView(R.id.tilFromDate) TextInputLayout tilFromDate;
    @BindView(R.id.tilToDate) TextInputLayout tilToDate;
    @BindView(R.id.actvStartDate) AutoCompleteTextView actvStartDate;
    @BindView(R.id.actvEndDate) AutoCompleteTextView actvEndDate;
    @BindView(R.id.txtFilteredBy) TextView txtFilteredBy;
    @BindView(R.id.swipeRefresh) SwipeRefreshLayout swipeRefresh;
    @BindView(R.id.progressBar) MaterialProgressBar materialProgressBar;
    @BindView(R.id.rvLeaveHistory) RecyclerView rvLeaveHistory;
    @BindView(R.id.txtNoRecordsFound) TextView txtNoRecordsFound;
    @BindView(R.id.imgFilter) ImageView imgFilter;

    /**
     * Created in setUI; fetchLeaveHistory hands each new list to it.
     */
    private LeaveHistoryAdapter leaveHistoryAdapter;
    /**
     * Starts empty so setUI can give the adapter a list before the first fetch returns; row
     * positions from the adapter index into whatever list this field holds.
     */
    private List<Datum> leaveHistoryList = new ArrayList<>();

    /**
     * The range is sent to the server as yyyy-MM-dd text and defaults to the current calendar year
     * in onCreateView. The to picker's minimum and the from picker's callback keep dateStart no
     * later than dateEnd.
     */
    private LocalDate dateStart;
    private LocalDate dateEnd;
    /**
     * Built once in initFilterOptions; a position returned by the bottom sheet indexes this list.
     */
    private List<FilterOption> filterOptions;
    /**
     * Status value sent with every fetch; it starts as all, in step with the only option built
     * with true.
     */
    private String filterMode= "all";
    /**
     * Leave master id whose details should open once it appears in a fetched list; -1 means none
     * is pending.
     */
    private int masterID = -1;

    public LeavesFragment() {
        // Required empty public constructor
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container,
                             Bundle savedInstanceState) {
        // Inflate the layout for this fragment
        View view = inflater.inflate(R.layout.fragment_leaves, container, false);
        // Binding comes first because setUI and the listeners use the bound views.
        ButterKnife.bind(this, view);
        // The default range is the whole current year: from day 1 to day 366 in a leap year, or
        // day 365 otherwise. For example, a leap year such as 2024 gives 2024-01-01 to 2024-12-31.
        dateStart = LocalDate.now().withDayOfYear(1);
        dateEnd = LocalDate.now().withDayOfYear(LocalDate.now().isLeapYear() ? 366 : 365);
        // Order matters: the dates are set before setUI writes them into the fields, and setUI
        // creates the adapter that fetchLeaveHistory needs later.
        initFilterOptions();
        setOnClickListeners();
        setUI();

        return view;
    }

    @Override
    public void onResume() {
        super.onResume();
        // Refetches on every resume, so the list is current after returning from NewLeaveActivity.
        // This is also the first load, since onCreateView does not fetch.
        fetchLeaveHistory(false);
    }

    /**
     * isRefresh is true only when called from onRefresh. There the swipe spinner is already
     * showing, so the progress bar is not faded in as well.
     */
    private void fetchLeaveHistory(boolean isRefresh) {
        // Hidden at the start of each load; the success path decides again whether to show it.
        txtNoRecordsFound.setVisibility(View.GONE);
        if (!isRefresh) {
            MyViewAnimator.FadeIn(materialProgressBar);
        }
        // Both dates use the pattern yyyy-MM-dd, e.g. 2024-01-01, and filterMode comes from one of
        // the options built in initFilterOptions.
        GearsStdService.getApiService()
                .leaveHistoryList(
                        dateStart.format(DateTimeFormatter.ofPattern("yyyy-MM-dd")),
                        dateEnd.format(DateTimeFormatter.ofPattern("yyyy-MM-dd")),
                        filterMode
                )
                .enqueue(new Callback<LeaveHistoryResponse>() {
                    @Override
                    public void onResponse(Call<LeaveHistoryResponse> call, Response<LeaveHistoryResponse> response) {
                        // Whichever indicator this fetch used is cleared before the body is looked
                        // at, whatever the outcome.
                        if (materialProgressBar.getVisibility() == View.VISIBLE) {
                            MyViewAnimator.FadeOut(materialProgressBar);
                        }
                        if (swipeRefresh.isRefreshing()) {
                            swipeRefresh.setRefreshing(false);
                        }
                        // There are two failure levels. A non-2xx status is parsed through
                        // ErrorUtils, while a 2xx body with success false carries its own message.
                        // Both show an error dialog and leave the previous list in place.
                        if (response.isSuccessful()) {
                            if (response.body().getSuccess()) {
                                // The field is replaced, not merged. Every adapterPosition handed
                                // to onLeaveHistoryClicked is used to index this list. The adapter
                                // and this list must therefore hold the same items in the same
                                // order.
                                leaveHistoryList = response.body().getData();
                                leaveHistoryAdapter.setLeaveHistories(leaveHistoryList);
                                // The empty message follows the adapter's count after the new data
                                // is set.
                                if (leaveHistoryAdapter.getItemCount() == 0) {
                                    MyViewAnimator.FadeIn(txtNoRecordsFound);
                                } else {
                                    MyViewAnimator.FadeOut(txtNoRecordsFound);
                                    // A pending masterID is checked only when the list has rows.
                                    // If no row matches, it stays set and is tried again on the
                                    // next successful fetch.
                                    if (masterID != -1) {
                                        showLeaveDetailsForMasterID();
                                    }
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
                    public void onFailure(Call<LeaveHistoryResponse> call, Throwable t) {
                        // Network or conversion failure: the indicators are cleared and the
                        // localized message is shown, and leaveHistoryList keeps its previous
                        // contents.
                        if (materialProgressBar.getVisibility() == View.VISIBLE) {
                            MyViewAnimator.FadeOut(materialProgressBar);
                        }
                        if (swipeRefresh.isRefreshing()) {
                            swipeRefresh.setRefreshing(false);
                        }
                        MyCustomDialog.simpleErrorDialog(getContext(), "Error", t.getLocalizedMessage());
                        Timber.d(t);
                    }
                });
    }

    /**
     * Call this before the list loads. The next successful fetch whose list holds this id opens
     * that leave's details.
     */
    public void setMasterIdToShowDetails(int masterID) {
        this.masterID = masterID;
    }

    /**
     * Searches the fetched list in order. At the first match it opens the details as if that row
     * had been tapped, then clears masterID so later fetches do not reopen them. With no match,
     * nothing changes.
     */
    private void showLeaveDetailsForMasterID() {
        for(int i = 0; i < leaveHistoryList.size(); i++) {
            if (leaveHistoryList.get(i).getLeaveMasterID() == masterID) {
                onLeaveHistoryClicked(i);
                masterID = -1;
                break;
            }
        }
    }

    /**
     * Writes dateStart and dateEnd into the fields as d/M/yyyy text, e.g. 1/1/2024 for the first
     * of January, passed along with dd MMM yyyy as the display pattern.
     */
    private void setUI() {
        actvStartDate.setText(DisplayUtils
                .getFormattedDateString(dateStart.getDayOfMonth() + "/" +
                        dateStart.getMonthValue() + "/" +
                        dateStart.getYear(), "d/M/yyyy", "dd MMM yyyy"));

        actvEndDate.setText(DisplayUtils
                .getFormattedDateString(dateEnd.getDayOfMonth() + "/" +
                        dateEnd.getMonthValue() + "/" +
                        dateEnd.getYear(), "d/M/yyyy", "dd MMM yyyy"));

        // The progress bar, filter label and empty message start hidden; fetchLeaveHistory and
        // onFilterOptionSelected fade them in when needed.
        materialProgressBar.setVisibility(View.GONE);
        txtFilteredBy.setVisibility(View.GONE);
        txtNoRecordsFound.setVisibility(View.GONE);

        // The adapter receives the current list, which is empty on first creation, and reports row
        // taps to onLeaveHistoryClicked.
        leaveHistoryAdapter = new LeaveHistoryAdapter(getContext());
        leaveHistoryAdapter.setLeaveHistories(leaveHistoryList);
        leaveHistoryAdapter.setOnLeaveHistoryClickedListener(this);
        rvLeaveHistory.setLayoutManager(new LinearLayoutManager(getContext(), RecyclerView.VERTICAL, false));
        rvLeaveHistory.setAdapter(leaveHistoryAdapter);
        rvLeaveHistory.addOnScrollListener(MyCommonUtils.extendedFabAwareScrollListener(fabNewLeave));

        // Pull-to-refresh goes to onRefresh, which fetches with isRefresh set to true.
        swipeRefresh.setOnRefreshListener(this);
        swipeRefresh.setColorSchemeResources(R.color.colorPrimary);
    }

    /**
     * onFilterOptionSelected receives a list position and sends getValue() of the option at that
     * position as filterMode. For example, position 4 is the Pending Cancellation entry. The
     * leading numbers passed here are not read by this class.
     */
    private void initFilterOptions() {
        filterOptions = new ArrayList<>();
        filterOptions.add(new FilterOption(-1, "All", "all", true));
        filterOptions.add(new FilterOption(0, "Draft", "draft", false));
        filterOptions.add(new FilterOption(1, "Confirmed", "confirmed", false));
        filterOptions.add(new FilterOption(2, "Approved", "approved", false));
        filterOptions.add(new FilterOption(3, "Pending Cancellation", "cancellation_request", false));
        filterOptions.add(new FilterOption(4, "Cancelled", "cancelled", false));
    }

    /**
     * For each date, the text field and its end icon open the same picker; the filter icon and the
     * filter label both open the bottom sheet.
     */
    private void setOnClickListeners() {
        imgFilter.setOnClickListener(v -> showFilterView());

        txtFilteredBy.setOnClickListener(v -> showFilterView());

        actvStartDate.setOnClickListener(v -> showFromDatePicker());

        tilFromDate.setEndIconOnClickListener(v -> showFromDatePicker());

        actvEndDate.setOnClickListener(v -> showToDatePicker());

        tilToDate.setEndIconOnClickListener(v -> showToDatePicker());

        // Opens NewLeaveActivity with no extras, unlike the edit action, which adds leaveEditMode
        // and leaveDetails.
        fabNewLeave.setOnClickListener(v -> {
            Intent newLeaveIntent = new Intent(getContext(), NewLeaveActivity.class);
            startActivity(newLeaveIntent);
        });
    }

    /**
     * Picker months start at 0 while LocalDate months start at 1. The initial month therefore
     * subtracts 1 and the callback adds 1: picking 15 March arrives as monthOfYear 2 and becomes
     * LocalDate month 3.
     */
    private void showToDatePicker() {
        DatePickerDialog toDatePickerDialog = DatePickerDialog.newInstance(
                (view, year, monthOfYear, dayOfMonth) -> {
                    int month = monthOfYear + 1;
                    dateEnd = LocalDate.of(year, month, dayOfMonth);
                    actvEndDate.setText(DisplayUtils
                            .getFormattedDateString(dayOfMonth + "/" +
                                    month + "/" +
                                    year, "d/M/yyyy", "dd MMM yyyy"));

                    // Each accepted pick refetches with the new range.
                    fetchLeaveHistory(false);
                },
                dateEnd.getYear(),
                dateEnd.getMonthValue() - 1,
                dateEnd.getDayOfMonth()
        );
        // The earliest selectable day is dateStart, so the end date cannot be set before the
        // start.
        Calendar minDate = Calendar.getInstance();
        minDate.set(
                dateStart.getYear(),
                dateStart.getMonthValue() - 1,
                dateStart.getDayOfMonth()
        );
        toDatePickerDialog.setMinDate(minDate);
        toDatePickerDialog.show(getChildFragmentManager(), TAG_DATE_PICKER_DIALOG);
    }

    /**
     * No limit is set on this picker, so the start may pass the end; the callback then pulls
     * dateEnd up to match.
     */
    private void showFromDatePicker() {
        DatePickerDialog.newInstance(
                (view, year, monthOfYear, dayOfMonth) -> {
                    // Same month conversion as the to picker, from 0-based to 1-based.
                    int month = monthOfYear + 1;
                    dateStart = LocalDate.of(year, month, dayOfMonth);
                    actvStartDate.setText(DisplayUtils
                            .getFormattedDateString(dayOfMonth + "/" +
                                    month + "/" +
                                    year, "d/M/yyyy", "dd MMM yyyy"));

                    // For example, with the range 1 Jun to 5 Jun, choosing 10 Jun as the start
                    // makes the range 10 Jun to 10 Jun, and the end field is rewritten to show it.
                    if (dateStart.isAfter(dateEnd)) {
                        dateEnd = dateStart;
                        actvEndDate.setText(DisplayUtils
                                .getFormattedDateString(dateEnd.getDayOfMonth() + "/" +
                                        dateEnd.getMonthValue() + "/" +
                                        dateEnd.getYear(), "d/M/yyyy", "dd MMM yyyy"));
                    }

                    // Refetches whether or not the end date moved.
                    fetchLeaveHistory(false);
                },
                dateStart.getYear(),
                dateStart.getMonthValue() - 1,
                dateStart.getDayOfMonth()
        ).show(getChildFragmentManager(), TAG_DATE_PICKER_DIALOG);
    }

    /**
     * A new sheet is built on each open and given the shared filterOptions list; the choice comes
     * back through onFilterOptionSelected.
     */
    private void showFilterView() {
        FilterBottomSheetDialogFragment filterBottomSheetDialogFragment =
                FilterBottomSheetDialogFragment.newInstance(filterOptions);
        filterBottomSheetDialogFragment.setOnFilterOptionSelectedListener(this);
        filterBottomSheetDialogFragment.show(getChildFragmentManager(), null);
    }

    /**
     * adapterPosition indexes leaveHistoryList, and that entry's leave master id is what the
     * server is asked for. The position is also passed to the dialog, which returns it with its
     * actions.
     */
    @Override
    public void onLeaveHistoryClicked(int adapterPosition) {
        GearsStdService.getApiService()
                .leaveHistoryDetails(leaveHistoryList.get(adapterPosition).getLeaveMasterID())
                .enqueue(new Callback<LeaveHistoryDetailsResponse>() {
                    @Override
                    public void onResponse(Call<LeaveHistoryDetailsResponse> call, Response<LeaveHistoryDetailsResponse> response) {
                        // Nothing is shown once the user has left the screen.
                        if (!isAdded()) return;
                        if (response.isSuccessful()) {
                            if (response.body().getSuccess()) {
                                // If a details dialog is already registered under the tag, this
                                // response is dropped, so repeated taps do not stack dialogs.
                                if (getChildFragmentManager().findFragmentByTag(TAG_LEAVE_HISTORY_DETAIL_DIALOG) == null) {
                                    // The details are handed over as Gson JSON.
                                    // onActionButtonClicked later parses its itemDetails string as
                                    // this same Data type to get the id.
                                    LeaveHistoryDetailsDialogFragment leaveHistoryDetailsDialogFragment = LeaveHistoryDetailsDialogFragment.newInstance(
                                            new Gson().toJson(response.body().getData()),
                                            adapterPosition);
                                    leaveHistoryDetailsDialogFragment.setOnActionButtonClickListener(LeavesFragment.this);
                                    leaveHistoryDetailsDialogFragment.show(getChildFragmentManager(), TAG_LEAVE_HISTORY_DETAIL_DIALOG);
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
                    public void onFailure(Call<LeaveHistoryDetailsResponse> call, Throwable t) {
                        if (!isAdded()) return;
                        MyCustomDialog.simpleErrorDialog(getContext(), "Error", t.getLocalizedMessage());
                        Timber.d(t);
                    }
                });
    }

    @Override
    public void onFilterOptionSelected(int selectedFilterOptionPosition) {
        // The fetch starts first, and the label update does not wait for it. A value of all hides
        // the label; any other option shows its name, e.g. Pending Cancellation.
        filterMode = filterOptions.get(selectedFilterOptionPosition).getValue();
        fetchLeaveHistory(false);
        if (filterMode.equals("all")) {
            MyViewAnimator.FadeOut(txtFilteredBy);
        } else {
            txtFilteredBy.setText(filterOptions.get(selectedFilterOptionPosition).getName());
            MyViewAnimator.FadeIn(txtFilteredBy);
        }
    }

    @Override
    public void onActionButtonClicked(ActionButton.ActionType actionType, int adapterPosition, String itemDetails) {
        // Actions are handled only while the details dialog is still attached under its tag. The
        // dialog reference is passed on so it can be dismissed after the server confirms the
        // action. The leave is the one the dialog shows, since the list may have been refetched
        // in another order since it opened.
        int leaveMasterID = new Gson().fromJson(itemDetails, Data.class).getLeaveMasterID();
        LeaveHistoryDetailsDialogFragment leaveHistoryDetailsDialogFragment =
                (LeaveHistoryDetailsDialogFragment) getChildFragmentManager()
                        .findFragmentByTag(TAG_LEAVE_HISTORY_DETAIL_DIALOG);
        if (leaveHistoryDetailsDialogFragment != null) {
            switch (actionType) {
                // Dismisses the dialog before launching, and passes the details JSON unchanged
                // with leaveEditMode set to true. Coming back to this screen triggers the refetch
                // in onResume.
                case ACTION_EDIT:
                    Intent intent = new Intent(getContext(), NewLeaveActivity.class);
                    intent.putExtra("leaveEditMode", true);
                    intent.putExtra("leaveDetails", itemDetails);
                    leaveHistoryDetailsDialogFragment.dismiss();
                    startActivity(intent);
                    break;
                // Delete, refer back and refer back of a cancellation each ask for Yes first. Only
                // Yes calls the API, and nothing here touches the details dialog until that call
                // succeeds.
                case ACTION_DELETE:
                    MyCustomDialog.Builder(getContext())
                            .type(DialogType.TYPE_WARNING)
                            .title("Confirm Delete")
                            .body("Do you really want to delete this leave application? This action cannot be undone")
                            .negativeText("No")
                            .positiveText("Yes")
                            .onPositiveClicked(v -> deleteLeave(leaveMasterID, leaveHistoryDetailsDialogFragment))
                            .show();
                    break;
                case ACTION_REFER_BACK:
                    MyCustomDialog.Builder(getContext())
                            .type(DialogType.TYPE_WARNING)
                            .title("Confirm Refer Back")
                            .body("Do you really want to refer back this leave application?")
                            .negativeText("No")
                            .positiveText("Yes")
                            .onPositiveClicked(v -> referBackLeave(leaveMasterID, leaveHistoryDetailsDialogFragment))
                            .show();
                    break;
                // A comment is collected in an input dialog first; its submit listener sends the
                // comment with the id captured above.
                case ACTION_REQUEST_CANCELLATION:
                    MyCustomInputDialogFragment myCustomInputDialogFragment =
                            MyCustomInputDialogFragment.newInstance(
                                    "Request Cancellation",
                                    "Comment",
                                    null,
                                    false
                            );
                    myCustomInputDialogFragment.setOnInputSubmitListener(comment -> {
                       requestForLeaveCancellation(comment, leaveMasterID, leaveHistoryDetailsDialogFragment);
                    });
                    // Shown under its own tag in the child fragment manager, while the details
                    // dialog is still open.
                    myCustomInputDialogFragment.show(getChildFragmentManager(), TAG_INPUT_DIALOG);

                    break;
                case ACTION_REFER_BACK_CANCELLATION:
                    MyCustomDialog.Builder(getContext())
                            .type(DialogType.TYPE_WARNING)
                            .title("Confirm Refer Back")
                            .body("Do you really want to refer back the cancellation request?")
                            .negativeText("No")
                            .positiveText("Yes")
                            .onPositiveClicked(v -> referBackCancellationRequest(leaveMasterID, leaveHistoryDetailsDialogFragment))
                            .show();
                    break;
                // Any other action type is ignored.
                default:

            }
        }
    }

    /**
     * Shared pattern of the four action methods: show a modal progress dialog, then call the API
     * for the leave with leaveMasterID. On success, refetch the list, show a toast and close the
     * details dialog. On any error, the details dialog stays open so the action can be retried.
     */
    private void referBackCancellationRequest(int leaveMasterID, LeaveHistoryDetailsDialogFragment leaveHistoryDetailsDialogFragment) {
        // The progress dialog is dismissed first in both callbacks, so it does not stay up
        // whatever the outcome.
        final MyCustomDialog mCDLoading = MyCustomDialog.Builder(getContext())
                .type(DialogType.TYPE_PROGRESS)
                .title("Please Wait")
                .body("Referring back cancellation request...")
                .build();
        mCDLoading.show();

        // Only the leave master id is sent for this action.
        GearsStdService.getApiService()
                .referBackLeaveCancellation(leaveMasterID)
                .enqueue(new Callback<ReferBackCancellationResponse>() {
                    @Override
                    public void onResponse(Call<ReferBackCancellationResponse> call, Response<ReferBackCancellationResponse> response) {
                        mCDLoading.dismiss();
                        if (response.isSuccessful()) {
                            if (response.body().getSuccess()) {
                                // The refetch starts before the dialog closes. The dialog
                                // reference is the one looked up when the action was chosen.
                                fetchLeaveHistory(false);
                                Toast.makeText(getContext(), "Cancellation Request Referred Back", Toast.LENGTH_SHORT).show();
                                leaveHistoryDetailsDialogFragment.dismiss();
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
                    public void onFailure(Call<ReferBackCancellationResponse> call, Throwable t) {
                        mCDLoading.dismiss();
                        MyCustomDialog.simpleErrorDialog(getContext(), "Error", t.getLocalizedMessage());
                        // Failures log only the localized message, while fetchLeaveHistory logs
                        // the whole throwable.
                        Timber.d(t.getLocalizedMessage());
                    }
                });
    }

    /**
     * Unlike the other three actions, this one also sends the comment typed into the input dialog.
     */
    private void requestForLeaveCancellation(String comment, int leaveMasterID, LeaveHistoryDetailsDialogFragment leaveHistoryDetailsDialogFragment) {
        final MyCustomDialog mCDLoading = MyCustomDialog.Builder(getContext())
                .type(DialogType.TYPE_PROGRESS)
                .title("Please Wait")
                .body("Submitting cancellation request...")
                .build();
        mCDLoading.show();

        // The comment is sent exactly as the input dialog's submit listener passed it.
        GearsStdService.getApiService()
                .requestLeaveCancellation(leaveMasterID, comment)
                .enqueue(new Callback<CancellationRequestResponse>() {
                    @Override
                    public void onResponse(Call<CancellationRequestResponse> call, Response<CancellationRequestResponse> response) {
                        mCDLoading.dismiss();
                        if (response.isSuccessful()) {
                            if (response.body().getSuccess()) {
                                fetchLeaveHistory(false);
                                Toast.makeText(getContext(), "Cancellation Request Submitted", Toast.LENGTH_SHORT).show();
                                leaveHistoryDetailsDialogFragment.dismiss();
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
                    public void onFailure(Call<CancellationRequestResponse> call, Throwable t) {
                        mCDLoading.dismiss();
                        MyCustomDialog.simpleErrorDialog(getContext(), "Error", t.getLocalizedMessage());
                        Timber.d(t.getLocalizedMessage());
                    }
                });
    }

    /**
     * Calls referBackLeaveApplication, while referBackCancellationRequest calls
     * referBackLeaveCancellation. The two methods are wired to different action types and must
     * stay that way.
     */
    private void referBackLeave(int leaveMasterID, LeaveHistoryDetailsDialogFragment leaveHistoryDetailsDialogFragment) {

        final MyCustomDialog mCDLoading = MyCustomDialog.Builder(getContext())
                .type(DialogType.TYPE_PROGRESS)
                .title("Please Wait")
                .body("Referring back leave application...")
                .build();
        mCDLoading.show();

        GearsStdService.getApiService()
                .referBackLeaveApplication(leaveMasterID)
                .enqueue(new Callback<ReferBackLeaveResponse>() {
                    @Override
                    public void onResponse(Call<ReferBackLeaveResponse> call, Response<ReferBackLeaveResponse> response) {
                        mCDLoading.dismiss();
                        if (response.isSuccessful()) {
                            if (response.body().getSuccess()) {
                                // On success the order matches the other actions: refetch, then
                                // toast, then close the dialog.
                                fetchLeaveHistory(false);
                                Toast.makeText(getContext(), "Leave Referred Back", Toast.LENGTH_SHORT).show();
                                leaveHistoryDetailsDialogFragment.dismiss();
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
                    public void onFailure(Call<ReferBackLeaveResponse> call, Throwable t) {
                        mCDLoading.dismiss();
                        MyCustomDialog.simpleErrorDialog(getContext(), "Error", t.getLocalizedMessage());
                        Timber.d(t.getLocalizedMessage());
                    }
                });

    }

    /**
     * Reached only from the Yes button of the delete confirmation in onActionButtonClicked.
     */
    private void deleteLeave(int leaveMasterID, LeaveHistoryDetailsDialogFragment leaveHistoryDetailsDialogFragment) {

        final MyCustomDialog mCDLoading = MyCustomDialog.Builder(getContext())
                .type(DialogType.TYPE_PROGRESS)
                .title("Please Wait")
                .body("Deleting leave application...")
                .build();
        mCDLoading.show();

        GearsStdService.getApiService()
                .deleteLeaveApplication(leaveMasterID)
                .enqueue(new Callback<DeleteLeaveResponse>() {
                    @Override
                    public void onResponse(Call<DeleteLeaveResponse> call, Response<DeleteLeaveResponse> response) {
                        mCDLoading.dismiss();
                        if (response.isSuccessful()) {
                            if (response.body().getSuccess()) {
                                fetchLeaveHistory(false);
                                Toast.makeText(getContext(), "Leave Application Deleted", Toast.LENGTH_SHORT).show();
                                // Until the refetch returns, the list still shows the rows it held
                                // before.
                                leaveHistoryDetailsDialogFragment.dismiss();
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
                    public void onFailure(Call<DeleteLeaveResponse> call, Throwable t) {
                        mCDLoading.dismiss();
                        MyCustomDialog.simpleErrorDialog(getContext(), "Error", t.getLocalizedMessage());
                        Timber.d(t.getLocalizedMessage());
                    }
                });
    }

    @Override
    public void onRefresh() {
        // Swipe path: passing true means only the swipe spinner shows, and the fetch callbacks
        // stop it.
        fetchLeaveHistory(true);
    }
}
