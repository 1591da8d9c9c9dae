/*
 * Carries a currency code and its decimal place count for a document under approval.
 */
package com.lanrotra.gearsstd.models.api.approvals.approval_details.common_document_approval;

public class Currency {

    private String currency;
    private int decimalPlaces;

    public String getCurrency() {
        return currency;
    }

    public int getDecimalPlaces() {
        return decimalPlaces;
    }
}
