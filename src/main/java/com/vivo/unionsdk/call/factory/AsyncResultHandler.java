/*
 * Runs a phone-number query through the CallbackDispatcher singleton and forwards whatever result
 * map it produces to the call's own callback. The dispatcher is used only when the client is an
 * SdkClientImpl. Any other ISdkClient gets a failure map built on the spot, sent along the same
 * forwarding path. Both branches end in invokeCallback, so delivery and its error handling are the
 * same either way. Throwables from the query or from the callback are caught and logged at debug
 * level and never reach the caller of handle.
 */
package com.vivo.unionsdk.call.factory;

import com.common.decrypt_string;
import com.vivo.unionsdk.client.base.SdkClientImpl;
import com.vivo.unionsdk.auth.CallbackDispatcher;
import com.vivo.unionsdk.open.shared.ISdkClient;
import com.vivo.unionsdk.open.template.SdkCall;
import com.vivo.unionsdk.open.template.SdkCallback;
import com.vivo.unionsdk.utils.LOG;

import java.util.HashMap;
import java.util.Map;

public class AsyncResultHandler implements SdkHandler {

    /**
     * Log tag for the error and debug logs in handle; invokeCallback passes its own tag string
     * instead of this field.
     */
    private static final java.lang.String TAG = decrypt_string.decrypt(new int[]{57698
            , 51
            , 23
            , 7
            , 16
            , 27
            , 50
            , 10
            , 13
            , 12
            , 7
            , 44
            , 23
            , 15
            , 42
            , 3
            , 12
            , 6
            , 14
            , 7
            , 16});

    /**
     * Reads one entry from the call's parameter map and passes it to queryPhoneNum with the call's
     * context; if that key is absent, get returns null and the null is passed on as is.
     */
    @Override
    public void handle(ISdkClient sdkClient, final SdkCall sdkCall) {
        try {
            // The instanceof check is the only guard, and a null sdkClient also fails it, so a
            // null client takes the fallback branch.
            if (sdkClient instanceof SdkClientImpl) {
                CallbackDispatcher.getInstance().queryPhoneNum(sdkCall.getContext(), sdkCall.getCallParams().get(decrypt_string.decrypt(new int[]{21588, 59, 36, 49, 58, 61, 48})),
                        new SdkCallback() {
                            @Override
                            public void onSdkResult(Map<java.lang.String, java.lang.String> params) {
                                // The dispatcher's map is handed over unchanged, and sdkCall is
                                // final so this anonymous callback can capture it for a later
                                // delivery.
                                invokeCallback(params, sdkCall);
                            }
                        });
            } else {
                LOG.e(TAG, decrypt_string.decrypt(new int[]{59663
                        , 103
                        , 110
                        , 97
                        , 107
                        , 99
                        , 106
                        , 76
                        , 110
                        , 99
                        , 99
                        , 53
                        , 47
                        , 97
                        , 96
                        , 97
                        , 47
                        , 121
                        , 102
                        , 121
                        , 96
                        , 47
                        , 127
                        , 103
                        , 96
                        , 97
                        , 106
                        , 47
                        , 97
                        , 96
                        , 123
                        , 47
                        , 124
                        , 122
                        , 127
                        , 127
                        , 96
                        , 125
                        , 123}));
                // A fresh two-entry map whose keys and values are all constants, so every
                // non-SdkClientImpl client receives the same result.
                Map<java.lang.String, java.lang.String> params = new HashMap<java.lang.String, java.lang.String>();
                params.put(decrypt_string.decrypt(new int[]{2912, 5, 18, 18, 35, 15, 4, 5}), decrypt_string.decrypt(new int[]{60205, 28}));
                params.put(decrypt_string.decrypt(new int[]{33459, 214, 193, 193, 250, 221, 213, 220}), decrypt_string.decrypt(new int[]{14878
                        , 112
                        , 113
                        , 112
                        , 62
                        , 104
                        , 119
                        , 104
                        , 113
                        , 62
                        , 110
                        , 118
                        , 113
                        , 112
                        , 123
                        , 62
                        , 112
                        , 113
                        , 106
                        , 62
                        , 109
                        , 107
                        , 110
                        , 110
                        , 113
                        , 108
                        , 106}));
                // Going through invokeCallback means a throwing callback is logged there rather
                // than by the outer catch.
                invokeCallback(params, sdkCall);
            }
        } catch (Throwable e) {
            // Catching Throwable keeps any failure, including an Error from the dispatcher, away
            // from the caller; in that case the callback may never be invoked.
            LOG.d(TAG, decrypt_string.decrypt(new int[]{36793
                    , 218
                    , 216
                    , 213
                    , 213}), e);
        }
    }

    /**
     * Passes params to the call's callback and swallows any Throwable; a null callback from
     * getCallback would surface here as a NullPointerException and only be logged at debug level.
     */
    private void invokeCallback(Map<java.lang.String, java.lang.String> params, SdkCall sdkCall) {
        try {
            sdkCall.getCallback().onSdkResult(params);
        } catch (Throwable e) {
            LOG.d(decrypt_string.decrypt(new int[]{63956, 133, 161, 177, 166, 173, 132, 188, 187, 186, 177, 154, 161, 185, 156, 181, 186, 176, 184, 177, 166}), decrypt_string.decrypt(new int[]{22132, 16, 27, 55, 21, 24, 24, 22, 21, 23, 31}), e);
        }
    }
}
