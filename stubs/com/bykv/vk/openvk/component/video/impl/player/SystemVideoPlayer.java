// Stand-in for the Pangle video SDK's system media player (members from its callers): it hands play calls to the SDK's MediaPlayerImpl.
package com.bykv.vk.openvk.component.video.impl.player;

import com.bykv.vk.openvk.component.video.api.IVideoPlayer;
import com.bykv.vk.openvk.component.video.api.model.VideoModel;
import com.bykv.vk.openvk.component.video.player.media.MediaPlayerImpl;

public class SystemVideoPlayer implements IVideoPlayer {
    private final MediaPlayerImpl player = new MediaPlayerImpl();
    private int state = 200;
    private boolean playing;
    private boolean paused;

    public SystemVideoPlayer() {
    }
    public SystemVideoPlayer(String playerType) {
    }
    public int getState() { return state; }
    @Override public boolean isPlaying() { return playing; }
    @Override public boolean isPaused() { return paused; }
    @Override public void start(boolean firstStart, long position, boolean hasAudio) { seekTo(position); resume(); }
    @Override public void pause() {
        try {
            player.pause();
            playing = false;
            paused = true;
        } catch (Throwable ignored) {
        }
    }
    @Override public void resume() {
        try {
            player.start();
            playing = true;
            paused = false;
        } catch (Throwable ignored) {
        }
    }
    @Override public void restart() { seekTo(0L); resume(); }
    @Override public void stopPlayback() {
        try {
            player.stop();
            playing = false;
        } catch (Throwable ignored) {
        }
    }
    @Override public void release() {
        try {
            player.release();
        } catch (Throwable ignored) {
        }
        state = 203;
        playing = false;
    }
    @Override public void setDataSource(VideoModel model) {
        try {
            player.setDataSource(model.getUrl());
        } catch (Throwable ignored) {
        }
    }
    @Override public void seekTo(long position) {
        try {
            player.seekTo(position, 0);
        } catch (Throwable ignored) {
        }
    }
}
