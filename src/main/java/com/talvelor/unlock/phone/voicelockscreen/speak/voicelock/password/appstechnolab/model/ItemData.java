/*
 * Wraps a single question string for a list item.
 */
package com.talvelor.unlock.phone.voicelockscreen.speak.voicelock.password.appstechnolab.model;

public class ItemData {
    String questions;

    public String getQuestions() {
        return questions;
    }

    public void setQuestions(String questions) {
        this.questions = questions;
    }

    public ItemData(String questions) {
        this.questions = questions;
    }
}
