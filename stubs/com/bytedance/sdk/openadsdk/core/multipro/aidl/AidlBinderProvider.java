// Stand-in for the Pangle ad SDK class AidlBinderProvider: the multi-process binder pool (one process here, so no remote binders).
package com.bytedance.sdk.openadsdk.core.multipro.aidl;

public class AidlBinderProvider {
    private static final AidlBinderProvider INSTANCE = new AidlBinderProvider();
    public AidlBinderProvider() {
    }
    public static AidlBinderProvider getBinder(android.content.Context context) { return INSTANCE; }
    public static AidlBinderProvider getInstance(android.content.Context context) { return INSTANCE; }
    public android.os.IBinder getService(int type) { return null; }
    public android.os.IBinder getBinder(int type) { return null; }
    public android.os.IBinder queryBinder(int type) { return null; }
}
