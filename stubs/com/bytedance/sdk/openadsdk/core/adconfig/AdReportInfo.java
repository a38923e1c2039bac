// Stand-in for the Pangle ad SDK class AdReportInfo (members from its callers).
package com.bytedance.sdk.openadsdk.core.adconfig;

public class AdReportInfo {
    public AdReportInfo() {
    }
    public int getColumnCount() { return 0; }
    public String getEventName() { return vEventName; }
    public String getEventUrl() { return vEventUrl; }
    public int getMaxCount() { return 0; }
    public int getMinCount() { return 0; }
    public Object getTitleText() { return null; }
    public void setEventLabel(String p0) { this.vEventLabel = p0; }
    public void setEventName(String p0) { this.vEventName = p0; }
    public void setEventTag(String p0) { this.vEventTag = p0; }
    public void setEventUrl(String p0) { this.vEventUrl = p0; }
    private String vEventLabel;
    private String vEventName;
    private String vEventTag;
    private String vEventUrl;
}
