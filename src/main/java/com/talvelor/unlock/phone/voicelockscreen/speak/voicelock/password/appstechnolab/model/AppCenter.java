package com.talvelor.unlock.phone.voicelockscreen.speak.voicelock.password.appstechnolab.model;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import java.io.Serializable;
import java.util.ArrayList;

/**
 * A named app-hub category and its apps.
 */
public class AppCenter implements Serializable {

    @SerializedName("name")
    @Expose
    private String name;

    @SerializedName("sub_category")
    @Expose
    private ArrayList<SubCategory> subCategory = new ArrayList<>();

    public String getName() {
        return name;
    }

    public ArrayList<SubCategory> getSubCategory() {
        return subCategory;
    }
}
