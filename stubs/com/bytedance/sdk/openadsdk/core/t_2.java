// Stand-in for the Pangle ad SDK class t_2 (members from its callers).
package com.bytedance.sdk.openadsdk.core;

public class t_2 {
    public t_2() {
    }
    public static class u extends android.os.Binder implements android.os.IInterface {
        public u() {
        }
        @Override
        public android.os.IBinder asBinder() { return this; }
        public void z() throws android.os.RemoteException {}
        public void ci() throws android.os.RemoteException {}
        public void f() throws android.os.RemoteException {}
        public void it() throws android.os.RemoteException {}
        public void u() throws android.os.RemoteException {}
        public void u(boolean isSuccess, int renderType, String extra, int code, String message) throws android.os.RemoteException {}
        public void u(boolean isSuccess, int supportMode, android.os.Bundle extra) {}
        public void ln() throws android.os.RemoteException {}
        public void x() throws android.os.RemoteException {}
    }
}
