/*
 * Callbacks for a video's start, pause, resume, stop and end.
 */
package com.valnezo;

public interface VideoStateListener {
    void onVideoEnded();

    void onVideoPaused();

    void onVideoResumed();

    void onVideoStarted();

    void onVideoStopped();
}
