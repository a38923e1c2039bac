// Stand-in for the GDT SDK's ad item model (the extra fields its parser fills; the splash ad item).
package com.qq.e.comm.plugin.adinfo;

import com.qq.e.comm.plugin.ad.LoadParams;
import com.qq.e.comm.plugin.config4.AdItem2;

import java.util.List;

import org.json.JSONObject;

public class AdItem extends AdInfo3 {
    public int extraCode;
    public boolean extraFlag;
    public boolean extraSwitch;
    public String extraText;
    public int extraIndex = -1;
    public int extraCount;
    public String extraUrl;
    public String extraTitle;
    public String extraDesc;
    /** Set once the ad's video file is on the device. */
    public boolean downloaded;

    public AdItem() {
        super(null, null, null, null, AdItem2.SPLASH, null, LoadParams.DEFAULT);
    }

    public AdItem(String appId, String posId, String traceId, String adKey, JSONObject json, LoadParams params) {
        super(appId, posId, traceId, adKey, AdItem2.SPLASH, json, params);
    }

    public AdExtras getAdSpec() {
        return getExtras();
    }

    public int getCountdownSeconds() {
        return countdown;
    }

    public int getMaxDuration() {
        return maxDuration;
    }

    public boolean isVideo() {
        return isVideoType();
    }

    public boolean isDownloaded() {
        return downloaded;
    }

    public int getType() {
        return getAdType();
    }

    public String getExtraData() {
        return extraInfo;
    }

    /** No placeholders are filled here: the ad's urls stay as parsed. */
    public void fillPlaceholders() {
    }

    /** Splash media options the ad's parser leaves as they are here. */
    public boolean imageFallback;
    public boolean hashCheck;
    public String videoHash;
    public double videoPreloadRatio = 1.0D;
    public long videoFileSize;

    public boolean allowsImageFallback() {
        return imageFallback;
    }

    public boolean needsHashCheck() {
        return hashCheck;
    }

    public String getVideoHash() {
        return videoHash;
    }

    public double getVideoPreloadRatio() {
        return videoPreloadRatio;
    }

    public long getVideoFileSize() {
        return videoFileSize;
    }

    /** The download strategy value the ad's parser leaves as it is here. */
    public String strategyParam;

    public String getStrategyParam() {
        return strategyParam;
    }

    /** The preload's sampling share: the video preload share. */
    public double getSampling() {
        return getVideoPreloadRatio();
    }

    /** The sampling parameter: the video file size. */
    public long getSamplingParam() {
        return getVideoFileSize();
    }

    /** Where a click on the splash leads: the ad's click url. */
    public String getLandingUrl() {
        return getClickUrl();
    }

    /** Cached splash fields the ad's parser leaves as they are here. */
    public List<AdPositionConfig> componentList;
    public String shareText;
    public AdItem parent;
    public Long cacheTime;

    public List<AdPositionConfig> getComponentList() {
        return componentList;
    }

    public void setComponentList(List<AdPositionConfig> componentList) {
        this.componentList = componentList;
    }

    public String getShareText() {
        return shareText;
    }

    public AdItem getParent() {
        return parent;
    }

    public void setParent(AdItem parent) {
        this.parent = parent;
    }

    public String getVideoResourceUrl() {
        return getVideoUrl();
    }

    /** The key the ad's cache time is kept under: its ad id. */
    public String getCacheKey() {
        return getAdId();
    }

    public void setCacheTime(Long cacheTime) {
        this.cacheTime = cacheTime;
    }

    public boolean isLooping() {
        return isLoop();
    }

    public String getPosition2() {
        return getPosition();
    }

    /** Reads the ad's fields again from a newer json of the same ad. */
    public void parseFromJson(JSONObject json) {
        AdInfoParser.parse(this, json);
        this.json = json;
    }

    /** The ad info the splash item carries: the item itself. */
    public AdInfo3 getAdInfo() {
        return this;
    }

    /** A video wider than it is tall. */
    public boolean isLandscape() {
        return getVideoWidth() > getVideoHeight();
    }
}
