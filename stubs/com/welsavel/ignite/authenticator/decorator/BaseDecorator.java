// Stand-in for the Ignite authenticator's BaseDecorator.
package com.welsavel.ignite.authenticator.decorator;

import android.content.ComponentName;
import android.content.Context;
import android.os.IBinder;
import com.welsavel.ignite.cl.aidl.IIgniteServiceAPI;

public class BaseDecorator {
    public String getPartnerId() {
        return null;
    }

    public String getAuthToken() {
        return null;
    }

    public boolean isReady() {
        return false;
    }

    public boolean isSupported() {
        return false;
    }

    public void start() {
    }

    public boolean isAuthenticated() {
        return false;
    }

    public boolean isLoggedIn() {
        return false;
    }

    public void initialize() {
    }

    public Context getContext() {
        return null;
    }

    public boolean hasPendingRequest() {
        return false;
    }

    public void onAccountChanged(String accountUserId) {
    }

    public IIgniteServiceAPI getServiceApi() {
        return null;
    }

    public void onSessionChanged(String sessionId) {
    }

    public void onServiceConnected(ComponentName name, IBinder service) {
    }

    public void onServiceDisconnected(ComponentName name) {
    }

    public void onCredentialsRequested(String sessionId) {
    }

    public void onCredentialsRequestSuccess(String sessionId, String value) {
    }

    public void onCredentialsRequestFailed(String sessionId) {
    }

    public void onBound(ComponentName name, IBinder service) {
    }

    public void destroy() {
    }
}
