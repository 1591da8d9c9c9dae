package com.lanrotra.gearsstd.models.api.expense_claim.delete_expense_claim;

public class DeleteExpenseClaimResponse {

    private Boolean success;
    private String message;

    public Boolean getSuccess() {
        return success;
    }

    public String getMessage() {
        return message;
    }
}
