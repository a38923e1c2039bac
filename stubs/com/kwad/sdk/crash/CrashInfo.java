// Stand-in for the Kuaishou ad SDK class CrashInfo (members from its callers).
package com.kwad.sdk.crash;

public class CrashInfo {
    public CrashInfo() {
    }
    public static class CrashInfoBuilder {
        public CrashInfoBuilder() {
        }
        public void build() {}
        public com.kwad.sdk.crash.CrashInfo.CrashInfoBuilder setApiVersion(java.lang.String p0) { return null; }
        public com.kwad.sdk.crash.CrashInfo.CrashInfoBuilder setApiVersionCode(int p0) { return null; }
        public com.kwad.sdk.crash.CrashInfo.CrashInfoBuilder setAppId(java.lang.String p0) { return null; }
        public com.kwad.sdk.crash.CrashInfo.CrashInfoBuilder setAppName(java.lang.String p0) { return null; }
        public com.kwad.sdk.crash.CrashInfo.CrashInfoBuilder setAppVersion(java.lang.String p0) { return null; }
        public com.kwad.sdk.crash.CrashInfo.CrashInfoBuilder setBuildType(java.lang.Object p0) { return null; }
        public com.kwad.sdk.crash.CrashInfo.CrashInfoBuilder setCatchEnabled(boolean p0) { return null; }
        public com.kwad.sdk.crash.CrashInfo.CrashInfoBuilder setChannel(java.lang.Object p0) { return null; }
        public com.kwad.sdk.crash.CrashInfo.CrashInfoBuilder setConfigVersion(java.lang.String p0) { return null; }
        public com.kwad.sdk.crash.CrashInfo.CrashInfoBuilder setContext(android.content.Context p0) { return null; }
        public com.kwad.sdk.crash.CrashInfo.CrashInfoBuilder setCrashCallback(com.kwad.sdk.crash.CrashCallback p0) { return null; }
        public com.kwad.sdk.crash.CrashInfo.CrashInfoBuilder setCrashDir(java.lang.String p0) { return null; }
        public com.kwad.sdk.crash.CrashInfo.CrashInfoBuilder setCrashOptions(int p0) { return null; }
        public com.kwad.sdk.crash.CrashInfo.CrashInfoBuilder setCrashPackages(java.lang.String[] p0) { return null; }
        public com.kwad.sdk.crash.CrashInfo.CrashInfoBuilder setCrashSubTag(java.lang.String p0) { return null; }
        public com.kwad.sdk.crash.CrashInfo.CrashInfoBuilder setCrashTag(java.lang.String p0) { return null; }
        public com.kwad.sdk.crash.CrashInfo.CrashInfoBuilder setDeviceId(java.lang.String p0) { return null; }
        public com.kwad.sdk.crash.CrashInfo.CrashInfoBuilder setExternal(java.lang.Object p0) { return null; }
        public com.kwad.sdk.crash.CrashInfo.CrashInfoBuilder setExtraConfig(java.lang.String p0) { return null; }
        public com.kwad.sdk.crash.CrashInfo.CrashInfoBuilder setMessageProvider(com.kwad.sdk.crash.CrashMessageProvider p0) { return null; }
        public com.kwad.sdk.crash.CrashInfo.CrashInfoBuilder setPackageName(java.lang.String p0) { return null; }
        public com.kwad.sdk.crash.CrashInfo.CrashInfoBuilder setPlatform(java.lang.Object p0) { return null; }
        public com.kwad.sdk.crash.CrashInfo.CrashInfoBuilder setProduct(java.lang.String p0) { return null; }
        public com.kwad.sdk.crash.CrashInfo.CrashInfoBuilder setReportAppId(java.lang.String p0) { return null; }
        public com.kwad.sdk.crash.CrashInfo.CrashInfoBuilder setSdkTag(java.lang.String p0) { return null; }
        public com.kwad.sdk.crash.CrashInfo.CrashInfoBuilder setSdkType(int p0) { return null; }
        public com.kwad.sdk.crash.CrashInfo.CrashInfoBuilder setSdkVersion(java.lang.String p0) { return null; }
        public com.kwad.sdk.crash.CrashInfo.CrashInfoBuilder setSdkVersionCode(int p0) { return null; }
        public com.kwad.sdk.crash.CrashInfo.CrashInfoBuilder setTrackedPackages(java.lang.String[] p0) { return null; }
        public com.kwad.sdk.crash.CrashInfo.CrashInfoBuilder setUploadEnabled(boolean p0) { return null; }
    }
}
