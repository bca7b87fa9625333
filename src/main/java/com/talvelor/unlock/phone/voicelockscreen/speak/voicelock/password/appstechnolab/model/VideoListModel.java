/*
 * Holds one video entry for a selectable list: the video name, its path and a checked flag, each
 * set in the constructor and replaceable through a setter.
 */
package com.talvelor.unlock.phone.voicelockscreen.speak.voicelock.password.appstechnolab.model;

import java.io.Serializable;

public class VideoListModel implements Serializable {
    private String VideoName;
    private String VodePath;
    /**
     * Selection flag for this entry, read by isChecl and overwritten by setChecl.
     */
    private boolean isChecl;

    public VideoListModel(String videoName, String vodePath, boolean isChecl) {
        VideoName = videoName;
        VodePath = vodePath;
        this.isChecl = isChecl;
    }

    public String getVideoName() {
        return VideoName;
    }

    public void setVideoName(String videoName) {
        VideoName = videoName;
    }

    public String getVodePath() {
        return VodePath;
    }

    public void setVodePath(String vodePath) {
        VodePath = vodePath;
    }

    public boolean isChecl() {
        return isChecl;
    }

    public void setChecl(boolean checl) {
        isChecl = checl;
    }
}
