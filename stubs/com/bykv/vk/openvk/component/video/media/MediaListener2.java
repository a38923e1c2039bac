// Stand-in for the Pangle SDK's MediaListener2.
package com.bykv.vk.openvk.component.video.media;

public interface MediaListener2 {
    long getCurrentPosition();

    long getDuration();

    int getVideoHeight();

    int getVideoWidth();

    void pause() throws Throwable;

    void prepareAsync();

    void release() throws Throwable;

    void reset2() throws Throwable;

    void seekTo(long a0, int a1) throws Throwable;

    void setBufferingListener(com.bykv.vk.openvk.component.video.media.BufferingListener a0);

    void setCompletionListener(com.bykv.vk.openvk.component.video.media.CompletionListener a0);

    void setDataSource(String a0) throws Throwable;

    void setDataSource(com.bykv.vk.openvk.component.video.api.model.VideoAdInfo a0);

    void setDataSource(java.io.FileDescriptor a0) throws Throwable;

    void setDisplay(android.view.SurfaceHolder a0) throws Throwable;

    void setEnabled(boolean a0);

    void setErrorListener(com.bykv.vk.openvk.component.video.media.ErrorListener a0);

    void setFilterListener(com.bykv.vk.openvk.component.video.media.FilterListener a0);

    void setLooping(boolean a0) throws Throwable;

    void setMuted(boolean a0) throws Throwable;

    void setPrepareListener(com.bykv.vk.openvk.component.video.media.PrepareListener a0);

    void setProgressListener(com.bykv.vk.openvk.component.video.media.ProgressListener a0);

    void setScreenOnWhilePlaying(boolean a0) throws Throwable;

    void setSizeChangeListener(com.bykv.vk.openvk.component.video.media.SizeChangeListener a0);

    void setSpeed2(com.bykv.vk.openvk.component.video.api.SpeedConfig a0) throws Throwable;

    void setSurface(android.view.Surface a0);

    void start() throws Throwable;

    void stop() throws Throwable;
}
