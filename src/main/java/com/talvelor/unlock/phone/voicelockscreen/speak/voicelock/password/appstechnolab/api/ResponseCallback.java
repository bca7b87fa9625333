/*
 * Receives one asynchronous result, either a response body on success or an error message on
 * failure.
 */
package com.talvelor.unlock.phone.voicelockscreen.speak.voicelock.password.appstechnolab.api;

public interface ResponseCallback {
    public void ResponseSuccessCallBack(Object object);

    public void ResponseFailCallBack(Object object);
}
