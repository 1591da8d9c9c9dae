/*
 * One tax line of a document under approval: description, percentage and amount, both numbers
 * primitive and so 0 when unset.
 */
package com.lanrotra.gearsstd.models.api.approvals.approval_details.common_document_approval;

public class TaxDetail {

    private String taxDescription;
    private double taxPercentage;
    private double taxAmount;

    public String getTaxDescription() {
        return taxDescription;
    }

    public double getTaxPercentage() {
        return taxPercentage;
    }

    public double getTaxAmount() {
        return taxAmount;
    }
}
