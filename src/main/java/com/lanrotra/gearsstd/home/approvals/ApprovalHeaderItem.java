package com.lanrotra.gearsstd.home.approvals;

import com.lanrotra.gearsstd.models.ui.approvals.ApprovalListItem;

/**
 * Heads the rows of one document type; its object is the type's name.
 */
public class ApprovalHeaderItem extends ApprovalListItem {

    private String documentName;

    public ApprovalHeaderItem(String documentName) {
        this.documentName = documentName;
    }

    @Override
    public boolean isHeader() {
        return true;
    }

    @Override
    public Object getObject() {
        return documentName;
    }
}
