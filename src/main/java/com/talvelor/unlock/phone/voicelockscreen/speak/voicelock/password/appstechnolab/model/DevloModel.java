package com.talvelor.unlock.phone.voicelockscreen.speak.voicelock.password.appstechnolab.model;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import java.io.Serializable;

/**
 * A developer name of the "dev_data" list, used for the store's developer search.
 */
public class DevloModel implements Serializable {

    @SerializedName("dev_name")
    @Expose
    private String devName;

    public String getDevName() {
        return devName;
    }
}
