/*
 * Parses a bridge call into a JsResult that holds an error code, a message and a status, and
 * passes it to the ErrorResultListener. As in DialogHandler, the listener is called from finally,
 * so it still receives the result after a JSONException. With no listener nothing is parsed.
 * onDestroy clears the listener.
 */
package com.kwad.components.core.webview.jshandler;

import androidx.annotation.NonNull;

import com.common.decrypt_string;
import com.ksad.json.annotation.KsJson;
import com.kwad.sdk.core.response.base.ParsableModel;
import com.kwad.sdk.core.webview.bridge.CallBackFunction;

import org.json.JSONException;
import org.json.JSONObject;

public final class ErrorResultHandler implements com.kwad.sdk.core.webview.bridge.BridgeHandler {
    private ErrorResultListener listener;

    public interface ErrorResultListener {
        void onResult(JsResult jsResult);
    }

    /**
     * Data holder filled by parseJson. When the string is not JSON, parseJson never runs, so
     * errorCode, errorMsg and status stay at their defaults of 0, null and 0.
     */
    @KsJson
    public static class JsResult extends ParsableModel {
        public int errorCode;
        public String errorMsg;
        public int status;
    }

    public final void setListener(ErrorResultListener errorResultListener) {
        this.listener = errorResultListener;
    }

    @Override
    public final void onDestroy() {
        this.listener = null;
    }

    @Override
    public final void handleJsCall(String str, @NonNull CallBackFunction cVar) {
        if (this.listener != null) {
            JsResult result = new JsResult();
            try {
                result.parseJson(new JSONObject(str));
            } catch (JSONException e) {
                e.printStackTrace();
            } finally {
                // The listener is notified even when parsing fails
                this.listener.onResult(result);
            }
        }
    }

    @Override
    @NonNull
    public final String getKey() {
        return decrypt_string.decrypt(new int[]{8108, 223, 220, 192, 205, 223, 196, 255, 196, 195, 219, 255, 216, 205, 216, 217, 223});
    }
}
