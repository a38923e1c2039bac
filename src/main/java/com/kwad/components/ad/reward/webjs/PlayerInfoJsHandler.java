/*
 * Pushes a WebViewState object to the web page. sendInfo calls the inherited sendData directly,
 * and getKey names the bridge channel used.
 */
package com.kwad.components.ad.reward.webjs;

import androidx.annotation.NonNull;

import com.common.decrypt_string;
import com.kwad.components.core.webview.hybrid.handler.PushJsHandler;
import com.kwad.components.core.webview.hybrid.model.WebViewState;

public final class PlayerInfoJsHandler extends PushJsHandler {

    public final void sendInfo(WebViewState webViewState) {
        super.sendData(webViewState);
    }

    @Override
    @NonNull
    public final String getKey() {
        return decrypt_string.decrypt(new int[]{63519, 109, 122, 120, 118, 108, 107, 122, 109, 91, 122, 122, 111, 77, 122, 104, 126, 109, 123, 83, 118, 108, 107, 122, 113, 122, 109});
    }
}
