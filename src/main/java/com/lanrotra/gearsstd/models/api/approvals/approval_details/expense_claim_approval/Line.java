package com.lanrotra.gearsstd.models.api.approvals.approval_details.expense_claim_approval;

public class Line {

    private String description;
    private double amount;

    public String getDescription() {
        return description;
    }

    public double getAmount() {
        return amount;
    }
}
