/*
 * Treats every web call under its key as a bare signal that runs the no-op onMessage hook, which
 * subclasses can override. The payload and the JsCallback are left unused, and onDestroy clears
 * the listener field.
 */
package com.kwad.components.ad.reward.webjs;

import androidx.annotation.NonNull;

import com.common.decrypt_string;
import com.kwad.sdk.core.webview.bridge.JsBridgeHandler;
import com.kwad.sdk.core.webview.bridge.JsCallback;

public class ViewStateJsHandler implements JsBridgeHandler {

    private ViewStateListener listener;

    public interface ViewStateListener {
    }

    @Override
    public final void handleJsCall(String str, @NonNull JsCallback callback) {
        // No thread switch is made; the hook runs on the thread that delivered the bridge call.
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
        return decrypt_string.decrypt(new int[]{54756, 135, 133, 136, 136, 166, 145, 144, 144, 139, 138, 173, 137, 148, 150, 129, 151, 151, 141, 139, 138, 179, 140, 129, 138, 162, 141, 138, 141, 151, 140});
    }
}
