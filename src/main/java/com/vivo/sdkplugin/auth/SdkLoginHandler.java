/*
 * Verifies the caller's login token through CallbackDispatcher before the chain continues.
 * intercept copies user name, app id, open id and token from the VerifyRequest into a map on a new
 * TokenServiceClient. It then passes that client, a result callback and the activity's package
 * name to verifyToken. The anonymous VerifyResultCallback picks one of three outcomes: 0 proceeds
 * the request, -500 opens a client activity, and any other code is reported to the request's
 * verify callback.
 */
package com.vivo.sdkplugin.auth;

import android.app.Activity;

import com.common.decrypt_string;
import com.vivo.sdkplugin.VerifyRequest;
import com.vivo.sdkplugin.callback.VerifyResultCallback;
import com.vivo.sdkplugin.net.TokenServiceClient;
import com.vivo.unionsdk.auth.CallbackDispatcher;
import com.vivo.unionsdk.cmd.JumpUtils;
import com.vivo.unionsdk.utils.LOG;
import com.vivo.unionsdk.utils.UrlHelpers;

import java.util.HashMap;

public class SdkLoginHandler implements Interceptor {
    @Override
    public void intercept(ConnectCallback connectCallback) {
        LOG.d(decrypt_string.decrypt(new int[]{62481, 80, 100, 101, 121, 116, 127, 101, 120, 114, 63, 86, 112, 124, 116, 65, 112, 104, 88, 127, 101, 116, 99, 114, 116, 97, 101, 126, 99}), decrypt_string.decrypt(new int[]{19918, 137, 175, 163, 171, 158, 175, 183, 135, 160, 186, 171, 188, 173, 171, 190, 186, 161, 188, 238, 189, 186, 175, 188, 186, 238, 239}));
        final VerifyRequest request = (VerifyRequest) connectCallback;
        // getActivity() is dereferenced at once, so a null activity throws NullPointerException
        // before any verification starts.
        String packageName = request.getActivity().getPackageName();
        TokenServiceClient tokenServiceClient = new TokenServiceClient();
        HashMap<String, String> params = new HashMap<>();
        String userName = request.getUserName();
        params.put(decrypt_string.decrypt(new int[]{21056, 43, 37, 57}), userName);
        String appId = request.getAppId();
        params.put(decrypt_string.decrypt(new int[]{45198, 239, 254, 254, 199, 234}), appId);
        String openId = request.getOpenId();
        params.put(decrypt_string.decrypt(new int[]{15726, 1, 30, 11, 0, 39, 10}), openId);
        String token = request.getToken();
        params.put(decrypt_string.decrypt(new int[]{53893, 241, 234, 238, 224, 235}), token);
        // The params must be set before verifyToken so that the client carries them into the call.
        tokenServiceClient.setParams(params);
       // The outcome arrives through the callback, so proceed() is never called directly by
       // intercept. request is final so the anonymous class can capture it.
       CallbackDispatcher.getInstance().verifyToken(tokenServiceClient, new VerifyResultCallback() {
            @Override
            public void onResult(int result) {
                if (result == 0) {
                    request.proceed();
                } else if (result == -500) {
                    Activity activity = request.getActivity();
                    HashMap<String, String> jumpParams = new HashMap<>();
                    String valueOf = String.valueOf(1002);
                    jumpParams.put(decrypt_string.decrypt(new int[]{63383, 253, 200, 227, 238, 231, 242}), valueOf);
                    jumpParams.put(decrypt_string.decrypt(new int[]{41022, 74, 71, 78, 91}), decrypt_string.decrypt(new int[]{29614, 156}));
                    JumpUtils.jumpToClientActivity(activity, UrlHelpers.appendParams(decrypt_string.decrypt(new int[]{10036, 66, 93, 66, 91, 65, 90, 93, 91, 90, 14, 27, 27, 65, 90, 93, 91, 90, 26, 66, 93, 66, 91, 26, 87, 91, 89, 27, 91, 68, 81, 90, 94, 65, 89, 68}), jumpParams), activity.getPackageName(), jumpParams);
                } else {
                    // Any other code, such as 1 or -1, is forwarded unchanged. This assumes the
                    // verify callback is non-null.
                    request.getVerifyCallback().verifyFailed(result);
                }
            }
        }, packageName);
    }
}
