/*
 * Runs queryMsChannel on the CallbackDispatcher singleton and forwards the resulting map to the
 * call's callback unchanged. When the client is not an SdkClientImpl, it logs an error, answers
 * the callback at once with a fixed two-entry map, then sends a fixed two-entry event map to
 * EventReporter with the call's context. Every delivery goes through invokeCallback, which catches
 * and logs any Throwable from the callback. An outer catch in handle does the same for the
 * dispatcher, the logging and the reporter.
 */
package com.vivo.unionsdk.call.factory;

import com.common.decrypt_string;
import com.vivo.unionsdk.client.base.SdkClientImpl;
import com.vivo.unionsdk.auth.CallbackDispatcher;
import com.vivo.unionsdk.open.shared.ISdkClient;
import com.vivo.unionsdk.open.template.SdkCall;
import com.vivo.unionsdk.open.template.SdkCallback;
import com.vivo.unionsdk.report.EventReporter;
import com.vivo.unionsdk.utils.LOG;

import java.util.HashMap;
import java.util.Map;

public class SdkResultHandler implements SdkHandler {

    /**
     * Log tag for handle's error and debug logs; invokeCallback passes its own tag string.
     */
    private static final java.lang.String TAG = decrypt_string.decrypt(new int[]{60149, 164, 128, 144, 135, 140, 184, 134, 182, 157, 148, 155, 155, 144, 153, 189, 148, 155, 145, 153, 144, 135});

    /**
     * Only the context is passed to queryMsChannel; the call parameters are not read.
     */
    @Override
    public void handle(ISdkClient sdkClient, final SdkCall sdkCall) {
        try {
            if (sdkClient instanceof SdkClientImpl) {
                CallbackDispatcher.getInstance().queryMsChannel(
                        sdkCall.getContext(),
                        new SdkCallback() {
                            @Override
                            public void onSdkResult(Map<java.lang.String, java.lang.String> params) {
                                // The dispatcher's map goes to the callback as delivered, with
                                // nothing added.
                                invokeCallback(params, sdkCall);
                            }
                        });
            } else {
                LOG.e(TAG, decrypt_string.decrypt(new int[]{39380
                        , 188
                        , 181
                        , 186
                        , 176
                        , 184
                        , 177
                        , 151
                        , 181
                        , 184
                        , 184
                        , 238
                        , 244
                        , 186
                        , 187
                        , 186
                        , 244
                        , 162
                        , 189
                        , 162
                        , 187
                        , 244
                        , 164
                        , 188
                        , 187
                        , 186
                        , 177
                        , 244
                        , 186
                        , 187
                        , 160
                        , 244
                        , 167
                        , 161
                        , 164
                        , 164
                        , 187
                        , 166
                        , 160}));
                // A fresh two-entry map with constant keys and values, so every fallback answer is
                // identical.
                Map<java.lang.String, java.lang.String> params = new HashMap<java.lang.String, java.lang.String>();
                params.put(decrypt_string.decrypt(new int[]{3272, 173, 186, 186, 139, 167, 172, 173}), decrypt_string.decrypt(new int[]{37541, 148}));
                params.put(decrypt_string.decrypt(new int[]{53386, 239, 248, 248, 195, 228, 236, 229}), decrypt_string.decrypt(new int[]{41714
                        , 156
                        , 157
                        , 156
                        , 210
                        , 132
                        , 155
                        , 132
                        , 157
                        , 210
                        , 130
                        , 154
                        , 157
                        , 156
                        , 151
                        , 210
                        , 156
                        , 157
                        , 134
                        , 210
                        , 129
                        , 135
                        , 130
                        , 130
                        , 157
                        , 128
                        , 134}));
                // The callback is answered before the report is sent, and because invokeCallback
                // swallows errors, a throwing callback does not stop the report.
                invokeCallback(params, sdkCall);

                // A second, separate map for the event report, also built only from constants, so
                // every fallback produces the same report.
                Map<java.lang.String, java.lang.String> map = new HashMap<>();
                map.put(decrypt_string.decrypt(new int[]{14461, 22, 24, 4}), decrypt_string.decrypt(new int[]{10995, 199, 199, 193}));
                map.put(decrypt_string.decrypt(new int[]{62978, 112, 103, 113, 119, 110, 118}), decrypt_string.decrypt(new int[]{37049, 148, 136}));
                // If reporting throws, the outer catch logs it; by then the callback has already
                // been answered.
                EventReporter.report(map, sdkCall.getContext());
            }
        } catch (Throwable e) {
            LOG.d(TAG, decrypt_string.decrypt(new int[]{53823, 92, 94, 83, 83}), e);
        }
    }

    /**
     * Delivers params to the call's callback and swallows any Throwable, including a
     * NullPointerException from a null callback, logging it at debug level only.
     */
    private void invokeCallback(Map<java.lang.String, java.lang.String> params, SdkCall sdkCall) {
        try {
            sdkCall.getCallback().onSdkResult(params);
        } catch (Throwable e) {
            LOG.d(decrypt_string.decrypt(new int[]{32383, 46, 10, 26, 13, 6, 50, 12, 60, 23, 30, 17, 17, 26, 19, 55, 30, 17, 27, 19, 26, 13}), decrypt_string.decrypt(new int[]{60410, 158, 149, 185, 155, 150, 150, 152, 155, 153, 145}), e);
        }
    }
}
