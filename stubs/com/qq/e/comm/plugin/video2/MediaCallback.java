// Stand-in for the GDT SDK's video player media callback (playback lifecycle events).
package com.qq.e.comm.plugin.video2;

public interface MediaCallback {

    void onVideoReady();

    void onVideoStart();

    void onVideoPause();

    void onVideoResume();

    void onVideoStop();

    void onVideoComplete();

    void onVideoRelease();

    void onVideoError(int code, Exception e);

    void onBufferingStart();

    void onBufferingEnd();
}
