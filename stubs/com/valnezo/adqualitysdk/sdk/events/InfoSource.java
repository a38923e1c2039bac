// Stand-in for the ad quality SDK's wrapper of a MediaPlayer's completion listener.
package com.valnezo.adqualitysdk.sdk.events;

import android.media.MediaPlayer;

public final class InfoSource extends BaseListenerWrapper<MediaPlayer.OnCompletionListener> implements MediaPlayer.OnCompletionListener {
    private final MediaInfoListener handler;

    public interface MediaInfoListener {
        void onInfo(InfoSource source, MediaPlayer player);
    }

    public InfoSource(MediaPlayer.OnCompletionListener listener, MediaInfoListener handler) {
        super(listener);
        this.handler = handler;
    }

    @Override
    public void onCompletion(MediaPlayer player) {
        handler.onInfo(this, player);
        if (getListener() != null) {
            getListener().onCompletion(player);
        }
    }
}
