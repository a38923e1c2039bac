/*
 * Turns a web call into a boolean flag and delivers it on the UI thread to onEnabledChanged. That
 * method is a no-op here; subclasses can override it because it is not final.
 */
package com.kwad.components.ad.reward.webjs;

import androidx.annotation.NonNull;

import com.common.decrypt_string;
import com.ksad.json.annotation.KsJson;
import com.kwad.sdk.core.response.base.ParsableModel;
import com.kwad.sdk.core.webview.bridge.JsBridgeHandler;
import com.kwad.sdk.core.webview.bridge.JsCallback;
import com.kwad.sdk.utils.ThreadUtils2;

import org.json.JSONObject;

public class FlagJsHandler implements JsBridgeHandler {

    @KsJson
    public static class RewardFlag extends ParsableModel {

        public boolean enabled;
    }

    @Override
    public final void handleJsCall(final String str, @NonNull final JsCallback callback) {
        ThreadUtils2.postOnUiThread(new Runnable() {
            @Override
            public final void run() {
                // A parse failure, including malformed JSON, leaves z false. The hook is still
                // called, with false, so every call produces exactly one onEnabledChanged.
                boolean z = false;
                try {
                    RewardFlag rewardFlag = new RewardFlag();
                    rewardFlag.parseJson(new JSONObject(str));
                    z = rewardFlag.enabled;
                } catch (Exception unused) {
                }
                FlagJsHandler.this.onEnabledChanged(z);
            }
        });
    }

    public void onEnabledChanged(boolean z) {
    }

    @Override
    @NonNull
    public final String getKey() {
        return decrypt_string.decrypt(new int[]{41730, 97, 110, 109, 113, 103, 84, 107, 102, 103, 109});
    }

    @Override
    public final void onDestroy() {
    }
}
