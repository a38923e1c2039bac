/*
 * Builds a GameTaskInfo from string entries of the call's parameters and hands it to the
 * CallbackDispatcher singleton. No result is returned to the call's callback. Numeric fields are
 * parsed through Helpers with default arguments, and one entry is parsed as JSON into a string map
 * for the extra parameters. Clients other than SdkClientImpl are only logged as an error.
 */
package com.vivo.unionsdk.call.factory;

import com.common.decrypt_string;
import com.vivo.unionsdk.client.base.SdkClientImpl;
import com.vivo.unionsdk.auth.CallbackDispatcher;
import com.vivo.unionsdk.open.GameTaskInfo;
import com.vivo.unionsdk.open.shared.ISdkClient;
import com.vivo.unionsdk.open.template.SdkCall;
import com.vivo.unionsdk.utils.Helpers;
import com.vivo.unionsdk.utils.JsonParser;
import com.vivo.unionsdk.utils.LOG;

public class GameTaskHandler implements SdkHandler {
    private static final java.lang.String TAG = decrypt_string.decrypt(new int[]{20052, 27, 58, 19, 53, 57, 49, 0, 53, 39, 63, 26, 59, 32, 61, 50, 45, 23, 53, 56, 56, 28, 53, 58, 48, 56, 49, 38});

    @Override
    public void handle(ISdkClient sdkClient, SdkCall sdkCall) {
        if (sdkClient instanceof SdkClientImpl) {
            // The default arguments given to the Helpers parsers are progress -1, current part 1,
            // total part 1, left time -1 and remind times null; the id, type and status strings
            // are passed straight through and are null when their keys are absent.
            GameTaskInfo gtInfo = new GameTaskInfo.Builder()
                    .setId(sdkCall.getCallParams().get(decrypt_string.decrypt(new int[]{35064, 145, 156})))
                    .setType(sdkCall.getCallParams().get(decrypt_string.decrypt(new int[]{23920, 4, 9, 0, 21})))
                    .setStatus(sdkCall.getCallParams().get(decrypt_string.decrypt(new int[]{40612, 215, 208, 197, 208, 209, 215})))
                    .setProgress(Helpers.stringToInt(sdkCall.getCallParams().get(decrypt_string.decrypt(new int[]{35412, 36, 38, 59, 51, 38, 49, 39, 39})), -1))
                    .setCurrentPart(Helpers.stringToInt(sdkCall.getCallParams().get(decrypt_string.decrypt(new int[]{19034, 57, 47, 40, 40, 63, 52, 46, 10, 59, 40, 46})), 1))
                    .setTotalPart(Helpers.stringToInt(sdkCall.getCallParams().get(decrypt_string.decrypt(new int[]{58854, 146, 137, 146, 135, 138, 182, 135, 148, 146})), 1))
                    .setLeftTime(Helpers.stringToLong(sdkCall.getCallParams().get(decrypt_string.decrypt(new int[]{8791, 59, 50, 49, 35, 3, 62, 58, 50})), -1))
                    .setRemindTimes(Helpers.stringToLongArray(sdkCall.getCallParams().get(decrypt_string.decrypt(new int[]{8304, 2, 21, 29, 25, 30, 20, 36, 25, 29, 21, 3})), null))
                    .setExtraParams(JsonParser.jsonToStringMap(sdkCall.getCallParams().get(decrypt_string.decrypt(new int[]{55342, 75, 86, 90, 92, 79, 126, 79, 92, 79, 67, 93}))))
                    .build();
            // Notifying the dispatcher is the only effect; sdkCall.getCallback is never used here,
            // so the caller gets no completion result.
            CallbackDispatcher.getInstance().notifyGameTask(sdkCall.getContext(), gtInfo);
        } else {
            LOG.e(TAG, decrypt_string.decrypt(new int[]{13288, 135, 134, 175, 137, 133, 141, 188, 137, 155, 131, 166, 135, 156, 129, 142, 145, 210, 200, 129, 155, 200, 134, 135, 156, 200, 158, 129, 158, 135, 200, 152, 128, 135, 134, 141}));
        }
    }
}
