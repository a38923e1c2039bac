/*
 * Holds one ad load as a snapshot built through the nested Builder, which the chain, stages and
 * reporters read. The constructor copies builder options into final fields and derives the rest
 * from the AdInfo3. Derived values include the title and link from an optional text-link position,
 * URL validity, the APK task id, a three-way auto-install flag and the reward-video flag.
 * loadState, sessionId, enabled and pending stay mutable for the chain, as does the response
 * future that getAdResponse waits on.
 */
package com.qq.e.comm.plugin.chain;

import android.content.Context;
import android.text.TextUtils;

import com.qq.e.comm.plugin.adinfo.AdCardInfo;
import com.qq.e.comm.plugin.adinfo.AdData2;
import com.qq.e.comm.plugin.adinfo.AdExtraInfo;
import com.qq.e.comm.plugin.adinfo.AdInfo3;
import com.qq.e.comm.plugin.adinfo.RewardVideoAdData;
import com.qq.e.comm.plugin.adinfo.TextLink;
import com.qq.e.comm.plugin.apkmanager.ApkManager;
import com.qq.e.comm.plugin.config4.AdItem2;
import com.qq.e.comm.plugin.config4.AdLoadOption;
import com.qq.e.comm.plugin.config5.ServiceLocator;
import com.qq.e.comm.plugin.rewardvideo.RewardVideoController;
import com.qq.e.comm.plugin.storage.ReportInfo;
import com.qq.ads.comm.plugin.util.NetworkUtil;
import com.qq.ads.comm.plugin.util.StringUtils;

import java.util.List;
import java.util.concurrent.Future;

import org.json.JSONObject;

public class AdRequest {
    /**
     * Never null in a built request, because the Builder constructor already calls a method on it.
     */
    public final AdInfo3 adData;
    public final String url;
    public final int adType;
    public final boolean isRewardVideo;
    public final int apkId;
    public final boolean validUrl;
    /**
     * null when the ad data matches neither the auto-install-on nor the auto-install-off rule.
     */
    public final Boolean autoInstall;
    public final boolean isLandingPage;
    public final String extraInfo;
    /**
     * Boxed; the Builder starts it at 0 and setRetryTimes overwrites it.
     */
    public final Integer retryCount;
    public final long startTime;
    public final boolean forceCache;
    /**
     * Taken from the ad data when the Builder was created, not from the clock.
     */
    public final long timestamp;
    public final AdItem2 placement;
    /**
     * Filled from the Builder's allowPreload option, which defaults to true.
     */
    public final boolean isVisible;
    public final boolean allowDownload;
    public final Context context;
    public final boolean isVideo;
    public final boolean isCacheable;
    /**
     * Shared by every AdReporter call made for this request.
     */
    public final ReportInfo reportParams;
    public final AdLoadOption adListener;
    public final int preloadCount;
    public final AdCardInfo videoInfo;
    public final boolean isExposed;
    public final boolean isSkippable;
    /**
     * Snapshot of AdConfigHelper.getAdLimit at build time.
     */
    public final int configValue;
    /**
     * Filled from the Builder's index, which setRetryCount sets and which otherwise stays -999.
     */
    public final int loadTimeout;
    public final boolean isPreload;
    public final boolean isPreloadOnly;
    /**
     * Holds a title: the chosen text link's title, or the ad's own title.
     */
    public final String posId;
    /**
     * Null until setResponseFuture receives a non-null future.
     */
    private Future<AdExtraInfo> responseFuture;
    public int loadState;
    public String sessionId;
    public boolean enabled = true;
    /**
     * Rewritten by AdLoadChain before each stage; true while no retryable stage has reported
     * skipped.
     */
    public boolean pending = false;

    private AdRequest(Builder builder) {
        // Taken at build time, so elapsed reports measure from construction rather than from when
        // loading starts.
        startTime = System.currentTimeMillis();
        adData = Builder.getAdData(builder);
        placement = adData.getAdItem();
        adType = adData.getAdType();

        String temp;
        // The default position -1 uses the ad's own title and URL, and so does an index past the
        // end of the link list. E.g. position 1 with two links uses the second link's title and
        // subtitle, each replaced by the ad's value when empty.
        if (Builder.getPosition(builder) > -1) {
            List<TextLink> textLinks = adData.getTextLinks();
            if (textLinks != null && textLinks.size() > Builder.getPosition(builder)) {
                TextLink link = textLinks.get(Builder.getPosition(builder));
                String title = link.getTitle();
                posId = TextUtils.isEmpty(title) ? adData.getTitle() : title;

                String value = link.getSubtitle();
                temp = TextUtils.isEmpty(value) ? adData.getUrl() : value;
            } else {
                posId = adData.getTitle();
                temp = adData.getUrl();
            }
        } else {
            posId = adData.getTitle();
            temp = adData.getUrl();
        }
        this.isCacheable = adData.isCacheable();
        validUrl = StringUtils.isValidUrl(temp);
        // An invalid link is stored as null while validUrl stays false, so callers can tell the
        // two apart.
        url = validUrl ? temp : null;
        // Mirrors the ad's show flag, which the reporters and tasks test as the video condition.
        isVideo = adData.isEnabledShow();
        AdData2 appData = adData.getAppData();
        // Without app data or an app name, the APK task id is 0.
        if (appData != null && !TextUtils.isEmpty(appData.getAppName())) {
            this.apkId = ApkManager.getInstance().getTaskId(appData.getAppName());
        } else {
            this.apkId = 0;
        }
        // The auto-on rule is tested first, so an ad that matches both rules counts as on.
        if (NetworkUtil.isAutoInstallOn(adData)) {
            autoInstall = (Boolean.TRUE);
        } else if (NetworkUtil.isAutoInstallOff(adData)) {
            autoInstall = (Boolean.FALSE);
        } else {
            autoInstall = null;
        }

        videoInfo = adData.getVideoInfo();
        isExposed = adData.isExposed();
        this.isRewardVideo = adData instanceof RewardVideoAdData
                && ((RewardVideoAdData) adData).getVideoController() == RewardVideoController.REWARD_VIDEO;
        // 是否跳过广告
        isSkippable = adData.getSkipMode() == 1;
        this.extraInfo = Builder.getName(builder);
        this.configValue = AdConfigHelper.getAdLimit();
        this.loadTimeout = Builder.getIndex(builder);
        this.adListener = Builder.getAdListener(builder);
        this.forceCache = Builder.isCacheOnly(builder);
        this.isPreload = Builder.isPreloadable(builder);
        this.retryCount = Builder.getRetryCount(builder);
        this.timestamp = Builder.getTimestamp(builder);
        this.isLandingPage = Builder.isLandingPage(builder);
        this.isVisible = Builder.isAllowPreload(builder);
        this.allowDownload = Builder.isAllowDownload(builder);
        context = ServiceLocator.getInstance().getContext();
        this.reportParams = ReportInfo.fromAd(adData);
        // preloadCount is filled from the Builder's maxRetry, which defaults to 0.
        this.preloadCount = Builder.getMaxRetry(builder);
        this.isPreloadOnly = Builder.isPreloadOnly(builder);
        Builder.getExtras(builder);
        this.loadState = Builder.getLoadMode(builder);
    }

    public AdExtraInfo getAdResponse() {
        try {
            // Blocks until the future completes. Any exception, including the NullPointerException
            // when no future was set, an interruption or a failed computation, returns an
            // AdExtraInfo built with -1.
            return responseFuture.get();
        } catch (Exception e) {
            return new AdExtraInfo(-1);
        }
    }

    public void setResponseFuture(Future<AdExtraInfo> future) {
        // A null argument is ignored, so a future that is already set is kept.
        if (future == null) {
            return;
        }
        this.responseFuture = future;
    }

    /**
     * Mutable option holder read by the AdRequest constructor through static accessors. Defaults:
     * index -999, position -1, retryCount 0, allowPreload and allowDownload true, all other flags
     * false.
     */
    public static class Builder {
        private AdLoadOption adListener;
        private final AdInfo3 adData;
        private final long timestamp;
        private String name;
        private int index = -999;
        private boolean isCacheOnly = false;
        private boolean isPreloadable = false;
        private Integer retryCount = 0;
        private boolean isLandingPage;
        private boolean allowPreload = true;
        private boolean allowDownload = true;
        private int maxRetry;
        private int position = -1;
        private boolean isPreloadOnly = false;
        private JSONObject extras;
        private int loadMode;

        public Builder(AdInfo3 data) {
            adData = data;
            // The timestamp is fixed here from the ad data and has no setter.
            timestamp = adData.getTimestamp();
        }

        public static AdInfo3 getAdData(Builder builder) {
            return builder.adData;
        }

        public static int getPosition(Builder builder) {
            return builder.position;
        }

        public static boolean isAllowPreload(Builder builder) {
            return builder.allowPreload;
        }

        public static boolean isAllowDownload(Builder builder) {
            return builder.allowDownload;
        }

        public static int getMaxRetry(Builder builder) {
            return builder.maxRetry;
        }

        public static boolean isPreloadOnly(Builder builder) {
            return builder.isPreloadOnly;
        }

        public static JSONObject getExtras(Builder builder) { return builder.extras; }

        public static int getLoadMode(Builder builder) {
            return builder.loadMode;
        }

        public static String getName(Builder builder) {
            return builder.name;
        }

        public static int getIndex(Builder builder) {
            return builder.index;
        }

        public static AdLoadOption getAdListener(Builder builder) {
            return builder.adListener;
        }

        public static boolean isCacheOnly(Builder builder) {
            return builder.isCacheOnly;
        }

        public static boolean isPreloadable(Builder builder) {
            return builder.isPreloadable;
        }

        public static Integer getRetryCount(Builder builder) {
            return builder.retryCount;
        }

        public static long getTimestamp(Builder builder) {
            return builder.timestamp;
        }

        public static boolean isLandingPage(Builder builder) {
            return builder.isLandingPage;
        }

        /**
         * Writes index, which becomes loadTimeout; setRetryTimes is the setter that writes
         * retryCount.
         */
        public Builder setRetryCount(int index) {
            this.index = index;
            return this;
        }

        public Builder setAdListener(AdLoadOption adListener) {
            this.adListener = adListener;
            return this;
        }

        public Builder setName(String name) {
            this.name = name;
            return this;
        }

        public Builder setExtras(JSONObject extra) {
            this.extras = extra;
            return this;
        }

        public Builder setAllowPreload(boolean allow) {
            this.allowPreload = allow;
            return this;
        }

        public AdRequest build() {
            return new AdRequest(this);
        }

        public Builder setRetryTimes(int num) {
            this.retryCount = num;
            return this;
        }

        public Builder allowDownload(boolean allow) {
            this.allowDownload = allow;
            return this;
        }

        public Builder setMaxRetry(int num) {
            this.maxRetry = num;
            return this;
        }

        public Builder setCacheOnly(boolean cacheOnly) {
            // Stored as true only when the ad does not forbid caching, so setCacheOnly(true) on
            // such an ad keeps false.
            this.isCacheOnly = cacheOnly && !adData.isCacheForbidden();
            return this;
        }

        public Builder setLoadMode(int mode) {
            this.loadMode = mode;
            return this;
        }

        public Builder setLandingPage(boolean landingPage) {
            this.isLandingPage = landingPage;
            return this;
        }

        public Builder setPosition(int pos) {
            this.position = pos;
            return this;
        }

        public Builder setPreloadable(boolean preloadable) {
            this.isPreloadable = preloadable;
            return this;
        }

        public Builder setPreloadOnly(boolean preloadOnly) {
            this.isPreloadOnly = preloadOnly;
            return this;
        }
    }

}
