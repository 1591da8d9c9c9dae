/*
 * A currency choice with id, code and decimal places; toString returns only the code, so text
 * built from the object shows just that code.
 */
package com.lanrotra.gearsstd.models.api.expense_claim.expense_claim_dropdowns;

public class Currency {

    private int id;
    private String currencyCode;
    private int decimalPlaces;

    public int getId() {
        return id;
    }

    public String getCurrencyCode() {
        return currencyCode;
    }

    public int getDecimalPlaces() {
        return decimalPlaces;
    }

    @Override
    public String toString() {
        return currencyCode;
    }
}
