/*
 * Holds one leave application as its details reply returns it, read through getters only.
 */
package com.lanrotra.gearsstd.models.api.leave_application.leave_history_details;

public class Data {

    private int leaveMasterID;
    private String documentCode;
    private int leaveTypeID;
    private String leaveType;
    /**
     * A boxed Integer, so it is null when no covering employee is sent, while leaveTypeID is a
     * primitive and reads 0 when unset.
     */
    private Integer coveringEmpID;
    private String coveringEmpName;
    private String startDate;
    private String endDate;
    /**
     * Its getter is isHalfDay, following the boolean getter naming rule.
     */
    private boolean halfDay;
    /**
     * A double, unlike the text days in the leave approval Data, so a value such as 0.5 fits
     * without parsing.
     */
    private double days;
    private String comments;
    private String status;
    private String cancellationComment;

    public int getLeaveMasterID() {
        return leaveMasterID;
    }

    public String getDocumentCode() {
        return documentCode;
    }

    public int getLeaveTypeID() {
        return leaveTypeID;
    }

    public String getLeaveType() {
        return leaveType;
    }

    public Integer getCoveringEmpID() {
        return coveringEmpID;
    }

    public String getCoveringEmpName() {
        return coveringEmpName;
    }

    public String getStartDate() {
        return startDate;
    }

    public String getEndDate() {
        return endDate;
    }

    public boolean isHalfDay() {
        return halfDay;
    }

    public double getDays() {
        return days;
    }

    public String getComments() {
        return comments;
    }

    public String getStatus() {
        return status;
    }

    public String getCancellationComment() {
        return cancellationComment;
    }
}
