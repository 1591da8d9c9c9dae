package com.lanrotra.gearsstd.models.api.leave_application.refer_back_leave_application;

public class ReferBackLeaveResponse {

    private Boolean success;
    private String message;

    public Boolean getSuccess() {
        return success;
    }

    public String getMessage() {
        return message;
    }
}
