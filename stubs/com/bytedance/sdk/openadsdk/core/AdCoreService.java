// Stand-in for the Pangle ad SDK class AdCoreService (members from its callers).
package com.bytedance.sdk.openadsdk.core;

public class AdCoreService {
    public AdCoreService() {
    }
    /** Turns a pool binder into the service; with no remote process the service runs in this one. */
    public static class AdCoreServiceFactory {
        private static final AdCoreService LOCAL = new AdCoreService();
        public static AdCoreService create(android.os.IBinder binder) { return LOCAL; }
        public static AdCoreService asInterface(android.os.IBinder binder) { return LOCAL; }
    }
    public static class Stub extends AdCoreServiceFactory {
    }
    public void call(String playableJson, String eventName, Object params) {}
    public android.os.Bundle call(String playableJson, String eventName, android.os.Bundle params) { return null; }
    public void dispatchCallback(String uuidTag, int type) {}
    public void notifyCallback(String key, String data) {}
    public void onDownloadStatusChanged(String tag, String url, long currentBytes, long totalBytes, String fileName, String extra) {}
    public void registerCallback(String uuidTag, com.bytedance.sdk.openadsdk.core.cache.RemoteCallbackStub callback) {}
    public void registerCallback(String uuidTag, com.bytedance.sdk.openadsdk.core.multipro.aidl.callback.CallbackBinder callback) {}
    public void registerDownloadListener(String sessionKey, com.bytedance.sdk.openadsdk.core.multipro.aidl.f.ClientCallbackStub clientCallbackStub) throws android.os.RemoteException {}
    public void sendEvent(String url, String p1, int p2, int p3, String p4, String p5) {}
    public void unregisterDownloadListener(String sessionKey, com.bytedance.sdk.openadsdk.core.DownloadStatusCallback pendingCallback) throws android.os.RemoteException {}
}
