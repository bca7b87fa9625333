package com.talvelor.unlock.phone.voicelockscreen.speak.voicelock.password.appstechnolab.model;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import java.io.Serializable;

/**
 * A promoted app of the "home" and "exit" lists. appUrl is the app's package name.
 */
public class HomeExitModel implements Serializable {

    @SerializedName("app_name")
    @Expose
    private String appName;

    @SerializedName("app_img")
    @Expose
    private String appImg;

    @SerializedName("app_url")
    @Expose
    private String appUrl;

    public String getAppName() {
        return appName;
    }

    public String getAppImg() {
        return appImg;
    }

    public String getAppUrl() {
        return appUrl;
    }
}
