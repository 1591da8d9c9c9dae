/*
 * One item line of a document under approval: item code, description, unit, quantity, unit price,
 * discount, tax and line total.
 */
package com.lanrotra.gearsstd.models.api.approvals.approval_details.common_document_approval;

public class ItemDetail {

    private String itemSystemCode;
    private String itemDescription;
    private String unitOfMeasure;
    /**
     * Quantity, unit amount and discount percentage are primitives that read 0 when unset, while
     * discountAmount and totalAmount are boxed and can be null.
     */
    private double requestedQty;
    private double unitAmount;
    private double discountPercentage;
    private Double discountAmount;
    // Sent as text, and may be empty when the line has no tax.
    private String taxAmount;
    private Double totalAmount;

    public String getItemSystemCode() {
        return itemSystemCode;
    }

    public String getItemDescription() {
        return itemDescription;
    }

    public String getUnitOfMeasure() {
        return unitOfMeasure;
    }

    public double getRequestedQty() {
        return requestedQty;
    }

    public double getUnitAmount() {
        return unitAmount;
    }

    public double getDiscountPercentage() {
        return discountPercentage;
    }

    public Double getDiscountAmount() {
        return discountAmount;
    }

    /**
     * Returns the text unparsed, so any numeric use must parse it and handle blank or null values.
     */
    public String getTaxAmount() {
        return taxAmount;
    }

    public Double getTotalAmount() {
        return totalAmount;
    }
}
