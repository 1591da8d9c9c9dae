/*
 * One document pulled into the document under approval, with its ID, code, date, segment,
 * reference number and total.
 */
package com.lanrotra.gearsstd.models.api.approvals.approval_details.common_document_approval;

public class MergedDocDetail {

    private String documentID;
    private String pulledDocCode;
    private String pulledDocDate;
    private String segmentCode;
    private String referenceNo;
    /**
     * A primitive, so an unset total reads 0 rather than null, unlike the boxed amounts in the
     * item and GL lines.
     */
    private double totalAmount;

    public String getDocumentID() {
        return documentID;
    }

    public String getPulledDocCode() {
        return pulledDocCode;
    }

    public String getPulledDocDate() {
        return pulledDocDate;
    }

    public String getSegmentCode() {
        return segmentCode;
    }

    public String getReferenceNo() {
        return referenceNo;
    }

    public double getTotalAmount() {
        return totalAmount;
    }
}
