/*
 * Holds one loaded native ad as mutable fields: text and media (title, description, image, video,
 * button text), source info (advertiser, platform, ad id), size and duration, a lifecycle state
 * code, an optional View and AdCreative, and links to related LoadState entries. Everything goes
 * through plain accessors except addRelatedAd, which creates the related list on first use and
 * skips duplicates. The single relatedAd and the relatedAds list are kept apart, so setting one
 * never changes the other.
 */
package ads.listener;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.common.decrypt_string;

import java.util.ArrayList;
import java.util.List;

/**
 * 流量广告的封装类
 * 负责对流量广告数据的封装
 */
public class NativeAd {

    /**
     * These values equal the matching AdStatus codes, from 1 for loading to -1 for failed.
     */
    public static final int STATE_LOADING = 1;//初始化，广告开始加载
    public static final int STATE_LOADED = 2;//加载完成
    public static final int STATE_SHOWING = 3;//广告进行中
    public static final int STATE_CLICKED = 4;//广告点击
    public static final int STATE_CLOSED = 5;//广告关闭
    public static final int STATE_REWARDED = 6;//已经发放奖励
    public static final int STATE_FAILED = -1;//加载失败


    @Nullable
    private String title;
    @Nullable
    private String description;
    @Nullable
    private String imageUrl;
    @Nullable
    private String advertiser;//广告商
    @Nullable
    private String platform;//广告平台
    @Nullable
    private String adId;//广告ID
    @Nullable
    private String buttonText;//按钮文案
    @Nullable
    private Object extra;
    @Nullable
    private String videoUrl;
    /**
     * Starts at STATE_FAILED, so a new object reads as failed until setState is called; setState
     * accepts any int, including ones outside these constants.
     */
    private int state = STATE_FAILED;//广告状态
    private int width;
    private int height;
    private int duration;
    /**
     * Only setClickCount changes this; nothing here increments it on a click.
     */
    private int clickCount;//广告点击次数
    @Nullable
    private View adView;
    @Nullable
    private AdCreative creative;
    @Nullable
    private LoadState relatedAd;
    @Nullable
    private List<LoadState> relatedAds;


    public void setTitle(String title) {
        this.title = title;
    }

    @Nullable
    public String getTitle() {
        return title;
    }

    public int getDuration() {
        return duration;
    }

    public void setCreative(@Nullable AdCreative creative) {
        this.creative = creative;
    }

    /**
     * Returns null until setRelatedAds or addRelatedAd has run, and otherwise the live list, so
     * the caller's changes to it show up here.
     */
    public List<LoadState> getRelatedAds() {
        return relatedAds;
    }

    public void setAdId(String adId) {
        this.adId = adId;
    }

    public void setRelatedAd(@Nullable LoadState relatedAd) {
        this.relatedAd = relatedAd;
    }

    public int getState() {
        return state;
    }

    public String getAdId() {
        return adId;
    }

    public void setHeight(int height) {
        this.height = height;
    }

    @Nullable
    public String getImageUrl() {
        return imageUrl;
    }

    public void setButtonText(@Nullable String buttonText) {
        this.buttonText = buttonText;
    }

    public void setState(int state) {
        this.state = state;
    }

    public int getWidth() {
        return width;
    }

    @Nullable
    public String getButtonText() {
        return buttonText;
    }


    public void setAdvertiser(@Nullable String advertiser) {
        this.advertiser = advertiser;
    }

    public void setDescription(@Nullable String description) {
        this.description = description;
    }

    @Nullable
    public View getAdView() {
        return adView;
    }

    public void setAdView(@Nullable View adView) {
        this.adView = adView;
    }


    public void setClickCount(int clickCount) {
        this.clickCount = clickCount;
    }

    public Object getExtra() {
        return extra;
    }

    @Nullable
    public String getAdvertiser() {
        return advertiser;
    }

    @Nullable
    public LoadState getRelatedAd() {
        return relatedAd;
    }

    public AdCreative getCreative() {
        return creative;
    }

    /**
     * Stores the caller's list itself; later addRelatedAd calls append to that same list.
     */
    public void setRelatedAds(List<LoadState> relatedAds) {
        this.relatedAds = relatedAds;
    }

    public int getHeight() {
        return height;
    }

    /**
     * Duplicates are found with List.contains, which uses equals and accepts null: adding a, a,
     * null, null in turn leaves [a, null]. Each check scans the whole list, so the cost grows with
     * its length.
     */
    public void addRelatedAd(@Nullable LoadState relatedAd) {
        if (relatedAds == null) {
            relatedAds = new ArrayList<>();
        }
        if (!relatedAds.contains(relatedAd)) {
            relatedAds.add(relatedAd);
        }
    }


    public void setExtra(Object extra) {
        this.extra = extra;
    }

    public void setImageUrl(@Nullable String imageUrl) {
        this.imageUrl = imageUrl;
    }

    @Nullable
    public String getPlatform() {
        return platform;
    }

    @Nullable
    public String getVideoUrl() {
        return videoUrl;
    }

    public void setWidth(int width) {
        this.width = width;
    }

    public void setDuration(int duration) {
        this.duration = duration;
    }

    public int getClickCount() {
        return clickCount;
    }

    public void setPlatform(@Nullable String platform) {
        this.platform = platform;
    }

    public void setVideoUrl(@Nullable String videoUrl) {
        this.videoUrl = videoUrl;
    }

    @Nullable
    public String getDescription() {
        return description;
    }

    @NonNull
    @Override
    public String toString() {
        // Shows only advertiser, extra and state, joined by fixed separators; state prints as its
        // raw number, for example -1 on a new object.
        return advertiser + decrypt_string.decrypt(new int[]{5955,99,99}) + extra +
                decrypt_string.decrypt(new int[]{40011,107,38,36,47,46,113}) + state;
    }
}
