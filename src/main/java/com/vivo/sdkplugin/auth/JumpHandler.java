/*
 * Decides whether a verification request may continue or must be handed to another app. intercept
 * asks AuthManager whether a capability, named by a decrypt_string.decrypt value, is available. If
 * it is, intercept calls proceed() on the callback so the next step runs. Otherwise jumpToClient
 * builds a parameter map and launches a client activity through JumpUtils, and the chain does not
 * continue. The callback must be a VerifyRequest, because jumpToClient casts it to reach the
 * Activity.
 */
package com.vivo.sdkplugin.auth;

import android.app.Activity;

import com.common.decrypt_string;
import com.vivo.sdkplugin.VerifyRequest;
import com.vivo.unionsdk.auth.AuthManager;
import com.vivo.unionsdk.cmd.JumpUtils;
import com.vivo.unionsdk.utils.LOG;
import com.vivo.unionsdk.utils.UrlHelpers;

import java.util.HashMap;

public class JumpHandler implements Interceptor {
    /**
     * Builds the jump from a two-entry map whose first entry holds the number 1002 as text. The
     * map is appended to the target URL by UrlHelpers.appendParams and is also passed on its own,
     * together with the activity's package name. proceed() is never called here, so the request
     * stops after the jump.
     */
    private void jumpToClient(ConnectCallback connectCallback) {
        // Throws ClassCastException if the callback is any other ConnectCallback type.
        Activity activity = ((VerifyRequest) connectCallback).getActivity();
        HashMap<String, String> params = new HashMap<>();
        String valueOf = String.valueOf(1002);
        params.put(decrypt_string.decrypt(new int[]{15200, 10, 63, 20, 25, 16, 5}), valueOf);
        params.put(decrypt_string.decrypt(new int[]{3292, 168, 165, 172, 185}), decrypt_string.decrypt(new int[]{35941, 84}));
        JumpUtils.jumpToClientActivity(activity, UrlHelpers.appendParams(decrypt_string.decrypt(new int[]{23963, 237, 242, 237, 244, 238, 245, 242, 244, 245, 161, 180, 180, 238, 245, 242, 244, 245, 181, 237, 242, 237, 244, 181, 248, 244, 246, 180, 244, 235, 254, 245, 241, 238, 246, 235}), params), activity.getPackageName(), params);
    }

    @Override
    public void intercept(ConnectCallback connectCallback) {
        String tag = decrypt_string.decrypt(new int[]{41046, 23, 35, 34, 62, 51, 56, 34, 63, 53, 120, 0, 51, 36, 37, 63, 57, 56, 31, 56, 34, 51, 36, 53, 51, 38, 34, 57, 36});
        LOG.d(tag, decrypt_string.decrypt(new int[]{37916, 74, 121, 110, 111, 117, 115, 114, 85, 114, 104, 121, 110, 127, 121, 108, 104, 115, 110, 60, 111, 104, 125, 110, 104, 60, 61}));
        // Only a true result from this check lets the chain continue; false always ends in the
        // jump.
        if (AuthManager.getInstance().checkApkAbility2(decrypt_string.decrypt(new int[]{48277, 244, 224, 225, 253, 240, 251, 225, 252, 246}))) {
            LOG.d(tag, decrypt_string.decrypt(new int[]{24442, 44, 31, 8, 9, 19, 21, 20, 51, 20, 14, 31, 8, 25, 31, 10, 14, 21, 8, 90, 53, 49, 90, 91}));
            connectCallback.proceed();
        } else {
            LOG.d(tag, decrypt_string.decrypt(new int[]{17020, 42, 25, 14, 15, 21, 19, 18, 53, 18, 8, 25, 14, 31, 25, 12, 8, 19, 14, 92, 26, 29, 21, 16, 25, 24, 92, 61, 18, 24, 92, 59, 19, 92, 56, 21, 29, 16, 19, 27, 92, 93}));
            jumpToClient(connectCallback);
        }
    }
}
