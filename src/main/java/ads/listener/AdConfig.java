/*
 * Mutable bean for one ad placement's settings and counters, filled through setters or the
 * eleven-argument constructor and read back through getters. Some getters return other fields:
 * getPlacementId returns mediaType, getPlacementKey returns placementId, and getMediaType returns
 * tag. loadCount, failCount and retryCount start at zero and change only through their setters,
 * since nothing here increments them. toString renders every field except provider.
 */
package ads.listener;

import ad.loader.NativeAdCardView;

import com.common.decrypt_string;

/**
 * 广告配置类
 *
 */
public class AdConfig {
    /**
     * Given a different decrypted default by each constructor, replaced by setTag, and read
     * through getMediaType and toString.
     */
    private String tag;
    /**
     * Stays 0 until setStatus is called; neither constructor sets it.
     */
    private int status = 0;
    private int sourceType;
    private String adUnitId;
    private int orientation;
    private int pageIndex;
    private int mediaType;
    private int layoutType;
    private int durationMs;
    private int delayMs;
    private String placementId;
    private String placementName;
    private int priority;
    private String extraData;
    /**
     * Stored raw. getTimeoutSeconds replaces zero or negative values with 30, while toString
     * prints the raw number.
     */
    private int timeoutSeconds;
    /**
     * The four boolean flags start false and are changed only by their setters.
     */
    private boolean ready = false;
    private boolean autoPlay = false;
    private boolean cacheable = false;
    private boolean preload = false;
    /**
     * The three counters start at 0 and are only overwritten by setters, never incremented here.
     */
    private int retryCount = 0;
    private int loadCount = 0;
    private int failCount = 0;
    /**
     * Set only by setProvider: neither constructor assigns it and toString does not print it.
     */
    private NativeAdCardView provider;

    public void setPlacementId(String placementId) {
        this.placementId = placementId;
    }

    public int getLoadCount() {
        return loadCount;
    }

    /**
     * Returns the int mediaType field written by setMediaType. The String placementId is read
     * through getPlacementKey.
     */
    public int getPlacementId() {
        return mediaType;
    }

    public int getDelayMs() {
        return delayMs;
    }

    public void setPreload(boolean preload) {
        this.preload = preload;
    }

    public void setRetryCount(int retryCount) {
        this.retryCount = retryCount;
    }

    public void setLayoutType(int layoutType) {
        this.layoutType = layoutType;
    }

    public int getDurationMs() {
        return durationMs;
    }

    public void setPageIndex(int pageIndex) {
        this.pageIndex = pageIndex;
    }

    public void setStatus(int status) {
        this.status = status;
    }

    /**
     * Returns the placementId string set by setPlacementId or by the eleven-argument constructor.
     */
    public String getPlacementKey() {
        return placementId;
    }

    public void setFailCount(int failCount) {
        this.failCount = failCount;
    }

    public int getSourceType() {
        return sourceType;
    }

    public void setAdUnitId(String adUnitId) {
        this.adUnitId = adUnitId;
    }

    /**
     * Returns the String tag, the constructor default or whatever setTag stored, not the int
     * mediaType.
     */
    public String getMediaType() {
        return tag;
    }

    public boolean isCacheable() {
        return cacheable;
    }

    /**
     * Writes the field that getPlacementId returns.
     */
    public void setMediaType(int mediaType) {
        this.mediaType = mediaType;
    }

    public int getFailCount() {
        return failCount;
    }

    public int getTimeoutSeconds() {
        // Any non-positive value falls back to 30. For example, an unset 0 gives 30, -5 gives 30
        // and 12 gives 12.
        return timeoutSeconds <= 0 ? 30 : timeoutSeconds;
    }

    public boolean isReady() {
        return ready;
    }

    public void setPlacementName(String placementName) {
        this.placementName = placementName;
    }

    public int getPriority() {
        return priority;
    }

    public void setPriority(int priority) {
        this.priority = priority;
    }

    public void setExtraData(String extraData) {
        this.extraData = extraData;
    }

    public void setSourceType(int sourceType) {
        this.sourceType = sourceType;
    }

    public String getPlacementName() {
        return placementName;
    }

    public void setAutoPlay(boolean autoPlay) {
        this.autoPlay = autoPlay;
    }

    public int getStatus() {
        return status;
    }

    public String getAdUnitId() {
        return adUnitId;
    }

    public int getPageIndex() {
        return pageIndex;
    }

    public void setOrientation(int orientation) {
        this.orientation = orientation;
    }

    public NativeAdCardView getProvider() {
        return provider;
    }

    public void setDelayMs(int delayMs) {
        this.delayMs = delayMs;
    }

    /**
     * Replaces the decrypted default that either constructor put in tag; getMediaType then returns
     * this value.
     */
    public void setTag(String tag) {
        this.tag = tag;
    }

    public void setDurationMs(int durationMs) {
        this.durationMs = durationMs;
    }

    public boolean isPreload() {
        return preload;
    }

    public int getOrientation() {
        return orientation;
    }

    public int getRetryCount() {
        return retryCount;
    }

    public void setReady(boolean ready) {
        this.ready = ready;
    }

    public void setTimeoutSeconds(int timeoutSeconds) {
        this.timeoutSeconds = timeoutSeconds;
    }

    public String getExtraData() {
        return extraData;
    }

    public void setCacheable(boolean cacheable) {
        this.cacheable = cacheable;
    }

    public boolean isAutoPlay() {
        return autoPlay;
    }

    public void setLoadCount(int loadCount) {
        this.loadCount = loadCount;
    }

    public void setProvider(NativeAdCardView provider) {
        this.provider = provider;
    }

    public int getLayoutType() {
        return layoutType;
    }

    @Override
    public String toString() {
        // Joins decrypted labels with each field's value. String fields are wrapped in single
        // quotes, a null String prints as null through concatenation, and timeoutSeconds is shown
        // raw, so 0 stays 0 rather than becoming 30.
        return decrypt_string.decrypt(new int[]{21301, 118, 93, 84, 91, 91, 80, 89, 116, 81, 124, 91, 83, 90, 78, 80, 65, 106, 86, 84, 92, 81, 8, 18}) + adUnitId + "'" + decrypt_string.decrypt(new int[]{50375, 235, 231, 164, 166, 174, 163, 250}) + orientation + decrypt_string.decrypt(new int[]{60516, 72, 68, 5, 20, 23, 89}) + pageIndex + decrypt_string.decrypt(new int[]{26569, 229, 233, 161, 244}) + mediaType + decrypt_string.decrypt(new int[]{25139, 31, 19, 68, 14}) + layoutType + decrypt_string.decrypt(new int[]{7317, 185, 181, 253, 248, 168}) + durationMs + decrypt_string.decrypt(new int[]{16852, 248, 244, 163, 185, 233}) + delayMs + decrypt_string.decrypt(new int[]{42544, 28, 16, 64, 83, 84, 13, 23}) + placementId + "'" + decrypt_string.decrypt(new int[]{24185, 85, 89, 9, 10, 0, 68, 94}) + placementName + "'" + decrypt_string.decrypt(new int[]{7542, 90, 86, 6, 2, 6, 75}) + priority + decrypt_string.decrypt(new int[]{58516, 184, 180, 254, 251, 255, 241, 230, 192, 237, 228, 241, 169, 179}) + extraData + "'" + decrypt_string.decrypt(new int[]{3839, 211, 223, 150, 140, 171, 141, 150, 152, 152, 154, 141, 188, 147, 150, 156, 148, 194}) + autoPlay + decrypt_string.decrypt(new int[]{16461, 97, 109, 36, 62, 29, 56, 33, 33, 15, 44, 46, 38, 112}) + cacheable + decrypt_string.decrypt(new int[]{8887, 155, 151, 222, 196, 227, 250, 228, 223, 216, 192, 138}) + preload + decrypt_string.decrypt(new int[]{16548, 136, 132, 240, 233, 247, 231, 200, 203, 215, 193, 246, 197, 202, 192, 203, 201, 153}) + retryCount + decrypt_string.decrypt(new int[]{49237, 121, 117, 1, 24, 6, 15, 58, 58, 56, 7, 52, 33, 48, 104}) + loadCount + decrypt_string.decrypt(new int[]{39295, 83, 95, 12, 11, 15, 66}) + failCount + decrypt_string.decrypt(new int[]{5281, 141, 129, 195, 213, 207, 242, 213, 211, 156, 134}) + tag + "'" + decrypt_string.decrypt(new int[]{2670, 66, 78, 12, 15, 0, 0, 11, 28, 60, 15, 0, 10, 1, 3, 39, 26, 3, 83}) + timeoutSeconds + decrypt_string.decrypt(new int[]{2850, 14, 2, 99, 87, 86, 77, 97, 78, 77, 81, 71, 112, 67, 76, 70, 77, 79, 31}) + status + decrypt_string.decrypt(new int[]{55702, 186, 182, 250, 249, 247, 242, 215, 248, 242, 197, 254, 249, 225, 171}) + ready + decrypt_string.decrypt(new int[]{3791, 227, 239, 170, 174, 191, 242}) + sourceType + '}';
    }

    /**
     * Apart from tag, every field keeps its Java or declared default: null Strings, 0 ints and
     * false booleans.
     */
    public AdConfig() {
        tag = decrypt_string.decrypt(new int[]{16716});
    }

    /**
     * Copies the eleven arguments as given, with no checks. sourceType, timeoutSeconds, status,
     * the flags, the counters and provider keep their defaults.
     */
    public AdConfig(String adUnitId, int orientation, int pageIndex, int mediaType, int layoutType, int durationMs, int delayMs, String placementId, String placementName, int priority, String extraData) {
        // 该构造方法使用与无参构造不同的默认 tag
        this.tag = decrypt_string.decrypt(new int[]{19725});
        this.adUnitId = adUnitId;
        this.orientation = orientation;
        this.pageIndex = pageIndex;
        this.mediaType = mediaType;
        this.layoutType = layoutType;
        this.durationMs = durationMs;
        this.delayMs = delayMs;
        this.placementId = placementId;
        this.placementName = placementName;
        this.priority = priority;
        this.extraData = extraData;
    }
}
