package com.lanrotra.gearsstd.models.api.expense_claim.update_expense_claim;

import com.lanrotra.gearsstd.models.api.expense_claim.expense_claim_history_details.Data;

/**
 * The claim as it stands after the change, with its lines and total.
 */
public class UpdateExpenseClaimResponse {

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
