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

    void seekTo(long position, int mode) throws Throwable;

    void setBufferingListener(com.bykv.vk.openvk.component.video.media.BufferingListener bufferingListener);

    void setCompletionListener(com.bykv.vk.openvk.component.video.media.CompletionListener completionListener);

    void setDataSource(String path) throws Throwable;

    void setDataSource(com.bykv.vk.openvk.component.video.api.model.VideoAdInfo videoAdInfo);

    void setDataSource(java.io.FileDescriptor fd) throws Throwable;

    void setDisplay(android.view.SurfaceHolder surfaceHolder) throws Throwable;

    void setEnabled(boolean enabled);

    void setErrorListener(com.bykv.vk.openvk.component.video.media.ErrorListener errorListener);

    void setFilterListener(com.bykv.vk.openvk.component.video.media.FilterListener filterListener);

    void setLooping(boolean looping) throws Throwable;

    void setMuted(boolean muted) throws Throwable;

    void setPrepareListener(com.bykv.vk.openvk.component.video.media.PrepareListener prepareListener);

    void setProgressListener(com.bykv.vk.openvk.component.video.media.ProgressListener progressListener);

    void setScreenOnWhilePlaying(boolean screenOn) throws Throwable;

    void setSizeChangeListener(com.bykv.vk.openvk.component.video.media.SizeChangeListener sizeChangeListener);

    void setSpeed2(com.bykv.vk.openvk.component.video.api.SpeedConfig config) throws Throwable;

    void setSurface(android.view.Surface surface);

    void start() throws Throwable;

    void stop() throws Throwable;
}
