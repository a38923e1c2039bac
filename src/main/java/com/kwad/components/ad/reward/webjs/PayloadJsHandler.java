/*
 * Pushes a WebViewCode object to the web page. sendPayload hands it straight to the inherited
 * sendData, and getKey names the bridge channel used.
 */
package com.kwad.components.ad.reward.webjs;

import androidx.annotation.NonNull;

import com.common.decrypt_string;
import com.kwad.components.core.webview.hybrid.handler.PushJsHandler;
import com.kwad.components.core.webview.hybrid.model.WebViewCode;

public final class PayloadJsHandler extends PushJsHandler {

    public final void sendPayload(WebViewCode webViewCode) {
        super.sendData(webViewCode);
    }

    @Override
    @NonNull
    public final String getKey() {
        return decrypt_string.decrypt(new int[]{59066, 200, 223, 221, 211, 201, 206, 223, 200, 233, 217, 223, 212, 223, 249, 210, 219, 212, 221, 223, 246, 211, 201, 206, 223, 212, 223, 200});
    }
}
