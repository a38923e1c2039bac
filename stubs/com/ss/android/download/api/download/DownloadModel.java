// Stand-in for the Pangle downloader's app download model.
package com.ss.android.download.api.download;

import com.ss.android.download.api.model.DeepLink;
import com.ss.android.download.api.model.QuickAppModel;
import com.ss.android.socialbase.downloader.depend.IDownloadFileUriProvider;
import java.util.List;
import java.util.Map;
import org.json.JSONObject;

public interface DownloadModel {
    long getId();

    long getExtraValue();

    String getLogExtra();

    String getPackageName();

    void setPackageName(String value);

    JSONObject getExtra();

    boolean isAd();

    int getVersionCode();

    String getVersionName();

    String getDownloadUrl();

    void setDownloadUrl(String value);

    int getModelType();

    String getMimeType();

    String getName();

    String getAppIcon();

    String getTaskKey();

    void setTaskKey(String value);

    int getFunnelType();

    String getFilePath();

    void setFilePath(String value);

    String getFileName();

    boolean isNeedWifi();

    boolean enablePause();

    DeepLink getDeepLink();

    QuickAppModel getQuickAppModel();

    boolean shouldDownloadWithPatchApply();

    boolean isShowToast();

    boolean isShowNotification();

    boolean isAutoInstall();

    boolean needIndependentProcess();

    JSONObject getDownloadSettings();

    Map<String,String> getHeaders();

    List<String> getBackupUrls();

    String getMd5();

    long getExpectFileLength();

    int getExecutorGroup();

    String getStartToast();

    String getSdkMonitorScene();

    String getNotificationJumpUrl();

    IDownloadFileUriProvider getDownloadFileUriProvider();

    boolean distinctDir();
    default void forceWifi() {}
    default boolean isVisibleInDownloadsUi() { return false; }
    default boolean autoInstallWithoutNotification() { return false; }
    default java.util.List<String> getClickTrackUrl() { return null; }
    default void forceHideToast() {}
    default boolean isInExternalPublicDir() { return false; }
    default void forceHideNotification() {}
}
