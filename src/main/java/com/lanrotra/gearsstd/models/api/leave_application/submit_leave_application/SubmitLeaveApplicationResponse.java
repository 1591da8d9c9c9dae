package com.lanrotra.gearsstd.models.api.leave_application.submit_leave_application;

public class SubmitLeaveApplicationResponse {

    private Boolean success;
    private String message;

    public Boolean getSuccess() {
        return success;
    }

    public String getMessage() {
        return message;
    }
}
