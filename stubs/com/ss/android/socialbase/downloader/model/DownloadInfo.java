// Stand-in for the Pangle downloader's download record: every field of one download, kept in memory,
// parcelled through JSON for the download service.
package com.ss.android.socialbase.downloader.model;

import android.content.pm.PackageInfo;
import android.os.Parcel;
import android.os.Parcelable;
import android.os.SystemClock;
import android.text.TextUtils;

import com.ss.android.socialbase.downloader.constants.AsyncHandleStatus;
import com.ss.android.socialbase.downloader.constants.ByteInvalidRetryStatus;
import com.ss.android.socialbase.downloader.constants.DownloadStatus;
import com.ss.android.socialbase.downloader.constants.EnqueueType;
import com.ss.android.socialbase.downloader.constants.RetryDelayStatus;
import com.ss.android.socialbase.downloader.exception.BaseException;

import java.io.File;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.concurrent.ConcurrentHashMap;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

public class DownloadInfo implements Parcelable {
    private int id;
    private String url;
    private String name;
    private String title;
    private String savePath;
    private String packageName;
    private String mimeType;
    private String md5;
    private String iconUrl;
    private String extra;
    private String eTag;
    private String cacheControl;
    private String lastModified;
    private String filePackageName;
    private String monitorScene;
    private String taskKey;
    private String retryDelayTimeArray;
    private String networkQuality;
    private String errorBytesLog;
    private String httpStatusMessage;
    private String downloadSettingString;
    private int status;
    private int statusAtDbInit;
    private long curBytes;
    private long totalBytes;
    private long expectFileLength;
    private long maxBytes;
    private int chunkCount = 1;
    private int retryCount;
    private int curRetryTime;
    private int totalRetryCount;
    private int curRetryTimeInTotal;
    private int backUpUrlRetryCount;
    private int curBackUpUrlIndex;
    private int retryScheduleCount;
    private int failedResumeCount;
    private int pausedResumeCount;
    private int uninstallResumeCount;
    private int preconnectLevel;
    private int httpStatusCode;
    private int ttMd5CheckStatus;
    private int notificationVisibility;
    private int appVersionCode;
    private int linkMode;
    private int executorGroup;
    private int maxProgressCount = 100;
    private int minProgressTimeMsInterval;
    private int antiHijackErrorCode;
    private long realDownloadTime;
    private long firstSpeedTime;
    private long allConnectTime;
    private long downloadPrepareTime;
    private long downloadTime;
    private long lastDownloadTime;
    private long lastFailedResumeTime;
    private long lastUninstallResumeTime;
    private long throttleNetSpeed;
    private long cacheExpiredTime;
    private boolean onlyWifi;
    private boolean needHttpsToHttpRetry;
    private boolean httpsToHttpRetryUsed;
    private boolean needRetryDelay;
    private boolean backUpUrlUsed;
    private boolean needIndependentProcess;
    private boolean chunkDowngradeRetryUsed;
    private boolean needChunkDowngradeRetry;
    private boolean rwConcurrent;
    private boolean downloadFromReserveWifi;
    private boolean pauseReserveOnWifi;
    private boolean firstDownload = true;
    private boolean firstSuccess;
    private boolean successByCache;
    private boolean savePathRedirected;
    private boolean openLimitSpeed;
    private boolean ignoreDataVerify;
    private boolean expiredRedownload;
    private boolean forceIgnoreRecommendSize;
    private boolean autoResumed;
    private boolean showNotificationForNetworkResumed;
    private boolean autoInstallWithoutNotification;
    private boolean addListenerToSameTask;
    private boolean supportPartial = true;
    private boolean deleteCacheIfCheckFailed;
    private boolean forbiddenRetryed;
    private boolean needReuseFirstConnection;
    private boolean needReuseChunkRunnable;
    private boolean headConnectionAvailable;
    private boolean needDefaultHttpServiceBackUp;
    private boolean needSDKMonitor;
    private boolean force;
    private boolean showNotification = true;
    private boolean autoInstall;
    private boolean chunked;
    private BaseException headConnectionException;
    private BaseException failedException;
    private EnqueueType enqueueType = EnqueueType.ENQUEUE_NONE;
    private AsyncHandleStatus asyncHandleStatus = AsyncHandleStatus.NONE;
    private ByteInvalidRetryStatus byteInvalidRetryStatus = ByteInvalidRetryStatus.NONE;
    private RetryDelayStatus retryDelayStatus = RetryDelayStatus.NONE;
    private PackageInfo packageInfo;
    private List<String> backUpUrls;
    private List<String> forbiddenBackupUrls;
    private List<NameValue> extraHeaders;
    private int[] extraMonitorStatus;
    private boolean skipStatusHandler;
    private boolean needPostProgress = true;
    private long lastNotifyProgressTime;
    private long startDownloadTime;
    private long realStartDownloadTime;
    private final JSONObject dbJsonData = new JSONObject();
    private final Map<String, Object> tempCacheData = new ConcurrentHashMap<>();

    public int getId() {
        return id;
    }

    public void setId(int value) {
        this.id = value;
    }

    public String getUrl() {
        return url;
    }

    public void setUrl(String value) {
        this.url = value;
    }

    public String getName() {
        return name;
    }

    public void setName(String value) {
        this.name = value;
    }

    public String getTitle() {
        return title;
    }

    public void setTitle(String value) {
        this.title = value;
    }

    public String getSavePath() {
        return savePath;
    }

    public void setSavePath(String value) {
        this.savePath = value;
    }

    public String getPackageName() {
        return packageName;
    }

    public void setPackageName(String value) {
        this.packageName = value;
    }

    public String getMimeType() {
        return mimeType;
    }

    public void setMimeType(String value) {
        this.mimeType = value;
    }

    public String getMd5() {
        return md5;
    }

    public void setMd5(String value) {
        this.md5 = value;
    }

    public String getIconUrl() {
        return iconUrl;
    }

    public void setIconUrl(String value) {
        this.iconUrl = value;
    }

    public String getExtra() {
        return extra;
    }

    public void setExtra(String value) {
        this.extra = value;
    }

    public String geteTag() {
        return eTag;
    }

    public void seteTag(String value) {
        this.eTag = value;
    }

    public String getCacheControl() {
        return cacheControl;
    }

    public void setCacheControl(String value) {
        this.cacheControl = value;
    }

    public String getLastModified() {
        return lastModified;
    }

    public void setLastModified(String value) {
        this.lastModified = value;
    }

    public String getFilePackageName() {
        return filePackageName;
    }

    public void setFilePackageName(String value) {
        this.filePackageName = value;
    }

    public String getMonitorScene() {
        return monitorScene;
    }

    public void setMonitorScene(String value) {
        this.monitorScene = value;
    }

    public String getTaskKey() {
        return taskKey;
    }

    public void setTaskKey(String value) {
        this.taskKey = value;
    }

    public String getRetryDelayTimeArray() {
        return retryDelayTimeArray;
    }

    public void setRetryDelayTimeArray(String value) {
        this.retryDelayTimeArray = value;
    }

    public String getNetworkQuality() {
        return networkQuality;
    }

    public void setNetworkQuality(String value) {
        this.networkQuality = value;
    }

    public String getErrorBytesLog() {
        return errorBytesLog;
    }

    public void setErrorBytesLog(String value) {
        this.errorBytesLog = value;
    }

    public String getHttpStatusMessage() {
        return httpStatusMessage;
    }

    public void setHttpStatusMessage(String value) {
        this.httpStatusMessage = value;
    }

    public String getDownloadSettingString() {
        return downloadSettingString;
    }

    public void setDownloadSettingString(String value) {
        this.downloadSettingString = value;
    }

    public int getStatus() {
        return status;
    }

    public void setStatus(int value) {
        this.status = value;
    }

    public int getStatusAtDbInit() {
        return statusAtDbInit;
    }

    public void setStatusAtDbInit(int value) {
        this.statusAtDbInit = value;
    }

    public long getCurBytes() {
        return curBytes;
    }

    public void setCurBytes(long value) {
        this.curBytes = value;
    }

    public long getTotalBytes() {
        return totalBytes;
    }

    public void setTotalBytes(long value) {
        this.totalBytes = value;
    }

    public long getExpectFileLength() {
        return expectFileLength;
    }

    public void setExpectFileLength(long value) {
        this.expectFileLength = value;
    }

    public long getMaxBytes() {
        return maxBytes;
    }

    public void setMaxBytes(long value) {
        this.maxBytes = value;
    }

    public int getChunkCount() {
        return chunkCount;
    }

    public void setChunkCount(int value) {
        this.chunkCount = value;
    }

    public int getRetryCount() {
        return retryCount;
    }

    public void setRetryCount(int value) {
        this.retryCount = value;
    }

    public int getCurRetryTime() {
        return curRetryTime;
    }

    public void setCurRetryTime(int value) {
        this.curRetryTime = value;
    }

    public int getTotalRetryCount() {
        return totalRetryCount;
    }

    public void setTotalRetryCount(int value) {
        this.totalRetryCount = value;
    }

    public int getCurRetryTimeInTotal() {
        return curRetryTimeInTotal;
    }

    public void setCurRetryTimeInTotal(int value) {
        this.curRetryTimeInTotal = value;
    }

    public int getBackUpUrlRetryCount() {
        return backUpUrlRetryCount;
    }

    public void setBackUpUrlRetryCount(int value) {
        this.backUpUrlRetryCount = value;
    }

    public int getCurBackUpUrlIndex() {
        return curBackUpUrlIndex;
    }

    public void setCurBackUpUrlIndex(int value) {
        this.curBackUpUrlIndex = value;
    }

    public int getRetryScheduleCount() {
        return retryScheduleCount;
    }

    public void setRetryScheduleCount(int value) {
        this.retryScheduleCount = value;
    }

    public int getFailedResumeCount() {
        return failedResumeCount;
    }

    public void setFailedResumeCount(int value) {
        this.failedResumeCount = value;
    }

    public int getPausedResumeCount() {
        return pausedResumeCount;
    }

    public void setPausedResumeCount(int value) {
        this.pausedResumeCount = value;
    }

    public int getUninstallResumeCount() {
        return uninstallResumeCount;
    }

    public void setUninstallResumeCount(int value) {
        this.uninstallResumeCount = value;
    }

    public int getPreconnectLevel() {
        return preconnectLevel;
    }

    public void setPreconnectLevel(int value) {
        this.preconnectLevel = value;
    }

    public int getHttpStatusCode() {
        return httpStatusCode;
    }

    public void setHttpStatusCode(int value) {
        this.httpStatusCode = value;
    }

    public int getTTMd5CheckStatus() {
        return ttMd5CheckStatus;
    }

    public void setTTMd5CheckStatus(int value) {
        this.ttMd5CheckStatus = value;
    }

    public int getNotificationVisibility() {
        return notificationVisibility;
    }

    public void setNotificationVisibility(int value) {
        this.notificationVisibility = value;
    }

    public int getAppVersionCode() {
        return appVersionCode;
    }

    public void setAppVersionCode(int value) {
        this.appVersionCode = value;
    }

    public int getLinkMode() {
        return linkMode;
    }

    public void setLinkMode(int value) {
        this.linkMode = value;
    }

    public int getExecutorGroup() {
        return executorGroup;
    }

    public void setExecutorGroup(int value) {
        this.executorGroup = value;
    }

    public int getMaxProgressCount() {
        return maxProgressCount;
    }

    public void setMaxProgressCount(int value) {
        this.maxProgressCount = value;
    }

    public int getMinProgressTimeMsInterval() {
        return minProgressTimeMsInterval;
    }

    public void setMinProgressTimeMsInterval(int value) {
        this.minProgressTimeMsInterval = value;
    }

    public int getAntiHijackErrorCode() {
        return antiHijackErrorCode;
    }

    public void setAntiHijackErrorCode(int value) {
        this.antiHijackErrorCode = value;
    }

    public long getRealDownloadTime() {
        return realDownloadTime;
    }

    public void setRealDownloadTime(long value) {
        this.realDownloadTime = value;
    }

    public long getFirstSpeedTime() {
        return firstSpeedTime;
    }

    public void setFirstSpeedTime(long value) {
        this.firstSpeedTime = value;
    }

    public long getAllConnectTime() {
        return allConnectTime;
    }

    public void setAllConnectTime(long value) {
        this.allConnectTime = value;
    }

    public long getDownloadPrepareTime() {
        return downloadPrepareTime;
    }

    public void setDownloadPrepareTime(long value) {
        this.downloadPrepareTime = value;
    }

    public long getDownloadTime() {
        return downloadTime;
    }

    public void setDownloadTime(long value) {
        this.downloadTime = value;
    }

    public long getLastDownloadTime() {
        return lastDownloadTime;
    }

    public void setLastDownloadTime(long value) {
        this.lastDownloadTime = value;
    }

    public long getLastFailedResumeTime() {
        return lastFailedResumeTime;
    }

    public void setLastFailedResumeTime(long value) {
        this.lastFailedResumeTime = value;
    }

    public long getLastUninstallResumeTime() {
        return lastUninstallResumeTime;
    }

    public void setLastUninstallResumeTime(long value) {
        this.lastUninstallResumeTime = value;
    }

    public long getThrottleNetSpeed() {
        return throttleNetSpeed;
    }

    public void setThrottleNetSpeed(long value) {
        this.throttleNetSpeed = value;
    }

    public long getCacheExpiredTime() {
        return cacheExpiredTime;
    }

    public void setCacheExpiredTime(long value) {
        this.cacheExpiredTime = value;
    }

    public boolean isOnlyWifi() {
        return onlyWifi;
    }

    public void setOnlyWifi(boolean value) {
        this.onlyWifi = value;
    }

    public boolean isNeedHttpsToHttpRetry() {
        return needHttpsToHttpRetry;
    }

    public void setNeedHttpsToHttpRetry(boolean value) {
        this.needHttpsToHttpRetry = value;
    }

    public boolean isHttpsToHttpRetryUsed() {
        return httpsToHttpRetryUsed;
    }

    public void setHttpsToHttpRetryUsed(boolean value) {
        this.httpsToHttpRetryUsed = value;
    }

    public boolean isNeedRetryDelay() {
        return needRetryDelay;
    }

    public void setNeedRetryDelay(boolean value) {
        this.needRetryDelay = value;
    }

    public boolean isBackUpUrlUsed() {
        return backUpUrlUsed;
    }

    public void setBackUpUrlUsed(boolean value) {
        this.backUpUrlUsed = value;
    }

    public boolean isNeedIndependentProcess() {
        return needIndependentProcess;
    }

    public void setNeedIndependentProcess(boolean value) {
        this.needIndependentProcess = value;
    }

    public boolean isChunkDowngradeRetryUsed() {
        return chunkDowngradeRetryUsed;
    }

    public void setChunkDowngradeRetryUsed(boolean value) {
        this.chunkDowngradeRetryUsed = value;
    }

    public boolean isNeedChunkDowngradeRetry() {
        return needChunkDowngradeRetry;
    }

    public void setNeedChunkDowngradeRetry(boolean value) {
        this.needChunkDowngradeRetry = value;
    }

    public boolean isRwConcurrent() {
        return rwConcurrent;
    }

    public void setIsRwConcurrent(boolean value) {
        this.rwConcurrent = value;
    }

    public boolean isDownloadFromReserveWifi() {
        return downloadFromReserveWifi;
    }

    public void setDownloadFromReserveWifi(boolean value) {
        this.downloadFromReserveWifi = value;
    }

    public boolean isPauseReserveOnWifi() {
        return pauseReserveOnWifi;
    }

    public void setPauseReserveOnWifi(boolean value) {
        this.pauseReserveOnWifi = value;
    }

    public boolean isFirstDownload() {
        return firstDownload;
    }

    public void setFirstDownload(boolean value) {
        this.firstDownload = value;
    }

    public boolean isFirstSuccess() {
        return firstSuccess;
    }

    public void setFirstSuccess(boolean value) {
        this.firstSuccess = value;
    }

    public boolean isSuccessByCache() {
        return successByCache;
    }

    public void setSuccessByCache(boolean value) {
        this.successByCache = value;
    }

    public boolean isSavePathRedirected() {
        return savePathRedirected;
    }

    public void setSavePathRedirected(boolean value) {
        this.savePathRedirected = value;
    }

    public boolean getOpenLimitSpeed() {
        return openLimitSpeed;
    }

    public void setOpenLimitSpeed(boolean value) {
        this.openLimitSpeed = value;
    }

    public boolean isIgnoreDataVerify() {
        return ignoreDataVerify;
    }

    public void setIgnoreDataVerify(boolean value) {
        this.ignoreDataVerify = value;
    }

    public boolean isExpiredRedownload() {
        return expiredRedownload;
    }

    public void setExpiredRedownload(boolean value) {
        this.expiredRedownload = value;
    }

    public boolean isForceIgnoreRecommendSize() {
        return forceIgnoreRecommendSize;
    }

    public void setForceIgnoreRecommendSize(boolean value) {
        this.forceIgnoreRecommendSize = value;
    }

    public boolean isAutoResumed() {
        return autoResumed;
    }

    public void setAutoResumed(boolean value) {
        this.autoResumed = value;
    }

    public boolean isShowNotificationForNetworkResumed() {
        return showNotificationForNetworkResumed;
    }

    public void setShowNotificationForNetworkResumed(boolean value) {
        this.showNotificationForNetworkResumed = value;
    }

    public boolean isAutoInstallWithoutNotification() {
        return autoInstallWithoutNotification;
    }

    public void setAutoInstallWithoutNotification(boolean value) {
        this.autoInstallWithoutNotification = value;
    }

    public boolean isAddListenerToSameTask() {
        return addListenerToSameTask;
    }

    public void setAddListenerToSameTask(boolean value) {
        this.addListenerToSameTask = value;
    }

    public boolean isSupportPartial() {
        return supportPartial;
    }

    public void setSupportPartial(boolean value) {
        this.supportPartial = value;
    }

    public boolean isDeleteCacheIfCheckFailed() {
        return deleteCacheIfCheckFailed;
    }

    public void setDeleteCacheIfCheckFailed(boolean value) {
        this.deleteCacheIfCheckFailed = value;
    }

    public boolean isForbiddenRetryed() {
        return forbiddenRetryed;
    }

    public boolean isNeedReuseFirstConnection() {
        return needReuseFirstConnection;
    }

    public void setNeedReuseFirstConnection(boolean value) {
        this.needReuseFirstConnection = value;
    }

    public boolean isNeedReuseChunkRunnable() {
        return needReuseChunkRunnable;
    }

    public void setNeedReuseChunkRunnable(boolean value) {
        this.needReuseChunkRunnable = value;
    }

    public boolean isHeadConnectionAvailable() {
        return headConnectionAvailable;
    }

    public void setHeadConnectionAvailable(boolean value) {
        this.headConnectionAvailable = value;
    }

    public boolean isNeedDefaultHttpServiceBackUp() {
        return needDefaultHttpServiceBackUp;
    }

    public void setNeedDefaultHttpServiceBackUp(boolean value) {
        this.needDefaultHttpServiceBackUp = value;
    }

    public boolean isNeedSDKMonitor() {
        return needSDKMonitor;
    }

    public void setNeedSDKMonitor(boolean value) {
        this.needSDKMonitor = value;
    }

    public boolean isForce() {
        return force;
    }

    public void setForce(boolean value) {
        this.force = value;
    }

    public boolean isShowNotification() {
        return showNotification;
    }

    public void setShowNotification(boolean value) {
        this.showNotification = value;
    }

    public boolean isAutoInstall() {
        return autoInstall;
    }

    public void setAutoInstall(boolean value) {
        this.autoInstall = value;
    }

    public boolean isChunked() {
        return chunked;
    }

    public void setChunked(boolean value) {
        this.chunked = value;
    }

    public BaseException getHeadConnectionException() {
        return headConnectionException;
    }

    public void setHeadConnectionException(BaseException value) {
        this.headConnectionException = value;
    }

    public BaseException getFailedException() {
        return failedException;
    }

    public void setFailedException(BaseException value) {
        this.failedException = value;
    }

    public EnqueueType getEnqueueType() {
        return enqueueType;
    }

    public void setEnqueueType(EnqueueType value) {
        this.enqueueType = value;
    }

    public AsyncHandleStatus getAsyncHandleStatus() {
        return asyncHandleStatus;
    }

    public void setAsyncHandleStatus(AsyncHandleStatus value) {
        this.asyncHandleStatus = value;
    }

    public ByteInvalidRetryStatus getByteInvalidRetryStatus() {
        return byteInvalidRetryStatus;
    }

    public void setByteInvalidRetryStatus(ByteInvalidRetryStatus value) {
        this.byteInvalidRetryStatus = value;
    }

    public RetryDelayStatus getRetryDelayStatus() {
        return retryDelayStatus;
    }

    public void setRetryDelayStatus(RetryDelayStatus value) {
        this.retryDelayStatus = value;
    }

    public PackageInfo getPackageInfo() {
        return packageInfo;
    }

    public void setPackageInfo(PackageInfo value) {
        this.packageInfo = value;
    }

    public List<String> getBackUpUrls() {
        return backUpUrls;
    }

    public void setBackUpUrls(List<String> value) {
        this.backUpUrls = value;
    }

    public List<String> getForbiddenBackupUrls() {
        return forbiddenBackupUrls;
    }

    public void setForbiddenBackupUrls(List<String> value) {
        this.forbiddenBackupUrls = value;
    }

    public void setForbiddenBackupUrls(List<String> value, boolean retry) {
        this.forbiddenBackupUrls = value;
    }

    public List<NameValue> getExtraHeaders() {
        return extraHeaders;
    }

    public void setExtraHeaders(List<NameValue> value) {
        this.extraHeaders = value;
    }

    public int[] getExtraMonitorStatus() {
        return extraMonitorStatus;
    }

    public void setExtraMonitorStatus(int[] value) {
        this.extraMonitorStatus = value;
    }

    public DownloadInfo() {
    }

    public static class Builder {
        private final DownloadInfo info = new DownloadInfo();

        public Builder(String url) {
            info.url = url;
        }

        public Builder name(String name) {
            info.name = name;
            return this;
        }

        public Builder savePath(String savePath) {
            info.savePath = savePath;
            return this;
        }

        public DownloadInfo build() {
            if (info.id == 0 && info.url != null) {
                info.id = (info.url + "/" + info.savePath + "/" + info.name).hashCode();
            }
            return info;
        }
    }

    public String getTargetFilePath() {
        if (TextUtils.isEmpty(savePath) || TextUtils.isEmpty(name)) {
            return null;
        }
        return savePath + File.separator + name;
    }

    public String getTempName() {
        return TextUtils.isEmpty(name) ? null : name + ".tp";
    }

    public String getTempPath() {
        return savePath;
    }

    public String getTempFilePath() {
        String tempName = getTempName();
        return TextUtils.isEmpty(savePath) || tempName == null ? null : savePath + File.separator + tempName;
    }

    public int getRealStatus() {
        return status;
    }

    public int checkMd5Status() {
        return ttMd5CheckStatus;
    }

    public boolean getIsFirstDownload() {
        return firstDownload;
    }

    public void startPauseReserveOnWifi() {
        pauseReserveOnWifi = true;
    }

    public void stopPauseReserveOnWifi() {
        pauseReserveOnWifi = false;
    }

    public boolean hasPauseReservedOnWifi() {
        return pauseReserveOnWifi;
    }

    public boolean isDownloadWithWifiValid() {
        return !onlyWifi || com.ss.android.socialbase.downloader.query.DownloadNetworkUtils.isWifi(
                com.ss.android.socialbase.downloader.downloader.Downloader2.getAppContext());
    }

    public boolean isPauseReserveWithWifiValid() {
        return !pauseReserveOnWifi || com.ss.android.socialbase.downloader.query.DownloadNetworkUtils.isWifi(
                com.ss.android.socialbase.downloader.downloader.Downloader2.getAppContext());
    }

    public int getSpIntVal(String key) {
        return dbJsonData.optInt(key, 0);
    }

    public void setSpValue(String key, String value) {
        safePutToDBJsonData(key, value);
    }

    public String getDBJsonString(String key) {
        return dbJsonData.optString(key, null);
    }

    public void safePutToDBJsonData(String key, Object value) {
        synchronized (dbJsonData) {
            try {
                dbJsonData.put(key, value);
            } catch (JSONException ignored) {
                // a key is always given
            }
        }
    }

    public void updateSpData() {
        // The extra values live in dbJsonData and travel with toJson.
    }

    public Map<String, Object> getTempCacheData() {
        return tempCacheData;
    }

    public boolean canNotifyProgress() {
        return SystemClock.uptimeMillis() - lastNotifyProgressTime >= minProgressTimeMsInterval;
    }

    public void setLastNotifyProgressTime() {
        lastNotifyProgressTime = SystemClock.uptimeMillis();
    }

    public long getMinByteIntervalForPostToMainThread(long total) {
        int count = maxProgressCount <= 0 ? 100 : maxProgressCount;
        return total / count;
    }

    public boolean isNeedPostProgress() {
        return needPostProgress;
    }

    public boolean isDownloadOverStatus() {
        return DownloadStatus.isDownloadOver(status);
    }

    public boolean statusInPause() {
        return status == DownloadStatus.PAUSED;
    }

    public boolean isDownloaded() {
        return status == DownloadStatus.SUCCESSED;
    }

    public boolean canShowNotification() {
        return showNotification;
    }

    public boolean canSkipStatusHandler() {
        return skipStatusHandler;
    }

    public void changeSkipStatus() {
        skipStatusHandler = !skipStatusHandler;
    }

    public boolean canStartRetryDelayTask() {
        return needRetryDelay && retryDelayStatus != RetryDelayStatus.DELAYING;
    }

    public boolean canReStartAsyncTask() {
        return asyncHandleStatus == AsyncHandleStatus.ASYNC_RESTART;
    }

    public boolean isEntityInvalid() {
        return TextUtils.isEmpty(url) || TextUtils.isEmpty(savePath) || TextUtils.isEmpty(name);
    }

    public boolean isNewTask() {
        return curBytes <= 0;
    }

    public boolean isBreakpointAvailable() {
        return supportPartial && curBytes > 0;
    }

    public void increaseCurBytes(long bytes) {
        curBytes += bytes;
    }

    public void increaseDownloadPrepareTime(long time) {
        downloadPrepareTime += time;
    }

    public void increaseAllConnectTime(long time) {
        allConnectTime += time;
    }

    public void updateCurRetryTime(int retryTime) {
        curRetryTime = retryTime;
        curRetryTimeInTotal++;
    }

    public void updateStartDownloadTime() {
        startDownloadTime = SystemClock.uptimeMillis();
    }

    public void updateDownloadTime() {
        if (startDownloadTime > 0) {
            downloadTime += SystemClock.uptimeMillis() - startDownloadTime;
            startDownloadTime = 0;
        }
    }

    public void updateRealStartDownloadTime() {
        realStartDownloadTime = SystemClock.uptimeMillis();
    }

    public void resetRealStartDownloadTime() {
        realStartDownloadTime = 0;
    }

    public void updateRealDownloadTime(boolean reset) {
        if (realStartDownloadTime > 0) {
            realDownloadTime += SystemClock.uptimeMillis() - realStartDownloadTime;
            realStartDownloadTime = reset ? 0 : SystemClock.uptimeMillis();
        }
    }

    public double getDownloadSpeed() {
        return realDownloadTime <= 0 ? 0d : curBytes * 1000d / realDownloadTime;
    }

    public void resetDataForEtagEndure(String newETag) {
        curBytes = 0;
        totalBytes = 0;
        chunkCount = 1;
        eTag = newETag;
    }

    public void reset() {
        curBytes = 0;
        totalBytes = 0;
        chunkCount = 1;
        curRetryTime = 0;
        failedException = null;
    }

    public void erase() {
        reset();
        status = DownloadStatus.NONE;
        downloadTime = 0;
        realDownloadTime = 0;
    }

    public void copyFromCacheData(DownloadInfo cache, boolean withStatus) {
        if (cache == null) {
            return;
        }
        curBytes = cache.curBytes;
        totalBytes = cache.totalBytes;
        chunkCount = cache.chunkCount;
        eTag = cache.eTag;
        md5 = cache.md5;
        mimeType = cache.mimeType;
        downloadTime = cache.downloadTime;
        firstDownload = cache.firstDownload;
        if (withStatus) {
            status = cache.status;
        }
    }

    public boolean equalsTask(DownloadInfo other) {
        return other != null && TextUtils.equals(url, other.url) && TextUtils.equals(savePath, other.savePath)
                && TextUtils.equals(name, other.name);
    }

    public String getConnectionUrl() {
        String result = url;
        if (backUpUrlUsed && backUpUrls != null && curBackUpUrlIndex >= 0 && curBackUpUrlIndex < backUpUrls.size()) {
            result = backUpUrls.get(curBackUpUrlIndex);
        }
        if (httpsToHttpRetryUsed && result != null && result.startsWith("https://")) {
            result = "http://" + result.substring("https://".length());
        }
        return result;
    }

    public boolean hasNextBackupUrl() {
        int next = backUpUrlUsed ? curBackUpUrlIndex + 1 : 0;
        return backUpUrls != null && next < backUpUrls.size();
    }

    public boolean trySwitchToNextBackupUrl() {
        if (!hasNextBackupUrl()) {
            return false;
        }
        curBackUpUrlIndex = backUpUrlUsed ? curBackUpUrlIndex + 1 : 0;
        backUpUrlUsed = true;
        return true;
    }

    public boolean canReplaceHttpForRetry() {
        String current = getConnectionUrl();
        return needHttpsToHttpRetry && !httpsToHttpRetryUsed && current != null && current.startsWith("https://");
    }

    public void setForbiddenRetryed() {
        forbiddenRetryed = true;
    }

    public String getTaskId() {
        return TextUtils.isEmpty(taskKey) ? String.valueOf(id) : taskKey;
    }


    public JSONObject toJson() {
        JSONObject json = new JSONObject();
        try {
            json.put("id", id);
            json.put("url", url);
            json.put("name", name);
            json.put("title", title);
            json.put("savePath", savePath);
            json.put("packageName", packageName);
            json.put("mimeType", mimeType);
            json.put("md5", md5);
            json.put("iconUrl", iconUrl);
            json.put("extra", extra);
            json.put("eTag", eTag);
            json.put("cacheControl", cacheControl);
            json.put("lastModified", lastModified);
            json.put("filePackageName", filePackageName);
            json.put("monitorScene", monitorScene);
            json.put("taskKey", taskKey);
            json.put("retryDelayTimeArray", retryDelayTimeArray);
            json.put("networkQuality", networkQuality);
            json.put("errorBytesLog", errorBytesLog);
            json.put("httpStatusMessage", httpStatusMessage);
            json.put("downloadSettingString", downloadSettingString);
            json.put("status", status);
            json.put("statusAtDbInit", statusAtDbInit);
            json.put("curBytes", curBytes);
            json.put("totalBytes", totalBytes);
            json.put("expectFileLength", expectFileLength);
            json.put("maxBytes", maxBytes);
            json.put("chunkCount", chunkCount);
            json.put("retryCount", retryCount);
            json.put("curRetryTime", curRetryTime);
            json.put("totalRetryCount", totalRetryCount);
            json.put("curRetryTimeInTotal", curRetryTimeInTotal);
            json.put("backUpUrlRetryCount", backUpUrlRetryCount);
            json.put("curBackUpUrlIndex", curBackUpUrlIndex);
            json.put("retryScheduleCount", retryScheduleCount);
            json.put("failedResumeCount", failedResumeCount);
            json.put("pausedResumeCount", pausedResumeCount);
            json.put("uninstallResumeCount", uninstallResumeCount);
            json.put("preconnectLevel", preconnectLevel);
            json.put("httpStatusCode", httpStatusCode);
            json.put("ttMd5CheckStatus", ttMd5CheckStatus);
            json.put("notificationVisibility", notificationVisibility);
            json.put("appVersionCode", appVersionCode);
            json.put("linkMode", linkMode);
            json.put("executorGroup", executorGroup);
            json.put("maxProgressCount", maxProgressCount);
            json.put("minProgressTimeMsInterval", minProgressTimeMsInterval);
            json.put("antiHijackErrorCode", antiHijackErrorCode);
            json.put("realDownloadTime", realDownloadTime);
            json.put("firstSpeedTime", firstSpeedTime);
            json.put("allConnectTime", allConnectTime);
            json.put("downloadPrepareTime", downloadPrepareTime);
            json.put("downloadTime", downloadTime);
            json.put("lastDownloadTime", lastDownloadTime);
            json.put("lastFailedResumeTime", lastFailedResumeTime);
            json.put("lastUninstallResumeTime", lastUninstallResumeTime);
            json.put("throttleNetSpeed", throttleNetSpeed);
            json.put("cacheExpiredTime", cacheExpiredTime);
            json.put("onlyWifi", onlyWifi);
            json.put("needHttpsToHttpRetry", needHttpsToHttpRetry);
            json.put("httpsToHttpRetryUsed", httpsToHttpRetryUsed);
            json.put("needRetryDelay", needRetryDelay);
            json.put("backUpUrlUsed", backUpUrlUsed);
            json.put("needIndependentProcess", needIndependentProcess);
            json.put("chunkDowngradeRetryUsed", chunkDowngradeRetryUsed);
            json.put("needChunkDowngradeRetry", needChunkDowngradeRetry);
            json.put("rwConcurrent", rwConcurrent);
            json.put("downloadFromReserveWifi", downloadFromReserveWifi);
            json.put("pauseReserveOnWifi", pauseReserveOnWifi);
            json.put("firstDownload", firstDownload);
            json.put("firstSuccess", firstSuccess);
            json.put("successByCache", successByCache);
            json.put("savePathRedirected", savePathRedirected);
            json.put("openLimitSpeed", openLimitSpeed);
            json.put("ignoreDataVerify", ignoreDataVerify);
            json.put("expiredRedownload", expiredRedownload);
            json.put("forceIgnoreRecommendSize", forceIgnoreRecommendSize);
            json.put("autoResumed", autoResumed);
            json.put("showNotificationForNetworkResumed", showNotificationForNetworkResumed);
            json.put("autoInstallWithoutNotification", autoInstallWithoutNotification);
            json.put("addListenerToSameTask", addListenerToSameTask);
            json.put("supportPartial", supportPartial);
            json.put("deleteCacheIfCheckFailed", deleteCacheIfCheckFailed);
            json.put("forbiddenRetryed", forbiddenRetryed);
            json.put("needReuseFirstConnection", needReuseFirstConnection);
            json.put("needReuseChunkRunnable", needReuseChunkRunnable);
            json.put("headConnectionAvailable", headConnectionAvailable);
            json.put("needDefaultHttpServiceBackUp", needDefaultHttpServiceBackUp);
            json.put("needSDKMonitor", needSDKMonitor);
            json.put("force", force);
            json.put("showNotification", showNotification);
            json.put("autoInstall", autoInstall);
            json.put("chunked", chunked);
            json.put("enqueueType", enqueueType.name());
            json.put("asyncHandleStatus", asyncHandleStatus.name());
            json.put("byteInvalidRetryStatus", byteInvalidRetryStatus.name());
            json.put("retryDelayStatus", retryDelayStatus.name());
            if (backUpUrls != null) json.put("backUpUrls", new JSONArray(backUpUrls));
            if (forbiddenBackupUrls != null) json.put("forbiddenBackupUrls", new JSONArray(forbiddenBackupUrls));
            json.put("dbJsonData", dbJsonData.toString());
        } catch (JSONException ignored) {
            // only finite numbers and plain values are put
        }
        return json;
    }

    public static DownloadInfo fromJson(JSONObject json) {
        DownloadInfo info = new DownloadInfo();
        info.id = json.optInt("id", info.id);
        info.url = json.isNull("url") ? null : json.optString("url", null);
        info.name = json.isNull("name") ? null : json.optString("name", null);
        info.title = json.isNull("title") ? null : json.optString("title", null);
        info.savePath = json.isNull("savePath") ? null : json.optString("savePath", null);
        info.packageName = json.isNull("packageName") ? null : json.optString("packageName", null);
        info.mimeType = json.isNull("mimeType") ? null : json.optString("mimeType", null);
        info.md5 = json.isNull("md5") ? null : json.optString("md5", null);
        info.iconUrl = json.isNull("iconUrl") ? null : json.optString("iconUrl", null);
        info.extra = json.isNull("extra") ? null : json.optString("extra", null);
        info.eTag = json.isNull("eTag") ? null : json.optString("eTag", null);
        info.cacheControl = json.isNull("cacheControl") ? null : json.optString("cacheControl", null);
        info.lastModified = json.isNull("lastModified") ? null : json.optString("lastModified", null);
        info.filePackageName = json.isNull("filePackageName") ? null : json.optString("filePackageName", null);
        info.monitorScene = json.isNull("monitorScene") ? null : json.optString("monitorScene", null);
        info.taskKey = json.isNull("taskKey") ? null : json.optString("taskKey", null);
        info.retryDelayTimeArray = json.isNull("retryDelayTimeArray") ? null : json.optString("retryDelayTimeArray", null);
        info.networkQuality = json.isNull("networkQuality") ? null : json.optString("networkQuality", null);
        info.errorBytesLog = json.isNull("errorBytesLog") ? null : json.optString("errorBytesLog", null);
        info.httpStatusMessage = json.isNull("httpStatusMessage") ? null : json.optString("httpStatusMessage", null);
        info.downloadSettingString = json.isNull("downloadSettingString") ? null : json.optString("downloadSettingString", null);
        info.status = json.optInt("status", info.status);
        info.statusAtDbInit = json.optInt("statusAtDbInit", info.statusAtDbInit);
        info.curBytes = json.optLong("curBytes", info.curBytes);
        info.totalBytes = json.optLong("totalBytes", info.totalBytes);
        info.expectFileLength = json.optLong("expectFileLength", info.expectFileLength);
        info.maxBytes = json.optLong("maxBytes", info.maxBytes);
        info.chunkCount = json.optInt("chunkCount", info.chunkCount);
        info.retryCount = json.optInt("retryCount", info.retryCount);
        info.curRetryTime = json.optInt("curRetryTime", info.curRetryTime);
        info.totalRetryCount = json.optInt("totalRetryCount", info.totalRetryCount);
        info.curRetryTimeInTotal = json.optInt("curRetryTimeInTotal", info.curRetryTimeInTotal);
        info.backUpUrlRetryCount = json.optInt("backUpUrlRetryCount", info.backUpUrlRetryCount);
        info.curBackUpUrlIndex = json.optInt("curBackUpUrlIndex", info.curBackUpUrlIndex);
        info.retryScheduleCount = json.optInt("retryScheduleCount", info.retryScheduleCount);
        info.failedResumeCount = json.optInt("failedResumeCount", info.failedResumeCount);
        info.pausedResumeCount = json.optInt("pausedResumeCount", info.pausedResumeCount);
        info.uninstallResumeCount = json.optInt("uninstallResumeCount", info.uninstallResumeCount);
        info.preconnectLevel = json.optInt("preconnectLevel", info.preconnectLevel);
        info.httpStatusCode = json.optInt("httpStatusCode", info.httpStatusCode);
        info.ttMd5CheckStatus = json.optInt("ttMd5CheckStatus", info.ttMd5CheckStatus);
        info.notificationVisibility = json.optInt("notificationVisibility", info.notificationVisibility);
        info.appVersionCode = json.optInt("appVersionCode", info.appVersionCode);
        info.linkMode = json.optInt("linkMode", info.linkMode);
        info.executorGroup = json.optInt("executorGroup", info.executorGroup);
        info.maxProgressCount = json.optInt("maxProgressCount", info.maxProgressCount);
        info.minProgressTimeMsInterval = json.optInt("minProgressTimeMsInterval", info.minProgressTimeMsInterval);
        info.antiHijackErrorCode = json.optInt("antiHijackErrorCode", info.antiHijackErrorCode);
        info.realDownloadTime = json.optLong("realDownloadTime", info.realDownloadTime);
        info.firstSpeedTime = json.optLong("firstSpeedTime", info.firstSpeedTime);
        info.allConnectTime = json.optLong("allConnectTime", info.allConnectTime);
        info.downloadPrepareTime = json.optLong("downloadPrepareTime", info.downloadPrepareTime);
        info.downloadTime = json.optLong("downloadTime", info.downloadTime);
        info.lastDownloadTime = json.optLong("lastDownloadTime", info.lastDownloadTime);
        info.lastFailedResumeTime = json.optLong("lastFailedResumeTime", info.lastFailedResumeTime);
        info.lastUninstallResumeTime = json.optLong("lastUninstallResumeTime", info.lastUninstallResumeTime);
        info.throttleNetSpeed = json.optLong("throttleNetSpeed", info.throttleNetSpeed);
        info.cacheExpiredTime = json.optLong("cacheExpiredTime", info.cacheExpiredTime);
        info.onlyWifi = json.optBoolean("onlyWifi", info.onlyWifi);
        info.needHttpsToHttpRetry = json.optBoolean("needHttpsToHttpRetry", info.needHttpsToHttpRetry);
        info.httpsToHttpRetryUsed = json.optBoolean("httpsToHttpRetryUsed", info.httpsToHttpRetryUsed);
        info.needRetryDelay = json.optBoolean("needRetryDelay", info.needRetryDelay);
        info.backUpUrlUsed = json.optBoolean("backUpUrlUsed", info.backUpUrlUsed);
        info.needIndependentProcess = json.optBoolean("needIndependentProcess", info.needIndependentProcess);
        info.chunkDowngradeRetryUsed = json.optBoolean("chunkDowngradeRetryUsed", info.chunkDowngradeRetryUsed);
        info.needChunkDowngradeRetry = json.optBoolean("needChunkDowngradeRetry", info.needChunkDowngradeRetry);
        info.rwConcurrent = json.optBoolean("rwConcurrent", info.rwConcurrent);
        info.downloadFromReserveWifi = json.optBoolean("downloadFromReserveWifi", info.downloadFromReserveWifi);
        info.pauseReserveOnWifi = json.optBoolean("pauseReserveOnWifi", info.pauseReserveOnWifi);
        info.firstDownload = json.optBoolean("firstDownload", info.firstDownload);
        info.firstSuccess = json.optBoolean("firstSuccess", info.firstSuccess);
        info.successByCache = json.optBoolean("successByCache", info.successByCache);
        info.savePathRedirected = json.optBoolean("savePathRedirected", info.savePathRedirected);
        info.openLimitSpeed = json.optBoolean("openLimitSpeed", info.openLimitSpeed);
        info.ignoreDataVerify = json.optBoolean("ignoreDataVerify", info.ignoreDataVerify);
        info.expiredRedownload = json.optBoolean("expiredRedownload", info.expiredRedownload);
        info.forceIgnoreRecommendSize = json.optBoolean("forceIgnoreRecommendSize", info.forceIgnoreRecommendSize);
        info.autoResumed = json.optBoolean("autoResumed", info.autoResumed);
        info.showNotificationForNetworkResumed = json.optBoolean("showNotificationForNetworkResumed", info.showNotificationForNetworkResumed);
        info.autoInstallWithoutNotification = json.optBoolean("autoInstallWithoutNotification", info.autoInstallWithoutNotification);
        info.addListenerToSameTask = json.optBoolean("addListenerToSameTask", info.addListenerToSameTask);
        info.supportPartial = json.optBoolean("supportPartial", info.supportPartial);
        info.deleteCacheIfCheckFailed = json.optBoolean("deleteCacheIfCheckFailed", info.deleteCacheIfCheckFailed);
        info.forbiddenRetryed = json.optBoolean("forbiddenRetryed", info.forbiddenRetryed);
        info.needReuseFirstConnection = json.optBoolean("needReuseFirstConnection", info.needReuseFirstConnection);
        info.needReuseChunkRunnable = json.optBoolean("needReuseChunkRunnable", info.needReuseChunkRunnable);
        info.headConnectionAvailable = json.optBoolean("headConnectionAvailable", info.headConnectionAvailable);
        info.needDefaultHttpServiceBackUp = json.optBoolean("needDefaultHttpServiceBackUp", info.needDefaultHttpServiceBackUp);
        info.needSDKMonitor = json.optBoolean("needSDKMonitor", info.needSDKMonitor);
        info.force = json.optBoolean("force", info.force);
        info.showNotification = json.optBoolean("showNotification", info.showNotification);
        info.autoInstall = json.optBoolean("autoInstall", info.autoInstall);
        info.chunked = json.optBoolean("chunked", info.chunked);
        info.enqueueType = EnqueueType.valueOf(json.optString("enqueueType", info.enqueueType.name()));
        info.asyncHandleStatus = AsyncHandleStatus.valueOf(json.optString("asyncHandleStatus", info.asyncHandleStatus.name()));
        info.byteInvalidRetryStatus = ByteInvalidRetryStatus.valueOf(json.optString("byteInvalidRetryStatus", info.byteInvalidRetryStatus.name()));
        info.retryDelayStatus = RetryDelayStatus.valueOf(json.optString("retryDelayStatus", info.retryDelayStatus.name()));
        info.backUpUrls = stringList(json.optJSONArray("backUpUrls"));
        info.forbiddenBackupUrls = stringList(json.optJSONArray("forbiddenBackupUrls"));
        try {
            JSONObject db = new JSONObject(json.optString("dbJsonData", "{}"));
            for (java.util.Iterator<String> it = db.keys(); it.hasNext(); ) {
                String key = it.next();
                info.dbJsonData.put(key, db.get(key));
            }
        } catch (JSONException ignored) {
            // an unreadable store is left empty
        }
        return info;
    }

    private static List<String> stringList(JSONArray array) {
        if (array == null) {
            return null;
        }
        List<String> list = new ArrayList<>();
        for (int i = 0; i < array.length(); i++) {
            list.add(array.optString(i));
        }
        return list;
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeString(toJson().toString());
    }

    public static final Parcelable.Creator<DownloadInfo> CREATOR = new Parcelable.Creator<DownloadInfo>() {
        @Override
        public DownloadInfo createFromParcel(Parcel source) {
            try {
                return fromJson(new JSONObject(source.readString()));
            } catch (JSONException e) {
                return new DownloadInfo();
            }
        }

        @Override
        public DownloadInfo[] newArray(int size) {
            return new DownloadInfo[size];
        }
    };
}
