package com.lanrotra.gearsstd.home.approvals;

import com.lanrotra.gearsstd.models.api.approvals.approvals_list.Datum;
import com.lanrotra.gearsstd.models.ui.approvals.ApprovalListItem;

/**
 * One pending document; its object is the list's Datum.
 */
public class ApprovalDocumentItem extends ApprovalListItem {

    private Datum approval;

    public ApprovalDocumentItem(Datum approval) {
        this.approval = approval;
    }

    @Override
    public boolean isHeader() {
        return false;
    }

    @Override
    public Object getObject() {
        return approval;
    }
}
