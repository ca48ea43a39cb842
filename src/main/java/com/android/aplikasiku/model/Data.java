/*
 * Serializable item holding a title, detail text and the name of a drawable, which ListAdapter
 * turns into a resource id when a row binds.
 */
package com.android.aplikasiku.model;

import java.io.Serializable;

public class Data implements Serializable {

    private String title;
    private String detail;
    private String icon;

    public String getTitle() {
        return title;
    }

    public String getDetail() {
        return detail;
    }

    public Data(String title, String detail, String icon) {
        this.title = title;
        this.detail = detail;
        this.icon = icon;
    }

    public String getIcon() {
        return icon;
    }
}
