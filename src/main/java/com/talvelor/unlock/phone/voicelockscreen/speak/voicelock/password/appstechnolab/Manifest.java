/*
 * Holds the app's custom C2D_MESSAGE permission name as a constant in a nested permission class.
 */
package com.talvelor.unlock.phone.voicelockscreen.speak.voicelock.password.appstechnolab;

public final class Manifest {
    public static final class permission {
        public static final String C2D_MESSAGE = "com.talvelor.unlock.phone.voicelockscreen.speak.voicelock.password.appstechnolab.permission.C2D_MESSAGE";
    }
}
