/*
 * One line of an expense claim: the chosen category, segment and currency objects from the claim
 * dropdowns, with free-text description, reference and amount, all read-only.
 */
package com.lanrotra.gearsstd.models.payloads.expense_claim_detail;

import com.lanrotra.gearsstd.models.api.expense_claim.expense_claim_dropdowns.ClaimCategory;
import com.lanrotra.gearsstd.models.api.expense_claim.expense_claim_dropdowns.Currency;
import com.lanrotra.gearsstd.models.api.expense_claim.expense_claim_dropdowns.Segment;

public class ExpenseClaimDetail {

    /**
     * A primitive int, so an unset id reads as 0, not null.
     */
    private int id;
    private ClaimCategory claimCategory;
    private String description;
    private String reference;
    private Segment segment;
    private Currency currency;
    /**
     * Kept as text, not a number, so converting it is up to the caller.
     */
    private String amount;

    public int getId() {
        return id;
    }

    public ClaimCategory getClaimCategory() {
        return claimCategory;
    }

    public String getDescription() {
        return description;
    }

    public String getReference() {
        return reference;
    }

    public Segment getSegment() {
        return segment;
    }

    public Currency getCurrency() {
        return currency;
    }

    public String getAmount() {
        return amount;
    }
}
