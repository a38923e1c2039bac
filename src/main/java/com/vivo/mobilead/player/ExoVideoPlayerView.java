package com.vivo.mobilead.player;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.Color;
import android.os.Handler;
import android.os.Looper;
import android.text.TextUtils;
import android.view.MotionEvent;
import android.view.View;
import android.widget.RelativeLayout;

import com.common.decrypt_string;
import com.vivo.ad.model.AdModel;
import com.vivo.ad.model.AdVideoInfo;
import com.vivo.ad.model.MaterialInfo;
import com.vivo.ad.view.AdWidgetView;
import com.vivo.google.android.exoplayer3.extend.VideoConstant;
import com.vivo.mobilead.model.AdConvertInfo;
import com.vivo.mobilead.model.VivoAdError;
import com.vivo.mobilead.unified.base.callback.DownloadListener2;
import com.vivo.mobilead.util.AdReportUtil;
import com.vivo.mobilead.util.DensityUtils;
import com.vivo.mobilead.util.Logger2;
import com.vivo.mobilead.util.imageloader.ImageLoader;
import com.vivo.mobilead.util.imageloader.core.callback.ImageLoadListener;
import com.vivo.mobilead.util.thread.SafeRunnable;

import java.util.concurrent.Executors;
import java.util.concurrent.ScheduledExecutorService;
import java.util.concurrent.TimeUnit;

/**
 * Simulated video view: no decoder runs here, a one-second timer advances currentPosition from the
 * moment the cover image loads.
 */
public class ExoVideoPlayerView extends BaseVideoView {
    /**
     * Tag is taken from VideoPlayerView, not from this class.
     */
    private static final String TAG = VideoPlayerView.class.getSimpleName();
    // 当前播放进度,默认为0
    private int currentPosition;
    private int playerState = 1; // 当前播放状态
    private AdModel adModel;
    private AdWebEventListener mediaCallback;
    private ScheduledExecutorService progressExecutor; // 定时器
    private Handler mainHandler = new Handler(Looper.getMainLooper());
    private AdWidgetView adWidgetView;
    private long lastPosition;
    private AdReportParams reportParams;
    private float touchDownY;// 触屏按下Y坐标
    private boolean resumeOnFocus = true; // 是否需要设置获得焦点时恢复播放
    private int targetPosition;
    private int maxPosition;
    private int durationSeconds = 15; // 默认15

    /**
     * 构造函数
     */
    public ExoVideoPlayerView(Context context) {
        super(context);
        VideoConstant.PlayerType type = VideoConstant.PlayerType.EXO;
    }

    @Override
    public void setOnTouchListenerIntercept(final boolean intercept) {
        setOnTouchListener(new OnTouchListener() {
            @Override
            public boolean onTouch(View v, MotionEvent ev) {
                int action = ev.getAction();
                switch (action) {
                    case MotionEvent.ACTION_DOWN:
                        touchDownY = ev.getY();
                        break;
                    case MotionEvent.ACTION_UP:
                        float moveY = ev.getY();
                        if (!intercept && Math.abs(moveY - touchDownY) > DensityUtils.dip2px(getContext(), 5.0f)) {
                            return true;
                        }
                        break;
                    default:
                        break;
                }
                return false;
            }
        });
    }

    @Override
    public void initView() {
        adWidgetView = new AdWidgetView(getContext());
        adWidgetView.setLayoutParams(new RelativeLayout.LayoutParams(
                LayoutParams.MATCH_PARENT, LayoutParams.MATCH_PARENT));
        adWidgetView.setOnADWidgetClickListener(new DownloadListener2() {
            @Override
            public void onAdClick(View view, AdConvertInfo adConvertInfo) {
                performClick();
            }
        });
        addView(adWidgetView);
        setBackgroundColor(Color.BLACK);
        reportParams = new AdReportParams();
        afterInitView();
    }

    @Override
    public void bindAdModel(AdModel ad) {
        adModel = ad;
        reportParams.positionId = ad.getPositionId();
        if (ad.getLinkInfo() != null) {
            reportParams.landingUrl = ad.getLinkInfo().getLinkUrl();
        }
        MaterialInfo materialInfo = ad.getMaterial();
        String url = decrypt_string.decrypt(new int[]{14346}); // 封面图地址
        // Only the first image URL is used; a null or empty list keeps the decrypted default.
        if (materialInfo != null && materialInfo.getImageUrls() != null && materialInfo.getImageUrls().size() > 0) {
            url = materialInfo.getImageUrls().get(0);
        }
        if (!TextUtils.isEmpty(url)) {
            ImageLoader.getInstance().load(url, new ImageLoadListener() {
                @Override
                public void onSuccess(String imageUrl, Bitmap resource) {
                    adWidgetView.setImageBitmap(resource);
                    if (mediaCallback != null) {
                        mediaCallback.onVideoPrepared();
                    }
                    startPlayback();
                    startProgressTimer();
                }

                @Override
                public void onFail(VivoAdError errorMsg) {
                    Logger2.error(decrypt_string.decrypt(new int[]{11248, 162, 149, 135, 145, 130, 148, 166, 153, 148, 149, 159, 185, 157, 145, 151, 149, 166, 153, 149, 135}), decrypt_string.decrypt(new int[]{12267, 132, 133, 173, 138, 130, 135, 203, 203, 198, 198, 198, 198, 198, 203}) + errorMsg.getErrorMsg());
                    if (mediaCallback != null) {
                        mediaCallback.onVideoError(40214, 0, errorMsg.getErrorMsg());
                    }
                }
            });
        }
        AdVideoInfo videoInfo = ad.getVideo();
        if (videoInfo != null) {
            reportParams.sourceUrl = videoInfo.getUrl();
            // targetPosition is in milliseconds, e.g. a duration of 15 gives 15000, which is the
            // position the timer must reach.
            targetPosition = videoInfo.getDuration() * 1000;
            maxPosition = videoInfo.getMaxPosition();
            // maxPosition is raised to at least targetPosition, e.g. 10000 becomes 15000.
            if (maxPosition < targetPosition) {
                maxPosition = targetPosition;
            }
        }
    }


    @Override
    public void setNeedLooper(boolean needLooper) {
    }


    @Override
    public int getDuration() {
        if (adModel != null && adModel.getVideo() != null) {
            durationSeconds = adModel.getVideo().getDuration();
            return durationSeconds * 1000;
        }
        return durationSeconds;
    }

    @Override
    public int getCurrentPosition() {
        return currentPosition;
    }

    /**
     * States 4 (started) and 6 (resumed) count as playing; 5 is paused, 10 completed, 11 reset.
     */
    public boolean isPlaying() {
        return playerState == 4 || playerState == 6;
    }

    /**
     * Reports with reportType forced to 1, then stops the timer through resetPlayback.
     */
    public void onPlayComplete() {
        playerState = 10;
        if (mediaCallback != null) {
            mediaCallback.onVideoCompletion();
        }
        reportParams.reportType = 1;
        AdReportUtil.report(reportParams.appId, reportParams.positionId, reportParams.adToken, reportParams.sourceUrl, reportParams.reportType, reportParams.clickId, reportParams.landingUrl, reportParams.deepLink, null, reportParams.extraInfo);
        resetPlayback();
    }


    /**
     * 开始播放视频
     */
    public void startPlayback() {
        // Runs on the main looper because it changes views and screen-on state.
        mainHandler.post(new SafeRunnable() {
            @Override
            public void safelyRun() {
                try {
                        if (mediaCallback != null) {
                            mediaCallback.onVideoStart();
                        }
                        playerState = 4;

                    // 隐藏图片封面
                    coverView.setVisibility(View.GONE);
                    setKeepScreenOn(true);

                    // 重新启动定时器
                    startProgressTimer();
                } catch (Exception e) {
                    String errorMsg = decrypt_string.decrypt(new int[]{63053}) + e.getMessage();
                    Logger2.error(decrypt_string.decrypt(new int[]{37867, 184, 138, 141, 142, 185, 158, 133, 133, 138, 137, 135, 142}), errorMsg);
                }
            }
        });
    }

    /**
     * 启动进度获取定时器
     */
    public void startProgressTimer() {
        // 若已经存在定时器,无需再次创建
        if (progressExecutor != null) {
            return;
        }
        progressExecutor = Executors.newSingleThreadScheduledExecutor();
        progressExecutor.scheduleAtFixedRate(new SafeRunnable() {
            @Override
            public void safelyRun() {
                // This check runs inside the task, so a shut-down executor normally stops ticks
                // before it is reached.
                if (progressExecutor == null || progressExecutor.isShutdown()) {
                    resetPlayback();
                }
                // Completion fires once currentPosition, which moves in 1000 ms steps, reaches or
                // passes targetPosition.
                if (currentPosition >= targetPosition) {
                    mainHandler.post(new SafeRunnable() {
                        @Override
                        public void safelyRun() {
                            onPlayComplete();
                            mainHandler.removeCallbacks(this);
                        }
                    });
                } else {
                    mainHandler.post(new SafeRunnable() {
                        @Override
                        public void safelyRun() {
                            // The position only advances while a callback is set, so progress
                            // freezes without one.
                            if (mediaCallback != null) {
                                mediaCallback.onVideoProgress(currentPosition, getDuration());
                                currentPosition += 1000;
                            }
                        }
                    });
                }
            }

        }, 0, 1000, TimeUnit.MILLISECONDS);
    }

    /**
     * 停止定时器
     */
    public void stopProgressTimer() {
        try {
            if (progressExecutor != null) {
                progressExecutor.shutdownNow();
                progressExecutor = null;
            }
        } catch (Exception ignored) {
        }
    }


    // 设置获得焦点和失去焦点时播放停止逻辑
    @Override
    public void onWindowFocusChanged(boolean hasWindowFocus) {
        super.onWindowFocusChanged(hasWindowFocus);
        // Playback resumes on regaining focus only if it was playing when focus was lost.
        if (hasWindowFocus) {
            if (resumeOnFocus) {
                resumePlayback();
            }
        } else {
            // Captured before pausePlayback, whose posted task will change playerState.
            resumeOnFocus = isPlaying();
            pausePlayback();
        }
    }

    @Override
    public void pausePlayback() {
        mainHandler.post(new SafeRunnable() {
            @Override
            public void safelyRun() {
                try {
                    // Pausing is ignored unless playing, so repeated calls fire onVideoPause only
                    // once.
                    if (playerState == 4 || playerState == 6) {
                            if (mediaCallback != null) {
                                mediaCallback.onVideoPause();
                            }
                        // 隐藏图片封面
                        coverView.setVisibility(View.GONE);
                        playerState = 5;
                        setKeepScreenOn(false);
                        // The position is kept, so resuming continues from the same point.
                        stopProgressTimer();
                    }
                } catch (Exception e) {
                    String errorMsg = decrypt_string.decrypt(new int[]{40277}) + e.getMessage();
                    Logger2.error(decrypt_string.decrypt(new int[]{44379, 8, 58, 61, 62, 9, 46, 53, 53, 58, 57, 55, 62}), errorMsg);
                }
            }
        });
    }

    @Override
    public void resetPlayback() {
        lastPosition = 0L;
        stopProgressTimer();
        hideCover();
    }

    /**
     * 隐藏视频播放封面
     */
    private void hideCover() {
        try {
            // State is set at once on the caller's thread, while the view changes are posted to
            // the main thread.
            playerState = 11;
            mainHandler.post(new SafeRunnable() {
                @Override
                public void safelyRun() {
                        coverView.setVisibility(View.GONE);
                        setKeepScreenOn(false);
                }
            });
        } catch (Exception e) {
            String errorMsg = decrypt_string.decrypt(new int[]{45775}) + e.getMessage();
            Logger2.error(TAG, errorMsg);
        }
    }

    @Override
    public void resumePlayback() {
        mainHandler.post(new SafeRunnable() {
            @Override
            public void safelyRun() {
                try {
                    // Only a paused view (state 5) resumes.
                    if (playerState == 5) {
                            if (mediaCallback != null) {
                                mediaCallback.onVideoResume();
                            }
                        // 隐藏图片封面
                        coverView.setVisibility(View.GONE);
                        playerState = 6;
                        // 保持屏幕常亮
                        setKeepScreenOn(true);
                        startProgressTimer();
                    }
                } catch (Exception e) {
                    String errorMsg = decrypt_string.decrypt(new int[]{4161}) + e.getMessage();
                    Logger2.error(decrypt_string.decrypt(new int[]{36919, 100, 86, 81, 82, 101, 66, 89, 89, 86, 85, 91, 82}), errorMsg);
                }
            }
        });
    }

    @Override
    public int getLastCurrentPosition() {
        // lastPosition is only ever set to 0 here, so this returns 0.
        return (int) lastPosition;
    }

    @Override
    public void setMediaCallback(AdWebEventListener callback) {
        mediaCallback = callback;
    }

}
