package com.lanrotra.gearsstd.models.api.leave_application.request_cancellation;

public class CancellationRequestResponse {

    private Boolean success;
    private String message;

    public Boolean getSuccess() {
        return success;
    }

    public String getMessage() {
        return message;
    }
}
