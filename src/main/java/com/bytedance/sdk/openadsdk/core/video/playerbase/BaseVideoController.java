/*
 * Base controller for video ads that tracks playback state on the main thread and links a player
 * to a render surface. The surface callbacks record the SurfaceHolder or SurfaceTexture and the
 * ready flag, pass them to the player when one exists, and in most cases then run tasks that
 * runOrQueue deferred until a surface was ready. Position bookkeeping (current, max and start
 * offset) feeds getMultiProcessData and the report methods, which build PlayEventParams and send
 * them through AdEventTracker. Once resolvePlayDuration stores a positive offset, getPlayType
 * returns 3 and reported play durations pass through computeSeekPosition. Several hooks return
 * fixed values here: false, true or null.
 */
package com.bytedance.sdk.openadsdk.core.video.playerbase;

import android.content.Context;
import android.graphics.SurfaceTexture;
import android.os.Looper;
import android.os.Message;
import android.view.SurfaceHolder;

import com.bykv.vk.openvk.component.video.api.VideoCacheInfo;
import com.bykv.vk.openvk.component.video.api.model.VideoAdInfo;
import com.bykv.vk.openvk.component.video.api.model.VideoSource;
import com.bykv.vk.openvk.component.video.api.renderview.SSRenderTextureView;
import com.bykv.vk.openvk.component.video.api.view.RenderView;
import com.bykv.vk.openvk.component.video.api.view.RenderViewCallback;
import com.bytedance.sdk.component.utils.Dispatcher2;
import com.bytedance.sdk.component.utils.LogUtils;
import com.bytedance.sdk.openadsdk.adutil.VideoAdUtils;
import com.bytedance.sdk.openadsdk.core.adconfig.AdSwitchConfig;
import com.bytedance.sdk.openadsdk.core.adconfig.Config;
import com.bytedance.sdk.openadsdk.core.cache.AdIdUtils;
import com.bytedance.sdk.openadsdk.core.multipro.f.MultiProcessData;
import com.bytedance.sdk.openadsdk.core.video.nativevideo.NativeVideoController;
import com.bytedance.sdk.openadsdk.core.video.nativevideo.NativeVideoView;
import com.bytedance.sdk.openadsdk.ln.counter.AdEventTracker;
import com.bytedance.sdk.openadsdk.ln.event.PlayEventParams;
import com.bytedance.sdk.openadsdk.storage.AdPlayerCheck;
import com.bytedance.sdk.openadsdk.storage.CacheDirHelper;
import com.common.decrypt_string;

import java.lang.ref.WeakReference;
import java.util.ArrayList;
import java.util.List;
import java.util.Map;

public abstract class BaseVideoController implements RenderViewCallback, Dispatcher2.Listener, MultiProcessData.StateProvider, NativeVideoController {
    /**
     * Bound to the main looper with this object as listener; handleMsg is empty here, so only
     * posted Runnables such as the one from refreshPlayer have any effect.
     */
    public final Dispatcher2 handler = new Dispatcher2(Looper.getMainLooper(), this);
    public VideoCacheInfo player;
    public Config config;
    public VideoAdInfo videoAdInfo;
    public NativeVideoView videoView;
    /**
     * Last value given to setCurrentPosition; getCurrentPosition returns it and
     * getMultiProcessData copies it as the offset.
     */
    public long currentPosition = 0L;
    /**
     * True between a surface created or texture available callback and the matching destroyed
     * callback; runOrQueue reads it to decide whether a task can run now.
     */
    public boolean surfaceReady = false;
    /**
     * Returned by isFullPlayback; when true, computeSeekPosition skips its early zero returns and
     * may take the replay shortcut.
     */
    public boolean replaying = false;
    public boolean soundEnabled = true;
    /**
     * Highest position seen so far; setCurrentPosition never lowers it.
     */
    public long maxPosition = 0L;
    public boolean enabled = false;
    public boolean completed = false;
    public long totalPlayTime;
    public boolean muted = false;
    public boolean paused = false;
    public WeakReference<Context> contextRef;
    public SurfaceHolder surfaceHolder;
    public SurfaceTexture surfaceTexture;
    /**
     * Created lazily by addPendingTask and emptied by runPendingTasks, so it stays null until
     * something is queued.
     */
    public List<Runnable> pendingTasks;
    public ProgressListener progressListener;
    public PlayerReadyListener playerReadyListener;
    /**
     * Start offset in milliseconds, assigned only by resolvePlayDuration; zero means no offset,
     * and a failed resolve leaves an earlier value in place.
     */
    private long playDuration;
    /**
     * Last result of computeSeekPosition, reused by its replay branch.
     */
    private long lastPlayDuration;
    public long videoDuration = 0L;
    /**
     * Logs the surface flag and then asks for a player refresh; no code in this class posts it.
     */
    public Runnable refreshRunnable = new Runnable() {
        @Override
        public void run() {
            String sb = decrypt_string.decrypt(new int[]{29392, 162, 181, 163, 165, 189, 181, 134, 185, 180, 181, 191, 234, 240, 162, 165, 190, 240});
            Object[] objArr = {sb, Boolean.valueOf(surfaceReady)};
            LogUtils.infoArgs(decrypt_string.decrypt(new int[]{47039, 253, 222, 204, 218, 252, 208, 209, 203, 205, 208, 211, 211, 218, 205}), objArr);
            refreshPlayer();
        }
    };

    @Override
    public RenderView getRenderView() {
        return getVideoView();
    }

    @Override
    public VideoCacheInfo getPlayer() {
        return this.player;
    }

    public boolean isSoundEnabled() {
        return this.soundEnabled;
    }

    @Override
    public boolean isReleased() {
        return false;
    }

    @Override
    public long getCurrentPosition() {
        return this.currentPosition;
    }

    /**
     * Does nothing without an ad. Otherwise it attaches the report params to the ad and then
     * reports the ad start with the config and view.
     */
    public void reportPlayback() {
        VideoAdInfo videoAdInfo = this.videoAdInfo;
        if (videoAdInfo != null) {
            Map<String,Object> reportParams = getReportParams();
            videoAdInfo.putExtra(decrypt_string.decrypt(new int[]{26007, 210, 207, 195, 197, 214, 200, 199, 219, 214, 206, 200, 196, 195, 214, 197, 195}), reportParams);
            AdEventTracker.reportAdStart(this.config, this.videoView, this.videoAdInfo);
        }
    }

    /**
     * Texture mode depends on the view's surface type; with no view this is false, so
     * restoreSurface takes the SurfaceHolder path.
     */
    public boolean isTextureRender() {
        if (this.videoView != null) {
            return this.videoView.getSurfaceView() instanceof SSRenderTextureView;
        }
        return false;
    }

    @Override
    public boolean isBuffering() {
        return false;
    }

    /**
     * The current position always follows the argument, but the maximum only grows. With max 5000,
     * setting 3000 gives current 3000 and max 5000; setting 7000 then raises max to 7000.
     */
    @Override
    public void setCurrentPosition(long position) {
        this.currentPosition = position;
        if (this.maxPosition > this.currentPosition) {
            position = this.maxPosition;
        }
        this.maxPosition = position;
    }

    /**
     * Runs a snapshot of the queue and then clears the live list; a runnable added during the loop
     * goes into the live list and is removed by clear() without running.
     */
    public void runPendingTasks() {
        String tag = decrypt_string.decrypt(new int[]{3085, 79, 108, 126, 104, 78, 98, 99, 121, 127, 98, 97, 97, 104, 127});
        LogUtils.debug(tag, decrypt_string.decrypt(new int[]{36447, 58, 39, 58, 60, 15, 58, 49, 59, 54, 49, 56, 30, 60, 43, 54, 48, 49, 44, 101, 127, 61, 58, 57, 48, 45, 58, 127}));
        if (this.pendingTasks != null && !this.pendingTasks.isEmpty()) {
            LogUtils.debug(tag, decrypt_string.decrypt(new int[]{24819, 150, 139, 150, 144, 163, 150, 157, 151, 154, 157, 148, 178, 144, 135, 154, 156, 157, 128, 201, 211, 211, 150, 139, 150, 144}));
            // Iterate over a copy so tasks may queue further work safely
            for (Runnable runnable : new ArrayList<>(this.pendingTasks)) {
                runnable.run();
            }
            this.pendingTasks.clear();
        }
    }

    @Override
    public void setTotalPlayTime(long totalPlayTime) {
        this.totalPlayTime = totalPlayTime;
    }

    public NativeVideoView getVideoView() {
        return this.videoView;
    }

    @Override
    public boolean isEnabled() {
        return this.enabled;
    }

    @Override
    public long getPlayerPosition() {
        // Reads the player itself and falls back to 0 with no player, unlike getCurrentPosition,
        // which returns the stored field.
        return this.player == null ? 0L : this.player.getCurrentPosition();
    }

    @Override
    public boolean isMuted() {
        return this.muted;
    }

    @Override
    public boolean isCompleted() {
        return this.completed;
    }

    @Override
    public long getDuration() {
        if (getPlayer() == null) {
            return 0L;
        }
        return getPlayer().getDuration();
    }

    /**
     * True only for request modes 6, 8 and 9; resolvePlayDuration returns 0 for any other mode
     * when a config is present.
     */
    public boolean isTerminalState(int requestMode) {
        return requestMode == 6 || requestMode == 8 || requestMode == 9;
    }

    @Override
    public boolean isVideoPlaying() {
        return false;
    }

    public boolean hasContext() {
        return this.contextRef != null && this.contextRef.get() != null;
    }

    @Override
    public void setVideoDuration(long videoDuration) {
        this.videoDuration = videoDuration;
    }

    /**
     * Posted at the front of the main queue, so it runs before messages already waiting. The
     * player is checked when the Runnable runs, not when it is posted.
     */
    public void refreshPlayer() {
        this.handler.postAtFrontOfQueue(new Runnable() {
            @Override
            public void run() {
                if (player != null) {
                    Object[] objArr = {decrypt_string.decrypt(new int[]{35390, 76, 91, 77, 75, 83, 91, 104, 87, 90, 91, 81, 4, 30, 91, 70, 91, 93, 108, 91, 77, 75, 83, 91, 110, 82, 95, 71}), Boolean.valueOf(surfaceReady)};
                    LogUtils.infoArgs(decrypt_string.decrypt(new int[]{30291, 17, 50, 32, 54, 16, 60, 61, 39, 33, 60, 63, 63, 54, 33}), objArr);
                    player.refresh();
                }
            }
        });
    }

    // Hands the current surface to the player if it holds a different one
    public void restoreSurface() {
        if (this.player == null) {
            return;
        }
        // Comparing by identity avoids handing the player the surface it already holds; a null
        // surface is never passed on.
        if (isTextureRender()) {
            if (this.surfaceTexture != null && this.surfaceTexture != this.player.getSurfaceTexture()) {
                this.player.setSurfaceTexture(this.surfaceTexture);
            }
        } else {
            if (this.surfaceHolder != null && this.surfaceHolder != this.player.getSurfaceHolder()) {
                this.player.setSurfaceHolder(this.surfaceHolder);
            }
        }
    }

    @Override
    public void setMuted(boolean muted) {
        this.muted = muted;
        if (this.player != null) {
            this.player.setMuted(muted);
        }
    }

    @Override
    public void handleMsg(Message message) {
    }

    @Override
    public void onSurfaceChanged(RenderView renderView, SurfaceHolder surfaceHolder, int format, int width, int height) {
    }

    @Override
    public MultiProcessData getMultiProcessData() {
        // Fresh snapshot on every call; the sent field carries the muted flag.
        MultiProcessData multiProcessData = new MultiProcessData();
        multiProcessData.offset = this.currentPosition;
        multiProcessData.enabled = isEnabled();
        multiProcessData.sent = isMuted();
        multiProcessData.paused = isPaused();
        return multiProcessData;
    }

    public boolean hasPlayDuration() {
        return this.playDuration > 0L;
    }

    public int getPlayType() {
        // 3 when the config is eligible, else 0; a resolved play duration forces 3 either way.
        int playType = AdSwitchConfig.isEligible(this.config) ? 3 : 0;
        if (hasPlayDuration()) {
            return 3;
        }
        return playType;
    }

    /**
     * Returns the start offset in milliseconds, or 0. It needs an ad with an active source. With a
     * config it also needs a request mode accepted by isTerminalState, an ad type of 7 or 8, and a
     * config that is not eligible. A null config skips those checks. Then the buffer time must be
     * non-negative and below the source duration, and the cached size must reach a positive cache
     * limit.
     */
    public long resolvePlayDuration(VideoAdInfo videoAdInfo) {
        if (videoAdInfo == null) {
            return 0L;
        }
        VideoSource activeSource = videoAdInfo.getActiveSource();
        if (activeSource == null) {
            return 0L;
        }
        int requestMode = this.config != null ? this.config.getRequestMode() : 0;
        if (this.config != null) {
            int adType = AdIdUtils.getAdType(this.config);
            if (!isTerminalState(requestMode)) {
                return 0L;
            }
            // Passes only for ad type 7 or 8 when the config is not eligible.
            if ((adType != 7 && adType != 8) || AdSwitchConfig.isEligible(this.config)) {
                return 0L;
            }
        }
        double bufferTime = activeSource.getBufferTime();
        // Example: buffer 2.5 against a duration of 15 passes here. With a limit of 1000 bytes and
        // 1200 cached, the offset becomes 2500.
        if (bufferTime >= 0.0d && bufferTime < activeSource.getDuration()) {
            long cachedSize = CacheDirHelper.getCacheByType(videoAdInfo.getType()).getCachedSize(videoAdInfo);
            int maxCacheBytes = activeSource.getMaxCacheBytes();
            // A limit of zero or less never counts as ready, whatever the cached size.
            boolean cacheReady = maxCacheBytes > 0 && cachedSize >= maxCacheBytes;
            StringBuilder sb = new StringBuilder();
            String logText = sb.append(decrypt_string.decrypt(new int[]{27766, 5, 2, 76})).append(bufferTime).append(decrypt_string.decrypt(new int[]{34622, 30, 72, 93, 4})).append(cacheReady).append(decrypt_string.decrypt(new int[]{1675, 171, 253, 249, 177})).append(requestMode).toString();
            String tag = decrypt_string.decrypt(new int[]{49523, 27, 31, 7});
            LogUtils.info(tag, logText);
            if (cacheReady) {
                this.playDuration = (long) (bufferTime * 1000.0d);
                return this.playDuration;
            }
        }
        // Reached on any failed buffer or cache check; the stored offset is not reset here.
        LogUtils.info(decrypt_string.decrypt(new int[]{49523, 27, 31, 7}), decrypt_string.decrypt(new int[]{27766, 5, 2, 76}) + bufferTime + decrypt_string.decrypt(new int[]{25961, 73, 13, 83}) + activeSource.getDuration());
        return 0L;
    }

    /**
     * Allows duplicates, so a task queued twice runs twice.
     */
    public void addPendingTask(Runnable runnable) {
        if (this.pendingTasks == null) {
            this.pendingTasks = new ArrayList<>();
        }
        this.pendingTasks.add(runnable);
    }

    @Override
    public void onSurfaceDestroyed(RenderView renderView, SurfaceHolder surfaceHolder) {
        // Clearing the holder stops restoreSurface from handing a dead holder to the player.
        // Unlike the texture path, pending tasks are not run here.
        this.surfaceReady = false;
        this.surfaceHolder = null;
        if (this.player != null) {
            this.player.setSurfaceReady(false);
        }
    }

    @Override
    public void onSurfaceCreated(RenderView renderView, SurfaceHolder surfaceHolder) {
        // Both fields are stored before the player check, so restoreSurface can supply this holder
        // to a player attached later. With no player, the method returns early and queued tasks
        // stay queued.
        this.surfaceReady = true;
        this.surfaceHolder = surfaceHolder;
        if (this.player == null) {
            return;
        }
        if (this.player != null) {
            this.player.setSurfaceHolder(surfaceHolder);
        }
        LogUtils.debug(decrypt_string.decrypt(new int[]{41204, 182, 149, 135, 145, 183, 155, 154, 128, 134, 155, 152, 152, 145, 134}), decrypt_string.decrypt(new int[]{33443, 208, 214, 209, 197, 194, 192, 198, 224, 209, 198, 194, 215, 198, 199, 153, 131}));
        runPendingTasks();
    }

    @Override
    public void onSurfaceTextureDestroyed(RenderView renderView, SurfaceTexture surfaceTexture) {
        // Pending tasks still run after the texture is gone, so a queued task cannot assume the
        // surface is ready.
        this.surfaceReady = false;
        LogUtils.debug(decrypt_string.decrypt(new int[]{23152, 50, 17, 3, 21, 51, 31, 30, 4, 2, 31, 28, 28, 21, 2}), decrypt_string.decrypt(new int[]{1029, 118, 112, 119, 99, 100, 102, 96, 81, 96, 125, 113, 112, 119, 96, 65, 96, 118, 113, 119, 106, 124, 96, 97, 63, 37}));
        if (this.player != null) {
            this.player.setSurfaceReady(false);
        }
        this.surfaceTexture = null;
        runPendingTasks();
    }

    @Override
    public void onSurfaceTextureAvailable(RenderView renderView, SurfaceTexture surfaceTexture) {
        // Tasks run even with no player, but restoreSurface can later pass the stored texture to
        // one.
        this.surfaceReady = true;
        this.surfaceTexture = surfaceTexture;
        if (this.player != null) {
            this.player.setSurfaceTexture(surfaceTexture);
            this.player.setSurfaceReady(this.surfaceReady);
        }
        LogUtils.debug(decrypt_string.decrypt(new int[]{32637, 63, 28, 14, 24, 62, 18, 19, 9, 15, 18, 17, 17, 24, 15}), decrypt_string.decrypt(new int[]{63898, 233, 239, 232, 252, 251, 249, 255, 206, 255, 226, 238, 239, 232, 255, 217, 232, 255, 251, 238, 255, 254, 160, 186}));
        runPendingTasks();
    }

    @Override
    public void setEnabled(boolean enabled) {
        this.enabled = enabled;
    }

    /**
     * Forwarded only; no state is kept here, and without a player the call is dropped.
     */
    public void setPlayerState(int state) {
        if (this.player != null) {
            this.player.setPlayerState(state);
        }
    }

    @Override
    public void setSoundEnabled(boolean soundEnabled) {
        this.soundEnabled = soundEnabled;
        if (this.videoView != null) {
            this.videoView.setSoundEnabled(soundEnabled);
        }
    }

    // Time played past the start offset; a non-positive result has the window length added
    public long computeSeekPosition(long position, long duration) {
        // Not replaying, offset 2000: a position of 1500 or 2000 gives 0. A position of 5000 with
        // no priority-2 window gives 3000. While replaying, a position of 1000 with a duration of
        // 30000 gives -1000 + 30000 = 29000.
        long playDuration = getPlayDuration();
        if (!isFullPlayback()) {
            if (position == playDuration) {
                return 0L;
            }
            if (position - playDuration < 0 || position == 0) {
                return 0L;
            }
        }
        // With no config, the raw position comes back with no offset subtracted.
        if (this.config == null) {
            return position;
        }
        long window = 60000L;
        // Only priority 2 with a duration over 60000 keeps the 60000 window. While replaying, once
        // the position passes the last result by at least duration minus 60000, that last result
        // is returned unchanged.
        if (this.config.getPriority() == 2 && duration > 60000L) {
            if (this.replaying && position - this.lastPlayDuration >= duration - 60000L) {
                return this.lastPlayDuration;
            }
        } else {
            window = duration;
        }
        long elapsed = position - playDuration;
        // The multiplier is 0 for a positive elapsed time and 1 otherwise, so the window is added
        // only to results of zero or less.
        this.lastPlayDuration = elapsed + window * (elapsed > 0L ? 0 : 1);
        return this.lastPlayDuration;
    }

    /**
     * Uses the stored current position and passes the player position as the duration argument;
     * without an offset, the stored position is returned as is.
     */
    private long getReportPlayDuration(long position) {
        long current = getCurrentPosition();
        if (hasPlayDuration()) {
            return computeSeekPosition(current, position);
        }
        return current;
    }

    public long getPlayDuration() {
        return this.playDuration;
    }

    /**
     * Runs whenever a context reference was set, even if its referent has been collected. Duration
     * and position come from the live player, or 0 without one.
     */
    public void reportError(int errorCode, int errorExtra, String msg) {
        if (this.contextRef != null) {
            PlayEventParams.Builder builder = new PlayEventParams.Builder();
            builder.setDuration(getDuration());
            long position = getPlayerPosition();
            builder.setPosition(position);
            builder.setPlayDuration(getReportPlayDuration(position));
            builder.setErrorCode(errorCode);
            builder.setErrorExtra(errorExtra);
            AdEventTracker.reportVideoFailure(getVideoView(), builder, msg);
        }
    }

    public boolean canPlay() {
        return true;
    }

    /**
     * Params go on the ad that AdEventTracker tracks for this view, not on the videoAdInfo field,
     * and are skipped when no ad is tracked.
     */
    public void reportPause() {
        PlayEventParams.Builder builder = new PlayEventParams.Builder();
        long position = getPlayerPosition();
        builder.setPlayDuration(getReportPlayDuration(position));
        builder.setPosition(position);
        builder.setDuration(getDuration());
        VideoAdInfo trackedAd = AdEventTracker.getTrackedAd(this.videoView);
        if (trackedAd != null) {
            Map<String,Object> reportParams = getReportParams();
            trackedAd.putExtra(decrypt_string.decrypt(new int[]{12397, 40, 53, 57, 63, 44, 50, 61, 33, 44, 52, 50, 44, 46, 57, 36, 34, 35}), reportParams);
        }
        AdEventTracker.reportVideoPause(this.videoView, builder);
    }

    /**
     * Builds the same fields as reportPause but sends them through reportVideoComplete.
     */
    public void reportPlayContinue() {
        PlayEventParams.Builder builder = new PlayEventParams.Builder();
        long position = getPlayerPosition();
        builder.setPlayDuration(getReportPlayDuration(position));
        builder.setPosition(position);
        builder.setDuration(getDuration());
        VideoAdInfo trackedAd = AdEventTracker.getTrackedAd(this.videoView);
        if (trackedAd != null) {
            Map<String,Object> reportParams = getReportParams();
            trackedAd.putExtra(decrypt_string.decrypt(new int[]{42729, 172, 177, 189, 187, 168, 182, 185, 165, 168, 176, 182, 168, 170, 189, 160, 166, 167}), reportParams);
        }
        AdEventTracker.reportVideoComplete(getVideoView(), builder);
    }

    /**
     * Adds the stored video duration to the usual fields and sends them through
     * reportVideoProgress.
     */
    public void reportPlayEnd() {
        PlayEventParams.Builder builder = new PlayEventParams.Builder();
        long position = getPlayerPosition();
        builder.setPlayDuration(getReportPlayDuration(position));
        builder.setPosition(position);
        builder.setDuration(getDuration());
        builder.setVideoDuration(this.videoDuration);
        VideoAdInfo trackedAd = AdEventTracker.getTrackedAd(this.videoView);
        if (trackedAd != null) {
            Map<String,Object> reportParams = getReportParams();
            trackedAd.putExtra(decrypt_string.decrypt(new int[]{4760, 221, 192, 204, 202, 217, 199, 200, 212, 217, 193, 199, 217, 219, 204, 209, 215, 214}), reportParams);
        }
        AdEventTracker.reportVideoProgress(this.videoView, builder);
    }

    /**
     * Carries only the started flag, with no position or duration, and is sent through
     * reportVideoClose.
     */
    public void reportStart() {
        PlayEventParams.Builder builder = new PlayEventParams.Builder();
        builder.setStarted(true);
        VideoAdInfo trackedAd = AdEventTracker.getTrackedAd(this.videoView);
        if (trackedAd != null) {
            Map<String,Object> reportParams = getReportParams();
            trackedAd.putExtra(decrypt_string.decrypt(new int[]{59476, 17, 12, 0, 6, 21, 11, 4, 24, 21, 13, 11, 7, 0, 21, 6, 0}), reportParams);
        }
        AdEventTracker.reportVideoClose(this.videoView, builder);
    }

    /**
     * Null here, so each putExtra above stores null under its key.
     */
    public Map<String,Object> getReportParams() {
        return null;
    }

    public void setPaused(boolean paused) {
        this.paused = paused;
    }

    public boolean isPaused() {
        return paused;
    }

    public boolean isFullPlayback() {
        return replaying;
    }

    public void setProgressListener(ProgressListener progressListener) {
        this.progressListener = progressListener;
    }

    // Runs the task now when playback can proceed, otherwise waits for the surface
    public void runOrQueue(Runnable runnable) {
        // A null task or null config drops the task without queuing it. The view must already be
        // set, since isShowing is called on it directly.
        if (runnable != null && this.config != null) {
            // Runs now if the view is showing with a ready surface, or if either config check
            // passes; otherwise it waits for a surface callback to drain the queue.
            if ((this.videoView.isShowing() && this.surfaceReady) || AdPlayerCheck.isSupported(this.config) || VideoAdUtils.isVideoAd(this.config)) {
                runnable.run();
            } else {
                addPendingTask(runnable);
            }
        }
    }

    /**
     * Held in playerReadyListener; no code in this class calls it.
     */
    public interface PlayerReadyListener {
        void onPlayerCreated(VideoCacheInfo videoCacheInfo);
    }

    public interface ProgressListener {
        /**
         * Set through setProgressListener; no code in this class calls it.
         */
        void onProgress(long current, long duration);
    }
}
