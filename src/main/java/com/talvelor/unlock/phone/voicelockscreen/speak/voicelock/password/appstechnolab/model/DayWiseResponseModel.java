package com.talvelor.unlock.phone.voicelockscreen.speak.voicelock.password.appstechnolab.model;

/**
 * Reply type of an ApiInterface call that no screen makes; it has no fields.
 */
public class DayWiseResponseModel {
}
