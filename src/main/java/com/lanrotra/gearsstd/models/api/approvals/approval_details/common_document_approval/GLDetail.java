/*
 * One GL line of a document under approval: code, description, segment, narration and its debit
 * and credit amounts.
 */
package com.lanrotra.gearsstd.models.api.approvals.approval_details.common_document_approval;

public class GLDetail {

    private String gLCode;
    private String gLDescription;
    private String segmentCode;
    private String narration;
    /**
     * Both amounts are boxed, so either may be null and must be checked before unboxing or adding.
     */
    private Double debitAmount;
    private Double creditAmount;

    /**
     * Getter names keep the field's lower-case g, as getgLCode and getgLDescription.
     */
    public String getgLCode() {
        return gLCode;
    }

    public String getgLDescription() {
        return gLDescription;
    }

    public String getSegmentCode() {
        return segmentCode;
    }

    public String getNarration() {
        return narration;
    }

    public Double getDebitAmount() {
        return debitAmount;
    }

    public Double getCreditAmount() {
        return creditAmount;
    }
}
