// Stand-in for the vivo SDK plugin's authentication run: it walks the SDK's own interceptors in order.
package com.vivo.sdkplugin;

import android.app.Activity;

import com.vivo.sdkplugin.auth.Interceptor;
import com.vivo.sdkplugin.auth.JumpHandler;
import com.vivo.sdkplugin.auth.ParamCheckHandler;
import com.vivo.sdkplugin.auth.SdkLoginHandler;
import com.vivo.unionsdk.open.AuthenticCallback;

import java.util.Arrays;

public class AuthenticTask {
    private final VerifyRequest request;

    private AuthenticTask(VerifyRequest request) {
        this.request = request;
    }

    public static AuthenticTask create(AuthenticCallback callback, Activity activity, String appId, String token,
                                       String userName, String openId) {
        return new AuthenticTask(new VerifyRequest(callback, activity, appId, token, userName, openId,
                Arrays.<Interceptor>asList(new ParamCheckHandler(), new SdkLoginHandler(), new JumpHandler())));
    }

    public void start() {
        request.proceed();
    }
}
