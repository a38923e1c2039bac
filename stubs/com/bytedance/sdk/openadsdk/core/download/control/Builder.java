// Stand-in for the Pangle ad SDK class Builder (members from its callers).
package com.bytedance.sdk.openadsdk.core.download.control;

public class Builder {
    public Builder() {
    }
    public com.ss.android.download.api.download.DownloadModel build() { return null; }
    public void setAppIcon(Object appIcon) { this.vAppIcon = appIcon; }
    public void setAppName(Object appName) { this.vAppName = appName; }
    public void setPackageName(Object packageName) { this.vPackageName = packageName; }
    private Object vAppIcon;
    private Object vAppName;
    private Object vPackageName;
}
