/*
 * Wraps a payslip reply as a success flag, a message and the payslip Data; an unset Boolean flag
 * stays null.
 */
package com.lanrotra.gearsstd.models.api.payslips.payslip_details;

public class PaySlipDetailsResponse {

    private Boolean success;
    private String message;
    private Data data;

    public Boolean getSuccess() {
        return success;
    }

    public String getMessage() {
        return message;
    }

    public Data getData() {
        return data;
    }
}
