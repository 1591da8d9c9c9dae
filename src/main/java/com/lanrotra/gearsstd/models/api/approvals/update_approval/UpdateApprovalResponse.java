/*
 * Carries only a success flag, which can be null, and a message for an approval update reply.
 */
package com.lanrotra.gearsstd.models.api.approvals.update_approval;

public class UpdateApprovalResponse {

    private Boolean success;
    private String message;

    public Boolean getSuccess() {
        return success;
    }

    public String getMessage() {
        return message;
    }
}
