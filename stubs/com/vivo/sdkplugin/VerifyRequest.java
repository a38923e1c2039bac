// Stand-in for the vivo SDK plugin's authentication request passed along the interceptor chain.
package com.vivo.sdkplugin;

import android.app.Activity;

import com.vivo.sdkplugin.auth.ConnectCallback;
import com.vivo.sdkplugin.auth.Interceptor;
import com.vivo.unionsdk.open.AuthenticCallback;

import java.util.List;

public class VerifyRequest implements ConnectCallback {
    private final AuthenticCallback callback;
    private final Activity activity;
    private final String appId;
    private final String token;
    private final String userName;
    private final String openId;
    private final List<Interceptor> interceptors;
    private int index;

    public VerifyRequest(AuthenticCallback callback, Activity activity, String appId, String token, String userName,
                         String openId, List<Interceptor> interceptors) {
        this.callback = callback;
        this.activity = activity;
        this.appId = appId;
        this.token = token;
        this.userName = userName;
        this.openId = openId;
        this.interceptors = interceptors;
    }

    /** Hands the request to the next interceptor; past the last one the authentication passed. */
    @Override
    public void proceed() {
        if (index < interceptors.size()) {
            interceptors.get(index++).intercept(this);
        } else if (callback != null) {
            callback.verifyOk();
        }
    }

    public AuthenticCallback getVerifyCallback() {
        return callback;
    }

    public Activity getActivity() {
        return activity;
    }

    public String getAppId() {
        return appId;
    }

    public String getToken() {
        return token;
    }

    public String getUserName() {
        return userName;
    }

    public String getOpenId() {
        return openId;
    }
}
