package com.lanrotra.gearsstd.models.ui.filter;

/**
 * One choice of a list filter: the name shown and the value sent to the server.
 */
public class FilterOption {

    private int id;
    private String name;
    private String value;
    private boolean selected;

    public FilterOption(int id, String name, String value, boolean selected) {
        this.id = id;
        this.name = name;
        this.value = value;
        this.selected = selected;
    }

    public String getName() {
        return name;
    }

    public String getValue() {
        return value;
    }

    public boolean isSelected() {
        return selected;
    }

    public void setSelected(boolean selected) {
        this.selected = selected;
    }
}
