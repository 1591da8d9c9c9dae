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
import com.lanrotra.gearsstd.utils.MyViewAnimator;

import java.util.ArrayList;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

import me.zhanghai.android.materialprogressbar.MaterialProgressBar;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

import timber.log.Timber;

/**
 * Lists the documents waiting for the user's approval, grouped under a header per document type,
 * and opens the approval screen for the tapped one. The count goes to the host for its badge.
 */
public class ApprovalsFragment extends Fragment implements SwipeRefreshLayout.OnRefreshListener, ApprovalsAdapter.OnApprovalClickedListener {

    @BindView(R.id.progressBar)
    MaterialProgressBar materialProgressBar;
    @BindView(R.id.swipeRefresh)
    SwipeRefreshLayout swipeRefresh;
    @BindView(R.id.rvApprovals)
    RecyclerView rvApprovals;
    @BindView(R.id.txtNoRecordsFound)
    TextView txtNoRecordsFound;

    private ApprovalsAdapter approvalsAdapter;
    private OnApprovalCountFetchedListener onApprovalCountFetchedListener;

    public interface OnApprovalCountFetchedListener {
        void onApprovalCountFetched(int countOfApprovals);
    }

    @Override
    public void onAttach(Context context) {
        super.onAttach(context);
        if (context instanceof OnApprovalCountFetchedListener)
            onApprovalCountFetchedListener = (OnApprovalCountFetchedListener) context;
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View v = inflater.inflate(R.layout.fragment_approvals, container, false);
        ButterKnife.bind(this, v);

        materialProgressBar.setVisibility(View.GONE);
        txtNoRecordsFound.setVisibility(View.GONE);
        approvalsAdapter = new ApprovalsAdapter();
        approvalsAdapter.setOnApprovalClickedListener(this);
        rvApprovals.setLayoutManager(new LinearLayoutManager(getContext(), RecyclerView.VERTICAL, false));
        rvApprovals.setAdapter(approvalsAdapter);
        swipeRefresh.setOnRefreshListener(this);
        swipeRefresh.setColorSchemeResources(R.color.colorPrimary);

        return v;
    }

    @Override
    public void onResume() {
        super.onResume();
        // Also runs on return from an approval screen, so a decided document leaves the list.
        fetchApprovals(false);
    }

    private void fetchApprovals(boolean isSwipeToRefresh) {
        if (!isSwipeToRefresh) {
            MyViewAnimator.FadeIn(materialProgressBar);
        }

        GearsStdService.getApiService().getAllApprovals().enqueue(new Callback<ApprovalsListResponse>() {
            @Override
            public void onResponse(Call<ApprovalsListResponse> call, Response<ApprovalsListResponse> response) {
                stopLoading();
                if (response.isSuccessful()) {
                    if (response.body().getSuccess()) {
                        showApprovals(response.body().getData());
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
            public void onFailure(Call<ApprovalsListResponse> call, Throwable t) {
                stopLoading();
                MyCustomDialog.simpleErrorDialog(getContext(), "Error", t.getLocalizedMessage());
                Timber.d(t);
            }
        });
    }

    private void stopLoading() {
        if (materialProgressBar.getVisibility() == View.VISIBLE)
            MyViewAnimator.FadeOut(materialProgressBar);
        if (swipeRefresh.isRefreshing())
            swipeRefresh.setRefreshing(false);
    }

    /**
     * Groups the documents by type, in the order each type first appears, with a header above
     * each group.
     */
    private void showApprovals(List<Datum> approvals) {
        Map<String, List<Datum>> groups = new LinkedHashMap<>();
        for (Datum approval : approvals) {
            if (!groups.containsKey(approval.getDocumentName()))
                groups.put(approval.getDocumentName(), new ArrayList<>());
            groups.get(approval.getDocumentName()).add(approval);
        }

        List<ApprovalListItem> approvalListItems = new ArrayList<>();
        for (Map.Entry<String, List<Datum>> group : groups.entrySet()) {
            approvalListItems.add(new ApprovalHeaderItem(group.getKey()));
            for (Datum approval : group.getValue()) {
                approvalListItems.add(new ApprovalDocumentItem(approval));
            }
        }
        approvalsAdapter.setApprovalListItems(approvalListItems);

        if (onApprovalCountFetchedListener != null)
            onApprovalCountFetchedListener.onApprovalCountFetched(approvals.size());

        if (approvals.isEmpty())
            MyViewAnimator.FadeIn(txtNoRecordsFound);
        else
            MyViewAnimator.FadeOut(txtNoRecordsFound);
    }

    @Override
    public void onApprovalClicked(Datum approval) {
        // Leaves and claims have their own screens; every other type shares the document screen.
        Class<?> approvalScreen;
        switch (approval.getDocumentID()) {
            case "LA":
                approvalScreen = LeaveApprovalActivity.class;
                break;
            case "EC":
                approvalScreen = ExpenseClaimApprovalActivity.class;
                break;
            default:
                approvalScreen = DocumentApprovalActivity.class;
        }
        Intent intent = new Intent(getContext(), approvalScreen);
        intent.putExtra("documentAutoID", approval.getId());
        intent.putExtra("documentCode", approval.getCode());
        intent.putExtra("documentID", approval.getDocumentID());
        startActivity(intent);
    }

    @Override
    public void onRefresh() {
        fetchApprovals(true);
    }
}
