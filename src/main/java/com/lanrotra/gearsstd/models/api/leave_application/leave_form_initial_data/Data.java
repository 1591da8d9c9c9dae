/*
 * Holds what the leave form starts with: the leave types and the employees who may cover; either
 * list may be null.
 */
package com.lanrotra.gearsstd.models.api.leave_application.leave_form_initial_data;

import java.util.List;

public class Data {

    private List<LeaveType> leaveTypes;
    private List<CoveringEmployee> employees;

    public List<LeaveType> getLeaveTypes() {
        return leaveTypes;
    }

    public List<CoveringEmployee> getEmployees() {
        return employees;
    }
}
