/*
 * Parses each JavaScript bridge call's JSON payload into an ActionData and passes it to
 * handleAction, which does nothing here but may be overridden. A payload that is not valid JSON
 * has its stack trace printed and is dropped, so handleAction is not called. The callback is never
 * answered.
 */
package com.kwad.components.core.webview.jshandler;

import androidx.annotation.NonNull;

import com.common.decrypt_string;
import com.kwad.components.core.webview.bridge.model.ActionData;
import com.kwad.sdk.core.webview.bridge.CallBackFunction;

import org.json.JSONException;
import org.json.JSONObject;

public class ActionHandler2 implements com.kwad.sdk.core.webview.bridge.BridgeHandler {
    @Override
    public final void handleJsCall(String str, @NonNull CallBackFunction cVar) {
        ActionData nVar = new ActionData();
        try {
            nVar.parseJson(new JSONObject(str));
            handleAction(nVar);
        } catch (JSONException e) {
            e.printStackTrace();
        }
    }

    public void handleAction(ActionData nVar) {
    }

    @Override
    @NonNull
    public final String getKey() {
        return decrypt_string.decrypt(new int[]{54081, 46, 49, 36, 47, 20, 19, 13});
    }

    @Override
    public final void onDestroy() {
    }
}
