/*
 * Answers every web call with the same number. The constructor stores an int, and each
 * handleJsCall replies through callback.onSuccess with a new DisplayState whose state is that
 * value.
 */
package com.kwad.components.ad.reward.webjs;

import androidx.annotation.NonNull;

import com.common.decrypt_string;
import com.kwad.components.core.webview.hybrid.model.DisplayState;
import com.kwad.sdk.core.webview.bridge.JsBridgeHandler;
import com.kwad.sdk.core.webview.bridge.JsCallback;

public final class ValueJsHandler implements JsBridgeHandler {

    private int value;

    public ValueJsHandler(int i) {
        this.value = i;
    }

    @Override
    public final void handleJsCall(String str, @NonNull JsCallback callback) {
        // The request payload is ignored. A fresh DisplayState is built per call, so replies never
        // share an object.
        DisplayState displayState = new DisplayState();
        displayState.state = this.value;
        callback.onSuccess(displayState);
    }

    @Override
    @NonNull
    public final String getKey() {
        return decrypt_string.decrypt(new int[]{36640, 71, 69, 84, 99, 76, 79, 83, 69, 100, 69, 76, 65, 89, 115, 69, 67, 79, 78, 68, 83});
    }

    @Override
    public final void onDestroy() {
    }
}
