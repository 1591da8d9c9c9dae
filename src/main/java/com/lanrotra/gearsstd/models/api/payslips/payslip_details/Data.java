/*
 * Holds the body of a payslip details reply: the earning and deduction lines and the net pay, with
 * the currency code and decimal-place count that go with those amounts.
 */
package com.lanrotra.gearsstd.models.api.payslips.payslip_details;

import java.util.List;

public class Data {

    private String currency;
    private int decimalPlaces;
    private List<PaySlipLine> earnings;
    private List<PaySlipLine> deductions;
    private double netPay;

    public String getCurrency() {
        return currency;
    }

    public int getDecimalPlaces() {
        return decimalPlaces;
    }

    public List<PaySlipLine> getEarnings() {
        return earnings;
    }

    public List<PaySlipLine> getDeductions() {
        return deductions;
    }

    public double getNetPay() {
        return netPay;
    }
}
