/*
 * Plays one video on a TextureView through an Android MediaPlayer, and runs every player operation
 * on a private HandlerThread. Public control methods only post message codes to eventHandler, and
 * handleMessage sends each one to a private method on that thread. Results go back through
 * mainHandler to the media, view, status and event callbacks. Playback starts only when three
 * gates agree: a data source is set, the player is prepared and a surface is attached. onPrepared
 * and attachSurface each queue play again when the other gates are already open. Shared atomic
 * flags and fields hold progress polling, deferred seeks, mute and speed, and the release and
 * re-prepare cycle across window detach and attach.
 */
package com.qq.e.comm.plugin.video2;

import android.content.Context;
import android.graphics.Matrix;
import android.graphics.SurfaceTexture;
import android.media.AudioManager;
import android.media.MediaPlayer;
import android.media.PlaybackParams;
import android.os.Build;
import android.os.Handler;
import android.os.HandlerThread;
import android.os.Message;
import android.text.TextUtils;
import android.util.Pair;
import android.view.MotionEvent;
import android.view.Surface;
import android.view.TextureView;
import android.view.View;

import com.common.decrypt_string;
import com.qq.e.comm.plugin.adinfo.AdSettings2;
import com.qq.e.comm.plugin.pref.LocalConfigStore;
import com.qq.e.comm.plugin.config5.ServiceLocator;
import com.qq.ads.comm.plugin.util.DensityUtil2;
import com.qq.ads.comm.plugin.util.Logger2;
import com.qq.ads.comm.plugin.util.SafeHandler;
import com.qq.e.comm.util.GDTLogger;

import java.util.concurrent.atomic.AtomicBoolean;

/**
 * One object is the view, every MediaPlayer listener and the Handler.Callback of its own worker
 * handler. It therefore owns the texture, the Surface, the player and the state machine kept in
 * videoState.
 */
public class VideoPlayerView extends TextureView implements TextureView.SurfaceTextureListener, VideoPlayer,
        MediaPlayer.OnSeekCompleteListener, MediaPlayer.OnPreparedListener, MediaPlayer.OnCompletionListener,
        MediaPlayer.OnErrorListener, MediaPlayer.OnVideoSizeChangedListener, Handler.Callback,
        MediaPlayer.OnInfoListener {

    private SurfaceTexture surfaceTexture = null;
    /**
     * Written on the worker thread and read from runnables posted to the main thread, so it is
     * volatile. It is null before MSG_INIT runs and after release or free.
     */
    private volatile MediaPlayer mediaPlayer = null;
    private Surface surface = null;
    /**
     * The three playback gates. isSourceSet becomes true after setDataSource succeeds,
     * isSurfaceReady after attachSurface hands the Surface over, and isPrepared in onPrepared.
     * playVideo checks all three.
     */
    private AtomicBoolean isSourceSet = new AtomicBoolean(false);
    private AtomicBoolean isSurfaceReady = new AtomicBoolean(false);
    private AtomicBoolean isPrepared = new AtomicBoolean(false);
    /**
     * Remembers a play request that arrived before the player was prepared or the surface was
     * ready. resetPlayerState and onSurfaceTextureDestroyed clear it.
     */
    private AtomicBoolean isPlayRequested = new AtomicBoolean(false);
    private AtomicBoolean isMuted = new AtomicBoolean(false);
    /**
     * Paired with pendingSeekPosition: a seek that arrived while the player was inactive, replayed
     * by onPrepared.
     */
    private AtomicBoolean isSeekPending = new AtomicBoolean(false);
    /**
     * Blocks only refreshControls. isPausedLocked is separate and blocks playVideo.
     */
    private AtomicBoolean isControlLocked = new AtomicBoolean(false);
    /**
     * Copied from the ad data. It enables ExtraInfo reporting on completion, error, detach and
     * free.
     */
    private AtomicBoolean isReportEnabled = new AtomicBoolean(false);
    private AudioManager audioManager;
    // 播放器状态
    private AdEventType videoState = AdEventType.IDLE;

    private VideoRenderer viewCallback;
    private MediaCallback mediaCallback;
    private PlayerStatusListener statusListener;
    private VideoEvents.EventListener2 eventListener;
    private ScaleType scaleType = ScaleType.DEFAULT;
    private long lastClickTime = 0; // 控件刷新的最小间隔检测
    // 视频尺寸
    private volatile int videoWidth;
    private volatile int videoHeight;
    /**
     * While non-null, every media callback passed to setMediaCallback is wrapped in a
     * VideoCallbackWrapper.
     */
    private com.qq.e.comm.plugin.adinfo.AdInfo3 adData;
    // 上次通知给视图的视频尺寸
    private int lastWidth = 0;
    private int lastHeight = 0;
    // 通过 setOriginalSize 设置的尺寸
    private int originalWidth;
    private int originalHeight;
    // 视频总时长
    private volatile int duration;
    // 缓存的播放位置
    private int cachedPosition = -1;
    // 实际使用的视频播放速度
    private float appliedSpeed = 1.0F;
    // 请求的视频播放速度
    private float requestedSpeed = 1.0F;

    private Handler eventHandler;
    private HandlerThread handlerThread;
    private Handler mainHandler;
    // 待执行的跳转位置
    private volatile int pendingSeekPosition;

    // 最近一次播放位置变化的时间
    private long playStartTime;
    // 最近一次的播放位置，通知状态回调
    private int lastPosition;

    /**
     * Receives every accepted video size and supplies width and height to onMeasure for the
     * default scale type.
     */
    private final SizeCalculator sizeCalculator;
    // 是否处于暂停锁定状态
    private boolean isPausedLocked;
    private final PlayerType playerType;
    private boolean shouldReportProgress = true;
    /**
     * Set by stopPlayer and consumed by onAttachedToWindow, so one release leads to at most one
     * re-prepare.
     */
    private AtomicBoolean needsReprepare = new AtomicBoolean(false);
    //暂停时当前播放状态
    private boolean wasPlaying = false;
    // 保存的播放位置
    private int savedPosition = 0;
    /**
     * Static, so all instances share it. It is read from LocalConfigStore only the first time an
     * error arrives after completion; null means not yet read.
     */
    private static Boolean ignoreErrorFlag;
    /**
     * Null until the first buffering info arrives, so setMediaCallback replays only a state that
     * has actually been seen.
     */
    private Boolean isBuffering;
    /**
     * Read once when the class loads, with 3 as the default, so later setting changes do not reach
     * existing code paths.
     */
    private static final int maxSpeed = ServiceLocator.getInstance().getSettings().getInt(decrypt_string.decrypt(new int[]{27908, 119, 111, 114, 119, 118, 105, 118}), 3);
    private String sourceUrl;
    /**
     * Null until the first setDataSource call and not changed by later calls. free() reports it as
     * -1, 1 or 0.
     */
    private Boolean isRemoteSource;

    /**
     * The worker thread starts first because every later call posts to eventHandler. MSG_INIT is
     * queued before anything a caller can send, so the MediaPlayer exists before any later message
     * is handled. new Handler() binds mainHandler to the constructing thread's looper, which
     * receives all callback runnables.
     */
    public VideoPlayerView(Context context, PlayerType playerType) {
        super(context);
        handlerThread = new HandlerThread(VideoPlayerView.class.getSimpleName());
        handlerThread.start();
        eventHandler = new SafeHandler(this, handlerThread.getLooper());
        mainHandler = new Handler();
        // 初始化播放器核心部件
        eventHandler.sendEmptyMessage(EventConfig.MSG_INIT);
        setSurfaceTextureListener(this);
        sizeCalculator = new SizeCalculator();
        this.playerType = playerType;
    }

    @Override
    public boolean dispatchTouchEvent(MotionEvent ev) {
        return super.dispatchTouchEvent(ev);
    }

    @Override
    public MediaCallback getMediaCallback() {
        return mediaCallback;
    }

    @Override
    public PlayerType getType() {
        return playerType;
    }

    @Override
    public AdEventType getVideoState() {
        return videoState;
    }

    /**
     * Like the other control methods, this returns at once; the pause runs later on the worker
     * thread, in posting order.
     */
    @Override
    public void pause() {
        eventHandler.sendEmptyMessage(EventConfig.MSG_PAUSE);
    }

    /**
     * handleMessage sets isPausedLocked before pausing, so play requests are ignored until
     * unlockAndPlay clears the lock.
     */
    @Override
    public void pauseAndLock() {
        eventHandler.sendEmptyMessage(EventConfig.MSG_PAUSE_AND_LOCK);
    }

    /**
     * Non-positive sizes are dropped, so the last valid size stays in effect. A native ad media
     * view hears only a size that differs from the last one sent: 1280x720 reported twice in a row
     * is forwarded once.
     */
    @Override
    public void setVideoSize(int width, int height) {
        if (width <= 0 || height <= 0) {
            return;
        }
        sizeCalculator.setVideoSize(width, height);
        videoWidth = width;
        videoHeight = height;
        if (viewCallback != null && viewCallback instanceof com.qq.e.comm.plugin.gdtnativead.view.NativeAdMediaView) {
            // 只有当尺寸发生变化时再执行更新操作
            if (width != lastWidth || height != lastHeight) {
                lastWidth = width;
                lastHeight = height;
                ((com.qq.e.comm.plugin.gdtnativead.view.NativeAdMediaView) viewCallback).setVideoSize(width, height);
            }
        }
    }

    @Override
    public void setAdData(com.qq.e.comm.plugin.adinfo.AdInfo3 adInfo) {
        if (adInfo == null) {
            return;
        }
        adData = adInfo;
        isReportEnabled.set(adInfo.isVideoReportEnabled());
        if (!(mediaCallback instanceof com.qq.e.comm.plugin.video.VideoCallbackWrapper)) {
            mediaCallback = new com.qq.e.comm.plugin.video.VideoCallbackWrapper(this, mediaCallback, adInfo);
        }
    }

    @Override
    public void setViewCallback(VideoRenderer viewCallback) {
        this.viewCallback = viewCallback;
        if (videoWidth > 0 && videoHeight > 0 && this.viewCallback instanceof com.qq.e.comm.plugin.gdtnativead.view.NativeAdMediaView) {
            ((com.qq.e.comm.plugin.gdtnativead.view.NativeAdMediaView) (this.viewCallback)).setVideoSize(videoWidth, videoHeight);
        }
        notifyViewUpdate();
        notifyViewAttached();
    }

    @Override
    public void setMediaCallback(MediaCallback mediaCallback) {
        if (adData == null) {
            this.mediaCallback = mediaCallback;
        } else {
            this.mediaCallback = new com.qq.e.comm.plugin.video.VideoCallbackWrapper(this, mediaCallback, adData);
        }
        if (mediaCallback != null && isBuffering != null) {
            if (isBuffering) {
                notifyBufferingStart();
            } else {
                notifyBufferingEnd();
            }
        }
    }

    @Override
    public void setStatusListener(PlayerStatusListener statusListener) {
        if (statusListener == null) {
            return;
        }
        this.statusListener = statusListener;
    }

    @Override
    public void setEventListener(VideoEvents.EventListener2 eventListener) {
        this.eventListener = eventListener;
    }

    @Override
    public void setScaleType(ScaleType scaleType) {
        this.scaleType = scaleType;
    }

    @Override
    public void setLocked(boolean islock) {
        isControlLocked.set(islock);
    }

    @Override
    public void requestPausePlayback(boolean isLocked, boolean seekToBeginning) {
        Message msg = Message.obtain();
        msg.what = EventConfig.MSG_STOP;
        msg.arg1 = isLocked ? 1 : 0;
        msg.arg2 = seekToBeginning ? 1 : 0;
        eventHandler.sendMessage(msg);
    }

    @Override
    public void release() {
        eventHandler.sendEmptyMessage(EventConfig.MSG_RELEASE);
    }

    @Override
    @Deprecated
    public void setOriginalSize(int width, int height) {
        originalWidth = width;
        originalHeight = height;
    }

    @Override
    public String getDataSource() {
        return sourceUrl;
    }

    @Override
    public void mute() {
        eventHandler.sendEmptyMessage(EventConfig.MSG_MUTE);
    }

    @Override
    public int getCachedPosition() {
        if (cachedPosition < 0) {
            cachedPosition = getCurrentPosition();
        }
        return cachedPosition;
    }

    @Override
    public int getViewHeight() {
        return getHeight();
    }

    /**
     * Quits the worker thread if the view is collected without free(). Every throwable is
     * swallowed, so finalization never throws.
     */
    @Override
    public void finalize() {
        try {
            super.finalize();
            quitHandlerThread();
        } catch (Throwable ignored) {
        }
    }

    @Override
    public void free() {
        if (statusListener != null) {
            int isRemote = isRemoteSource == null ? -1 : isRemoteSource ? 1 : 0;
            statusListener.reportFree(isRemote, TypeMapper.toReportValue(playerType));
        }
        Logger2.logArgs(hashCode() + decrypt_string.decrypt(new int[]{64977, 241, 183, 163, 180, 180}));
        eventHandler.sendEmptyMessage(EventConfig.MSG_FREE);
    }

    @Override
    public void refreshControls() {
        if (System.currentTimeMillis() - lastClickTime < 100L) {
            return;
        }
        lastClickTime = System.currentTimeMillis();
        if (viewCallback != null && !isControlLocked.get()) {
            if (viewCallback.isShown()) {
                notifyViewUpdate();
            } else {
                showControls();
            }
        }
    }

    @Override
    public int getCurrentPosition() {
        try {
            if (isPlayerActive()) {
                if (videoState == AdEventType.COMPLETED) {
                    return getDuration();
                }
                return mediaPlayer.getCurrentPosition();
            }
        } catch (Exception exception) {
            Logger2.logThrowable(decrypt_string.decrypt(new int[]{4920, 117, 93, 92, 81, 89, 104, 84, 89, 65, 93, 74, 24, 95, 93, 76, 24, 91, 77, 74, 74, 93, 86, 76, 24, 72, 87, 75, 81, 76, 81, 87, 86, 24, 93, 74, 74, 87, 74}), exception);
        }
        return 0;
    }

    @Override
    public int getDuration() {
        if (duration == 0) {
            try {
                if (isPlayerActive() && isPrepared.get()) {
                    duration = mediaPlayer.getDuration();
                }
            } catch (Exception exception) {
                Logger2.logThrowable(decrypt_string.decrypt(new int[]{3235, 238, 198, 199, 202, 194, 243, 207, 194, 218, 198, 209, 131, 192, 194, 205, 131, 205, 204, 215, 131, 196, 198, 215, 131, 231, 214, 209, 194, 215, 202, 204, 205}), exception);
            }
        }
        return duration;
    }

    @Override
    public int getPlayerVersion() {
        return 0;
    }

    @Override
    public boolean handleMessage(Message msg) {
        boolean isLocked;
        boolean seekToBeginning;
        switch (msg.what) {
            // No break: clearing the pause lock falls into the normal play path.
            case EventConfig.MSG_UNLOCK_AND_PLAY:
                isPausedLocked = false;
            case EventConfig.MSG_PLAY:
                playVideo();
                break;
            // No break: the lock is set and then the normal pause runs.
            case EventConfig.MSG_PAUSE_AND_LOCK:
                isPausedLocked = true;
            case EventConfig.MSG_PAUSE:
                pauseVideo();
                break;
            case EventConfig.MSG_STOP:
                isLocked = msg.arg1 == 1;
                seekToBeginning = msg.arg2 == 1;
                pausePlayback(isLocked, seekToBeginning);
                break;
            case EventConfig.MSG_RELEASE:
                stopPlayer();
                break;
            case EventConfig.MSG_REPREPARE:
                prepareSource();
                break;
            case EventConfig.MSG_INIT:
                initPlayer();
                break;
            case EventConfig.MSG_SET_DATA_SOURCE:
                // String.valueOf turns a null obj into the text "null" rather than passing null
                // on.
                setDataSourceInternal(String.valueOf(msg.obj));
                break;
            case EventConfig.MSG_MUTE:
                muteInternal();
                break;
            case EventConfig.MSG_UNMUTE:
                unmuteInternal();
                break;
            case EventConfig.MSG_SEEK:
                seekInternal(msg.arg1);
                break;
            case EventConfig.MSG_ATTACH_SURFACE:
                attachSurface();
                break;
            case EventConfig.MSG_FREE:
                releaseInternal();
                break;
            case EventConfig.MSG_SAVE_POSITION:
                recordPosition();
                break;
            case EventConfig.MSG_PROGRESS:
                reportProgress();
                break;
            case EventConfig.MSG_SET_SPEED:
                // obj holds the Float that setSpeed boxed from its float argument.
                setPlaybackSpeed(((Float) msg.obj).floatValue());
                break;
            default:
                break;
        }
        return false;
    }

    @Override
    public int getViewWidth() {
        return getWidth();
    }

    @Override
    public boolean isPlaying() {
        boolean playing = false;
        try {
            playing = isPlayerActive() && mediaPlayer != null && mediaPlayer.isPlaying();
        } catch (Throwable throwable) {
            Logger2.logThrowable(decrypt_string.decrypt(new int[]{9179, 150, 190, 191, 178, 186, 139, 183, 186, 162, 190, 169, 251, 178, 168, 139, 183, 186, 162, 178, 181, 188}), throwable);
        }
        return playing;
    }

    @Override
    public void onAttachedToWindow() {
        super.onAttachedToWindow();
        Logger2.logArgs(hashCode() + decrypt_string.decrypt(new int[]{63743, 223, 158, 139, 139, 158, 156, 151, 154, 155}));
        ViewRegistry.getInstance().unregister(this);
        if (needsReprepare.get()) {
            eventHandler.sendEmptyMessage(EventConfig.MSG_REPREPARE);
            needsReprepare.set(false);
        }
    }

    @Override
    public void onCompletion(MediaPlayer mp) {
        if (videoState != AdEventType.COMPLETED) {
            videoState = AdEventType.COMPLETED;
            Logger2.logArgs(decrypt_string.decrypt(new int[]{58911, 73, 118, 123, 122, 112, 63, 118, 108, 63, 122, 113, 123, 122, 123, 49}));
            if (isReportEnabled.get()) {
                com.qq.e.comm.plugin.video.ExtraInfo.getInstance().report();
            }
            abandonAudioFocus();
            mainHandler.post(new Runnable() {
                @Override
                public void run() {
                    if (mediaCallback != null) {
                        mediaCallback.onVideoComplete();
                    }
                }
            });
        }
    }

    @Override
    public void onDetachedFromWindow() {
        super.onDetachedFromWindow();
        Logger2.logArgs(hashCode() + decrypt_string.decrypt(new int[]{64047, 15, 75, 74, 91, 78, 76, 71}));
        eventHandler.sendEmptyMessage(EventConfig.MSG_SAVE_POSITION);
        if (mediaPlayer != null) {
            ViewRegistry.getInstance().register(this);
        }
    }

    @Override
    public boolean onError(final MediaPlayer mp, final int what, final int extra) {
        if (videoState == AdEventType.COMPLETED && adData != null) {
            if (ignoreErrorFlag == null) {
                AdSettings2 settings = adData.getSettings();
                ignoreErrorFlag = LocalConfigStore.readCount(decrypt_string.decrypt(new int[]{2758, 176, 175, 163, 167, 165}), decrypt_string.decrypt(new int[]{4307}), 0, settings) == 1;
            }
            if (ignoreErrorFlag) {
                return true;
            }
            com.qq.e.comm.plugin.video.VideoErrorReporter.report(adData);
        }
        if (isReportEnabled.get()) {
            com.qq.e.comm.plugin.video.ExtraInfo.getInstance().reportError(what);
        }
        // Only the first error moves the state to ERROR, logs, drops audio focus and reaches
        // onVideoError. ExtraInfo above is still told of every repeat.
        if (videoState != AdEventType.ERROR) {
            videoState = AdEventType.ERROR;
            GDTLogger.e(decrypt_string.decrypt(new int[]{22400, 122438, 118545, 78637, 78526, 115353, 121967, 108684, 115353, 121967, 71777, 79855, 108698, 172, 160, 247, 232, 225, 244, 160, 189, 160}) + what + decrypt_string.decrypt(new int[]{45900, 96, 108, 41, 52, 56, 62, 45, 108, 113, 108}) + extra);
            abandonAudioFocus();

            mainHandler.post(new Runnable() {

                @Override
                public void run() {
                    if (mediaCallback != null) {
                        // The exception message is the extra code followed by a fixed suffix, so
                        // callers see the code as text.
                        mediaCallback.onVideoError(what, new Exception(extra + decrypt_string.decrypt(new int[]{8868})));
                    }
                }
            });
        }
        return true;
    }

    @Override
    public boolean onInfo(MediaPlayer mp, int what, int extra) {
        if (what == MediaPlayer.MEDIA_INFO_BUFFERING_START) {
            isBuffering = true;
            notifyBufferingStart();
        } else if (what == MediaPlayer.MEDIA_INFO_BUFFERING_END) {
            isBuffering = false;
            notifyBufferingEnd();
        }
        return false;
    }

    @Override
    public void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        int width = TextureView.getDefaultSize(videoWidth, widthMeasureSpec);
        int height = TextureView.getDefaultSize(videoHeight, heightMeasureSpec);
        if (videoWidth > 0 && videoHeight > 0) {
            int widthSpecMode = View.MeasureSpec.getMode(widthMeasureSpec);
            int widthSpecSize = View.MeasureSpec.getSize(widthMeasureSpec);
            int heightSpecMode = View.MeasureSpec.getMode(heightMeasureSpec);
            int heightSpecSize = View.MeasureSpec.getSize(heightMeasureSpec);
            // Example: a 640x480 video in a 1000x500 spec gives 480*1000 = 480000, above 640*500 =
            // 320000, so height becomes 480*1000/640 = 750. Width is the screen width, replaced by
            // the spec width 1000 when that is at most the screen height. Height 750 differs from
            // the spec 500, so it is capped at the screen height if larger.
            if (scaleType == ScaleType.FIT_SCREEN && (widthSpecSize != 0 || heightSpecSize != 0)) {
                if (widthSpecSize != 0 && videoHeight * widthSpecSize >= videoWidth * heightSpecSize) {
                    if (heightSpecSize == 0 || videoHeight * widthSpecSize > videoWidth * heightSpecSize) {
                        height = videoHeight * widthSpecSize / videoWidth;
                    } else {
                        height = heightSpecSize;
                    }
                } else {
                    widthSpecSize = videoWidth * heightSpecSize / videoHeight;
                    height = heightSpecSize;
                }
                width = DensityUtil2.getScreenWidth(getContext());
                int screenHeight = DensityUtil2.getScreenHeight(getContext());
                if (widthSpecSize <= screenHeight)
                    width = widthSpecSize;
                if (height != heightSpecSize && height > screenHeight)
                    height = screenHeight;
            } else if (scaleType == ScaleType.CENTER_CROP) {
                float scaleX = width * 1.0f / videoWidth;
                float scaleY = height * 1.0f / videoHeight;
                float scale = Math.max(scaleX, scaleY);
                int centerX = width / 2;
                int centerY = height / 2;
                Matrix matrix = new Matrix(getMatrix());
                matrix.setScale(scale / scaleX, scale / scaleY, centerX, centerY);
                setTransform(matrix);
            } else {
                // Other scale types go to sizeCalculator, which already holds the video size from
                // setVideoSize.
                Pair pair = sizeCalculator.measure(widthSpecMode, heightSpecMode, widthSpecSize, heightSpecSize);
                width = (Integer) pair.first;
                height = (Integer) pair.second;
            }
        } else if (originalWidth > 0 && originalHeight > 0) {
            width = View.MeasureSpec.getSize(widthMeasureSpec);
            height = View.MeasureSpec.getSize(heightMeasureSpec);
            if (originalHeight * width >= originalWidth * height && height != 0) {
                if (originalHeight * width > originalWidth * height || width == 0) {
                    width = originalWidth * height / originalHeight;
                }
            } else {
                height = originalHeight * width / originalWidth;
            }
        }
        setMeasuredDimension(width, height);
    }

    @Override
    public void onPrepared(MediaPlayer mp) {
        videoState = AdEventType.PREPARED;
        isPrepared.set(true);
        Logger2.logArgs(decrypt_string.decrypt(new int[]{37869, 187, 132, 137, 136, 130, 205, 132, 158, 205, 157, 159, 136, 157, 140, 159, 136, 137, 195}));
        setVideoSize(mp.getVideoWidth(), mp.getVideoHeight());
        setSpeed(requestedSpeed);
        mainHandler.post(new Runnable() {
            @Override
            public void run() {
                if (mediaCallback != null) {
                    mediaCallback.onVideoReady();
                }
            }
        });
        if (isSeekPending.get()) {
            Logger2.logArgs(decrypt_string.decrypt(new int[]{33458, 226, 222, 211, 203, 215, 192, 146, 219, 193, 146, 194, 192, 215, 194, 211, 192, 215, 214, 146, 211, 220, 214, 146, 193, 215, 215, 217, 230, 221, 154, 155, 146, 197, 211, 193, 146, 209, 211, 222, 222, 215, 214, 156}));
            seekTo(pendingSeekPosition);
        }
        if (isPlayRequested.get() && isSurfaceReady.get()) {
            Logger2.logArgs(decrypt_string.decrypt(new int[]{13745, 225, 221, 208, 200, 212, 195, 145, 216, 194, 145, 193, 195, 212, 193, 208, 195, 212, 213, 145, 208, 223, 213, 145, 193, 221, 208, 200, 153, 152, 145, 198, 208, 194, 145, 210, 208, 221, 221, 212, 213, 159}));
            play();
        }
    }

    @Override
    public void onSeekComplete(MediaPlayer mp) {
        Logger2.logArgs(decrypt_string.decrypt(new int[]{43168, 207, 206, 243, 197, 197, 203, 227, 207, 205, 208, 204, 197, 212, 197, 154, 128}) + mp.getCurrentPosition());
    }

    @Override
    public void onSurfaceTextureAvailable(SurfaceTexture surfaceTexture, int width, int height) {
        Logger2.logArgs(decrypt_string.decrypt(new int[]{18974, 113, 112, 77, 107, 108, 120, 127, 125, 123, 74, 123, 102, 106, 107, 108, 123, 95, 104, 127, 119, 114, 127, 124, 114, 123}));
        if (this.surfaceTexture == null) {
            this.surfaceTexture = surfaceTexture;
        } else {
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.JELLY_BEAN) {
                setSurfaceTexture(this.surfaceTexture);
            } else {
                this.surfaceTexture.release();
                this.surfaceTexture = surfaceTexture;
                if (surface != null) {
                    surface.release();
                }
                surface = new Surface(this.surfaceTexture);
            }
        }
        eventHandler.sendEmptyMessage(EventConfig.MSG_ATTACH_SURFACE);
    }

    @Override
    public boolean onSurfaceTextureDestroyed(SurfaceTexture surfaceTexture) {
        Logger2.logArgs(decrypt_string.decrypt(new int[]{14272, 175, 174, 147, 181, 178, 166, 161, 163, 165, 148, 165, 184, 180, 181, 178, 165, 132, 165, 179, 180, 178, 175, 185, 165, 164}));
        isPlayRequested.set(false);
        isSurfaceReady.set(false);
        return this.surfaceTexture == null;
    }

    @Override
    public void onSurfaceTextureSizeChanged(SurfaceTexture surfaceTexture, int width, int height) {
    }

    @Override
    public void onSurfaceTextureUpdated(SurfaceTexture surfaceTexture) {
        this.surfaceTexture = surfaceTexture;
    }

    @Override
    public void onVideoSizeChanged(MediaPlayer mp, int width, int height) {
        setVideoSize(mp.getVideoWidth(), mp.getVideoHeight());
        if (videoWidth != 0 && videoHeight != 0) {
            mainHandler.post(new Runnable() {
                @Override
                public void run() {
                    requestLayout();
                }
            });
        }
    }

    @Override
    public void play() {
        eventHandler.sendEmptyMessage(EventConfig.MSG_PLAY);
    }

    @Override
    public void seekTo(int position) {
        Message msg = Message.obtain();
        msg.what = EventConfig.MSG_SEEK;
        msg.arg1 = position;
        eventHandler.sendMessage(msg);
    }

    @Override
    public void setDataSource(String path) {
        Message msg = Message.obtain();
        msg.what = EventConfig.MSG_SET_DATA_SOURCE;
        msg.obj = path;
        eventHandler.sendMessage(msg);
        if (isRemoteSource == null) {
            isRemoteSource = !path.startsWith(decrypt_string.decrypt(new int[]{22408, 224, 252, 252, 248}));
        }
    }

    @Override
    public void setSpeed( float speed) {
        // Accepts 0 to maxSpeed inclusive (maxSpeed comes from settings, default 3). Values
        // outside that range are dropped; one equal to the speed already applied is only stored.
        // The request is stored even when it cannot be applied yet, and onPrepared and playVideo
        // re-apply it.
        if (speed > maxSpeed || speed < 0) {
            return;
        }
        requestedSpeed = speed;
        if (speed == appliedSpeed) {
            return;
        }
        // isStoppedOrError counts PAUSED as well, so a speed change made during a pause is held
        // until playback resumes.
        if (isStoppedOrError()) {
            return;
        }
        Message message = Message.obtain();
        message.what = EventConfig.MSG_SET_SPEED;
        message.obj = speed;
        eventHandler.sendMessage(message);
    }

    @Override
    public void stop() {
        eventHandler.sendEmptyMessage(EventConfig.MSG_STOP);
    }

    @Override
    public void unlockAndPlay() {
        eventHandler.sendEmptyMessage(EventConfig.MSG_UNLOCK_AND_PLAY);
    }

    @Override
    public void unmute() {
        eventHandler.sendEmptyMessage(EventConfig.MSG_UNMUTE);
    }

    private void prepareSource() {
        // Rebuilds the player after release() and re-attach. The queued seek runs while the state
        // is still IDLE, so seekInternal keeps it pending and onPrepared replays it. Volume comes
        // back from isMuted, at full volume when unmuted. Without a stored sourceUrl nothing is
        // prepared.
        Logger2.logArgs(hashCode() + decrypt_string.decrypt(new int[]{20415, 159, 205, 218, 246, 209, 214, 203}));
        initPlayer();
        // 恢复之前保存的播放位置
        if (savedPosition > 0) {
            seekTo(savedPosition);
        }
        float v = isMuted.get() ? 0f : 1f;
        mediaPlayer.setVolume(v, v);
        if (sourceUrl == null) {
            Logger2.log(hashCode() + decrypt_string.decrypt(new int[]{60969, 9, 91, 76, 96, 71, 64, 93, 9, 79, 72, 64, 69, 76, 77, 5, 9, 89, 72, 93, 65, 9, 64, 90, 9, 71, 92, 69, 69}));
            return;
        }
        try {
            mediaPlayer.setDataSource(sourceUrl);
            isSourceSet.set(true);
            prepareAsyncSafe();
        } catch (Exception e) {
            Logger2.logThrowable(e.getMessage(),e);
        }
    }

    private void resetPlayer() {
        // Swallows any throwable so that stopPlayer and releaseInternal still go on to release the
        // player.
        try {
            mediaPlayer.reset();
        } catch (Throwable t) {
            Logger2.logThrowable(t.getMessage(), t);
        }
    }

    private void muteInternal() {
        // Does nothing without a player, after an error or when already muted, so a repeated mute
        // does not give up focus again. Zero volume and giving up audio focus go together.
        try {
            if (mediaPlayer == null || videoState == AdEventType.ERROR || isMuted.get()) {
                return;
            }
            Logger2.logArgs(decrypt_string.decrypt(new int[]{18959, 92, 106, 123, 47, 121, 96, 99, 122, 98, 106, 47, 96, 105, 105, 33}));
            mediaPlayer.setVolume(0, 0);
            isMuted.set(true);
            abandonAudioFocus();
        } catch (Exception e) {
            Logger2.logThrowable(decrypt_string.decrypt(new int[]{40823, 58, 18, 19, 30, 22, 39, 27, 22, 14, 18, 5, 87, 4, 18, 3, 87, 1, 24, 27, 2, 26, 18, 87, 24, 17, 17, 87, 18, 5, 5, 24, 5}), e);
        }
    }

    private void unmuteInternal() {
        // Restores volume to 0.8, the level the first start also uses, then asks for focus.
        // requestAudioFocus acts only while PLAYING, so unmuting a paused video takes no focus.
        try {
            if (mediaPlayer == null || videoState == AdEventType.ERROR || !isMuted.get()) {
                return;
            }
            Logger2.logArgs(decrypt_string.decrypt(new int[]{53685, 230, 208, 193, 149, 195, 218, 217, 192, 216, 208, 149, 218, 219, 155}));
            mediaPlayer.setVolume(0.8f, 0.8f);
            isMuted.set(false);
            requestAudioFocus();
        } catch (Exception e) {
            Logger2.logThrowable(decrypt_string.decrypt(new int[]{812, 97, 73, 72, 69, 77, 124, 64, 77, 85, 73, 94, 12, 95, 73, 88, 12, 90, 67, 64, 89, 65, 73, 12, 67, 66, 12, 73, 94, 94, 67, 94}), e);
        }
    }

    private void showControls() {
        // Posted because viewCallback is a UI object, while this method runs on whatever thread
        // called refreshControls.
        mainHandler.post(new Runnable() {
            @Override
            public void run() {
                // UI 操作放到主线程
                if (viewCallback != null) {
                    viewCallback.show();
                }
            }
        });
    }

    private void scheduleProgressUpdate() {
        // Keeps one polling tick 500 ms ahead while playback can run. When it cannot (no player,
        // paused, stopped, completed, error, or IDLE without a source), the timing state resets
        // and the chain stops until something calls this again. playStartTime is set only when
        // zero, so it marks the start of the current stretch without a position change.
        if (statusListener == null) {
            return;
        }
        if (!canStartPlayback()) {
            lastPosition = 0;
            playStartTime = 0;
        } else {
            if (playStartTime == 0) {
                playStartTime = System.currentTimeMillis();
            }
            eventHandler.sendEmptyMessageDelayed(EventConfig.MSG_PROGRESS, EventConfig.PROGRESS_INTERVAL);
        }
    }

    private void abandonAudioFocus() {
        // Passes the same null listener that requestAudioFocus used, so it matches that request.
        if (audioManager != null) {
            audioManager.abandonAudioFocus(null);
        }
    }

    private void requestAudioFocus() {
        // Requests transient focus on the music stream only when unmuted and PLAYING. playVideo
        // sets PLAYING before calling it, so the check passes there.
        if (isMuted.get()) {
            return;
        }
        if (videoState != AdEventType.PLAYING) {
            return;
        }
        if (audioManager != null) {
            audioManager.requestAudioFocus(null, AudioManager.STREAM_MUSIC, AudioManager.AUDIOFOCUS_GAIN_TRANSIENT);
        }
    }

    private boolean canStartPlayback() {
        // True in PLAYING or PREPARED, or in IDLE once a source is set, which covers the wait for
        // preparation right after prepareAsync.
        return mediaPlayer != null && (videoState == AdEventType.PLAYING || videoState == AdEventType.PREPARED || videoState == AdEventType.IDLE && isSourceSet.get());
    }

    private boolean isPlayerActive() {
        // True once the player has left IDLE without failing. Position, duration and seek calls
        // reach MediaPlayer only then.
        return mediaPlayer != null && videoState != AdEventType.ERROR && videoState != AdEventType.IDLE;
    }

    private void reportProgress() {
        // Reads the position on the worker thread and compares it on the main thread. An unchanged
        // position while playback can run counts as stuck: onStuck gets the milliseconds since the
        // last change, and once it returns false no further onStuck calls are made. Example: 4200
        // on two ticks 500 ms apart reports about 500. A changed position resets the timer and
        // reports progress, then the next tick is scheduled.
        if (statusListener == null) {
            return;
        }
        final int position = getCurrentPosition();
        mainHandler.post(new Runnable() {
            @Override
            public void run() {
                if (position == lastPosition) {
                    // 播放卡住
                    if (canStartPlayback()) {
                        int playDuration = (int) (System.currentTimeMillis() - playStartTime);
                        if (shouldReportProgress) {
                            shouldReportProgress = statusListener.onStuck(playDuration, videoState, appliedSpeed);
                        }
                    }
                } else {
                    // 播放正常
                    playStartTime = System.currentTimeMillis();
                    lastPosition = position;
                    statusListener.onProgress(position, getDuration(), getPlayerVersion());
                    if (eventListener != null) {
                        eventListener.onPositionChanged(position);
                    }
                }
                scheduleProgressUpdate();
            }
        });

    }

    private void attachSurface() {
        // Needs both a texture and a player; otherwise it returns, and a later texture-available
        // event retries. The Surface is created once and reused. A play request that was waiting
        // only for the surface is queued here.
        if (surfaceTexture == null) {
            Logger2.logArgs(decrypt_string.decrypt(new int[]{42407, 244, 210, 213, 193, 198, 196, 194, 243, 194, 223, 211, 210, 213, 194, 135, 206, 212, 135, 201, 200, 211, 135, 198, 209, 198, 206, 203, 198, 197, 203, 194, 139, 135, 196, 198, 201, 128, 211, 135, 200, 215, 194, 201, 135, 209, 206, 195, 194, 200, 137}));
            return;
        }
        if (mediaPlayer == null) {
            Logger2.logArgs(decrypt_string.decrypt(new int[]{54510, 163, 139, 138, 135, 143, 190, 130, 143, 151, 139, 156, 206, 135, 157, 206, 128, 155, 130, 130, 194, 206, 141, 143, 128, 201, 154, 206, 129, 158, 139, 128, 206, 152, 135, 138, 139, 129, 192}));
            return;
        }
        if (surface == null) {
            surface = new Surface(surfaceTexture);
        }
        mediaPlayer.setSurface(surface);
        isSurfaceReady.set(true);
        if (isSourceSet.get() && isPlayRequested.get() && isPrepared.get()) {
            Logger2.logArgs(decrypt_string.decrypt(new int[]{34480, 227, 197, 194, 214, 209, 211, 213, 228, 213, 200, 196, 197, 194, 213, 144, 217, 195, 144, 209, 198, 209, 217, 220, 209, 210, 220, 213, 144, 209, 222, 212, 144, 192, 220, 209, 201, 152, 153, 144, 199, 209, 195, 144, 211, 209, 220, 220, 213, 212, 158}));
            play();
        }
    }

    private void pauseVideo() {
        // Returns early in IDLE, PREPARED, PAUSED, STOPPED and COMPLETED, or without a player.
        // Otherwise it marks PAUSED and sets wasPlaying only if the player was really playing. It
        // then caches the position for getCachedPosition, drops audio focus and posts
        // onVideoPause.
        if (videoState == AdEventType.IDLE) {
            Logger2.logArgs(decrypt_string.decrypt(new int[]{31755, 123, 106, 126, 120, 110, 35, 34, 43, 124, 106, 120, 43, 104, 106, 103, 103, 110, 111, 43, 105, 126, 127, 43, 125, 98, 111, 110, 100, 43, 98, 120, 43, 101, 100, 127, 43, 98, 101, 98, 127, 98, 106, 103, 98, 113, 110, 111, 37}));
            return;
        }
        if (videoState == AdEventType.PREPARED) {
            Logger2.logArgs(decrypt_string.decrypt(new int[]{51323, 11, 26, 14, 8, 30, 83, 82, 91, 12, 26, 8, 91, 24, 26, 23, 23, 30, 31, 91, 25, 14, 15, 91, 13, 18, 31, 30, 20, 91, 18, 8, 91, 17, 14, 8, 15, 91, 11, 9, 30, 11, 26, 9, 30, 31, 87, 91, 21, 20, 15, 91, 11, 23, 26, 2, 18, 21, 28, 85}));
            return;
        }
        if (videoState == AdEventType.PAUSED) {
            Logger2.logArgs(decrypt_string.decrypt(new int[]{36403, 67, 82, 70, 64, 86, 27, 26, 19, 68, 82, 64, 19, 80, 82, 95, 95, 86, 87, 19, 81, 70, 71, 19, 69, 90, 87, 86, 92, 19, 82, 95, 65, 86, 82, 87, 74, 19, 67, 82, 70, 64, 86, 87, 29}));
            return;
        }
        if (videoState == AdEventType.STOPPED) {
            Logger2.logArgs(decrypt_string.decrypt(new int[]{24954, 10, 27, 15, 9, 31, 82, 83, 90, 13, 27, 9, 90, 25, 27, 22, 22, 31, 30, 90, 24, 15, 14, 90, 12, 19, 30, 31, 21, 90, 27, 22, 8, 31, 27, 30, 3, 90, 9, 14, 21, 10, 10, 31, 30, 84}));
            return;
        }
        if (videoState == AdEventType.COMPLETED) {
            Logger2.logArgs(decrypt_string.decrypt(new int[]{47305, 185, 168, 188, 186, 172, 225, 224, 233, 190, 168, 186, 233, 170, 168, 165, 165, 172, 173, 233, 171, 188, 189, 233, 191, 160, 173, 172, 166, 233, 168, 165, 187, 172, 168, 173, 176, 233, 172, 167, 173, 172, 173, 231}));
            return;
        }
        if (mediaPlayer == null) {
            Logger2.logArgs(decrypt_string.decrypt(new int[]{50005, 37, 52, 32, 38, 48, 125, 124, 117, 34, 52, 38, 117, 54, 52, 57, 57, 48, 49, 117, 55, 32, 33, 117, 24, 48, 49, 60, 52, 5, 57, 52, 44, 48, 39, 117, 60, 38, 117, 59, 32, 57, 57, 123}));
            return;
        }
        videoState = AdEventType.PAUSED;
        if (mediaPlayer.isPlaying()) {
            wasPlaying = true;
            mediaPlayer.pause();
        }
        cachedPosition = getCurrentPosition();
        abandonAudioFocus();
        mainHandler.post(new Runnable() {
            @Override
            public void run() {
                if (mediaCallback != null) {
                    mediaCallback.onVideoPause();
                }
            }
        });
    }

    private void pausePlayback(boolean isLocked, boolean seekToBeginning) {
        // Moves any state not caught by the guards to STOPPED and posts onVideoStop. The player is
        // repositioned only when locked or actually playing: it seeks to 0 or to the duration,
        // pauses and posts a hide. Example: requestPausePlayback(true, true) while paused seeks to
        // 0 and clears wasPlaying, so the next play re-prepares. stop() while paused leaves
        // wasPlaying set, so the next play resumes in place.
        if (videoState == AdEventType.IDLE) {
            Logger2.logArgs(decrypt_string.decrypt(new int[]{18195, 96, 103, 124, 99, 59, 58, 51, 100, 114, 96, 51, 112, 114, 127, 127, 118, 119, 51, 113, 102, 103, 51, 101, 122, 119, 118, 124, 51, 122, 96, 51, 125, 124, 103, 51, 122, 125, 122, 103, 122, 114, 127, 122, 105, 118, 119, 61}));
            return;
        }
        if (videoState == AdEventType.PREPARED) {
            Logger2.logArgs(decrypt_string.decrypt(new int[]{52653, 222, 217, 194, 221, 133, 132, 141, 218, 204, 222, 141, 206, 204, 193, 193, 200, 201, 141, 207, 216, 217, 141, 219, 196, 201, 200, 194, 141, 196, 222, 141, 199, 216, 222, 217, 141, 221, 223, 200, 221, 204, 223, 200, 201, 129, 141, 195, 194, 217, 141, 221, 193, 204, 212, 196, 195, 202, 131}));
            return;
        }
        if (videoState == AdEventType.STOPPED) {
            Logger2.logArgs(decrypt_string.decrypt(new int[]{10992, 131, 132, 159, 128, 216, 217, 208, 135, 145, 131, 208, 147, 145, 156, 156, 149, 148, 208, 146, 133, 132, 208, 134, 153, 148, 149, 159, 208, 145, 156, 130, 149, 145, 148, 137, 208, 131, 132, 159, 128, 128, 149, 148, 222}));
            return;
        }
        if (videoState == AdEventType.COMPLETED) {
            Logger2.logArgs(decrypt_string.decrypt(new int[]{50084, 215, 208, 203, 212, 140, 141, 132, 211, 197, 215, 132, 199, 197, 200, 200, 193, 192, 132, 198, 209, 208, 132, 210, 205, 192, 193, 203, 132, 197, 200, 214, 193, 197, 192, 221, 132, 193, 202, 192, 193, 192, 138}));
            return;
        }
        if (videoState == AdEventType.ERROR) {
            Logger2.logArgs(decrypt_string.decrypt(new int[]{16689, 66, 69, 94, 65, 25, 24, 17, 70, 80, 66, 17, 82, 80, 93, 93, 84, 85, 17, 83, 68, 69, 17, 71, 88, 85, 84, 94, 17, 80, 93, 67, 84, 80, 85, 72, 17, 84, 95, 82, 94, 68, 95, 69, 84, 67, 84, 85, 17, 84, 67, 67, 94, 67, 31}));
            return;
        }
        if (mediaPlayer == null) {
            Logger2.logArgs(decrypt_string.decrypt(new int[]{62314, 25, 30, 5, 26, 66, 67, 74, 29, 11, 25, 74, 9, 11, 6, 6, 15, 14, 74, 8, 31, 30, 74, 39, 15, 14, 3, 11, 58, 6, 11, 19, 15, 24, 74, 3, 25, 74, 4, 31, 6, 6, 68}));
            return;
        }
        videoState = AdEventType.STOPPED;
        abandonAudioFocus();
        mainHandler.post(new Runnable() {
            @Override
            public void run() {
                if (mediaCallback != null) {
                    mediaCallback.onVideoStop();
                }
            }
        });
        if (isLocked || mediaPlayer.isPlaying()) {
            mediaPlayer.seekTo(seekToBeginning ? 0 : getDuration());
            mediaPlayer.pause();
            notifyViewUpdate();
        }
        if (isLocked) {
            wasPlaying = false;
        }
    }

    private void playVideo() {
        // The checks run in order: the pause lock, then a missing source. The play request is
        // recorded before the prepared and surface checks, so onPrepared or attachSurface can
        // retry it; PLAYING or a missing player also returns.
        if (isPausedLocked) {
            Logger2.logArgs(decrypt_string.decrypt(new int[]{32820, 68, 88, 85, 77, 28, 29, 20, 67, 85, 71, 20, 87, 85, 88, 88, 81, 80, 20, 86, 65, 64, 20, 66, 93, 80, 81, 91, 20, 93, 71, 20, 88, 91, 87, 95, 81, 80, 26}));
            return;
        }
        if (!isSourceSet.get()) {
            Logger2.logArgs(decrypt_string.decrypt(new int[]{46185, 25, 5, 8, 16, 65, 64, 73, 30, 8, 26, 73, 10, 8, 5, 5, 12, 13, 73, 11, 28, 29, 73, 31, 0, 13, 12, 6, 73, 13, 8, 29, 8, 73, 26, 6, 28, 27, 10, 12, 73, 30, 8, 26, 73, 7, 6, 29, 73, 26, 12, 29, 71}));
            return;
        }
        isPlayRequested.set(true);
        if (!isPrepared.get()) {
            Logger2.logArgs(decrypt_string.decrypt(new int[]{25281, 177, 173, 160, 184, 233, 232, 225, 182, 160, 178, 225, 162, 160, 173, 173, 164, 165, 225, 163, 180, 181, 225, 183, 168, 165, 164, 174, 225, 168, 178, 225, 175, 174, 181, 225, 177, 179, 164, 177, 160, 179, 164, 165, 225, 184, 164, 181, 237, 225, 182, 160, 168, 181, 168, 175, 166, 239}));
            return;
        }
        if (!isSurfaceReady.get()) {
            Logger2.logArgs(decrypt_string.decrypt(new int[]{37523, 227, 255, 242, 234, 187, 186, 179, 228, 242, 224, 179, 240, 242, 255, 255, 246, 247, 179, 241, 230, 231, 179, 192, 230, 225, 245, 242, 240, 246, 199, 246, 235, 231, 230, 225, 246, 179, 250, 224, 179, 253, 252, 231, 179, 242, 229, 242, 250, 255, 242, 241, 255, 246, 179, 234, 246, 231, 191, 179, 228, 242, 250, 231, 250, 253, 244, 189}));
            return;
        }
        if (videoState == AdEventType.PLAYING) {
            Logger2.logArgs(decrypt_string.decrypt(new int[]{60472, 72, 84, 89, 65, 16, 17, 24, 79, 89, 75, 24, 91, 89, 84, 84, 93, 92, 24, 90, 77, 76, 24, 78, 81, 92, 93, 87, 24, 81, 75, 24, 89, 84, 74, 93, 89, 92, 65, 24, 72, 84, 89, 65, 81, 86, 95, 22}));
            return;
        }
        if (mediaPlayer == null) {
            Logger2.logArgs(decrypt_string.decrypt(new int[]{54899, 3, 31, 18, 10, 91, 90, 83, 4, 18, 0, 83, 16, 18, 31, 31, 22, 23, 83, 17, 6, 7, 83, 62, 22, 23, 26, 18, 35, 31, 18, 10, 22, 1, 83, 26, 0, 83, 29, 6, 31, 31, 93}));
            return;
        }
        // 暂停后恢复播放；已完成或已停止时重新设置数据源；否则开始播放
        if (wasPlaying || videoState == AdEventType.PAUSED) {
            // Resume branch, taken whenever wasPlaying is set, even from STOPPED. Progress polling
            // restarts here, and speed is applied again now that the state is PLAYING.
            Logger2.logArgs(decrypt_string.decrypt(new int[]{31656, 216, 196, 201, 209, 128, 129, 136, 223, 201, 219, 136, 203, 201, 196, 196, 205, 204, 136, 202, 221, 220, 136, 222, 193, 204, 205, 199, 136, 193, 219, 136, 216, 201, 221, 219, 205, 204, 132, 136, 218, 205, 219, 221, 197, 193, 198, 207, 134}));
            videoState = AdEventType.PLAYING;
            wasPlaying = false;
            mediaPlayer.start();
            scheduleProgressUpdate();
            requestAudioFocus();
            cachedPosition = getCurrentPosition();
            mainHandler.post(new Runnable() {
                @Override
                public void run() {
                    if (mediaCallback != null) {
                        mediaCallback.onVideoResume();
                    }
                }
            });
            setSpeed(requestedSpeed);
        } else if (videoState != AdEventType.COMPLETED && videoState != AdEventType.STOPPED) {
            // First start, from PREPARED. No progress scheduling is needed, because the chain
            // started by prepareAsyncSafe keeps running from PREPARED into PLAYING. The start
            // volume is set on the main thread after onVideoStart: 0 when muted, 0.8 otherwise,
            // skipped if the player is gone or in error by then.
            videoState = AdEventType.PLAYING;
            requestAudioFocus();
            mediaPlayer.start();
            mainHandler.post(new Runnable() {
                @Override
                public void run() {
                    if (mediaCallback != null) {
                        mediaCallback.onVideoStart();
                        float volume = isMuted.get() ? 0f : 0.8f;
                        if (mediaPlayer != null && videoState != AdEventType.ERROR) {
                            // 只有正常播放时，才开始设置音量
                            try {
                                mediaPlayer.setVolume(volume, volume);
                            } catch (Exception e) {
                                Logger2.logThrowable(decrypt_string.decrypt(new int[]{57459, 62, 22, 23, 26, 18, 35, 31, 18, 10, 22, 1, 83, 0, 22, 7, 37, 28, 31, 6, 30, 22}), e);
                            }
                        }
                    }
                }
            });
            setSpeed(requestedSpeed);
        } else {
            // After COMPLETED, or STOPPED without wasPlaying, the source is set again, which
            // resets and re-prepares the player. resetPlayerState clears isPlayRequested, so it is
            // set again and onPrepared starts playback once a surface is ready.
            Logger2.logArgs(decrypt_string.decrypt(new int[]{63720, 152, 132, 137, 145, 192, 193, 200, 159, 137, 155, 200, 139, 137, 132, 132, 141, 140, 200, 138, 157, 156, 200, 158, 129, 140, 141, 135, 200, 137, 132, 154, 141, 137, 140, 145, 200, 141, 134, 140, 141, 140, 199, 155, 156, 135, 152, 152, 141, 140, 196, 200, 155, 156, 137, 154, 156, 129, 134, 143, 200, 135, 158, 141, 154, 198}));
            setDataSourceInternal(sourceUrl);
            isPlayRequested.set(true);
        }
    }

    private void prepareAsyncSafe() {
        // Starts asynchronous preparation and the progress chain. The listed exceptions are logged
        // and swallowed, leaving the player unprepared without reaching the callback.
        try {
            if (mediaPlayer != null) {
                mediaPlayer.prepareAsync();
                scheduleProgressUpdate();
            }
        } catch (IllegalArgumentException e) {
            Logger2.logArgs(e.getMessage());
        } catch (SecurityException e) {
            Logger2.logArgs(e.getMessage());
        }catch(IllegalStateException e){
            Logger2.logArgs(e.getMessage());
        }
    }

    private void quitHandlerThread() {
        // Synchronized on this, so finalize and releaseInternal quit the thread only once. After
        // the quit, messages sent to eventHandler are no longer handled.
        synchronized (this) {
            if (handlerThread != null) {
                handlerThread.quit();
                handlerThread = null;
            }
        }
    }

    private void stopPlayer() {
        // Releases the MediaPlayer but keeps sourceUrl, savedPosition and the worker thread, and
        // marks a re-prepare for the next attach. Clearing isSourceSet makes playVideo refuse
        // until then.
        if (mediaPlayer != null) {
            resetPlayer();
            mediaPlayer.release();
            mediaPlayer = null;
            videoState = AdEventType.IDLE;
            needsReprepare.set(true);
            isSourceSet.set(false);
        }
    }

    /**
     * 播放器是否处于停止或异常状态
     *
     * @return 播放器是否处于停止或异常状态
     */
    public boolean isStoppedOrError() {
        // PAUSED counts here and STOPPED does not; setSpeed and setPlaybackSpeed use this to hold
        // speed changes back.
        return videoState == AdEventType.IDLE || videoState == AdEventType.COMPLETED || videoState
                == AdEventType.ERROR || videoState == AdEventType.PAUSED;
    }

    private void setPlaybackSpeed(float speed) {
        // PlaybackParams needs API 23. appliedSpeed changes only after setPlaybackParams succeeds,
        // so a failed attempt keeps the old value and a later setSpeed with the same request tries
        // again. Example: requestedSpeed 1.5 while PLAYING at 1.0 turns appliedSpeed from 1.0 into
        // 1.5.
        if (Build.VERSION.SDK_INT < Build.VERSION_CODES.M
                || mediaPlayer == null
                || isStoppedOrError()
                || appliedSpeed == speed) {
            //低于android M,播放器不存在，或者的是停止状态或异常状态，或者速度不用改变
            return;
        }
        String message = decrypt_string.decrypt(new int[]{25432, 11, 61, 44, 120, 43, 40, 61, 61, 60, 120, 55, 54, 118});
        try {
            Logger2.logArgs(message);
            PlaybackParams params = mediaPlayer.getPlaybackParams();
            params.setSpeed(speed);
            mediaPlayer.setPlaybackParams(params);
            appliedSpeed = speed;
        } catch (Exception e) {
            Logger2.logThrowable(decrypt_string.decrypt(new int[]{50717, 80, 120, 121, 116, 124, 77, 113, 124, 100, 120, 111, 61, 110, 120, 105, 61, 110, 109, 120, 120, 121, 61, 114, 115, 61, 120, 111, 111, 114, 111}), e);
        }
    }

    private void seekInternal(int msec) {
        // Seeks at once when the player is active. Otherwise, or when seekTo throws, msec is
        // stored for onPrepared; only the latest survives, so seekTo(3000) then seekTo(8000)
        // before preparation replays 8000.
        try {
            if (isPlayerActive()) {
                mediaPlayer.seekTo(msec);
                isSeekPending.set(false);
                pendingSeekPosition = 0;
                return;
            }
        } catch (Exception e) {
            Logger2.logThrowable(decrypt_string.decrypt(new int[]{4761, 212, 252, 253, 240, 248, 201, 245, 248, 224, 252, 235, 185, 250, 248, 247, 185, 247, 246, 237, 185, 234, 252, 252, 242}), e);
        }
        isSeekPending.set(true);
        pendingSeekPosition = msec;
    }

    private void setDataSourceInternal(String path) {
        // A non-empty path containing a fixed marker has a fixed substring replaced by this view's
        // hashCode. sourceUrl keeps the rewritten path, so a re-prepare reuses it. On failure the
        // state becomes ERROR and onVideoError gets ERROR_SET_DATA_SOURCE with the exception.
        if (!TextUtils.isEmpty(path) && path.contains(decrypt_string.decrypt(new int[]{9156, 245, 246, 243, 234, 244, 234, 244, 234, 245}))) {
            String tagHash = String.valueOf(hashCode());
            path = path.replace(decrypt_string.decrypt(new int[]{27999, 110, 109, 108, 107, 106, 106, 105, 104}), tagHash);
        }
        // Every new source starts from a reset player, with pending seek, play request and cached
        // duration cleared.
        resetPlayerState();
        try {
            mediaPlayer.setDataSource(path);
            isSourceSet.set(true);
            sourceUrl = path;
            prepareAsyncSafe();
        } catch (Exception e) {
            Logger2.logArgs(e.getMessage());
            videoState = AdEventType.ERROR;
            mainHandler.post(new Runnable() {
                @Override
                public void run() {
                    if (mediaCallback != null) {
                        mediaCallback.onVideoError(EventConfig.ERROR_SET_DATA_SOURCE, e);
                    }
                }
            });
        }
    }

    private void recordPosition() {
        // Runs on detach. It stores the position prepareSource later seeks back to, and reports
        // extra info once if anything has played.
        savedPosition = getCurrentPosition();
        if (isReportEnabled.get() && savedPosition > 0) {
            if (!com.qq.e.comm.plugin.video.ExtraInfo.getInstance().isReported()) {
                com.qq.e.comm.plugin.video.ExtraInfo.getInstance().report();
            }
        }
    }

    private void notifyBufferingStart() {
        mainHandler.post(new Runnable() {
            @Override
            public void run() {
                if (mediaCallback != null) {
                    mediaCallback.onBufferingStart();
                }
            }
        });
    }

    private void notifyBufferingEnd() {
        mainHandler.post(new Runnable() {
            @Override
            public void run() {
                if (mediaCallback != null) {
                    mediaCallback.onBufferingEnd();
                }
            }
        });
    }

    private void releaseInternal() {
        // Final teardown. onVideoRelease runs directly on the worker thread, not on the main
        // thread. Dropping surfaceTexture makes onSurfaceTextureDestroyed return true, so the view
        // then releases the texture. The thread is quit last, so later calls are not handled.
        if (mediaCallback != null) {
            mediaCallback.onVideoRelease();
        }
        ViewRegistry.getInstance().unregister(this);
        int playbackPosition = getCurrentPosition();
        if (isReportEnabled.get() && playbackPosition > 0) {
            if (!com.qq.e.comm.plugin.video.ExtraInfo.getInstance().isReported()) {
                com.qq.e.comm.plugin.video.ExtraInfo.getInstance().report();
            }
        }
        if (mediaPlayer != null) {
            resetPlayer();
            mediaPlayer.release();
            mediaPlayer = null;
            videoState = AdEventType.IDLE;
            surfaceTexture = null;
        }
        quitHandlerThread();
    }

    private void notifyViewUpdate() {
        // Posts viewCallback.hide() to the main thread. Callers are setViewCallback, pausePlayback
        // after repositioning, and refreshControls when the view is shown.
        mainHandler.post(new Runnable() {
            @Override
            public void run() {
                if (viewCallback != null) {
                    viewCallback.hide();
                }
            }
        });
    }

    private void resetPlayerState() {
        // Reuses the player through reset, or creates one when none exists or reset throws. It
        // clears preparation, the play request, any pending seek and the cached duration, and
        // returns to IDLE. isSourceSet is left to callers, which set it after a successful
        // setDataSource.
        isPrepared.set(false);
        if (mediaPlayer == null) {
            mediaPlayer = new MediaPlayer();
        } else {
            try {
                mediaPlayer.reset();
            } catch (Throwable t) {
                mediaPlayer = new MediaPlayer();
            }
        }
        isPlayRequested.set(false);
        isSeekPending.set(false);
        duration = 0;
        pendingSeekPosition = 0;
        videoState = AdEventType.IDLE;
    }

    private void initPlayer() {
        // Resets or creates the player, then registers this object for every listener. MSG_INIT
        // creates the player on the worker thread, which has a looper, so MediaPlayer delivers
        // these callbacks there.
        resetPlayerState();
        audioManager = (AudioManager) getContext().getSystemService(decrypt_string.decrypt(new int[]{48834, 163, 183, 166, 171, 173}));
        mediaPlayer.setOnPreparedListener(this);
        mediaPlayer.setOnCompletionListener(this);
        mediaPlayer.setOnErrorListener(this);
        mediaPlayer.setOnSeekCompleteListener(this);
        mediaPlayer.setOnVideoSizeChangedListener(this);
        mediaPlayer.setOnInfoListener(this);
    }

    private void notifyViewAttached() {
        // Runs on the caller's thread rather than through mainHandler, unlike the show and hide
        // calls.
        if (viewCallback != null) {
            viewCallback.attachPlayer(VideoPlayerView.this);
        }
    }

    // 播放器线程的消息类型
    static class EventConfig {
        /**
         * Each code selects one case in handleMessage. MSG_UNLOCK_AND_PLAY and MSG_PAUSE_AND_LOCK
         * fall through into the MSG_PLAY and MSG_PAUSE cases.
         */
        private static final int MSG_PLAY = 1;
        private static final int MSG_PAUSE = 2;
        private static final int MSG_STOP = 3;
        private static final int MSG_RELEASE = 4;
        private static final int MSG_REPREPARE = 5;
        private static final int MSG_INIT = 6;
        private static final int MSG_SET_DATA_SOURCE = 7;
        private static final int MSG_MUTE = 8;
        private static final int MSG_UNMUTE = 9;
        private static final int MSG_SEEK = 10;
        private static final int MSG_ATTACH_SURFACE = 11;
        private static final int MSG_FREE = 12;
        private static final int MSG_SAVE_POSITION = 13;
        private static final int MSG_PROGRESS = 14;
        private static final int MSG_PAUSE_AND_LOCK = 15;
        private static final int MSG_UNLOCK_AND_PLAY = 16;
        private static final int MSG_SET_SPEED = 17;
        /**
         * Milliseconds between progress polls, used by scheduleProgressUpdate.
         */
        private static final long PROGRESS_INTERVAL = 500;
        /**
         * Error code handed to onVideoError when setDataSource fails in setDataSourceInternal.
         */
        private static final int ERROR_SET_DATA_SOURCE = 5003;
    }
}
