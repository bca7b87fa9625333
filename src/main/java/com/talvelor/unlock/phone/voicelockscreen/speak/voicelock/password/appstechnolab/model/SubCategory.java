/*
 * Gson fills name, icon, banner and app_link from the JSON. Only the install flag has a setter.
 */
package com.talvelor.unlock.phone.voicelockscreen.speak.voicelock.password.appstechnolab.model;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import java.io.Serializable;

/**
 * An app of an app-hub category. appLink is its package name; checkInstallOrNot is set on the
 * device, not by the server.
 */
public class SubCategory implements Serializable {

    @SerializedName("name")
    @Expose
    private String name;

    @SerializedName("icon")
    @Expose
    private String icon;

    /**
     * Defaults to the empty string, so a reply without "banner" reads as "" rather than null. A
     * missing "icon", by contrast, stays null.
     */
    @SerializedName("banner")
    @Expose
    private String banner = "";

    @SerializedName("app_link")
    @Expose
    private String appLink;

    private boolean checkInstallOrNot;

    public String getName() {
        return name;
    }

    public String getIcon() {
        return icon;
    }

    public String getBanner() {
        return banner;
    }

    public String getAppLink() {
        return appLink;
    }

    public boolean isCheckInstallOrNot() {
        return checkInstallOrNot;
    }

    public void setCheckInstallOrNot(boolean checkInstallOrNot) {
        this.checkInstallOrNot = checkInstallOrNot;
    }
}
