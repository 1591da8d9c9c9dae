package com.lanrotra.gearsstd.models.api.leave_application;

/**
 * The reply shape shared by the leave calls: success, message and the call's data.
 */
public class LeaveResponse<T> {

    private Boolean success;
    private String message;
    private T data;

    public Boolean getSuccess() {
        return success;
    }

    public String getMessage() {
        return message;
    }

    public T getData() {
        return data;
    }
}
