/*
 * Collects the settings of one download task through chained setters, most of which store their
 * argument and return the builder. Getters let callers read each value back. The package name and
 * the application context are fixed at construction, and every other field starts from its
 * declared default: for example, automatic install and resume are on, 5 threads are used and the
 * chunk size is 150. getDownloadId derives the task id from the current key and folder fields, so
 * its result depends on when it is called. Completion handlers collect in a list that
 * addDownloadCallback locks and deduplicates.
 */
package com.ss.android.socialbase.appdownloader;

import com.ss.android.socialbase.downloader.downloader.Downloader2;
import android.text.TextUtils;
import android.app.Activity;
import android.content.Context;

import androidx.annotation.NonNull;

import com.common.decrypt_string;
import com.ss.android.socialbase.appdownloader.depend.NotificationCallback;
import com.ss.android.socialbase.downloader.constants.EnqueueType;
import com.ss.android.socialbase.downloader.depend.IDownloadFileUriProvider;
import com.ss.android.socialbase.downloader.depend.IDownloadListener;
import com.ss.android.socialbase.downloader.depend.DownloadInfoHolder;
import com.ss.android.socialbase.downloader.depend.b;
import com.ss.android.socialbase.downloader.depend.DownloadCompleteHandler;
import com.ss.android.socialbase.downloader.depend.MonitorDepend;
import com.ss.android.socialbase.downloader.depend.DownloadDepend;
import com.ss.android.socialbase.downloader.downloader.ChunkAdjustCalculator;
import com.ss.android.socialbase.downloader.downloader.ChunkStrategy;
import com.ss.android.socialbase.downloader.downloader.DelayProvider;
import com.ss.android.socialbase.downloader.model.NameValue;
import com.ss.android.socialbase.downloader.notification.NotificationItem;

import java.util.ArrayList;
import java.util.List;

import org.json.JSONObject;

/**
 * 链式构建DownloadTask，强制必传参数强制显示（可跳过诸如backupUrl之类的）
 */
public class DownloadTaskBuilder {

    /**
     * Final and set only by the constructor, so a builder always targets one package; when cookie
     * is empty it is also the key getDownloadId uses.
     */
    private final String packageName;
    private Context context;
    private String downloadUrl;
    private List<String> backupUrls;

    private int minVersionCode;
    private boolean needWifi;
    /**
     * True by default, like showToast, retryOnError, autoResume and resumable; callers must turn
     * each one off explicitly.
     */
    private boolean autoInstall = true;
    private int priority;
    private boolean showToast = true;

    private boolean retryOnError = true;
    /**
     * Stays 150 until setChunkSize replaces it; the setter stores any int unchanged.
     */
    private int chunkSize = 150;

    private String eventTag;
    private int notificationId;

    private boolean wifiOnly;

    private String default_tag;
    private String targetFileName; // 输出文件名
    private String fileHash; // 文件校验
    private String userAgent, cookie, referrer;
    /**
     * Starts at 0, and setMaxRetryCount is the only way to change it.
     */
    private int maxRetryCount;
    /**
     * Defaults to 5; setMaxThreads stores whatever int it is given.
     */
    private int maxThreads = 5;

    /**
     * showNotification starts false, while autoResume on the same line starts true.
     */
    private boolean autoResume = true, showNotification;

    private DownloadDepend downloadSettings;
    private NotificationCallback installHelper;
    private IDownloadListener downloadListener;
    private IDownloadListener eventListener;
    private NotificationItem notificationConfig;

    private String destinationDir, extraParam;
    private JSONObject extraJson;
    private boolean resumable = true;


    /**
     * Starts as ENQUEUE_NONE, so getEnqueueType returns a non-null value until setEnqueueType is
     * called.
     */
    private EnqueueType enqueueType = EnqueueType.ENQUEUE_NONE;

    private IDownloadFileUriProvider uriProvider;
    private List<NameValue> fileInfoList;
    private b statusCallback;

    private int[] segmentRanges;
    /**
     * Defaults to false and is separate from resumable and autoResume, which both default to true
     * and have their own setters.
     */
    private boolean resumeEnabled;
    private boolean backgroundMode;
    private boolean sizeCheckEnabled;
    private long fileLength;
    private long timeoutMillis;
    private ChunkAdjustCalculator downloadConfig;

    private boolean skipExistingCheck;

    private ChunkStrategy downloadMonitor;

    private DelayProvider downloadExecutor;

    private boolean forceRedownload;
    private boolean deleteOnFailure;
    private String appName;

    private boolean silentInstall;

    private Activity activity;

    /**
     * The same list getDownloadCallbacks returns, and the object addDownloadCallback locks on.
     */
    private List<DownloadCompleteHandler> downloadCallbacks;

    private boolean fromBrowser;

    private boolean verifyFiles;

    private boolean ignoreMd5;

    private boolean allowDuplicate;

    private DownloadInfoHolder interceptor;

    private MonitorDepend downloadStrategy;

    /**
     * Both arguments are marked non-null; a null context would fail at getApplicationContext.
     */
    public DownloadTaskBuilder(@NonNull Context context, @NonNull String packageName) {
        // The list exists from construction, so addDownloadCallback can lock on it without a null
        // check.
        downloadCallbacks = new ArrayList<>();
        // These four repeat the field defaults: file verification on, MD5 check not ignored,
        // duplicates disallowed and auto resume on.
        verifyFiles = true;
        ignoreMd5 = false;
        allowDuplicate = false;
        autoResume = true;
        // Keeps the application-wide context rather than the one passed in, so holding the builder
        // does not keep a passed Activity alive.
        this.context = context.getApplicationContext();
        this.packageName = packageName;
        // Sets the initial default tag; setDefaultTag replaces it.
        this.default_tag = decrypt_string.decrypt(new int[]{58808, 217, 200, 200, 212, 209, 219, 217, 204, 209, 215, 214, 151, 206, 214, 220, 150, 217, 214, 220, 202, 215, 209, 220, 150, 200, 217, 219, 211, 217, 223, 221, 149, 217, 202, 219, 208, 209, 206, 221});
    }

    public boolean getSilentInstall() {
        return silentInstall;
    }

    public int getMinVersionCode() {
        return minVersionCode;
    }

    public boolean getSkipExistingCheck() {
        return skipExistingCheck;
    }


    public boolean getWifiOnly() {
        return wifiOnly;
    }


    public EnqueueType getEnqueueType() {
        return enqueueType;
    }

    public boolean getAutoResume() {
        return autoResume;
    }


    public String getDownloadUrl() {
        return downloadUrl;
    }

    public IDownloadListener getDownloadListener() {
        return downloadListener;
    }

    public boolean getAutoInstall() {
        return autoInstall;
    }

    public int getPriority() {
        return priority;
    }

    public boolean getShowToast() {
        return showToast;
    }

    public NotificationCallback getInstallHelper() {
        return installHelper;
    }

    public boolean getResumable() {
        return resumable;
    }


    public String getEventTag() {
        return eventTag;
    }


    public Activity getActivity() {
        return activity;
    }

    public Context getContext() {
        return context;
    }

    public boolean getFromBrowser() {
        return fromBrowser;
    }

    public String getUserAgent() {
        return userAgent;
    }

    public int[] getSegmentRanges() {
        return segmentRanges;
    }

    public long getTimeoutMillis() {
        return timeoutMillis;
    }

    public ChunkStrategy getDownloadMonitor() {
        return downloadMonitor;
    }

    public List<NameValue> getFileInfoList() {
        return fileInfoList;
    }

    public boolean getBackgroundMode() {
        return backgroundMode;
    }

    public boolean getRetryOnError() {
        return retryOnError;
    }

    public int getChunkSize() {
        return chunkSize;
    }

    public DownloadDepend getDownloadSettings() {
        return downloadSettings;
    }

    public boolean getIgnoreMd5() {
        return ignoreMd5;
    }

    public boolean getAllowDuplicate() {
        return allowDuplicate;
    }

    public ChunkAdjustCalculator getDownloadConfig() {
        return downloadConfig;
    }

    public b getStatusCallback() {
        return statusCallback;
    }

    public String getFileHash() {
        return fileHash;
    }

    public boolean getDeleteOnFailure() {
        return deleteOnFailure;
    }

    public boolean getResumeEnabled() {
        return resumeEnabled;
    }

    public String getCookie() {
        return cookie;
    }

    public boolean getSizeCheckEnabled() {
        return sizeCheckEnabled;
    }

    public String getReferrer() {
        return referrer;
    }

    public IDownloadListener getEventListener() {
        return eventListener;
    }

    public IDownloadFileUriProvider getUriProvider() {
        return uriProvider;
    }

    public String getExtraParam() {
        return extraParam;
    }

    public NotificationItem getNotificationConfig() {
        return notificationConfig;
    }



    public boolean getNeedWifi() {
        return needWifi;
    }


    public boolean getShowNotification() {
        return showNotification;
    }


    public String getTargetFileName() {
        return targetFileName;
    }

    public boolean getForceRedownload() {
        return forceRedownload;
    }

    public int getNotificationId() {
        return notificationId;
    }


    /**
     * Returns the live list, not a copy, so handlers added through it skip both the lock and the
     * duplicate check in addDownloadCallback.
     */
    public List<DownloadCompleteHandler> getDownloadCallbacks() {
        return downloadCallbacks;
    }

    public int getMaxThreads() {
        return maxThreads;
    }

    public int getMaxRetryCount() {
        return maxRetryCount;
    }


    /**
     * Returns the list reference given to setBackupUrls, or null if it was never set.
     */
    public List<String> getBackupUrls() {
        return backupUrls;
    }

    public String getPackageName() {
        return packageName;
    }

    // The id startDownload gives this task: from the task key (else the url) and the save folder.
    public int getDownloadId() {
        // A null or empty appName falls back to the default download path; any other value is used
        // as the folder unchanged.
        String folderPath = TextUtils.isEmpty(appName) ? DownloadInstallHelper.getDefaultDownloadPath() : appName;
        // The key is cookie when non-empty, else packageName. For example, cookie "k" with appName
        // "/d" gives computeTaskIdByKey("k", "/d"), and with neither set it gives
        // computeTaskIdByKey(packageName, default path). Because the fields are read at call time,
        // a later setCookie or setAppName can change the result.
        return Downloader2.computeTaskIdByKey(TextUtils.isEmpty(cookie) ? packageName : cookie, folderPath);
    }


    public DelayProvider getDownloadExecutor() {
        return downloadExecutor;
    }

    public String getDestinationDir() {
        return destinationDir;
    }

    public long getFileLength() {
        return fileLength;
    }

    public JSONObject getExtraJson() {
        return extraJson;
    }



    public boolean getVerifyFiles() {
        return verifyFiles;
    }

    public DownloadInfoHolder getInterceptor() {
        return interceptor;
    }

    public String getDefaultTag() {
        return default_tag;
    }

    public MonitorDepend getDownloadStrategy() {
        return downloadStrategy;
    }

    public String getAppName() {
        return appName;
    }


    /**
     * 设置下载链接
     *
     * @param downloadUrl 需要自行校验其合法性
     * @return 构建器
     */
    public DownloadTaskBuilder setDownloadUrl(String downloadUrl) {
        this.downloadUrl = downloadUrl;
        return this;
    }

    /**
     * 设置是否静默安装
     *
     * @param silentInstall 是否创建静默安装的下载
     * @return 构建器
     */
    public DownloadTaskBuilder setSilentInstall(boolean silentInstall) {
        this.silentInstall = silentInstall;
        return this;
    }

    /**
     * 设置文件的Hash
     *
     * @param fileHash Hash值
     * @return 构建器
     */
    public DownloadTaskBuilder setFileHash(String fileHash) {
        this.fileHash = fileHash;
        return this;
    }

    public DownloadTaskBuilder setTargetFileName(String targetFileName) {
        this.targetFileName = targetFileName;
        return this;
    }

    public DownloadTaskBuilder setDeleteOnFailure(boolean deleteOnFailure) {
        this.deleteOnFailure = deleteOnFailure;
        return this;
    }


    /**
     * A non-empty cookie replaces packageName as the key getDownloadId passes to
     * computeTaskIdByKey.
     */
    public DownloadTaskBuilder setCookie(String cookie) {
        this.cookie = cookie;
        return this;
    }


    public DownloadTaskBuilder setDestinationDir(String destinationDir) {
        this.destinationDir = destinationDir;
        return this;
    }

    public DownloadTaskBuilder setDefaultTag(String default_tag) {
        this.default_tag = default_tag;
        return this;
    }

    public DownloadTaskBuilder setAutoInstall(boolean autoInstall) {
        this.autoInstall = autoInstall;
        return this;
    }

    public DownloadTaskBuilder setRetryOnError(boolean retryOnError) {
        this.retryOnError = retryOnError;
        return this;
    }

    public DownloadTaskBuilder setShowNotification(boolean showNotification) {
        this.showNotification = showNotification;
        return this;
    }

    /**
     * Unlike the other setters this returns void, so it must be called as its own statement rather
     * than inside a chain.
     */
    public void setMaxRetryCount(int maxRetryCount) {
        this.maxRetryCount = maxRetryCount;
    }

    public DownloadTaskBuilder setExtraParam(String extraParam) {
        this.extraParam = extraParam;
        return this;
    }

    public DownloadTaskBuilder setResumeEnabled(boolean resumeEnabled) {
        this.resumeEnabled = resumeEnabled;
        return this;
    }

    public DownloadTaskBuilder setFromBrowser(boolean fromBrowser) {
        this.fromBrowser = fromBrowser;
        return this;
    }

    /**
     * 设置名称
     *
     * @param appName 名称
     * @return 构建器
     */
    public DownloadTaskBuilder setAppName(@NonNull String appName) {
        // Besides being stored, a non-empty appName becomes the folder that getDownloadId passes
        // to computeTaskIdByKey.
        this.appName = appName;
        return this;
    }

    /**
     * 设置是否忽略MD5校验
     *
     * @param ignoreMd5 是否忽略MD5校验
     * @return 构建器
     */
    public DownloadTaskBuilder setIgnoreMd5(boolean ignoreMd5) {
        this.ignoreMd5 = ignoreMd5;
        return this;
    }

    /**
     * 设置最小版本
     *
     * @param minVersionCode 版本号
     * @return 构建器
     */
    public DownloadTaskBuilder setMinVersionCode(int minVersionCode) {
        this.minVersionCode = minVersionCode;
        return this;
    }

    public DownloadTaskBuilder setUserAgent(String userAgent) {
        this.userAgent = userAgent;
        return this;
    }

    /**
     * 设置Wifi更新
     *
     * @param wifiOnly 仅Wifi更新
     * @return 构建器
     */
    public DownloadTaskBuilder setWifiOnly(boolean wifiOnly) {
        this.wifiOnly = wifiOnly;
        return this;
    }

    public DownloadTaskBuilder setResumable(boolean resumable) {
        this.resumable = resumable;
        return this;
    }

    public DownloadTaskBuilder setAllowDuplicate(boolean allowDuplicate) {
        this.allowDuplicate = allowDuplicate;
        return this;
    }

    public DownloadTaskBuilder setSizeCheckEnabled(boolean sizeCheckEnabled) {
        this.sizeCheckEnabled = sizeCheckEnabled;
        return this;
    }


    public DownloadTaskBuilder setBackgroundMode(boolean backgroundMode) {
        this.backgroundMode = backgroundMode;
        return this;
    }

    public DownloadTaskBuilder setSkipExistingCheck(boolean skipExistingCheck) {
        this.skipExistingCheck = skipExistingCheck;
        return this;
    }


    public DownloadTaskBuilder setNeedWifi(boolean needWifi) {
        this.needWifi = needWifi;
        return this;
    }


    public DownloadTaskBuilder setReferrer(String referrer) {
        this.referrer = referrer;
        return this;
    }


    public DownloadTaskBuilder setEventTag(String eventTag) {
        this.eventTag = eventTag;
        return this;
    }


    public DownloadTaskBuilder setNotificationId(int notificationId) {
        this.notificationId = notificationId;
        return this;
    }


    public DownloadTaskBuilder setMaxThreads(int maxThreads) {
        this.maxThreads = maxThreads;
        return this;
    }

    public DownloadTaskBuilder setChunkSize(int chunkSize) {
        this.chunkSize = chunkSize;
        return this;
    }


    public DownloadTaskBuilder setPriority(int priority) {
        this.priority = priority;
        return this;
    }

    public DownloadTaskBuilder setFileInfoList(List<NameValue> fileInfoList) {
        // Keeps the caller's list itself, so later changes to that list show through
        // getFileInfoList; setBackupUrls keeps its list the same way.
        this.fileInfoList = fileInfoList;
        return this;
    }


    public DownloadTaskBuilder setBackupUrls(List<String> backupUrls) {
        this.backupUrls = backupUrls;
        return this;
    }

    public DownloadTaskBuilder setAutoResume(boolean autoResume) {
        this.autoResume = autoResume;
        return this;
    }

    public DownloadTaskBuilder setDownloadListener(IDownloadListener downloadListener) {
        this.downloadListener = downloadListener;
        return this;
    }

    public DownloadTaskBuilder setFileLength(long fileLength) {
        this.fileLength = fileLength;
        return this;
    }

    public DownloadTaskBuilder setEnqueueType(EnqueueType enqueueType) {
        // Passing null replaces the ENQUEUE_NONE default with null.
        this.enqueueType = enqueueType;
        return this;
    }

    public DownloadTaskBuilder setUriProvider(IDownloadFileUriProvider uriProvider) {
        this.uriProvider = uriProvider;
        return this;
    }


    public DownloadTaskBuilder setStatusCallback(b statusCallback) {
        this.statusCallback = statusCallback;
        return this;
    }

    /**
     * The JSONObject is kept by reference, so later edits by the caller show through getExtraJson.
     */
    public DownloadTaskBuilder setExtraJson(JSONObject extraJson) {
        this.extraJson = extraJson;
        return this;
    }

    public DownloadTaskBuilder addDownloadCallback(DownloadCompleteHandler callback) {
        // Locks the list so two concurrent adds can't both pass the contains check and insert the
        // same handler twice.
        synchronized (downloadCallbacks) {
            // Null handlers are ignored, and a handler already in the list by equals is not added
            // again through this method.
            if (callback != null && !downloadCallbacks.contains(callback)) {
                downloadCallbacks.add(callback);
            }
        }
        // Returns the builder even when the handler was skipped, so a chain can continue.
        return this;
    }
}
