/*
 * A leave type choice with its IDs and two int flags; toString returns the description, which has
 * no getter of its own.
 */
package com.lanrotra.gearsstd.models.api.leave_application.leave_form_initial_data;

public class LeaveType {

    private int leaveTypeID;
    private String description;
    private int policyMasterID;
    /**
     * Both flags are ints rather than booleans, so callers compare them to a number, and each
     * reads 0 when unset.
     */
    private int isCalenderDays;
    private int isAllowminus;

    public int getLeaveTypeID() {
        return leaveTypeID;
    }

    public int getPolicyMasterID() {
        return policyMasterID;
    }

    public int getIsCalenderDays() {
        return isCalenderDays;
    }

    public int getIsAllowminus() {
        return isAllowminus;
    }

    @Override
    public String toString() {
        return description;
    }
}
