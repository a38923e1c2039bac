/*
 * Asks the client itself for real-name information and forwards the outcome to the call's callback
 * as a string map. There is no SdkClientImpl check, so any ISdkClient is called directly. No
 * exception is caught here.
 */
package com.vivo.unionsdk.call.factory;

import android.app.Activity;

import com.common.decrypt_string;
import com.vivo.unionsdk.open.VivoRealNameInfoCallback;
import com.vivo.unionsdk.open.shared.ISdkClient;
import com.vivo.unionsdk.open.template.SdkCall;

import java.util.HashMap;
import java.util.Map;

public class RealNameInfoHandler implements SdkHandler {

    @Override
    public void handle(ISdkClient sdkClient, final SdkCall sdkCall) {
        // The context is cast to Activity, so a context of any other type throws
        // ClassCastException here, before the client is called.
        sdkClient.getRealNameInfo((Activity) sdkCall.getContext(), new VivoRealNameInfoCallback() {
            @Override
            public void onGetRealNameInfoSucc(boolean isRealNameStatus, int realNameType) {
                Map<java.lang.String, java.lang.String> params = new HashMap<java.lang.String, java.lang.String>();
                params.put(decrypt_string.decrypt(new int[]{50865, 194, 196, 210, 210, 212, 194, 194}), String.valueOf(true));
                params.put(decrypt_string.decrypt(new int[]{33738, 163, 185, 152, 175, 171, 166, 132, 171, 167, 175}), String.valueOf(isRealNameStatus));
                // The success map has three entries and the failure map below has one, so a reader
                // of the result must cope with missing keys.
                params.put(decrypt_string.decrypt(new int[]{19320, 25, 31, 29}), String.valueOf(realNameType));

                sdkCall.getCallback().onSdkResult(params);
            }

            @Override
            public void onGetRealNameInfoFailed() {
                Map<java.lang.String, java.lang.String> params = new HashMap<java.lang.String, java.lang.String>();
                // On failure only a single entry with the value "true" is sent; no status or type
                // is included.
                params.put(decrypt_string.decrypt(new int[]{21513, 122, 124, 106, 106, 108, 122, 122}), String.valueOf(true));

                sdkCall.getCallback().onSdkResult(params);
            }
        });
    }
}
