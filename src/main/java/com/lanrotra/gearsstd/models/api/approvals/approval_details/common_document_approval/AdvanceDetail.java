/*
 * One advance line of a document under approval, holding its narration and total amount, read
 * through getters only.
 */
package com.lanrotra.gearsstd.models.api.approvals.approval_details.common_document_approval;

public class AdvanceDetail {

    private String narration;
    private double totalAmount;

    public String getNarration() {
        return narration;
    }

    public double getTotalAmount() {
        return totalAmount;
    }
}
