/*
 * Wraps a document approval details reply: a success flag that can be null, a message and the
 * document's Data.
 */
package com.lanrotra.gearsstd.models.api.approvals.approval_details.common_document_approval;

public class ApprovalDetailsResponse {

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
