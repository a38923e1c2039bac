// Stand-in for the Pangle ad SDK's video player base that AbstractVideoPlayer is written against (members from its subclass).
package com.bytedance.sdk.openadsdk.core.video.player;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;
import android.view.View;

import com.bykv.vk.openvk.component.video.api.IVideoPlayer;
import com.bykv.vk.openvk.component.video.api.VideoCacheInfo;
import com.bykv.vk.openvk.component.video.api.controller.IVideoController;
import com.bykv.vk.openvk.component.video.api.controller.IVideoControllerView;
import com.bykv.vk.openvk.component.video.api.controller.callback.FullScreenListener;
import com.bykv.vk.openvk.component.video.api.controller.callback.VideoProgressCallback;
import com.bykv.vk.openvk.component.video.api.controller.callback.VideoStateCallback;
import com.bykv.vk.openvk.component.video.api.model.VideoModel;
import com.bykv.vk.openvk.component.video.api.model.VideoAdInfo;
import com.bykv.vk.openvk.component.video.api.model.VideoSource;
import com.bykv.vk.openvk.component.video.api.player.VideoPlayerInfo;
import com.bytedance.sdk.openadsdk.core.adconfig.AdInfo2;
import com.bytedance.sdk.openadsdk.core.widget.VisibilityTracker;
import com.bytedance.sdk.openadsdk.utils.AdTypeUtils;

import java.lang.ref.WeakReference;
import java.util.Map;

public abstract class BaseVideoController implements IVideoController, com.bykv.vk.openvk.component.video.api.player.IVideoPlayer {
    public final Handler mainHandler = new Handler(Looper.getMainLooper());
    public WeakReference<Context> contextRef;
    public AdInfo2 adInfo;
    public NativeVideoController controlView;
    public IVideoPlayer mediaPlayer;
    public VideoModel videoModel;
    public long currentPosition;
    public long maxPosition;
    public boolean hasAudio;
    public boolean resumeRequested;
    public long resumeState;
    public boolean focused;
    public boolean fullScreen;
    public boolean finished;
    public boolean pauseOnTouch;
    public boolean rewardLimitReached;
    public boolean playEnded;
    public PlaybackObserver playbackObserver;
    public ProgressListener progressListener;
    private final VideoCacheInfo playTracker = new VideoCacheInfo() {
        @Override public boolean isReady() { return isPrepared(); }
        @Override public boolean isEnded() { return isCompleted(); }
        @Override public boolean isCompleted() { return mediaPlayer != null && mediaPlayer.isCompleted(); }
        @Override public boolean isAudioEnabled() { return hasAudio; }
    };
    private final VideoPlayerInfo playerInfo = new VideoPlayerInfo();
    private Listener listener;
    private int volume;

    public boolean isAttached() {
        return contextRef != null && contextRef.get() != null;
    }

    public boolean isFullScreenSetOrVideo() {
        return false;
    }

    public boolean isRequestModeSupported(int requestMode) {
        return false;
    }

    public boolean isWithinPlayLimit() {
        return false;
    }

    public void setFullScreen(boolean fullScreen) {
        this.fullScreen = fullScreen;
    }

    public void setPlayEnded(boolean playEnded) {
        this.playEnded = playEnded;
    }

    public void resetPlayState() {
        playEnded = false;
        finished = false;
    }

    public void runWhenReady(Runnable runnable) {
        runnable.run();
    }

    public void playPending() {
    }

    public void resumeFrom(long position) {
        if (mediaPlayer != null) {
            mediaPlayer.start(false, position, hasAudio);
        }
    }

    public void resumeInternal() {
        if (mediaPlayer != null) {
            mediaPlayer.resume();
        }
    }

    public long getStartPosition(VideoModel model) {
        return model.getStartPosition();
    }

    public Object getRenderTarget() {
        return controlView != null ? controlView.getRenderView() : null;
    }

    public long getVideoDuration() {
        VideoSource source = videoModel != null ? videoModel.getSource() : null;
        return source != null ? (long) (source.getDuration() * 1000) : 0L;
    }

    public long getPlayOffset() {
        return 0L;
    }

    public long getPlayedDuration() {
        return currentPosition;
    }

    public long getBufferTime() {
        return 0L;
    }

    public VideoCacheInfo getPlayTracker() {
        return playTracker;
    }

    public void reportPlayEvent() {
    }

    public void reportPlayStart() {
    }

    public void reportResume() {
    }

    public void reportPause() {
    }

    public void reportPlayError(int code, int extraCode, String message) {
    }

    @Override
    public VideoCacheInfo getCacheInfo() {
        return playTracker;
    }

    @Override
    public long getDuration() {
        return getVideoDuration();
    }

    @Override
    public long getCurrentPosition() {
        return currentPosition;
    }

    @Override
    public long getBufferedLength() {
        return 0L;
    }

    @Override
    public int getPlayState() {
        return playTracker.getPlayerState();
    }

    @Override
    public VideoPlayerInfo getPlayerInfo() {
        return playerInfo;
    }

    @Override
    public int getVideoSize() {
        VideoSource source = videoModel != null ? videoModel.getSource() : null;
        return source != null ? (int) source.getSize() : 0;
    }

    @Override
    public boolean isBuffering() {
        return isAutoStop();
    }

    @Override
    public boolean isDurationKnown() {
        return getVideoDuration() > 0L;
    }

    @Override
    public boolean isLooping() {
        return AdTypeUtils.isLoopPlay(adInfo);
    }

    @Override
    public boolean isPaused() {
        return mediaPlayer != null && mediaPlayer.isPaused();
    }

    @Override
    public boolean isPrepared() {
        return mediaPlayer != null && videoModel != null;
    }

    @Override
    public boolean play(VideoAdInfo item) {
        return play(new VideoModel(item));
    }

    @Override
    public void playFromStart() {
        seekTo(0L);
    }

    @Override
    public void setExtras(Map<String, Object> extras) {
        setExtraParams(extras);
    }

    @Override
    public void setListener(Listener listener) {
        this.listener = listener;
    }

    @Override
    public void setPaused(boolean paused) {
        if (paused) {
            pause();
        } else if (isPaused()) {
            resume();
        }
    }

    @Override
    public void setVolume(int volume) {
        this.volume = volume;
    }

    @Override
    public void start() {
        resumeFrom(currentPosition);
    }

    public boolean hasPlayDuration() {
        return getPlayOffset() > 0L;
    }

    public long computeSeekPosition(long position, long duration) {
        return position - getPlayOffset();
    }

    public double getTimeScale() {
        float speed = playTracker.getPlaybackSpeed();
        return speed > 0f ? speed : 1d;
    }

    public boolean canContinue() {
        return isPlayFinished();
    }

    public void onStop() {
        if (mediaPlayer != null) {
            mediaPlayer.stopPlayback();
        }
    }

    public void restartPlay() {
        restartPlayback();
    }

    public abstract boolean isPlayFinished();

    public abstract boolean play(VideoModel videoModel);

    public abstract void pause();

    public abstract void pauseImmediately();

    public abstract void resume();

    public abstract void replay();

    public abstract void restartPlayback();

    public abstract void seekTo(long position);

    public abstract void release();

    public abstract void destroy();

    public abstract void close(boolean byUser, int reason);

    public abstract void reportClose(int reason);

    public abstract boolean hasPlayed();

    public abstract boolean isBelowPlayLimit();

    public abstract boolean isAutoStop();

    public abstract boolean isLivePlayer();

    public abstract boolean isMuteSupported();

    public abstract int getMaxProgressPercent();

    public abstract int getBufferingCount();

    public abstract Map<String, Object> getExtraEventParams();

    public abstract void setAutoPlay(boolean autoPlay);

    public abstract void setReplay(boolean replay);

    public abstract void setExtraParams(Map<String, Object> params);

    public abstract void setVideoModel(VideoModel videoModel);

    public abstract void setFullScreenListener(FullScreenListener listener);

    public abstract void setProgressCallback(VideoProgressCallback callback);

    public abstract void setStateCallback(VideoStateCallback callback);

    public abstract void onStateChanged(VisibilityTracker.State state, String reason);

    public abstract void onControlViewClick(IVideoControllerView view, View clicked);

    public abstract void onBackClick(IVideoControllerView view, View clicked);

    public abstract void onCloseClick(IVideoControllerView view, View clicked);

    public abstract void onMoreClick(IVideoControllerView view, View clicked);

    public abstract void onFullScreenClick(IVideoControllerView view, View clicked);

    public abstract void onPlayPauseClick(IVideoControllerView view, View clicked);

    public abstract void onVideoViewClick(IVideoControllerView view, View clicked, boolean toggle, boolean fromUser);

    public abstract void onSeekStart(IVideoControllerView view, int progress);

    public abstract void onSeekEnd(IVideoControllerView view, int progress);

    public abstract void onSeekProgressChanged(IVideoControllerView view, int progress, boolean fromUser);

    public interface PlaybackObserver {
        void onPlayerCreated(IVideoPlayer player);
    }

    public interface ProgressListener {
        void onProgressUpdate(long position, long duration);
    }

}
