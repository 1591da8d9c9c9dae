package com.lanrotra.gearsstd.models.api.leave_application.leave_calculation;

public class LeaveCalculationResponse {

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
