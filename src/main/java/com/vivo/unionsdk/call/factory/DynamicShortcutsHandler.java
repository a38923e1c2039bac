/*
 * Asks the dispatcher to check dynamic shortcuts for the calling context and reports the integer
 * status to the call's callback as a one-entry string map. A flag read from the call parameters is
 * converted with a default of true and passed along. Non-SdkClientImpl clients get status -3 at
 * once, with no dispatcher call. Nothing here catches exceptions, so failures propagate to the
 * caller.
 */
package com.vivo.unionsdk.call.factory;

import com.common.decrypt_string;
import com.vivo.unionsdk.client.base.SdkClientImpl;
import com.vivo.unionsdk.auth.CallbackDispatcher;
import com.vivo.unionsdk.open.DynamicShortcutsCallback;
import com.vivo.unionsdk.open.shared.ISdkClient;
import com.vivo.unionsdk.open.template.SdkCall;
import com.vivo.unionsdk.utils.Helpers;
import com.vivo.unionsdk.utils.LOG;

import java.util.HashMap;
import java.util.Map;

public class DynamicShortcutsHandler implements SdkHandler {
    private static final java.lang.String TAG = decrypt_string.decrypt(new int[]{18365, 249, 196, 211, 220, 208, 212, 222, 238, 213, 210, 207, 201, 222, 200, 201, 206, 254, 220, 209, 209, 245, 220, 211, 217, 209, 216, 207});

    @Override
    public void handle(ISdkClient sdkClient, final SdkCall sdkCall) {
        // Each status report builds a new map and turns the int into its decimal string, for
        // example 0 becomes "0".
        DynamicShortcutsCallback dynamicShortcutsCallback = new DynamicShortcutsCallback() {
            @Override
            public void onDynamicShortcutsStatus(int status) {
                Map<java.lang.String, java.lang.String> params = new HashMap<java.lang.String, java.lang.String>();
                params.put(decrypt_string.decrypt(new int[]{23999, 204, 203, 222, 203, 202, 204}), String.valueOf(status));
                sdkCall.getCallback().onSdkResult(params);
            }
        };
        if (sdkClient instanceof SdkClientImpl) {
            java.lang.String isDrag = sdkCall.getCallParams().get(decrypt_string.decrypt(new int[]{32760, 142, 145, 139, 145, 154, 145, 148, 145, 140, 129}));
            // True is the default argument given to Helpers.stringToBoolean for this value.
            boolean resultIsDrag = Helpers.stringToBoolean(isDrag, true);
            CallbackDispatcher.getInstance().checkDynamicShortcuts(sdkCall.getContext(), resultIsDrag, dynamicShortcutsCallback);
            LOG.d(TAG, decrypt_string.decrypt(new int[]{43821, 94, 72, 89, 105, 84, 67, 76, 64, 68, 78, 126, 69, 66, 95, 89, 78, 88, 89, 94, 13, 91, 68, 94, 68, 79, 68, 65, 68, 89, 84, 13}) + resultIsDrag);
        } else {
            Map<java.lang.String, java.lang.String> params = new HashMap<java.lang.String, java.lang.String>();
            // The fallback map is in the same single-entry form the dispatcher path produces, so
            // the callback reads one field either way; -3 arrives as "-3".
            params.put(decrypt_string.decrypt(new int[]{21580, 63, 56, 45, 56, 57, 63}), String.valueOf(-3));
            sdkCall.getCallback().onSdkResult(params);
        }
    }
}
