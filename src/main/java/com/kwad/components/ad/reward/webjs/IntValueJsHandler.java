/*
 * Reads one integer field from each web call's JSON and passes it to the IntValueListener given to
 * the constructor. onDestroy drops the listener, after which calls are ignored.
 */
package com.kwad.components.ad.reward.webjs;

import androidx.annotation.NonNull;

import com.common.decrypt_string;
import com.kwad.sdk.core.webview.bridge.JsBridgeHandler;
import com.kwad.sdk.core.webview.bridge.JsCallback;

import org.json.JSONException;
import org.json.JSONObject;

public final class IntValueJsHandler implements JsBridgeHandler {

    private IntValueListener listener;

    public interface IntValueListener {
        void onValue(int i);
    }

    public IntValueJsHandler(IntValueListener intValueListener) {
        this.listener = intValueListener;
    }

    @Override
    public final void handleJsCall(String str, @NonNull JsCallback callback) {
        if (this.listener != null) {
            // While a listener is set it is called on every call. A missing field yields 0 through
            // optInt, and malformed JSON is logged and also reports 0.
            int i = 0;
            try {
                i = new JSONObject(str).optInt(decrypt_string.decrypt(new int[]{9972, 135, 145, 130, 145, 134, 183, 156, 145, 151, 159, 166, 145, 135, 129, 152, 128}));
            } catch (JSONException e) {
                e.printStackTrace();
            }
            // No thread switch is made; the listener runs on the thread that delivered the call.
            this.listener.onValue(i);
        }
    }

    @Override
    public final void onDestroy() {
        this.listener = null;
    }

    @Override
    @NonNull
    public final String getKey() {
        return decrypt_string.decrypt(new int[]{1247, 183, 190, 172, 141, 186, 168, 190, 173, 187});
    }
}
