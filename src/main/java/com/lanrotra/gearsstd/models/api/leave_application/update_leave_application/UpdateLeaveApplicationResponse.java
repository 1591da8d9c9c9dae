package com.lanrotra.gearsstd.models.api.leave_application.update_leave_application;

public class UpdateLeaveApplicationResponse {

    private Boolean success;
    private String message;

    public Boolean getSuccess() {
        return success;
    }

    public String getMessage() {
        return message;
    }
}
