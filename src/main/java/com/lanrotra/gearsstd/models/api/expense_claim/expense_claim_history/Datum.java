package com.lanrotra.gearsstd.models.api.expense_claim.expense_claim_history;

import com.lanrotra.gearsstd.models.api.expense_claim.expense_claim_dropdowns.Currency;

/**
 * One claim of the history list. The total is shown in the given currency.
 */
public class Datum {

    private int id;
    private String code;
    private String date;
    private String description;
    private double total;
    private Currency currency;
    /** 1 draft, 2 confirmed, 3 approved */
    private int status;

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

    public double getTotal() {
        return total;
    }

    public Currency getCurrency() {
        return currency;
    }

    public int getStatus() {
        return status;
    }
}
