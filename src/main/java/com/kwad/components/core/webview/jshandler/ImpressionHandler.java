/*
 * Reports creative IDs to the page. A JS call stores its callback and registers this handler's
 * ImpressionListener with AdLauncher. Each later onCreativeId posts a task to the UI thread that
 * sends an ImpressionData2 holding the ID as the callback's success value. Each new JS call
 * replaces the stored callback, so IDs go to the most recent caller. onDestroy unregisters the
 * listener but does not clear the callback.
 */
package com.kwad.components.core.webview.jshandler;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.common.decrypt_string;
import com.kwad.components.core.action.launch.AdLauncher;
import com.kwad.sdk.core.JsonModel;
import com.kwad.sdk.core.webview.bridge.CallBackFunction;
import com.kwad.sdk.utils.JsonUtils;
import com.kwad.sdk.utils.ThreadUtils;

import org.json.JSONObject;

public final class ImpressionHandler extends CallbackHandler {
    /**
     * Null until the first handleJsCall. Until then, onCreativeId returns without posting
     * anything.
     */
    private CallBackFunction callContext;
    public ImpressionListener listener = new ImpressionListener() {
        @Override
        public final void onCreativeId(final long creativeId) {
            if (getCallContext(ImpressionHandler.this) != null) {
                ThreadUtils.runOnUiThread(new Runnable() {
                    @Override
                    public final void run() {
                        ImpressionData2 impressionData2 = new ImpressionData2((byte) 0);
                        impressionData2.creativeId = creativeId;
                        getCallContext(ImpressionHandler.this).onSuccess(impressionData2);
                    }
                });
            }
        }
    };

    public interface ImpressionListener {
        void onCreativeId(long j);
    }

    public static final class ImpressionData2 implements JsonModel {
        public long creativeId;

        private ImpressionData2() {
        }

        @Override
        public final JSONObject toJson() {
            JSONObject jSONObject = new JSONObject();
            JsonUtils.putValue(jSONObject, decrypt_string.decrypt(new int[]{17273, 26, 11, 28, 24, 13, 16, 15, 28, 48, 29}), this.creativeId);
            return jSONObject;
        }

        /**
         * ImpressionData2 is only sent outward, so parseJson leaves it unchanged.
         */
        @Override
        public final void parseJson(@Nullable JSONObject jSONObject) {
        }

        public ImpressionData2(byte b) {
            this();
        }
    }

    /**
     * Static accessor that the anonymous listener and its Runnable use to read the private
     * callback field of the enclosing handler.
     */
    public static CallBackFunction getCallContext(ImpressionHandler handler) {
        return handler.callContext;
    }

    @Override
    public final void onDestroy() {
        AdLauncher.removeImpressionListener(this.listener);
    }

    @Override
    public final void handleJsCall(String str, @NonNull CallBackFunction cVar) {
        this.callContext = cVar;
        AdLauncher.addImpressionListener(this.listener);
    }

    @Override
    @NonNull
    public final String getKey() {
        return decrypt_string.decrypt(new int[]{59349, 167, 176, 178, 188, 166, 161, 176, 167, 148, 177, 150, 186, 187, 163, 176, 167, 161, 153, 188, 166, 161, 176, 187, 176, 167});
    }
}
