/*
 * Answers each bridge call with the PageInfo given to the constructor and ignores the payload. The
 * same object is returned on every call. A null PageInfo means the callback is never answered, and
 * onDestroy keeps the reference.
 */
package com.kwad.components.core.webview.jshandler;

import androidx.annotation.NonNull;

import com.common.decrypt_string;
import com.kwad.components.core.webview.bridge.model.PageInfo;
import com.kwad.sdk.core.webview.bridge.CallBackFunction;

public final class PageInfoHandler implements com.kwad.sdk.core.webview.bridge.BridgeHandler {
    private PageInfo pageInfo;

    public PageInfoHandler(PageInfo kVar) {
        this.pageInfo = kVar;
    }

    @Override
    public final void handleJsCall(String str, @NonNull CallBackFunction cVar) {
        PageInfo kVar = this.pageInfo;
        if (kVar != null) {
            cVar.onSuccess(kVar);
        }
    }

    @Override
    @NonNull
    public final String getKey() {
        return decrypt_string.decrypt(new int[]{58187, 44, 46, 63, 0, 56, 10, 47, 14, 51, 63, 57, 42, 15, 42, 63, 42});
    }

    @Override
    public final void onDestroy() {
    }
}
