// Stand-in for the GDT SDK's ad video player that a loaded controller reports to (keeps its state, hands events on).
package com.qq.e.comm.plugin.video;

import android.content.Context;
import android.view.View;

import com.qq.e.ads.cfg.VideoOption;
import com.qq.e.comm.plugin.adinfo.VideoAd;

import com.qq.e.comm.plugin.adinfo.AdInfo;
import com.qq.e.comm.plugin.chain.ClickRequest;
import com.qq.e.comm.plugin.media.event.AdEventType;
import com.qq.e.comm.plugin.storage.ReportInfo;
import com.qq.ads.comm.plugin.util.Logger2;

import java.util.concurrent.atomic.AtomicBoolean;

public class VideoPlayer {

    public interface EventListener {
        void onEvent(int event, Object... args);
    }

    public interface ClickHandler {
        void onClickUrl(String url);
    }

    public interface EventDispatcher {
        void dispatchVideoInfo(int what, int extra, String source);

        void dispatchAdEvent(int type, AdEventType eventType);
    }

    public ReportInfo reportInfo;
    public AdInfo adInfo;
    public boolean preloaded;
    public VideoController controller;

    private final String videoPath;
    private final boolean autoPlay;
    private final AtomicBoolean readyFlag = new AtomicBoolean(false);
    private EventListener eventListener;
    private ClickHandler clickHandler;
    private EventDispatcher eventDispatcher;
    private View adContainer;
    private Boolean loadResult;
    private boolean loadTimeoutPending = true;
    private boolean playing;
    private boolean started;
    private boolean progressUpdating;
    private long startCost;
    private long videoDuration;
    private int state;

    public VideoPlayer(String videoPath, boolean autoPlay) {
        this.videoPath = videoPath;
        this.autoPlay = autoPlay;
    }

    /** A player of a loaded video ad; index is its place in the load (-1 for none). */
    public VideoPlayer(Context context, VideoAd ad, int index) {
        this(ad == null ? null : ad.getVideoUrl(), false);
    }

    /** The view the ad plays in; the base player builds none of its own. */
    public VideoRenderer createVideoView(Context context, VideoAd videoAd, VideoOption videoOption,
                                         VideoRenderer.Listener listener, ReportInfo reportInfo) {
        return null;
    }

    public void setEventListener(EventListener eventListener) {
        this.eventListener = eventListener;
    }

    public void setClickHandler(ClickHandler clickHandler) {
        this.clickHandler = clickHandler;
    }

    public void setEventDispatcher(EventDispatcher eventDispatcher) {
        this.eventDispatcher = eventDispatcher;
    }

    public void setAdContainer(View adContainer) {
        this.adContainer = adContainer;
    }

    public View getAdContainer() {
        return adContainer;
    }

    public void setVideoDuration(long videoDuration) {
        this.videoDuration = videoDuration;
    }

    public long getVideoDuration() {
        return videoDuration;
    }

    public boolean isAutoPlay() {
        return autoPlay;
    }

    public boolean isPlaying() {
        return playing;
    }

    public void fireEvent(int event, Object... args) {
        if (eventListener != null) {
            eventListener.onEvent(event, args);
        }
    }

    public void notifyState(int state) {
        this.state = state;
    }

    public void onClickView(View view) {
        Logger2.debug("click view", view);
    }

    public void onAdClick(ClickRequest clickRequest) {
        Logger2.debug("ad click", clickRequest);
    }

    public void pause(boolean byUser) {
        playing = false;
    }

    public void onPlayStart(String source, int playMode, int playScene) {
        playing = true;
        progressUpdating = true;
    }

    public void onPlayComplete() {
        playing = false;
    }

    public void stopProgressUpdate() {
        progressUpdating = false;
    }

    public void setPlayingState(boolean playing) {
        this.playing = playing;
    }

    public static ClickHandler getClickHandler(VideoPlayer player) {
        return player.clickHandler;
    }

    public static EventDispatcher getEventDispatcher(VideoPlayer player) {
        return player.eventDispatcher;
    }

    public static String getSource(VideoPlayer player) {
        return player.videoPath;
    }

    public static int getPlayMode(VideoPlayer player) {
        return player.autoPlay ? 1 : 0;
    }

    public static int getPlayScene(VideoPlayer player) {
        return player.preloaded ? 1 : 0;
    }

    public static String getLogTag(VideoPlayer player) {
        return VideoPlayer.class.getSimpleName();
    }

    public static String getVideoPath(VideoPlayer player) {
        return player.videoPath;
    }

    public static AtomicBoolean getReadyFlag(VideoPlayer player) {
        return player.readyFlag;
    }

    public static void setStartCost(VideoPlayer player, long cost) {
        player.startCost = cost;
    }

    public static void setStarted(VideoPlayer player, boolean started) {
        player.started = started;
    }

    public static void setLoadResult(VideoPlayer player, Boolean result) {
        player.loadResult = result;
    }

    public static void cancelLoadTimeout(VideoPlayer player) {
        player.loadTimeoutPending = false;
    }

    public static void startPlay(VideoPlayer player) {
        player.playing = true;
    }

    public static void handleStop(VideoPlayer player) {
        player.playing = false;
        player.progressUpdating = false;
    }

    public static void reportLoadSuccess(VideoPlayer player) {
        Logger2.debug("video load success", player.videoPath);
    }

    public static void reportLoadError(VideoPlayer player, int code) {
        Logger2.debug("video load error", code);
    }
}
