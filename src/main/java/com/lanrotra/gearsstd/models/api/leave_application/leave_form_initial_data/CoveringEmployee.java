/*
 * An employee who can cover for the applicant in an employee dropdown; it overrides the code, name
 * and designation getters of EmpDropDownItem with its own fields, and toString returns the name,
 * so text built from it shows that name.
 */
package com.lanrotra.gearsstd.models.api.leave_application.leave_form_initial_data;

import com.lanrotra.gearsstd.models.ui.emp_drop_down.EmpDropDownItem;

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

    @Override
    public String toString() {
        return empName;
    }
}
