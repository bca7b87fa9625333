/*
 * Holds one entry for a history list of app packages: the display name, an icon Drawable and the
 * path of the package file, all set through the constructor and each replaceable through its
 * setter.
 */
package com.talvelor.unlock.phone.voicelockscreen.speak.voicelock.password.appstechnolab.model;

import android.graphics.drawable.Drawable;

import java.io.Serializable;

/**
 * All three fields start as the constructor arguments and stay unchecked, so null values pass
 * through to callers of the getters.
 */
public class ApkHistoryModel implements Serializable {
    private String ApplicationName;

    private Drawable AppIcon;
    private String ApkFilePath;

    public ApkHistoryModel(String applicationName, Drawable appIcon, String apkFilePath) {
        ApplicationName = applicationName;
        AppIcon = appIcon;
        ApkFilePath = apkFilePath;
    }

    public String getApplicationName() {
        return ApplicationName;
    }

    public void setApplicationName(String applicationName) {
        ApplicationName = applicationName;
    }

    public Drawable getAppIcon() {
        return AppIcon;
    }

    public void setAppIcon(Drawable appIcon) {
        AppIcon = appIcon;
    }

    public String getApkFilePath() {
        return ApkFilePath;
    }

    public void setApkFilePath(String apkFilePath) {
        ApkFilePath = apkFilePath;
    }
}
