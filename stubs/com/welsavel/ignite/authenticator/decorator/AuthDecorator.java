// Stand-in for the Ignite authenticator's authenticator interface, wrapped by its decorators.
package com.welsavel.ignite.authenticator.decorator;

import android.content.ComponentName;
import android.content.Context;
import android.os.IBinder;

import com.welsavel.ignite.cl.aidl.IIgniteServiceAPI;

public interface AuthDecorator {
    boolean isSupported();

    void start();

    boolean isAuthenticated();

    boolean isLoggedIn();

    boolean isReady();

    void initialize();

    void destroy();

    Context getContext();

    boolean hasPendingRequest();

    String getSessionId();

    String getPartnerId();

    String getAuthToken();

    IIgniteServiceAPI getServiceApi();

    void onAccountChanged(String accountUserId);

    void onSessionChanged(String sessionId);

    void onServiceConnected(ComponentName name, IBinder service);

    void onServiceDisconnected(ComponentName name);

    void onBound(ComponentName name, IBinder service);

    void onCredentialsRequested(String sessionId);

    void onCredentialsRequestSuccess(String sessionId, String value);

    void onCredentialsRequestFailed(String sessionId);
}
