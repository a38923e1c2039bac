/*
 * Holds the state of one app download started from an ad. The constructor copies fields from a
 * DownloadModel, a DownloadEventConfig and a DownloadController, and the object then gathers
 * counters, timestamps and flags as the download goes on. fromJson rebuilds an instance from a
 * JSONObject and toJson writes one out, so a record can be stored and loaded again; every JSON key
 * is produced at runtime by decrypt_string.decrypt from an int array. toAdDownloadModel,
 * buildEventConfig and buildDownloadController turn the stored fields back into the three config
 * objects, and the DownloadInfo2 getters return a freshly built object on every call. The three
 * AtomicBoolean flags and the synchronized counter methods let several threads update shared
 * progress state without outside locking.
 */
package com.ss.android.downloadad.api.model;

import com.common.decrypt_string;
import com.ss.android.download.api.download.DownloadController;
import com.ss.android.download.api.download.DownloadEventConfig;
import com.ss.android.download.api.download.DownloadModel;
import com.ss.android.download.api.model.DeepLink;
import com.ss.android.download.api.utils.JsonMerger;
import com.ss.android.downloadad.api.constant.AdBaseConstants;
import com.ss.android.downloadad.api.download.AdDownloadController;
import com.ss.android.downloadad.api.download.AdDownloadEventConfig;
import com.ss.android.downloadad.api.download.AdDownloadModel;
import com.ss.android.downloadlib.addownload.DownloadConfigs;

import java.util.List;
import java.util.concurrent.atomic.AtomicBoolean;

import org.json.JSONObject;

/**
 * One mutable record per ad download. Most fields are plain getter/setter pairs with no checks;
 * the rules worth knowing sit in the field defaults, in setCreateTime, in getPlayTime and in how
 * each field is mapped to and from JSON.
 */
public class AdDownloadInfo implements DownloadInfo2 {
    private long adId;
    private long extraValue;
    private String logExtra;
    private String packageName;
    private JSONObject extra;
    /**
     * Starts true. fromJson also falls back to true when its key is absent, and the constructor
     * replaces it with downloadModel.isAd().
     */
    private boolean isAd = true;
    private int versionCode;
    private String versionName;
    private String downloadUrl;
    /**
     * Stays -1 until setDurationMs is called. Neither toJson nor fromJson handles it, so a
     * reloaded record always reports -1.
     */
    private long durationMs = -1;
    private String openUrl;
    private String webUrl;
    private int modelType;
    private String appName;
    private String appIcon;
    private String mimeType;
    private String clickButtonTag;
    private String refer;
    private boolean isEnableV3Event;
    /**
     * The initializer gives 1, but fromJson calls optInt with no fallback. A record loaded from
     * JSON that lacks this key therefore ends up with 0, not 1.
     */
    private int downloadType = 1;
    private int linkMode;
    private int downloadMode;
    private boolean isAutoDownloadOnCardShow;
    private boolean isPatchApply;
    private String signature;
    private boolean isInstallAllowed;

    private long lastDownloadTime;
    private long installTime;
    private long downloadTime;
    private long createTime;
    private String taskKey;
    private boolean isEnableDialog;
    private boolean isWifiOnly;
    private int downloadProgress;
    private boolean isEnableBackDialog;
    /**
     * Defaults to 1. fromJson passes the same fallback of 1, so loaded and new-but-unset instances
     * agree when the key is missing.
     */
    @AdBaseConstants.FunnelType private int funnelType = 1;
    /**
     * Starts true and fromJson falls back to true. The public constructors overwrite it with the
     * controller's enableShowComplianceDialog().
     */
    private boolean enableComplianceDialog = true;
    /**
     * transient keeps it out of Java serialization. toJson does not write it either, so after a
     * reload it is false until setFirstDownload is called.
     */
    private transient boolean isFirstDownload;
    private boolean deepLinkOpened;
    /**
     * This flag and the three after it are written to JSON as 1 or 0 rather than as booleans.
     * fromJson treats a missing key as 1, so an absent entry reads back as true.
     */
    private boolean enableNewActivity = true;
    private boolean enableNotification = true;
    private boolean enableTracking;
    /**
     * Public and mutable from outside, though setEnableAH2 also writes it. buildDownloadController
     * passes the current value into the controller it builds.
     */
    public boolean enableAH = true;
    public boolean enableAM = true;
    private boolean isShouldShowDialog;

    private int status;
    private String eventTag;
    private int openCount;
    private int clickCount;
    private long startTime;
    private long playTime;
    private long eventTimestamp;
    private boolean isLaunched;
    private int notificationStyle;
    private int downloadFlags;

    /**
     * These three flags are final references but their values change. fromJson loads them with
     * set() and toJson reads them with get(), so any thread can flip them without locking this
     * object.
     */
    public final AtomicBoolean isStarted = new AtomicBoolean(false);
    public final AtomicBoolean isCompleted = new AtomicBoolean(false);
    public final AtomicBoolean isBackground = new AtomicBoolean(false);

    /**
     * isInstalled, isPreloaded, isValid and isPaused live in memory only. toJson does not write
     * them, so each one returns to false after a save and load.
     */
    private boolean isInstalled;

    private boolean isPreloaded;
    private boolean isValid;
    private boolean isPaused;


    /**
     * Used only by fromJson. It leaves every field at its initializer value, for example
     * createTime and playTime at 0 and funnelType at 1, until fromJson fills them in.
     */
    private AdDownloadInfo() {

    }

    /**
     * statusMessage, lastDownloadBytes and installCheckPending are never written by toJson or read
     * by fromJson, so their values are lost when the record is stored and rebuilt.
     */
    private String statusMessage;
    private long lastDownloadBytes;
    private boolean installCheckPending;
    private boolean tipDisabled;
    private boolean installJump;
    private int installType;
    private int progressCount;
    private String extraInfo;
    private String extraTag;
    private int extraCount;

    public String getStatusMessage() {
        return statusMessage;
    }

    public void setStatusMessage(String statusMessage) {
        this.statusMessage = statusMessage;
    }

    public long getLastDownloadBytes() {
        return lastDownloadBytes;
    }

    public void setLastDownloadBytes(long lastDownloadBytes) {
        this.lastDownloadBytes = lastDownloadBytes;
    }

    public boolean isInstallCheckPending() {
        return installCheckPending;
    }

    public void setInstallCheckPending(boolean installCheckPending) {
        this.installCheckPending = installCheckPending;
    }

    public boolean isTipDisabled() {
        return tipDisabled;
    }

    public boolean isInstallJump() {
        return installJump;
    }

    public int getInstallType() {
        return installType;
    }

    /**
     * Returns startTime, the same field that setStartTime writes and that toJson stores.
     */
    public long getStartValue() {
        return startTime;
    }

    /**
     * Synchronized, so concurrent calls each add exactly one. getProgressCount is not
     * synchronized, and the count is not part of the JSON form.
     */
    public synchronized void increaseProgressCount() {
        progressCount++;
    }

    public int getProgressCount() {
        return progressCount;
    }

    public String getExtraInfo() {
        return extraInfo;
    }

    public String getExtraTag() {
        return extraTag;
    }

    public int getExtraCount() {
        return extraCount;
    }

    public boolean isShouldShowDialog() {
        return isShouldShowDialog;
    }

    public void setShouldShowDialog(boolean shouldShowDialog) {
        isShouldShowDialog = shouldShowDialog;
    }

    /**
     * Reports the transient flag, which reads false on any instance rebuilt by fromJson.
     */
    public boolean isFirstDownload() {
        return isFirstDownload;
    }

    public void setFirstDownload(boolean firstDownload) {
        isFirstDownload = firstDownload;
    }

    public String getEventTag() {
        return eventTag;
    }

    public int getClickCount() {
        return clickCount;
    }

    public void setWifiOnly(boolean wifiOnly) {
        isWifiOnly = wifiOnly;
    }

    public void setClickCount(int clickCount) {
        this.clickCount = clickCount;
    }

    public long getEventTimestamp() {
        return eventTimestamp;
    }

    public void setEventTimestamp(long eventTimestamp) {
        this.eventTimestamp = eventTimestamp;
    }

    public void setPreloaded(boolean preloaded) {
        isPreloaded = preloaded;
    }

    public boolean isWifiOnly() {
        return isWifiOnly;
    }

    public int getDownloadType() {
        return downloadType;
    }

    public boolean isInstalled() {
        return isInstalled;
    }

    public boolean isDeepLinkOpened() {
        return deepLinkOpened;
    }

    public void setInstalled(boolean installed) {
        isInstalled = installed;
    }

    public void setEnableDialog(boolean enableDialog) {
        isEnableDialog = enableDialog;
    }

    public boolean isEnableDialog() {
        return isEnableDialog;
    }

    public void setStartTime(long startTime) {
        this.startTime = startTime;
    }

    public void setPlayTime(long playTime) {
        this.playTime = playTime;
    }

    public int getDownloadProgress() {
        return downloadProgress;
    }

    /**
     * The value is stored as given with no range check. It is written to and read from JSON as an
     * int.
     */
    public void setDownloadProgress(int downloadProgress) {
        this.downloadProgress = downloadProgress;
    }

    // falls back to the creation time while no play time was recorded
    public long getPlayTime() {
        return playTime == 0 ? createTime : playTime;
    }

    public void setDownloadType(int downloadType) {
        this.downloadType = downloadType;
    }

    public void setEnableBackDialog(boolean enableBackDialog) {
        isEnableBackDialog = enableBackDialog;
    }

    public void setAutoDownloadOnCardShow(boolean autoDownloadOnCardShow) {
        isAutoDownloadOnCardShow = autoDownloadOnCardShow;
    }

    public void setExtraValue2(long extraValue) {
        this.extraValue = extraValue;
    }

    public void setFunnelType(int funnelType) {
        this.funnelType = funnelType;
    }

    public void setEnableComplianceDialog(boolean enableComplianceDialog) {
        this.enableComplianceDialog = enableComplianceDialog;
    }

    public void setValid(boolean valid) {
        isValid = valid;
    }

    public boolean isValid() {
        return isValid;
    }

    public void setEnableNotification(boolean enableNotification) {
        this.enableNotification = enableNotification;
    }

    public void setEnableAH2(boolean enableAH) {
        this.enableAH = enableAH;
    }

    public void setEnableAM2(boolean enableAM) {
        this.enableAM = enableAM;
    }

    public void setEnableNewActivity(boolean enableNewActivity) {
        this.enableNewActivity = enableNewActivity;
    }

    public void setPaused(boolean paused) {
        isPaused = paused;
    }

    public boolean isPaused() {
        return isPaused;
    }

    public long getDurationMs() {
        return durationMs;
    }

    public long getCreateTime() {
        return createTime;
    }

    public boolean isInstallAllowed() {
        return isInstallAllowed;
    }

    public boolean isPatchApply() {
        return isPatchApply;
    }

    @Override
    public boolean isEnableV3Event() {
        return isEnableV3Event;
    }

    public int getLinkMode() {
        return linkMode;
    }

    public String getMimeType() {
        return mimeType;
    }

    public int getVersionCode() {
        return versionCode;
    }

    public String getAppName() {
        return appName;
    }

    public boolean isEnableBackDialog() {
        return isEnableBackDialog;
    }

    public int getOpenCount() {
        return openCount;
    }

    public void setOpenCount(int openCount) {
        this.openCount = openCount;
    }

    public String getSignature() {
        return signature;
    }

    public void setSignature(String signature) {
        this.signature = signature;
    }

    public int getStatus() {
        return status;
    }

    public boolean isPreloaded() {
        return isPreloaded;
    }

    public String getVersionName() {
        return versionName;
    }

    public String getTaskKey() {
        return taskKey;
    }

    public long getInstallTime() {
        return installTime;
    }

    public void setInstallTime(long installTime) {
        this.installTime = installTime;
    }

    public long getDownloadTime() {
        return downloadTime;
    }

    public void setDownloadTime(long downloadTime) {
        this.downloadTime = downloadTime;
    }

    public long getLastDownloadTime() {
        return lastDownloadTime;
    }

    public void setLastDownloadTime(long lastDownloadTime) {
        this.lastDownloadTime = lastDownloadTime;
    }

    public void setDownloadFlags(int downloadFlags) {
        this.downloadFlags = downloadFlags;
    }

    public void setLaunched(boolean launched) {
        isLaunched = launched;
    }

    /**
     * Builds a new AdDownloadModel from the current fields on every call. Changes made to the
     * returned object do not flow back into this record, and two calls never return the same
     * instance.
     */
    @Override
    public DownloadModel getDownloadModel() {
        return toAdDownloadModel();
    }

    /**
     * Builds a new AdDownloadEventConfig on every call, so it reflects the current clickButtonTag,
     * refer and isEnableV3Event values.
     */
    @Override
    public DownloadEventConfig getDownloadEventConfig() {
        return buildEventConfig();
    }

    /**
     * Builds a new AdDownloadController on every call. Only the values listed in
     * buildDownloadController are carried into it.
     */
    @Override
    public DownloadController getDownloadController() {
        return buildDownloadController();
    }

    @Override
    public int getDownloadFlags() {
        return downloadFlags;
    }

    @Override
    public long getExtraValue() {
        return extraValue;
    }

    @Override
    public long getAdId() {
        return adId;
    }

    /**
     * Synchronized so that two increments arriving together are not lost. setOpenCount and
     * getOpenCount are not synchronized, so a set that races with an increment can overwrite it.
     */
    public synchronized void incrementOpenCount() {
        ++openCount;
    }

    /**
     * Locks on the same monitor as incrementOpenCount and increaseProgressCount, so these three
     * updates never run at the same time on one instance.
     */
    public synchronized void incrementClickCount() {
        ++clickCount;
    }

    @Override
    public boolean isAd() {
        return isAd;
    }

    @Override
    public String getPackageName() {
        return packageName;
    }

    @Override
    public String getOpenUrl() {
        return openUrl;
    }

    @Override
    public String getLogExtra() {
        return logExtra;
    }

    @Override
    public JSONObject getExtra() {
        return extra;
    }

    public int getNotificationStyle() {
        return notificationStyle;
    }

    @Override
    public String getDownloadUrl() {
        return downloadUrl;
    }

    @Override
    public String getRefer() {
        return refer;
    }

    @Override
    public int getFunnelType() {
        return funnelType;
    }

    @Override
    public boolean isEnableNewActivity() {
        return enableNewActivity;
    }

    /**
     * Returns the fixed value -1. This getter and the null-returning getters after it carry no
     * state from this record.
     */
    @Override
    public int getScene() {
        return -1;
    }

    @Override
    public JSONObject getDownloadSettings() {
        return null;
    }

    @Override
    public List<String> getClickTrackUrls() {
        return null;
    }

    @Override
    public Object getExtraObject() {
        return null;
    }

    @Override
    public String getClickButtonTag() {
        return clickButtonTag;
    }

    @Override
    public JSONObject getExtraJson() {
        return null;
    }

    @Override
    public JSONObject getEventExtraJson() {
        return null;
    }

    public boolean isEnableTracking() {
        return enableTracking;
    }

    public void setInstallAllowed(boolean install) {
        this.isInstallAllowed = install;
    }

    public void setAd(boolean ad) {
        isAd = ad;
    }

    public void setVersionCode2(int versionCode) {
        this.versionCode = versionCode;
    }

    public void setVersionName2(String versionName) {
        this.versionName = versionName;
    }

    public void setEnableTracking(boolean enableTracking) {
        this.enableTracking = enableTracking;
    }

    public void setDownloadUrl2(String downloadUrl) {
        this.downloadUrl = downloadUrl;
    }

    public void setDeepLinkOpened(boolean deepLinkOpened) {
        this.deepLinkOpened = deepLinkOpened;
    }

    public void setPatchApply(boolean patchApply) {
        isPatchApply = patchApply;
    }

    public void setModelType2(int modelType) {
        this.modelType = modelType;
    }

    public void setAppName2(String appName) {
        this.appName = appName;
    }

    public void setAppIcon2(String appIcon) {
        this.appIcon = appIcon;
    }

    public void setOpenUrl(String openUrl) {
        this.openUrl = openUrl;
    }

    public void setWebUrl(String webUrl) {
        this.webUrl = webUrl;
    }

    public void setEnableV3Event(boolean enableV3Event) {
        isEnableV3Event = enableV3Event;
    }

    public void setLinkMode2(int linkMode) {
        this.linkMode = linkMode;
    }

    public void setDownloadMode2(int downloadMode) {
        this.downloadMode = downloadMode;
    }

    public void setMimeType2(String mimeType) {
        this.mimeType = mimeType;
    }

    public void setStatus(int status) {
        this.status = status;
    }

    public void setPackageName2(String packageName) {
        this.packageName = packageName;
    }

    public void setDurationMs(long durationMs) {
        this.durationMs = durationMs;
    }

    public void setEventTag(String eventTag) {
        this.eventTag = eventTag;
    }

    public void setRefer2(String refer) {
        this.refer = refer;
    }

    public void setClickButtonTag2(String clickButtonTag) {
        this.clickButtonTag = clickButtonTag;
    }

    public void setTaskKey2(String taskKey) {
        this.taskKey = taskKey;
    }

    public void setAdId2(long adId) {
        this.adId = adId;
    }

    public void setLogExtra2(String logExtra) {
        this.logExtra = logExtra;
    }

    public void setExtra2(JSONObject extra) {
        this.extra = extra;
    }

    public void setNotificationStyle(int notificationStyle) {
        this.notificationStyle = notificationStyle;
    }

    /**
     * Ignores zero and negative values. A loaded record whose stored time is 0 keeps the 0 from
     * the private constructor, and an existing positive createTime is never cleared through this
     * method.
     */
    public void setCreateTime(long createTime) {
        if (createTime > 0) {
            this.createTime = createTime;
        }
    }

    /**
     * Returns null for null input. Otherwise each field is read through a setter inside one try
     * block. If a call throws partway through, the fields after it keep their defaults, the
     * exception is reported to the monitor, and the partly filled instance is still returned.
     */
    public static AdDownloadInfo fromJson(JSONObject obj) {
        if (obj == null) {
            return null;
        }
        AdDownloadInfo info = new AdDownloadInfo();
        try {
            // Long fields such as the ad id, extra value, create time, play time, download time
            // and start time go through JsonMerger.parseLong. lastDownloadTime, installTime and
            // eventTimestamp use org.json optLong instead, which yields 0 when the key is missing.
            info.setAdId2(JsonMerger.parseLong(obj, decrypt_string.decrypt(new int[]{47804, 209, 245, 216})));
            info.setExtraValue2(
                    JsonMerger.parseLong(obj, decrypt_string.decrypt(new int[]{35386, 87, 127, 66, 78, 108, 91, 86, 79, 95})));
            // optString yields an empty string, not null, when the key is missing. A reloaded
            // record therefore holds "" where a new one may have held null.
            info.setLogExtra2(obj.optString(decrypt_string.decrypt(new int[]{58822, 171, 138, 169, 161, 131, 190, 178, 180, 167})));
            info.setDownloadType(obj.optInt(decrypt_string.decrypt(new int[]{46950, 11, 34, 9, 17, 8, 10, 9, 7, 2, 53, 18, 7, 18, 19, 21})));
            info.setPackageName2(obj.optString(decrypt_string.decrypt(new int[]{22419, 254, 195, 242, 240, 248, 242, 244, 246, 221, 242, 254, 246})));
            // Passes true as the fallback so that a missing key keeps the record marked as an ad,
            // matching the field initializer.
            info.setAd(obj.optBoolean(decrypt_string.decrypt(new int[]{25756, 241, 213, 239, 221, 248}), true));
            // Goes through setCreateTime, so a parsed value of 0 or below leaves createTime at 0.
            info.setCreateTime(
                    JsonMerger.parseLong(obj, decrypt_string.decrypt(new int[]{59779, 238, 215, 234, 238, 230, 208, 247, 226, 238, 243})));
            info.setVersionCode2(obj.optInt(decrypt_string.decrypt(new int[]{64767, 146, 169, 154, 141, 140, 150, 144, 145, 188, 144, 155, 154})));
            info.setVersionName2(obj.optString(decrypt_string.decrypt(new int[]{4597, 152, 163, 144, 135, 134, 156, 154, 155, 187, 148, 152, 144})));
            info.setDownloadFlags(obj.optInt(decrypt_string.decrypt(new int[]{10873, 20, 61, 22, 14, 23, 21, 22, 24, 29, 48, 29})));
            info.setEnableV3Event(obj.optBoolean(decrypt_string.decrypt(new int[]{61338, 247, 211, 233, 204, 169, 223, 236, 255, 244, 238})));
            // optInt with no fallback gives 0 when the key is missing.
            info.setNotificationStyle(obj.optInt(decrypt_string.decrypt(new int[]{11737, 180, 138, 186, 188, 183, 188})));
            info.setClickButtonTag2(obj.optString(decrypt_string.decrypt(new int[]{40928, 141, 165, 150, 133, 142, 148, 180, 129, 135})));
            info.setRefer2(obj.optString(decrypt_string.decrypt(new int[]{16618, 135, 175, 156, 143, 132, 158, 184, 143, 140, 143, 152})));
            info.setDownloadUrl2(obj.optString(decrypt_string.decrypt(new int[]{6667, 102, 79, 100, 124, 101, 103, 100, 106, 111, 94, 121, 103})));
            info.setEnableBackDialog(obj.optBoolean(decrypt_string.decrypt(new int[]{12703, 242, 218, 241, 254, 253, 243, 250, 221, 254, 252, 244, 219, 246, 254, 243, 240, 248})));
            // The atomic flags are set in place rather than replaced, so the final references keep
            // pointing at the same AtomicBoolean objects.
            info.isStarted.set(obj.optBoolean(decrypt_string.decrypt(new int[]{4482, 234, 227, 241, 209, 231, 236, 230, 203, 236, 241, 246, 227, 238, 238, 196, 235, 236, 235, 241, 234})));
            info.isCompleted.set(obj.optBoolean(decrypt_string.decrypt(new int[]{41572, 12, 5, 23, 55, 1, 10, 0, 32, 11, 19, 10, 8, 11, 5, 0, 34, 5, 13, 8, 1, 0, 34, 13, 10, 5, 8, 8, 29})));
            info.isBackground.set(obj.optBoolean(decrypt_string.decrypt(new int[]{24055, 159, 150, 132, 179, 152, 165, 146, 149, 152, 152, 131, 186, 150, 133, 156, 146, 131, 190, 153, 132, 131, 150, 155, 155, 177, 158, 153, 158, 132, 159, 180, 159, 146, 148, 156})));
            info.setStatus(obj.optInt(decrypt_string.decrypt(new int[]{41393, 220, 253, 208, 194, 197, 247, 208, 216, 221, 212, 213, 244, 195, 195, 242, 222, 213, 212})));
            info.setEventTag(obj.optString(decrypt_string.decrypt(new int[]{42957, 160, 129, 172, 190, 185, 139, 172, 164, 161, 168, 169, 136, 191, 191, 128, 190, 170})));
            info.setOpenUrl(obj.optString(decrypt_string.decrypt(new int[]{15488, 237, 207, 240, 229, 238, 213, 242, 236})));
            info.setLinkMode2(obj.optInt(decrypt_string.decrypt(new int[]{33514, 135, 166, 131, 132, 129, 167, 133, 142, 143})));
            info.setDownloadMode2(obj.optInt(decrypt_string.decrypt(new int[]{54603, 38, 15, 36, 60, 37, 39, 36, 42, 47, 6, 36, 47, 46})));
            info.setModelType2(obj.optInt(decrypt_string.decrypt(new int[]{3978, 231, 199, 229, 238, 239, 230, 222, 243, 250, 239})));
            info.setAppName2(obj.optString(decrypt_string.decrypt(new int[]{31668, 217, 245, 196, 196, 250, 213, 217, 209})));
            info.setAppIcon2(obj.optString(decrypt_string.decrypt(new int[]{58743, 26, 54, 7, 7, 62, 20, 24, 25})));
            // The explicit 0 fallback gives the same result that optInt without a fallback would
            // give.
            info.setOpenCount(obj.optInt(decrypt_string.decrypt(new int[]{40052, 25, 48, 27, 3, 26, 24, 27, 21, 16, 50, 21, 29, 24, 17, 16, 32, 29, 25, 17, 7}), 0));
            // Restores playTime directly. If the stored value is 0, getPlayTime falls back to
            // createTime.
            info.setPlayTime(
                    JsonMerger.parseLong(obj, decrypt_string.decrypt(new int[]{48046, 195, 252, 203, 205, 203, 192, 218, 234, 193, 217, 192, 194, 193, 207, 202, 252, 203, 221, 219, 195, 203, 250, 199, 195, 203}))
            );
            info.setClickCount(obj.optInt(decrypt_string.decrypt(new int[]{46705, 28, 50, 29, 24, 18, 26, 33, 16, 4, 2, 20, 37, 24, 28, 20, 2})));
            info.setDownloadTime(
                    JsonMerger.parseLong(obj, decrypt_string.decrypt(new int[]{32712, 165, 130, 189, 165, 184, 129, 166, 187, 188, 169, 164, 164, 156, 161, 165, 173}))
            );
            info.setStartTime(
                    JsonMerger.parseLong(obj, decrypt_string.decrypt(new int[]{23341, 64, 110, 76, 67, 78, 72, 65, 100, 67, 94, 89, 76, 65, 65, 121, 68, 64, 72}))
            );
            info.setDownloadProgress(obj.optInt(decrypt_string.decrypt(new int[]{43441, 220, 253, 208, 194, 197, 247, 208, 216, 221, 212, 213, 227, 212, 194, 196, 220, 212, 242, 222, 196, 223, 197})));
            info.setSignature(obj.optString(decrypt_string.decrypt(new int[]{60028, 24, 19, 11, 18, 16, 19, 29, 24, 58, 21, 18, 21, 15, 20, 46, 25, 29, 15, 19, 18})));
            info.setLastDownloadTime(obj.optLong(decrypt_string.decrypt(new int[]{52026, 89, 86, 83, 89, 81, 126, 85, 77, 84, 86, 85, 91, 94, 105, 83, 64, 95})));
            info.setInstallTime(obj.optLong(decrypt_string.decrypt(new int[]{437, 214, 217, 220, 214, 222, 241, 218, 194, 219, 217, 218, 212, 209, 225, 220, 216, 208})));
            info.setEnableDialog(obj.optBoolean(decrypt_string.decrypt(new int[]{33652, 25, 61, 7, 33, 4, 16, 21, 0, 17, 48, 27, 3, 26, 24, 27, 21, 16})));
            info.setMimeType2(obj.optString(decrypt_string.decrypt(new int[]{3942, 11, 41, 20, 15, 1, 15, 8, 43, 15, 11, 3, 50, 31, 22, 3})));
            info.setPatchApply(obj.optBoolean(decrypt_string.decrypt(new int[]{54254, 131, 167, 157, 190, 143, 154, 141, 134, 175, 158, 158, 130, 151, 166, 143, 128, 138, 130, 139, 138})));
            info.setWifiOnly(obj.optBoolean(decrypt_string.decrypt(new int[]{10543, 70, 65, 92, 91, 78, 67, 67, 110, 73, 91, 74, 93, 108, 67, 74, 78, 65, 124, 95, 78, 76, 74})));
            // Fallback 1 keeps the funnel type equal to the field initializer when the key is
            // absent.
            info.setFunnelType(obj.optInt(decrypt_string.decrypt(new int[]{47402, 76, 95, 68, 68, 79, 70, 126, 83, 90, 79}), 1));
            info.setWebUrl(obj.optString(decrypt_string.decrypt(new int[]{22817, 86, 68, 67, 116, 83, 77})));
            // Fallback true keeps the compliance dialog on for records written before this key
            // existed, matching the initializer.
            info.setEnableComplianceDialog(obj.optBoolean(decrypt_string.decrypt(new int[]{41438, 187, 176, 191, 188, 178, 187, 141, 182, 177, 169, 157, 177, 179, 174, 178, 183, 191, 176, 189, 187, 154, 183, 191, 178, 177, 185}), true));
            info.setAutoDownloadOnCardShow(obj.optBoolean(decrypt_string.decrypt(new int[]{44317, 116, 110, 92, 104, 105, 114, 89, 114, 106, 115, 113, 114, 124, 121, 82, 115, 94, 124, 111, 121, 78, 117, 114, 106})));
            // The flag is true only when the stored int is exactly 1. A missing key reads as 1 and
            // so as true; 0 or any other number gives false. The same rule holds for the next
            // three lines.
            info.setEnableNewActivity(obj.optInt(decrypt_string.decrypt(new int[]{34583, 114, 121, 118, 117, 123, 114, 72, 121, 114, 96, 72, 118, 116, 99, 126, 97, 126, 99, 110}), 1) == 1);
            info.setEnableNotification(obj.optInt(decrypt_string.decrypt(new int[]{60141, 136, 131, 140, 143, 129, 136, 178, 157, 140, 152, 158, 136}), 1) == 1);
            info.setEnableAH2(obj.optInt(decrypt_string.decrypt(new int[]{39706, 127, 116, 123, 120, 118, 127, 69, 123, 114}), 1) == 1);
            info.setEnableAM2(obj.optInt(decrypt_string.decrypt(new int[]{46420, 49, 58, 53, 54, 56, 49, 11, 53, 57}), 1) == 1);
            // optJSONObject returns null when the key is absent or the value is not a JSON object,
            // so extra may be null after loading.
            info.setExtra2(obj.optJSONObject(decrypt_string.decrypt(new int[]{65354, 39, 15, 50, 62, 56, 43, 57})));
            info.setEnableTracking(obj.optBoolean(decrypt_string.decrypt(new int[]{33169, 248, 255, 229, 244, 255, 229, 206, 251, 228, 252, 225, 206, 243, 227, 254, 230, 226, 244, 227, 206, 226, 228, 242, 242, 244, 226, 226})));
            info.setTaskKey2(obj.optString(decrypt_string.decrypt(new int[]{47167, 75, 94, 76, 84, 96, 84, 90, 70})));
            // Read with optLong, so a missing timestamp becomes 0.
            info.setEventTimestamp(obj.optLong(
                    decrypt_string.decrypt(new int[]{18472, 69, 73, 90, 67, 77, 92, 119, 65, 70, 91, 92, 73, 68, 68, 119, 78, 65, 70, 65, 91, 64, 119, 75, 64, 77, 75, 67, 119, 91, 92, 73, 90, 92, 119, 92, 65, 69, 77, 91, 92, 73, 69, 88})));
        } catch (Exception e) {
            // Exceptions are reported rather than rethrown, so callers always get an instance back
            // for non-null input.
            DownloadConfigs.getMonitor().reportException(e, decrypt_string.decrypt(new int[]{20343, 57, 22, 3, 30, 1, 18, 51, 24, 0, 25, 27, 24, 22, 19, 58, 24, 19, 18, 27, 87, 17, 5, 24, 26, 61, 4, 24, 25}));
        }
        return info;
    }

    /**
     * Writes the persisted fields into a new JSONObject. Under org.json, put with a null value
     * adds no entry, so null strings and a null extra are simply left out. Like fromJson, a
     * failure is reported and the partly filled object is returned.
     */
    public JSONObject toJson() {
        JSONObject obj = new JSONObject();
        try {
            obj.put(decrypt_string.decrypt(new int[]{37136, 125, 89, 116}), adId);
            obj.put(decrypt_string.decrypt(new int[]{10485, 152, 176, 141, 129, 163, 148, 153, 128, 144}), extraValue);
            obj.put(decrypt_string.decrypt(new int[]{40881, 220, 253, 222, 214, 244, 201, 197, 195, 208}), logExtra);
            obj.put(decrypt_string.decrypt(new int[]{34316, 97, 72, 99, 123, 98, 96, 99, 109, 104, 95, 120, 109, 120, 121, 127}), downloadType);
            obj.put(decrypt_string.decrypt(new int[]{1811, 126, 67, 114, 112, 120, 114, 116, 118, 93, 114, 126, 118}), packageName);
            // Booleans such as isAd are written as JSON booleans here, unlike the four 1/0 flags
            // near the end.
            obj.put(decrypt_string.decrypt(new int[]{39696, 125, 89, 99, 81, 116}), isAd);
            obj.put(decrypt_string.decrypt(new int[]{41263, 66, 123, 70, 66, 74, 124, 91, 78, 66, 95}), createTime);
            // Stores a reference to the same JSONObject that extra points to, so later changes to
            // that object also show up in this output until it is serialized.
            obj.put(decrypt_string.decrypt(new int[]{2976, 205, 229, 216, 212, 210, 193, 211}), extra);
            obj.put(decrypt_string.decrypt(new int[]{38203, 86, 109, 94, 73, 72, 82, 84, 85, 120, 84, 95, 94}), versionCode);
            obj.put(decrypt_string.decrypt(new int[]{11060, 89, 98, 81, 70, 71, 93, 91, 90, 122, 85, 89, 81}), versionName);
            obj.put(decrypt_string.decrypt(new int[]{49277, 16, 57, 18, 10, 19, 17, 18, 28, 25, 52, 25}), downloadFlags);
            obj.put(decrypt_string.decrypt(new int[]{28530, 31, 59, 1, 36, 65, 55, 4, 23, 28, 6}), isEnableV3Event);
            obj.put(decrypt_string.decrypt(new int[]{61894, 171, 149, 165, 163, 168, 163}), notificationStyle);
            obj.put(decrypt_string.decrypt(new int[]{27208, 37, 13, 62, 45, 38, 60, 28, 41, 47}), clickButtonTag);
            obj.put(decrypt_string.decrypt(new int[]{31998, 147, 187, 136, 155, 144, 138, 172, 155, 152, 155, 140}), refer);
            obj.put(decrypt_string.decrypt(new int[]{30076, 17, 56, 19, 11, 18, 16, 19, 29, 24, 41, 14, 16}), downloadUrl);
            obj.put(decrypt_string.decrypt(new int[]{5118, 147, 187, 144, 159, 156, 146, 155, 188, 159, 157, 149, 186, 151, 159, 146, 145, 153}), isEnableBackDialog);
            // Writes the current value of each atomic flag at the moment of the call. Another
            // thread may change it right after.
            obj.put(decrypt_string.decrypt(
                    new int[]{21044, 92, 85, 71, 103, 81, 90, 80, 125, 90, 71, 64, 85, 88, 88, 114, 93, 90, 93, 71, 92}),
                    isStarted.get());
            obj.put(decrypt_string.decrypt(
                    new int[]{43798, 126, 119, 101, 69, 115, 120, 114, 82, 121, 97, 120, 122, 121, 119, 114, 80, 119, 127, 122, 115, 114, 80, 127, 120, 119, 122, 122, 111}),
                    isCompleted.get());
            obj.put(decrypt_string.decrypt(
                    new int[]{58478, 6, 15, 29, 42, 1, 60, 11, 12, 1, 1, 26, 35, 15, 28, 5, 11, 26, 39, 0, 29, 26, 15, 2, 2, 40, 7, 0, 7, 29, 6, 45, 6, 11, 13, 5}),
                    isBackground.get());
            obj.put(decrypt_string.decrypt(
                    new int[]{57746, 255, 222, 243, 225, 230, 212, 243, 251, 254, 247, 246, 215, 224, 224, 209, 253, 246, 247}),
                    status);
            obj.put(decrypt_string.decrypt(new int[]{26454, 59, 26, 55, 37, 34, 16, 55, 63, 58, 51, 50, 19, 36, 36, 27, 37, 49}), eventTag);
            obj.put(decrypt_string.decrypt(new int[]{36522, 199, 229, 218, 207, 196, 255, 216, 198}), openUrl);
            obj.put(decrypt_string.decrypt(new int[]{34464, 205, 236, 201, 206, 203, 237, 207, 196, 197}), linkMode);
            obj.put(decrypt_string.decrypt(new int[]{8840, 229, 204, 231, 255, 230, 228, 231, 233, 236, 197, 231, 236, 237}), downloadMode);
            obj.put(decrypt_string.decrypt(new int[]{45146, 55, 23, 53, 62, 63, 54, 14, 35, 42, 63}), modelType);
            obj.put(decrypt_string.decrypt(new int[]{12394, 7, 43, 26, 26, 36, 11, 7, 15}), appName);
            obj.put(decrypt_string.decrypt(new int[]{4610, 111, 67, 114, 114, 75, 97, 109, 108}), appIcon);
            obj.put(decrypt_string.decrypt(new int[]{10346, 7, 46, 5, 29, 4, 6, 5, 11, 14, 44, 11, 3, 6, 15, 14, 62, 3, 7, 15, 25}), openCount);
            // Uses the same fallback as getPlayTime. For example, with playTime 0 and createTime
            // 1000 the stored play time is 1000, and after fromJson both fields hold 1000.
            obj.put(decrypt_string.decrypt(new int[]{
                    33208, 213, 234, 221, 219, 221, 214, 204, 252, 215, 207, 214, 212, 215, 217, 220, 234, 221, 203, 205, 213, 221, 236, 209, 213, 221 }),
                    playTime == 0 ? createTime : playTime);
            obj.put(decrypt_string.decrypt(new int[]{28820, 249, 215, 248, 253, 247, 255, 196, 245, 225, 231, 241, 192, 253, 249, 241, 231}), clickCount);
            obj.put(decrypt_string.decrypt(new int[]{48396, 97, 70, 121, 97, 124, 69, 98, 127, 120, 109, 96, 96, 88, 101, 97, 105}), downloadTime);
            obj.put(decrypt_string.decrypt(new int[]{61823, 18, 60, 30, 17, 28, 26, 19, 54, 17, 12, 11, 30, 19, 19, 43, 22, 18, 26}), startTime);
            // downloadProgress is written without checking its range.
            obj.put(decrypt_string.decrypt(new int[]{
                    28431, 98, 67, 110, 124, 123, 73, 110, 102, 99, 106, 107, 93, 106, 124, 122, 98, 106, 76, 96, 122, 97, 123 }),
                    downloadProgress);
            obj.put(decrypt_string.decrypt(new int[]{
                    55522, 143, 171, 145, 183, 146, 134, 131, 150, 135, 166, 141, 149, 140, 142, 141, 131, 134 }),
                    isEnableDialog);
            obj.put(decrypt_string.decrypt(new int[]{14684, 49, 19, 46, 53, 59, 53, 50, 17, 53, 49, 57, 8, 37, 44, 57}), mimeType);
            obj.put(decrypt_string.decrypt(
                    new int[]{56511, 210, 246, 204, 239, 222, 203, 220, 215, 254, 207, 207, 211, 198, 247, 222, 209, 219, 211, 218, 219}),
                    isPatchApply);
            obj.put(decrypt_string.decrypt(new int[]{9127, 195, 200, 208, 201, 203, 200, 198, 195, 225, 206, 201, 206, 212, 207, 245, 194, 198, 212, 200, 201}), signature);
            obj.put(decrypt_string.decrypt(new int[]{56936, 11, 4, 1, 11, 3, 44, 7, 31, 6, 4, 7, 9, 12, 60, 1, 5, 13}), installTime);
            obj.put(decrypt_string.decrypt(
                    new int[]{46726, 229, 234, 239, 229, 237, 194, 233, 241, 232, 234, 233, 231, 226, 213, 239, 252, 227}),
                    lastDownloadTime);
            obj.put(decrypt_string.decrypt(
                    new int[]{11521, 104, 111, 114, 117, 96, 109, 109, 64, 103, 117, 100, 115, 66, 109, 100, 96, 111, 82, 113, 96, 98, 100}),
                    isWifiOnly);
            obj.put(decrypt_string.decrypt(new int[]{30273, 39, 52, 47, 47, 36, 45, 21, 56, 49, 36}), funnelType);
            obj.put(decrypt_string.decrypt(new int[]{54284, 123, 105, 110, 89, 126, 96}), webUrl);
            obj.put(decrypt_string.decrypt(
                    new int[]{13733, 192, 203, 196, 199, 201, 192, 246, 205, 202, 210, 230, 202, 200, 213, 201, 204, 196, 203, 198, 192, 225, 204, 196, 201, 202, 194}),
                    enableComplianceDialog);
            obj.put(decrypt_string.decrypt(
                    new int[]{44464, 217, 195, 241, 197, 196, 223, 244, 223, 199, 222, 220, 223, 209, 212, 255, 222, 243, 209, 194, 212, 227, 216, 223, 199}),
                    isAutoDownloadOnCardShow);
            // These four flags are written as 1 or 0 so that fromJson's check of value == 1
            // restores them. For example, enableAM false is stored as 0 and read back as false.
            obj.put(decrypt_string.decrypt(new int[]{26937, 92, 87, 88, 91, 85, 92, 102, 87, 92, 78, 102, 88, 90, 77, 80, 79, 80, 77, 64}), enableNewActivity ? 1 : 0);
            obj.put(decrypt_string.decrypt(new int[]{23064, 125, 118, 121, 122, 116, 125, 71, 104, 121, 109, 107, 125}), enableNotification ? 1 : 0);
            obj.put(decrypt_string.decrypt(new int[]{38596, 161, 170, 165, 166, 168, 161, 155, 165, 172}), enableAH ? 1 : 0);
            obj.put(decrypt_string.decrypt(new int[]{46710, 19, 24, 23, 20, 26, 19, 41, 23, 27}), enableAM ? 1 : 0);
            // putOpt adds an entry only when the value is non-null. A boxed boolean or long is
            // never null, so it behaves the same as put here.
            obj.putOpt(decrypt_string.decrypt(
                    new int[]{52871, 238, 233, 243, 226, 233, 243, 216, 237, 242, 234, 247, 216, 229, 245, 232, 240, 244, 226, 245, 216, 244, 242, 228, 228, 226, 244, 244}),
                    enableTracking);
            // taskKey is null for instances built from a non-AdDownloadModel, and in that case no
            // entry is added.
            obj.put(decrypt_string.decrypt(new int[]{56870, 82, 71, 85, 77, 121, 77, 67, 95}), taskKey);
            obj.putOpt(decrypt_string.decrypt(new int[]{
                    14004, 217, 213, 198, 223, 209, 192, 235, 221, 218, 199, 192, 213, 216, 216, 235, 210, 221, 218, 221, 199, 220, 235, 215, 220, 209, 215, 223, 235, 199, 192, 213, 198, 192, 235, 192, 221, 217, 209, 199, 192, 213, 217, 196 }
                    ), eventTimestamp);
        } catch (Exception e) {
            // Reports the failure and returns whatever entries were added before the exception.
            DownloadConfigs.getMonitor().reportException(e, decrypt_string.decrypt(new int[]{812, 98, 77, 88, 69, 90, 73, 104, 67, 91, 66, 64, 67, 77, 72, 97, 67, 72, 73, 64, 12, 88, 67, 102, 95, 67, 66 }
            ));
        }
        return obj;
    }

    /**
     * Delegates with flags set to 0, so downloadFlags starts at 0.
     */
    public AdDownloadInfo(DownloadModel downloadModel, DownloadEventConfig eventConfig, DownloadController downloadController) {
        this(downloadModel, eventConfig, downloadController, 0);
    }

    /**
     * All three arguments are dereferenced with no null check, so each must be non-null or a
     * NullPointerException is thrown. Values are copied at construction time; later changes to the
     * source objects are not seen.
     */
    public AdDownloadInfo(DownloadModel downloadModel, DownloadEventConfig eventConfig, DownloadController downloadController, int flags) {
        // download model
        this.adId = downloadModel.getId();
        this.extraValue = downloadModel.getExtraValue();
        this.logExtra = downloadModel.getLogExtra();
        this.packageName = downloadModel.getPackageName();
        this.extra = downloadModel.getExtra();
        this.isAd = downloadModel.isAd();
        this.versionCode = downloadModel.getVersionCode();
        this.versionName = downloadModel.getVersionName();
        this.downloadUrl = downloadModel.getDownloadUrl();
        // The deep link is optional. Without one, openUrl and webUrl stay null and
        // toAdDownloadModel builds a DeepLink from two nulls.
        if (downloadModel.getDeepLink() != null) {
            this.openUrl = downloadModel.getDeepLink().getOpenUrl();
            this.webUrl = downloadModel.getDeepLink().getWebUrl();
        }
        this.modelType = downloadModel.getModelType();
        this.appName = downloadModel.getName();
        this.appIcon = downloadModel.getAppIcon();
        this.mimeType = downloadModel.getMimeType();

        // download event config
        this.clickButtonTag = eventConfig.getClickButtonTag();
        this.refer = eventConfig.getRefer();
        this.isEnableV3Event = eventConfig.isEnableV3Event();

        // download ctrl
        this.isEnableBackDialog = downloadController.isEnableBackDialog();
        this.linkMode = downloadController.getLinkMode();
        this.downloadMode = downloadController.getDownloadMode();
        // The controller values copied here overwrite the true initial values of
        // enableComplianceDialog, enableNewActivity, enableAH and enableAM.
        this.enableComplianceDialog = downloadController.enableShowComplianceDialog();
        this.isAutoDownloadOnCardShow = downloadController.isAutoDownloadOnCardShow();
        this.enableNewActivity = downloadController.enableNewActivity();
        this.enableAH = downloadController.enableAH();
        this.enableAM = downloadController.enableAM();

        // common
        this.downloadFlags = flags;
        // Both times start at the same wall-clock millisecond, so getPlayTime and createTime agree
        // until setPlayTime is called.
        this.playTime = this.createTime = System.currentTimeMillis();
        this.isPatchApply = downloadModel.shouldDownloadWithPatchApply();

        // Only an AdDownloadModel supplies a task key. For any other DownloadModel, taskKey stays
        // null.
        if (downloadModel instanceof AdDownloadModel) {
            this.taskKey = ((AdDownloadModel)downloadModel).getTaskKey();
        }
    }

    /**
     * Sets fourteen stored fields plus a new DeepLink built from openUrl, webUrl and null, so the
     * model always receives a DeepLink object even when both URLs are null. Runtime state such as
     * counters and timestamps is not included.
     */
    public AdDownloadModel toAdDownloadModel() {
        return new AdDownloadModel.Builder()
                .setAdId(adId)
                .setExtraValue(extraValue)
                .setLogExtra(logExtra)
                .setPackageName(packageName)
                .setExtra(extra)
                .setIsAd(isAd)
                .setVersionCode(versionCode)
                .setVersionName(versionName)
                .setDownloadUrl(downloadUrl)
                .setModelType(modelType)
                .setMimeType(mimeType)
                .setAppName(appName)
                .setAppIcon(appIcon)
                .setTaskKey(taskKey)
                .setDeepLink(new DeepLink(openUrl, webUrl, null))
                .build();
    }

    /**
     * Carries only clickButtonTag, refer and isEnableV3Event. Other event settings come from the
     * builder and not from this record.
     */
    public AdDownloadEventConfig buildEventConfig() {
        return new AdDownloadEventConfig.Builder()
                .setClickButtonTag(clickButtonTag)
                .setRefer(refer)
                .setIsEnableV3Event(isEnableV3Event)
                .build();
    }

    /**
     * Passes six controller values. isAutoDownloadOnCardShow and enableNewActivity, though copied
     * from the controller in the constructor, are not set on this builder.
     */
    public AdDownloadController buildDownloadController() {
        return new AdDownloadController.Builder()
                .setIsEnableBackDialog(isEnableBackDialog)
                .setLinkMode(linkMode)
                .setDownloadMode(downloadMode)
                .setEnableShowComplianceDialog(enableComplianceDialog)
                .setEnableAH(enableAH)
                .setEnableAM(enableAM)
                .build();
    }
}
