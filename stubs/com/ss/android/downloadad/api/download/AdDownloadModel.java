// Stand-in for the Pangle downloader's ad app download model: the fields of one download and their builder.
package com.ss.android.downloadad.api.download;

import com.ss.android.download.api.download.DownloadModel;
import com.ss.android.download.api.model.DeepLink;
import com.ss.android.download.api.model.QuickAppModel;
import com.ss.android.socialbase.downloader.depend.IDownloadFileUriProvider;
import java.util.List;
import java.util.Map;
import org.json.JSONObject;

public class AdDownloadModel implements DownloadModel {
    long id;
    long extraValue;
    String logExtra;
    String packageName;
    JSONObject extra;
    boolean isAd;
    int versionCode;
    String versionName;
    String downloadUrl;
    int modelType;
    String mimeType;
    String name;
    String appIcon;
    String taskKey;
    int funnelType;
    String filePath;
    String fileName;
    boolean needWifi;
    boolean enablePause;
    DeepLink deepLink;
    QuickAppModel quickAppModel;
    boolean patchApply;
    boolean showToast;
    boolean showNotification;
    boolean autoInstall;
    boolean autoInstallWithoutNotification;

    public boolean isAutoInstallWithoutNotification() {
        return autoInstallWithoutNotification;
    }
    boolean independentProcess;
    JSONObject downloadSettings;
    Map<String,String> headers;
    List<String> backupUrls;
    String md5;
    long expectFileLength;
    int executorGroup;
    String startToast;
    String sdkMonitorScene;
    String notificationJumpUrl;
    IDownloadFileUriProvider fileUriProvider;
    boolean distinctDir;

    @Override
    public long getId() {
        return id;
    }

    public void setId(long value) {
        this.id = value;
    }

    @Override
    public long getExtraValue() {
        return extraValue;
    }

    public void setExtraValue(long value) {
        this.extraValue = value;
    }

    @Override
    public String getLogExtra() {
        return logExtra;
    }

    @Override
    public String getPackageName() {
        return packageName;
    }

    @Override
    public void setPackageName(String value) {
        this.packageName = value;
    }

    @Override
    public JSONObject getExtra() {
        return extra;
    }

    @Override
    public boolean isAd() {
        return isAd;
    }

    @Override
    public int getVersionCode() {
        return versionCode;
    }

    @Override
    public String getVersionName() {
        return versionName;
    }

    @Override
    public String getDownloadUrl() {
        return downloadUrl;
    }

    @Override
    public void setDownloadUrl(String value) {
        this.downloadUrl = value;
    }

    @Override
    public int getModelType() {
        return modelType;
    }

    @Override
    public String getMimeType() {
        return mimeType;
    }

    @Override
    public String getName() {
        return name;
    }

    @Override
    public String getAppIcon() {
        return appIcon;
    }

    @Override
    public String getTaskKey() {
        return taskKey;
    }

    @Override
    public void setTaskKey(String value) {
        this.taskKey = value;
    }

    @Override
    public int getFunnelType() {
        return funnelType;
    }

    public void setFunnelType(int value) {
        this.funnelType = value;
    }

    public JSONObject getExtraJson() {
        return extra;
    }

    @Override
    public String getFilePath() {
        return filePath;
    }

    @Override
    public void setFilePath(String value) {
        this.filePath = value;
    }

    @Override
    public String getFileName() {
        return fileName;
    }

    @Override
    public boolean isNeedWifi() {
        return needWifi;
    }

    @Override
    public boolean enablePause() {
        return enablePause;
    }

    @Override
    public DeepLink getDeepLink() {
        return deepLink;
    }

    @Override
    public QuickAppModel getQuickAppModel() {
        return quickAppModel;
    }

    @Override
    public boolean shouldDownloadWithPatchApply() {
        return patchApply;
    }

    @Override
    public boolean isShowToast() {
        return showToast;
    }

    @Override
    public boolean isShowNotification() {
        return showNotification;
    }

    @Override
    public boolean isAutoInstall() {
        return autoInstall;
    }

    @Override
    public boolean needIndependentProcess() {
        return independentProcess;
    }

    @Override
    public JSONObject getDownloadSettings() {
        return downloadSettings;
    }

    @Override
    public Map<String,String> getHeaders() {
        return headers;
    }

    @Override
    public List<String> getBackupUrls() {
        return backupUrls;
    }

    @Override
    public String getMd5() {
        return md5;
    }

    @Override
    public long getExpectFileLength() {
        return expectFileLength;
    }

    @Override
    public int getExecutorGroup() {
        return executorGroup;
    }

    @Override
    public String getStartToast() {
        return startToast;
    }

    @Override
    public String getSdkMonitorScene() {
        return sdkMonitorScene;
    }

    @Override
    public String getNotificationJumpUrl() {
        return notificationJumpUrl;
    }

    @Override
    public IDownloadFileUriProvider getDownloadFileUriProvider() {
        return fileUriProvider;
    }

    @Override
    public boolean distinctDir() {
        return distinctDir;
    }

    public static class Builder {
        private final AdDownloadModel target = new AdDownloadModel();

        public Builder setAdId(long value) {
            target.id = value;
            return this;
        }

        public Builder setExtraValue(long value) {
            target.extraValue = value;
            return this;
        }

        public Builder setLogExtra(String value) {
            target.logExtra = value;
            return this;
        }

        public Builder setPackageName(String value) {
            target.packageName = value;
            return this;
        }

        public Builder setExtra(JSONObject value) {
            target.extra = value;
            return this;
        }

        public Builder setIsAd(boolean value) {
            target.isAd = value;
            return this;
        }

        public Builder setVersionCode(int value) {
            target.versionCode = value;
            return this;
        }

        public Builder setVersionName(String value) {
            target.versionName = value;
            return this;
        }

        public Builder setDownloadUrl(String value) {
            target.downloadUrl = value;
            return this;
        }

        public Builder setModelType(int value) {
            target.modelType = value;
            return this;
        }

        public Builder setMimeType(String value) {
            target.mimeType = value;
            return this;
        }

        public Builder setAppName(String value) {
            target.name = value;
            return this;
        }

        public Builder setAppIcon(String value) {
            target.appIcon = value;
            return this;
        }

        public Builder setTaskKey(String value) {
            target.taskKey = value;
            return this;
        }

        public Builder setFunnelType(int value) {
            target.funnelType = value;
            return this;
        }

        public Builder setFilePath(String value) {
            target.filePath = value;
            return this;
        }

        public Builder setFileName(String value) {
            target.fileName = value;
            return this;
        }

        public Builder setNeedWifi(boolean value) {
            target.needWifi = value;
            return this;
        }

        public Builder setEnablePause(boolean value) {
            target.enablePause = value;
            return this;
        }

        public Builder setDeepLink(DeepLink value) {
            target.deepLink = value;
            return this;
        }

        public Builder setQuickAppModel(QuickAppModel value) {
            target.quickAppModel = value;
            return this;
        }

        public Builder setShouldDownloadWithPatchApply(boolean value) {
            target.patchApply = value;
            return this;
        }

        public Builder setIsShowToast(boolean value) {
            target.showToast = value;
            return this;
        }

        public Builder setIsShowNotification(boolean value) {
            target.showNotification = value;
            return this;
        }

        public Builder setAutoInstall(boolean value) {
            target.autoInstall = value;
            return this;
        }

        public Builder setAutoInstallWithoutNotification(boolean value) {
            target.autoInstallWithoutNotification = value;
            return this;
        }

        public Builder setNeedIndependentProcess(boolean value) {
            target.independentProcess = value;
            return this;
        }

        public Builder setDownloadSettings(JSONObject value) {
            target.downloadSettings = value;
            return this;
        }

        public Builder setHeaders(Map<String,String> value) {
            target.headers = value;
            return this;
        }

        public Builder setBackupUrls(List<String> value) {
            target.backupUrls = value;
            return this;
        }

        public Builder setMd5(String value) {
            target.md5 = value;
            return this;
        }

        public Builder setExpectFileLength(long value) {
            target.expectFileLength = value;
            return this;
        }

        public Builder setExecutorGroup(int value) {
            target.executorGroup = value;
            return this;
        }

        public Builder setStartToast(String value) {
            target.startToast = value;
            return this;
        }

        public Builder setSdkMonitorScene(String value) {
            target.sdkMonitorScene = value;
            return this;
        }

        public Builder setNotificationJumpUrl(String value) {
            target.notificationJumpUrl = value;
            return this;
        }

        public Builder setDownloadFileUriProvider(IDownloadFileUriProvider value) {
            target.fileUriProvider = value;
            return this;
        }

        public Builder setDistinctDir(boolean value) {
            target.distinctDir = value;
            return this;
        }

        public AdDownloadModel build() {
            return target;
        }
    }
}
