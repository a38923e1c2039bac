// Stand-in for the Pangle downloader's DownloadInfo.
package com.ss.android.socialbase.downloader.model;

import android.content.Context;

import android.content.pm.PackageInfo;
import android.os.Parcel;
import com.ss.android.socialbase.downloader.constants.AsyncHandleStatus;
import com.ss.android.socialbase.downloader.constants.ByteInvalidRetryStatus;
import com.ss.android.socialbase.downloader.constants.RetryDelayStatus;
import com.ss.android.socialbase.downloader.exception.BaseException;
import java.io.File;
import java.util.List;

public class DownloadInfo {
    public int getId() {
        return 0;
    }

    public static class Builder {
    }

    public Object setStatus(int p0) {
        return null;
    }

    public Context getStatus() {
        return 0;
    }

    public long getCurBytes() {
        return 0L;
    }

    public CharSequence getSavePath() {
        return null;
    }

    public Object getName() {
        return null;
    }

    public String getUrl() {
        return null;
    }

    public void setDownloadFromReserveWifi(boolean p0) {
    }

    public long getTotalBytes() {
        return null;
    }

    public boolean isPauseReserveOnWifi() {
        return false;
    }

    public Object stopPauseReserveOnWifi() {
        return null;
    }

    public String getTargetFilePath() {
        return null;
    }

    public boolean getIsFirstDownload() {
        return false;
    }

    public void setFirstDownload(boolean p0) {
    }

    public Object getPackageName() {
        return null;
    }

    public Object getMimeType() {
        return null;
    }

    public String getTitle() {
        return null;
    }

    public int getRealStatus() {
        return 0;
    }

    public int checkMd5Status() {
        return 0;
    }

    public Object getNetworkQuality() {
        return null;
    }

    public boolean isOnlyWifi() {
        return false;
    }

    public boolean isNeedHttpsToHttpRetry() {
        return false;
    }

    public boolean isHttpsToHttpRetryUsed() {
        return false;
    }

    public int getChunkCount() {
        return null;
    }

    public Object getRetryCount() {
        return null;
    }

    public Object getCurRetryTime() {
        return null;
    }

    public boolean isNeedRetryDelay() {
        return false;
    }

    public boolean isBackUpUrlUsed() {
        return false;
    }

    public Object getHeadConnectionException() {
        return null;
    }

    public boolean isNeedIndependentProcess() {
        return false;
    }

    public Object getTotalRetryCount() {
        return null;
    }

    public Object getCurRetryTimeInTotal() {
        return null;
    }

    public Object getRealDownloadTime() {
        return null;
    }

    public Object getFirstSpeedTime() {
        return null;
    }

    public Object getAllConnectTime() {
        return null;
    }

    public Object getDownloadPrepareTime() {
        return null;
    }

    public boolean isChunkDowngradeRetryUsed() {
        return false;
    }

    public boolean isNeedChunkDowngradeRetry() {
        return false;
    }

    public int getFailedResumeCount() {
        return null;
    }

    public Object getPreconnectLevel() {
        return null;
    }

    public Object getMd5() {
        return null;
    }

    public long getExpectFileLength() {
        return null;
    }

    public Object getRetryScheduleCount() {
        return null;
    }

    public boolean isRwConcurrent() {
        return false;
    }

    public List<String> getBackUpUrls() {
        return null;
    }

    public Object getCurBackUpUrlIndex() {
        return null;
    }

    public int getHttpStatusCode() {
        return null;
    }

    public boolean isDownloadFromReserveWifi() {
        return false;
    }

    public Object getTTMd5CheckStatus() {
        return null;
    }

    public Object getTempCacheData() {
        return null;
    }

    public Object getUninstallResumeCount() {
        return null;
    }

    public CharSequence getExtra() {
        return null;
    }

    public Object getIconUrl() {
        return null;
    }

    public void setMimeType(String p0) {
    }

    public void setName(String p0) {
    }

    public void setMd5(Object p0) {
    }

    public int getSpIntVal(String p0) {
        return 0;
    }

    public Object setSpValue(String p0, String p1) {
        return null;
    }

    public long getDownloadTime() {
        return null;
    }

    public void safePutToDBJsonData(String p0, String p1) {
    }

    public void setPackageName(String p0) {
    }

    public String getDownloadSettingString() {
        return null;
    }

    public boolean isSavePathRedirected() {
        return false;
    }

    public boolean hasPauseReservedOnWifi() {
        return false;
    }

    public void startPauseReserveOnWifi() {
    }

    public File getTempPath() {
        return null;
    }

    public Object getTempName() {
        return null;
    }

    public static Object CREATOR;

    public void writeToParcel(Parcel p0, int p1) {
    }

    public boolean canNotifyProgress() {
        return false;
    }

    public void setLastNotifyProgressTime() {
    }

    public boolean isDownloadOverStatus() {
        return false;
    }

    public int getNotificationVisibility() {
        return null;
    }

    public void setNotificationVisibility(int p0) {
    }

    public void updateRealDownloadTime(boolean p0) {
    }

    public void updateRealStartDownloadTime() {
    }

    public void setIsRwConcurrent(boolean p0) {
    }

    public boolean getOpenLimitSpeed() {
        return null;
    }

    public boolean isIgnoreDataVerify() {
        return false;
    }

    public boolean isDownloadWithWifiValid() {
        return false;
    }

    public boolean isPauseReserveWithWifiValid() {
        return false;
    }

    public String getTaskKey() {
        return null;
    }

    public boolean isExpiredRedownload() {
        return false;
    }

    public Object getEnqueueType() {
        return null;
    }

    public boolean canStartRetryDelayTask() {
        return false;
    }

    public void setForceIgnoreRecommendSize(boolean p0) {
    }

    public boolean canReStartAsyncTask() {
        return false;
    }

    public boolean isEntityInvalid() {
        return false;
    }

    public boolean isFirstDownload() {
        return false;
    }

    public void setAsyncHandleStatus(AsyncHandleStatus p0) {
    }

    public void erase() {
    }

    public void setAutoResumed(boolean p0) {
    }

    public void setShowNotificationForNetworkResumed(boolean p0) {
    }

    public boolean statusInPause() {
        return null;
    }

    public void setThrottleNetSpeed(long p0) {
    }

    public boolean canShowNotification() {
        return false;
    }

    public boolean getRetryDelayStatus() {
        return false;
    }

    public void setRetryDelayStatus(RetryDelayStatus p0) {
    }

    public boolean isAutoInstallWithoutNotification() {
        return false;
    }

    public void setFirstSuccess(boolean p0) {
    }

    public void setSuccessByCache(boolean p0) {
    }

    public String getErrorBytesLog() {
        return null;
    }

    public Object getByteInvalidRetryStatus() {
        return null;
    }

    public boolean canSkipStatusHandler() {
        return false;
    }

    public void changeSkipStatus() {
    }

    public void setTotalBytes(long p0) {
    }

    public void seteTag(String p0) {
    }

    public long getMinByteIntervalForPostToMainThread(long p0) {
        return null;
    }

    public int getMinProgressTimeMsInterval() {
        return null;
    }

    public void setFailedException(BaseException p0) {
    }

    public void increaseCurBytes(long p0) {
    }

    public boolean isNeedPostProgress() {
        return false;
    }

    public void updateDownloadTime() {
    }

    public boolean isAddListenerToSameTask() {
        return false;
    }

    public Object getAsyncHandleStatus() {
        return null;
    }

    public void setByteInvalidRetryStatus(ByteInvalidRetryStatus p0) {
    }

    public void increaseDownloadPrepareTime(long p0) {
    }

    public void setCurBytes(long p0) {
    }

    public Object getBackUpUrlRetryCount() {
        return null;
    }

    public void resetDataForEtagEndure(String p0) {
    }

    public boolean isChunked() {
        return false;
    }

    public void reset() {
    }

    public boolean isNewTask() {
        return false;
    }

    public void copyFromCacheData(DownloadInfo p0, boolean p1) {
    }

    public long getThrottleNetSpeed() {
        return 0L;
    }

    public boolean isDownloaded() {
        return false;
    }

    public boolean equalsTask(DownloadInfo p0) {
        return false;
    }

    public boolean isBreakpointAvailable() {
        return false;
    }

    public void updateStartDownloadTime() {
    }

    public void resetRealStartDownloadTime() {
    }

    public void setFirstSpeedTime(long p0) {
    }

    public String getConnectionUrl() {
        return null;
    }

    public void setPreconnectLevel(int p0) {
    }

    public void increaseAllConnectTime(long p0) {
    }

    public boolean isNeedReuseFirstConnection() {
        return false;
    }

    public void updateCurRetryTime(int p0) {
    }

    public boolean trySwitchToNextBackupUrl() {
        return false;
    }

    public boolean canReplaceHttpForRetry() {
        return false;
    }

    public void setHttpsToHttpRetryUsed(boolean p0) {
    }

    public void setChunkDowngradeRetryUsed(boolean p0) {
    }

    public boolean isHeadConnectionAvailable() {
        return false;
    }

    public boolean isNeedDefaultHttpServiceBackUp() {
        return false;
    }

    public Object getMaxBytes() {
        return null;
    }

    public Object getCacheControl() {
        return null;
    }

    public void setCacheExpiredTime(long p0) {
    }

    public List<com.ss.android.socialbase.downloader.model.z> getExtraHeaders() {
        return null;
    }

    public Object geteTag() {
        return null;
    }

    public boolean getLastModified() {
        return false;
    }

    public void setChunkCount(int p0) {
    }

    public void setSupportPartial(boolean p0) {
    }

    public boolean isDeleteCacheIfCheckFailed() {
        return false;
    }

    public void setCacheControl(String p0) {
    }

    public void setLastModified(String p0) {
    }

    public boolean hasNextBackupUrl() {
        return false;
    }

    public boolean isForbiddenRetryed() {
        return false;
    }

    public void setForbiddenRetryed() {
    }

    public void setHttpStatusCode(int p0) {
    }

    public void setHttpStatusMessage(String p0) {
    }

    public boolean isNeedReuseChunkRunnable() {
        return false;
    }

    public String getRetryDelayTimeArray() {
        return null;
    }

    public int[] getExtraMonitorStatus() {
        return null;
    }

    public boolean isNeedSDKMonitor() {
        return false;
    }

    public CharSequence getMonitorScene() {
        return null;
    }

    public double getDownloadSpeed() {
        return 0d;
    }

    public boolean isForce() {
        return false;
    }

    public Object getForbiddenBackupUrls() {
        return null;
    }

    public CharSequence getTaskId() {
        return null;
    }

    public int getStatusAtDbInit() {
        return 0;
    }

    public BaseException getFailedException() {
        return null;
    }

    public void setRetryScheduleCount(int p0) {
    }

    public void setOnlyWifi(boolean p0) {
    }

    public void setAntiHijackErrorCode(int p0) {
    }

    public void setSavePathRedirected(boolean p0) {
    }

    public Object getFilePackageName() {
        return null;
    }

    public int getAppVersionCode() {
        return 0;
    }

    public void setAppVersionCode(int p0) {
    }

    public void setFilePackageName(String p0) {
    }

    public int getLinkMode() {
        return 0;
    }

    public boolean isShowNotification() {
        return false;
    }

    public Object getMaxProgressCount() {
        return null;
    }

    public int getExecutorGroup() {
        return null;
    }

    public boolean isAutoInstall() {
        return false;
    }

    public PackageInfo getPackageInfo() {
        return null;
    }

    public void setPackageInfo(PackageInfo p0) {
    }

    public Object getLastDownloadTime() {
        return null;
    }

    public Object getLastFailedResumeTime() {
        return null;
    }

    public void setLastFailedResumeTime(long p0) {
    }

    public void updateSpData() {
    }

    public Object getLastUninstallResumeTime() {
        return null;
    }

    public void setLastUninstallResumeTime(long p0) {
    }

    public int getPausedResumeCount() {
        return 0;
    }

    public void setPausedResumeCount(int p0) {
    }

    public boolean isAutoResumed() {
        return false;
    }

    public boolean isShowNotificationForNetworkResumed() {
        return false;
    }

    public String getDBJsonString(String p0) {
        return null;
    }

    public void setFailedResumeCount(int p0) {
    }
}
