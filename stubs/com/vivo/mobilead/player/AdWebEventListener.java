// Stand-in for the vivo ad SDK's video playback callback.
package com.vivo.mobilead.player;

public interface AdWebEventListener {
    void onVideoPrepared();

    void onVideoStart();

    void onVideoPause();

    void onVideoResume();

    void onVideoProgress(int position, int duration);

    void onVideoCompletion();

    void onVideoError(int code, int extra, String message);

    default void onFirstFrame() {
    }

    default void onNetworkChanged(int state) {
    }

    default void onVideoBufferStart() {
    }

    default void onVideoBuffering(int percent) {
    }
}
