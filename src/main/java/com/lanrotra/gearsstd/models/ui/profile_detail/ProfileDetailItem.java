/*
 * One title and value row of the profile details list; ProfileDetailsAdapter shows a null value as
 * N/A.
 */
package com.lanrotra.gearsstd.models.ui.profile_detail;

public class ProfileDetailItem {

    private String title;
    private String value;

    public ProfileDetailItem(String title, String value) {
        this.title = title;
        this.value = value;
    }

    public String getTitle() {
        return title;
    }

    public String getValue() {
        return value;
    }
}
