/*
 * Holds the leave day count as a double, reading 0.0 when unset.
 */
package com.lanrotra.gearsstd.models.api.leave_application.leave_calculation;

public class Data {

    private double days;

    public double getDays() {
        return days;
    }
}
