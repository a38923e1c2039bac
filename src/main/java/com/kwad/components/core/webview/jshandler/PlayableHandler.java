/*
 * Forwards EventSender objects from native code to the page through CallbackHandler's sendData
 * while the enabled flag is true, which is its starting value. handleJsCall only delegates to the
 * base handling.
 */
package com.kwad.components.core.webview.jshandler;

import androidx.annotation.NonNull;

import com.common.decrypt_string;
import com.kwad.components.core.webview.bridge.model.EventSender;
import com.kwad.sdk.core.webview.bridge.CallBackFunction;

public final class PlayableHandler extends CallbackHandler {
    private boolean enabled = true;

    public final void dispatchEvent(EventSender eventSender) {
        if (this.enabled) {
            super.sendData(eventSender);
        }
    }

    @Override
    public final void handleJsCall(String str, @NonNull CallBackFunction cVar) {
        super.handleJsCall(str, cVar);
    }

    @Override
    @NonNull
    public final String getKey() {
        return decrypt_string.decrypt(new int[]{57636, 86, 65, 67, 77, 87, 80, 65, 86, 114, 77, 64, 65, 75, 116, 86, 75, 67, 86, 65, 87, 87, 104, 77, 87, 80, 65, 74, 65, 86});
    }
}
