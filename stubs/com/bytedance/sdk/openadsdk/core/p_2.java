// Stand-in for the Pangle ad SDK class p_2 (members from its callers).
package com.bytedance.sdk.openadsdk.core;

public class p_2 {
    public p_2() {
    }
    public static class u extends android.os.Binder implements android.os.IInterface {
        public u() {
        }
        @Override
        public android.os.IBinder asBinder() { return this; }
        public void u() throws android.os.RemoteException {}
        public void z() throws android.os.RemoteException {}
        public void f() throws android.os.RemoteException {}
    }
}
