// Stand-in for the Kuaishou ad SDK class IMediaPlayer (members from its callers).
package com.kwad.sdk.core.video.mediaplayer;

public class IMediaPlayer {
    public IMediaPlayer() {
    }
    public static class OnPreparedListener {
        public OnPreparedListener() {
        }
        public void onPrepared(com.kwad.sdk.core.video.mediaplayer.IMediaPlayer player) {}
    }
}
