/*
 * A company by id and name, as listed in the profile; an unset Integer id is null.
 */
package com.lanrotra.gearsstd.models.api.profile;

public class Company {

    private Integer companyId;
    private String companyName;

    public Integer getCompanyId() {
        return companyId;
    }

    public String getCompanyName() {
        return companyName;
    }
}
