/*
 * Wraps the dropdown values reply: a success flag that can be null, a message and Data with the
 * segment, currency and category lists.
 */
package com.lanrotra.gearsstd.models.api.expense_claim.expense_claim_dropdowns;

public class ExpenseClaimDropdownValuesResponse {

    private Boolean success;
    private String message;
    private Data data;

    public Boolean getSuccess() {
        return success;
    }

    public String getMessage() {
        return message;
    }

    public Data getData() {
        return data;
    }
}
