/*
 * Wraps an attendance history reply: a success flag that can be null, a message and a list of
 * daily entries, which may be null.
 */
package com.lanrotra.gearsstd.models.api.attendance_history;

import java.util.List;

public class AttendanceHistoryResponse {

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
