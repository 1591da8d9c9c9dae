package com.lanrotra.gearsstd.models.api.leave_application.leave_form_initial_data;

public class LeaveFormInitialDataResponse {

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
