package com.lanrotra.gearsstd.models.api.leave_application.leave_form_initial_data;

import com.lanrotra.gearsstd.models.ui.emp_drop_down.EmpDropDownItem;

/**
 * An employee who can cover for the applicant while on leave.
 */
public class CoveringEmployee extends EmpDropDownItem {

    private int empID;
    private String empCode;
    private String empName;
    private String empDesignation;

    public int getEmpID() {
        return empID;
    }

    @Override
    public String getEmpCode() {
        return empCode;
    }

    @Override
    public String getEmpName() {
        return empName;
    }

    @Override
    public String getEmpDesignation() {
        return empDesignation;
    }

    /**
     * The text the drop-down puts in its field once this employee is picked.
     */
    @Override
    public String toString() {
        return empName;
    }
}
