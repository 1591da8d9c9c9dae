package com.lanrotra.gearsstd.models.api.attendance_history;

/**
 * One day's attendance; the date is "yyyy-MM-dd", the check-in and check-out times are null when
 * not recorded.
 */
public class Datum {

    private String date;
    private String checkIn;
    private String checkOut;
    private String status;

    public String getDate() {
        return date;
    }

    public String getCheckIn() {
        return checkIn;
    }

    public String getCheckOut() {
        return checkOut;
    }

    public String getStatus() {
        return status;
    }
}
