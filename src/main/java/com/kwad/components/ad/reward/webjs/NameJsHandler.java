/*
 * Pushes a NameParams object to the web page through sendData each time sendName is called. The
 * name field is left at its initial value.
 */
package com.kwad.components.ad.reward.webjs;

import androidx.annotation.NonNull;

import com.common.decrypt_string;
import com.ksad.json.annotation.KsJson;
import com.kwad.components.core.webview.hybrid.handler.PushJsHandler;
import com.kwad.sdk.core.response.base.ParsableModel;

public final class NameJsHandler extends PushJsHandler {

    @KsJson
    public static class NameParams extends ParsableModel {

        /**
         * Each new NameParams recomputes this default through decrypt_string.decrypt.
         */
        public String name = decrypt_string.decrypt(new int[]{3158, 52, 55, 53, 61, 6, 36, 51, 37, 37, 51, 50});
    }

    public final void sendName() {
        sendData(new NameParams());
    }

    @Override
    @NonNull
    public final String getKey() {
        return decrypt_string.decrypt(new int[]{40985, 107, 124, 126, 112, 106, 109, 124, 107, 91, 120, 122, 114, 73, 107, 124, 106, 106, 124, 125, 85, 112, 106, 109, 124, 119, 124, 107});
    }
}
