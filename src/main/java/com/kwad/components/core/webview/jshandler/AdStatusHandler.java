/*
 * Pushes ad status to the web page through the CallbackHandler base. A JS call first runs the base
 * handleJsCall, then sends the template's current mAdStatusInfo. As an Observer, it also sends
 * each non-null AdStatusInfo delivered to update.
 */
package com.kwad.components.core.webview.jshandler;

import androidx.annotation.NonNull;

import com.common.decrypt_string;
import com.kwad.sdk.core.response.model.AdStatusInfo;
import com.kwad.sdk.core.response.model.AdTemplate;
import com.kwad.sdk.core.webview.bridge.CallBackFunction;

import java.util.Observable;
import java.util.Observer;

public final class AdStatusHandler extends CallbackHandler implements Observer {
    private AdTemplate mAdTemplate;

    public AdStatusHandler(AdTemplate adTemplate) {
        mAdTemplate = adTemplate;
    }

    @Override
    public final void handleJsCall(String str, @NonNull CallBackFunction cVar) {
        super.handleJsCall(str, cVar);
        sendData(mAdTemplate.mAdStatusInfo);
    }

    @Override
    public final void update(Observable observable, Object obj) {
        AdStatusInfo adStatusInfo = (AdStatusInfo) obj;
        // The cast above throws ClassCastException if an observable passes any other type. Null
        // passes the cast and is skipped here instead of being sent.
        if (adStatusInfo != null) {
            sendData(adStatusInfo);
        }
    }

    @Override
    @NonNull
    public final String getKey() {
        return decrypt_string.decrypt(new int[]{32531, 116, 118, 103, 71, 97, 114, 112, 120, 82, 119, 64, 103, 114, 103, 102, 96});
    }
}
