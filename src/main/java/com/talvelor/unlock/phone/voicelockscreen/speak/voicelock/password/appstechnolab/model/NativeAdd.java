/*
 * Gson fills the three fields from package_name, playstore_link and image. With getters only, the
 * values stay as parsed.
 */
package com.talvelor.unlock.phone.voicelockscreen.speak.voicelock.password.appstechnolab.model;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import java.io.Serializable;

/**
 * The house native ad of the menu: an image that opens a store link.
 */
public class NativeAdd implements Serializable {

    @SerializedName("package_name")
    @Expose
    private String packageName;

    /**
     * Kept exactly as the reply gives it; nothing here checks or builds the link.
     */
    @SerializedName("playstore_link")
    @Expose
    private String playstoreLink;

    @SerializedName("image")
    @Expose
    private String image;

    public String getPackageName() {
        return packageName;
    }

    public String getPlaystoreLink() {
        return playstoreLink;
    }

    public String getImage() {
        return image;
    }
}
