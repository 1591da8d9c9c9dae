/*
 * Abstract employee entry that gives a code, a name and a designation as strings.
 */
package com.lanrotra.gearsstd.models.ui.emp_drop_down;

public abstract class EmpDropDownItem {

    abstract public String getEmpCode();
    abstract public String getEmpName();
    abstract public String getEmpDesignation();
}
