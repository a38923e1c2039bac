/*
 * Registers a bridge key whose calls do nothing by default. handleJsCall is the one member open to
 * subclasses, while getKey and onDestroy are final. The key is built by decrypt_string.decrypt on
 * each getKey call.
 */
package com.kwad.components.core.webview.jshandler;

import androidx.annotation.NonNull;

import com.common.decrypt_string;
import com.kwad.sdk.core.webview.bridge.CallBackFunction;

public class NoOpBaseHandler implements com.kwad.sdk.core.webview.bridge.BridgeHandler {
    @Override
    public void handleJsCall(String str, @NonNull CallBackFunction cVar) {
    }

    @Override
    @NonNull
    public final String getKey() {
        return decrypt_string.decrypt(new int[]{52451, 144, 139, 140, 148, 162, 128, 151, 138, 149, 138, 151, 154, 174, 138, 135, 135, 143, 134, 179, 130, 132, 134});
    }

    @Override
    public final void onDestroy() {
    }
}
