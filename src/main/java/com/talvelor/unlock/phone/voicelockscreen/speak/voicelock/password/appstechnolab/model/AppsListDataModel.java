/*
 * Gson target for the nested data object inside the ad-list reply. It carries two lists of
 * HomeExitModel under the keys home and exit. It also holds flags and texts for an ad dialog, a
 * rate dialog and a user dialog, plus a developer name, a version code and an id string. Values
 * are only stored and returned.
 */
package com.talvelor.unlock.phone.voicelockscreen.speak.voicelock.password.appstechnolab.model;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import java.io.Serializable;
import java.util.ArrayList;

public class AppsListDataModel implements Serializable {

    /**
     * The home and exit lists share one element type. Either stays null when its key is absent.
     */
    @SerializedName("home")
    @Expose
    private ArrayList<HomeExitModel> home = null;



    @SerializedName("exit")
    @Expose
    private ArrayList<HomeExitModel> exit = null;


    @SerializedName("developer_name")
    @Expose
    private String developerName;

    /**
     * The dialog switches are boxed Booleans, so a missing key leaves null. Testing one directly
     * in an if statement then throws NullPointerException on unboxing.
     */
    @SerializedName("is_ad_dialog")
    @Expose
    private Boolean isAdDialog;

    /**
     * The dialog time arrives as a String. Any caller that needs a number must parse it and handle
     * text that does not parse.
     */
    @SerializedName("ad_dialog_time")
    @Expose
    private String adDialogTime;

    @SerializedName("is_rate_dialog")
    @Expose
    private Boolean isRateDialog;

    @SerializedName("is_user_dialog")
    @Expose
    private Boolean isUserDialog;

    @SerializedName("user_dialog_text")
    @Expose
    private String userDialogText;

    @SerializedName("user_dialog_url")
    @Expose
    private String userDialogUrl;

    @SerializedName("usr_dialog_btn")
    @Expose
    private String usrDialogBtn;

    @SerializedName("rate_text")
    @Expose
    private String rate_text;

    /**
     * The is_play_store and app_version_code values are kept as Strings, not as boolean or int.
     * Comparisons must therefore be string comparisons or explicit conversions.
     */
    @SerializedName("is_play_store")
    @Expose
    private String is_play_store;

    @SerializedName("user_dialog_img")
    @Expose
    private String user_dialog_img;

    @SerializedName("developer_name_second")
    @Expose
    private String developerNameSecond;

    @SerializedName("app_version_code")
    @Expose
    private String app_version_code;

    @SerializedName("user_dialog_update_text")
    @Expose
    private String userdialogupdatetext;

    @SerializedName("google_id")
    @Expose
    private String googleid;


    public ArrayList<HomeExitModel> getHome() {
        return home;
    }

    /**
     * The setter is named setHomeExitModel while the getter is getHome. Gson assigns the field
     * itself, so the mismatch changes nothing for JSON parsing, only for hand-written callers.
     */
    public void setHomeExitModel(ArrayList<HomeExitModel> home) {
        this.home = home;
    }

    public ArrayList<HomeExitModel> getExit() {
        return exit;
    }

    public void setExit(ArrayList<HomeExitModel> exit) {
        this.exit = exit;
    }

    public String getDeveloperName() {
        return developerName;
    }

    public void setDeveloperName(String developerName) {
        this.developerName = developerName;
    }

    public Boolean getIsAdDialog() {
        return isAdDialog;
    }

    public void setIsAdDialog(Boolean isAdDialog) {
        this.isAdDialog = isAdDialog;
    }

    public String getAdDialogTime() {
        return adDialogTime;
    }

    public void setAdDialogTime(String adDialogTime) {
        this.adDialogTime = adDialogTime;
    }

    public Boolean getIsRateDialog() {
        return isRateDialog;
    }

    public void setIsRateDialog(Boolean isRateDialog) {
        this.isRateDialog = isRateDialog;
    }

    public Boolean getIsUserDialog() {
        return isUserDialog;
    }

    public void setIsUserDialog(Boolean isUserDialog) {
        this.isUserDialog = isUserDialog;
    }

    public String getUserDialogText() {
        return userDialogText;
    }

    public void setUserDialogText(String userDialogText) {
        this.userDialogText = userDialogText;
    }

    public String getUserDialogUrl() {
        return userDialogUrl;
    }

    public void setUserDialogUrl(String userDialogUrl) {
        this.userDialogUrl = userDialogUrl;
    }

    public String getUsrDialogBtn() {
        return usrDialogBtn;
    }

    public void setUsrDialogBtn(String usrDialogBtn) {
        this.usrDialogBtn = usrDialogBtn;
    }

    public String getRate_text() {
        return rate_text;
    }

    public void setRate_text(String rate_text) {
        this.rate_text = rate_text;
    }

    public String getIs_play_store() {
        return is_play_store;
    }

    public void setIs_play_store(String is_play_store) {
        this.is_play_store = is_play_store;
    }

    public String getUser_dialog_img() {
        return user_dialog_img;
    }

    public void setUser_dialog_img(String user_dialog_img) {
        this.user_dialog_img = user_dialog_img;
    }

    public String getDeveloperNameSecond() {
        return developerNameSecond;
    }

    public void setDeveloperNameSecond(String developerNameSecond) {
        this.developerNameSecond = developerNameSecond;
    }

    public String getApp_version_code() {
        return app_version_code;
    }

    public void setApp_version_code(String app_version_code) {
        this.app_version_code = app_version_code;
    }

    public String getUserdialogupdatetext() {
        return userdialogupdatetext;
    }

    public void setUserdialogupdatetext(String userdialogupdatetext) {
        this.userdialogupdatetext = userdialogupdatetext;
    }

    public String getGoogleid() {
        return googleid;
    }

    public void setGoogleid(String googleid) {
        this.googleid = googleid;
    }

}
