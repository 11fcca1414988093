/*
 * Holds a category's id and name, both fixed at construction, and a checked flag that starts false
 * and changes only through setChecked.
 */
package com.sysania.app.model;

public class Category {

    private String id;
    private String name;
    private boolean checked;

    public Category(String id, String name) {
        this.id = id;
        this.name = name;
    }

    public String getId() {
        return id;
    }

    public String getName() {
        return name;
    }

    public boolean isChecked() {
        return checked;
    }

    public void setChecked(boolean checked) {
        this.checked = checked;
    }
}
