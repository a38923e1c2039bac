/*
 * Drives a full-screen ad through an AdRenderer. The constructor registers this object with a
 * RewardTracker and looks up the FSCallback for the ad's callback key. It then builds the renderer
 * and, only if one was created, wires its action handler, the end-page and lifecycle
 * subscriptions, the initial play state and a visibility tracker. Timer ticks push progress and
 * skip visibility into the renderer, time-up picks between completion, close, end page or a
 * time-up signal, and user actions on the renderer become FSCallback signals. Release, called
 * directly or on an ON_DESTROY lifecycle event, frees the tracker and renderer and marks the
 * controller destroyed.
 */
package com.qq.e.comm.plugin.fs.controller;

import android.content.Context;
import android.view.View;

import com.common.decrypt_string;
import com.qq.e.comm.plugin.adinfo.AdExtras;
import com.qq.e.comm.plugin.adinfo.AdInfo3;
import com.qq.e.comm.plugin.adinfo.AdSettings2;
import com.qq.e.comm.plugin.callback.biz.LifecycleCallback;
import com.qq.e.comm.plugin.chain.ClickRequest;
import com.qq.e.comm.plugin.core.PluginManager;
import com.qq.e.comm.plugin.pref.LocalConfigStore;
import com.qq.e.comm.plugin.dynamic.AdRenderer;
import com.qq.e.comm.plugin.dynamic.AdRendererFactory;
import com.qq.e.comm.plugin.dynamic.AdReportParams;
import com.qq.e.comm.plugin.dynamic.DynamicActionHandler;
import com.qq.e.comm.plugin.dynamic.DynamicLayoutConfig;
import com.qq.e.comm.plugin.registry.CallbackRegistry;
import com.qq.e.comm.plugin.registry.PairCallback;
import com.qq.e.comm.plugin.registry.ServiceLocator;
import com.qq.e.comm.plugin.registry.ViewHolderHost;
import com.qq.e.comm.plugin.fs.FSCallback;
import com.qq.e.comm.plugin.fs.strategy.AdStrategy;
import com.qq.e.comm.plugin.fs.launch.ExposureStats;
import com.qq.e.comm.plugin.landing.TimerHost;
import com.qq.ads.comm.plugin.util.Logger;
import com.qq.e.comm.plugin.util.reward.RewardListener;
import com.qq.e.comm.plugin.util.reward.RewardTracker;
import com.qq.e.comm.plugin.visibility.VisibilityTracker;
import com.qq.e.dl.gesture.ActionEvent;

public class FullScreenController implements TimerHost, RewardListener, ViewHolderHost {
    private static final String TAG = "a";
    public final AdInfo3 adData;
    public final FSCallback callback;
    /**
     * Handed out through getCallbackRegistry for the ViewHolderHost side; nothing in this class
     * adds to it.
     */
    private final CallbackRegistry eventTracker = new CallbackRegistry();
    private final RewardTracker lifecycleHelper;
    private final AdStrategy adModel;
    public AdRenderer renderer;
    private boolean destroyed = false;
    /**
     * Kept across ticks, so once onTick turns skip visibility on it stays on in every later build;
     * one-off updates use a fresh AdReportParams instead.
     */
    private final AdReportParams reporter = new AdReportParams();
    /**
     * Play flag sent to the renderer: seeded from the strategy, then overwritten by visibility
     * changes and flipped by a reset action.
     */
    private boolean playable;
    private VisibilityTracker visibilityTracker;

    public FullScreenController(Context context, AdInfo3 adData, AdStrategy adItem) {
        this.adData = adData;
        this.adModel = adItem;
        this.lifecycleHelper = new RewardTracker(adData);
        lifecycleHelper.register(this, true);
        // The same key is used in registerCallbacks to find this ad's LifecycleCallback.
        this.callback = ServiceLocator.getOrCreate(adData.getCallbackKey(), FSCallback.class);
        init(context);
    }

    private void init(Context context) {
        boolean isFullScreenVideo = PluginManager.getInstance().getSettings().isFullScreenVideo();
        AdExtras ext = adData.getExtras();
        // mode 2 or 1 must match the current setting; mode 0 is accepted only outside strict mode
        boolean preDownload = ext
                != null && (isFullScreenVideo ? 2 : 1) == ext.getMode() || !DynamicLayoutConfig.strictMode
                && ext != null && 0
                == ext.getMode();
        // Trace of the condition above: with full-screen video on, mode 2 gives true and mode 1
        // false, with it off the reverse; a null extras object gives false.
        renderer = AdRendererFactory.getInstance().create(context, adData, preDownload);
        // Without a renderer none of the wiring below runs: getView returns null, ticks and
        // rewards are ignored and no visibility tracker is made.
        if (renderer == null) {
            return;
        }
        initRenderListener();
        registerCallbacks();
        initVideoState();
        setupVisibilityTracker();
    }

    private void initVideoState() {
        // The initial play flag comes from the strategy's isBlocked; the skip control starts
        // visible only when the minimum exposure time is zero or less, so a minimum of 0 shows it
        // at once while 5000 waits for onTick.
        playable = adModel.isBlocked();
        renderer.updateState(new AdReportParams()
                .setPlayable(playable)

                .setSkipVisible(ExposureStats.getMinMillis() <= 0)

                .build());
    }


    /**
     * Needs the renderer's view; the tracker is registered only while that view is attached to a
     * window and unregistered on detach, using the view's context each time.
     */
    private void setupVisibilityTracker() {
        View view = getView();
        if (view == null) {
            return;
        }
        visibilityTracker = new VisibilityTracker(new VisibilityTracker.Listener() {
            @Override

            public void onChanged(float percent) {
                // Any visible part counts: 0.3 sets playable true, 0 sets it false, and each
                // change is sent to the renderer at once.
                playable = percent > 0;
                reportStatus();
            }
        });
        view.addOnAttachStateChangeListener(
                new View.OnAttachStateChangeListener() {
                    @Override
                    public void onViewAttachedToWindow(View view) {
                        if (visibilityTracker != null) {
                            visibilityTracker.register(view.getContext());
                        }
                    }

                    @Override
                    public void onViewDetachedFromWindow(View view) {
                        if (visibilityTracker != null) {
                            visibilityTracker.unregister(view.getContext());
                        }
                    }
                });
    }


    /**
     * Sends a fresh params object for the playable flag (held as a plain field, which build() leaves
     * out), so progress and skippable held in the shared reporter are not resent here.
     */
    private void reportStatus() {
        renderer.updateState(
                new AdReportParams().setPlayable(playable).build());
    }

    @Override
    public View getView() {
        // Null until a renderer exists, which also makes setupVisibilityTracker skip.
        return renderer == null ? null : renderer.getView();
    }

    @Override
    public void onTimeUp(long rewardAmount) {
        // Nothing happens once the ad's play state is finished.
        if (adData.getPlayState().isFinished()) {
            return;
        }
        if (adData.isVideoType()) {
            // Video ads report completion with the reward amount before the close or end-page
            // choice below.
            callback.videoCompleted().send(rewardAmount);
        }
        // A ready strategy closes the ad straight away and skips the end-page path.
        if (adModel.isReady()) {
            callback.closed().send();
            return;
        }
        String pos = adData.getPosId();
        AdSettings2 posConfig = adData.getAdSettings();
        // Per-position local setting with default 0: only the value 1 lets time-up go on to the
        // end page or time-up signal; any other value leaves the ad as it is.
        if (LocalConfigStore.getInt(decrypt_string.decrypt(new int[]{11806, 120, 109, 108, 119, 123, 127, 109}), pos, 0, posConfig) != 1) {
            return;
        }
        // An end page inside the renderer is preferred; the timeUp signal is the fallback when
        // there is no renderer or it has no end page.
        if (renderer != null && renderer.hasEndPage()) {
            renderer.showEndPage();
        } else {
            callback.timeUp().send();
        }
    }

    @Override
    public void onTick(long startMs) {
        if (renderer == null) {
            return;
        }
        // Example: with a 5000 ms minimum, a tick at 4800 leaves skip as it was and one at 5200
        // turns it on.
        if (ExposureStats.getMinMillis() <= startMs) {
            reporter.setSkipVisible(true);
        }
        // Progress is the ticked value against the maximum exposure time, which is also the
        // countdown duration; the renderer gets both the full state and the raw value.
        reporter.setProgress(startMs, ExposureStats.getMaxMillis());
        renderer.updateState(reporter.build());
        renderer.updateProgress(startMs);

    }

    @Override
    public long getCountdownDuration() {
        return ExposureStats.getMaxMillis();
    }

    @Override

    public CallbackRegistry getCallbackRegistry() {
        return eventTracker;
    }

    @Override
    public void onReward(int amount) {
        if (renderer != null) {
            renderer.applyReward(amount);
        }
    }

    /**
     * Frees the reward tracker and renderer before marking destroyed; an ON_DESTROY event reaches
     * here through registerCallbacks.
     */
    public void release() {
        if (lifecycleHelper != null) {
            lifecycleHelper.release();
        }
        if (renderer != null) {
            renderer.destroy();
        }
        destroyed = true;
    }

    public AdRenderer getRenderer() {
        return renderer;
    }

    @Override

    public boolean isDestroyed() {
        return destroyed;
    }

    /**
     * Called from init only after a renderer exists; subclasses replace the whole handler. Every
     * reported click is also forwarded as a clicked signal.
     */
    public void initRenderListener() {
        renderer.setActionHandler(new DynamicActionHandler(renderer, adData) {
            @Override
            public void reportIfNeeded(ClickRequest request, ActionEvent actionEvent) {
                super.reportIfNeeded(request, actionEvent);
                callback.clicked().send(request);
            }

            @Override
            public void onReset() {
                super.onReset();
                Logger.debug(TAG, decrypt_string.decrypt(new int[]{28277, 3, 26, 25, 0, 24, 16, 54, 29, 20, 27, 18, 16, 17}));
                // Each reset flips the play flag, so two resets bring back the earlier value.
                playable = !playable;
                reportStatus();
            }

            @Override
            public void onHidden(ActionEvent actionEvent) {
                super.onHidden(actionEvent);
                Logger.debug(TAG, decrypt_string.decrypt(new int[]{37932, 77, 72, 111, 64, 67, 95, 73}));
                callback.hidden().send();
            }

            // Unlike the others here, this handler does not call the superclass one; both remove
            // and start end in the closed signal.
            @Override
            public void onRemoved(ActionEvent actionEvent) {
                Logger.debug(TAG, decrypt_string.decrypt(new int[]{62269, 82, 83, 120, 83, 89, 126, 92, 79, 89, 126, 81, 82, 78, 88}));
                callback.closed().send();
            }

            @Override
            public void onStart(ActionEvent actionEvent) {
                super.onStart(actionEvent);
                Logger.debug(TAG, decrypt_string.decrypt(new int[]{61699, 101, 108, 113, 96, 102, 64, 111, 108, 112, 102, 66, 103}));
                callback.closed().send();
            }

            @Override
            public void onPause(ActionEvent actionEvent) {
                Logger.debug(TAG, decrypt_string.decrypt(new int[]{36933, 42, 43, 4, 33, 9, 42, 34, 42, 6, 41, 44, 38, 46}));
                callback.paused().send();
            }
        });
    }


    /**
     * Each subscriber is bound to this controller through PairCallback. An ON_DESTROY lifecycle
     * event triggers release, so teardown follows the host's lifecycle.
     */
    public void registerCallbacks() {
        // The renderer was non-null when this was registered, since init returns early otherwise.
        callback.endPageRequested().subscribe(new PairCallback<Void>(this) {
            @Override
            public void onEvent(Void param) {
                renderer.showEndPage();
            }
        });
        ServiceLocator.getOrCreate(adData.getCallbackKey(), LifecycleCallback.class).onLifecycleEvent().subscribe(new PairCallback<LifecycleCallback.Event>(this) {
            @Override
            public void onEvent(LifecycleCallback.Event state) {
                if (LifecycleCallback.Event.ON_DESTROY == state) {
                    release();
                }
            }
        });
    }

}
