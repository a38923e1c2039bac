/*
 * Stores an ad's video data in three optional parts: a primary VideoSource, a secondary
 * VideoSource and a MediaStats. It offers static helpers that reach these parts through the holder
 * returned by AdInfo2.getVideoCache(). Most getters return a fallback (null, 0, false or a fixed
 * string) when the ad or holder is null. They then take the value from one of three places, in
 * this order: JsonHook when VideoAdChecker.canReport is true, the MediaStats when
 * AdPlayerCheck.usesVideoMeta is true, and otherwise the primary VideoSource. The JSONObject
 * constructor reads the three parts from nested objects, and fillJson writes them back. buildInfo
 * merges all sources into a fresh VideoSource, and buildPlayItem pairs that with a cache directory
 * to make a VideoAdInfo.
 */
package com.bytedance.sdk.openadsdk.core.adconfig;

import android.text.TextUtils;

import com.bykv.vk.openvk.component.video.api.model.MediaStats;
import com.bykv.vk.openvk.component.video.api.model.VideoAdInfo;
import com.bykv.vk.openvk.component.video.api.model.VideoSource;
import com.bykv.vk.openvk.component.video.api.util.DigestUtils;
import com.bytedance.sdk.openadsdk.bridge.ad.model.AdSlot;
import com.bytedance.sdk.openadsdk.core.SdkConstants;
import com.bytedance.sdk.openadsdk.core.video.report.VideoAdChecker;
import com.bytedance.sdk.openadsdk.storage.AdPlayerCheck;
import com.bytedance.sdk.openadsdk.storage.CacheDirHelper;
import com.common.decrypt_string;

import org.json.JSONException;
import org.json.JSONObject;

public class AdEndCardUtils {

    /**
     * Read by most static getters. It is filled by the JSON constructor or setPrimaryInfo, or
     * built from metaInfo by getOrCreatePrimary and then kept here, so later calls get the same
     * object.
     */
    private VideoSource primaryInfo;
    /**
     * Set only by the JSON constructor. It is read through getSecondaryInfo, which getVideoSize
     * and buildPlayItem use.
     */
    private VideoSource secondaryInfo;
    /**
     * When AdPlayerCheck.usesVideoMeta is true, the URL, key, size and duration are derived from
     * these stats instead of from primaryInfo.
     */
    private MediaStats metaInfo;

    /**
     * Leaves all three parts null, so every getter falls back until setPrimaryInfo stores a
     * primary source.
     */
    public AdEndCardUtils() {
    }

    /**
     * Gives null for a null ad. Each public helper turns that null into its own fallback value.
     */
    private static AdEndCardUtils getInfoHolder(AdInfo2 adInfo2) {
        if (adInfo2 == null) {
            return null;
        }
        return adInfo2.getVideoCache();
    }

    /**
     * Returns the video resolution as {width, height}, or null when none is known.
     */
    public static int[] getVideoSize(AdInfo2 adItem) {
        if (adItem != null) {
            // For ad type 166 with JsonHook enabled, both values come from JsonHook:
            // getPlayDuration fills the first slot and getFileSize the second. No VideoSource is
            // consulted.
            if (adItem.getAdType() == 166 && JsonHook.isEnabledIn(adItem)) {
                int height = JsonHook.getFileSize(adItem);
                int width = JsonHook.getPlayDuration(adItem);
                return new int[]{width, height};
            }
            // When cache time and click area are both 1, the secondary source's resolution is used
            // if it exists. Otherwise control falls through to the primary source, which
            // getOrCreatePrimary may build and store as a side effect.
            if (adItem.getAdCacheTime() == 1 && adItem.getClickArea() == 1) {
                VideoSource secondaryInfo = getSecondaryInfo(adItem);
                if (secondaryInfo != null) {
                    return secondaryInfo.parseResolution();
                }
            }
            VideoSource primaryInfo = getOrCreatePrimary(adItem);
            if (primaryInfo != null) {
                return primaryInfo.parseResolution();
            }
        }
        return null;
    }

    /**
     * 是否有元数据
     */
    public static boolean hasVideoMeta(AdInfo2 adItem) {
        // False for a null ad or holder. True only when the JSON constructor found a meta object.
        AdEndCardUtils infoHolder = getInfoHolder(adItem);
        if (infoHolder == null) {
            return false;
        }
        return infoHolder.metaInfo != null;
    }


    /**
     * Returns a status code from checks run in order, so the first failure decides: 413 when there
     * is no holder, 414 when getVideoUrl is empty, 415 when getVideoPath is empty, and 200
     * otherwise. For example, a holder with an empty URL and an empty path gives 414.
     */
    public static int validateVideo(AdInfo2 adItem) {
        AdEndCardUtils infoHolder = getInfoHolder(adItem);
        if (infoHolder == null) {
            return 413;
        }
        if (TextUtils.isEmpty(getVideoUrl(adItem))) {
            return 414;
        }
        if (TextUtils.isEmpty(getVideoPath(adItem))) {
            return 415;
        }
        return 200;
    }

    /**
     * Gives JsonHook's image URL when canReport is true, even if no primary source exists.
     * Otherwise it gives the primary source's name. Unlike getVideoUrl, it has no usesVideoMeta
     * branch.
     */
    public static String getVideoPath(AdInfo2 adItem) {
        AdEndCardUtils infoHolder = getInfoHolder(adItem);
        // A fixed string returned when there is no holder, or when there is no primary source
        // outside the canReport case.
        String defaultPath = decrypt_string.decrypt(new int[]{45419});
        if (infoHolder == null) {
            return defaultPath;
        }
        if (VideoAdChecker.canReport(adItem)) {
            return JsonHook.getImageUrl(adItem);
        }
        VideoSource videoSource = infoHolder.primaryInfo;
        if (videoSource == null) {
            return defaultPath;
        }
        return videoSource.getName();
    }

    /**
     * Only reads the stored part and never creates one. Null when the ad, the holder or the
     * secondary part is missing.
     */
    public static VideoSource getSecondaryInfo(AdInfo2 adItem) {
        AdEndCardUtils infoHolder = getInfoHolder(adItem);
        if (infoHolder == null) {
            return null;
        }
        return infoHolder.secondaryInfo;
    }

    /**
     * 0 when the holder or primary source is missing. No JsonHook or meta branch applies here.
     */
    public static int getVideoBitrate(AdInfo2 adItem) {
        AdEndCardUtils infoHolder = getInfoHolder(adItem);
        if (infoHolder == null) {
            return 0;
        }
        VideoSource videoSource = infoHolder.primaryInfo;
        if (videoSource == null) {
            return 0;
        }
        return videoSource.getBitrate();
    }

    /**
     * Falls back to a fixed string when the holder or primary source is missing.
     */
    public static String getVideoCover(AdInfo2 adItem) {
        AdEndCardUtils infoHolder = getInfoHolder(adItem);
        String defaultCover = decrypt_string.decrypt(new int[]{20276});
        if (infoHolder == null) {
            return defaultCover;
        }
        VideoSource videoSource = infoHolder.primaryInfo;
        if (videoSource == null) {
            return defaultCover;
        }
        return videoSource.getCoverUrl();
    }

    public static double getVideoDuration(AdInfo2 adItem) {
        AdEndCardUtils infoHolder = getInfoHolder(adItem);
        if (infoHolder == null) {
            return 0.0;
        }
        if (VideoAdChecker.canReport(adItem)) {
            // The int product is taken before widening, so an image type of 9 doubles the timeout.
            // For example, 15 seconds becomes 30.0.
            int timeoutSeconds = JsonHook.getTimeoutSeconds(adItem);
            com.bytedance.sdk.openadsdk.bridge.api.model.AdSlot imageInfo = adItem.getImageInfo();
            return imageInfo != null && imageInfo.getType() == 9 ? (double) (timeoutSeconds * 2) : (double) timeoutSeconds;
        } else if (AdPlayerCheck.usesVideoMeta(adItem)) {
            // The load progress is cut to an int before it is multiplied by errorCode + 1. For
            // example, 12.7 with errorCode 1 gives 12 * 2 = 24.0.
            return (double) (((int) getVideoMeta(adItem).getLoadProgress()) * (getVideoMeta(adItem).getErrorCode() + 1));
        } else {
            VideoSource videoSource = infoHolder.primaryInfo;
            if (videoSource == null) {
                return 0.0;
            }
            return videoSource.getDuration();
        }
    }

    /**
     * Null when the ad or holder is missing, or when the JSON had no meta object.
     */
    public static MediaStats getVideoMeta(AdInfo2 adItem) {
        AdEndCardUtils infoHolder = getInfoHolder(adItem);
        if (infoHolder == null) {
            return null;
        }
        return infoHolder.metaInfo;
    }

    /**
     * Uses mode 0, so buildInfo never applies the AdMaterialUtils URLs.
     */
    public static VideoSource getVideoInfo(AdInfo2 adItem) {
        return buildInfo(adItem, 0);
    }

    /**
     * Ready only when the primary rate equals 1. The constructor defaults rate to 0, so a missing
     * key means not ready.
     */
    public static boolean isVideoReady(AdInfo2 adItem) {
        AdEndCardUtils infoHolder = getInfoHolder(adItem);
        if (infoHolder == null) {
            return false;
        }
        VideoSource videoSource = infoHolder.primaryInfo;
        if (videoSource == null) {
            return false;
        }
        return videoSource.getRate() == 1;
    }

    /**
     * Returns a stored primary source when there is one. With no primary source, it returns null
     * when usesVideoMeta is false, or when it is true and the template type is 3. Otherwise it
     * builds a source from metaInfo and stores it in the holder.
     */
    public static VideoSource getOrCreatePrimary(AdInfo2 adItem) {
        AdEndCardUtils infoHolder = getInfoHolder(adItem);
        if (infoHolder == null) {
            return null;
        }
        VideoSource videoSource = infoHolder.primaryInfo;
        if (videoSource != null) {
            return videoSource;
        }
        if (AdPlayerCheck.usesVideoMeta(adItem)
                && adItem.getTemplateType() == 3) {
            return videoSource;
        } else if (!AdPlayerCheck.usesVideoMeta(adItem)) {
            return infoHolder.primaryInfo;
        } else {
            VideoSource videoSource2 = new VideoSource();
            if (AdPlayerCheck.usesVideoMeta(adItem)) {
                videoSource2.setUrl(infoHolder.metaInfo.getVideoId());
                videoSource2.setMute(0);
                videoSource2.setMaxCacheBytes(0);
                videoSource2.setMd5(infoHolder.metaInfo.getRequestId());
                videoSource2.setSize(infoHolder.metaInfo.getTotalPlayMs());
                // Unlike getVideoDuration, the load progress is not cut here. For example, 12.7
                // with errorCode 1 gives 25.4.
                videoSource2.setDuration(infoHolder.metaInfo.getLoadProgress() * (infoHolder.metaInfo.getErrorCode() + 1));
            }
            // Stored so that the early return above gives this same object on later calls.
            infoHolder.primaryInfo = videoSource2;
            return videoSource2;
        }
    }

    /**
     * Returns a fixed string when there is no holder. Otherwise it follows the same source order
     * as getVideoUrl.
     */
    public static String getVideoKey(AdInfo2 adItem) {
        AdEndCardUtils infoHolder = getInfoHolder(adItem);
        if (infoHolder == null) {
            return decrypt_string.decrypt(new int[]{15524});
        }
        if (VideoAdChecker.canReport(adItem)) {
            // Hashes the same JsonHook description that getVideoUrl returns in this case, so the
            // key follows the URL.
            return DigestUtils.hashString(JsonHook.getDescription(adItem));
        } else if (AdPlayerCheck.usesVideoMeta(adItem)) {
            // The request id is the value buildInfo and getOrCreatePrimary store as md5 for
            // meta-backed ads.
            return getVideoMeta(adItem).getRequestId();
        }
        return infoHolder.primaryInfo.getMd5();
    }

    /**
     * False only when the ad or holder is missing. Otherwise the result is the primary source's
     * isPlaying value.
     */
    public static boolean isVideoCached(AdInfo2 adItem) {
        AdEndCardUtils infoHolder = getInfoHolder(adItem);
        if (infoHolder == null) {
            return false;
        }
        return infoHolder.primaryInfo.isPlaying();
    }

    /**
     * 0 when the holder or primary source is missing.
     */
    public static int getVideoWidth(AdInfo2 adItem) {
        AdEndCardUtils infoHolder = getInfoHolder(adItem);
        if (infoHolder == null) {
            return 0;
        }
        VideoSource videoSource = infoHolder.primaryInfo;
        if (videoSource == null) {
            return 0;
        }
        return videoSource.getWidth();
    }

    /**
     * Each part has its own try block, so a failure writing one part does not stop the others.
     * Null parts are left out of the object.
     */
    public void fillJson(JSONObject jSONObject) {
        try {
            if (this.primaryInfo != null) {
                jSONObject.put(decrypt_string.decrypt(new int[]{28047, 249, 230, 235, 234, 224}), this.primaryInfo.toJson());
            }
        } catch (JSONException e) {
            e.printStackTrace();
        }
        try {
            if (this.secondaryInfo != null) {
                jSONObject.put(decrypt_string.decrypt(new int[]{6514, 26, 64, 68, 71, 45, 4, 27, 22, 23, 29}), this.secondaryInfo.toJson());
            }
        } catch (JSONException e2) {
            e2.printStackTrace();
        }
        try {
            if (this.metaInfo != null) {
                jSONObject.put(decrypt_string.decrypt(new int[]{64810, 75, 95, 78, 67, 69}), this.metaInfo.toJson());
            }
        } catch (JSONException e3) {
            e3.printStackTrace();
        }
    }

    /**
     * Reads up to three nested objects. A missing or non-object entry leaves its field null. The
     * key strings are decoded once and shared by both VideoSource parsers, so the primary and
     * secondary objects use the same field names.
     */
    public AdEndCardUtils(JSONObject jSONObject) {
        JSONObject optJSONObject = jSONObject.optJSONObject(decrypt_string.decrypt(new int[]{702, 200, 215, 218, 219, 209}));
        String decrypt = decrypt_string.decrypt(new int[]{43638, 19, 14, 19, 21, 3, 2, 19, 41, 21, 23, 21, 30, 19, 18, 41, 2, 15, 6, 19});
        String decrypt2 = decrypt_string.decrypt(new int[]{3558, 148, 131, 145, 135, 148, 130, 185, 144, 143, 130, 131, 137, 185, 133, 135, 133, 142, 131, 130, 185, 146, 159, 150, 131});
        String decrypt3 = decrypt_string.decrypt(new int[]{1284, 114, 109, 96, 97, 107, 91, 116, 118, 97, 104, 107, 101, 96, 91, 119, 109, 126, 97});
        String decrypt4 = decrypt_string.decrypt(new int[]{16057, 223, 216, 213, 213, 219, 216, 218, 210, 230, 220, 215, 221, 218, 216, 203, 221, 230, 211, 204, 221, 222, 220});
        String decrypt5 = decrypt_string.decrypt(new int[]{37482, 26, 6, 11, 19, 53, 25, 26, 15, 15, 14, 53, 24, 11, 30, 3, 5});
        String decrypt6 = decrypt_string.decrypt(new int[]{23722, 207, 196, 206, 201, 203, 216, 206});
        String decrypt7 = decrypt_string.decrypt(new int[]{62902, 192, 223, 210, 211, 217, 233, 195, 196, 218});
        String decrypt8 = decrypt_string.decrypt(new int[]{28885, 182, 186, 163, 176, 167, 138, 160, 167, 185});
        String decrypt9 = decrypt_string.decrypt(new int[]{35198, 8, 23, 26, 27, 17, 33, 26, 11, 12, 31, 10, 23, 17, 16});
        String decrypt10 = decrypt_string.decrypt(new int[]{591, 61, 42, 60, 32, 35, 58, 59, 38, 32, 33});
        String decrypt11 = decrypt_string.decrypt(new int[]{24097, 66, 78, 87, 68, 83, 126, 86, 72, 69, 85, 73});
        String decrypt12 = decrypt_string.decrypt(new int[]{42742, 149, 153, 128, 147, 132, 169, 158, 147, 159, 145, 158, 130});
        String decrypt13 = decrypt_string.decrypt(new int[]{3020, 191, 184, 173, 190, 184});
        String decrypt14 = decrypt_string.decrypt(new int[]{27593, 175, 160, 165, 172, 150, 161, 168, 186, 161});
        String decrypt15 = decrypt_string.decrypt(new int[]{41507, 80, 74, 89, 70});
        if (optJSONObject != null) {
            // Missing keys give defaults: empty strings, 0 for bitrate, width and size, and NaN
            // for duration through optDouble. There are also explicit fallbacks: speed -1, rate 0,
            // max cache bytes 307200, mute 0, state 0 and buffer time -1.
            VideoSource videoSource = new VideoSource();
            videoSource.setBitrate(optJSONObject.optInt(decrypt12));
            videoSource.setWidth(optJSONObject.optInt(decrypt11));
            videoSource.setPlayUrl(optJSONObject.optString(decrypt10));
            videoSource.setSize(optJSONObject.optLong(decrypt15));
            videoSource.setDuration(optJSONObject.optDouble(decrypt9));
            videoSource.setName(optJSONObject.optString(decrypt8));
            videoSource.setUrl(optJSONObject.optString(decrypt7));
            videoSource.setCoverUrl(optJSONObject.optString(decrypt6));
            videoSource.setMd5(optJSONObject.optString(decrypt14));
            videoSource.setSpeed((float) optJSONObject.optDouble(decrypt5, -1.0d));
            videoSource.setRate(optJSONObject.optInt(decrypt4, 0));
            videoSource.setMaxCacheBytes(optJSONObject.optInt(decrypt3, 307200));
            videoSource.setMute(optJSONObject.optInt(decrypt2, 0));
            videoSource.setState(optJSONObject.optInt(decrypt, 0));
            videoSource.setBufferTime(optJSONObject.optDouble(decrypt13, -1.0d));
            this.primaryInfo = videoSource;
        }
        JSONObject optJSONObject2 = jSONObject.optJSONObject(decrypt_string.decrypt(new int[]{60392, 128, 218, 222, 221, 183, 158, 129, 140, 141, 135}));
        if (optJSONObject2 != null) {
            VideoSource videoSource2 = new VideoSource();
            videoSource2.setBitrate(optJSONObject2.optInt(decrypt12));
            videoSource2.setWidth(optJSONObject2.optInt(decrypt11));
            videoSource2.setPlayUrl(optJSONObject2.optString(decrypt10));
            videoSource2.setSize(optJSONObject2.optLong(decrypt15));
            videoSource2.setDuration(optJSONObject2.optDouble(decrypt9));
            videoSource2.setName(optJSONObject2.optString(decrypt8));
            videoSource2.setUrl(optJSONObject2.optString(decrypt7));
            videoSource2.setCoverUrl(optJSONObject2.optString(decrypt6));
            videoSource2.setMd5(optJSONObject2.optString(decrypt14));
            videoSource2.setSpeed((float) optJSONObject2.optDouble(decrypt5, -1.0d));
            videoSource2.setRate(optJSONObject2.optInt(decrypt4, 0));
            videoSource2.setMaxCacheBytes(optJSONObject2.optInt(decrypt3, 307200));
            videoSource2.setMute(optJSONObject2.optInt(decrypt2, 0));
            videoSource2.setState(optJSONObject2.optInt(decrypt, 0));
            videoSource2.setBufferTime(optJSONObject2.optDouble(decrypt13, -1.0d));
            this.secondaryInfo = videoSource2;
        }
        JSONObject optJSONObject3 = jSONObject.optJSONObject(decrypt_string.decrypt(new int[]{25145, 88, 76, 93, 80, 86}));
        if (optJSONObject3 != null) {
            // Total play time reuses the size key, request id reuses the md5 key, and play
            // progress reuses the buffer-time key. Missing numbers get sentinels:
            // Integer.MIN_VALUE for play count, the same value as a long or double for first
            // frame, total play and load progress, -1 for play progress and 0 for error code.
            MediaStats mediaStats = new MediaStats();
            mediaStats.setVideoId(optJSONObject3.optString(decrypt_string.decrypt(new int[]{52091, 26, 14, 31, 18, 20, 36, 14, 9, 23})));
            mediaStats.setPlayCount(optJSONObject3.optInt(decrypt_string.decrypt(new int[]{33656, 10, 29, 15, 25, 10, 28, 39, 25, 13, 28, 17, 23, 39, 27, 25, 27, 16, 29, 28, 39, 12, 1, 8, 29}), Integer.MIN_VALUE));
            mediaStats.setFirstFrameMs(optJSONObject3.optLong(decrypt_string.decrypt(new int[]{14795, 170, 190, 175, 162, 164, 148, 187, 185, 174, 167, 164, 170, 175, 148, 184, 162, 177, 174}), -2147483648L));
            mediaStats.setTotalPlayMs(optJSONObject3.optLong(decrypt15, -2147483648L));
            mediaStats.setRequestId(optJSONObject3.optString(decrypt14));
            mediaStats.setLoadProgress(optJSONObject3.optDouble(decrypt_string.decrypt(new int[]{32861, 60, 40, 57, 52, 50, 2, 57, 40, 47, 60, 41, 52, 50, 51}), -2.147483648E9d));
            mediaStats.setPlayProgress(optJSONObject3.optDouble(decrypt13, -1.0d));
            mediaStats.setErrorCode(optJSONObject3.optInt(decrypt_string.decrypt(new int[]{6140, 142, 153, 140, 153, 157, 136, 163, 159, 147, 137, 146, 136}), 0));
            this.metaInfo = mediaStats;
        }
    }

    /**
     * Replaces the source that most getters read, and turns off getOrCreatePrimary's
     * build-from-meta path once it is non-null.
     */
    public void setPrimaryInfo(VideoSource videoSource) {
        this.primaryInfo = videoSource;
    }

    /**
     * canReport is checked before usesVideoMeta, so JsonHook's description wins when both are
     * true. A fixed string is returned when the holder or primary source is missing.
     */
    public static String getVideoUrl(AdInfo2 adItem) {
        AdEndCardUtils infoHolder = getInfoHolder(adItem);
        String defaultUrl = decrypt_string.decrypt(new int[]{45853});
        if (infoHolder == null) {
            return defaultUrl;
        }
        if (VideoAdChecker.canReport(adItem)) {
            return JsonHook.getDescription(adItem);
        } else if (AdPlayerCheck.usesVideoMeta(adItem)) {
            return getVideoMeta(adItem).getVideoId();
        }
        VideoSource videoSource = infoHolder.primaryInfo;
        if (videoSource == null) {
            return defaultUrl;
        }
        return videoSource.getUrl();
    }

    /**
     * Always returns a new VideoSource, so changing it leaves the holder's primary untouched. Each
     * later overlay overwrites the earlier values. When canReport and usesVideoMeta are both true,
     * the meta URL, md5, size, mute and duration replace JsonHook's, but JsonHook's name stays.
     */
    public static VideoSource buildInfo(AdInfo2 adItem, int i) {
        AdEndCardUtils infoHolder = getInfoHolder(adItem);
        if (infoHolder == null) {
            return null;
        }
        VideoSource videoSource = new VideoSource();
        if (infoHolder.primaryInfo != null) {
            videoSource.setBitrate(infoHolder.primaryInfo.getBitrate());
            videoSource.setWidth(infoHolder.primaryInfo.getWidth());
            videoSource.setPlayUrl(infoHolder.primaryInfo.getPlayUrl());
            videoSource.setSize(infoHolder.primaryInfo.getSize());
            videoSource.setDuration(infoHolder.primaryInfo.getDuration());
            videoSource.setName(infoHolder.primaryInfo.getName());
            videoSource.setUrl(infoHolder.primaryInfo.getUrl());
            videoSource.setCoverUrl(infoHolder.primaryInfo.getCoverUrl());
            videoSource.setMd5(infoHolder.primaryInfo.getMd5());
            videoSource.setRate(infoHolder.primaryInfo.getRate());
            videoSource.setMaxCacheBytes(infoHolder.primaryInfo.getMaxCacheBytes());
            videoSource.setMute(infoHolder.primaryInfo.getMute());
            videoSource.setState(infoHolder.primaryInfo.getState());
            videoSource.setSpeed(infoHolder.primaryInfo.getSpeed());
            videoSource.setBufferTime(infoHolder.primaryInfo.getBufferTime());
        }
        if (VideoAdChecker.canReport(adItem)) {
            videoSource.setName(JsonHook.getImageUrl(adItem));
            videoSource.setUrl(JsonHook.getDescription(adItem));
            videoSource.setMd5(DigestUtils.hashString(JsonHook.getDescription(adItem)));
            // Size -1 and max cache bytes 0 mark the JsonHook-sourced video. Mute is set to 1
            // here.
            videoSource.setSize(-1);
            videoSource.setDuration((double) JsonHook.getTimeoutSeconds(adItem));
            videoSource.setMaxCacheBytes(0);
            videoSource.setMute(1);
        }
        if (AdPlayerCheck.usesVideoMeta(adItem)) {
            videoSource.setUrl(infoHolder.metaInfo.getVideoId());
            videoSource.setMute(0);
            videoSource.setMaxCacheBytes(0);
            videoSource.setMd5(infoHolder.metaInfo.getRequestId());
            videoSource.setSize(infoHolder.metaInfo.getTotalPlayMs());
            videoSource.setBufferTime(infoHolder.metaInfo.getPlayProgress());
            // Duration is load progress times (errorCode + 1). For example, 8.5 with errorCode 0
            // gives 8.5.
            videoSource.setDuration(infoHolder.metaInfo.getLoadProgress() * ((double) (infoHolder.metaInfo.getErrorCode() + 1)));
        }
        // Mode 1 takes the material URLs only when no URL is set yet; mode 2 always takes them.
        if (AdMaterialUtils.isAutoPlay(adItem) && ((i == 1 && TextUtils.isEmpty(videoSource.getUrl())) || i == 2)) {
            videoSource.setUrl(AdMaterialUtils.getDlUrl(adItem));
            videoSource.setPlayUrl(AdMaterialUtils.getLandingUrl(adItem));
        }
        return videoSource;
    }

    /**
     * Changes the ad's cache time before reading it. dirType chooses which CacheDirHelper string
     * is used, and any value other than 1 to 4 gets a fixed string. mode is passed to buildInfo.
     */
    public static VideoAdInfo buildPlayItem(int dirType, AdInfo2 adItem, int mode) {
        // These steps change the ad itself: cache time 1 drops to 0 when SDK caching is off, and
        // meta-backed ads are always set to 0. Afterwards isPlayWithoutCacheAllowed returns true
        // for them.
        if (adItem.getAdCacheTime() == 1 && !SdkConstants.isCacheEnabled()) {
            adItem.setAdCacheTime(0);
        }
        if (AdPlayerCheck.usesVideoMeta(adItem)) {
            adItem.setAdCacheTime(0);
        }
        // The directory is looked up with the cache time after the changes above, so a downgraded
        // ad uses the type-0 helper.
        String cacheDir;
        if (dirType == 1) {
            cacheDir = CacheDirHelper.getCacheByType(adItem.getAdCacheTime()).getDataDirPath();
        } else if (dirType == 2) {
            cacheDir = CacheDirHelper.getCacheByType(adItem.getAdCacheTime()).getMediaDirPath();
        } else if (dirType == 3) {
            cacheDir = CacheDirHelper.getCacheByType(adItem.getAdCacheTime()).getPreloadDirPath();
        } else if (dirType == 4) {
            cacheDir = CacheDirHelper.getCacheByType(adItem.getAdCacheTime()).getTempDirPath();
        } else {
            cacheDir = decrypt_string.decrypt(new int[]{52518});
        }
        // Only the primary part goes through buildInfo. The secondary part is passed as stored,
        // together with the adjusted cache time and the click area.
        VideoAdInfo videoAdInfo = new VideoAdInfo(cacheDir, buildInfo(adItem, mode), getSecondaryInfo(adItem), adItem.getAdCacheTime(), adItem.getClickArea());
        videoAdInfo.setBufferSize(adItem.getRequestMode());
        return videoAdInfo;
    }

    /**
     * Mode 0 never applies the AdMaterialUtils URLs.
     */
    public static VideoAdInfo buildPlayItemDefault(int i, AdInfo2 adItem) {
        return buildPlayItem(i, adItem, 0);
    }

    public static String getEndCardUrl(AdInfo2 adItem) {
        // Null for a null ad.
        return adItem == null ? null : adItem.getEndCardUrl();
    }

    public static boolean usesFinishState(AdInfo2 adItem) {
        // False for a null ad.
        return adItem != null && adItem.isFinishState();
    }

    /**
     * A cache time of 0 marks an ad whose video is streamed rather than cached first (see buildPlayItem).
     */
    public static boolean isPlayWithoutCacheAllowed(AdInfo2 adItem) {
        return adItem != null && adItem.getAdCacheTime() == 0;
    }

    public static int getVideoHeight(AdInfo2 adItem) {
        AdEndCardUtils infoHolder = getInfoHolder(adItem);
        // 0 when the holder or primary source is missing.
        if (infoHolder == null || infoHolder.primaryInfo == null) {
            return 0;
        }
        return infoHolder.primaryInfo.getHeight();
    }

    public static double getCacheDuration(AdInfo2 adItem) {
        // 0 for a null ad.
        return adItem == null ? 0d : adItem.getLiveCacheDuration();
    }

    public static PlayConfig getPlayConfig(AdInfo2 adItem) {
        // A null ad gets a newly built PlayConfig instead of null, so callers need no null check.
        return adItem == null ? new PlayConfig() : adItem.getPlayConfig();
    }
}
