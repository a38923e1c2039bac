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
        public com.kwad.sdk.crash.CrashInfo.CrashInfoBuilder setApiVersion(java.lang.String p0) { values.put("ApiVersion", p0); return this; }
        public com.kwad.sdk.crash.CrashInfo.CrashInfoBuilder setApiVersionCode(int p0) { values.put("ApiVersionCode", p0); return this; }
        public com.kwad.sdk.crash.CrashInfo.CrashInfoBuilder setAppId(java.lang.String p0) { values.put("AppId", p0); return this; }
        public com.kwad.sdk.crash.CrashInfo.CrashInfoBuilder setAppName(java.lang.String p0) { values.put("AppName", p0); return this; }
        public com.kwad.sdk.crash.CrashInfo.CrashInfoBuilder setAppVersion(java.lang.String p0) { values.put("AppVersion", p0); return this; }
        public com.kwad.sdk.crash.CrashInfo.CrashInfoBuilder setBuildType(java.lang.Object p0) { values.put("BuildType", p0); return this; }
        public com.kwad.sdk.crash.CrashInfo.CrashInfoBuilder setCatchEnabled(boolean p0) { values.put("CatchEnabled", p0); return this; }
        public com.kwad.sdk.crash.CrashInfo.CrashInfoBuilder setChannel(java.lang.Object p0) { values.put("Channel", p0); return this; }
        public com.kwad.sdk.crash.CrashInfo.CrashInfoBuilder setConfigVersion(java.lang.String p0) { values.put("ConfigVersion", p0); return this; }
        public com.kwad.sdk.crash.CrashInfo.CrashInfoBuilder setContext(android.content.Context p0) { values.put("Context", p0); return this; }
        public com.kwad.sdk.crash.CrashInfo.CrashInfoBuilder setCrashCallback(com.kwad.sdk.crash.CrashCallback p0) { values.put("CrashCallback", p0); return this; }
        public com.kwad.sdk.crash.CrashInfo.CrashInfoBuilder setCrashDir(java.lang.String p0) { values.put("CrashDir", p0); return this; }
        public com.kwad.sdk.crash.CrashInfo.CrashInfoBuilder setCrashOptions(int p0) { values.put("CrashOptions", p0); return this; }
        public com.kwad.sdk.crash.CrashInfo.CrashInfoBuilder setCrashPackages(java.lang.String[] p0) { values.put("CrashPackages", p0); return this; }
        public com.kwad.sdk.crash.CrashInfo.CrashInfoBuilder setCrashSubTag(java.lang.String p0) { values.put("CrashSubTag", p0); return this; }
        public com.kwad.sdk.crash.CrashInfo.CrashInfoBuilder setCrashTag(java.lang.String p0) { values.put("CrashTag", p0); return this; }
        public com.kwad.sdk.crash.CrashInfo.CrashInfoBuilder setDeviceId(java.lang.String p0) { values.put("DeviceId", p0); return this; }
        public com.kwad.sdk.crash.CrashInfo.CrashInfoBuilder setExternal(java.lang.Object p0) { values.put("External", p0); return this; }
        public com.kwad.sdk.crash.CrashInfo.CrashInfoBuilder setExtraConfig(java.lang.String p0) { values.put("ExtraConfig", p0); return this; }
        public com.kwad.sdk.crash.CrashInfo.CrashInfoBuilder setMessageProvider(com.kwad.sdk.crash.CrashMessageProvider p0) { values.put("MessageProvider", p0); return this; }
        public com.kwad.sdk.crash.CrashInfo.CrashInfoBuilder setPackageName(java.lang.String p0) { values.put("PackageName", p0); return this; }
        public com.kwad.sdk.crash.CrashInfo.CrashInfoBuilder setPlatform(java.lang.Object p0) { values.put("Platform", p0); return this; }
        public com.kwad.sdk.crash.CrashInfo.CrashInfoBuilder setProduct(java.lang.String p0) { values.put("Product", p0); return this; }
        public com.kwad.sdk.crash.CrashInfo.CrashInfoBuilder setReportAppId(java.lang.String p0) { values.put("ReportAppId", p0); return this; }
        public com.kwad.sdk.crash.CrashInfo.CrashInfoBuilder setSdkTag(java.lang.String p0) { values.put("SdkTag", p0); return this; }
        public com.kwad.sdk.crash.CrashInfo.CrashInfoBuilder setSdkType(int p0) { values.put("SdkType", p0); return this; }
        public com.kwad.sdk.crash.CrashInfo.CrashInfoBuilder setSdkVersion(java.lang.String p0) { values.put("SdkVersion", p0); return this; }
        public com.kwad.sdk.crash.CrashInfo.CrashInfoBuilder setSdkVersionCode(int p0) { values.put("SdkVersionCode", p0); return this; }
        public com.kwad.sdk.crash.CrashInfo.CrashInfoBuilder setTrackedPackages(java.lang.String[] p0) { values.put("TrackedPackages", p0); return this; }
        public com.kwad.sdk.crash.CrashInfo.CrashInfoBuilder setUploadEnabled(boolean p0) { values.put("UploadEnabled", p0); return this; }
    }
}
