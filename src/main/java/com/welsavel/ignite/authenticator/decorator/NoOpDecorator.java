/*
 * Supplies a decorator that does nothing. It reports itself unsupported, not authenticated, not
 * logged in and with no pending request, and it returns null for its context and service API.
 * Every start, initialize, session, service and credential callback it overrides is empty.
 */
package com.welsavel.ignite.authenticator.decorator;

import android.content.ComponentName;
import android.content.Context;
import android.os.IBinder;

import com.welsavel.ignite.authenticator.listeners.api.AuthenticationServiceListener;
import com.welsavel.ignite.cl.aidl.IIgniteServiceAPI;

public final class NoOpDecorator extends BaseDecorator {

    public NoOpDecorator(
        com.welsavel.ignite.authenticator.decorator.AuthenticatorHost host,
        com.fyber.inneractive.sdk.ignite.h listener) {
        // The listener is cast to AuthenticationServiceListener before the base constructor runs,
        // so an argument of another type fails here with ClassCastException.
        super(host, (AuthenticationServiceListener) listener);
    }

    @Override
    public boolean isSupported() {
        return false;
    }

    @Override
    public void start() {

    }

    @Override
    public boolean isAuthenticated() {
        return false;
    }

    @Override
    public boolean isLoggedIn() {
        return false;
    }

    @Override
    public void initialize() {

    }

    @Override
    public Context getContext() {
        // Callers that take a context or service API from this decorator get null and must handle
        // it.
        return null;
    }

    @Override
    public boolean hasPendingRequest() {
        return false;
    }

    @Override
    public void onAccountChanged(String accountUserId) {

    }

    @Override
    public IIgniteServiceAPI getServiceApi() {
        return null;
    }

    @Override
    public void onSessionChanged(String sessionId) {

    }

    @Override
    public void onServiceConnected(ComponentName name, IBinder service) {

    }

    @Override
    public void onServiceDisconnected(ComponentName name) {

    }

    @Override
    public void onCredentialsRequested(String sessionId) {

    }

    @Override
    public void onCredentialsRequestSuccess(String sessionId, String value) {

    }

    @Override
    public void onCredentialsRequestFailed(String sessionId) {

    }

    @Override
    public void onBound(ComponentName name, IBinder service) {

    }
}
