/*
 * Abstract base for bridge calls whose payload becomes JsCallParams. handleJsCall parses the JSON
 * and passes the result to the subclass's onParams. Invalid JSON has its stack trace printed, and
 * onParams is skipped. handleJsCall, getKey and onDestroy are all final, so subclasses supply only
 * onParams.
 */
package com.kwad.components.core.webview.jshandler;

import androidx.annotation.NonNull;

import com.common.decrypt_string;
import com.kwad.components.core.webview.bridge.model.JsCallParams;
import com.kwad.sdk.core.webview.bridge.CallBackFunction;

import org.json.JSONException;
import org.json.JSONObject;

public abstract class JsonParamHandler implements com.kwad.sdk.core.webview.bridge.BridgeHandler {
    @Override
    public final void handleJsCall(String str, @NonNull CallBackFunction cVar) {
        JsCallParams params = new JsCallParams();
        try {
            params.parseJson(new JSONObject(str));
            onParams(params);
        } catch (JSONException e) {
            e.printStackTrace();
        }
    }

    public abstract void onParams(JsCallParams aVar);

    @Override
    @NonNull
    public final String getKey() {
        return decrypt_string.decrypt(new int[]{1131, 8, 4, 6, 6, 4, 5, 39, 4, 12});
    }

    @Override
    public final void onDestroy() {
    }
}
