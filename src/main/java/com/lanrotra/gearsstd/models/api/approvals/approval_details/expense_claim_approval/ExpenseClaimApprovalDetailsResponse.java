/*
 * Wraps an expense claim approval details reply: a success flag that can be null, a message and
 * the claim Data.
 */
package com.lanrotra.gearsstd.models.api.approvals.approval_details.expense_claim_approval;

public class ExpenseClaimApprovalDetailsResponse {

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
