package com.lanrotra.gearsstd.models.api.expense_claim.refer_back_expense_claim;

public class ReferBackExpenseClaimResponse {

    private Boolean success;
    private String message;

    public Boolean getSuccess() {
        return success;
    }

    public String getMessage() {
        return message;
    }
}
