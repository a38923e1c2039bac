/*
 * Sends show status codes to the page. sendStatus wraps the given int in a ShowStatus and pushes
 * it through the CallbackHandler base's sendData, with no range check on the value. handleJsCall
 * just delegates to the base.
 */
package com.kwad.components.core.webview.jshandler;

import androidx.annotation.NonNull;

import com.common.decrypt_string;
import com.kwad.components.core.webview.bridge.model.ShowStatus;
import com.kwad.sdk.core.webview.bridge.CallBackFunction;

public final class ShowHandler extends CallbackHandler {
    @Override
    public final void handleJsCall(String str, @NonNull CallBackFunction cVar) {
        super.handleJsCall(str, cVar);
    }

    public final void sendStatus(int i) {
        ShowStatus uVar = new ShowStatus();
        uVar.status = i;
        super.sendData(uVar);
    }

    @Override
    @NonNull
    public final String getKey() {
        return decrypt_string.decrypt(new int[]{40635, 201, 222, 220, 210, 200, 207, 222, 201, 232, 203, 215, 218, 200, 211, 235, 201, 212, 220, 201, 222, 200, 200, 247, 210, 200, 207, 222, 213, 222, 201});
    }
}
