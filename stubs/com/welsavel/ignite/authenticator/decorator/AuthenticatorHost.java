// Stand-in for the Ignite authenticator's host side: it binds the Ignite service app and keeps its session.
package com.welsavel.ignite.authenticator.decorator;

import android.content.ComponentName;
import android.content.Context;
import android.content.Intent;
import android.content.ServiceConnection;
import android.os.IBinder;

import com.welsavel.ignite.cl.aidl.IIgniteServiceAPI;

public class AuthenticatorHost implements AuthDecorator, ServiceConnection {
    private final Context context;
    private final Intent serviceIntent;
    private final String partnerId;
    private IIgniteServiceAPI serviceApi;
    private String sessionId;
    private String authToken;
    private boolean bound;
    private boolean pendingRequest;

    public AuthenticatorHost(Context context, Intent serviceIntent, String partnerId) {
        this.context = context.getApplicationContext();
        this.serviceIntent = serviceIntent;
        this.partnerId = partnerId;
    }

    /** Supported when an app on the device offers the Ignite service. */
    @Override
    public boolean isSupported() {
        return serviceIntent != null && context.getPackageManager().resolveService(serviceIntent, 0) != null;
    }

    @Override
    public void start() {
        initialize();
    }

    @Override
    public void initialize() {
        pendingRequest = true;
        if (!bound && isSupported()) {
            bound = context.bindService(serviceIntent, this, Context.BIND_AUTO_CREATE);
        }
    }

    @Override
    public void destroy() {
        if (bound) {
            context.unbindService(this);
            bound = false;
        }
        serviceApi = null;
    }

    @Override
    public boolean isAuthenticated() {
        return authToken != null;
    }

    @Override
    public boolean isLoggedIn() {
        return sessionId != null;
    }

    @Override
    public boolean isReady() {
        return serviceApi != null;
    }

    @Override
    public Context getContext() {
        return context;
    }

    @Override
    public boolean hasPendingRequest() {
        return pendingRequest;
    }

    @Override
    public String getSessionId() {
        return sessionId;
    }

    @Override
    public String getPartnerId() {
        return partnerId;
    }

    @Override
    public String getAuthToken() {
        return authToken;
    }

    @Override
    public IIgniteServiceAPI getServiceApi() {
        return serviceApi;
    }

    @Override
    public void onAccountChanged(String accountUserId) {
        authToken = null;
    }

    @Override
    public void onSessionChanged(String sessionId) {
        this.sessionId = sessionId;
    }

    @Override
    public void onServiceConnected(ComponentName name, IBinder service) {
        serviceApi = IIgniteServiceAPI.Stub.asInterface(service);
        onBound(name, service);
    }

    @Override
    public void onServiceDisconnected(ComponentName name) {
        serviceApi = null;
    }

    @Override
    public void onBound(ComponentName name, IBinder service) {
        pendingRequest = false;
    }

    @Override
    public void onCredentialsRequested(String sessionId) {
        this.sessionId = sessionId;
    }

    @Override
    public void onCredentialsRequestSuccess(String sessionId, String value) {
        this.sessionId = sessionId;
        this.authToken = value;
    }

    @Override
    public void onCredentialsRequestFailed(String sessionId) {
        this.authToken = null;
    }
}
