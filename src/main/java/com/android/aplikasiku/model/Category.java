/*
 * Serializable category record holding a drawable resource id, a display name and the Data items
 * it groups. It is passed through Bundles and Intents as a single object.
 */
package com.android.aplikasiku.model;

import java.io.Serializable;
import java.util.ArrayList;

public class Category implements Serializable {
    private int icon;
    private String nama;
    private ArrayList<Data> data;

    public Category(int icon, String nama, ArrayList<Data> data) {
        this.icon = icon;
        this.nama = nama;
        this.data = data;
    }

    public int getIcon() {
        return icon;
    }

    public String getNama() {
        return nama;
    }

    public ArrayList<Data> getData() {
        return data;
    }
}
