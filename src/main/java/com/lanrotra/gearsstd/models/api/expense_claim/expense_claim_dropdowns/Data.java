/*
 * Holds the three option lists an expense claim form draws from: segments, currencies and claim
 * categories; each getter returns the list itself, possibly null.
 */
package com.lanrotra.gearsstd.models.api.expense_claim.expense_claim_dropdowns;

import java.util.List;

public class Data {

    private List<Segment> segments;
    private List<Currency> currencies;
    private List<ClaimCategory> claimCategories;

    public List<Segment> getSegments() {
        return segments;
    }

    public List<Currency> getCurrencies() {
        return currencies;
    }

    public List<ClaimCategory> getClaimCategories() {
        return claimCategories;
    }
}
