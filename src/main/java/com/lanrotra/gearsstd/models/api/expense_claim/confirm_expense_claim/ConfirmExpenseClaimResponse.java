package com.lanrotra.gearsstd.models.api.expense_claim.confirm_expense_claim;

public class ConfirmExpenseClaimResponse {

    private Boolean success;
    private String message;

    public Boolean getSuccess() {
        return success;
    }

    public String getMessage() {
        return message;
    }
}
