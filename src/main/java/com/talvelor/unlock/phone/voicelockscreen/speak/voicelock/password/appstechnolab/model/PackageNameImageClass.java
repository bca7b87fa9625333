/*
 * Gson target for one entry of the package_data array: a full URL, a download value, an image
 * value and a play-store marker, all strings. It also holds one extra string that the app sets
 * itself.
 */
package com.talvelor.unlock.phone.voicelockscreen.speak.voicelock.password.appstechnolab.model;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import java.io.Serializable;

public class PackageNameImageClass implements Serializable
{
    private String SaveImageOffline;
    @SerializedName("full_url")
    @Expose
    private String fullUrl;


    @SerializedName("download")
    @Expose
    private String download;

    @SerializedName("img")
    @Expose
    private String img;

    @SerializedName("is_play_store")
    @Expose
    private String isPlayStore;

    public String getFullUrl() {
        return fullUrl;
    }

    public void setFullUrl(String fullUrl) {
        this.fullUrl = fullUrl;
    }

    public String getDownload() {
        return download;
    }

    public void setDownload(String download) {
        this.download = download;
    }

    public String getImg() {
        return img;
    }

    public void setImg(String img) {
        this.img = img;
    }

    public String getIsPlayStore() {
        return isPlayStore;
    }

    public void setIsPlayStore(String isPlayStore) {
        this.isPlayStore = isPlayStore;
    }

    public String getSaveImageOffline() {
        return SaveImageOffline;
    }

    public void setSaveImageOffline(String saveImageOffline) {
        SaveImageOffline = saveImageOffline;
    }
}
