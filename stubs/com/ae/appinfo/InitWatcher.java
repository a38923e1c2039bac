// Stand-in for the vivo ad SDK class InitWatcher (members from its callers).
package com.ae.appinfo;

public interface InitWatcher {
    default java.lang.String getAppId() { return null; }
    default java.lang.String getPackageName() { return null; }
    default java.lang.String getVersionCode() { return null; }
    default java.lang.String getVersionName() { return null; }
    default boolean isAppIdNormal() { return false; }
    default void onInit(android.content.Context context, java.lang.String appId) {}
}
