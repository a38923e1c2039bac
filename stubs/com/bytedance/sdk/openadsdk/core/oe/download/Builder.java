// Stand-in for the Pangle ad SDK class Builder (members from its callers).
package com.bytedance.sdk.openadsdk.core.oe.download;

public class Builder {
    public Builder() {
    }
    public Object setAdId(long p0) { this.vAdId = p0; return null; }
    public void setAppName(String p0) { this.vAppName = p0; }
    public Object setClickButtonTag(String p0) { this.vClickButtonTag = p0; return null; }
    public void setDeepLink(com.ss.android.download.api.model.DeepLink p0) { this.vDeepLink = p0; }
    public void setDownloadSettings(org.json.JSONObject p0) { this.vDownloadSettings = p0; }
    public void setDownloadUrl(String p0) { this.vDownloadUrl = p0; }
    public void setFilePath(String p0) { this.vFilePath = p0; }
    public void setIsShowToast(boolean p0) { this.vIsShowToast = p0; }
    public void setNeedIndependentProcess(boolean p0) { this.vNeedIndependentProcess = p0; }
    public void setPackageName(String p0) { this.vPackageName = p0; }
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
