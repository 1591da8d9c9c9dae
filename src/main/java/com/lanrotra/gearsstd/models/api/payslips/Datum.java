package com.lanrotra.gearsstd.models.api.payslips;

/**
 * A payroll month; its id and non-payroll flag select the payslip.
 */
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
