// Stand-in for the Pangle ad SDK class Builder (members from its callers).
package com.bytedance.sdk.openadsdk.core.oe.download;

public class Builder {
    public Builder() {
    }
    public Object setAdId(long adId) { this.vAdId = adId; return null; }
    public void setAppName(String appName) { this.vAppName = appName; }
    public Object setClickButtonTag(String clickButtonTag) { this.vClickButtonTag = clickButtonTag; return null; }
    public void setDeepLink(com.ss.android.download.api.model.DeepLink deepLink) { this.vDeepLink = deepLink; }
    public void setDownloadSettings(org.json.JSONObject downloadSettings) { this.vDownloadSettings = downloadSettings; }
    public void setDownloadUrl(String downloadUrl) { this.vDownloadUrl = downloadUrl; }
    public void setFilePath(String filePath) { this.vFilePath = filePath; }
    public void setIsShowToast(boolean isShowToast) { this.vIsShowToast = isShowToast; }
    public void setNeedIndependentProcess(boolean needIndependentProcess) { this.vNeedIndependentProcess = needIndependentProcess; }
    public void setPackageName(String packageName) { this.vPackageName = packageName; }
    private long vAdId;
    private String vAppName;
    private String vClickButtonTag;
    private com.ss.android.download.api.model.DeepLink vDeepLink;
    private org.json.JSONObject vDownloadSettings;
    private String vDownloadUrl;
    private String vFilePath;
    private boolean vIsShowToast;
    private boolean vNeedIndependentProcess;
    private String vPackageName;
}
