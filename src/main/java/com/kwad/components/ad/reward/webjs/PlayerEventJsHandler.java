/*
 * Parses each web call's JSON into a WebViewPageInfo and hands it to the PlayerEventListener
 * installed by setListener. onDestroy clears the listener.
 */
package com.kwad.components.ad.reward.webjs;

import androidx.annotation.NonNull;

import com.common.decrypt_string;
import com.kwad.components.core.webview.hybrid.model.WebViewPageInfo;
import com.kwad.sdk.core.webview.bridge.JsBridgeHandler;
import com.kwad.sdk.core.webview.bridge.JsCallback;

import org.json.JSONException;
import org.json.JSONObject;

public final class PlayerEventJsHandler implements JsBridgeHandler {

    private PlayerEventListener listener;

    public interface PlayerEventListener {
        void onPlayerEvent(WebViewPageInfo webViewPageInfo);
    }

    public final void setListener(PlayerEventListener playerEventListener) {
        this.listener = playerEventListener;
    }

    @Override
    public final void onDestroy() {
        this.listener = null;
    }

    @Override
    public final void handleJsCall(String str, @NonNull JsCallback callback) {
        // Parsing runs before the listener check. With no listener, the payload is still parsed
        // and a malformed one is still logged, but nothing is delivered.
        WebViewPageInfo webViewPageInfo = new WebViewPageInfo();
        try {
            webViewPageInfo.parseJson(new JSONObject(str));
            // The JsCallback is not answered on any path.
            if (this.listener != null) {
                this.listener.onPlayerEvent(webViewPageInfo);
            }
        } catch (JSONException e) {
            e.printStackTrace();
        }
    }

    @Override
    @NonNull
    public final String getKey() {
        return decrypt_string.decrypt(new int[]{9683, 176, 191, 186, 176, 184, 144, 178, 191, 191});
    }
}
