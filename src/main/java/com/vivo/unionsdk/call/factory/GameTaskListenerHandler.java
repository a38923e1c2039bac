/*
 * Registers a listener with the CallbackDispatcher singleton that turns each game-task event into
 * a string map on the call's callback. The start, end and fail events each send an entry naming
 * the event plus the task id; end and fail also carry the integer status as a string. The listener
 * keeps a reference to sdkCall, so one handle call can lead to many callback deliveries, one per
 * event. Non-SdkClientImpl clients get one immediate map with an event value and status -3 but no
 * task id.
 */
package com.vivo.unionsdk.call.factory;

import com.common.decrypt_string;
import com.vivo.unionsdk.client.base.SdkClientImpl;
import com.vivo.unionsdk.auth.CallbackDispatcher;
import com.vivo.unionsdk.open.GameTaskCallback;
import com.vivo.unionsdk.open.shared.ISdkClient;
import com.vivo.unionsdk.open.template.SdkCall;

import java.util.HashMap;
import java.util.Map;

public class GameTaskListenerHandler implements SdkHandler {

    @Override
    public void handle(ISdkClient sdkClient, final SdkCall sdkCall) {
        // Each of the three methods builds a new HashMap, so no map handed to the callback is
        // reused or shared between events.
        GameTaskCallback gameTaskCallback = new GameTaskCallback() {

            @Override
            public void onGameTaskStart(java.lang.String taskId) {
                Map<java.lang.String, java.lang.String> params = new HashMap<java.lang.String, java.lang.String>();
                params.put(decrypt_string.decrypt(new int[]{63352, 31, 25, 21, 29, 44, 25, 11, 19, 43, 12, 25, 12, 13, 11}), decrypt_string.decrypt(new int[]{10417
                        , 222
                        , 223
                        , 246
                        , 208
                        , 220
                        , 212
                        , 229
                        , 208
                        , 194
                        , 218
                        , 226
                        , 197
                        , 208
                        , 195
                        , 197}));
                // taskId is stored as given; a null id becomes a null value, which HashMap
                // accepts.
                params.put(decrypt_string.decrypt(new int[]{48829, 201, 220, 206, 214, 244, 217}), taskId);
                sdkCall.getCallback().onSdkResult(params);
            }

            @Override
            public void onGameTaskEnd(java.lang.String taskId, int status) {
                Map<java.lang.String, java.lang.String> params = new HashMap<java.lang.String, java.lang.String>();
                params.put(decrypt_string.decrypt(new int[]{10972, 187, 189, 177, 185, 136, 189, 175, 183, 143, 168, 189, 168, 169, 175}), decrypt_string.decrypt(new int[]{3289, 182, 183, 158, 184, 180, 188, 141, 184, 170, 178, 156, 183, 189}));
                params.put(decrypt_string.decrypt(new int[]{26460, 40, 61, 47, 55, 21, 56}), taskId);
                // status is sent as its decimal string, for example 5 becomes "5".
                params.put(decrypt_string.decrypt(new int[]{32652, 254, 233, 237, 255, 227, 226}), String.valueOf(status));
                sdkCall.getCallback().onSdkResult(params);
            }

            @Override
            public void onGameTaskFail(java.lang.String taskId, int status) {
                Map<java.lang.String, java.lang.String> params = new HashMap<java.lang.String, java.lang.String>();
                params.put(decrypt_string.decrypt(new int[]{6239, 56, 62, 50, 58, 11, 62, 44, 52, 12, 43, 62, 43, 42, 44}), decrypt_string.decrypt(new int[]{58666, 69, 68, 109, 75, 71, 79, 126, 75, 89, 65, 108, 75, 67, 70}));
                params.put(decrypt_string.decrypt(new int[]{3981, 249, 236, 254, 230, 196, 233}), taskId);
                params.put(decrypt_string.decrypt(new int[]{37342, 172, 187, 191, 173, 177, 176}), String.valueOf(status));
                sdkCall.getCallback().onSdkResult(params);
            }
        };

        if (sdkClient instanceof SdkClientImpl) {
            // Only registers the listener; results arrive later through gameTaskCallback's
            // methods.
            CallbackDispatcher.getInstance().initGameTask(sdkCall.getContext(), gameTaskCallback);
        } else {
            Map<java.lang.String, java.lang.String> params = new HashMap<java.lang.String, java.lang.String>();
            params.put(decrypt_string.decrypt(new int[]{18357, 210, 212, 216, 208, 225, 212, 198, 222, 230, 193, 212, 193, 192, 198}), decrypt_string.decrypt(new int[]{51198, 145, 144, 185, 159, 147, 155, 170, 159, 141, 149, 184, 159, 151, 146}));
            // -3 goes into the same status entry that the end and fail events use, and no task id
            // entry is added.
            params.put(decrypt_string.decrypt(new int[]{62326, 4, 19, 23, 5, 25, 24}), String.valueOf(-3));
            sdkCall.getCallback().onSdkResult(params);
        }
    }
}
