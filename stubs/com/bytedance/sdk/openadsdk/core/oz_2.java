// Stand-in for the Pangle ad SDK class oz_2 (members from its callers).
package com.bytedance.sdk.openadsdk.core;

public class oz_2 {
    public oz_2() {
    }
    public static class u extends android.os.Binder implements android.os.IInterface {
        public u() {
        }
        @Override
        public android.os.IBinder asBinder() { return this; }
        public void f(long id, long loadTime, String rit, String method) throws android.os.RemoteException {}
        public void u() throws android.os.RemoteException {}
        public void u(long id, String rit, String method) throws android.os.RemoteException {}
        public void u(long id, long showTime, String rit, String method) throws android.os.RemoteException {}
        public void u(String key, String value) throws android.os.RemoteException {}
        public void z(long id, long loadTime, String rit, String method) throws android.os.RemoteException {}
    }
}
