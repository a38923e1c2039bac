/*
 * Receives remote callback calls and forwards each to a local callback object on the main thread
 * through a `Handler`. Each forwarding runnable reads the callback when it runs, not when it is
 * posted. After `u()` clears the fields, runnables already queued and later calls therefore
 * deliver nothing. The handler is recreated lazily on demand, so posting itself never fails on a
 * null handler.
 */
package com.bytedance.sdk.openadsdk.core.multipro.aidl.f;

import android.os.Bundle;
import android.os.Handler;
import android.os.Looper;
import android.os.RemoteException;
import android.util.Log;

import com.bytedance.sdk.openadsdk.core.sc_2;
import com.bytedance.sdk.openadsdk.core.t_2;
import com.common.decrypt_string;

public class ci extends t_2.u {
    /**
     * Local receiver of forwarded events; `dr()` sets it to null, and every runnable checks for
     * null before use.
     */
    private com.bytedance.sdk.openadsdk.mk.u.f.u.u u;
    /**
     * Main-looper handler, so every forwarded callback runs on the main thread whatever thread
     * makes the remote call.
     */
    private Handler f = new Handler(Looper.getMainLooper());

    public ci(com.bytedance.sdk.openadsdk.mk.u.f.u.u callback) {
        this.u = callback;
    }

    /**
     * Release step: after this, posts still work through `oe()`, but they find a null callback and
     * do nothing.
     */
    private void dr() {
        this.u = null;
        this.f = null;
    }

    /**
     * Returns the current handler or makes a new main-looper one, which covers calls that arrive
     * after `dr()` has cleared it.
     */
    private Handler oe() {
        Handler handler = this.f;
        if (handler != null) {
            return handler;
        }
        Handler newHandler = new Handler(Looper.getMainLooper());
        this.f = newHandler;
        return newHandler;
    }

    /**
     * Static bridge so the anonymous runnables can read the private callback field.
     */
    public static com.bytedance.sdk.openadsdk.mk.u.f.u.u u(ci stub) {
        return stub.u;
    }

    /**
     * Incoming method names differ from the local ones: `z` forwards to `f`, `ci` to `it`, `f` to
     * `u`, `it` to `z`, `ln` to `ci` and `x` to `ln`. Any change to the mapping must keep both
     * sides aligned.
     */
    @Override // com.bytedance.sdk.openadsdk.core.t_2.u
    public void z() throws RemoteException {
        oe().post(new Runnable() {
            @Override // java.lang.Runnable
            public void run() {
                com.bytedance.sdk.openadsdk.mk.u.f.u.u callback = ci.u(ci.this);
                if (callback != null) {
                    callback.f();
                }
            }
        });
    }

    @Override // com.bytedance.sdk.openadsdk.core.t_2.u
    public void ci() throws RemoteException {
        oe().post(new Runnable() {
            @Override // java.lang.Runnable
            public void run() {
                com.bytedance.sdk.openadsdk.mk.u.f.u.u callback = ci.u(ci.this);
                if (callback != null) {
                    callback.it();
                }
            }
        });
    }

    @Override // com.bytedance.sdk.openadsdk.core.t_2.u
    public void f() throws RemoteException {
        oe().post(new Runnable() {
            @Override // java.lang.Runnable
            public void run() {
                com.bytedance.sdk.openadsdk.mk.u.f.u.u callback = ci.u(ci.this);
                if (callback != null) {
                    callback.u();
                }
            }
        });
    }

    @Override // com.bytedance.sdk.openadsdk.core.t_2.u
    public void it() throws RemoteException {
        oe().post(new Runnable() {
            @Override // java.lang.Runnable
            public void run() {
                com.bytedance.sdk.openadsdk.mk.u.f.u.u callback = ci.u(ci.this);
                if (callback != null) {
                    callback.z();
                }
            }
        });
    }

    /**
     * Release request from the remote side; it clears state directly instead of posting, so it
     * takes effect before any runnables still queued run.
     */
    @Override // com.bytedance.sdk.openadsdk.core.t_2.u
    public void u() throws RemoteException {
        dr();
    }

    @Override // com.bytedance.sdk.openadsdk.core.t_2.u
    public void u(final boolean isSuccess, final int renderType, final String extra, final int code, final String message) throws RemoteException {
        oe().post(new Runnable() {
            @Override // java.lang.Runnable
            public void run() {
                com.bytedance.sdk.openadsdk.mk.u.f.u.u callback = ci.u(ci.this);
                if (callback != null) {
                    callback.u(isSuccess, renderType, extra, code, message);
                }
            }
        });
    }

    @Override // com.bytedance.sdk.openadsdk.core.t_2.u
    public void u(final boolean isSuccess, final int supportMode, final Bundle extra) {
        oe().post(new Runnable() {
            @Override // java.lang.Runnable
            public void run() {
                com.bytedance.sdk.openadsdk.mk.u.f.u.u callback = ci.u(ci.this);
                // Forwarded only when `sc_2.f` is at least 4400; below that the event is dropped
                // silently.
                if (callback != null && sc_2.f >= 4400) {
                    try {
                        callback.u(isSuccess, supportMode, extra);
                    } catch (AbstractMethodError e) {
                        Log.e(decrypt_string.decrypt(new int[]{55767, 133, 178, 160, 182, 165, 179, 129, 190, 179, 178, 184, 155, 190, 164, 163, 178, 185, 178, 165, 158, 186, 167, 187}), decrypt_string.decrypt(new int[]{60164, 107, 106, 86, 97, 115, 101, 118, 96, 69, 118, 118, 109, 114, 97, 96, 36, 101422, 110746, 104628, 70661}));
                    }
                }
            }
        });
    }

    @Override // com.bytedance.sdk.openadsdk.core.t_2.u
    public void ln() throws RemoteException {
        oe().post(new Runnable() {
            @Override // java.lang.Runnable
            public void run() {
                com.bytedance.sdk.openadsdk.mk.u.f.u.u callback = ci.u(ci.this);
                if (callback != null) {
                    callback.ci();
                }
            }
        });
    }

    @Override // com.bytedance.sdk.openadsdk.core.t_2.u
    public void x() throws RemoteException {
        oe().post(new Runnable() {
            @Override // java.lang.Runnable
            public void run() {
                com.bytedance.sdk.openadsdk.mk.u.f.u.u callback = ci.u(ci.this);
                if (callback != null) {
                    callback.ln();
                }
            }
        });
    }
}
