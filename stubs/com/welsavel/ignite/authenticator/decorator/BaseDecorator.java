// Stand-in for the Ignite authenticator's base decorator: everything goes on to the wrapped authenticator.
package com.welsavel.ignite.authenticator.decorator;

import android.content.ComponentName;
import android.content.Context;
import android.os.IBinder;

import com.welsavel.ignite.authenticator.listeners.api.AuthenticationServiceListener;
import com.welsavel.ignite.cl.aidl.IIgniteServiceAPI;

public abstract class BaseDecorator implements AuthDecorator {
    public AuthDecorator delegate;
    public AuthenticationServiceListener listener;

    public BaseDecorator(AuthDecorator delegate, AuthenticationServiceListener listener) {
        this.delegate = delegate;
        this.listener = listener;
    }

    @Override
    public boolean isSupported() {
        return delegate.isSupported();
    }

    @Override
    public void start() {
        delegate.start();
    }

    @Override
    public boolean isAuthenticated() {
        return delegate.isAuthenticated();
    }

    @Override
    public boolean isLoggedIn() {
        return delegate.isLoggedIn();
    }

    @Override
    public boolean isReady() {
        return delegate.isReady();
    }

    @Override
    public void initialize() {
        delegate.initialize();
    }

    @Override
    public void destroy() {
        delegate.destroy();
    }

    @Override
    public Context getContext() {
        return delegate.getContext();
    }

    @Override
    public boolean hasPendingRequest() {
        return delegate.hasPendingRequest();
    }

    @Override
    public String getSessionId() {
        return delegate.getSessionId();
    }

    @Override
    public String getPartnerId() {
        return delegate.getPartnerId();
    }

    @Override
    public String getAuthToken() {
        return delegate.getAuthToken();
    }

    @Override
    public IIgniteServiceAPI getServiceApi() {
        return delegate.getServiceApi();
    }

    @Override
    public void onAccountChanged(String accountUserId) {
        delegate.onAccountChanged(accountUserId);
    }

    @Override
    public void onSessionChanged(String sessionId) {
        delegate.onSessionChanged(sessionId);
    }

    @Override
    public void onServiceConnected(ComponentName name, IBinder service) {
        delegate.onServiceConnected(name, service);
    }

    @Override
    public void onServiceDisconnected(ComponentName name) {
        delegate.onServiceDisconnected(name);
    }

    @Override
    public void onBound(ComponentName name, IBinder service) {
        delegate.onBound(name, service);
    }

    @Override
    public void onCredentialsRequested(String sessionId) {
        delegate.onCredentialsRequested(sessionId);
    }

    @Override
    public void onCredentialsRequestSuccess(String sessionId, String value) {
        delegate.onCredentialsRequestSuccess(sessionId, value);
    }

    @Override
    public void onCredentialsRequestFailed(String sessionId) {
        delegate.onCredentialsRequestFailed(sessionId);
    }
}
