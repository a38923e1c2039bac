/*
 * Drives one video ad on top of BaseVideoController. The constructor builds a
 * NativeVideoController, and play() creates a player suited to the ad (an animation, live, custom
 * or system player) and loads the model. The player reports back through playerListener, whose
 * callbacks post their view work to mainHandler. Progress updates feed completion and loop
 * detection through updateProgress, checkPlayProgress and updateLastPosition. When the video size
 * becomes known, scheduleOrientationCheck picks one of several layout routines that size the
 * TextureView against the real screen or the container. Subclasses supply getVideoType, which
 * selects hide delays and which live-ad events are logged.
 */
package com.bytedance.sdk.openadsdk.core.video.player;

import android.annotation.SuppressLint;
import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.content.pm.ActivityInfo;
import android.text.TextUtils;
import android.view.TextureView;
import android.view.View;
import android.view.ViewGroup;
import android.view.WindowManager;
import android.widget.RelativeLayout;

import com.bykv.vk.openvk.component.video.api.IVideoPlayer;
import com.bykv.vk.openvk.component.video.api.controller.IVideoController;
import com.bykv.vk.openvk.component.video.api.controller.IVideoControllerView;
import com.bykv.vk.openvk.component.video.api.controller.callback.FullScreenListener;
import com.bykv.vk.openvk.component.video.api.controller.callback.VideoProgressCallback;
import com.bykv.vk.openvk.component.video.api.controller.callback.VideoStateCallback;
import com.bykv.vk.openvk.component.video.api.model.VideoError;
import com.bykv.vk.openvk.component.video.api.model.VideoModel;
import com.bykv.vk.openvk.component.video.api.model.VideoSource;
import com.bykv.vk.openvk.component.video.api.renderview.IRenderView;
import com.bykv.vk.openvk.component.video.impl.player.SystemVideoPlayer;
import com.bykv.vk.openvk.component.video.media.util.VideoUtils;
import com.bytedance.sdk.component.player.custom.CustomVideoPlayer;
import com.bytedance.sdk.component.player.live.LiveVideoPlayer;
import com.bytedance.sdk.component.storage.KeyValueStore;
import com.bytedance.sdk.component.utils.HandlerUtils;
import com.bytedance.sdk.component.utils.LogUtils;
import com.bytedance.sdk.component.utils.NetworkChangeMonitor;
import com.bytedance.sdk.component.utils.NetworkUtils;
import com.bytedance.sdk.openadsdk.core.AdSdkContext;
import com.bytedance.sdk.openadsdk.core.DebugConfig;
import com.bytedance.sdk.openadsdk.core.PlayerFeatures;
import com.bytedance.sdk.openadsdk.core.StorageProvider;
import com.bytedance.sdk.openadsdk.core.activity.FullScreenHost;
import com.bytedance.sdk.openadsdk.core.adconfig.AdEndCardUtils;
import com.bytedance.sdk.openadsdk.core.adconfig.AdInfo2;
import com.bytedance.sdk.openadsdk.core.adconfig.AdSettings3;
import com.bytedance.sdk.openadsdk.core.cache.AdIdUtils;
import com.bytedance.sdk.openadsdk.core.cache.DisplayUtils;
import com.bytedance.sdk.openadsdk.core.click.ClickActionListener;
import com.bytedance.sdk.openadsdk.core.live.LiveConfig;
import com.bytedance.sdk.openadsdk.core.log.AdLogger;
import com.bytedance.sdk.openadsdk.core.log.event.AdLogRequest;
import com.bytedance.sdk.openadsdk.core.video.player.BaseVideoController;
import com.bytedance.sdk.openadsdk.core.video.live.LiveVideoUtils;
import com.bytedance.sdk.openadsdk.core.video.player.NativeVideoController;
import com.bytedance.sdk.openadsdk.core.widget.VisibilityTracker;
import com.bytedance.sdk.openadsdk.derive.DeriveAdUtils;
import com.bytedance.sdk.openadsdk.ln.envelope.JsonResultCallback;
import com.bytedance.sdk.openadsdk.res.layout.video.LayoutVideoPlayLayoutForLive;
import com.bytedance.adsdk.ugeno.animation.LottieConfig;
import com.bytedance.sdk.openadsdk.ttderive.video.lottie.LottieVideoPlayer;
import com.bytedance.sdk.openadsdk.utils.AdTypeUtils;
import com.common.decrypt_string;

import java.lang.ref.WeakReference;
import java.util.EnumSet;
import java.util.HashMap;
import java.util.Map;
import java.util.concurrent.atomic.AtomicBoolean;
import java.util.concurrent.atomic.AtomicInteger;

import org.json.JSONException;
import org.json.JSONObject;

public abstract class AbstractVideoPlayer extends BaseVideoController {

    /**
     * Container that the controller view is attached to in play() and onPlayPauseClick.
     * applyVideoSize fits the video inside its current size, and applyPlayerLayout overwrites its
     * width and height.
     */
    public ViewGroup videoContainer;
    /**
     * Ad type name taken once in the constructor and passed as the label of every player log event
     * in onLogEvent.
     */
    private final String sourceId;
    /**
     * Ad scene value; scheduleHideControls uses it as the key for the per-scene hide delay of
     * video type 3.
     */
    private final int mediaType;
    /**
     * Set once by markStarted and never cleared in this class. Until it is set, pause and resume
     * report nothing unless the ad is loop play.
     */
    private boolean initialized = false;
    /**
     * The startup position used when the playback starts for the first time
     */
    public long playStartPosition = 0L;
    /**
     * True when the video URL lacks a fixed prefix and the ad is not live. It is computed again on
     * each play() call that loads a model.
     */
    public boolean needsHeaderCheck = false;
    /**
     * Set to true by the first startOrResume call and never reset in this class. Together with
     * hasPlayed and isWithinPlayLimit it gates startOrResume, the pause report and the resume
     * report.
     */
    private boolean paused = false;
    public boolean started = false;
    /**
     * Cleared when a traffic tip is shown and set on a RESUME visibility change. While it is true,
     * network type changes no longer run checkNetworkAndPlay.
     */
    private boolean userPaused = false;
    /**
     * Total length in milliseconds as last passed to updateProgress; used for progress percentages
     * and seek targets.
     */
    public long duration;
    /**
     * True from buffer start until render start or buffer end. It is only flipped while
     * controlView exists, and it is exposed through isAutoStop.
     */
    private boolean autoStop = false;
    private boolean autoPlay = true;
    /**
     * Becomes true the first time applyAspectLayout builds layout params, whether or not the
     * render view is a TextureView.
     */
    private boolean fullScreenSet = false;
    private boolean pendingLayout = false;
    /**
     * Latest size from onVideoSizeChanged. scheduleOrientationCheck reads both fields when its
     * posted task runs, so it uses the newest size at that moment.
     */
    private int currentVideoWidth;
    private int currentVideoHeight;
    /**
     * Highest loop-adjusted position seen by updateLastPosition. It never decreases, so
     * isPlayNearlyFinished compares against the furthest point reached.
     */
    private long lastPosition = 0L;
    /**
     * Network type seen at construction or at the last change; onNetworkTypeChanged ignores events
     * that repeat it.
     */
    private int networkType = 1;
    /**
     * Time of the latest render start; reportClose logs the time elapsed since then.
     */
    private long startTimestamp;
    public ClickActionListener adModel;
    public Map<String, Object> extraParams = null;
    /**
     * Set by startPlaying(false) when playback ends. checkPlayProgress clears it when the position
     * jumps back, which marks a loop restart.
     */
    private AtomicBoolean completed = new AtomicBoolean(false);
    /**
     * Counts replays made after the play limit was reached; hasPlayed is true once it is above
     * zero.
     */
    private final AtomicInteger playCount = new AtomicInteger(0);
    /**
     * Counts every replay. Loop-play ads use it instead of playCount for limits and position
     * offsets.
     */
    private final AtomicInteger playTickCount = new AtomicInteger(0);
    private VideoProgressCallback progressCallback;
    private PlayerListener playerCallback;
    /**
     * Held weakly so this controller does not keep the listener alive. toggleFullScreen tells it
     * the new full-screen state if it still exists.
     */
    private WeakReference<FullScreenListener> playStateListener;
    /**
     * Time playback was last started from loadModel; startPlaying derives elapsedTime from it.
     */
    private long lastStartTime = 0L;
    /**
     * Milliseconds from the last start to the end or error, reported to progressCallback; play()
     * resets it to zero.
     */
    private long elapsedTime = 0L;
    /**
     * Target picked while dragging the seek bar; onSeekEnd seeks to it.
     */
    private long seekPosition;
    /**
     * Posted with a delay by scheduleHideControls when buffering starts. It is removed when
     * preparation, rendering, a seek, buffering or an error finishes, so it only runs if buffering
     * outlasts the delay.
     */
    private final Runnable hideControlsTask = new Runnable() {
        @Override
        public void run() {
            if (progressCallback != null) {
                progressCallback.onControlsHidden();
            }
            if (playerCallback != null) {
                playerCallback.onResume();
            }
        }
    };

    /**
     * Receives every event of whichever IVideoPlayer play() creates. View changes are posted to
     * mainHandler, while some reports run directly inside the callback.
     */
    public IVideoPlayer.Listener playerListener = new IVideoPlayer.Listener() {
        @Override
        public void onPrepared(IVideoPlayer player) {
            LogUtils.debug(decrypt_string.decrypt(new int[]{61217, 99, 64, 82, 68, 119, 72, 69, 68, 78, 98, 78, 79, 85, 83, 78,
                    77, 77, 68, 83}),
                    decrypt_string.decrypt(new int[]{56228, 237, 242, 205, 192, 193, 203, 244, 200, 197, 221, 193, 214,
                    231, 197, 200, 200, 198, 197, 199, 207, 132, 203, 202, 244, 214, 193, 212, 197, 214, 193, 192, 158,
                    132}));
            // Preparation cancels any pending buffering timeout and shows the live video again
            // with the loading spinner hidden.
            mainHandler.post(new Runnable() {
                @Override
                public void run() {
                    mainHandler.removeCallbacks(hideControlsTask);
                    if (controlView != null) {
                        updateFullScreenState(View.VISIBLE);
                        controlView.hideLoading();
                    }
                }
            });
        }

        @Override
        public void onCompletion(IVideoPlayer player) {
            LogUtils.debug(decrypt_string.decrypt(new int[]{12005, 167, 132, 150, 128, 179, 140, 129, 128, 138, 166, 138, 139,
                    145, 151, 138, 137, 137, 128, 151}),
                    decrypt_string.decrypt(new int[]{51240, 97, 126, 65, 76, 77, 71, 120, 68, 73, 81, 77, 90, 107, 73,
                    68, 68, 74, 73, 75, 67, 8, 71, 70, 107, 71, 69, 88, 68, 77, 92, 65, 71, 70, 18, 8}));
            // startPlaying(false) shows the end card or replay button and marks the playback
            // completed.
            mainHandler.post(new Runnable() {
                @Override
                public void run() {
                    startPlaying(false);
                }
            });
            // Runs on the callback thread before the posted runnable. reportClose logs only for
            // live ads, here with reason 4.
            reportClose(4);
        }

        @Override
        public void onSeekStart(IVideoPlayer player) {
            LogUtils.debug(decrypt_string.decrypt(new int[]{42655, 221, 254, 236, 250, 201, 246, 251, 250, 240, 220, 240, 241,
                    235, 237, 240, 243, 243, 250, 237}),
                    decrypt_string.decrypt(new int[]{11005, 180, 171, 148, 153, 152, 146, 173, 145, 156, 132, 152, 143,
                    190, 156, 145, 145, 159, 156, 158, 150, 221, 146, 147, 175, 152, 145, 152, 156, 142, 152, 199, 221}));
        }

        @Override
        public void onBufferingUpdate(IVideoPlayer player, int percent) {
            LogUtils.debug(decrypt_string.decrypt(new int[]{52588, 46, 13, 31, 9, 58, 5, 8, 9, 3, 47, 3, 2, 24, 30, 3, 0, 0, 9,
                    30}),
                    decrypt_string.decrypt(new int[]{36302, 135, 152, 167, 170, 171, 161, 158, 162, 175, 183, 171, 188,
                    141, 175, 162, 162, 172, 175, 173, 165, 238, 161, 160, 140, 187, 168, 168, 171, 188, 167, 160, 169,
                    155, 190, 170, 175, 186, 171, 244, 238}));
        }

        @Override
        public void onRenderStart(IVideoPlayer player, long startPosition) {
            LogUtils.debug(decrypt_string.decrypt(new int[]{62541, 15, 44, 62, 40, 27, 36, 41, 40, 34, 14, 34, 35, 57, 63, 34, 33,
                    33, 40, 63}),
                    decrypt_string.decrypt(new int[]{29271, 30, 1, 62, 51, 50, 56, 7, 59, 54, 46, 50, 37, 20, 54, 59,
                    59, 53, 54, 52, 60, 119, 56, 57, 5, 50, 57, 51, 50, 37, 4, 35, 54, 37, 35, 109, 119}));
            // The view reset needs controlView, but markStarted runs regardless. Its initialized
            // guard keeps the start position and start report from the first render only.
            mainHandler.post(new Runnable() {
                @Override
                public void run() {
                    if (controlView != null) {
                        updateFullScreenState(View.VISIBLE);
                        controlView.hideLoading();
                        mainHandler.removeCallbacks(hideControlsTask);
                        autoStop = false;
                    }
                    markStarted(startPosition);
                }
            });
            // Reset on every render start, so reportClose measures from the latest one.
            startTimestamp = System.currentTimeMillis();
            reportRenderDuration();
            if (playerCallback != null) {
                // playerCallback hears onComplete at each render start, not at the end of the
                // video.
                playerCallback.onComplete();
            }
        }

        @Override
        public void onError(IVideoPlayer player, VideoError error) {
            // A null error is dropped without any UI change or report.
            if (error == null) {
                return;
            }
            String message = decrypt_string.decrypt(new int[]{15768, 209, 206, 241, 252, 253, 247, 200, 244, 249, 225, 253,
                    234, 219, 249, 244, 244, 250, 249, 251, 243, 184, 238, 241, 252, 253, 247, 199, 232, 241, 232, 199,
                    250, 241, 255, 199, 253, 234, 234, 247, 234, 184, 247, 246, 221, 234, 234, 247, 234, 162, 184, 251,
                    247, 252, 253, 162}) + error.getCode() + decrypt_string.decrypt(new int[]{47612, 220, 145, 143, 155, 198})
                    + error.getMessage();
            LogUtils.debug(decrypt_string.decrypt(new int[]{10443, 137, 170, 184, 174, 157, 162, 175, 174, 164, 136, 164, 165,
                    191, 185, 164, 167, 167, 174, 185}), message);
            mainHandler.post(new Runnable() {
                @Override
                public void run() {
                    int code = error.getCode();
                    // The check runs inside the posted task. The source player is therefore
                    // compared with mediaPlayer as it stands when the task runs.
                    if (code == 308) {
                        IVideoPlayer current = mediaPlayer;
                        if (current != null) {
                            IVideoPlayer source = player;
                            // An error of a replaced player in state 200 or 203 is only logged
                            if (current != source && source instanceof SystemVideoPlayer) {
                                int state = ((SystemVideoPlayer) source).getState();
                                if (state == 200 || state == 203) {
                                    String log = decrypt_string.decrypt(new int[]{1663, 22, 24, 17, 16, 13, 26, 95, 26,
                                            13, 13, 16, 13, 60, 16, 27, 26, 69}) + code
                                            + decrypt_string.decrypt(new int[]{32277, 53, 102, 97, 116, 97, 112, 47})
                                            + state;
                                    LogUtils.warn(decrypt_string.decrypt(new int[]{29885, 255, 220, 206, 216, 235, 212, 217,
                                            216, 210, 254, 210, 211, 201, 207, 210, 209, 209, 216, 207}), log);
                                    return;
                                }
                            }
                        }
                    }
                    // Every other error is reported and the buffering timeout cancelled. The
                    // loading view is hidden and both callbacks are told; progressCallback also
                    // receives the elapsed time and the percent played.
                    int extraCode = error.getExtraCode();
                    String errorMessage = error.getMessage();
                    reportPlayError(code, extraCode, errorMessage);
                    mainHandler.removeCallbacks(hideControlsTask);
                    if (controlView != null) {
                        updateFullScreenState(View.VISIBLE);
                        controlView.hideLoading();
                    }
                    if (progressCallback != null) {
                        progressCallback.onError(elapsedTime,
                                VideoUtils.percent(currentPosition, duration));
                    }
                    if (playerCallback != null) {
                        playerCallback.onError(code, error.getMessage());
                    }
                }
            });
            // This live-ad error report runs at once, outside the 308 filter above. It is sent
            // even for errors that the posted task only logs.
            int code = error.getCode();
            String errorMessage = error.getMessage();
            reportVideoError(code, errorMessage);
        }

        @Override
        public void onSeekComplete(IVideoPlayer player, boolean success) {
            LogUtils.debug(decrypt_string.decrypt(new int[]{7498, 8, 43, 57, 47, 28, 35, 46, 47, 37, 9, 37, 36, 62, 56, 37, 38,
                    38, 47, 56}),
                    decrypt_string.decrypt(new int[]{56927, 22, 9, 54, 59, 58, 48, 15, 51, 62, 38, 58, 45, 28, 62, 51,
                    51, 61, 62, 60, 52, 127, 48, 49, 12, 58, 58, 52, 28, 48, 50, 47, 51, 58, 43, 54, 48, 49, 101, 127}));
            mainHandler.post(new Runnable() {
                @Override
                public void run() {
                    mainHandler.removeCallbacks(hideControlsTask);
                    if (controlView != null) {
                        updateFullScreenState(View.VISIBLE);
                        controlView.hideLoading();
                    }
                }
            });
        }

        @Override
        public void onVideoSizeChanged(IVideoPlayer player, int width, int height) {
            LogUtils.debug(decrypt_string.decrypt(new int[]{52066, 32, 3, 17, 7, 52, 11, 6, 7, 13, 33, 13, 12, 22, 16, 13, 14, 14,
                    7, 16}),
                    decrypt_string.decrypt(new int[]{61971, 90, 69, 122, 119, 118, 124, 67, 127, 114, 106, 118, 97, 80,
                    114, 127, 127, 113, 114, 112, 120, 51, 124, 125, 69, 122, 119, 118, 124, 64, 122, 105, 118, 80, 123,
                    114, 125, 116, 118, 119, 41, 51}));
            // Sizes are stored before the check is scheduled because the posted layout task reads
            // these fields.
            currentVideoWidth = width;
            currentVideoHeight = height;
            scheduleOrientationCheck();
        }

        @Override
        public void onBufferStart(IVideoPlayer player, int what, int extra, int percent) {
            LogUtils.debug(decrypt_string.decrypt(new int[]{26616, 186, 153, 139, 157, 174, 145, 156, 157, 151, 187, 151, 150,
                    140, 138, 151, 148, 148, 157, 138}),
                    decrypt_string.decrypt(new int[]{13282, 171, 180, 139, 134, 135, 141, 178, 142, 131, 155, 135, 144,
                    161, 131, 142, 142, 128, 131, 129, 137, 194, 141, 140, 160, 151, 132, 132, 135, 144, 177, 150, 131,
                    144, 150, 216, 194}));
            // Buffering hides the live video, shows the spinner and arms hideControlsTask;
            // onBufferEnd undoes all three.
            mainHandler.post(new Runnable() {
                @Override
                public void run() {
                    if (controlView != null) {
                        updateFullScreenState(View.GONE);
                        controlView.showLoading();
                        scheduleHideControls();
                        autoStop = true;
                    }
                }
            });
        }

        @Override
        public void onBufferEnd(IVideoPlayer player, int what) {
            LogUtils.debug(decrypt_string.decrypt(new int[]{6639, 173, 142, 156, 138, 185, 134, 139, 138, 128, 172, 128, 129, 155,
                    157, 128, 131, 131, 138, 157}),
                    decrypt_string.decrypt(new int[]{54628, 45, 50, 13, 0, 1, 11, 52, 8, 5, 29, 1, 22, 39, 5, 8, 8, 6,
                    5, 7, 15, 68, 11, 10, 38, 17, 2, 2, 1, 22, 33, 10, 0, 94, 68}));
            mainHandler.post(new Runnable() {
                @Override
                public void run() {
                    if (controlView != null) {
                        updateFullScreenState(View.VISIBLE);
                        controlView.hideLoading();
                        mainHandler.removeCallbacks(hideControlsTask);
                        autoStop = false;
                    }
                }
            });
        }

        @Override
        public void onProgressUpdate(IVideoPlayer player, long position, long total) {
            // Updates closer than 50 ms to the stored position are dropped. With currentPosition
            // 1000, position 1040 is ignored and 1060 goes on. currentPosition only moves inside
            // the posted task, so several updates can pass before it catches up.
            if (Math.abs(position - currentPosition) < 50L) {
                return;
            }
            Object[] args = {decrypt_string.decrypt(new int[]{45449, 192, 223, 224, 237, 236, 230, 217, 229, 232, 240,
                    236, 251, 202, 232, 229, 229, 235, 232, 234, 226, 169, 230, 231, 217, 229, 232, 240, 217, 230, 250,
                    224, 253, 224, 230, 231, 220, 249, 237, 232, 253, 236, 179, 169, 234, 252, 251, 251, 236, 231, 253,
                    169, 180, 169}), position,
                    decrypt_string.decrypt(new int[]{2515, 232, 243, 183, 166, 161, 178, 167, 186, 188, 189, 238}), total};
            LogUtils.info(decrypt_string.decrypt(new int[]{29083, 217, 250, 232, 254, 205, 242, 255, 254, 244, 216, 244, 245,
                    239, 233, 244, 247, 247, 254, 233}), args);
            mainHandler.post(new Runnable() {
                @Override
                public void run() {
                    // progressListener hears the raw position before updateProgress records it and
                    // runs the completion checks.
                    if (progressListener != null) {
                        progressListener.onProgressUpdate(position, total);
                    }
                    updateProgress(position, total);
                    // Playback of this reward type ends after one minute
                    if (adInfo.getRewardType() == 2 && total > 60000L && position >= 60000L
                            && !rewardLimitReached) {
                        // The flag makes the cut happen once. With total 90000 and position 60010
                        // the player stops and startPlaying(false) shows the end state; a 50000 ms
                        // video is never cut.
                        rewardLimitReached = true;
                        player.stopPlayback();
                        startPlaying(false);
                    }
                }
            });
        }

        @Override
        public void onLogEvent(IVideoPlayer player, JSONObject object, String event) {
            // Debug-only logging builds one line from fixed labels and several string fields of
            // the event object. It then logs the difference between two of the object's long
            // fields.
            if (DebugConfig.getInstance().isDebugLogEnabled()) {
                String s1 = decrypt_string.decrypt(new int[]{29378, 177, 182, 163, 176, 182, 248, 226});
                String s2 = decrypt_string.decrypt(new int[]{14738, 225, 230, 243, 224, 230});
                String s3 = object.optString(s2);
                String s4 = decrypt_string.decrypt(new int[]{57701, 111, 22, 1, 14, 58, 1, 11, 22, 58, 4, 11, 4, 9, 28,
                        22, 12, 22, 58, 0, 11, 1, 95, 69});
                String s5 = object.optString(decrypt_string.decrypt(new int[]{45495, 196, 211, 220, 232, 211, 217, 196,
                        232, 214, 217, 214, 219, 206, 196, 222, 196, 232, 210, 217, 211}));
                String s6 = decrypt_string.decrypt(new int[]{16395, 1, 123, 103, 106, 114, 110, 121, 84, 111, 101, 120,
                        84, 106, 101, 106, 103, 114, 120, 98, 120, 84, 110, 101, 111, 49, 43});
                String s7 = object.optString(decrypt_string.decrypt(new int[]{37563, 203, 215, 218, 194, 222, 201, 228,
                        223, 213, 200, 228, 218, 213, 218, 215, 194, 200, 210, 200, 228, 222, 213, 223}));
                String s8 = decrypt_string.decrypt(new int[]{54376, 98, 28, 11, 24, 55, 11, 7, 6, 6, 13, 11, 28, 55, 13,
                        6, 12, 82, 72});
                String s9 = object.optString(decrypt_string.decrypt(new int[]{44315, 111, 120, 107, 68, 120, 116, 117,
                        117, 126, 120, 111, 68, 126, 117, 127}));
                String s10 = decrypt_string.decrypt(new int[]{4903, 45, 83, 68, 87, 120, 65, 78, 85, 84, 83, 120, 87,
                        70, 68, 76, 70, 64, 66, 120, 66, 73, 67, 29, 7});
                String s11 = object.optString(decrypt_string.decrypt(new int[]{21704, 188, 171, 184, 151, 174, 161, 186,
                        187, 188, 151, 184, 169, 171, 163, 169, 175, 173, 151, 173, 166, 172}));
                String s12 = decrypt_string.decrypt(new int[]{16305, 187, 215, 216, 195, 194, 197, 238, 199, 216, 213,
                        212, 222, 238, 193, 208, 210, 218, 208, 214, 212, 238, 212, 223, 213, 139, 145});
                String s13 = object.optString(decrypt_string.decrypt(new int[]{54959, 201, 198, 221, 220, 219, 240, 217,
                        198, 203, 202, 192, 240, 223, 206, 204, 196, 206, 200, 202, 240, 202, 193, 203}));
                String s14 = decrypt_string.decrypt(new int[]{20607, 117, 25, 22, 13, 12, 11, 32, 25, 13, 30, 18, 26,
                        32, 9, 22, 27, 26, 16, 32, 27, 26, 28, 16, 27, 26, 32, 26, 17, 27, 69, 95});
                String s15 = object.optString(decrypt_string.decrypt(new int[]{64985, 191, 176, 171, 170, 173, 134, 191,
                        171, 184, 180, 188, 134, 175, 176, 189, 188, 182, 134, 189, 188, 186, 182, 189, 188, 134, 188,
                        183, 189}));
                String s16 = decrypt_string.decrypt(new int[]{49406, 244, 152, 151, 140, 141, 138, 161, 152, 140, 159,
                        147, 155, 161, 140, 155, 144, 154, 155, 140, 161, 155, 144, 154, 196, 222});
                String s17 = decrypt_string.decrypt(new int[]{36148, 82, 93, 70, 71, 64, 107, 82, 70, 85, 89, 81, 107,
                        70, 81, 90, 80, 81, 70, 107, 81, 90, 80});
                String s18 = s1 + s3 + s4 + s5 + s6 + s7 + s8 + s9 + s10 + s11 + s12 + s13 + s14 + s15 + s16
                        + object.optString(s17);
                String s19 = decrypt_string.decrypt(new int[]{51250, 94, 91, 68, 87, 98, 94, 83, 75, 87, 64, 127, 93,
                        92, 91, 70, 93, 64});
                LogUtils.info(s19, s18);
                LogUtils.info(s19,
                        decrypt_string.decrypt(new int[]{1281, 103, 104, 115, 114, 117, 103, 115, 96, 108, 100, 83, 100,
                        111, 101, 100, 115, 33, 98, 110, 114, 117, 41, 108, 114, 40, 59, 33})
                        + (object.optLong(s17) - object.optLong(s2)));
            }
            // Every player event is forwarded to AdLogger with the ad and sourceId, whether or not
            // debug logging is on.
            AdLogger.logVideoEvent(contextRef.get(), adInfo, sourceId,
                    decrypt_string.decrypt(new int[]{55095, 71, 86, 89, 80, 91, 82, 104, 91, 94, 65, 82, 104, 68, 83,
                    92, 104, 90, 88, 89, 94, 67, 88, 69}), object);
        }

        // Pause and resume events from the player are ignored.
        @Override
        public void onPause(IVideoPlayer player) {}

        @Override
        public void onResume(IVideoPlayer player) {}
    };

    /**
     * Forwards each connectivity change with its network type to onNetworkTypeChanged; the
     * connected flag and the intent are not used.
     */
    private final NetworkChangeMonitor.Listener networkChangeListener = new NetworkChangeMonitor.Listener() {
        @Override
        public void onNetworkChanged(Context context, Intent intent, boolean connected, int type) {
            onNetworkTypeChanged(context, type);
        }
    };


    /**
     * contextRef, adInfo and adModel are assigned before initPlayer because the controller view is
     * built from them. networkType starts from the current connection, so a first change event
     * with the same type is ignored.
     */
    public AbstractVideoPlayer(Context context, ViewGroup videoContainer, AdInfo2 ad, ClickActionListener adListener) {
        networkType = NetworkUtils.getNetworkType(context);
        this.videoContainer = videoContainer;
        contextRef = new WeakReference<>(context);
        this.adInfo = ad;
        this.adModel = adListener;
        initPlayer(context);
        this.mediaType = AdIdUtils.getAdScene(adInfo);
        this.sourceId = AdIdUtils.getAdTypeName(adInfo);
    }

    /**
     * A missing ad counts as full ratio; otherwise only a video ratio of exactly 100 does.
     */
    public boolean isFullRatio() {
        if (adInfo == null) {
            return true;
        }
        return adInfo.getVideoRatio() == 100.0f;
    }

    /**
     * Returns true, meaning no layout, when the context, render view, player or ad is missing. It
     * also returns true when the ad has interact info, has meta info or uses render mode 1. Layout
     * therefore runs only for an ad with neither kind of info and another render mode.
     */
    private boolean shouldSkipLayout() throws Throwable {
        if (contextRef == null || contextRef.get() == null) {
            return true;
        }
        if (getRenderView() == null) {
            return true;
        }
        if (mediaPlayer == null) {
            return true;
        }
        return adInfo == null || !(adInfo.getInteractInfo() == null && adInfo.getMetaInfo() == null
                && adInfo.getRenderMode() != 1);
    }

    /**
     * In full-screen-set or video mode, playerCallback.onPause is sent only for a loop restart
     * (resume true). In other modes it is sent at every end of a pass.
     */
    private void handlePlayState(boolean resume) {
        if (playerCallback == null) {
            return;
        }
        if (isFullScreenSetOrVideo()) {
            if (resume) {
                playerCallback.onPause();
            }
        } else {
            playerCallback.onPause();
        }
    }

    /**
     * Null when the context is gone or no controller view exists. Otherwise it returns the
     * controller's render view, which the layout code only resizes when it is a TextureView.
     */
    private IRenderView getRenderView() {
        if (contextRef == null || contextRef.get() == null) {
            return null;
        }
        if (controlView == null) {
            return null;
        }
        return controlView.getRenderView();
    }

    /**
     * Sets cover visibility to 0, hides the controls, top bar and live video, and clears progress.
     * seekInternal calls it when finishSeek asks for a reset.
     */
    private void resetControls() {
        if (controlView == null) {
            return;
        }
        controlView.setCoverVisibility(0);
        controlView.showControls(false, false);
        controlView.showTopBar(false);
        controlView.hideControls();
        updateFullScreenState(View.GONE);
        controlView.resetProgress();
    }

    /**
     * Does nothing when an earlier call already ran and the video has neither played nor stays
     * within the play limit. In full-screen-set or video mode, a loop restart starts the pending
     * play and reports it unless request mode is 8, while a real end pins progress at the
     * duration. In other modes progress is pinned and the pending play is started.
     */
    private void startOrResume(boolean fromStart) {
        if (paused && !hasPlayed() && !isWithinPlayLimit()) {
            return;
        }
        paused = true;
        if (isFullScreenSetOrVideo() && adInfo != null) {
            if (fromStart) {
                playPending();
                if (adInfo.getRequestMode() != 8) {
                    reportPlayEvent();
                }
            } else {
                updateProgress(duration, duration);
                currentPosition = maxPosition = duration;
            }
        } else {
            updateProgress(duration, duration);
            currentPosition = maxPosition = duration;
            playPending();
        }
    }

    /**
     * Only the first call counts: it keeps the start position used in tracking params, reports the
     * start and sets both flags. Later render starts return at once.
     */
    public void markStarted(long position) {
        if (initialized) {
            return;
        }
        playStartPosition = position;
        reportPlayStart();
        initialized = true;
        started = true;
    }

    /**
     * In full-screen-set or video mode this waits for the last 400 ms of the first pass; otherwise
     * it is true once playCount is above zero.
     */
    public boolean isPlayFinished() {
        if (isFullScreenSetOrVideo()) {
            return isPlayNearlyFinished();
        } else {
            return hasPlayed();
        }
    }

    /**
     * Reports a resume when the paused, played and limit gate lets it through and playback has
     * started or the ad is loop play. resume() ends with the same check.
     */
    public void tryReportResume() {
        if (!paused || hasPlayed() || isWithinPlayLimit()) {
            if (!initialized && !AdTypeUtils.isLoopPlay(adInfo)) {
                return;
            }
            reportResume();
        }
    }

    public boolean isCompleted() {
        return completed.get();
    }

    /**
     * Live ads only. Video types 1 and 2 each read their own stored timestamp and log the time
     * since then under their own label; other types log nothing.
     */
    public void reportRenderDuration() {
        if (!LiveVideoUtils.isLiveAd(adInfo)) {
            return;
        }
        int videoType = getVideoType();
        KeyValueStore keyValueStore = StorageProvider.getStore();
        if (videoType == 1) {
            long endScreenShowTimestamp = System.currentTimeMillis() - keyValueStore.getLong(decrypt_string.decrypt(new int[]{16659, 97, 118, 100, 114, 97, 119, 76, 101, 122, 119, 118, 124, 76, 96, 123, 124, 100, 76, 103, 122, 126, 118}), 0L);
            AdLogger.logDuration(adInfo, decrypt_string.decrypt(new int[]{16343, 165, 178, 160, 182, 165, 179, 178, 179, 136, 161, 190, 179, 178, 184}), endScreenShowTimestamp);
        } else if (videoType == 2) {
            long endScreenShowTimestamp = System.currentTimeMillis() - keyValueStore.getLong(decrypt_string.decrypt(new int[]{17542, 224, 243, 234, 234, 217, 240, 239, 226, 227, 233, 217, 245, 238, 233, 241, 217, 242, 239, 235, 227}), 0L);
            AdLogger.logDuration(adInfo, decrypt_string.decrypt(new int[]{29542, 0, 19, 10, 10, 21, 5, 20, 3, 3, 8, 57, 15, 8, 18, 3, 20, 21, 18, 15, 18, 15, 7, 10, 57, 7, 2}), endScreenShowTimestamp);
        }
    }

    public boolean isPlayingNow() {
        return mediaPlayer != null && mediaPlayer.isPlaying();
    }

    public boolean isFullScreenSet() {
        return fullScreenSet;
    }

    @Override
    public int getMaxProgressPercent() {
        // Percent of the furthest position reached rather than the current one.
        return VideoUtils.percent(maxPosition, duration);
    }

    /**
     * Clears the end-of-play views first. A paused player goes through resumeFrom with the saved
     * state only when no resume was requested, the model is absent or not cached, and the ad is
     * not an animation video; every other paused case uses resumeInternal. A player that is not
     * paused is started at currentPosition with hasAudio.
     */
    @Override
    public void resume() {
        if (controlView != null) {
            controlView.resetState();
            controlView.hideTip();
            controlView.hideEndCard();
        }
        String tag = decrypt_string.decrypt(new int[]{50723, 97, 66, 80, 70, 117, 74, 71, 70, 76, 96, 76, 77, 87, 81, 76, 79, 79, 70, 81});
        LogUtils.info(tag, decrypt_string.decrypt(new int[]{40713, 123, 108, 122, 124, 100, 108, 95, 96, 109, 108, 102, 51, 41, 41, 100, 64, 122, 90, 124, 123, 111, 104, 106, 108, 95, 104, 101, 96, 109, 41, 52, 41}), resumeRequested);
        if (mediaPlayer != null) {
            if (mediaPlayer.isPaused()) {
                if (!resumeRequested) {
                    if ((videoModel == null || !videoModel.isCached()) && !DeriveAdUtils.isLottieVideo(adInfo)) {
                        resumeFrom(resumeState);
                    } else {
                        resumeInternal();
                    }
                } else {
                    resumeInternal();
                }
                LogUtils.info(tag, decrypt_string.decrypt(new int[]{50201, 107, 124, 106, 108, 116, 124, 79, 112, 125, 124, 118, 35, 57, 112, 106, 73, 120, 108, 106, 124, 125, 57, 36, 57, 109, 107, 108, 124, 57, 53, 57, 116, 80, 106, 74, 108, 107, 127, 120, 122, 124, 79, 120, 117, 112, 125, 57, 36, 57}), Boolean.valueOf(resumeRequested));
            } else {
                mediaPlayer.start(false, currentPosition, hasAudio);
            }
        }
        // Same report gate as tryReportResume.
        if (!paused || hasPlayed() || isWithinPlayLimit()) {
            if (!initialized && !AdTypeUtils.isLoopPlay(adInfo)) {
                return;
            }
            reportResume();
        }
    }

    /**
     * Turns the position inside one pass into a total across loops: the position minus the play
     * offset, plus one video length per counted pass. With offset 0, length 15000, one counted
     * pass and position 2000, it yields 17000. A smaller result is ignored and the stored maximum
     * is returned.
     */
    public long updateLastPosition(long position) {
        long videoDuration = getVideoDuration();
        long loopPosition = (position - getPlayOffset()) + (videoDuration * getPlayCountForState());
        if (loopPosition < lastPosition) {
            return lastPosition;
        }
        lastPosition = loopPosition;
        return loopPosition;
    }

    /**
     * If the video has played and fewer than two passes are counted, it is true within 400 ms of
     * the end: with length 15000, lastPosition 14600 qualifies and 14599 does not. With two or
     * more passes it equals hasPlayed, and it is false before any play.
     */
    public boolean isPlayNearlyFinished() {
        boolean zZ = hasPlayed();
        return zZ && getPlayCountForState() < 2 ? lastPosition >= getVideoDuration() - 400L : zZ;
    }

    /**
     * Loop-play ads count every replay; other ads count only replays past the limit.
     */
    public int getPlayCountForState() {
        if (AdTypeUtils.isLoopPlay(adInfo)) {
            return playTickCount.get();
        }
        return playCount.get();
    }

    @Override
    public int getBufferingCount() {
        if (mediaPlayer == null) {
            return 0;
        }
        // Zero when no player exists.
        return mediaPlayer.getBufferingCount();
    }

    public boolean isPlayerCompleted() {
        return mediaPlayer.isCompleted();
    }

    @Override
    public void destroy() {
        release();
    }

    /**
     * Builds a fresh map on each call. The extra params go in first, then tracking params from the
     * start position, ad and play tracker, which replace any extra with the same key.
     */
    @Override
    public Map<String, Object> getExtraEventParams() {
        HashMap map = new HashMap();
        Map<String, Object> extras = this.extraParams;
        if (extras != null) {
            for (Map.Entry<String, Object> entry : extras.entrySet()) {
                map.put(entry.getKey(), entry.getValue());
            }
        }
        for (Map.Entry<String, Object> entry2 : AdIdUtils.buildTrackingParamsA(playStartPosition, adInfo, getPlayTracker()).entrySet()) {
            map.put(entry2.getKey(), entry2.getValue());
        }
        return map;
    }

    /**
     * Delay in milliseconds before the buffering timeout fires. Types 1, 2 and 5 use the setting
     * in seconds times 1000, type 3 uses the per-scene value as given, and any other type uses 5
     * ms. A setting of 3 gives 3000 ms, and any earlier pending timeout is removed so only one
     * stays queued.
     */
    public void scheduleHideControls() {
        int type = getVideoType();
        int delayMs = 5;
        if (type == 2 || type == 1 || type == 5) {
            delayMs = AdSdkContext.getSettings().getControlHideSeconds() * 1000;
        } else if (type == 3) {
            delayMs = AdSdkContext.getSettings().getControlHideDelay(String.valueOf(mediaType));
        }
        mainHandler.removeCallbacks(hideControlsTask);
        mainHandler.postDelayed(hideControlsTask, delayMs);
    }

    /**
     * Sends a play record tagged with the ad type name and the ad's key and body. The callback
     * adds a JSON object, stored as a string, holding a loop flag of 1 for loop-play ads and the
     * source duration when it is above zero.
     */
    public void sendPlayRecord() {
        if (adInfo == null) {
            return;
        }
        final String sourceId = AdIdUtils.getAdTypeName(adInfo);
        new AdLogRequest().setTag(decrypt_string.decrypt(new int[]{26486, 23, 3, 2, 25, 41, 4, 19, 6, 26, 23, 15})).setLabel(sourceId).setUniqueKey(adInfo.getUniqueKey()).setJsonBody(adInfo.getJsonBody()).send(new JsonResultCallback() {
            @Override
            public void onBuild(JSONObject jsonObject) throws JSONException {
                JSONObject playInfo = new JSONObject();
                if (AdTypeUtils.isLoopPlay(adInfo)) {
                    playInfo.put(decrypt_string.decrypt(new int[]{3918, 39, 61, 17, 47, 59, 42, 39, 33}), 1);
                }
                if (videoModel != null) {
                    VideoSource videoSourceNf = videoModel.getSource();
                    if (videoSourceNf != null && videoSourceNf.getDuration() > 0.0) {
                        double videoDuration = videoSourceNf.getDuration();
                        playInfo.put(decrypt_string.decrypt(new int[]{53457, 162, 165, 176, 163, 165}), videoDuration);
                    }
                }
                String string = playInfo.toString();
                jsonObject.put(decrypt_string.decrypt(new int[]{21321, 40, 45, 22, 44, 49, 61, 59, 40, 22, 45, 40, 61, 40}), string);
            }
        });
    }

    /**
     * Runs on mainHandler after a size change. With video adjustment enabled and a full-ratio ad,
     * live ads in orientation mode 2 keep their layout, ad position 0 uses applyLayoutForCurrent,
     * position 2 uses applyLayoutParams and any other position uses applyPlayerLayout. Otherwise
     * applyVideoSize fits the video into its container.
     */
    public void scheduleOrientationCheck() {
        mainHandler.post(new Runnable() {
            @Override
            public void run() {
                if (!AdSettings3.isVideoAdjustDisabled(adInfo) && isFullRatio()) {
                    if (LiveVideoUtils.isLiveAd(adInfo) && adInfo.getOrientationMode() == 2 && isFullRatio()) {
                        return;
                    }
                    if (isFullRatio()) {
                        if (adInfo != null && adInfo.getAdPositionValue() == 0) {
                            applyLayoutForCurrent(currentVideoWidth, currentVideoHeight);
                        } else if (adInfo != null && adInfo.getAdPositionValue() == 2) {
                            applyLayoutParams(currentVideoWidth, currentVideoHeight);
                        } else {
                            applyPlayerLayout(currentVideoWidth, currentVideoHeight);
                        }
                    } else {
                        applyVideoSize(currentVideoWidth, currentVideoHeight);
                    }
                    return;
                }
                applyVideoSize(currentVideoWidth, currentVideoHeight);
            }
        });
    }

    @Override
    public boolean isAutoStop() {
        return autoStop;
    }

    public long getLastPosition() {
        return lastPosition;
    }

    /**
     * Inclusive for loop-play ads: with a maximum of 3, tick counts 0 to 3 are within the limit.
     * Other ads use the base rule.
     */
    @Override
    public boolean isWithinPlayLimit() {
        if (!AdTypeUtils.isLoopPlay(adInfo)) {
            return super.isWithinPlayLimit();
        }
        double maxPlayCount = AdEndCardUtils.getPlayConfig(adInfo).getMaxPlayCount();
        return playTickCount.get() <= maxPlayCount;
    }

    @Override
    public boolean hasPlayed() {
        return playCount.get() > 0;
    }

    /**
     * Strict for loop-play ads: with a maximum of 3, only tick counts 0 to 2 are below it.
     * Non-loop ads use the base isWithinPlayLimit, so both checks agree for them.
     */
    @Override
    public boolean isBelowPlayLimit() {
        if (!AdTypeUtils.isLoopPlay(adInfo)) {
            return super.isWithinPlayLimit();
        }
        double maxPlayCount = AdEndCardUtils.getPlayConfig(adInfo).getMaxPlayCount();
        return playTickCount.get() < maxPlayCount;
    }

    /**
     * After release the player field is null, so a later play() builds a new player. Every queued
     * message and runnable on mainHandler is dropped, including posted callback work, and both
     * callbacks are cleared so late events reach no one.
     */
    @Override
    public void release() {
        if (mediaPlayer != null) {
            mediaPlayer.release();
            mediaPlayer = null;
        }
        if (controlView != null) {
            controlView.release();
        }
        mainHandler.removeCallbacks(hideControlsTask);
        mainHandler.removeCallbacksAndMessages(null);
        progressCallback = null;
        playerCallback = null;
    }

    /**
     * Without a player nothing happens. playCount grows and a play record is sent only once the
     * play limit is reached, while playTickCount grows on every call. With a loop maximum of 2,
     * the first two replays only raise the tick count and later ones raise both.
     */
    @Override
    public void replay() {
        if (mediaPlayer != null) {
            if (!isBelowPlayLimit()) {
                playCount.getAndAdd(1);
                sendPlayRecord();
            }
            playTickCount.getAndAdd(1);
            if (!isFullScreenSetOrVideo()) {
                reportPlayEvent();
            }
            setPlayEnded(false);
            mediaPlayer.restart();
        }
    }

    /**
     * The scene and play mode 1 are set on the model before it is handed to the player, then the
     * render target is attached. The start is deferred through runWhenReady and uses the model's
     * start position only while currentPosition is still 0; otherwise it continues from
     * currentPosition. With an empty URL the source is set but no start is queued.
     */
    private void loadModel(VideoModel videoModelParams) throws Exception {
        if (videoModelParams == null) {
            return;
        }
        videoModel = videoModelParams;
        final long startPosition = getStartPosition(videoModelParams);
        if (mediaPlayer != null) {
            if (adInfo != null) {
                int mediaType = AdIdUtils.getAdScene(adInfo);
                videoModelParams.setScene(String.valueOf(mediaType));
            }
            videoModelParams.setPlayMode(1);
            mediaPlayer.setDataSource(videoModelParams);
            mediaPlayer.setRenderTarget(getRenderTarget());
        }
        lastStartTime = System.currentTimeMillis();
        if (!TextUtils.isEmpty(videoModelParams.getUrl())) {
            controlView.setVisibility(View.GONE);
            controlView.setVisibility(View.VISIBLE);
            runWhenReady(new Runnable() {
                @Override
                public void run() {
                    // The start time is taken again when the start really happens, so elapsedTime
                    // excludes the wait.
                    lastStartTime = System.currentTimeMillis();
                    controlView.setCoverVisibility(0);
                    if (mediaPlayer != null && currentPosition == 0L) {
                        mediaPlayer.start(true, startPosition, hasAudio);
                    } else if (mediaPlayer != null) {
                        mediaPlayer.start(true, currentPosition, hasAudio);
                    }
                }
            });
        }
    }

    /**
     * Ends a playback pass: false is passed for a real end and true for a loop restart found in
     * checkPlayProgress, and only false marks completed. It does nothing when the controller is
     * detached or has no view. It shows the end card when the ad has one and a replay button
     * otherwise, then sets finished.
     */
    public void startPlaying(final boolean ajustPosition) {
        if (!isAttached()) {
            return;
        }
        if (controlView == null) {
            return;
        }
        mainHandler.removeCallbacks(hideControlsTask);
        updateFullScreenState(View.VISIBLE);
        controlView.hideLoading();
        // elapsedTime runs from the last start in loadModel to this end.
        elapsedTime = System.currentTimeMillis() - lastStartTime;
        controlView.setCompleted(true);
        if (AdIdUtils.hasEndCard(adInfo)) {
            controlView.showEndCard(adInfo, contextRef, true);
        } else {
            controlView.showReplay();
        }
        startOrResume(ajustPosition);
        if (!ajustPosition) {
            completed.set(true);
        }
        if (progressCallback != null) {
            progressCallback.onComplete(elapsedTime, VideoUtils.percent(currentPosition, duration));
        }
        handlePlayState(ajustPosition);
        finished = true;
    }

    /**
     * The view is built with the application context, but its layout uses the given context, and
     * it includes top and bottom bars. It calls back into this class as its controller.
     */
    @SuppressLint("InflateParams")
    private void initPlayer(Context context) {
        EnumSet<IVideoControllerView.Component> enumSetNoneOf = EnumSet.noneOf(IVideoControllerView.Component.class);
        enumSetNoneOf.add(IVideoControllerView.Component.TOP_BAR);
        enumSetNoneOf.add(IVideoControllerView.Component.BOTTOM_BAR);
        controlView = new NativeVideoController(context.getApplicationContext(), new LayoutVideoPlayLayoutForLive(context), true, enumSetNoneOf, adInfo, this, adModel);
        controlView.setController((IVideoController) this);
    }

    @Override
    public void setAutoPlay(boolean enabled) {
        autoPlay = enabled;
    }

    @Override
    public void onControlViewClick(IVideoControllerView controllerView, View view) {
        onControlClick(controllerView, view, false);
    }

    /**
     * Only live ads shown in a FullScreenHost react. VISIBLE shows the host's video, and any other
     * value hides it.
     */
    public void updateFullScreenState(int newState) {
        if (contextRef == null) {
            return;
        }

        if (!LiveVideoUtils.isLiveAd(adInfo)) {
            return;
        }

        Context context = contextRef.get();
        if (context == null) {
            return;
        }

        if (!(context instanceof FullScreenHost)) {
            return;
        }

        ((FullScreenHost) context).setVideoVisible(newState == View.VISIBLE);
    }

    @Override
    public void pauseImmediately() {
        if (mediaPlayer == null) {
            return;
        }
        mediaPlayer.pause();
    }

    /**
     * Layout for ad position 2. In orientation mode 1 a landscape video goes to applyAspectLayout;
     * otherwise the video fills the screen width, so screen 1080x2340 and video 720x1280 give
     * 1080x1920. In other modes a portrait video goes to applyAspectLayout; otherwise the height
     * is filled, so screen 2340x1080 and video 1920x1080 give 1920x1080.
     */
    private void applyLayoutParams(final int width, final int height) {
        try {
            if (contextRef == null || contextRef.get() == null) {
                return;
            }
            if (getRenderView() == null) {
                return;
            }
            if (mediaPlayer == null) {
                return;
            }
            AdInfo2 adInfo = this.adInfo;
            if (adInfo == null) {
                return;
            }
            int[] displaySize = DisplayUtils.getRealScreenSize(AdSdkContext.getContext());
            final boolean orientationIsVertical = adInfo.getOrientationMode() == 1;
            float realScreenWidth = displaySize[0];
            float realScreenHeight = displaySize[1];
            float videoWidth = width;
            float videoHeight = height;
            if (orientationIsVertical) {
                if (videoWidth > videoHeight) {
                    applyAspectLayout(realScreenWidth, realScreenHeight, videoWidth, videoHeight, true);
                    return;
                }
                realScreenHeight = videoHeight * realScreenWidth / videoWidth;
            } else {
                if (videoWidth < videoHeight) {
                    applyAspectLayout(realScreenWidth, realScreenHeight, videoWidth, videoHeight, false);
                    return;
                }
                realScreenWidth = videoWidth * realScreenHeight / videoHeight;
            }
            final RelativeLayout.LayoutParams layoutParams = new RelativeLayout.LayoutParams((int) realScreenWidth, (int) realScreenHeight);
            layoutParams.addRule(RelativeLayout.CENTER_IN_PARENT);
            // The params apply only when the render view is a TextureView and a container exists;
            // errors are logged, not thrown.
            if (getRenderView() != null && videoContainer != null && getRenderView() instanceof TextureView) {
                ((TextureView) getRenderView()).setLayoutParams(layoutParams);
            }
        } catch (Throwable e) {
            LogUtils.debug(decrypt_string.decrypt(new int[]{3632, 83, 88, 81, 94, 87, 85, 102, 89, 84, 85, 95, 99, 89, 74, 85}), decrypt_string.decrypt(new int[]{20595, 16, 27, 18, 29, 20, 22, 37, 26, 23, 22, 28, 32, 26, 9, 22, 49, 10, 36, 26, 23, 7, 27, 83, 22, 1, 1, 28, 1}), e);
        }
    }

    /**
     * Layout for ad positions other than 0 and 2. A video whose shape does not match the
     * orientation mode goes to applyAspectLayout. Otherwise the TextureView and container take the
     * full real screen size, except for an exact 9:16 or 16:9 video on a longer screen.
     */
    private void applyPlayerLayout(int width, int height) {
        String separator = decrypt_string.decrypt(new int[]{19217, 61, 103, 120, 117, 116, 126, 70, 120, 117, 101, 121, 44});
        String tag = decrypt_string.decrypt(new int[]{18860, 207, 196, 205, 194, 203, 201, 250, 197, 200, 201, 195, 255,
                197, 214, 201});
        try {
            LogUtils.debug(tag, decrypt_string.decrypt(new int[]{12896, 3, 8, 1, 14, 7, 5, 54, 9, 4, 5, 15, 51, 9, 26, 5, 64,
                    19, 20, 1, 18, 20, 78, 78, 78, 78, 78, 78, 78, 13, 45, 1, 20, 5, 18, 9, 1, 12, 45, 5, 20, 1, 78, 7,
                    5, 20, 33, 4, 51, 12, 15, 20, 72, 73, 93}) + adInfo.getVideoDescription());
            if (shouldSkipLayout()) {
                return;
            }
            LogUtils.debug(tag, decrypt_string.decrypt(new int[]{18140, 191, 180, 189, 178, 187, 185, 138, 181, 184, 185, 179,
                    143, 181, 166, 185, 252, 175, 168, 189, 174, 168, 252, 191, 180, 185, 191, 183, 252, 191, 179, 178,
                    184, 181, 168, 181, 179, 178, 252, 191, 179, 177, 172, 176, 185, 168, 185, 252, 242, 242, 242, 252,
                    187, 179, 252, 242, 242}));
            int[] screenSize = DisplayUtils.getRealScreenSize(AdSdkContext.getContext());
            boolean vertical = adInfo.getOrientationMode() == 1;
            boolean matched = false;
            float screenWidth = screenSize[0];
            float screenHeight = screenSize[1];
            float videoWidth = width;
            float videoHeight = height;
            if (vertical) {
                if (videoWidth > videoHeight) {
                    LogUtils.info(tag, decrypt_string.decrypt(new int[]{10076, 85366, 108592, 89482, 97043, 95241, 87472, 112478,
                            112145, 114, 114, 114, 114, 114}));
                    applyAspectLayout(screenWidth, screenHeight, videoWidth, videoHeight, true);
                    return;
                }
            } else if (videoWidth < videoHeight) {
                LogUtils.info(tag, decrypt_string.decrypt(new int[]{43847, 119185, 128776, 74795, 115053, 129042, 121259,
                        80709, 80394, 105, 105, 105, 105, 105}));
                applyAspectLayout(screenWidth, screenHeight, videoWidth, videoHeight, false);
                return;
            }
            float videoRatio = videoWidth / videoHeight;
            float screenRatio = screenWidth / screenHeight;
            LogUtils.info(tag, decrypt_string.decrypt(new int[]{24893, 78, 94, 79, 88, 88, 83, 117, 88, 84, 90, 85, 73,
                    0}) + screenHeight + decrypt_string.decrypt(new int[]{58433, 109, 50, 34, 51, 36, 36, 47, 22, 40, 37, 53, 41,
                    124}) + screenWidth);
            LogUtils.info(tag, decrypt_string.decrypt(new int[]{46211, 245, 234, 231, 230, 236, 203, 230, 234, 228,
                    235, 247, 190}) + videoHeight + separator + videoWidth);
            LogUtils.info(tag, decrypt_string.decrypt(new int[]{45557, 79923, 76132, 125512, 76589, 121377, 217, 131,
                    156, 145, 144, 154, 166, 150, 148, 153, 144, 200}) + videoRatio
                    + decrypt_string.decrypt(new int[]{9014, 26, 98169, 97635, 96395, 113134, 84194, 24, 69,
                    85, 68, 83, 83, 88, 101, 85, 87, 90, 83, 11}) + screenRatio
                    + decrypt_string.decrypt(new int[]{29172, 216, 162, 177, 166, 160, 189, 183, 181, 184,
                    171, 167, 183, 181, 184, 177, 220, 205, 206, 197, 194, 221, 201}) + 0.5625F
                    + decrypt_string.decrypt(new int[]{11876, 72, 44, 43, 54, 45, 62, 43, 42, 48, 37, 40, 59,
                    55, 39, 37, 40, 33, 76, 85, 82, 94, 93, 77, 68, 89}) + 1.7777778F);
            // A 9:16 or 16:9 video on a longer screen keeps its own ratio
            if (vertical) {
                // Example: a 1080x2400 screen has ratio 0.45 and a 720x1280 video has exactly
                // 0.5625, so the size becomes 1350x2400, wider than the screen and centered. Only
                // exact ratios match, so a 719x1280 video keeps the full-screen size.
                if (screenRatio < 0.5625F && videoRatio == 0.5625F) {
                    videoWidth = 9.0F * screenHeight / 16.0F;
                    videoHeight = screenHeight;
                    matched = true;
                }
            } else if (screenRatio > 1.7777778F && videoRatio == 1.7777778F) {
                // Example: a 2400x1080 screen with a 1280x720 video gives 2400x1350.
                videoHeight = 9.0F * screenWidth / 16.0F;
                videoWidth = screenWidth;
                matched = true;
            }
            LogUtils.debug(tag, decrypt_string.decrypt(new int[]{51172, 88038, 87721, 103402, 105561, 89404, 80126,
                    146, 141, 128, 129, 139, 172, 129, 141, 131, 140, 144, 217}) + videoHeight + separator + videoWidth);
            // Without a match, the layout uses the full real screen size.
            if (matched) {
                screenWidth = videoWidth;
                screenHeight = videoHeight;
            } else {
                LogUtils.debug(tag, decrypt_string.decrypt(new int[]{65435, 187, 107476, 106958, 103503, 110608,
                        109335, 95837, 91914, 103503, 110608, 100707, 109463, 65687, 110974, 109649, 110317,
                        110925, 106334, 110126, 94054, 105618, 102140, 107476, 106958, 107558, 91459, 105270,
                        105125, 65687, 237, 242, 255, 254, 244, 211, 254, 242, 252, 243, 239, 166}) + screenHeight
                        + decrypt_string.decrypt(new int[]{24500, 106680, 194, 221, 208, 209, 219, 227, 221,
                        208, 192, 220, 137}) + screenWidth);
            }
            int layoutWidth = (int) screenWidth;
            int layoutHeight = (int) screenHeight;
            RelativeLayout.LayoutParams params = new RelativeLayout.LayoutParams(layoutWidth, layoutHeight);
            params.addRule(RelativeLayout.CENTER_IN_PARENT);
            if (getRenderView() != null && getRenderView() instanceof TextureView) {
                ((TextureView) getRenderView()).setLayoutParams(params);
                // The container is given the same size, but only when it already has layout
                // params.
                ViewGroup.LayoutParams layoutParams = videoContainer.getLayoutParams();
                if (layoutParams != null) {
                    layoutParams.height = layoutHeight;
                    layoutParams.width = layoutWidth;
                    videoContainer.setLayoutParams(layoutParams);
                }
            }
            LogUtils.info(tag, decrypt_string.decrypt(new int[]{5682, 81, 90, 83, 92, 85, 87, 100, 91, 86, 87, 93, 97,
                    91, 72, 87, 18, 28, 28, 28, 28, 18, 81, 93, 95, 66, 94, 87, 70, 87, 18, 28, 28, 28, 18, 87,
                    92, 86, 18, 19, 19, 19}));
        } catch (Throwable e) {
            LogUtils.debug(tag, decrypt_string.decrypt(new int[]{16550, 197, 206, 199, 200, 193, 195, 245, 207, 220, 195, 134, 195,
                    212, 212, 201, 212}), e);
        }
    }

    /**
     * For a network type other than 0 and 4, playback pauses and the traffic tip is shown with the
     * ad's video info; the tip's result is returned. Type 4 clears focused and hides the tip, and
     * type 0 changes nothing. Every path except the tip returns true.
     */
    private boolean checkNetworkAndPlay(final int reason) {
        int netType = NetworkUtils.getNetworkType(AdSdkContext.getContext());
        if (netType != 4 && netType != 0) {
            pause();
            focused = true;
            userPaused = false;
            if (controlView != null && adInfo != null) {
                return controlView.showTrafficTip(reason, AdEndCardUtils.getVideoInfo(adInfo), true);
            }
        } else if (netType == 4) {
            focused = false;
            if (controlView != null) {
                controlView.hideTip();
            }
        }
        return true;
    }

    /**
     * Returns false for a null model, an empty URL, a missing render view for an animation video,
     * or any exception. It returns true once the model is loaded or a paused player is resumed.
     */
    @Override
    public boolean play(VideoModel videoModel) {
        if (videoModel == null) {
            return false;
        }
        // A paused player is resumed instead of being loaded again
        if (mediaPlayer != null && mediaPlayer.isPaused()) {
            // On this path the new model is not stored or loaded.
            mediaPlayer.resume();
            return true;
        }
        this.videoModel = videoModel;
        String tag = decrypt_string.decrypt(new int[]{36320, 162, 129, 147, 133, 182, 137, 132, 133, 143, 163, 143, 142, 148, 146, 143, 140, 140, 133, 146});
        LogUtils.info(tag, decrypt_string.decrypt(new int[]{11937, 215, 200, 197, 196, 206, 129, 205, 206, 194, 192, 205, 129, 212, 211, 205, 129}) + videoModel.getUrl());
        // if the video url is empty
        if (TextUtils.isEmpty(videoModel.getUrl())) {
            LogUtils.warn(tag, decrypt_string.decrypt(new int[]{11126, 56, 25, 86, 0, 31, 18, 19, 25, 86, 31, 24, 16, 25}));
            return false;
        }

        // The play event is skipped only in full-screen-set or video mode once the pass is nearly
        // finished.
        if (!isFullScreenSetOrVideo() || !isPlayNearlyFinished()) {
            reportPlayEvent();
        }
        needsHeaderCheck = !videoModel.getUrl().startsWith(decrypt_string.decrypt(new int[]{47114, 98, 126, 126, 122})) && !LiveVideoUtils.isLiveAd(adInfo);
        hasAudio = videoModel.hasAudio();
        // A positive start position moves the current position and raises maxPosition if needed.
        // With maxPosition 3000 and start 5000, both become 5000.
        if (videoModel.getStartPosition() > 0L) {
            long startPosition = videoModel.getStartPosition();
            currentPosition = startPosition;
            maxPosition = maxPosition > startPosition ? maxPosition : startPosition;
        }
        if (controlView != null) {
            controlView.resetState();
            updateFullScreenState(View.GONE);
            controlView.resetProgress();
            controlView.setVideoSize(videoModel.getVideoWidth(), videoModel.getVideoHeight());
            controlView.attach(videoContainer);
        }
        try {
            // A player is created only when none exists. It is reused by later play() calls until
            // release() nulls it.
            if (mediaPlayer == null) {
                if (DeriveAdUtils.isLottieVideo(adInfo)) {
                    IRenderView renderView = getRenderView();
                    if (renderView == null) {
                        if (playerListener != null) {
                            // Without a render view the animation player cannot be built. The
                            // failure goes through the normal error path with codes 60008 and
                            // 10005 and a null player, so the 308 filter does not apply.
                            String message = decrypt_string.decrypt(new int[]{22106, 66625, 67744, 54, 53, 46, 46, 51, 63, 78583, 78692, 65586, 78764, 108886, 51, 8, 63, 52, 62, 63, 40, 12, 51, 63, 45, 71776, 52, 47, 54, 54, 118, 122, 55, 63, 62, 51, 59, 22, 59, 35, 53, 47, 46, 122, 51, 41, 122, 52, 47, 54, 54, 96, 122}) + (controlView == null);
                            VideoError error = new VideoError(60008, 10005, message);
                            playerListener.onError(null, error);
                        }
                        LogUtils.warn(tag, decrypt_string.decrypt(new int[]{8472, 67, 110, 113, 124, 125, 119, 69, 56, 113, 118, 110, 119, 115, 125, 56, 86, 121, 108, 113, 110, 125, 78, 113, 124, 125, 119, 91, 119, 118, 108, 106, 119, 116, 116, 125, 106, 59, 104, 116, 121, 97, 78, 113, 124, 125, 119, 56, 125, 106, 106, 119, 106, 34, 56, 113, 74, 125, 118, 124, 125, 106, 78, 113, 125, 111, 93986, 118, 109, 116, 116}));
                        return false;
                    }
                    LottieConfig lottieConfig = DeriveAdUtils.getLottieConfig(adInfo);
                    mediaPlayer = new LottieVideoPlayer(renderView, lottieConfig);
                } else {
                    int playerType = AdIdUtils.getAdScene(adInfo);
                    // Live ads get LiveVideoPlayer with isLivePlayer (true here), the ad's cache
                    // duration and the player config from settings. A custom player is used when
                    // it is enabled and the model asks for player type 1. Otherwise the system
                    // player is built with the ad scene as a string.
                    if (LiveVideoUtils.isLiveAd(adInfo)) {
                        Context context = AdSdkContext.getContext();
                        boolean zQ = isLivePlayer();
                        long jLn = (long) AdEndCardUtils.getCacheDuration(adInfo);
                        JSONObject jSONObjectTh = AdSdkContext.getSettings().getPlayerConfig();
                        mediaPlayer = new LiveVideoPlayer(context, zQ, jLn, jSONObjectTh);
                    } else if (PlayerFeatures.isCustomPlayerEnabled() && videoModel.getPlayerType() == 1) {
                        Context context = AdSdkContext.getContext();
                        String scensId = String.valueOf(playerType);
                        mediaPlayer = new CustomVideoPlayer(context, scensId);
                    } else {
                        mediaPlayer = new SystemVideoPlayer(String.valueOf(playerType));
                    }
                }
                // The listener is set before loadModel hands over the source, and playbackObserver
                // learns of each new player.
                mediaPlayer.setListener(playerListener);
                if (playbackObserver != null) {
                    playbackObserver.onPlayerCreated(mediaPlayer);
                }
            }

            // Play state is reset and elapsedTime zeroed for each loaded model, whether the player
            // is new or reused.
            resetPlayState();
            elapsedTime = 0L;
            loadModel(videoModel);
            return true;
        } catch (Throwable tr) {
            LogUtils.warn(tag, decrypt_string.decrypt(new int[]{22574, 77, 92, 75, 79, 90, 75, 14, 88, 71, 74, 75, 65, 14, 75, 92, 92, 65, 92, 20}) + tr.getMessage());
            return false;
        }
    }

    /**
     * Layout for ad position 0. After the same presence checks as the other routines, it always
     * uses applyAspectLayout with orientation mode 1 as the vertical flag.
     */
    private void applyLayoutForCurrent(int videoWidth, int videoHeight) {
        String decrypt_string2 = decrypt_string.decrypt(new int[]{27999, 60, 55, 62, 49, 56, 58, 9, 54, 59, 58, 48, 12, 54, 37, 58});
        try {
            if (contextRef == null || contextRef.get() == null || getRenderView() == null || mediaPlayer == null) {
                return;
            }
            AdInfo2 adInfo = this.adInfo;
            if (adInfo == null) {
                return;
            }
            boolean verticalVideo = adInfo.getOrientationMode() == 1;
            int[] realScreenSize = DisplayUtils.getRealScreenSize(AdSdkContext.getContext());
            applyAspectLayout(realScreenSize[0], realScreenSize[1], videoWidth, videoHeight, verticalVideo);
            LogUtils.info(decrypt_string2, decrypt_string.decrypt(new int[]{32527, 108, 103, 110, 97, 104, 106, 92, 102, 117, 106, 50, 106, 97, 107}));
        } catch (Throwable th) {
            LogUtils.error(decrypt_string2, decrypt_string.decrypt(new int[]{60319, 252, 247, 254, 241, 248, 250, 204, 246, 229, 250, 191, 250, 237, 237, 240, 237}), th);
        }
    }

    /**
     * The player is always paused. The pause report passes the same two gates as the resume
     * report.
     */
    @Override
    public void pause() {
        if (mediaPlayer != null) {
            mediaPlayer.pause();
        }
        if (paused && !hasPlayed() && !isWithinPlayLimit()) {
            return;
        }
        if (!initialized && !AdTypeUtils.isLoopPlay(adInfo)) {
            return;
        }
        reportPause();
    }

    /**
     * finishSeek's result decides whether seekInternal resets the controls before seeking.
     */
    private boolean applyControlVisibility(int newVisibility) {
        return controlView.finishSeek(newVisibility);
    }

    @Override
    public void onSeekStart(IVideoControllerView controllerView, int i) {
        if (controlView != null) {
            controlView.refreshControls();
        }
    }

    /**
     * Ignored when detached or when the context is not an Activity. A failure to set the requested
     * orientation is swallowed so the window flags still change.
     */
    public void setOrientation(int orientation) {
        if (!isAttached()) {
            return;
        }
        boolean landscape = orientation == ActivityInfo.SCREEN_ORIENTATION_LANDSCAPE || orientation == ActivityInfo.SCREEN_ORIENTATION_REVERSE_LANDSCAPE;
        Context context = contextRef.get();

        if (!(context instanceof Activity)) {
            return;
        }
        Activity activity = (Activity) context;
        try {
            activity.setRequestedOrientation(orientation);
        } catch (Throwable th) {

        }
        // The full-screen flag is set for portrait and cleared for landscape.
        if (!landscape) {
            activity.getWindow().setFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN, WindowManager.LayoutParams.FLAG_FULLSCREEN);
        } else {
            activity.getWindow().clearFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN);
        }
    }

    /**
     * Records the position and total. The progress bar shows the percent only when the video has
     * not played and is outside the play limit; otherwise it shows 100. Callback failures are
     * logged rather than thrown.
     */
    private void updateProgress(long position, long duration) {
        currentPosition = position;
        this.duration = duration;
        controlView.updateTime(position, duration);

        int progress = VideoUtils.percent(position, duration);
        if (!hasPlayed() && !isWithinPlayLimit()) {
            controlView.setProgress(progress);
        } else {
            controlView.setProgress(100);
        }

        // Completion and loop detection run before the callbacks hear the new position.
        checkPlayProgress(position, duration);

        try {
            if (progressCallback != null) {
                progressCallback.onProgress(position, duration);
            }
            if (playerCallback != null) {
                playerCallback.onProgress(position, duration);
            }
        } catch (Throwable e) {
            LogUtils.debug(decrypt_string.decrypt(new int[]{55366, 4, 39, 53, 35, 16, 47, 34, 35, 41, 5, 41, 40, 50, 52, 41, 42, 42, 35, 52}), decrypt_string.decrypt(new int[]{50388, 187, 186, 132, 166, 187, 179, 166, 177, 167, 167, 129, 164, 176, 181, 160, 177, 244, 177, 166, 166, 187, 166, 238, 244}), e);
        }
    }

    /**
     * Detects a loop restart in full-screen-set or video mode with a supported request mode. It
     * fires when the pass counts as finished, the position is at least the play offset minus 200,
     * completed is set, and the position is more than 200 ms from the end. The flag is then
     * cleared and startPlaying(true) is posted, so with offset 0, end 15000 and position 500 after
     * completion, the restart fires once.
     */
    private void checkPlayProgress(long position, long duration) {
        if (isFullScreenSetOrVideo()) {
            final int videoReq = this.adInfo.getRequestMode();
            if (isRequestModeSupported(videoReq)) {
                long endTime = getPlayOffset();
                if (isPlayFinished() && position >= (endTime - 200L)) {
                    if (completed.get() && (Math.abs(position - duration) > 200L)) {
                        String msg = decrypt_string.decrypt(new int[]{41837, 30, 25, 12, 31, 25, 77}) + position;
                        LogUtils.info(decrypt_string.decrypt(new int[]{38945, 73, 77, 85}), msg);
                        completed.set(false);
                        mainHandler.post(new Runnable() {
                            @Override
                            public void run() {
                                startPlaying(true);
                                if (videoReq == 8) {
                                    // Request mode 8 also tells the play tracker about the loop
                                    // restart.
                                    getPlayTracker().onLoopRestart();
                                }
                            }
                        });
                    }
                }
            }
        }

        // The loop-adjusted maximum is updated on every progress call, in any mode.
        updateLastPosition(position);
    }

    /**
     * In full screen, back only leaves full screen and returns to portrait. Otherwise it reports a
     * close with reason 1 and releases everything.
     */
    @Override
    public void onBackClick(IVideoControllerView controllerView, View view) {
        if (fullScreen) {
            setFullScreen(false);
            if (controlView != null) {
                controlView.exitFullScreen(videoContainer);
            }
            setOrientation(ActivityInfo.SCREEN_ORIENTATION_PORTRAIT);
        } else {
            reportClose(1);
            close(true, 3);
        }
    }

    @Override
    public void onFullScreenClick(IVideoControllerView controllerView, View view) {
        toggleFullScreen(controllerView, view, false, false);
    }

    /**
     * The view is released first, then the close is reported with reason 1 and everything is
     * released.
     */
    @Override
    public void onCloseClick(IVideoControllerView controllerView, View view) {
        if (controlView != null) {
            controlView.release();
        }
        reportClose(1);
        close(true, 3);
    }

    /**
     * The flag is flipped before the Activity check, so with a non-Activity context only the flag
     * changes and a line is logged. Entering full screen picks landscape, or reverse landscape
     * when asked, and leaving it picks portrait. The top bar stays hidden either way, and the
     * weakly held listener is told the new state.
     */
    public void toggleFullScreen(IVideoControllerView controllerView, View view, boolean reverseLandscape, boolean z2) {
        if (!isAttached()) {
            return;
        }
        setFullScreen(!fullScreen);
        if (!(contextRef.get() instanceof Activity)) {
            LogUtils.info(decrypt_string.decrypt(new int[]{10717, 159, 188, 174, 184, 139, 180, 185, 184, 178, 158, 178, 179, 169, 175, 178, 177, 177, 184, 175}), decrypt_string.decrypt(new int[]{57284, 167, 171, 170, 176, 161, 188, 176, 228, 173, 183, 228, 170, 171, 176, 228, 165, 167, 176, 173, 178, 173, 176, 189, 232, 228, 170, 171, 176, 228, 183, 177, 180, 180, 171, 182, 176, 228, 176, 172, 173, 183, 228, 162, 177, 170, 167, 176, 173, 171, 170, 234}));
            return;
        }
        if (fullScreen) {
            setOrientation(reverseLandscape ? ActivityInfo.SCREEN_ORIENTATION_REVERSE_LANDSCAPE : ActivityInfo.SCREEN_ORIENTATION_LANDSCAPE);
            if (controlView != null) {
                controlView.enterFullScreen(videoContainer);
                controlView.showTopBar(false);
            }
        } else {
            setOrientation(ActivityInfo.SCREEN_ORIENTATION_PORTRAIT);
            if (controlView != null) {
                controlView.exitFullScreen(videoContainer);
                controlView.showTopBar(false);
            }
        }
        FullScreenListener listener = playStateListener != null ? playStateListener.get() : null;
        if (listener != null) {
            listener.onFullScreenChanged(fullScreen);
        }
    }

    /**
     * The map is kept by reference and merged into each getExtraEventParams result.
     */
    @Override
    public void setExtraParams(Map<String, Object> map) {
        extraParams = map;
    }

    @Override
    public void setVideoModel(VideoModel videoModel) {
        this.videoModel = videoModel;
    }

    @Override
    public void setFullScreenListener(FullScreenListener listener) {
        playStateListener = new WeakReference<>(listener);
    }

    @Override
    public void setProgressCallback(VideoProgressCallback progressCallback) {
        this.progressCallback = progressCallback;
    }

    /**
     * The target is raised to at least the tracker's resume position, so with resume position
     * 4000, seekTo(2000) plays from 4000. maxPosition is raised to the played duration, then the
     * player is started at the target and seeked to it.
     */
    @Override
    public void seekTo(long position) {
        this.currentPosition = Math.max(position, getPlayTracker().getResumePosition());
        this.maxPosition = Math.max(this.maxPosition, getPlayedDuration());
        NativeVideoController controller = this.controlView;
        if (controller != null) {
            controller.resetState();
        }
        IVideoPlayer player = this.mediaPlayer;
        if (player != null) {
            player.start(false, this.currentPosition, this.hasAudio);
            // 执行seek
            this.mediaPlayer.seekTo(this.currentPosition);
        }
    }

    /**
     * Both arguments are ignored; closing is the same as release().
     */
    @Override
    public void close(boolean byUser, int reason) {
        release();
    }

    /**
     * Fits the video inside the container while keeping its ratio, so the side that limits scaling
     * fills the container. A 1920x1080 video in a 1080x600 container compares 1.78 with 1.80, so
     * the height is filled and the width becomes 1066.
     */
    private void applyVideoSize(int videoWidth, int videoHeight) {
        try {
            if (getRenderView() == null) {
                return;
            }
            if (mediaPlayer == null) {
                return;
            }
            if (videoContainer == null) {
                return;
            }
            int width = videoContainer.getWidth();
            int height = videoContainer.getHeight();
            float srcWidth = videoWidth;
            float srcHeight = videoHeight;
            float fitWidth = width;
            float fitHeight = height;
            if (srcWidth / (fitWidth * 1.0f) <= srcHeight / (fitHeight * 1.0f)) {
                fitWidth = srcWidth * (fitHeight / (srcHeight * 1.0f));
            } else {
                fitHeight = srcHeight * (fitWidth / (srcWidth * 1.0f));
            }
            RelativeLayout.LayoutParams layoutParams = new RelativeLayout.LayoutParams((int) fitWidth, (int) fitHeight);
            layoutParams.addRule(RelativeLayout.CENTER_IN_PARENT);
            if (getRenderView() instanceof TextureView) {
                ((TextureView) getRenderView()).setLayoutParams(layoutParams);
            }
        } catch (Throwable th) {
            LogUtils.debug(decrypt_string.decrypt(new int[]{51752, 75, 64, 73, 70, 79, 77, 126, 65, 76, 77, 71, 123, 65, 82, 77}), decrypt_string.decrypt(new int[]{14772, 215, 220, 213, 218, 211, 209, 226, 221, 208, 209, 219, 231, 221, 206, 209, 231, 193, 196, 196, 219, 198, 192, 253, 218, 192, 209, 198, 213, 215, 192, 221, 219, 218, 148, 209, 198, 198, 219, 198}), th);
        }
    }

    /**
     * Sizes the TextureView for a video whose shape differs from the orientation mode. Sizes of
     * zero or below fall back to the ad's declared video size, and nothing happens if those are
     * also invalid. In vertical mode only a landscape or square video is handled and fills the
     * width, so a 1920x1080 video on a 1080-wide screen gets height 607. In other modes only a
     * portrait or square video is handled and fills the height.
     */
    private void applyAspectLayout(float realScreenWidth, float realScreenHeight, float videoWidth, float videoHeight, boolean verticalVideo) {
        final String decrypt_string2 = decrypt_string.decrypt(new int[]{15745, 226, 233, 224, 239, 230, 228, 215, 232, 229, 228, 238, 210, 232, 251, 228});
        try {
            LogUtils.info(decrypt_string2, decrypt_string.decrypt(new int[]{13072, 99, 115, 98, 117, 117, 126, 71, 121, 116, 100, 120, 45}) + realScreenWidth + decrypt_string.decrypt(new int[]{63346, 94, 1, 17, 0, 23, 23, 28, 58, 23, 27, 21, 26, 6, 79}) + realScreenHeight);
            LogUtils.info(decrypt_string2, decrypt_string.decrypt(new int[]{25646, 88, 71, 74, 75, 65, 102, 75, 71, 73, 70, 90, 19}) + videoHeight + decrypt_string.decrypt(new int[]{30208, 44, 118, 105, 100, 101, 111, 87, 105, 100, 116, 104, 61}) + videoWidth);
            if (videoWidth <= 0.0f || videoHeight <= 0.0f) {
                videoWidth = AdEndCardUtils.getVideoWidth(adInfo);
                videoHeight = AdEndCardUtils.getVideoHeight(adInfo);
            }
            if (videoHeight <= 0.0f || videoWidth <= 0.0f) {
                return;
            }
            RelativeLayout.LayoutParams layoutParams;
            if (verticalVideo) {
                if (videoWidth < videoHeight) {
                    return;
                }
                LogUtils.info(decrypt_string2, decrypt_string.decrypt(new int[]{28831, 68169, 77008, 72382, 77712, 81556, 70550, 129369, 124942, 76578, 77369, 129854, 68360, 71073, 76216, 73874, 71151, 73891}));
                layoutParams = new RelativeLayout.LayoutParams((int) realScreenWidth, (int) ((videoHeight * realScreenWidth) / videoWidth));
            } else {
                if (videoWidth > videoHeight) {
                    return;
                }
                LogUtils.info(decrypt_string2, decrypt_string.decrypt(new int[]{64212, 102654, 108187, 102645, 107995, 111839, 104925, 94994, 90693, 90124, 107634, 94581, 98627, 106474, 107507, 109273, 106404, 109288}));
                layoutParams = new RelativeLayout.LayoutParams((int) ((videoWidth * realScreenHeight) / videoHeight), (int) realScreenHeight);
            }
            layoutParams.addRule(RelativeLayout.CENTER_IN_PARENT);
            if (getRenderView() != null && getRenderView() instanceof TextureView) {
                ((TextureView) getRenderView()).setLayoutParams(layoutParams);
            }
            // Set even when the render view is not a TextureView, as long as the params were
            // built.
            fullScreenSet = true;
        } catch (Throwable e) {
            LogUtils.error(decrypt_string2, decrypt_string.decrypt(new int[]{16293, 198, 205, 196, 203, 194, 192, 246, 204, 223, 192, 133, 192, 215, 215, 202, 215}), e);
        }
    }

    /**
     * Ignored without a player or when detached. A playing player is paused; one that is neither
     * playing nor paused is attached and started at currentPosition through seekTo; a paused one
     * is resumed. The icon follows the new state.
     */
    @Override
    public void onPlayPauseClick(IVideoControllerView controllerView, View view) {
        if (mediaPlayer == null || !isAttached()) {
            return;
        }
        if (mediaPlayer.isPlaying()) {
            pause();
            controlView.setPlayIconState(true, false);
            controlView.refreshControls();
            return;
        }
        if (!mediaPlayer.isPaused()) {
            if (controlView != null) {
                controlView.attach(videoContainer);
            }
            seekTo(currentPosition);
            if (controlView != null) {
                controlView.setPlayIconState(false, false);
            }
            return;
        }
        resume();
        if (controlView != null) {
            controlView.setPlayIconState(false, false);
        }
    }

    @Override
    public void onSeekEnd(IVideoControllerView controllerView, int i) {
        if (mediaPlayer == null) {
            return;
        }
        seekInternal(seekPosition, applyControlVisibility(i));
    }

    @Override
    public void onSeekProgressChanged(IVideoControllerView controllerView, int progress, boolean fromUser) {
        if (!isAttached()) {
            return;
        }
        // Maps percent to milliseconds, so progress 25 of a 20000 ms video gives 5000. A duration
        // of 0 or less sets the target to 0.
        long seekTarget = (long) ((progress * duration * 1.0f) / 100.0f);

        if (duration > 0L) {
            seekPosition = (int) seekTarget;
        } else {
            seekPosition = 0L;
        }
        if (controlView == null) {
            return;
        }
        controlView.setSeekPosition(seekPosition);
    }

    /**
     * With pauseOnTouch set, a tap pauses. The play icon and controls toggle only when the tap
     * flag is set, touch pausing is off and the player has not completed. The controls are
     * refreshed in every case and also hidden while playing.
     */
    @Override
    public void onVideoViewClick(IVideoControllerView controllerView, View view, boolean z, boolean z2) {
        if (pauseOnTouch) {
            pause();
        }
        if (z && !pauseOnTouch && !isPlayerCompleted()) {
            controlView.setPlayIconState(!isPlayingNow(), false);
            controlView.toggleControls(z2, true, false);
        }
        if (mediaPlayer != null && mediaPlayer.isPlaying()) {
            controlView.refreshControls();
            controlView.hideControls();
        } else {
            controlView.refreshControls();
        }
    }

    /**
     * Clears the controls and end card, then calls seekTo(-1), which the resume-position clamp
     * turns into playback from that position.
     */
    @Override
    public void restartPlayback() {
        if (controlView != null) {
            controlView.hideControls();
            controlView.resetState();
        }
        if (controlView != null) {
            controlView.hideEndCard();
        }
        seekTo(-1L);
    }

    /**
     * Without a player nothing happens; the controls are reset only when asked.
     */
    private void seekInternal(long position, boolean reset) {
        if (mediaPlayer == null) {
            return;
        }

        if (reset) {
            resetControls();
        }
        mediaPlayer.seekTo(position);
    }

    /**
     * A RESUME also clears focused and sets userPaused, which stops later network changes from
     * running checkNetworkAndPlay.
     */
    @Override
    public void onStateChanged(VisibilityTracker.State state, String reason) {
        switch (state) {
            case PAUSE:
                pause();
                break;
            case CLOSE:
                close(true, 3);
                break;
            case RESUME:
                resume();
                focused = false;
                userPaused = true;
                break;
            default:
                break;
        }
    }


    /**
     * Ignored when detached or when the type did not change. The check is posted to the shared
     * handler unless userPaused is set. The new type is stored either way, so the next event with
     * the same type is ignored.
     */
    private void onNetworkTypeChanged(final Context context, final int type) {
        if (!isAttached()) {
            return;
        }
        if (networkType == type) {
            return;
        }
        if (!userPaused) {
            HandlerUtils.getHandler().post(new Runnable() {
                @Override
                public void run() {
                    checkNetworkAndPlay(2);
                }
            });
        }
        networkType = type;
    }

    /**
     * Live ads only. Builds a JSON object with the reason, buffering count and buffer time, and
     * video types 1 and 2 log it with the time since the last render start under their own labels.
     * The watch duration is then reported through LiveConfig when its SDK is ready, or through
     * LiveVideoUtils otherwise.
     */
    @Override
    public void reportClose(int reason) {
        if (!LiveVideoUtils.isLiveAd(adInfo)) {
            return;
        }

        int videoType = getVideoType();
        long uploadTime = System.currentTimeMillis() - this.startTimestamp;
        JSONObject jsonObject = new JSONObject();
        String decrypt_string2 = decrypt_string.decrypt(new int[]{26632, 107, 100, 103, 123, 109, 87, 122, 109, 105, 123, 103, 102});
        try {
            jsonObject.putOpt(decrypt_string2, reason);
            String decrypt_string3 = decrypt_string.decrypt(new int[]{63761, 115, 100, 119, 119, 116, 99, 78, 114, 126, 100, 127, 101});
            jsonObject.putOpt(decrypt_string3, getBufferingCount());
            jsonObject.putOpt(decrypt_string.decrypt(new int[]{38300, 254, 233, 250, 250, 249, 238, 195, 232, 245, 241, 249}), getBufferTime());
        } catch (Exception e) {
            e.printStackTrace();
        }
        if (videoType == 1) {
            AdLogger.logClose(adInfo, decrypt_string.decrypt(new int[]{33239, 165, 178, 160, 182, 165, 179, 178, 179, 136, 161, 190, 179, 178, 184}), uploadTime, jsonObject);
        } else if (videoType == 2) {
            AdLogger.logClose(adInfo, decrypt_string.decrypt(new int[]{54842, 92, 79, 86, 86, 73, 89, 72, 95, 95, 84, 101, 83, 84, 78, 95, 72, 73, 78, 83, 78, 83, 91, 86, 101, 91, 94}), uploadTime, jsonObject);
        }
        if (LiveVideoUtils.isLiveAd(adInfo)) {
            boolean zF = LiveConfig.getInstance().isLiveSdkReady(adInfo);
            String decrypt_string4 = decrypt_string.decrypt(new int[]{34229, 193, 218, 215, 198, 209, 222, 234, 217, 220, 195, 208, 198, 209, 222, 234, 217, 220, 195, 208, 234, 194, 220, 219, 209, 218, 194, 234, 209, 192, 199, 212, 193, 220, 218, 219, 234, 195, 135});
            if (zF) {
                LiveConfig.getInstance().reportWatchDuration(decrypt_string4, adInfo, uploadTime);
            } else {
                LiveVideoUtils.logLiveDuration(decrypt_string4, adInfo, uploadTime);
            }
        }
    }

    /**
     * Live ads only. Video types 1 and 2 log the error under their own labels, and other types log
     * nothing.
     */
    private void reportVideoError(int errorCode, String errorMessage) {
        if (!LiveVideoUtils.isLiveAd(adInfo)) {
            return;
        }

        int videoType = getVideoType();
        if (videoType == 1) {
            AdLogger.logError(adInfo, decrypt_string.decrypt(new int[]{10595, 17, 6, 20, 2, 17, 7, 6, 7, 60, 21, 10, 7, 6, 12}), errorCode, errorMessage);
        } else if (videoType == 2) {
            AdLogger.logError(adInfo, decrypt_string.decrypt(new int[]{37636, 98, 113, 104, 104, 119, 103, 118, 97, 97, 106, 91, 109, 106, 112, 97, 118, 119, 112, 109, 112, 109, 101, 104, 91, 101, 96}), errorCode, errorMessage);
        }
    }

    public void setPlayerListener(PlayerListener playerListener) {
        playerCallback = playerListener;
    }

    /**
     * Subclasses return the video type; this class acts on the values 1, 2, 3 and 5.
     */
    public abstract int getVideoType();

    @Override
    public void onMoreClick(IVideoControllerView controllerView, View view) {
    }

    @Override
    public void setReplay(boolean isReplay) {
    }

    /**
     * Always true here; play() passes it to LiveVideoPlayer.
     */
    @Override
    public boolean isLivePlayer() {
        return true;
    }

    public void onControlClick(IVideoControllerView controllerView, View view, boolean z) {
    }

    @Override
    public void setStateCallback(VideoStateCallback callback) {

    }

    @Override
    public boolean isMuteSupported() {
        return false;
    }

    /**
     * Callbacks set through setPlayerListener. onResume fires when the buffering timeout runs,
     * onPause at the end of a pass through handlePlayState, onError on player errors, onProgress
     * on each accepted progress update, and onComplete at each render start.
     */
    public interface PlayerListener {
        void onResume();

        void onPause();

        void onError(int errorCode, String description);

        void onProgress(long currentPosition, long duration);

        void onComplete();
    }
}
