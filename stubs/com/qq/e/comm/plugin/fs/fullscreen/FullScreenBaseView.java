// Stand-in for the GDT SDK's full-screen ad view base (the ad, strategy, player, pages and listener a full-screen view works with, and its event channels).
package com.qq.e.comm.plugin.fs.fullscreen;

import android.app.Activity;
import android.content.Context;
import android.util.Pair;
import android.widget.FrameLayout;

import com.qq.e.comm.plugin.adinfo.AdInfo3;
import com.qq.e.comm.plugin.adview.video.VideoEvent;
import com.qq.e.comm.plugin.chain.ClickRequest;
import com.qq.e.comm.plugin.chain.listener.DefaultClickListener;
import com.qq.e.comm.plugin.fs.card.AdView;
import com.qq.e.comm.plugin.fs.strategy.AdStrategy;
import com.qq.e.comm.plugin.listener.LandingPage;
import com.qq.e.comm.plugin.registry.CallbackChannel;
import com.qq.e.comm.plugin.registry.CallbackRegistry;
import com.qq.e.comm.plugin.registry.ViewHolderHost;
import com.qq.e.comm.plugin.rewardvideo.RewardRecord;
import com.qq.e.comm.plugin.storage.ReportInfo;
import com.qq.e.comm.plugin.video2.VideoPlayer;

public abstract class FullScreenBaseView implements ViewHolderHost {

    /** The host's listener of the view. */
    public interface Listener {
        void onCloseClicked();

        void onVideoFinished();
    }

    /** Whether the ad has an end card and whether it has loaded. */
    public static class EndcardInfo {
        private final boolean enabled;
        private final boolean ready;

        public EndcardInfo(boolean enabled, boolean ready) {
            this.enabled = enabled;
            this.ready = ready;
        }

        public boolean isEnabled() {
            return enabled;
        }

        public boolean isReady() {
            return ready;
        }
    }

    /** The end card shown over the video. */
    public static class EndcardView extends FrameLayout {
        private final EndcardInfo endcardInfo;

        public EndcardView(Context context, EndcardInfo endcardInfo) {
            super(context);
            this.endcardInfo = endcardInfo;
        }

        public EndcardInfo getEndcardInfo() {
            return endcardInfo;
        }
    }

    /** The view's own event channels. */
    public static class Callbacks {
        private final CallbackChannel<Void> close = new CallbackChannel<>();
        private final CallbackChannel<Void> endcardShow = new CallbackChannel<>();
        private final CallbackChannel<Void> readyEndcardShow = new CallbackChannel<>();
        private final CallbackChannel<Void> playableShow = new CallbackChannel<>();
        private final CallbackChannel<Void> adClicked = new CallbackChannel<>();
        private final CallbackChannel<Boolean> ended = new CallbackChannel<>();
        private final CallbackChannel<Void> finish = new CallbackChannel<>();
        private final CallbackChannel<Void> exposure = new CallbackChannel<>();
        private final CallbackChannel<Void> closeClick = new CallbackChannel<>();
        private final CallbackChannel<ClickRequest> adClick = new CallbackChannel<>();
        private final CallbackChannel<ClickRequest> secondaryClick = new CallbackChannel<>();
        private final CallbackChannel<Void> videoClick = new CallbackChannel<>();
        private final CallbackChannel<Long> rewardTime = new CallbackChannel<>();
        private final CallbackChannel<Pair<Integer, Long>> serverReward = new CallbackChannel<>();
        private final CallbackChannel<RewardRecord> rewardRecord = new CallbackChannel<>();
        private final CallbackChannel<Void> complain = new CallbackChannel<>();
        private final CallbackChannel<Void> complainSuccess = new CallbackChannel<>();

        public CallbackChannel<Void> onClose() {
            return close;
        }

        public CallbackChannel<Void> onEndcardShow() {
            return endcardShow;
        }

        public CallbackChannel<Void> onReadyEndcardShow() {
            return readyEndcardShow;
        }

        public CallbackChannel<Void> onPlayableShow() {
            return playableShow;
        }

        public CallbackChannel<Void> onAdClicked() {
            return adClicked;
        }

        public CallbackChannel<Boolean> onEnded() {
            return ended;
        }

        public CallbackChannel<Void> onFinish() {
            return finish;
        }

        public CallbackChannel<Void> onExposure() {
            return exposure;
        }

        public CallbackChannel<Void> onCloseClick() {
            return closeClick;
        }

        public CallbackChannel<ClickRequest> onAdClick() {
            return adClick;
        }

        public CallbackChannel<ClickRequest> onSecondaryClick() {
            return secondaryClick;
        }

        public CallbackChannel<Void> onVideoClick() {
            return videoClick;
        }

        public CallbackChannel<Long> onRewardTime() {
            return rewardTime;
        }

        public CallbackChannel<Pair<Integer, Long>> onServerReward() {
            return serverReward;
        }

        public CallbackChannel<RewardRecord> onRewardRecord() {
            return rewardRecord;
        }

        public CallbackChannel<Void> onComplain() {
            return complain;
        }

        public CallbackChannel<Void> onComplainSuccess() {
            return complainSuccess;
        }
    }

    /** The player's event channels. */
    public static class VideoCallbacks {
        private final CallbackChannel<Void> pause = new CallbackChannel<>();
        private final CallbackChannel<VideoEvent> error = new CallbackChannel<>();
        private final CallbackChannel<Void> stop = new CallbackChannel<>();
        private final CallbackChannel<Void> complete = new CallbackChannel<>();

        public CallbackChannel<Void> onPause() {
            return pause;
        }

        public CallbackChannel<VideoEvent> onError() {
            return error;
        }

        public CallbackChannel<Void> onStop() {
            return stop;
        }

        public CallbackChannel<Void> onComplete() {
            return complete;
        }
    }

    protected final Activity activity;
    protected final AdInfo3 adInfo;
    protected final AdStrategy strategy;
    protected final FrameLayout container;
    protected final DefaultClickListener clickTracker = new DefaultClickListener();
    protected final ReportInfo reportTarget;
    protected Listener listener;
    protected VideoPlayer videoPlayer;
    protected EndcardView endcardView;
    protected AdView adView;
    protected LandingPage landingPage;
    protected boolean detached;
    /** A reward ad owes its reward until it is granted. */
    protected boolean rewardPending;
    protected boolean rewarded;
    protected boolean infoUpdated;
    protected long lastRewardTime;
    protected int rewardSource;
    protected int clickArea;
    private final Callbacks callbacks = new Callbacks();
    private final VideoCallbacks videoCallbacks = new VideoCallbacks();
    private final CallbackRegistry callbackRegistry = new CallbackRegistry();
    private boolean destroyed;

    public FullScreenBaseView(Activity activity, AdInfo3 adInfo, AdStrategy strategy) {
        this.activity = activity;
        this.adInfo = adInfo;
        this.strategy = strategy;
        this.container = new FrameLayout(activity);
        this.reportTarget = ReportInfo.fromAd(adInfo);
        this.rewardPending = adInfo.isRewardSupported();
    }

    public abstract void close();

    public abstract void markEnded();

    public abstract void suspend();

    public abstract void finishVideo();

    public abstract void onShow();

    public abstract void onBackPressed();

    /** A click on the ad goes to the ad-click channel. */
    public void onClick(ClickRequest clickRequest, boolean fromTouch) {
        callbacks.onAdClick().dispatch(clickRequest);
    }

    /** The view fills the activity. */
    public void prepare() {
        activity.setContentView(container);
    }

    /** The view leaves: playback stops and the callbacks bound to the view go silent. */
    public void onExit() {
        pause();
        destroyed = true;
    }

    public void pause() {
        if (videoPlayer != null) {
            videoPlayer.pause();
        }
    }

    public void resume() {
        if (videoPlayer != null) {
            videoPlayer.play();
        }
    }

    /** The base view subscribes to nothing of its own. */
    public void registerCallbacks() {
    }

    public Callbacks callbacks() {
        return callbacks;
    }

    public VideoCallbacks videoCallbacks() {
        return videoCallbacks;
    }

    public int getClickArea() {
        return clickArea;
    }

    @Override
    public CallbackRegistry getCallbackRegistry() {
        return callbackRegistry;
    }

    @Override
    public boolean isDestroyed() {
        return destroyed;
    }
}
