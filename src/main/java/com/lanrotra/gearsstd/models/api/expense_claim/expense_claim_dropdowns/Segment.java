/*
 * A segment choice with id, code and description; only the id has a getter.
 */
package com.lanrotra.gearsstd.models.api.expense_claim.expense_claim_dropdowns;

public class Segment {

    private int id;
    private String segmentCode;
    private String description;

    public int getId() {
        return id;
    }

    @Override
    public String toString() {
        // With code S1 and description Head this yields "S1 | Head"; a null part prints as "null".
        return segmentCode + " | " + description;
    }
}
