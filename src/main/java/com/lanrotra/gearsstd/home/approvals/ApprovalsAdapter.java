package com.lanrotra.gearsstd.home.approvals;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.lanrotra.gearsstd.R;
import com.lanrotra.gearsstd.models.api.approvals.approvals_list.Datum;
import com.lanrotra.gearsstd.models.ui.approvals.ApprovalListItem;
import com.lanrotra.gearsstd.utils.DisplayUtils;

import java.util.ArrayList;
import java.util.List;

/**
 * Lists pending approvals as header rows (document type) and document rows; only document rows
 * report clicks.
 */
class ApprovalsAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {

    private static final int VIEW_TYPE_HEADER = 0;
    private static final int VIEW_TYPE_DOCUMENT = 1;

    private List<ApprovalListItem> approvalListItems = new ArrayList<>();
    private OnApprovalClickedListener onApprovalClickedListener;

    public interface OnApprovalClickedListener {
        void onApprovalClicked(Datum approval);
    }

    public void setApprovalListItems(List<ApprovalListItem> approvalListItems) {
        this.approvalListItems = approvalListItems;
        notifyDataSetChanged();
    }

    public void setOnApprovalClickedListener(OnApprovalClickedListener onApprovalClickedListener) {
        this.onApprovalClickedListener = onApprovalClickedListener;
    }

    @Override
    public int getItemViewType(int position) {
        return approvalListItems.get(position).isHeader() ? VIEW_TYPE_HEADER : VIEW_TYPE_DOCUMENT;
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        LayoutInflater inflater = LayoutInflater.from(parent.getContext());
        if (viewType == VIEW_TYPE_HEADER)
            return new HeaderViewHolder(inflater.inflate(R.layout.layout_approval_header_item, parent, false));
        return new DocumentViewHolder(inflater.inflate(R.layout.layout_approval_document_item, parent, false));
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        ApprovalListItem item = approvalListItems.get(position);
        if (item.isHeader()) {
            ((HeaderViewHolder) holder).txtDocumentName.setText((String) item.getObject());
            return;
        }
        Datum approval = (Datum) item.getObject();
        DocumentViewHolder documentViewHolder = (DocumentViewHolder) holder;
        documentViewHolder.txtDocumentCode.setText(approval.getCode());
        documentViewHolder.txtDocumentDate.setText(DisplayUtils.getFormattedDateString(approval.getDate(), "yyyy-MM-dd", "dd MMM yyyy"));
        documentViewHolder.txtNarration.setText(approval.getNarration());
        documentViewHolder.itemView.setOnClickListener(v -> {
            if (onApprovalClickedListener != null)
                onApprovalClickedListener.onApprovalClicked(approval);
        });
    }

    @Override
    public int getItemCount() {
        return approvalListItems.size();
    }

    public class HeaderViewHolder extends RecyclerView.ViewHolder {
        @BindView(R.id.txtDocumentName)
        TextView txtDocumentName;

        public HeaderViewHolder(View itemView) {
            super(itemView);
            ButterKnife.bind(this, itemView);
        }
    }

    public class DocumentViewHolder extends RecyclerView.ViewHolder {
        @BindView(R.id.txtDocumentCode)
        TextView txtDocumentCode;
        @BindView(R.id.txtDocumentDate)
        TextView txtDocumentDate;
        @BindView(R.id.txtNarration)
        TextView txtNarration;

        public DocumentViewHolder(View itemView) {
            super(itemView);
            ButterKnife.bind(this, itemView);
        }
    }
}
