/*
 * Pushes a boolean status to the web page as an integer. sendStatus stores 1 for true and 0 for
 * false in a new StatusResult and passes it to sendData.
 */
package com.kwad.components.ad.reward.webjs;

import androidx.annotation.NonNull;

import com.common.decrypt_string;
import com.ksad.json.annotation.KsJson;
import com.kwad.components.core.webview.hybrid.handler.PushJsHandler;
import com.kwad.sdk.core.response.base.ParsableModel;

public final class StatusJsHandler extends PushJsHandler {

    @KsJson
    public static class StatusResult extends ParsableModel {

        public int status;
    }

    public final void sendStatus(boolean z) {
        StatusResult statusResult = new StatusResult();
        // Example: sendStatus(true) sends status 1, and sendStatus(false) sends status 0.
        statusResult.status = z ? 1 : 0;
        sendData(statusResult);
    }

    @Override
    @NonNull
    public final String getKey() {
        return decrypt_string.decrypt(new int[]{17875, 161, 182, 180, 186, 160, 167, 182, 161, 157, 182, 188, 128, 167, 178, 167, 166, 160, 159, 186, 160, 167, 182, 189, 182, 161});
    }
}
