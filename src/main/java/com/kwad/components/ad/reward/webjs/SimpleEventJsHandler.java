/*
 * Turns each web call under its key into an onTriggered call on the registered
 * SimpleEventListener, ignoring the payload. setListener installs the listener and onDestroy
 * removes it; calls made while no listener is set are dropped.
 */
package com.kwad.components.ad.reward.webjs;

import androidx.annotation.NonNull;

import com.common.decrypt_string;
import com.kwad.sdk.core.webview.bridge.JsBridgeHandler;
import com.kwad.sdk.core.webview.bridge.JsCallback;

public final class SimpleEventJsHandler implements JsBridgeHandler {

    private SimpleEventListener listener;

    public interface SimpleEventListener {
        void onTriggered();
    }

    public final void setListener(SimpleEventListener simpleEventListener) {
        this.listener = simpleEventListener;
    }

    @Override
    public final void onDestroy() {
        this.listener = null;
    }

    @Override
    public final void handleJsCall(String str, @NonNull JsCallback callback) {
        // No thread switch is made and no reply is sent through the JsCallback.
        if (this.listener != null) {
            this.listener.onTriggered();
        }
    }

    @Override
    @NonNull
    public final String getKey() {
        return decrypt_string.decrypt(new int[]{1749, 182, 185, 188, 182, 190, 146, 188, 179, 161});
    }
}
