/*
 * A claim category with its id and description; toString returns the description, so text built
 * from the object shows it.
 */
package com.lanrotra.gearsstd.models.api.expense_claim.expense_claim_dropdowns;

public class ClaimCategory {

    private int id;
    private String catDes;

    public int getId() {
        return id;
    }

    public String getCatDes() {
        return catDes;
    }

    @Override
    public String toString() {
        return catDes;
    }
}
