// Stand-in for the Pangle ad SDK class Builder (members from its callers).
package com.bytedance.sdk.openadsdk.core.download.control;

public class Builder {
    public Builder() {
    }
    public com.ss.android.download.api.download.DownloadModel build() { return null; }
    public void setAppIcon(Object p0) { this.vAppIcon = p0; }
    public void setAppName(Object p0) { this.vAppName = p0; }
    public void setPackageName(Object p0) { this.vPackageName = p0; }
    private Object vAppIcon;
    private Object vAppName;
    private Object vPackageName;
}
