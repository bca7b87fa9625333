/*
 * Holds one saved translation record as three strings: an id, a first text and a second text, all
 * set in the constructor and replaceable through setters.
 */
package com.talvelor.unlock.phone.voicelockscreen.speak.voicelock.password.appstechnolab.model;

import java.io.Serializable;

public class TranslateSaveData implements Serializable {
    /**
     * The id is a String, so ordering or comparing ids numerically needs conversion by the caller.
     */
    private String Id;
    private String FirstLng;
    private String SecondLng;

    public TranslateSaveData(String id, String firstLng, String secondLng) {
        Id = id;
        FirstLng = firstLng;
        SecondLng = secondLng;
    }

    public String getId() {
        return Id;
    }

    public void setId(String id) {
        Id = id;
    }

    public String getFirstLng() {
        return FirstLng;
    }

    public void setFirstLng(String firstLng) {
        FirstLng = firstLng;
    }

    public String getSecondLng() {
        return SecondLng;
    }

    public void setSecondLng(String secondLng) {
        SecondLng = secondLng;
    }
}
