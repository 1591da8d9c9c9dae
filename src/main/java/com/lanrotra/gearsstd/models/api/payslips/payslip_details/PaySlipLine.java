/*
 * One described amount on a payslip; the payslip Data uses it for both earning and deduction
 * lines.
 */
package com.lanrotra.gearsstd.models.api.payslips.payslip_details;

public class PaySlipLine {

    private String description;
    private double amount;

    public String getDescription() {
        return description;
    }

    public double getAmount() {
        return amount;
    }
}
