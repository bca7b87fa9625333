/*
 * Gson fills each field from the JSON name in its @SerializedName. MainActivity passes
 * accountType, id and accountNo, in that order, to the interstitial helper.
 */
package com.talvelor.unlock.phone.voicelockscreen.speak.voicelock.password.appstechnolab.model;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import java.io.Serializable;

/**
 * One ad placement from the "adid" list of the config reply. The splash stores each one as JSON
 * under its key, and AdsIdReturnOnDeviceStore reads it back.
 */
public class AdsDataModelClass implements Serializable {

    /**
     * key and addType have getters only, so after parsing they keep the values Gson read.
     */
    @SerializedName("key")
    @Expose
    private String key;

    @SerializedName("add_type")
    @Expose
    private String addType;

    @SerializedName("id")
    @Expose
    private String id;

    @SerializedName("account_type")
    @Expose
    private String accountType;

    /**
     * Passed as the last string argument in both ad calls that MainActivity makes.
     */
    @SerializedName("account_no")
    @Expose
    private String accountNo;

    @SerializedName("add_size")
    @Expose
    private String addSize;

    public String getKey() {
        return key;
    }

    public String getAddType() {
        return addType;
    }

    public String getId() {
        return id;
    }

    /**
     * id, accountType, accountNo and addSize can be overwritten after parsing through these
     * setters.
     */
    public void setId(String id) {
        this.id = id;
    }

    public String getAccountType() {
        return accountType;
    }

    public void setAccountType(String accountType) {
        this.accountType = accountType;
    }

    public String getAccountNo() {
        return accountNo;
    }

    public void setAccountNo(String accountNo) {
        this.accountNo = accountNo;
    }

    public String getAddSize() {
        return addSize;
    }

    public void setAddSize(String addSize) {
        this.addSize = addSize;
    }
}
