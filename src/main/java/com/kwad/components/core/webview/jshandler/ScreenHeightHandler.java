/*
 * Answers a bridge call with a height read from the HeightProvider given to the constructor. The
 * height is wrapped in a HeightResult, which serializes to a JSON object with one field. With a
 * null provider the call gets no answer. Although the class extends CallbackHandler, handleJsCall
 * does not call the base handling.
 */
package com.kwad.components.core.webview.jshandler;

import androidx.annotation.MainThread;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.common.decrypt_string;
import com.kwad.sdk.core.JsonModel;
import com.kwad.sdk.core.webview.bridge.CallBackFunction;
import com.kwad.sdk.utils.JsonUtils;

import org.json.JSONObject;

public final class ScreenHeightHandler extends CallbackHandler {
    private final HeightProvider heightProvider;

    public interface HeightProvider {
        @MainThread
        int getHeight();
    }

    public static final class HeightResult implements JsonModel {
        public int height;

        private HeightResult() {
        }

        @Override
        public final JSONObject toJson() {
            JSONObject jSONObject = new JSONObject();
            JsonUtils.putValue(jSONObject, decrypt_string.decrypt(new int[]{35162, 50, 63, 51, 61, 50, 46}), this.height);
            return jSONObject;
        }

        /**
         * HeightResult is only sent outward, so parseJson ignores its input.
         */
        @Override
        public final void parseJson(@Nullable JSONObject jSONObject) {
        }

        public HeightResult(byte r1) {
            this();
        }
    }

    public ScreenHeightHandler(HeightProvider heightProvider) {
        this.heightProvider = heightProvider;
    }

    @Override
    public final void handleJsCall(String str, @NonNull CallBackFunction cVar) {
        HeightResult heightResult = new HeightResult((byte) 0);
        HeightProvider heightProvider2 = this.heightProvider;
        if (heightProvider2 != null) {
            heightResult.height = heightProvider2.getHeight();
            cVar.onSuccess(heightResult);
        }
    }

    @Override
    @NonNull
    public final String getKey() {
        return decrypt_string.decrypt(new int[]{47513, 254, 252, 237, 219, 246, 237, 237, 246, 244, 213, 240, 244, 240, 237, 209, 252, 240, 254, 241, 237});
    }

    @Override
    public final void onDestroy() {
    }
}
