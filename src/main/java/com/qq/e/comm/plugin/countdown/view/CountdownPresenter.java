/*
 * Drives a ten-second countdown banner for an ad. When an ad is bound, it decides whether the
 * banner may show. Once the view becomes visible, a timer ticks every 500 ms and rewrites the
 * view's title. When the timer finishes, it releases the view and reports an event. The view's
 * visibility changes start, pause or resume the timer. Click, close and complete events on the ad
 * slot's FSCallback, found by position id, all end in the same release path, which the destroyed
 * flag limits to one run.
 */
package com.qq.e.comm.plugin.countdown.view;

import com.common.decrypt_string;
import com.qq.e.comm.plugin.adinfo.AdData2;
import com.qq.e.comm.plugin.adinfo.AdInfo3;
import com.qq.e.comm.plugin.apkmanager.state.AdTypeChecker;
import com.qq.e.comm.plugin.chain.ClickRequest;
import com.qq.e.comm.plugin.fs.FSCallback;
import com.qq.e.comm.plugin.registry.CallbackRegistry;
import com.qq.e.comm.plugin.registry.PairCallback;
import com.qq.e.comm.plugin.registry.ServiceLocator;
import com.qq.e.comm.plugin.registry.ViewHolderHost;
import com.qq.e.comm.plugin.rewardvideo.RewardVideoUtils;
import com.qq.e.comm.plugin.storage.EventReporter;
import com.qq.e.comm.plugin.storage.ReportInfo;
import com.qq.ads.comm.plugin.util.Logger2;
import com.qq.ads.comm.plugin.util.TaskScheduler;

import yaq.gdtadv;

public class CountdownPresenter implements CountdownCallback, TaskScheduler.TaskListener, ViewHolderHost {
    private static final String TAG = "c";
    /**
     * Set by the first release; after that, release returns at once and onVisibilityChanged
     * ignores every call.
     */
    private boolean destroyed;
    private final CallbackRegistry controller;
    private final CountdownViewApi view;
    private final TaskScheduler.CountdownTimer timer;
    private AdInfo3 ad;
    /**
     * True only after the view was hidden, so the next show resumes the timer instead of
     * restarting it from ten seconds.
     */
    private boolean paused;

    public CountdownPresenter(CountdownViewApi countdownViewApi) {
        controller = new CallbackRegistry();
        view = countdownViewApi;
        // Total length 10 000 ms with a tick every 500 ms, so each displayed second is normally
        // rendered twice.
        timer = new TaskScheduler.CountdownTimer(10 * 1000, 500);
        timer.setListener(this);
    }

    /**
     * Static bridge so the anonymous subscribers and other classes in the package can reach the
     * private release.
     */
    public static void closeFromCallback(CountdownPresenter presenter) {
        presenter.release();
    }

    /**
     * Static bridge used by DeferredLoadTask to reach the private reportAndClose.
     */
    public static void reportAndClose(CountdownPresenter presenter, String posId) {
        presenter.reportAndClose(posId);
    }

    public static AdInfo3 getAd(CountdownPresenter presenter) {
        return presenter.ad;
    }

    public static String getTag() {
        return TAG;
    }

    /**
     * Posts a click request with action type 8 for the current ad to the slot's click event, then
     * releases. If that post reaches this presenter's own click subscriber, release runs there
     * first, and the call below returns on the destroyed flag.
     */
    private void reportAndClose(String posId) {
        Logger2.logMessage(TAG, decrypt_string.decrypt(new int[]{18867, 210, 198, 199, 220, 240, 223, 218, 208, 216}));
        ClickRequest clickRequest = new ClickRequest(ad);
        clickRequest.actionType = 8;
        ServiceLocator.getOrCreate(posId, FSCallback.class).clickEvent().post(clickRequest);
        release();
    }

    /**
     * Picks one of three labels from the app's state (installed, downloading, otherwise), using
     * the default label when there is no ad or app data. The seconds shown round up: 9 500 ms
     * gives (9500+999)/1000 = 10, 500 ms gives 1, and 0 ms gives 0.
     */
    private String buildCountdownText(long l) {
        String s;
        if (ad != null) {
            AdData2 adData = ad.getAppData();
            if (adData != null) {
                if (AdTypeChecker.isInstalled(adData.getCount())) {
                    s = decrypt_string.decrypt(new int[]{24884, 66407, 81460});
                } else if (AdTypeChecker.isDownloading(adData.getCount())) {
                    s = decrypt_string.decrypt(new int[]{48543, 124438, 79194});
                } else {
                    s = decrypt_string.decrypt(new int[]{30374, 80045, 129499});
                }
            } else {
                s = decrypt_string.decrypt(new int[]{30374, 80045, 129499});
            }
        } else {
            s = decrypt_string.decrypt(new int[]{30374, 80045, 129499});
        }
        // Remaining whole seconds, rounded up
        return String.format(
                decrypt_string.decrypt(new int[]{20016, 21, 67, 16, 79842, 72254, 65546, 77464, 21, 67,
                        93740, 21, 67, 93741}),
                (l + 999) / 1000,
                s,
                getAdName());
    }

    private void registerCallbacks(AdInfo3 ad) {
        // Without a callback for this position id nothing is subscribed, and the banner then
        // closes only by timer or close button.
        FSCallback fsCallback = ServiceLocator.getOrCreate(ad.getPosId(), FSCallback.class);
        if (fsCallback == null) return;
        // Any of the three slot events, a click, a close or a completion, tears the banner down.
        fsCallback.clickEvent().subscribe(new PairCallback<ClickRequest>(this) {
            @Override
            public void onEvent(ClickRequest clickRequest) {
                closeFromCallback(CountdownPresenter.this);
            }
        });
        fsCallback.closeEvent().subscribe(new PairCallback<Void>(this) {
            @Override
            public void onEvent(Void aVoid) {
                closeFromCallback(CountdownPresenter.this);
            }
        });
        fsCallback.completeEvent().subscribe(new PairCallback<Void>(this) {
            @Override
            public void onEvent(Void aVoid) {
                closeFromCallback(CountdownPresenter.this);
            }
        });
    }

    /**
     * Idempotent; the timer is cancelled before the view is destroyed so no further tick writes a
     * title into it.
     */
    private void release() {
        if (destroyed) return;
        destroyed = true;
        timer.cancel();
        view.destroy();
        Logger2.logMessage(TAG, decrypt_string.decrypt(new int[]{32691, 215, 214, 192, 199, 193, 220, 202}));
    }

    private String getAdName() {
        // Without an ad or app data, a fixed fallback name is used instead of the app title.
        if (ad == null) return decrypt_string.decrypt(new int[]{51713, 103573, 114473});
        AdData2 ad2 = ad.getAppData();
        if (ad2 == null) return decrypt_string.decrypt(new int[]{51713, 103573, 114473});
        return ad2.getTitle();
    }

    @Override
    public void onFinish() {
        // Reached both when the timer runs out and from the view's close button. The view is
        // released first, then event 1100930 is reported with the ad's info.
        release();
        EventReporter.report(1100930, ReportInfo.fromAd(ad));
    }

    @Override
    public void onTick(long l) {
        // l is the remaining time in milliseconds, passed on to the text builder.
        view.setTitleText(buildCountdownText(l));
    }

    // Shows the countdown only when the video outlasts the minimum duration by ten seconds.
    @Override
    public void onAdReady(AdInfo3 ad) {
        if (ad == null) return;
        this.ad = ad;
        // The duration is in seconds. Example: a 30 s video gives 30 000, and a minimum duration
        // of 15 s gives 25 000. Since 30 000 is not below 25 000, the banner is shown. A minimum
        // of 25 s would give 35 000, and the banner would be released.
        long optLong = ad.getDuration() * 1000;
        long minDuration = 1000L * RewardVideoUtils.getMinDuration(ad) + 10 * 1000;
        AdData2 ad2 = ad.getAppData();
        // Missing app data also hides the banner, because the label and name depend on it.
        if (optLong < minDuration || ad2 == null) {
            Logger2.logFormatted(TAG, decrypt_string.decrypt(new int[]{54526, 89400, 85103, 110856, 82305, 100593,
                    105072, 222, 219, 141, 222, 109868, 76786, 112360, 105203, 111313, 100970, 106966, 108677, 100993,
                    98484, 76786, 105203, 100523, 110020, 87316, 99926, 112301, 101374, 112430, 110020}),
                    new Object[]{minDuration / 1000L});
            release();
        } else if (AdTypeChecker.isDownloaded(ad2.getCount())) {
            Logger2.logMessage(TAG, decrypt_string.decrypt(new int[]{38388, 117415, 116665, 117600, 123100, 130711,
                    115420, 121855, 72329, 121817, 92920, 121849, 66292, 72821, 70686, 116572, 124237, 115727, 123760,
                    67023, 72293}));
            release();
        } else {
            // Must precede any attempt to show the view, because the view refuses VISIBLE until
            // closing is enabled.
            view.enableClose();
            // Shows the full ten seconds before the first tick arrives.
            view.setTitleText(buildCountdownText(10 * 1000));
            registerCallbacks(ad);
        }
    }

    @Override
    public void onVisibilityChanged(boolean b) {
        // After release, visibility events are ignored, so a dead timer is never started again.
        if (isDestroyed()) return;
        if (b) {
            String str;
            if (paused) {
                // paused is true only after a hide, so the first show starts the timer and later
                // shows resume it.
                timer.resume();
                str = TAG;
                Logger2.logMessage(str, decrypt_string.decrypt(new int[]{43186, 192, 215, 193, 198, 211, 192, 198, 230, 219, 209, 217}));
            } else {
                timer.start();
                str = TAG;
                Logger2.logMessage(str, decrypt_string.decrypt(new int[]{29629, 206, 201, 220, 207, 201, 233, 212, 222, 214}));
            }
            paused = false;
            return;
        }
        // Any non-visible state pauses the timer and marks it for resuming.
        timer.pause();
        paused = true;
        Logger2.logMessage(TAG, decrypt_string.decrypt(new int[]{49105, 161, 176, 164, 162, 180, 133, 184, 178, 186}));
    }

    // Body is dispatched through the native protected runtime.
    @Override
    public void onAttach() {
        gdtadv.getVresult(0x149, 0, this);
    }

    @Override
    public CallbackRegistry getCallbackRegistry() {
        // The same registry, created in the constructor, is returned on every call.
        return controller;
    }

    @Override
    public boolean isDestroyed() {
        return destroyed;
    }
}
