/*
 * Holds one row of a selectable list of app packages: a checked flag, a logo Drawable, the app
 * name and the package file path, all set through the constructor and changed through setters.
 */
package com.talvelor.unlock.phone.voicelockscreen.speak.voicelock.password.appstechnolab.model;

import android.graphics.drawable.Drawable;

import java.io.Serializable;

public class ApkListModel implements Serializable {
    /**
     * Selection state for this row; setCheck overwrites it, so a list that toggles rows keeps its
     * checked set in these objects rather than in a separate collection.
     */
    private boolean isCheck;

    private Drawable AppLogo;
    private String ApplicatioName;
    private String ApkFilePath;

    public ApkListModel(boolean isCheck, Drawable appLogo, String applicatioName, String apkFilePath) {
        this.isCheck = isCheck;
        AppLogo = appLogo;
        ApplicatioName = applicatioName;
        ApkFilePath = apkFilePath;
    }

    public boolean isCheck() {
        return isCheck;
    }

    public void setCheck(boolean check) {
        isCheck = check;
    }

    public Drawable getAppLogo() {
        return AppLogo;
    }

    public void setAppLogo(Drawable appLogo) {
        AppLogo = appLogo;
    }

    public String getApplicatioName() {
        return ApplicatioName;
    }

    public void setApplicatioName(String applicatioName) {
        ApplicatioName = applicatioName;
    }

    public String getApkFilePath() {
        return ApkFilePath;
    }

    public void setApkFilePath(String apkFilePath) {
        ApkFilePath = apkFilePath;
    }
}
