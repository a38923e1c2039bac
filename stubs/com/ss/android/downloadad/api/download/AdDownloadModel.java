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

    @Override
    public long getId() {
        return 0L;
    }

    @Override
    public long getExtraValue() {
        return 0L;
    }

    @Override
    public String getLogExtra() {
        return null;
    }

    @Override
    public String getPackageName() {
        return null;
    }

    public void setPackageName(String value) {
        this.packageName = value;
    }

    @Override
    public JSONObject getExtra() {
        return null;
    }

    @Override
    public boolean isAd() {
        return false;
    }

    @Override
    public int getVersionCode() {
        return 0;
    }

    @Override
    public String getVersionName() {
        return null;
    }

    @Override
    public String getDownloadUrl() {
        return null;
    }

    public void setDownloadUrl(String value) {
        this.downloadUrl = value;
    }

    @Override
    public int getModelType() {
        return 0;
    }

    @Override
    public String getMimeType() {
        return null;
    }

    @Override
    public String getName() {
        return null;
    }

    @Override
    public String getAppIcon() {
        return null;
    }

    @Override
    public String getTaskKey() {
        return null;
    }

    public void setTaskKey(String value) {
        this.taskKey = value;
    }

    @Override
    public int getFunnelType() {
        return 0;
    }

    @Override
    public String getFilePath() {
        return null;
    }

    public void setFilePath(String value) {
        this.filePath = value;
    }

    @Override
    public String getFileName() {
        return null;
    }

    @Override
    public boolean isNeedWifi() {
        return false;
    }

    @Override
    public boolean enablePause() {
        return false;
    }

    @Override
    public DeepLink getDeepLink() {
        return null;
    }

    @Override
    public QuickAppModel getQuickAppModel() {
        return null;
    }

    @Override
    public boolean shouldDownloadWithPatchApply() {
        return false;
    }

    @Override
    public boolean isShowToast() {
        return false;
    }

    @Override
    public boolean isShowNotification() {
        return false;
    }

    @Override
    public boolean isAutoInstall() {
        return false;
    }

    @Override
    public boolean needIndependentProcess() {
        return false;
    }

    @Override
    public JSONObject getDownloadSettings() {
        return null;
    }

    @Override
    public Map<String,String> getHeaders() {
        return null;
    }

    @Override
    public List<String> getBackupUrls() {
        return null;
    }

    @Override
    public String getMd5() {
        return null;
    }

    @Override
    public long getExpectFileLength() {
        return 0L;
    }

    @Override
    public int getExecutorGroup() {
        return 0;
    }

    @Override
    public String getStartToast() {
        return null;
    }

    @Override
    public String getSdkMonitorScene() {
        return null;
    }

    @Override
    public String getNotificationJumpUrl() {
        return null;
    }

    @Override
    public IDownloadFileUriProvider getDownloadFileUriProvider() {
        return null;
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

        public AdDownloadModel build() {
            return target;
        }
    }

    public JSONObject getExtraJson() {
        return null;
    }

    public Object setId(int p0) {
        return null;
    }

    public void getAdId() {
    }

    public Object getExtValue() {
        return null;
    }
}
