// Stand-in for the Pangle ad SDK class AdDataDetail (members from its callers).
package com.bytedance.sdk.openadsdk.core.adconfig;

public class AdDataDetail {
    public AdDataDetail() {
    }
    public String getAppName() { return vAppName; }
    public java.util.Map<String, String> getAttributes() { return null; }
    public String getDescription() { return vDescription; }
    public String getDetail() { return null; }
    public String getDetailUrl() { return null; }
    public Object getDeveloperName() { return vDeveloperName; }
    public Object getExtraFlags() { return null; }
    public Object getExtraInfo() { return null; }
    public String getIconUrl() { return vIconUrl; }
    public String getIdentifier() { return null; }
    public String getName() { return null; }
    public String getPackageName() { return vPackageName; }
    public Object getPermissionsUrl() { return vPermissionsUrl; }
    public String getPolicy() { return null; }
    public Object getPrimaryData() { return null; }
    public Object getPrivacyPolicyUrl() { return vPrivacyPolicyUrl; }
    public Object getSecondaryData() { return null; }
    public String getVendor() { return null; }
    public String getVersion() { return null; }
    public Object getVersionCode() { return null; }
    public Object getVersionName() { return null; }
    public void setAppName(String p0) { this.vAppName = p0; }
    public void setCode(int p0) { this.vCode = p0; }
    public void setDescription(String p0) { this.vDescription = p0; }
    public void setDeveloperName(Object p0) { this.vDeveloperName = p0; }
    public void setIconUrl(String p0) { this.vIconUrl = p0; }
    public void setItems(org.json.JSONArray p0) { this.vItems = p0; }
    public void setPackageName(String p0) { this.vPackageName = p0; }
    public void setPermissionsUrl(Object p0) { this.vPermissionsUrl = p0; }
    public void setPrivacyPolicyUrl(Object p0) { this.vPrivacyPolicyUrl = p0; }
    public void setVersion(Object p0) { this.vVersion = p0; }
    private String vAppName;
    private int vCode;
    private String vDescription;
    private Object vDeveloperName;
    private String vIconUrl;
    private org.json.JSONArray vItems;
    private String vPackageName;
    private Object vPermissionsUrl;
    private Object vPrivacyPolicyUrl;
    private Object vVersion;
}
