/*
 * Parses each bridge call into a MuteState and passes it to the ErrorListener set through
 * setListener. With no listener the payload is not parsed. On a JSONException the stack trace is
 * printed and the listener is skipped, so the listener never gets a payload that failed that way.
 * onDestroy sets the listener to null, and the callback is never answered.
 */
package com.kwad.components.core.webview.jshandler;

import androidx.annotation.NonNull;

import com.common.decrypt_string;
import com.kwad.components.core.webview.bridge.model.MuteState;
import com.kwad.sdk.core.webview.bridge.CallBackFunction;

import org.json.JSONException;
import org.json.JSONObject;

public final class ErrorHandler implements com.kwad.sdk.core.webview.bridge.BridgeHandler {
    private ErrorListener listener;

    public interface ErrorListener {
        void onResult(MuteState mVar);
    }

    public final void setListener(ErrorListener errorListener) {
        this.listener = errorListener;
    }

    @Override
    public final void onDestroy() {
        this.listener = null;
    }

    @Override
    public final void handleJsCall(String str, @NonNull CallBackFunction cVar) {
        if (this.listener != null) {
            MuteState mVar = new MuteState();
            try {
                mVar.parseJson(new JSONObject(str));
                this.listener.onResult(mVar);
            } catch (JSONException e) {
                e.printStackTrace();
            }
        }
    }

    @Override
    @NonNull
    public final String getKey() {
        return decrypt_string.decrypt(new int[]{1588, 65, 68, 80, 85, 64, 81, 98, 93, 80, 81, 91, 121, 65, 64, 81, 103, 64, 85, 64, 81});
    }
}
