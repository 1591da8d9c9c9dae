/*
 * Holds the body of an expense claim approval details reply, read through getters only.
 */
package com.lanrotra.gearsstd.models.api.approvals.approval_details.expense_claim_approval;

import com.lanrotra.gearsstd.models.api.expense_claim.expense_claim_dropdowns.Currency;

import java.util.List;

/**
 * An expense claim waiting for approval; level, table and field go back with the decision.
 */
public class Data {

    private int id;
    private String employeeName;
    private String date;
    private String description;
    /**
     * Each Line carries its own Currency besides the claim's currency below; nothing here compares
     * the two.
     */
    private List<Line> lines;
    /**
     * The dropdown Currency type, whose toString returns the currency code.
     */
    private Currency currency;
    /**
     * A primitive, so it reads 0 if the reply leaves it unset.
     */
    private int level;
    private String table;
    private String field;

    public int getId() {
        return id;
    }

    public String getEmployeeName() {
        return employeeName;
    }

    public String getDate() {
        return date;
    }

    public String getDescription() {
        return description;
    }

    public List<Line> getLines() {
        return lines;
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
}
