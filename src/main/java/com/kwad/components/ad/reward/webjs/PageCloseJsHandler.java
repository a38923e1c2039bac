/*
 * Listens for page status calls from the web page. When the parsed extra field equals one fixed
 * value, it tells the RewardActionHandler's pageCloseCallback that the page closed. The callback
 * is posted to the UI thread, and onDestroy clears the host so that later calls do nothing.
 */
package com.kwad.components.ad.reward.webjs;

import androidx.annotation.NonNull;

import com.common.decrypt_string;
import com.ksad.json.annotation.KsJson;
import com.kwad.components.ad.reward.RewardActionHandler;
import com.kwad.sdk.core.response.base.ParsableModel;
import com.kwad.sdk.core.webview.bridge.JsBridgeHandler;
import com.kwad.sdk.core.webview.bridge.JsCallback;
import com.kwad.sdk.utils.ThreadUtils2;

import org.json.JSONObject;

public final class PageCloseJsHandler implements JsBridgeHandler {

    private RewardActionHandler host;

    public PageCloseJsHandler(RewardActionHandler rewardActionHandler) {
        this.host = rewardActionHandler;
    }

    private void notifyHost() {
        ThreadUtils2.postOnUiThread(new Runnable() {
            @Override
            public final void run() {
                // host is read when the runnable runs, not when it is posted. An onDestroy that
                // happens in between therefore prevents the callback.
                if (host != null) {
                    host.pageCloseCallback.onPageClose();
                }
            }
        });
    }

    @Override
    public final void onDestroy() {
        this.host = null;
    }

    @Override
    public final void handleJsCall(String str, @NonNull JsCallback callback) {
        try {
            PageStatusData pageStatusData = new PageStatusData();
            JSONObject jsonObject = new JSONObject(str);
            pageStatusData.parseJson(jsonObject);
            // The constant is on the left, so a null extra simply compares false. action and tag
            // are parsed but not consulted.
            if (decrypt_string.decrypt(new int[]{3337, 104, 109, 74, 101, 96, 106, 98, 74, 104, 101, 101, 107, 104, 106, 98}).equals(pageStatusData.extra)) {
                notifyHost();
            }
        } catch (Throwable th) {
            // Malformed payloads are ignored.
        }
    }

    @Override
    @NonNull
    public final String getKey() {
        return decrypt_string.decrypt(new int[]{57240, 249, 252, 215, 237, 236, 219, 249, 244, 244, 250, 249, 251, 243});
    }

    @KsJson
    public static class PageStatusData extends ParsableModel {

        public String action;

        /**
         * Only this field decides whether the host is notified.
         */
        public String extra;

        public String tag;
    }
}
