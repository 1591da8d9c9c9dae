/*
 * Holds one expense claim as the claim replies return it: header fields, segment, status, total,
 * currency and its detail lines.
 */
package com.lanrotra.gearsstd.models.api.expense_claim.expense_claim_history_details;

import com.lanrotra.gearsstd.models.api.expense_claim.expense_claim_dropdowns.Currency;
import com.lanrotra.gearsstd.models.api.expense_claim.expense_claim_dropdowns.Segment;
import com.lanrotra.gearsstd.models.payloads.expense_claim_detail.ExpenseClaimDetail;

import java.util.List;

public class Data {

    private int id;
    private String code;
    private String date;
    private String description;
    /**
     * Segment and currency use the dropdown types, whose toString gives the text shown for them.
     */
    private Segment segment;
    // 1 draft, 2 confirmed, 3 approved
    private int status;
    /**
     * Taken as sent; nothing here sums the detail lines to check it.
     */
    private double total;
    private Currency currency;
    /**
     * Typed with ExpenseClaimDetail from the payloads package, so reply lines and that payload
     * share one class; null when the reply sends no lines.
     */
    private List<ExpenseClaimDetail> details;

    public int getId() {
        return id;
    }

    public String getCode() {
        return code;
    }

    public String getDate() {
        return date;
    }

    public String getDescription() {
        return description;
    }

    public Segment getSegment() {
        return segment;
    }

    public int getStatus() {
        return status;
    }

    public double getTotal() {
        return total;
    }

    public Currency getCurrency() {
        return currency;
    }

    public List<ExpenseClaimDetail> getDetails() {
        return details;
    }
}
