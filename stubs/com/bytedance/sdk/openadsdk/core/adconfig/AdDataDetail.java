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
    public void setAppName(String appName) { this.vAppName = appName; }
    public void setCode(int code) { this.vCode = code; }
    public void setDescription(String description) { this.vDescription = description; }
    public void setDeveloperName(Object developerName) { this.vDeveloperName = developerName; }
    public void setIconUrl(String iconUrl) { this.vIconUrl = iconUrl; }
    public void setItems(org.json.JSONArray items) { this.vItems = items; }
    public void setPackageName(String packageName) { this.vPackageName = packageName; }
    public void setPermissionsUrl(Object permissionsUrl) { this.vPermissionsUrl = permissionsUrl; }
    public void setPrivacyPolicyUrl(Object privacyPolicyUrl) { this.vPrivacyPolicyUrl = privacyPolicyUrl; }
    public void setVersion(Object version) { this.vVersion = version; }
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
