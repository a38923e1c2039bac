/*
 * Opens an ad page at the web page's request. Each call's JSON is parsed into OpenPageParams, and
 * openAdPage chooses between showing the ad page through AdPagePresenter for the host and
 * launching a web view activity for the ad template. The context, template and host are captured
 * at construction and all three are set to null in onDestroy.
 */
package com.kwad.components.ad.reward.webjs;

import android.content.Context;

import androidx.annotation.NonNull;

import com.common.decrypt_string;
import com.ksad.json.annotation.KsJson;
import com.kwad.components.ad.reward.RewardActionHandler;
import com.kwad.components.ad.reward.presenter.AdPagePresenter;
import com.kwad.components.core.page.AdWebViewActivityProxy;
import com.kwad.sdk.core.log.Logger2;
import com.kwad.sdk.core.response.base.ParsableModel;
import com.kwad.sdk.core.response.model.AdTemplate;
import com.kwad.sdk.core.webview.bridge.JsBridgeHandler;
import com.kwad.sdk.core.webview.bridge.JsCallback;

import org.json.JSONObject;

public final class PageOpenJsHandler implements JsBridgeHandler {

    @KsJson
    public static class OpenPageParams extends ParsableModel {

        public boolean openAdPage;
    }

    private AdTemplate mAdTemplate;
    private Context mContext;

    private RewardActionHandler host;

    public PageOpenJsHandler(Context context, RewardActionHandler rewardActionHandler) {
        this.mContext = context;
        // The template reference is read from the host once. A later reassignment of the host's
        // mAdTemplate field is not seen here.
        this.mAdTemplate = rewardActionHandler.mAdTemplate;
        this.host = rewardActionHandler;
    }

    private void openPage(OpenPageParams openPageParams) {
        // true shows the ad page for the host. false launches AdWebViewActivityProxy with the
        // stored context and template.
        if (openPageParams.openAdPage) {
            AdPagePresenter.showAdPage(this.host);
        } else {
            AdWebViewActivityProxy.launch(this.mContext, this.mAdTemplate);
        }
    }

    @Override
    public final void handleJsCall(String str, @NonNull JsCallback callback) {
        try {
            JSONObject jsonObject = new JSONObject(str);
            OpenPageParams openPageParams = new OpenPageParams();
            openPageParams.parseJson(jsonObject);
            openPage(openPageParams);
        } catch (Exception e) {
            Logger2.printStackTraceOnly(e);
        }
    }

    @Override
    @NonNull
    public final String getKey() {
        return decrypt_string.decrypt(new int[]{40745, 90, 65, 70, 94, 101, 72, 71, 77, 64, 71, 78, 121, 72, 78, 76});
    }

    @Override
    public final void onDestroy() {
        this.host = null;
        this.mContext = null;
        this.mAdTemplate = null;
    }
}
