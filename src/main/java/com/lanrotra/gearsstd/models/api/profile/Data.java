package com.lanrotra.gearsstd.models.api.profile;

import java.util.List;

/**
 * The signed-in user's profile: the company the token belongs to and every company the user may
 * switch to.
 */
public class Data {

    private User user;
    private Designation designation;
    private Company currentCompany;
    private List<Company> companies;

    public User getUser() {
        return user;
    }

    public Designation getDesignation() {
        return designation;
    }

    public Company getCurrentCompany() {
        return currentCompany;
    }

    public List<Company> getCompanies() {
        return companies;
    }
}
