/*
 * Parses a bridge call into InteractionData and hands it to the listener given to the constructor.
 * A JSONException is logged through Logger2 and does not stop the hand-off, so the listener can
 * receive an object with nothing parsed into it. The callback is never answered, and onDestroy
 * keeps the listener.
 */
package com.kwad.components.core.webview.jshandler;

import androidx.annotation.NonNull;

import com.common.decrypt_string;
import com.kwad.sdk.core.log.Logger2;
import com.kwad.sdk.core.webview.bridge.CallBackFunction;

import org.json.JSONException;
import org.json.JSONObject;

public final class InteractionHandler implements com.kwad.sdk.core.webview.bridge.BridgeHandler {
    private InteractionListener callback;

    public interface InteractionListener {
        void onResult(com.kwad.sdk.core.webview.data.model.InteractionData aVar);
    }

    public InteractionHandler(InteractionListener interactionListener) {
        this.callback = interactionListener;
    }

    @Override
    public final void handleJsCall(String str, @NonNull CallBackFunction cVar) {
        com.kwad.sdk.core.webview.data.model.InteractionData aVar = new com.kwad.sdk.core.webview.data.model.InteractionData();
        try {
            aVar.parseJson(new JSONObject(str));
        } catch (JSONException e) {
            Logger2.printStackTrace(e);
        }
        // If the constructor received null, every call still parses the payload and then drops the
        // result here.
        InteractionListener interactionListener = this.callback;
        if (interactionListener != null) {
            interactionListener.onResult(aVar);
        }
    }

    @Override
    @NonNull
    public final String getKey() {
        return decrypt_string.decrypt(new int[]{22478, 160, 161, 186, 167, 168, 183, 141, 162, 167, 173, 165, 143, 170});
    }

    @Override
    public final void onDestroy() {
    }
}
