/*
 * Holds the body of a leave approval details reply, read through getters only.
 */
package com.lanrotra.gearsstd.models.api.approvals.approval_details.leave_approval;

/**
 * A leave request waiting for approval; level, table and field go back with the decision.
 */
public class Data {

    private int id;
    private String employeeName;
    private String leaveType;
    /**
     * Both dates are kept as text and not parsed here.
     */
    private String startDate;
    private String endDate;
    /**
     * Text here, while the leave history details Data keeps days as a double, so convert before
     * doing arithmetic.
     */
    private String days;
    private String comments;
    /**
     * A primitive, so it reads 0 if unset.
     */
    private int level;
    private String table;
    private String field;

    public int getId() {
        return id;
    }

    public String getEmployeeName() {
        return employeeName;
    }

    public String getLeaveType() {
        return leaveType;
    }

    public String getStartDate() {
        return startDate;
    }

    public String getEndDate() {
        return endDate;
    }

    public String getDays() {
        return days;
    }

    public String getComments() {
        return comments;
    }

    public int getLevel() {
        return level;
    }

    public String getTable() {
        return table;
    }

    public String getField() {
        return field;
    }
}
