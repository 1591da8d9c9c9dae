package com.lanrotra.gearsstd.models.api.leave_application.delete_leave_application;

public class DeleteLeaveResponse {

    private Boolean success;
    private String message;

    public Boolean getSuccess() {
        return success;
    }

    public String getMessage() {
        return message;
    }
}
