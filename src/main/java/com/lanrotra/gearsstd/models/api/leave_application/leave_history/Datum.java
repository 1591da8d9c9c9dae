/*
 * One leave application in the history list: ID, document code, type, start and end dates and
 * status, all text but the ID.
 */
package com.lanrotra.gearsstd.models.api.leave_application.leave_history;

public class Datum {

    private int leaveMasterID;
    private String documentCode;
    private String leaveType;
    private String startDate;
    private String endDate;
    /**
     * Free text here, unlike the int status of an expense claim.
     */
    private String status;

    public int getLeaveMasterID() {
        return leaveMasterID;
    }

    public String getDocumentCode() {
        return documentCode;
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

    public String getStatus() {
        return status;
    }
}
