/*
 * Holds the body of a document approval details reply, read only through getters, with no setters
 * or logic of its own.
 */
package com.lanrotra.gearsstd.models.api.approvals.approval_details.common_document_approval;

import java.util.List;

/**
 * A document awaiting approval: its date, narration and currency, the approval step to answer,
 * and whichever detail lists the document type has (absent lists are null).
 */
public class Data {

    /**
     * Kept as text; nothing here parses or formats the date.
     */
    private String documentDate;
    private String narration;
    private Currency currency;
    /**
     * A primitive, so it reads 0 when the reply leaves it unset, while table and field stay null.
     */
    private int level;
    private String table;
    private String field;
    /**
     * Each list getter hands back the stored list itself, so callers must check for null before
     * iterating, and any change they make is seen by this object too.
     */
    private List<ItemDetail> itemDetails;
    private List<TaxDetail> taxDetails;
    private List<DiscountDetail> discountDetails;
    private List<AdvanceDetail> advanceDetails;
    private List<MergedDocDetail> mergedDocDetails;
    private List<GLDetail> glDetails;

    public String getDocumentDate() {
        return documentDate;
    }

    public String getNarration() {
        return narration;
    }

    public Currency getCurrency() {
        return currency;
    }

    public int getLevel() {
        return level;
    }

    public String getTable() {
        return table;
    }

    public String getField() {
        return field;
    }

    public List<ItemDetail> getItemDetails() {
        return itemDetails;
    }

    public List<TaxDetail> getTaxDetails() {
        return taxDetails;
    }

    public List<DiscountDetail> getDiscountDetails() {
        return discountDetails;
    }

    public List<AdvanceDetail> getAdvanceDetails() {
        return advanceDetails;
    }

    public List<MergedDocDetail> getMergedDocDetails() {
        return mergedDocDetails;
    }

    public List<GLDetail> getGlDetails() {
        return glDetails;
    }
}
