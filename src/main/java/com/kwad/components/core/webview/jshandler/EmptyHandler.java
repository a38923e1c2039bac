/*
 * Ignores the payload and the callback of each bridge call and only invokes onHandle, an empty
 * hook that subclasses may override. The callback is never answered here.
 */
package com.kwad.components.core.webview.jshandler;

import androidx.annotation.NonNull;

import com.common.decrypt_string;
import com.kwad.sdk.core.webview.bridge.CallBackFunction;

public class EmptyHandler implements com.kwad.sdk.core.webview.bridge.BridgeHandler {
    @Override
    public final void handleJsCall(String str, @NonNull CallBackFunction cVar) {
        onHandle();
    }

    @Override
    @NonNull
    public final String getKey() {
        return decrypt_string.decrypt(new int[]{38219, 40, 39, 36, 56, 46, 31, 0, 15, 34, 42, 39, 36, 44});
    }

    public void onHandle() {
    }

    @Override
    public final void onDestroy() {
    }
}
