/*
 * One day of attendance history: date, check-in and check-out times and status, all kept as
 * unparsed text.
 */
package com.lanrotra.gearsstd.models.api.attendance_history;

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
