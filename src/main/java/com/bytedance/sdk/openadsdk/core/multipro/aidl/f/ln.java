/*
 * Receives remote callback calls and forwards them to a local callback on the main thread. Each
 * method checks the callback before posting and again inside the runnable. After `z()` clears the
 * fields, new calls post nothing and queued runnables skip delivery. The string-pair method
 * replaces null arguments with a fixed fallback before forwarding.
 */
package com.bytedance.sdk.openadsdk.core.multipro.aidl.f;

import android.os.Handler;
import android.os.Looper;
import android.os.RemoteException;

import com.bytedance.sdk.openadsdk.core.oz_2;
import com.common.decrypt_string;

public class ln extends oz_2.u {
    /**
     * `volatile` makes the null written by `z()` visible to the threads that check this field
     * before posting.
     */
    private volatile com.bytedance.sdk.openadsdk.core.oe.f.u u;
    /**
     * Main-looper handler; set to null by `z()` and recreated lazily by `it()`.
     */
    private Handler f = new Handler(Looper.getMainLooper());

    public ln(com.bytedance.sdk.openadsdk.core.oe.f.u callback) {
        this.u = callback;
    }

    /**
     * Lazily restores a main-looper handler if it was cleared, so `post` never runs on a null
     * handler.
     */
    private Handler it() {
        Handler handler = this.f;
        if (handler != null) {
            return handler;
        }
        Handler newHandler = new Handler(Looper.getMainLooper());
        this.f = newHandler;
        return newHandler;
    }

    /**
     * Static bridge for the anonymous runnables to read the private callback field.
     */
    public static com.bytedance.sdk.openadsdk.core.oe.f.u u(ln stub) {
        return stub.u;
    }

    @Override // com.bytedance.sdk.openadsdk.core.oz_2.u
    public void f(final long id, final long loadTime, final String rit, final String method) throws RemoteException {
        // The first check avoids posting once cleared. The second check inside the runnable is
        // still needed because `z()` can run between posting and execution.
        if (this.u != null) {
            it().post(new Runnable() {
                @Override // java.lang.Runnable
                public void run() {
                    com.bytedance.sdk.openadsdk.core.oe.f.u callback = ln.u(ln.this);
                    if (ln.u(ln.this, callback)) {
                        callback.f(id, loadTime, rit, method);
                    }
                }
            });
        }
    }

    @Override // com.bytedance.sdk.openadsdk.core.oz_2.u
    public void u() throws RemoteException {
        if (this.u != null) {
            it().post(new Runnable() {
                @Override // java.lang.Runnable
                public void run() {
                    com.bytedance.sdk.openadsdk.core.oe.f.u callback = ln.u(ln.this);
                    if (ln.u(ln.this, callback)) {
                        callback.u();
                    }
                }
            });
        }
    }

    @Override // com.bytedance.sdk.openadsdk.core.oz_2.u
    public void u(final long id, final String rit, final String method) throws RemoteException {
        // Same two-step null check as the other forwarders; `id`, `rit` and `method` are captured
        // as finals.
        if (this.u != null) {
            it().post(new Runnable() {
                @Override // java.lang.Runnable
                public void run() {
                    com.bytedance.sdk.openadsdk.core.oe.f.u callback = ln.u(ln.this);
                    if (ln.u(ln.this, callback)) {
                        callback.u(id, rit, method);
                    }
                }
            });
        }
    }

    @Override // com.bytedance.sdk.openadsdk.core.oz_2.u
    public void u(final long id, final long showTime, final String rit, final String method) throws RemoteException {
        if (this.u != null) {
            it().post(new Runnable() {
                @Override // java.lang.Runnable
                public void run() {
                    com.bytedance.sdk.openadsdk.core.oe.f.u callback = ln.u(ln.this);
                    if (ln.u(ln.this, callback)) {
                        callback.u(id, showTime, rit, method);
                    }
                }
            });
        }
    }

    @Override // com.bytedance.sdk.openadsdk.core.oz_2.u
    public void u(final String complianceKey, final String complianceValue) throws RemoteException {
        if (this.u != null) {
            it().post(new Runnable() {
                @Override // java.lang.Runnable
                public void run() {
                    com.bytedance.sdk.openadsdk.core.oe.f.u callback = ln.u(ln.this);
                    if (ln.u(ln.this, callback)) {
                        // A null key or value is replaced by this fallback string, so the callback
                        // never receives null for either argument.
                        String fallback = decrypt_string.decrypt(new int[]{13282});
                        callback.u(complianceKey != null ? complianceKey : fallback, complianceValue != null ? complianceValue : fallback);
                    }
                }
            });
        }
    }

    /**
     * Release step. Because each forwarder first checks the callback field, calls after this never
     * reach the handler.
     */
    public void z() {
        this.u = null;
        this.f = null;
    }

    /**
     * Null check used inside every runnable; the static overload below exposes it to the anonymous
     * classes.
     */
    private boolean u(com.bytedance.sdk.openadsdk.core.oe.f.u callback) {
        return callback != null;
    }

    public static boolean u(ln stub, com.bytedance.sdk.openadsdk.core.oe.f.u callback) {
        return stub.u(callback);
    }

    @Override // com.bytedance.sdk.openadsdk.core.oz_2.u
    public void z(final long id, final long loadTime, final String rit, final String method) throws RemoteException {
        // Same pattern as the first forwarder: a pre-check on the field, then a recheck of the
        // callback read when the runnable runs.
        if (this.u != null) {
            it().post(new Runnable() {
                @Override // java.lang.Runnable
                public void run() {
                    com.bytedance.sdk.openadsdk.core.oe.f.u callback = ln.u(ln.this);
                    if (ln.u(ln.this, callback)) {
                        callback.z(id, loadTime, rit, method);
                    }
                }
            });
        }
    }
}
