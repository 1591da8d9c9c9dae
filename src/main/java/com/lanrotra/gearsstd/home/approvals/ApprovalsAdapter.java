/*
 * Renders a flat list of two row kinds in a RecyclerView: header rows that carry a document type's
 * name and document rows that carry a Datum. The caller builds the list with each header before
 * its documents and passes it to setItems, which replaces the whole list and redraws everything.
 * getItemViewType maps headers to 0 and documents to 1, onCreateViewHolder inflates the matching
 * layout, and onBindViewHolder casts the row's object by holder kind. A header's object must
 * therefore be a String and a document's a Datum. Taps on document rows go to the one listener, if
 * it is set.
 */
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
 * Header rows (a document type's name) and document rows; a tap on a document row is reported.
 */
class ApprovalsAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {

    /**
     * Starts empty, so the list shows nothing before the first setItems; after that it is the
     * caller's own list object, not a copy.
     */
    private List<ApprovalListItem> items = new ArrayList<>();
    /**
     * May stay null, in which case document taps are ignored.
     */
    private OnApprovalClickedListener onApprovalClickedListener;

    public interface OnApprovalClickedListener {
        void onApprovalClicked(Datum approval);
    }

    /** A header row holds its document type's name, a document row its Datum. */
    static class Row extends ApprovalListItem {
        private final boolean header;
        private final Object object;

        /**
         * Only the header flag decides the view type; object is not checked against it, so a Datum
         * passed with true would fail at the String cast when bound.
         */
        Row(boolean header, Object object) {
            this.header = header;
            this.object = object;
        }

        @Override
        public boolean isHeader() {
            return header;
        }

        @Override
        public Object getObject() {
            return object;
        }
    }

    public void setItems(List<ApprovalListItem> items) {
        this.items = items;
        notifyDataSetChanged();
    }

    public void setOnApprovalClickedListener(OnApprovalClickedListener onApprovalClickedListener) {
        this.onApprovalClickedListener = onApprovalClickedListener;
    }

    @Override
    public int getItemViewType(int position) {
        // 0 and 1 are the only view types; onCreateViewHolder treats every type other than 0 as a
        // document row.
        return items.get(position).isHeader() ? 0 : 1;
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        LayoutInflater inflater = LayoutInflater.from(parent.getContext());
        return viewType == 0
                ? new HeaderViewHolder(inflater.inflate(R.layout.layout_approval_header_item, parent, false))
                : new DocumentViewHolder(inflater.inflate(R.layout.layout_approval_document_item, parent, false));
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        // Header rows return here, so only document rows get the click listener below.
        if (holder instanceof HeaderViewHolder) {
            ((HeaderViewHolder) holder).txtDocumentName.setText((String) items.get(position).getObject());
            return;
        }
        Datum approval = (Datum) items.get(position).getObject();
        DocumentViewHolder documentHolder = (DocumentViewHolder) holder;
        documentHolder.txtDocumentCode.setText(approval.getCode());
        // Re-formats the API's yyyy-MM-dd date into the dd MMM yyyy pattern: day, short month
        // name, four-digit year.
        documentHolder.txtDocumentDate.setText(DisplayUtils.getFormattedDateString(approval.getDate(), "yyyy-MM-dd", "dd MMM yyyy"));
        documentHolder.txtNarration.setText(approval.getNarration());
        // Each bind sets a fresh listener that captures this position's Datum, so a recycled
        // holder reports the row it now shows. The null check reads the field at tap time, so a
        // listener set after binding still takes effect.
        documentHolder.itemView.setOnClickListener(v -> {
            if (onApprovalClickedListener != null)
                onApprovalClickedListener.onApprovalClicked(approval);
        });
    }

    @Override
    public int getItemCount() {
        return items.size();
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
