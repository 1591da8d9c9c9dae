/*
 * One discount line of a document under approval.
 */
package com.lanrotra.gearsstd.models.api.approvals.approval_details.common_document_approval;

public class DiscountDetail {

    private String discountDescription;
    private double discountPercentage;
    /**
     * Boxed, unlike the primitive percentage above, so it can be null; unboxing a null amount
     * throws.
     */
    private Double discountAmount;

    public String getDiscountDescription() {
        return discountDescription;
    }

    public double getDiscountPercentage() {
        return discountPercentage;
    }

    public Double getDiscountAmount() {
        return discountAmount;
    }
}
