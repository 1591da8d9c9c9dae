/*
 * Wraps a leave approval details reply: a success flag that can be null, a message and the leave
 * request Data.
 */
package com.lanrotra.gearsstd.models.api.approvals.approval_details.leave_approval;

public class LeaveApprovalDetailsResponse {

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
