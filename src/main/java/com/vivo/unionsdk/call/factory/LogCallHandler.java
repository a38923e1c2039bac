/*
 * Handles a call only by logging it at error level, as a fixed prefix followed by the call's
 * getCall value. The client is ignored and the call's callback is never invoked, so a caller
 * waiting for a result gets none.
 */
package com.vivo.unionsdk.call.factory;

import com.common.decrypt_string;
import com.vivo.unionsdk.open.shared.ISdkClient;
import com.vivo.unionsdk.open.template.SdkCall;
import com.vivo.unionsdk.utils.LOG;

public class LogCallHandler implements SdkHandler {

    private static final java.lang.String TAG = decrypt_string.decrypt(new int[]{60594
            , 246
            , 215
            , 212
            , 211
            , 199
            , 222
            , 198
            , 250
            , 211
            , 220
            , 214
            , 222
            , 215
            , 192});

    @Override
    public void handle(ISdkClient sdkClient, SdkCall sdkCall) {
        // String concatenation turns a null getCall value into the text "null" instead of
        // throwing.
        java.lang.String msg = decrypt_string.decrypt(new int[]{56312
                , 155
                , 153
                , 150
                , 223
                , 140
                , 216
                , 158
                , 145
                , 150
                , 156
                , 216
                , 144
                , 153
                , 150
                , 156
                , 148
                , 157
                , 138
                , 216
                , 158
                , 151
                , 138
                , 216
                , 155
                , 153
                , 148
                , 148
                , 194}) + sdkCall.getCall();

        LOG.e(TAG, msg);
    }
}
