/*
 * Wraps the payslip list reply: a success flag that can be null, a message and a list of payslip
 * entries, which may be null.
 */
package com.lanrotra.gearsstd.models.api.payslips;

import java.util.List;

public class PaySlipsResponse {

    private Boolean success;
    private String message;
    private List<Datum> data;

    public Boolean getSuccess() {
        return success;
    }

    public String getMessage() {
        return message;
    }

    public List<Datum> getData() {
        return data;
    }
}
