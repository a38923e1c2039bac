/*
 * Turns a JavaScript bridge call into an EventQueue and hands it to the CloseListener registered
 * through setListener. With no listener the payload is not parsed at all. If the JSON is invalid,
 * the stack trace is printed and the listener is not called. onDestroy clears the listener, so
 * later calls are ignored until setListener runs again. The callback is never answered.
 */
package com.kwad.components.core.webview.jshandler;

import androidx.annotation.NonNull;

import com.common.decrypt_string;
import com.kwad.components.core.webview.bridge.model.EventQueue;
import com.kwad.sdk.core.webview.bridge.CallBackFunction;

import org.json.JSONException;
import org.json.JSONObject;

public final class CloseHandler implements com.kwad.sdk.core.webview.bridge.BridgeHandler {
    private CloseListener listener;

    public interface CloseListener {
        void onResult(EventQueue eventQueue);
    }

    public final void setListener(CloseListener closeListener) {
        this.listener = closeListener;
    }

    @Override
    public final void onDestroy() {
        this.listener = null;
    }

    @Override
    public final void handleJsCall(String str, @NonNull CallBackFunction cVar) {
        if (this.listener != null) {
            EventQueue eventQueue = new EventQueue();
            try {
                eventQueue.parseJson(new JSONObject(str));
                this.listener.onResult(eventQueue);
            } catch (JSONException e) {
                e.printStackTrace();
            }
        }
    }

    @Override
    @NonNull
    public final String getKey() {
        return decrypt_string.decrypt(new int[]{43980, 191, 164, 163, 187, 152, 163, 173, 191, 184});
    }
}
