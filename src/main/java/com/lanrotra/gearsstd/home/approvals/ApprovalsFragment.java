/*
 * Loads the pending approvals from the API, groups them into header and document rows for
 * ApprovalsAdapter, and opens an approval screen for the document type when a row is tapped.
 * onResume and pull-to-refresh both go through onRefresh. It starts the spinner and enqueues
 * getAllApprovals, and its callback either builds the rows or shows an error dialog. A host
 * activity that implements OnApprovalCountFetchedListener is captured in onAttach and is told the
 * number of documents after each successful load. The views must be bound in onCreateView before
 * onRefresh runs, because the callbacks touch swipeRefresh and txtNoRecordsFound.
 */
package com.lanrotra.gearsstd.home.approvals;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.lanrotra.gearsstd.R;
import com.lanrotra.gearsstd.approvals.document_approval.DocumentApprovalActivity;
import com.lanrotra.gearsstd.approvals.expense_claim_approval.ExpenseClaimApprovalActivity;
import com.lanrotra.gearsstd.approvals.leave_approval.LeaveApprovalActivity;
import com.lanrotra.gearsstd.custom.my_custom_dialog.MyCustomDialog;
import com.lanrotra.gearsstd.models.api.approvals.approvals_list.ApprovalsListResponse;
import com.lanrotra.gearsstd.models.api.approvals.approvals_list.Datum;
import com.lanrotra.gearsstd.models.ui.approvals.ApprovalListItem;
import com.lanrotra.gearsstd.network.GearsStdService;
import com.lanrotra.gearsstd.network.error.ErrorUtils;

import java.util.ArrayList;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

import timber.log.Timber;

/**
 * Documents waiting for the user's approval under a header per document type; the count goes to
 * the host for its badge, and a tap opens that document's approval screen.
 */
public class ApprovalsFragment extends Fragment implements SwipeRefreshLayout.OnRefreshListener, ApprovalsAdapter.OnApprovalClickedListener {

    @BindView(R.id.swipeRefresh)
    SwipeRefreshLayout swipeRefresh;
    @BindView(R.id.rvApprovals)
    RecyclerView rvApprovals;
    @BindView(R.id.txtNoRecordsFound)
    TextView txtNoRecordsFound;

    /**
     * Created with the fragment rather than with its view, so the adapter and its last rows
     * outlive a view re-creation and are attached again in onCreateView.
     */
    private ApprovalsAdapter approvalsAdapter = new ApprovalsAdapter();
    private OnApprovalCountFetchedListener onApprovalCountFetchedListener;

    public interface OnApprovalCountFetchedListener {
        void onApprovalCountFetched(int countOfApprovals);
    }

    @Override
    public void onAttach(Context context) {
        super.onAttach(context);
        // The host becomes the count listener only if it implements the interface; otherwise
        // counts are not reported.
        if (context instanceof OnApprovalCountFetchedListener)
            onApprovalCountFetchedListener = (OnApprovalCountFetchedListener) context;
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View v = inflater.inflate(R.layout.fragment_approvals, container, false);
        ButterKnife.bind(this, v);

        approvalsAdapter.setOnApprovalClickedListener(this);
        rvApprovals.setLayoutManager(new LinearLayoutManager(getContext()));
        rvApprovals.setAdapter(approvalsAdapter);
        swipeRefresh.setOnRefreshListener(this);
        return v;
    }

    @Override
    public void onResume() {
        super.onResume();
        // Also runs on return from an approval screen, so a decided document leaves the list.
        onRefresh();
    }

    @Override
    public void onRefresh() {
        // Set explicitly because onRefresh is also called straight from onResume, where the layout
        // has not started the spinner itself.
        swipeRefresh.setRefreshing(true);
        GearsStdService.getApiService().getAllApprovals().enqueue(new Callback<ApprovalsListResponse>() {
            @Override
            public void onResponse(Call<ApprovalsListResponse> call, Response<ApprovalsListResponse> response) {
                swipeRefresh.setRefreshing(false);
                // Three outcomes: an HTTP error shows the message parsed from the error body, a
                // 2xx body with success false shows that body's own message, and only a success
                // flag fills the list.
                if (!response.isSuccessful()) {
                    showError(ErrorUtils.parseError(response).getMessage());
                } else if (response.body().getSuccess()) {
                    showApprovals(response.body().getData());
                } else {
                    showError(response.body().getMessage());
                }
            }

            @Override
            public void onFailure(Call<ApprovalsListResponse> call, Throwable t) {
                // A network failure or a body that cannot be read lands here; the spinner is
                // stopped first so it does not keep spinning behind the error dialog.
                swipeRefresh.setRefreshing(false);
                showError(t.getLocalizedMessage());
            }
        });
    }

    private void showError(String message) {
        MyCustomDialog.simpleErrorDialog(getContext(), "Error", message);
        Timber.d(message);
    }

    /** Groups the documents by type, in the order each type first appears, under its header. */
    private void showApprovals(List<Datum> approvals) {
        // Insertion-ordered map keyed by documentID. A type's header, with the name of the first
        // document seen of that type, is added when its id first appears, and later documents of
        // that type join the same group even if other types came in between. Example: input EC1,
        // LA1, EC2 gives the rows EC header, EC1, EC2, LA header, LA1.
        Map<String, List<ApprovalListItem>> groups = new LinkedHashMap<>();
        for (Datum approval : approvals) {
            if (!groups.containsKey(approval.getDocumentID())) {
                groups.put(approval.getDocumentID(), new ArrayList<>());
                groups.get(approval.getDocumentID()).add(new ApprovalsAdapter.Row(true, approval.getDocumentName()));
            }
            groups.get(approval.getDocumentID()).add(new ApprovalsAdapter.Row(false, approval));
        }
        List<ApprovalListItem> items = new ArrayList<>();
        for (List<ApprovalListItem> group : groups.values()) {
            items.addAll(group);
        }
        approvalsAdapter.setItems(items);
        // The empty state and the count sent to the host are both based on documents, not rows, so
        // headers are not counted: 3 for the example above, not 5.
        txtNoRecordsFound.setVisibility(approvals.isEmpty() ? View.VISIBLE : View.GONE);
        if (onApprovalCountFetchedListener != null)
            onApprovalCountFetchedListener.onApprovalCountFetched(approvals.size());
    }

    @Override
    public void onApprovalClicked(Datum approval) {
        // Routing is by documentID: LA opens the leave screen, EC opens the expense claim screen,
        // and any other id opens the generic document screen.
        Class<?> screen = approval.getDocumentID().equals("LA") ? LeaveApprovalActivity.class
                : approval.getDocumentID().equals("EC") ? ExpenseClaimApprovalActivity.class
                : DocumentApprovalActivity.class;
        // The approval screen gets the document's id, code and type as string-keyed extras, so the
        // receiving activity must read these exact keys.
        startActivity(new Intent(getContext(), screen)
                .putExtra("documentAutoID", approval.getId())
                .putExtra("documentCode", approval.getCode())
                .putExtra("documentID", approval.getDocumentID()));
    }
}
