/*
 * Exchanges mute state with the page through CallbackHandler. A JS call runs the base handling
 * first. When a MuteProvider is set, it then replies at once with a MuteState built from isMuted.
 * dispatchMuteState pushes later changes through sendData. Without a provider, the call gets no
 * direct reply.
 */
package com.kwad.components.core.webview.jshandler;

import androidx.annotation.NonNull;

import com.common.decrypt_string;
import com.kwad.components.core.webview.bridge.model.MuteState;
import com.kwad.sdk.core.webview.bridge.CallBackFunction;

public final class MuteStateHandler extends CallbackHandler {
    private MuteProvider muteProvider;

    public interface MuteProvider {
        boolean isMuted();
    }

    public final void setMuteProvider(MuteProvider muteProvider2) {
        this.muteProvider = muteProvider2;
    }

    @Override
    public final void handleJsCall(String str, @NonNull CallBackFunction cVar) {
        super.handleJsCall(str, cVar);
        if (this.muteProvider != null) {
            MuteState mVar = new MuteState();
            mVar.muted = this.muteProvider.isMuted();
            cVar.onSuccess(mVar);
        }
    }

    public final void dispatchMuteState(MuteState mVar) {
        super.sendData(mVar);
    }

    @Override
    @NonNull
    public final String getKey() {
        return decrypt_string.decrypt(new int[]{54565, 87, 64, 66, 76, 86, 81, 64, 87, 104, 80, 81, 64, 118, 81, 68, 81, 64, 105, 76, 86, 81, 64, 75, 64, 87});
    }
}
