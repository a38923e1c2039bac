/*
 * Wraps one video player for a full-screen reward video screen, keeping playback flags, progress
 * and a seconds countdown that the owning activity reads and updates. A model and click listener
 * are set first, then initPlayer creates the player (or bindPlayer supplies one), and
 * startVideoPlayback hands it a play item. Nearly every accessor is null-guarded and returns a
 * default once destroyPlayer has dropped the player. Progress from setProgress drives both the
 * remaining-time countdown and computeProgress. Visibility changes restart or reposition playback,
 * and the state and progress reports go to the event tracker.
 */
package com.bytedance.sdk.openadsdk.core.component.reward.controller;

import android.util.Log;
import android.widget.FrameLayout;

import com.bykv.vk.openvk.component.video.api.VideoCacheInfo;
import com.bykv.vk.openvk.component.video.api.model.VideoAdInfo;
import com.bykv.vk.openvk.component.video.api.player.IVideoPlayer;
import com.bykv.vk.openvk.component.video.api.player.VideoPlayerInfo;
import com.bytedance.sdk.component.utils.LogUtils;
import com.bytedance.sdk.openadsdk.core.adconfig.AdEndCardUtils;
import com.bytedance.sdk.openadsdk.core.adconfig.AdInfo2;
import com.bytedance.sdk.openadsdk.core.component.reward.activity.TTBaseVideoActivity;
import com.bytedance.sdk.openadsdk.core.component.reward.countdown.PlayerActivity;
import com.bytedance.sdk.openadsdk.core.component.reward.player.DefaultVideoPlayer;
import com.bytedance.sdk.openadsdk.core.component.reward.player.FullScreenVideoPlayer;
import com.bytedance.sdk.openadsdk.core.click.ClickActionListener;
import com.bytedance.sdk.openadsdk.core.video.player.AbstractVideoPlayer;
import com.bytedance.sdk.openadsdk.core.video.player.VideoProgressListener;
import com.bytedance.sdk.openadsdk.core.video.player.BaseVideoController;
import com.bytedance.sdk.openadsdk.ln.counter.AdEventTracker;
import com.bytedance.sdk.openadsdk.ln.event.PlayEventParams;
import com.bytedance.sdk.openadsdk.storage.AdPlayerCheck;
import com.bytedance.sdk.openadsdk.storage.CacheDirHelper;
import com.common.decrypt_string;

import java.io.File;
import java.util.Map;

public class RewardStateHolder {
    /**
     * Gap in milliseconds between the video's offset and the reported progress; computeProgress
     * adds the offset only while the gap is larger than this.
     */
    private final int skipThreshold = 210;
    public IVideoPlayer player;
    /**
     * Last progress in milliseconds passed to setProgress; it feeds computeProgress and the
     * countdown.
     */
    public long progress;
    /**
     * Captured from the player in prepareForPause or set directly; getPlayerDuration falls back to
     * it once the player is gone.
     */
    public long duration;
    public boolean isCached = false;
    public boolean released = false;
    public boolean muted = false;
    public boolean stopped = false;
    public boolean fullScreen;
    // playTag, cached from initPlayer
    private String playTag;
    /**
     * Countdown in whole seconds, seeded in initPlayer and recomputed on each setProgress, never
     * below zero.
     */
    public int remainingTime;
    private boolean initialized = false;
    /**
     * Highest estimate computeProgress has produced, so its result does not drop back once the
     * offset stops being added.
     */
    private long lastProgress;
    private TTBaseVideoActivity activity;
    private ClickActionListener materialMeta;
    private FrameLayout container;
    private VideoAdInfo videoConfig;
    private AdInfo2 model;

    public RewardStateHolder(TTBaseVideoActivity activity) {
        this.activity = activity;
    }


    /**
     * Records the player's duration, then starts and releases a player whose cache info is idle or
     * not ready. It raises the released flag that resumeIfAvailable checks when the player has no
     * cache info.
     */
    private void prepareForPause() {
        if (player == null || player.getCacheInfo() == null) {
            return;
        }
        duration = player.getDuration();
        if (player.getCacheInfo().isIdle() || !player.getCacheInfo().isReady()) {
            player.start();
            player.release();
            setReleased(true);
        }

    }

    /**
     * computeProgress runs first on every call, even when its result is discarded, so lastProgress
     * stays current. When the controller has a play duration, the result comes from the controller
     * using the stored progress and the live position.
     */
    public long getProgressMillis() {
        long computed = computeProgress();
        BaseVideoController pc = getVideoPlayer();
        return (pc != null && pc.hasPlayDuration())
                ? pc.computeSeekPosition(progress, getCurrentPosition())
                : computed;
    }

    public boolean hasPlayer() {
        return this.player != null;
    }


    public long getBufferedLength() {
        if (player != null) {
            return player.getBufferedLength();
        }
        return 0L;
    }


    public long getPlayerDuration() {
        if (player != null) {
            return player.getDuration();
        }
        return duration;
    }

    public boolean isPlayerLooping() {
        return player != null && player.isLooping();
    }

    public boolean isReleased() {
        return this.released;
    }

    public void pausePlayer() {
        if (player != null) {
            player.pause();
        }
    }

    public void resumePlayer() {
        if (player != null) {
            player.resume();
        }
    }

    public boolean isStopped() {
        return this.stopped;
    }

    public boolean isMuted() {
        return this.muted;
    }

    public boolean isCompleted() {
        return player != null && player.getCacheInfo() != null && player.getCacheInfo().isCompleted();
    }

    // adds the video's start offset to the progress once it is past the threshold
    public long computeProgress() {
        long est;
        // Without a known duration (including when there is no player) the offset is skipped and
        // the result never drops below an earlier estimate.
        if (!isDurationKnown()) {
            return Math.max(progress, lastProgress);
        }
        // isDurationKnown is true only with a player present, so getVideoPlayer is non-null here.
        double videoDurationMs = AdEndCardUtils.getVideoMeta(model).getPlayProgress() * 1000d
                * getVideoPlayer().getTimeScale();

        if (videoDurationMs - progress > skipThreshold) {
            est = (long) (progress + videoDurationMs);
            lastProgress = est;
        } else {
            est = Math.max(progress, lastProgress);
        }
        return est;
    }


    public long getPlayedPosition() {
        if (player != null) {
            return player.getCurrentPosition();
        }
        return 0;
    }

    public boolean isPrepared() {
        return player != null && player.isPrepared();
    }

    /**
     * True only when the player reports it can continue; false with no player.
     */
    public boolean isVideoEnded() {
        AbstractVideoPlayer vp = getVideoPlayer();
        return vp != null && vp.canContinue();
    }


    /**
     * Casts the held player, so callers get null once the player is destroyed.
     */
    public AbstractVideoPlayer getVideoPlayer() {
        return (AbstractVideoPlayer) getPlayer();
    }

    /**
     * Total length in seconds from the model's video metadata, or 0 without primary video info.
     * Priority 2 caps it at 60, so a 75 s video reports 60.
     */
    public double getTotalSeconds() {
        if (AdEndCardUtils.getOrCreatePrimary(model) != null) {
            double d = AdEndCardUtils.getVideoDuration(model);
            if (model.getPriority() == 2 && d > 60) d = 60;
            return d;
        }
        return 0;
    }


    // report current progress to tracker
    public void reportProgress() {
        // Event type 3. The current position sent is the estimate (position plus buffered length),
        // and the play duration comes from the controller using the player duration and that
        // estimate.
        PlayEventParams.Builder params = new PlayEventParams.Builder();
        long playedPosition = getEstimatedPosition();
        long dur = getPlayerDuration();
        if (getVideoPlayer() != null) {
            params.setPlayDuration(getVideoPlayer().computeSeekPosition(dur, playedPosition));
        }
        params.setCurrentPosition(playedPosition);
        long bufferedLength = getBufferedLength();
        params.setBufferedLength(bufferedLength);
        params.setEventType(3);
        params.setPlayState(getPlayState());
        AdEventTracker.sendProgressEvent(getPlayerListener(), params, activity.getEventExtras());
    }


    public void pauseIfPlaying() {
        if (player == null) return;
        // Only a video that is still playing is marked paused. A completed video is left
        // untouched.
        if (!isCompleted()) {
            player.setPaused(true);
        }
    }

    public long getDuration() {
        return this.duration;
    }

    public int getVideoSize() {
        if (player != null) {
            return player.getVideoSize();
        }
        return 0;
    }

    /**
     * Same as destroyPlayer; after it the holder falls back to its cached fields and zero or false
     * defaults.
     */
    public void release() {
        destroyPlayer();
    }


    /**
     * True only when a player exists but has no cache info. With no player it is false.
     */
    public boolean isNoSource() {
        return player != null && player.getCacheInfo() == null;
    }

    public boolean isBuffering() {
        if (player != null) {
            return player.isBuffering();
        }
        return false;
    }


    public void startPlayer() {
        if (player == null) {
            return;
        }
        // Once markStopped has run, start requests are ignored, and no method here clears the
        // stopped flag.
        if (stopped) return;
        player.start();
    }

    public void markStopped() {
        stopped = true;
    }

    public void notifyScreenOff() {
        if (player != null && player.getCacheInfo() != null)
            player.getCacheInfo().notifyScreenOff();
    }

    public boolean isPaused() {
        if (player != null) {
            return player.isPaused();
        }
        return false;
    }

    public void muteAudio() {
        try {
            // The flag is set before the activity call, so it stays true even when muting fails
            // and only a log entry records the failure.
            muted = true;
            activity.setMuteState(true);
        } catch (Throwable e) {
            String msg = decrypt_string.decrypt(new int[]{57121, 78, 79, 113, 64, 84, 82, 68, 1, 85, 73, 83, 78, 86, 1, 100, 89, 66, 68, 81, 85, 72, 78, 79, 1, 27}) + e.getMessage();
            LogUtils.error(decrypt_string.decrypt(new int[]{34419, 39, 39, 49, 18, 0, 22, 37, 26, 23, 22, 28, 50, 16, 7, 26, 5, 26, 7, 10}), msg);
        }
    }

    public VideoPlayerInfo getPlayerListener() {
        if (player != null) {
            return player.getPlayerInfo();
        }
        return null;
    }

    public boolean isAudioEnabled() {
        return player != null && player.getCacheInfo() != null && player.getCacheInfo().isAudioEnabled();
    }

    public int getRemainingTime() {
        return remainingTime;
    }

    /**
     * Any throwable from onStop is swallowed, so stopping never propagates an error to the caller.
     */
    public void stopPlayback() {
        try {
            if (player instanceof AbstractVideoPlayer) {
                ((AbstractVideoPlayer) player).onStop();
            }
        } catch (Throwable ignored) {
        }
    }


    /**
     * Returns true only when a restart was issued: either the cache info shows ended or error, or
     * there is no cache info and the released flag is set. The second case clears the flag first,
     * so a repeat call does not restart again.
     */
    public boolean resumeIfAvailable() {
        if (player != null) {
            if (player.getCacheInfo() != null) {
                VideoCacheInfo cacheInfo = player.getCacheInfo();
                if (cacheInfo.isEnded() || cacheInfo.isError()) {
                    ((AbstractVideoPlayer) player).restartPlay();
                    return true;
                }
            } else if (isReleased()) {
                setReleased(false);
                ((AbstractVideoPlayer) player).restartPlay();
                return true;
            }
        }
        return false;
    }

    public int getPlayState() {
        if (player != null) {
            return player.getPlayState();
        }
        return 0;
    }

    public void setReleased(boolean released) {
        this.released = released;
    }


    public void setModel(AdInfo2 model) {
        this.model = model;
    }

    public void unmuteAudio() {
        try {
            muted = false;
            activity.restoreAudio();
        } catch (Throwable e) {
            String msg = decrypt_string.decrypt(new int[]{59690, 69, 68, 105, 69, 68, 94, 67, 68, 95, 79, 10, 94, 66, 88, 69, 93, 10, 111, 82, 73, 79, 90, 94, 67, 69, 68, 10, 16}) + e.getMessage();
            LogUtils.error(decrypt_string.decrypt(new int[]{49829, 241, 241, 231, 196, 214, 192, 243, 204, 193, 192, 202, 228, 198, 209, 204, 211, 204, 209, 220}), msg);
        }
    }


    /**
     * Current position plus buffered length, for example 4000 + 1500 gives 5500; used as the
     * reported position in both reports.
     */
    public long getEstimatedPosition() {
        if (player != null) {
            return player.getCurrentPosition() + player.getBufferedLength();
        }
        return 0L;
    }

    public long getCurrentPosition() {
        if (player != null) {
            return player.getCurrentPosition();
        }
        return 0L;
    }


    // release player fully
    public void destroyPlayer() {
        if (player == null) return;
        // The reference is cleared after release so every null-guarded accessor switches to its
        // fallback.
        player.release();
        player = null;
    }

    // current duration is known
    public boolean isDurationKnown() {
        if (player != null) {
            return player.isDurationKnown();
        }
        return false;
    }


    public IVideoPlayer getPlayer() {
        return player;
    }

    // whether playback has reached its end
    public boolean isAdEnded() {
        return player != null && player.getCacheInfo() != null &&
                player.getCacheInfo().isEnded();
    }

    public void setPlayerPaused(boolean paused) {
        if (player != null) {
            player.setPaused(paused);
        }
    }

    public boolean isReady() {
        return player != null && player.getCacheInfo() != null &&
                player.getCacheInfo().isReady();
    }


    public void reportPlayerState(boolean playing) {
        if (player == null) return;

        // State codes: playing with audio 2, playing without audio 4, not playing with audio 0,
        // not playing without audio 1.
        int playState = playing ?
                (isAudioEnabled() ? 2 : 4) :
                (isAudioEnabled() ? 0 : 1);

        PlayEventParams.Builder p = new PlayEventParams.Builder();
        long buff = getBufferedLength();
        p.setBufferedLength(buff);
        long est = getEstimatedPosition();
        p.setCurrentPosition(est);
        long playDur = getPlayerDuration();
        if (getVideoPlayer() != null) {
            long play = getVideoPlayer().computeSeekPosition(playDur, est);
            p.setPlayDuration(play);
        }
        boolean enabled = isAudioEnabled();
        // Mute flag is 0 when audio is enabled and 1 otherwise; it is derived from the cache info,
        // not from the muted field.
        p.setMuteFlag(enabled ? 0 : 1);
        p.setStateCode(playState);
        AdEventTracker.sendStateEvent(player.getPlayerInfo(), p);
    }

    public void setMuted(boolean muted) {
        this.muted = muted;
    }

    // seeks to 'position', or plays from the start when it is 0
    public void seekTo(long position, boolean isComplete) {
        if (player != null) {
            // A stopped holder ignores seeks as well as starts.
            if (stopped) return;
            if (position != 0) {
                player.seekTo(position);
                // After a non-zero seek the paused state follows isComplete, so a completed video
                // stays paused at that position.
                player.setPaused(isComplete);
            } else {
                player.playFromStart();
            }
        }
    }

    public void setProgress(long progress) {
        this.progress = progress;
        AbstractVideoPlayer playerBase = getVideoPlayer();
        // With a known duration and no buffering, the offset is counted as played. Example: total
        // 30 s, offset 5000 ms, progress 10000 ms gives 30 - 15 = 15 s.
        if (!isBuffering() && isDurationKnown()) {
            double dur = AdEndCardUtils.getVideoMeta(model).getPlayProgress() * 1000d;
            double t = getTotalSeconds() - (this.progress + dur) / 1000;
            remainingTime = (int) Math.max(0, Math.round(t));
        } else if (playerBase != null && !(activity.getPlayController() instanceof PlayerActivity)) {
            long lastPos = playerBase.getLastPosition();
            double videoDuration = getTotalSeconds();
            remainingTime = Math.max(0, (int) (videoDuration - lastPos / 1000));
        } else {
            double videoDuration = getTotalSeconds();
            // Fallback: 30 s total with progress 12500 ms gives 30 - 12 = 18 s, since the long
            // division truncates.
            remainingTime = Math.max(0, (int) (videoDuration - this.progress / 1000));
        }
    }

    public void setPlayerExtras(Map<String, Object> extras) {
        if (player != null) {
            player.setExtras(extras);
        }
    }

    public void setPlayerListener(IVideoPlayer.Listener listener) {
        if (player != null) {
            player.setListener(listener);
        }
    }

    // builds the play item unless one was bound, then hands it to the player
    public boolean startVideoPlayback(long startPosition, boolean isComplete, int mute) {
        String log = decrypt_string.decrypt(new int[]{18063, 219, 219, 205, 238, 252, 234, 217, 230, 235, 234, 224, 206, 236, 251, 230, 249, 230, 251, 246});
        LogUtils.info(log, decrypt_string.decrypt(new int[]{57099, 123, 103, 106, 114, 93, 98, 111, 110, 100, 43, 120, 127, 106, 121, 127}));
        // Needs a player from initPlayer or bindPlayer and primary video info on the model;
        // otherwise nothing is played and false is returned.
        if (player == null || AdEndCardUtils.getOrCreatePrimary(model) == null) {
            LogUtils.info(log, decrypt_string.decrypt(new int[]{25853, 141, 145, 156, 132, 171, 148, 153, 152, 146, 221, 158, 146, 147, 137, 143, 146, 145, 145, 152, 143, 221, 146, 143, 221, 139, 148, 153, 152, 146, 221, 148, 142, 221, 184, 144, 141, 137, 132}));
            return false;
        }
        // A play item passed to bindPlayer is used as is, so startPosition and isComplete only
        // reach an item built here.
        VideoAdInfo item = this.videoConfig;
        if (item == null) {
            File file = new File(CacheDirHelper.getCacheByType(model.getAdCacheTime()).getDataDirPath(), AdEndCardUtils.getVideoKey(model));
            // Marks the video as cached when the cache directory for the model's cache time holds
            // a non-empty file under its video key.
            if (file.exists() && file.length() > 0) {
                this.isCached = true;
            }
            item = AdEndCardUtils.buildPlayItemDefault(1, model);
            item.setSourceKey(model.getUniqueKey());
            // Without a container both bitrate and retry count are 100; with one they come from
            // the container's width and height.
            if (container == null) {
                item.setBitrate(100);
            } else {
                item.setBitrate(container.getWidth());
            }
            if (container == null) {
                item.setRetryCount(100);
            } else {
                item.setRetryCount(container.getHeight());
            }
            item.setTitle(model.getJsonBody());
            item.setStartTime(startPosition);
            item.setComplete(isComplete);
            // The item is marked cacheable only when AdPlayerCheck allows caching for this model;
            // otherwise it keeps the default from buildPlayItemDefault.
            boolean useController = AdPlayerCheck.isCacheEnabled(model);
            if (useController) {
                item.setCacheable(true);
            }
        }
        return player.play(item);
    }


    public void onVisibilityChanged(boolean shown, TTBaseVideoActivity activity, boolean isVisible) {
        // Acts only when visible, not already shown and not muted.
        if (!isVisible || shown || muted) {
            return;
        }
        boolean adEnded = isAdEnded();
        String log = decrypt_string.decrypt(new int[]{51833, 45, 45, 59, 24, 10, 28, 47, 16, 29, 28, 22, 56, 26, 13, 16, 15, 16, 13, 0});
        if (adEnded) {
            boolean resumePlay = false;
            boolean isComplete = false;
            long progress = 0;
            // Progress details come from the holder's own activity, while the restart below
            // notifies the activity passed in as a parameter.
            VideoProgressListener vpl = this.activity.getPlayController().getVideoProgressListener();

            if (vpl != null) {
                resumePlay = vpl.shouldResume();
                progress = vpl.getProgress();
                isComplete = vpl.isComplete();
            }

            // An ended video is restarted only when the listener asks to resume. Otherwise it is
            // repositioned to the listener's progress, where 0 means playing from the start.
            if (resumePlay) {
                prepareForPause();
                resumePlayback(activity);
            } else {
                seekTo(progress, isComplete);
            }
            Log.i(log, decrypt_string.decrypt(new int[]{8907, 185, 174, 184, 190, 166, 174, 132, 185, 153, 174, 184, 191, 170, 185, 191, 157, 162, 175, 174, 164, 241, 235, 168, 164, 165, 191, 162, 165, 190, 174, 235, 187, 167, 170, 178}));
        } else {
            // A video that has not ended goes through the same prepare-and-restart path without
            // consulting the listener.
            prepareForPause();
            resumePlayback(activity);
            Log.i(log, decrypt_string.decrypt(new int[]{6922, 120, 111, 121, 127, 103, 111, 69, 120, 88, 111, 121, 126, 107, 120, 126, 92, 99, 110, 111, 101, 48, 42, 120, 111, 105, 120, 111, 107, 126, 111, 42, 124, 99, 110, 111, 101, 42, 122, 102, 107, 115, 111, 120, 42, 44, 42, 111, 114, 111, 105, 42, 122, 102, 107, 115}));
        }
    }


    public void resumePlayback(TTBaseVideoActivity activity) {
        // The activity is told to resume with the stored duration only after a restart was
        // actually issued.
        if (resumeIfAvailable()) {
            if (activity != null) {
                activity.onResumeVideo(getDuration(), true);
            }
        }
    }

    public void setVideoVolume(int volume) {
        if (player != null) {
            player.setVolume(volume);
        }
    }

    /**
     * Sets the model, player and a prebuilt play item together; a player created later by
     * initPlayer replaces this one.
     */
    public void bindPlayer(AdInfo2 model, IVideoPlayer player, VideoAdInfo videoConfig) {
        this.model = model;
        this.player = player;
        this.videoConfig = videoConfig;
    }

    public void setMaterialMeta(ClickActionListener materialMeta) {
        this.materialMeta = materialMeta;
    }

    public void setPlaybackSpeed(float playSpeed) {
        // Speed is applied through the cache info, so it is ignored while the player has none.
        if (player != null && player.getCacheInfo() != null) {
            this.player.getCacheInfo().setPlaybackSpeed(playSpeed);
        }
    }

    public void setDuration(long duration) {
        this.duration = duration;
    }


    public void initPlayer(FrameLayout frameLayout, String playTag, boolean fullScreen) {
        // Runs once per holder; later calls do nothing even with a different container or mode.
        if (initialized) {
            return;
        }
        initialized = true;
        this.container = frameLayout;
        this.playTag = playTag;
        this.fullScreen = fullScreen;
        // The model and click listener must already be set, since both are passed to the player
        // constructor.
        if (fullScreen) {
            player = new FullScreenVideoPlayer(activity, frameLayout, model, materialMeta);
        } else {
            player = new DefaultVideoPlayer(activity, frameLayout, model, materialMeta);
        }
        // Seeds the countdown with the total seconds truncated to an int, before any progress
        // arrives.
        remainingTime = (int) getTotalSeconds();
    }

    // no-op
    public void cleanUp() {
    }
}
