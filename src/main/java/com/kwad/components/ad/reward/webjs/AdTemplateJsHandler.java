/*
 * Pushes a list of ad templates to the web page through the inherited push channel.
 * sendTemplateList wraps the list in a new AdResultData, then in an AdDataJsHandler.AdDataResult,
 * and passes that to sendData. getKey supplies the bridge name the push goes out under.
 */
package com.kwad.components.ad.reward.webjs;

import androidx.annotation.NonNull;

import com.common.decrypt_string;
import com.kwad.components.core.webview.hybrid.handler.PushJsHandler;
import com.kwad.components.core.webview.jshandler.AdDataJsHandler;
import com.kwad.sdk.core.response.model.AdResultData;
import com.kwad.sdk.core.response.model.AdTemplate;

import java.util.List;

public final class AdTemplateJsHandler extends PushJsHandler {

    public final void sendTemplateList(@NonNull List<AdTemplate> list) {
        AdResultData adResultData = new AdResultData();
        adResultData.setAdTemplateList(list);
        sendData(new AdDataJsHandler.AdDataResult(adResultData));
    }

    @Override
    @NonNull
    public final String getKey() {
        return decrypt_string.decrypt(new int[]{24933, 23, 0, 2, 12, 22, 17, 0, 23, 36, 2, 2, 23, 0, 2, 4, 17, 12, 10, 11, 33, 4, 17, 4, 41, 12, 22, 17, 0, 11, 0, 23});
    }
}
