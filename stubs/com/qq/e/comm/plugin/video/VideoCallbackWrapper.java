// Stand-in for the GDT SDK's media callback wrapper that ties a player's callbacks to its ad.
package com.qq.e.comm.plugin.video;

import com.qq.e.comm.plugin.adinfo.AdInfo3;
import com.qq.e.comm.plugin.video2.MediaCallback;
import com.qq.e.comm.plugin.video2.VideoPlayer;

public class VideoCallbackWrapper implements MediaCallback {
    private final VideoPlayer player;
    private final MediaCallback callback;
    private final AdInfo3 adInfo;

    public VideoCallbackWrapper(VideoPlayer player, MediaCallback callback, AdInfo3 adInfo) {
        this.player = player;
        this.callback = callback;
        this.adInfo = adInfo;
    }

    @Override
    public void onVideoReady() {
        if (callback != null) callback.onVideoReady();
    }

    @Override
    public void onVideoStart() {
        if (callback != null) callback.onVideoStart();
    }

    @Override
    public void onVideoPause() {
        if (callback != null) callback.onVideoPause();
    }

    @Override
    public void onVideoResume() {
        if (callback != null) callback.onVideoResume();
    }

    @Override
    public void onVideoStop() {
        if (callback != null) callback.onVideoStop();
    }

    @Override
    public void onVideoComplete() {
        if (callback != null) callback.onVideoComplete();
    }

    @Override
    public void onVideoRelease() {
        if (callback != null) callback.onVideoRelease();
    }

    @Override
    public void onVideoError(int code, Exception e) {
        if (callback != null) callback.onVideoError(code, e);
    }

    @Override
    public void onBufferingStart() {
        if (callback != null) callback.onBufferingStart();
    }

    @Override
    public void onBufferingEnd() {
        if (callback != null) callback.onBufferingEnd();
    }
}
