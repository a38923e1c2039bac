/*
 * Lets native code push a CommandData to the page: dispatch passes it unchanged to the
 * CallbackHandler base's sendData, and incoming JS calls use the inherited handling.
 */
package com.kwad.components.core.webview.jshandler;

import androidx.annotation.NonNull;

import com.common.decrypt_string;
import com.kwad.components.core.webview.bridge.model.CommandData;

public final class CommandHandler extends CallbackHandler {
    public final void dispatch(CommandData bVar) {
        super.sendData(bVar);
    }

    @Override
    @NonNull
    public final String getKey() {
        return decrypt_string.decrypt(new int[]{61809, 3, 20, 22, 24, 2, 5, 20, 3, 48, 1, 26, 56, 31, 2, 5, 16, 29, 29, 20, 21, 61, 24, 2, 5, 20, 31, 20, 3});
    }
}
