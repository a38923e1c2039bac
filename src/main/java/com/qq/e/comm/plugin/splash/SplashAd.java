/*
 * Holds the state of one splash ad load. The constructor fixes the identifiers: context, app and
 * position ids, trace id, request tag and reporting context. reset() reloads timeouts, the logo
 * flag and the fetch timeout from SplashConfig, drops the ad and installs a fresh ReportInfo.
 * setAd() attaches the chosen AdItem and derives its ReportInfo. getDisplayDuration() reads that
 * ad, so it needs a non-null ad from setAd() first. clear() drops only the view references and
 * validState.
 */
package com.qq.e.comm.plugin.splash;

import android.content.Context;
import android.text.TextUtils;
import android.view.View;
import android.view.ViewGroup;

import com.qq.e.ads.rewardvideo.ServerSideVerificationOptions;
import com.qq.e.comm.adevent.ADListener;
import com.qq.e.comm.constants.LoadAdParams;
import com.qq.e.comm.plugin.adinfo.AdExtras;
import com.qq.e.comm.plugin.adinfo.AdInfo3;
import com.qq.e.comm.plugin.adinfo.AdItem;
import com.qq.e.comm.plugin.config4.AdCallback;
import com.qq.e.comm.plugin.ad.LoadParams;
import com.qq.e.comm.plugin.config4.AdItem2;
import com.qq.e.comm.plugin.dynamic.ExposureHelper;
import com.qq.e.comm.plugin.edgeanalytics.EdgeAnalyticsConfig;
import com.qq.e.comm.plugin.report.ReportContext;
import com.qq.e.comm.plugin.splash.load.SplashLoadState;
import com.qq.e.comm.plugin.storage.ReportInfo;
import com.qq.ads.comm.plugin.util.TaskScheduler;
import com.qq.ads.comm.plugin.util.TextHelper;

import java.util.concurrent.atomic.AtomicReference;

public class SplashAd {

    public int adType;
    public byte[] responseData;
    public int errorCode;
    public long startTime;
    public long endTime;

    public ViewGroup container;
    public View splashView;
    public boolean isLoaded;
    public TaskScheduler utilHelper;
    public int priority;
    public ADListener adListener;
    public ServerSideVerificationOptions serverSideVerification;

    public final Context context;
    public final AdCallback positionInfo;
    public final String appId;
    public final String posId;
    public final String traceId;
    public final String adKey;
    public final AdItem2 productType;
    public final ReportContext adReporter;
    /**
     * Three states: null means unknown; true makes getDisplayDuration use the ad's countdown
     * seconds, and false makes it use the ad's max duration or the configured timeout.
     */
    public final AtomicReference<Boolean> validState;
    public int timeout;
    public LoadParams adInfo;
    public String sdkRequestId;
    public LoadAdParams loadAdParams;
    public boolean skipIfCached;
    private AdItem ad;
    private ReportInfo adClient;
    public SplashLoadState loadState;
    public int durationMs;
    public boolean extendedType;
    public boolean primary;
    /** Delay before the ready callback. */
    public int readyDelay;
    public int fetchTimeout;
    public TaskScheduler.CountdownTimer countdownTimer;
    /** The app's logo shown on the splash: its bytes, else its resource id. */
    public boolean logoEnabled;
    public byte[] logoBytes;
    public int logoResId;

    /**
     * adType starts at 10 and productType is always SPLASH. The timeout fields stay 0 until
     * reset() runs, so isEdgeAnalyticsEnabled() is false before then.
     */
    public SplashAd(Context context, String appId, String posId, String traceId) {
        adType = 10;
        validState = new AtomicReference<>(null);
        this.context = context;
        this.appId = appId;
        this.posId = posId;
        this.traceId = traceId;
        this.productType = AdItem2.SPLASH;
        positionInfo = new AdCallback(posId, productType, null);
        adKey = TextHelper.buildRequestTag(appId, posId);
        adReporter = new ReportContext(productType, posId);
    }

    /**
     * Resetting validState to null makes getDisplayDuration fall back to the configured timeout,
     * even for a downloaded video.
     */
    public void clear() {
        splashView = null;
        validState.set(null);
        container = null;
    }

    /**
     * The field must be assigned before isVideoReady(), which reads this.ad. Placeholders are
     * filled only for a downloaded video.
     */
    public void setAd(AdItem ad) {
        this.ad = ad;
        adClient = ReportInfo.fromAd(ad);
        if (isVideoReady()) {
            ad.fillPlaceholders();
        }
    }

    public AdItem getAd() {
        return ad;
    }

    public ReportInfo getReportInfo() {
        return adClient;
    }

    /**
     * The ad must be non-null. A spec with a positive getRetryCount() wins. Otherwise a downloaded
     * video with known validState uses seconds times 1000; for example, a countdown of 5 gives
     * 5000. All other cases use the configured timeout.
     */
    public int getDisplayDuration() {
        AdExtras spec;
        int timeoutMillis = 0;

        if ((spec = ad.getAdSpec()) == null || (timeoutMillis = spec.getRetryCount()) <= 0) {
            if (isVideoReady() && validState.get() != null) {
                if (validState.get()) {
                    timeoutMillis = ad.getCountdownSeconds() * 1000;
                } else {
                    if (ad.getMaxDuration() <= 0) {
                        // The cast requires the ad to be an AdInfo3; any other type throws
                        // ClassCastException.
                        timeoutMillis = SplashConfig.getTimeoutMillis((AdInfo3) ad);
                    } else {
                        timeoutMillis = ad.getMaxDuration() * 1000;
                    }
                }
            } else {
                timeoutMillis = SplashConfig.getTimeoutMillis((AdInfo3) ad);
            }
        }
        // Only for adType 3 with a spec, and only when ExposureHelper reports statistics, the
        // spec's max duration is added on top of the value chosen above.
        if (adType == 3 && spec != null) {
            boolean statistics = ExposureHelper.hasStatistics(ad);
            if (statistics && spec.getMaxDuration() > 0) {
                timeoutMillis += spec.getMaxDuration();
            }
        }
        return timeoutMillis;
    }

    public void reset() {
        skipIfCached = false;
        isLoaded = false;
        container = null;
        timeout = SplashConfig.getMaxWaitMillis(posId);
        // readyDelay starts equal to the max wait from SplashConfig.
        readyDelay = timeout;
        logoEnabled = SplashConfig.isLogoEnabled(posId);
        // The first argument is the inverse of primary.
        fetchTimeout = SplashConfig.getFetchTimeout(!primary, posId);
        ad = null;
        // A fresh ReportInfo, so getReportInfo() is non-null after reset().
        adClient = new ReportInfo().setOrientation(AdItem2.SPLASH).setTraceId(posId);
        startTime = 0;
    }

    public boolean isVideoReady() {
        return ad != null && ad.isVideo() && ad.isDownloaded();
    }

    /**
     * Requires a positive timeout, which only reset() sets here, a null or empty traceId, and the
     * current time within the edge analytics window. SplashLoader.scheduleFetch checks this before
     * any background fetch.
     */
    public boolean isEdgeAnalyticsEnabled() {
        return timeout > 0 && TextUtils.isEmpty(traceId) && EdgeAnalyticsConfig.isWithinWindow(AdItem2.SPLASH);
    }
}
