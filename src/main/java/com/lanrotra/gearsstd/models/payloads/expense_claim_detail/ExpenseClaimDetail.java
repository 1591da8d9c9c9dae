package com.lanrotra.gearsstd.models.payloads.expense_claim_detail;

import com.lanrotra.gearsstd.models.api.expense_claim.expense_claim_dropdowns.ClaimCategory;
import com.lanrotra.gearsstd.models.api.expense_claim.expense_claim_dropdowns.Currency;
import com.lanrotra.gearsstd.models.api.expense_claim.expense_claim_dropdowns.Segment;

/**
 * One line of a claim, as the server lists it and as the claim form edits it.
 */
public class ExpenseClaimDetail {

    private int id;
    private ClaimCategory claimCategory;
    private String description;
    private String reference;
    private Segment segment;
    private Currency currency;
    /** Numeric text */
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
