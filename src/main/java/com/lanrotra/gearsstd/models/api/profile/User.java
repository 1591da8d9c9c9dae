/*
 * The user's personal and job details from the profile reply, all held as strings. Dates, mobile
 * number and credit limit stay the text that arrived, so any parsing or formatting is up to the
 * reader. Each field has a getter and no setter, and a field never set stays null.
 */
package com.lanrotra.gearsstd.models.api.profile;

public class User {

    private String image;
    private String name2;
    private String empCode;
    private String dateOfJoin;
    private String email;
    private String mobile;
    private String dateOfBirth;
    private String nationality;
    private String department;
    private String reportingManager;
    private String mobileCreditLimit;

    public String getImage() {
        return image;
    }

    public String getName2() {
        return name2;
    }

    public String getEmpCode() {
        return empCode;
    }

    public String getDateOfJoin() {
        return dateOfJoin;
    }

    public String getEmail() {
        return email;
    }

    public String getMobile() {
        return mobile;
    }

    public String getDateOfBirth() {
        return dateOfBirth;
    }

    public String getNationality() {
        return nationality;
    }

    public String getDepartment() {
        return department;
    }

    public String getReportingManager() {
        return reportingManager;
    }

    public String getMobileCreditLimit() {
        return mobileCreditLimit;
    }
}
