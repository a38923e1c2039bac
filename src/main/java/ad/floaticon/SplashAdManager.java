/*
 * Loads one splash ad at a time through the unified splash SDK, places the returned view into a
 * caller-supplied container, and relays its lifecycle to an AdEventListener2 while reporting
 * status and events to AdStrategyManager. loadAd2 resets the shared state, builds the request and
 * arms a 6-second main-thread fallback timer. The single adListener object then drives everything
 * else. The fields adFinished, listener and splashAd are shared between that timer and the
 * callbacks. The timer reports a failure only if no callback has set adFinished first, and it
 * clears listener so later callbacks stay silent.
 */
package ad.floaticon;

import android.app.Activity;
import android.os.Handler;
import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;

import com.vivo.mobilead.unified.base.AdParams;
import com.vivo.mobilead.unified.base.VivoAdError;
import com.vivo.mobilead.unified.splash.UnifiedVivoSplashAd;
import com.vivo.mobilead.unified.splash.UnifiedVivoSplashAdListener;

import ad.loader.DebugLogger;
import ad.loader.EnvironmentChecker;
import ads.listener.AdConfig;
import ads.listener.AdEventListener2;
import ads.listener.AdResult;
import app.ads.strategy.AdManager;
import app.ads.strategy.AdStrategyManager;

public class SplashAdManager {
    private static SplashAdManager instance;
    public AdEventListener2 listener;
    public boolean adFinished = false;//一个策略结束完成标志，不管成功或失败
    public long showStartTime = 0L; //统计广告展示时长
    public long closeTime = 0;
    private UnifiedVivoSplashAd splashAd;
    private View adView;
    private ViewGroup container;
    private AdParams adParams;
    private AdConfig adInfo;

    /**
     * Creates the single shared instance on the first call, so every caller works on the same load
     * state held in the fields.
     */
    public static SplashAdManager getInstance() {
        if (instance == null)
            instance = new SplashAdManager();
        return instance;
    }

    /**
     * Ignores adUnitId and answers from the config of the latest loadAd2 call, or 0 before any
     * load.
     */
    public int getAdType(String adUnitId) {
        return null != adInfo ? adInfo.getSourceType() : 0;
    }

    /**
     * adConfig and listener must be non-null, because the timer below calls the listener parameter
     * directly.
     */
    public void loadAd2(final Activity activity, final ViewGroup container, final AdConfig adConfig, AdEventListener2 listener) {
        // Clears the timing and finish flag so that values from a previous ad cannot leak into
        // this one.
        this.showStartTime = 0;
        this.closeTime = 0;
        adFinished = false;
        this.listener = listener;
        this.container = container;
        this.adInfo = adConfig;
        AdParams.Builder builder = new AdParams.Builder(adConfig.getPlacementKey());
        // The SDK fetch timeout is 3000 ms, and the 6000 ms fallback below also covers a callback
        // that never arrives.
        builder.setFetchTimeout(3000);
        // A landscape activity requests orientation 2 and any other activity requests orientation
        // 1.
        if (EnvironmentChecker.isLandscape(activity)) {
            builder.setSplashOrientation(2);
        }else {
            builder.setSplashOrientation(1);
        }
        adParams = builder.build();
        splashAd = new UnifiedVivoSplashAd(activity, adListener, adParams);
        splashAd.loadAd();
        // Captures this request so the timer can tell whether a newer load has replaced it.
        final UnifiedVivoSplashAd loadingAd = splashAd;
        // 超时兜底：到时仍未结束则按失败处理
        new Handler(Looper.getMainLooper()).postDelayed(new Runnable() {
            @Override
            public void run() {
                // If loadAd2 runs again within 6 s, splashAd points to the new ad, so the old
                // timer matches nothing and stays quiet, even though adFinished was reset.
                if (!adFinished && loadingAd == splashAd) {
                    adFinished = true;
                    String err = com.common.decrypt_string.decrypt(new int[]{16543,236,239,243,254,236,247,191,246,236,191,241,240,191,243,246,236,235,250,241,250,237});
                    DebugLogger.getInstance().error(err);
                    AdStrategyManager.getInstance().reportAdStatus(adConfig, com.common.decrypt_string.decrypt(new int[]{62306,84,61,110391,100952,109139,97863,61}) + adConfig.getPlacementKey(), err,com.common.decrypt_string.decrypt(new int[]{10787,89867,83988,124,16,124,95324,97897,124,95523,95852}));
                    AdStrategyManager.getInstance().reportAdEvent(AdManager.getInstance().parseAdType(adConfig.getAdUnitId()), com.common.decrypt_string.decrypt(new int[]{62467,92,108630,101689,109874,96550}), com.common.decrypt_string.decrypt(new int[]{48864,209,208,191}) + err);
                    // Uses code 9996, the same code onAdFailed sends, so the caller cannot tell a
                    // timeout from an SDK failure by code alone.
                    listener.onFailed(9996, err);
                    // Clearing the field makes each later callback for this ad skip its listener
                    // call.
                    SplashAdManager.this.listener = null;
                }
            }
        }, 6000L);
    }

    private UnifiedVivoSplashAdListener adListener = new UnifiedVivoSplashAdListener() {
        @Override
        public void onAdReady(@NonNull View view) {
            DebugLogger.getInstance().error(com.common.decrypt_string.decrypt(new int[]{55025,133,153,148,209,130,129,157,144,130,153,209,158,159,176,149,163,148,144,149,136,209,209}) + splashAd);
            adView = view;
            // Marks the ad finished as soon as it is ready, before onAdShow, so the timer will not
            // report a failure. The container comes from loadAd2 and must be non-null.
            adFinished = true;
            container.addView(adView);
        }

        @Override
        public void onAdFailed(@NonNull VivoAdError vivoAdError) {
            // Joins the SDK error code and message into one text, which is used for the log, both
            // reports and the listener.
            String err = com.common.decrypt_string.decrypt(new int[]{39533,2,3,44,9,43,12,4,1,8,9,87}) + vivoAdError.getCode() + com.common.decrypt_string.decrypt(new int[]{63971,207,134,145,145,140,145,174,144,132,217}) + vivoAdError.getMsg();
            DebugLogger.getInstance().error(err);
            AdStrategyManager.getInstance().reportAdStatus(adInfo, com.common.decrypt_string.decrypt(new int[]{63747,53,92,107862,98361,106546,95270,92}) + adInfo.getPlacementKey(), err,com.common.decrypt_string.decrypt(new int[]{32835,128363,123508,28,112,28,122428,119817,28,122691,121868}));
            AdStrategyManager.getInstance().reportAdEvent(AdManager.getInstance().parseAdType(adInfo.getAdUnitId()), com.common.decrypt_string.decrypt(new int[]{12631,8,93442,84077,92262,113778}), com.common.decrypt_string.decrypt(new int[]{44166,183,182,217}) + err);
            // Setting the flag here stops the timer from sending a second onFailed for the same
            // load.
            adFinished = true;
            if (null != listener)
                listener.onFailed(9996, err);
        }

        @Override
        public void onAdShow() {
            DebugLogger.getInstance().debug(com.common.decrypt_string.decrypt(new int[]{24328,124,96,109,40,123,120,100,105,123,96,40,103,102,73,108,91,96,103,127}));
            // Starts the display clock that removeAdView later passes on with closeTime.
            showStartTime = System.currentTimeMillis();
            AdStrategyManager.getInstance().reportAdStatus(adInfo, com.common.decrypt_string.decrypt(new int[]{18491,14,100,70766,78081,76331,72356,100}) + adInfo.getPlacementKey(), com.common.decrypt_string.decrypt(new int[]{60782}),com.common.decrypt_string.decrypt(new int[]{50828,111524,107707,211,191,211,104691,103110,211,104844,105155}));
            AdStrategyManager.getInstance().reportAdEvent(AdManager.getInstance().parseAdType(adInfo.getAdUnitId()), com.common.decrypt_string.decrypt(new int[]{61852,195,110025,100518,103308,107267}), com.common.decrypt_string.decrypt(new int[]{60782}));
            AdResult result = new AdResult();
            result.setAdKey(adInfo.getPlacementKey());
            // listener may already be null if the timeout fired first.
            if (null != listener)
                listener.onShow(result);
        }

        @Override
        public void onAdClick() {
            DebugLogger.getInstance().debug(com.common.decrypt_string.decrypt(new int[]{53412,208,204,193,132,215,212,200,197,215,204,132,203,202,229,192,231,200,205,199,207,193,192}));
            // A click is sent only to reportAdStatus and not to reportAdEvent.
            AdStrategyManager.getInstance().reportAdStatus(adInfo, com.common.decrypt_string.decrypt(new int[]{23654,81,57,77023,69021,66073,67628,57}) + adInfo.getPlacementKey(), com.common.decrypt_string.decrypt(new int[]{14043}),com.common.decrypt_string.decrypt(new int[]{47508,117948,121763,203,167,203,124907,126430,203,124564,124379}));
            if (null != listener)
                listener.onClicked();
        }

        @Override
        public void onAdSkip() {
            DebugLogger.getInstance().debug(com.common.decrypt_string.decrypt(new int[]{17911,131,159,146,215,132,135,155,150,132,159,215,152,153,182,147,164,156,158,135}));
            adFinished = true;
            if (null != listener) {
                // Calls onSkip, then onClosed, then removes the view. The removal happens only
                // inside the listener check.
                listener.onSkip();
                listener.onClosed();
                removeAdView(container,adInfo);
            }
        }

        @Override
        public void onAdTimeOver() {
            DebugLogger.getInstance().debug(com.common.decrypt_string.decrypt(new int[]{43399,243,239,226,167,244,247,235,230,244,239,167,232,233,198,227,195,238,244,234,238,244,244,226,227}));
            // The countdown finished normally, so the view is closed without an onSkip call.
            adFinished = true;
            if (null != listener) {
                listener.onClosed();
                removeAdView(container,adInfo);
            }
        }
    };

    /**
     * The parameters shadow the container and adInfo fields, and both callers pass those fields.
     */
    private void removeAdView(ViewGroup container,AdConfig adInfo) {
        // Because adView is cleared inside this block, a second call for the same ad does nothing
        // and reports no second duration.
        if (null != adView) {
            adView.setVisibility(View.GONE);
            // Removes every child of the container, not only the ad view, and then hides the
            // container itself.
            container.removeAllViews();
            container.setVisibility(View.GONE);
            adView = null;
            closeTime = System.currentTimeMillis();
            // Passes the raw timestamps. If onAdShow never ran, showStartTime is still the 0 set
            // in loadAd2.
            AdStrategyManager.getInstance().reportShowDuration(adInfo, showStartTime, closeTime);

        }
    }
}
