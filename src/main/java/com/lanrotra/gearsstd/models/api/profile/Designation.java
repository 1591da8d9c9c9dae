/*
 * Holds the description text of the user's designation in the profile.
 */
package com.lanrotra.gearsstd.models.api.profile;

public class Designation {

    private String description;

    public String getDescription() {
        return description;
    }
}
