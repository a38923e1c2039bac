// Stand-in for the GDT SDK's video player contract used by the splash presenter.
package com.qq.e.comm.plugin.video.player;

public interface VideoPlayer {

    void addEvent(PlaybackEvent event);

    void setMode(CipherState mode);

    void pause();

    void setSource(VideoSource source);

    void free();
}
