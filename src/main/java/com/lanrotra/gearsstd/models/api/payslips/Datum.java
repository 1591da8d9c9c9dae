/*
 * One payslip entry: a numeric id, the month as text, and a non-payroll flag kept as a string.
 */
package com.lanrotra.gearsstd.models.api.payslips;

public class Datum {

    private int id;
    private String month;
    private String isNonPayroll;

    public int getId() {
        return id;
    }

    public String getMonth() {
        return month;
    }

    public String getIsNonPayroll() {
        return isNonPayroll;
    }
}
