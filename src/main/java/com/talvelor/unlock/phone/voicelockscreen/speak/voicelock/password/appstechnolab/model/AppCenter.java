package com.talvelor.unlock.phone.voicelockscreen.speak.voicelock.password.appstechnolab.model;

/**
 * A named category of the app center, with the same name and app list as a home category; each
 * one gets its own app-hub tab.
 */
public class AppCenter extends Home {
}
