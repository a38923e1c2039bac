/*
 * Opens an ad landing page when the page asks for one. handleJsCall reads an optional string field
 * from the payload and parses that string as a nested JSON AdTemplate. If that template has any
 * ads, their landing page opens; otherwise the template given to the constructor is used.
 * openLandingPage launches through AdLauncher with the WebView's context, launch type 1, forced
 * landing and no confirmation.
 */
package com.kwad.components.core.webview.jshandler;

import androidx.annotation.NonNull;

import com.common.decrypt_string;
import com.kwad.sdk.core.log.Logger2;
import com.kwad.sdk.core.response.model.AdTemplate;
import com.kwad.sdk.core.webview.JsBridgeContext;
import com.kwad.sdk.core.webview.bridge.CallBackFunction;

import org.json.JSONObject;

public final class LandingPageHandler implements com.kwad.sdk.core.webview.bridge.BridgeHandler {
    public final JsBridgeContext host;
    private AdTemplate mAdTemplate;

    public LandingPageHandler(@NonNull JsBridgeContext host, @NonNull AdTemplate adTemplate) {
        this.host = host;
        mAdTemplate = adTemplate;
    }

    private void openLandingPage(AdTemplate mAdTemplate) {
        // This changes the template object passed in, so after the first fallback the
        // constructor's template stays flagged for forced landing.
        mAdTemplate.mIsForceJumpLandingPage = true;
        com.kwad.components.core.action.launch.AdLauncher.launch(new com.kwad.components.core.action.launch.AdLauncher.Builder(host.webView.getContext()).setAdTemplate(mAdTemplate).setLaunchType(1).setForceLanding(true).setShowConfirm(false));
    }

    @Override
    public final void handleJsCall(String str, @NonNull CallBackFunction cVar) {
        String decrypt = decrypt_string.decrypt(new int[]{48858, 187, 190, 142, 191, 183, 170, 182, 187, 174, 191});
        try {
            JSONObject jSONObject = new JSONObject(str);
            AdTemplate adTemplate = new AdTemplate();
            if (jSONObject.has(decrypt)) {
                String string = jSONObject.getString(decrypt);
                adTemplate.parseJson(new JSONObject(string));
            }
            // Fall back to the handler's own template when the call carries no ads
            if (adTemplate.adInfoList.size() != 0) {
                openLandingPage(adTemplate);
            } else {
                openLandingPage(mAdTemplate);
            }
            // The callback gets a null success only after the launch. Any exception before this
            // point, such as a malformed nested string, is logged and leaves the callback
            // unanswered.
            cVar.onSuccess(null);
        } catch (Exception e) {
            Logger2.printStackTrace(e);
        }
    }

    @Override
    @NonNull
    public final String getKey() {
        return decrypt_string.decrypt(new int[]{59925, 116, 118, 97, 124, 99, 124, 97, 108, 88, 124, 113, 113, 121, 112, 69, 116, 114, 112, 86, 122, 123, 99, 112, 103, 97});
    }

    @Override
    public final void onDestroy() {
    }
}
