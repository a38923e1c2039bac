// Stand-in for the GDT SDK's video player contract (state, duration and position).
package com.qq.e.comm.plugin.video2;

public interface VideoPlayer {

    int getDuration();

    int getCurrentPosition();

    AdEventType getVideoState();

    // The members below have defaults so that players which only report their state need not
    // carry the whole control contract.
    default MediaCallback getMediaCallback() { return null; }

    default PlayerType getType() { return PlayerType.DEFAULT; }

    default void play() {}

    default void pause() {}

    default void pauseAndLock() {}

    default void unlockAndPlay() {}

    default void stop() {}

    default void requestPausePlayback(boolean isLocked, boolean seekToBeginning) {}

    default void release() {}

    default void free() {}

    default void mute() {}

    default void unmute() {}

    default void seekTo(int position) {}

    default void setSpeed(float speed) {}

    default boolean isPlaying() { return getVideoState() == AdEventType.PLAYING; }

    default void setDataSource(String path) {}

    default String getDataSource() { return null; }

    default void setVideoSize(int width, int height) {}

    default void setOriginalSize(int width, int height) {}

    default void setAdData(com.qq.e.comm.plugin.adinfo.AdInfo3 adInfo) {}

    default void setViewCallback(VideoRenderer viewCallback) {}

    default void setMediaCallback(MediaCallback mediaCallback) {}

    default void setStatusListener(PlayerStatusListener statusListener) {}

    default void setEventListener(VideoEvents.EventListener2 eventListener) {}

    default void setScaleType(ScaleType scaleType) {}

    default void setLocked(boolean locked) {}

    default int getCachedPosition() { return getCurrentPosition(); }

    default int getViewWidth() { return 0; }

    default int getViewHeight() { return 0; }

    default void refreshControls() {}

    default int getPlayerVersion() { return 0; }
}
