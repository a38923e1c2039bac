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
    public void call(String p0, String p1, Object p2) {}
    public android.os.Bundle call(String p0, String p1, android.os.Bundle p2) { return null; }
    public void dispatchCallback(String p0, int p1) {}
    public void notifyCallback(String p0, String p1) {}
    public void onDownloadStatusChanged(String p0, String p1, long p2, long p3, String p4, String p5) {}
    public void registerCallback(String p0, com.bytedance.sdk.openadsdk.core.cache.RemoteCallbackStub p1) {}
    public void registerCallback(String p0, com.bytedance.sdk.openadsdk.core.multipro.aidl.callback.CallbackBinder p1) {}
    public void registerDownloadListener(String p0, com.bytedance.sdk.openadsdk.core.multipro.aidl.f.ClientCallbackStub p1) throws android.os.RemoteException {}
    public void sendEvent(String p0, String p1, int p2, int p3, String p4, String p5) {}
    public void unregisterDownloadListener(String p0, com.bytedance.sdk.openadsdk.core.DownloadStatusCallback p1) throws android.os.RemoteException {}
}
