/*
 * Carries play state between native code and the page. notifyPlayState sends a PlayStateData
 * through the CallbackHandler base. An incoming JS call runs the base handling and then passes
 * this handler to the PlayStateListener. onDestroy runs the base teardown first and then drops the
 * listener.
 */
package com.kwad.components.core.webview.jshandler;

import androidx.annotation.NonNull;

import com.common.decrypt_string;
import com.ksad.json.annotation.KsJson;
import com.kwad.sdk.core.response.base.ParsableModel;
import com.kwad.sdk.core.webview.bridge.CallBackFunction;

public final class PlayStateHandler extends CallbackHandler {
    private PlayStateListener listener;

    public interface PlayStateListener {
        void onStateChanged(PlayStateHandler playStateHandler);
    }

    @KsJson
    public static class PlayStateData extends ParsableModel {
        public int state;
    }

    public final void setListener(PlayStateListener playStateListener) {
        this.listener = playStateListener;
    }

    public final void notifyPlayState(boolean z) {
        // Playing maps to state 1 and not playing maps to 2; for example, notifyPlayState(false)
        // sends a PlayStateData with state 2.
        int i = z ? 1 : 2;
        PlayStateData playStateData = new PlayStateData();
        playStateData.state = i;
        sendData(playStateData);
    }

    @Override
    public final void onDestroy() {
        super.onDestroy();
        this.listener = null;
    }

    @Override
    public final void handleJsCall(String str, @NonNull CallBackFunction cVar) {
        super.handleJsCall(str, cVar);
        PlayStateListener playStateListener = this.listener;
        if (playStateListener != null) {
            playStateListener.onStateChanged(this);
        }
    }

    @Override
    @NonNull
    public final String getKey() {
        return decrypt_string.decrypt(new int[]{20817, 54, 52, 37, 1, 61, 48, 40, 20, 63, 53, 5, 40, 33, 52});
    }
}
