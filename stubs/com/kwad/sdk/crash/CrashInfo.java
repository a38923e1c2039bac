// Stand-in for the Kuaishou ad SDK class CrashInfo (members from its callers).
package com.kwad.sdk.crash;

public class CrashInfo {
    public final java.util.Map<java.lang.String, java.lang.Object> values = new java.util.HashMap<>();
    public CrashInfo() {
    }
    public static class CrashInfoBuilder {
        private final java.util.Map<java.lang.String, java.lang.Object> values = new java.util.HashMap<>();
        public CrashInfoBuilder() {
        }
        public com.kwad.sdk.crash.CrashInfo build() {
            com.kwad.sdk.crash.CrashInfo info = new com.kwad.sdk.crash.CrashInfo();
            info.values.putAll(values);
            return info;
        }
        public com.kwad.sdk.crash.CrashInfo.CrashInfoBuilder setApiVersion(java.lang.String apiVersion) { values.put("ApiVersion", apiVersion); return this; }
        public com.kwad.sdk.crash.CrashInfo.CrashInfoBuilder setApiVersionCode(int apiVersionCode) { values.put("ApiVersionCode", apiVersionCode); return this; }
        public com.kwad.sdk.crash.CrashInfo.CrashInfoBuilder setAppId(java.lang.String appId) { values.put("AppId", appId); return this; }
        public com.kwad.sdk.crash.CrashInfo.CrashInfoBuilder setAppName(java.lang.String appName) { values.put("AppName", appName); return this; }
        public com.kwad.sdk.crash.CrashInfo.CrashInfoBuilder setAppVersion(java.lang.String appVersion) { values.put("AppVersion", appVersion); return this; }
        public com.kwad.sdk.crash.CrashInfo.CrashInfoBuilder setBuildType(java.lang.Object buildType) { values.put("BuildType", buildType); return this; }
        public com.kwad.sdk.crash.CrashInfo.CrashInfoBuilder setCatchEnabled(boolean catchEnabled) { values.put("CatchEnabled", catchEnabled); return this; }
        public com.kwad.sdk.crash.CrashInfo.CrashInfoBuilder setChannel(java.lang.Object channel) { values.put("Channel", channel); return this; }
        public com.kwad.sdk.crash.CrashInfo.CrashInfoBuilder setConfigVersion(java.lang.String configVersion) { values.put("ConfigVersion", configVersion); return this; }
        public com.kwad.sdk.crash.CrashInfo.CrashInfoBuilder setContext(android.content.Context context) { values.put("Context", context); return this; }
        public com.kwad.sdk.crash.CrashInfo.CrashInfoBuilder setCrashCallback(com.kwad.sdk.crash.CrashCallback crashCallback) { values.put("CrashCallback", crashCallback); return this; }
        public com.kwad.sdk.crash.CrashInfo.CrashInfoBuilder setCrashDir(java.lang.String crashDir) { values.put("CrashDir", crashDir); return this; }
        public com.kwad.sdk.crash.CrashInfo.CrashInfoBuilder setCrashOptions(int crashOptions) { values.put("CrashOptions", crashOptions); return this; }
        public com.kwad.sdk.crash.CrashInfo.CrashInfoBuilder setCrashPackages(java.lang.String[] crashPackages) { values.put("CrashPackages", crashPackages); return this; }
        public com.kwad.sdk.crash.CrashInfo.CrashInfoBuilder setCrashSubTag(java.lang.String crashSubTag) { values.put("CrashSubTag", crashSubTag); return this; }
        public com.kwad.sdk.crash.CrashInfo.CrashInfoBuilder setCrashTag(java.lang.String crashTag) { values.put("CrashTag", crashTag); return this; }
        public com.kwad.sdk.crash.CrashInfo.CrashInfoBuilder setDeviceId(java.lang.String deviceId) { values.put("DeviceId", deviceId); return this; }
        public com.kwad.sdk.crash.CrashInfo.CrashInfoBuilder setExternal(java.lang.Object external) { values.put("External", external); return this; }
        public com.kwad.sdk.crash.CrashInfo.CrashInfoBuilder setExtraConfig(java.lang.String extraConfig) { values.put("ExtraConfig", extraConfig); return this; }
        public com.kwad.sdk.crash.CrashInfo.CrashInfoBuilder setMessageProvider(com.kwad.sdk.crash.CrashMessageProvider messageProvider) { values.put("MessageProvider", messageProvider); return this; }
        public com.kwad.sdk.crash.CrashInfo.CrashInfoBuilder setPackageName(java.lang.String packageName) { values.put("PackageName", packageName); return this; }
        public com.kwad.sdk.crash.CrashInfo.CrashInfoBuilder setPlatform(java.lang.Object platform) { values.put("Platform", platform); return this; }
        public com.kwad.sdk.crash.CrashInfo.CrashInfoBuilder setProduct(java.lang.String product) { values.put("Product", product); return this; }
        public com.kwad.sdk.crash.CrashInfo.CrashInfoBuilder setReportAppId(java.lang.String reportAppId) { values.put("ReportAppId", reportAppId); return this; }
        public com.kwad.sdk.crash.CrashInfo.CrashInfoBuilder setSdkTag(java.lang.String sdkTag) { values.put("SdkTag", sdkTag); return this; }
        public com.kwad.sdk.crash.CrashInfo.CrashInfoBuilder setSdkType(int sdkType) { values.put("SdkType", sdkType); return this; }
        public com.kwad.sdk.crash.CrashInfo.CrashInfoBuilder setSdkVersion(java.lang.String sdkVersion) { values.put("SdkVersion", sdkVersion); return this; }
        public com.kwad.sdk.crash.CrashInfo.CrashInfoBuilder setSdkVersionCode(int sdkVersionCode) { values.put("SdkVersionCode", sdkVersionCode); return this; }
        public com.kwad.sdk.crash.CrashInfo.CrashInfoBuilder setTrackedPackages(java.lang.String[] trackedPackages) { values.put("TrackedPackages", trackedPackages); return this; }
        public com.kwad.sdk.crash.CrashInfo.CrashInfoBuilder setUploadEnabled(boolean uploadEnabled) { values.put("UploadEnabled", uploadEnabled); return this; }
    }
}
