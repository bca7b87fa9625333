/*
 * Gson target for the top-level JSON reply that carries ad and app-list data. The scalar status
 * fields and the nested data object map to JSON keys named in @SerializedName. The package_data,
 * adid, dev_data, app_center and home arrays each become a typed ArrayList, and native_add becomes
 * a single object. The class only stores and hands back what Gson fills in.
 */
package com.talvelor.unlock.phone.voicelockscreen.speak.voicelock.password.appstechnolab.model;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import java.io.Serializable;
import java.util.ArrayList;

public class AppsAdListDataResponse implements Serializable
{

    /**
     * A fixed serialVersionUID keeps Java serialization reading older streams after compatible
     * edits to this class; changing it makes such streams fail to load.
     */
    private final static long serialVersionUID = -8357791678632738379L;
    @SerializedName("data")
    @Expose
    private AppsListDataModel data;
    /**
     * A boxed Integer stays null when the key is missing, so unboxing it without a check throws
     * NullPointerException.
     */
    @SerializedName("ResponseCode")
    @Expose
    private Integer responseCode;
    @SerializedName("ResponseMsg")
    @Expose
    private String responseMsg;
    @SerializedName("Result")
    @Expose
    private String result;
    @SerializedName("ServerTime")
    @Expose
    private String serverTime;

    /**
     * Each list field starts as null and stays null when its key is absent from the JSON, so
     * callers must check before iterating.
     */
    @SerializedName("package_data")
    @Expose
    private ArrayList<PackageNameImageClass> package_data = null;


    @SerializedName("adid")
    @Expose
    private ArrayList<AdsDataModelClass> adid = null;


    @SerializedName("dev_data")
    @Expose
    private ArrayList<DevloModel> dev_data = null;


    @SerializedName("app_center")
    @Expose
    private ArrayList<AppCenter> appCenter = null;

    @SerializedName("home")
    @Expose
    private ArrayList<Home> home = null;


    @SerializedName("native_add")
    @Expose
    private NativeAdd nativeAdd;


    public AppsListDataModel getData() {
        return data;
    }

    public void setData(AppsListDataModel data) {
        this.data = data;
    }

    public Integer getResponseCode() {
        return responseCode;
    }

    public void setResponseCode(Integer responseCode) {
        this.responseCode = responseCode;
    }

    public String getResponseMsg() {
        return responseMsg;
    }

    public void setResponseMsg(String responseMsg) {
        this.responseMsg = responseMsg;
    }

    public String getResult() {
        return result;
    }

    public void setResult(String result) {
        this.result = result;
    }

    public String getServerTime() {
        return serverTime;
    }

    public void setServerTime(String serverTime) {
        this.serverTime = serverTime;
    }

    /**
     * The getter and setter names differ from the field name package_data. Gson fills fields
     * directly, so these names do not affect parsing.
     */
    public ArrayList<PackageNameImageClass> getPackageData() {
        return package_data;
    }

    public void setPackageData(ArrayList<PackageNameImageClass> package_data) {
        this.package_data = package_data;
    }

    public ArrayList<AdsDataModelClass> getAdid() {
        return adid;
    }

    public void setAdid(ArrayList<AdsDataModelClass> adid) {
        this.adid = adid;
    }

    public ArrayList<DevloModel> getDev_data() {
        return dev_data;
    }

    public void setDev_data(ArrayList<DevloModel> dev_data) {
        this.dev_data = dev_data;
    }


    public ArrayList<Home> getHome() {
        return home;
    }

    public void setHome(ArrayList<Home> home) {
        this.home = home;
    }

    public ArrayList<AppCenter> getAppCenter() {
        return appCenter;
    }

    public void setAppCenter(ArrayList<AppCenter> appCenter) {
        this.appCenter = appCenter;
    }

    public NativeAdd getNativeAdd() {
        return nativeAdd;
    }

    public void setNativeAdd(NativeAdd nativeAdd) {
        this.nativeAdd = nativeAdd;
    }

}
