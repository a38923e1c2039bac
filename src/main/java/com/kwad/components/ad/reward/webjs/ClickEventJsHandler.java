/*
 * Receives click calls from the web page, parses each JSON payload into a WebViewCallParams and
 * forwards it to the single ClickEventListener. setListener installs the listener and onDestroy
 * clears it, so calls that arrive before registration or after destruction are dropped without
 * being parsed.
 */
package com.kwad.components.ad.reward.webjs;

import androidx.annotation.NonNull;

import com.common.decrypt_string;
import com.kwad.components.core.webview.hybrid.model.WebViewCallParams;
import com.kwad.sdk.core.webview.bridge.JsBridgeHandler;
import com.kwad.sdk.core.webview.bridge.JsCallback;

import org.json.JSONException;
import org.json.JSONObject;

public final class ClickEventJsHandler implements JsBridgeHandler {

    private ClickEventListener listener;

    public interface ClickEventListener {
        void onClickEvent(WebViewCallParams webViewCallParams);
    }

    public final void setListener(ClickEventListener clickEventListener) {
        this.listener = clickEventListener;
    }

    @Override
    public final void onDestroy() {
        this.listener = null;
    }

    @Override
    public final void handleJsCall(String str, @NonNull JsCallback callback) {
        if (this.listener != null) {
            WebViewCallParams webViewCallParams = new WebViewCallParams();
            try {
                // When the payload is not valid JSON, the JSONException is logged and the listener
                // is not called. The JsCallback is not answered on any path.
                webViewCallParams.parseJson(new JSONObject(str));
                this.listener.onClickEvent(webViewCallParams);
            } catch (JSONException e) {
                e.printStackTrace();
            }
        }
    }

    @Override
    @NonNull
    public final String getKey() {
        return decrypt_string.decrypt(new int[]{14797, 190, 165, 162, 186, 157, 161, 172, 180, 136, 163, 169});
    }
}
