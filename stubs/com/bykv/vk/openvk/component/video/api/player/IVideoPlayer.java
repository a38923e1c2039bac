// Stand-in for the Pangle video SDK's player interface that the ad video players implement (members from its callers).
package com.bykv.vk.openvk.component.video.api.player;

import com.bykv.vk.openvk.component.video.api.VideoCacheInfo;
import com.bykv.vk.openvk.component.video.api.model.VideoAdInfo;

import java.util.Map;

public interface IVideoPlayer {
    long getBufferedLength();
    VideoCacheInfo getCacheInfo();
    long getCurrentPosition();
    long getDuration();
    int getPlayState();
    VideoPlayerInfo getPlayerInfo();
    int getVideoSize();
    boolean isBuffering();
    boolean isDurationKnown();
    boolean isLooping();
    boolean isPaused();
    boolean isPrepared();
    void pause();
    boolean play(VideoAdInfo item);
    void playFromStart();
    void release();
    void resume();
    void seekTo(long position);
    void setExtras(Map<String, Object> extras);
    void setListener(Listener listener);
    void setPaused(boolean paused);
    void setVolume(int volume);
    void start();

    interface Listener {
    }
}
