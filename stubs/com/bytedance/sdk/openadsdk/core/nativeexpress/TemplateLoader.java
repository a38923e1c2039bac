// Stand-in for the Pangle ad SDK class TemplateLoader (members from its callers): the template view's video controls.
package com.bytedance.sdk.openadsdk.core.nativeexpress;

public interface TemplateLoader {
    default void onPreRender(com.bytedance.adsdk.ugeno.container.BaseWidget widget) {}

    // No list loader is in this build: a retry requests nothing.
    default void loadData(Object request) {}

    int getVideoPosition();

    int getVideoDuration();

    long getTotalPlayTime();

    long getActualPlayDuration();

    void onVideoStart();

    void onVideoPause();

    void onVideoStop();

    void onVideoComplete();

    void onVideoError();

    void onVideoReset();

    void onVideoEvent(int code, String message);

    void releaseVideo();

    void setMuted(boolean muted);

    void setVolume(float volume);

    void setVideoState(int state);

    void setVideoVisibility(int visibility);

    void setVideoBounds(float left, float top, float width, float height, int radius);

    void setPauseFromExpressView(boolean pause);
}
