/*
 * One expense line of a claim under approval: description, amount and currency, the amount a
 * primitive that reads 0 when unset.
 */
package com.lanrotra.gearsstd.models.api.approvals.approval_details.expense_claim_approval;

import com.lanrotra.gearsstd.models.api.expense_claim.expense_claim_dropdowns.Currency;

public class Line {

    private String description;
    private double amount;
    private Currency currency;

    public String getDescription() {
        return description;
    }

    public double getAmount() {
        return amount;
    }

    public Currency getCurrency() {
        return currency;
    }
}
