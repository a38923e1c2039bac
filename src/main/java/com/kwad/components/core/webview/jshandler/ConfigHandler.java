/*
 * Answers every JavaScript bridge call with ConfigManager.getJsConfig() and ignores the payload
 * string. The config is fetched again on each call rather than held here, and onDestroy has
 * nothing to release.
 */
package com.kwad.components.core.webview.jshandler;

import androidx.annotation.NonNull;

import com.common.decrypt_string;
import com.kwad.sdk.core.config.ConfigManager;
import com.kwad.sdk.core.webview.bridge.CallBackFunction;

public final class ConfigHandler implements com.kwad.sdk.core.webview.bridge.BridgeHandler {
    @Override
    public final void handleJsCall(String str, @NonNull CallBackFunction cVar) {
        cVar.onSuccess(ConfigManager.getJsConfig());
    }

    @Override
    @NonNull
    public final String getKey() {
        return decrypt_string.decrypt(new int[]{56387, 36, 38, 55, 8, 48, 2, 39, 0, 44, 45, 37, 42, 36});
    }

    @Override
    public final void onDestroy() {
    }
}
