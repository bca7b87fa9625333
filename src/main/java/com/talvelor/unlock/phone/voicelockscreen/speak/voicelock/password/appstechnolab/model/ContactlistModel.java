/*
 * Holds one contact for a list: display name, number, a profile string, an email string, raw photo
 * bytes and a contact id kept as a String. Every value is set in the constructor and replaceable
 * through a setter.
 */
package com.talvelor.unlock.phone.voicelockscreen.speak.voicelock.password.appstechnolab.model;

import java.io.Serializable;

public class ContactlistModel implements Serializable {
    private String ContactDisplayName;
    private String ContactNumber;
    private String ContactProfile;
    private String ContactEmailId;
    /**
     * The photo array is stored as the very reference passed in. The constructor, getter and
     * setter all share that one array, so a later write to it by any holder shows up here.
     */
    private byte[] photobyte;
    /**
     * The id is a String, so matching against a numeric id needs conversion on the caller's side.
     */
    private String contact_id;



    public ContactlistModel(String contactDisplayName, String contactNumber, String contactProfile, String contactEmailId, byte[] photobyte, String contact_id) {
        ContactDisplayName = contactDisplayName;
        ContactNumber = contactNumber;
        ContactProfile = contactProfile;
        ContactEmailId = contactEmailId;
        this.photobyte = photobyte;
        this.contact_id = contact_id;
    }




    public String getContactDisplayName() {
        return ContactDisplayName;
    }

    public void setContactDisplayName(String contactDisplayName) {
        ContactDisplayName = contactDisplayName;
    }

    public String getContactNumber() {
        return ContactNumber;
    }

    public void setContactNumber(String contactNumber) {
        ContactNumber = contactNumber;
    }

    public String getContactProfile() {
        return ContactProfile;
    }

    public void setContactProfile(String contactProfile) {
        ContactProfile = contactProfile;
    }

    public String getContactEmailId() {
        return ContactEmailId;
    }

    public void setContactEmailId(String contactEmailId) {
        ContactEmailId = contactEmailId;
    }

    public byte[] getPhotobyte() {
        return photobyte;
    }

    public String getContact_id() {
        return contact_id;
    }

    public void setContact_id(String contact_id) {
        this.contact_id = contact_id;
    }

    public void setPhotobyte(byte[] photobyte) {
        this.photobyte = photobyte;
    }
}
