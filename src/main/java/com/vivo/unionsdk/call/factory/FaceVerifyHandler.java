/*
 * Starts a face verification through the CallbackDispatcher singleton and reports its integer
 * result and long request id to the call's callback as a two-entry string map. Only an
 * SdkClientImpl client reaches the dispatcher. Any other client is logged as an error and answered
 * at once with result 2 and request id 0, through the same reportResult path. Both handle and
 * reportResult catch every Throwable and log it at debug level, so a failure in the query or in
 * the callback never propagates to the caller.
 */
package com.vivo.unionsdk.call.factory;

import com.common.decrypt_string;
import com.vivo.unionsdk.client.base.SdkClientImpl;
import com.vivo.unionsdk.auth.CallbackDispatcher;
import com.vivo.unionsdk.open.FaceVerifyCallback;
import com.vivo.unionsdk.open.shared.ISdkClient;
import com.vivo.unionsdk.open.template.SdkCall;
import com.vivo.unionsdk.utils.LOG;

import java.util.HashMap;
import java.util.Map;

public class FaceVerifyHandler implements SdkHandler {

    /**
     * Used only by the debug log in handle; the error log and reportResult pass their own tag
     * strings.
     */
    private static final java.lang.String TAG = decrypt_string.decrypt(new int[]{60408
            , 169
            , 141
            , 157
            , 138
            , 129
            , 190
            , 153
            , 155
            , 157
            , 174
            , 157
            , 138
            , 145
            , 158
            , 129});

    /**
     * No call parameters are read; only the context is passed to queryFaceVerify.
     */
    @Override
    public void handle(ISdkClient sdkClient, final SdkCall sdkCall) {
        try {
            if (sdkClient instanceof SdkClientImpl) {
                CallbackDispatcher.getInstance().queryFaceVerify(
                        sdkCall.getContext(),
                        new FaceVerifyCallback() {
                            @Override
                            public void onGetFaceVerifyResult(int result, long requestId) {
                                // sdkCall is final so this anonymous callback can capture it and
                                // report whenever the dispatcher delivers the result.
                                reportResult(result, requestId, sdkCall);
                            }
                        });
            } else {
                LOG.e(decrypt_string.decrypt(new int[]{44643
                        , 50
                        , 22
                        , 6
                        , 17
                        , 26
                        , 37
                        , 2
                        , 0
                        , 6
                        , 53
                        , 6
                        , 17
                        , 10
                        , 5
                        , 26
                        , 43
                        , 2
                        , 13
                        , 7
                        , 15
                        , 6
                        , 17}), decrypt_string.decrypt(new int[]{22602
                        , 34
                        , 43
                        , 36
                        , 46
                        , 38
                        , 47
                        , 9
                        , 43
                        , 38
                        , 38
                        , 112
                        , 106
                        , 36
                        , 37
                        , 36
                        , 106
                        , 60
                        , 35
                        , 60
                        , 37
                        , 106
                        , 58
                        , 34
                        , 37
                        , 36
                        , 47
                        , 106
                        , 36
                        , 37
                        , 62
                        , 106
                        , 57
                        , 63
                        , 58
                        , 58
                        , 37
                        , 56
                        , 62}));
                // Fallback result 2 with request id 0L; the callback receives them as the strings
                // "2" and "0".
                reportResult(2, 0, sdkCall);
            }
        } catch (Throwable e) {
            // Catches failures from the dispatcher call or the error log; reportResult has its own
            // catch for callback failures.
            LOG.d(TAG, decrypt_string.decrypt(new int[]{60194, 65, 67, 78, 78}), e);
        }
    }

    /**
     * Converts both values with String.valueOf, so a request id of 123L arrives as "123". A new
     * map is built for each report, so no state is shared between reports.
     */
    private void reportResult(int result, long requestId, SdkCall sdkCall) {
        try {
            Map<java.lang.String, java.lang.String> params = new HashMap<java.lang.String, java.lang.String>();
            params.put(decrypt_string.decrypt(new int[]{37166, 92, 75, 90, 109, 65, 74, 75}), String.valueOf(result));
            params.put(decrypt_string.decrypt(new int[]{61444, 112, 109, 105, 97}), String.valueOf(requestId));
            sdkCall.getCallback().onSdkResult(params);
        } catch (Throwable e) {
            // Throwables from the caller's callback, or a NullPointerException from a null
            // callback, end here and are logged only at debug level.
            LOG.d(decrypt_string.decrypt(new int[]{44580
                    , 117
                    , 81
                    , 65
                    , 86
                    , 93
                    , 98
                    , 69
                    , 71
                    , 65
                    , 114
                    , 65
                    , 86
                    , 77
                    , 66
                    , 93}), decrypt_string.decrypt(new int[]{4611, 103, 108, 64, 98, 111, 111, 97, 98, 96, 104}), e);
        }
    }
}
