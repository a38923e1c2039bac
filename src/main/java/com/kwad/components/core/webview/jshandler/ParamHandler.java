/*
 * Parses each bridge call's JSON into ParamData and passes it to onParams, an empty hook that
 * subclasses may override. Invalid JSON has its stack trace printed, and onParams is not called.
 * Unlike JsonParamHandler, this class is concrete, so it can be used without a subclass.
 */
package com.kwad.components.core.webview.jshandler;

import androidx.annotation.NonNull;

import com.common.decrypt_string;
import com.kwad.components.core.webview.bridge.model.ParamData;
import com.kwad.sdk.core.webview.bridge.CallBackFunction;

import org.json.JSONException;
import org.json.JSONObject;

public class ParamHandler implements com.kwad.sdk.core.webview.bridge.BridgeHandler {
    @Override
    public final void handleJsCall(String str, @NonNull CallBackFunction cVar) {
        ParamData rVar = new ParamData();
        try {
            rVar.parseJson(new JSONObject(str));
            onParams(rVar);
        } catch (JSONException e) {
            e.printStackTrace();
        }
    }

    public void onParams(ParamData rVar) {
    }

    @Override
    @NonNull
    public final String getKey() {
        return decrypt_string.decrypt(new int[]{24565, 134, 157, 154, 130, 161, 190, 177, 156, 148, 153, 154, 146});
    }

    @Override
    public final void onDestroy() {
    }
}
