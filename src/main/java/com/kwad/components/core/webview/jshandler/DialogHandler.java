/*
 * Parses a bridge call into DialogData and passes it to the DialogListener set through
 * setListener. onDestroy clears that listener. Unlike CloseHandler, the listener is called from
 * finally, so it gets the object even when the JSON is invalid. With no listener the payload is
 * not parsed.
 */
package com.kwad.components.core.webview.jshandler;

import androidx.annotation.NonNull;

import com.common.decrypt_string;
import com.kwad.components.core.webview.bridge.model.DialogData;
import com.kwad.sdk.core.webview.bridge.CallBackFunction;

import org.json.JSONException;
import org.json.JSONObject;

public final class DialogHandler implements com.kwad.sdk.core.webview.bridge.BridgeHandler {
    private DialogListener listener;

    public interface DialogListener {
        void onResult(DialogData tVar);
    }

    public final void setListener(DialogListener dialogListener) {
        this.listener = dialogListener;
    }

    @Override
    public final void onDestroy() {
        this.listener = null;
    }

    @Override
    public final void handleJsCall(String str, @NonNull CallBackFunction cVar) {
        if (this.listener != null) {
            // If the string is not JSON at all, the JSONObject constructor throws before parseJson
            // runs, so the listener receives a DialogData with nothing parsed into it.
            DialogData tVar = new DialogData();
            try {
                tVar.parseJson(new JSONObject(str));
            } catch (JSONException e) {
                e.printStackTrace();
            } finally {
                // The listener is notified even when parsing fails
                this.listener.onResult(tVar);
            }
        }
    }

    @Override
    @NonNull
    public final String getKey() {
        return decrypt_string.decrypt(new int[]{10651, 232, 240, 242, 235, 205, 242, 255, 254, 244});
    }
}
