/*
 * Treats every web call under its key as a bare signal. The payload is ignored and the no-op
 * onMessage hook runs, which subclasses can override. onDestroy clears the listener field.
 */
package com.kwad.components.ad.reward.webjs;

import androidx.annotation.NonNull;

import com.common.decrypt_string;
import com.kwad.sdk.core.webview.bridge.JsBridgeHandler;
import com.kwad.sdk.core.webview.bridge.JsCallback;

public class ScreenStateJsHandler implements JsBridgeHandler {

    private ScreenStateListener listener;

    public interface ScreenStateListener {
    }

    @Override
    public final void handleJsCall(String str, @NonNull JsCallback callback) {
        // The JsCallback is never invoked, so the page gets no reply.
        onMessage();
    }

    public void onMessage() {
    }

    @Override
    public final void onDestroy() {
        this.listener = null;
    }

    @Override
    @NonNull
    public final String getKey() {
        return decrypt_string.decrypt(new int[]{32861, 62, 60, 49, 49, 31, 40, 41, 41, 50, 51, 20, 48, 45, 47, 56, 46, 46, 52, 50, 51, 10, 53, 56, 51, 13, 49, 60, 36});
    }
}
