/*
 * Receives three argument-less remote events. For each it logs on the calling thread, then posts a
 * runnable to a main-thread handler that calls the matching local method: `u` to `u`, `z` to `z`
 * and `f` to `f`. No shown member resets the callback or the handler, so events keep being
 * delivered for as long as this object is in use.
 */
package com.bytedance.sdk.openadsdk.core.multipro.aidl.f;

import android.os.Handler;
import android.os.Looper;
import android.os.RemoteException;

import com.bytedance.sdk.component.utils.xz;
import com.bytedance.sdk.openadsdk.core.p_2;
import com.common.decrypt_string;

public class u extends p_2.u {
    /**
     * Local receiver; each runnable tests it for null before delivery.
     */
    private com.bytedance.sdk.openadsdk.core.a.ln.u f;
    /**
     * Created once in the field initializer and bound to the main looper, so every delivery runs
     * on the main thread.
     */
    private Handler u_4 = new Handler(Looper.getMainLooper());

    public u(com.bytedance.sdk.openadsdk.core.a.ln.u callback) {
        this.f = callback;
    }

    /**
     * Every event goes through this one posting path, so delivery order follows the order the
     * calls arrived in.
     */
    private void u(Runnable runnable) {
        this.u_4.post(runnable);
    }

    /**
     * Static bridge for the anonymous runnables to read the private callback field.
     */
    public static com.bytedance.sdk.openadsdk.core.a.ln.u u(u stub) {
        return stub.f;
    }

    @Override // com.bytedance.sdk.openadsdk.core.p_2.u
    public void u() throws RemoteException {
        // The log line is written right away on the calling thread, while the callback runs later
        // on the main thread.
        xz.f(decrypt_string.decrypt(new int[]{12980, 247, 219, 217, 217, 219, 218, 240, 221, 213, 216, 219, 211, 248, 221, 199, 192, 209, 218, 209, 198, 253, 217, 196, 216}), decrypt_string.decrypt(new int[]{15527, 228, 200, 202, 202, 200, 201, 227, 206, 198, 203, 200, 192, 235, 206, 212, 211, 194, 201, 194, 213, 238, 202, 215, 203, 157, 135, 200, 201, 227, 206, 198, 203, 200, 192, 229, 211, 201, 254, 194, 212}));
        u(new Runnable() {
            @Override // java.lang.Runnable
            public void run() {
                // The callback is read twice through the accessor; both reads happen on the main
                // thread inside the same runnable.
                if (u.u(u.this) != null) {
                    u.u(u.this).u();
                }
            }
        });
    }

    @Override // com.bytedance.sdk.openadsdk.core.p_2.u
    public void z() throws RemoteException {
        // Same log-then-post pattern, forwarding to the callback's `z()`.
        xz.f(decrypt_string.decrypt(new int[]{11726, 141, 161, 163, 163, 161, 160, 138, 167, 175, 162, 161, 169, 130, 167, 189, 186, 171, 160, 171, 188, 135, 163, 190, 162}), decrypt_string.decrypt(new int[]{49209, 122, 86, 84, 84, 86, 87, 125, 80, 88, 85, 86, 94, 117, 80, 74, 77, 92, 87, 92, 75, 112, 84, 73, 85, 3, 25, 86, 87, 125, 80, 88, 85, 86, 94, 122, 88, 87, 90, 92, 85}));
        u(new Runnable() {
            @Override // java.lang.Runnable
            public void run() {
                if (u.u(u.this) != null) {
                    u.u(u.this).z();
                }
            }
        });
    }

    @Override // com.bytedance.sdk.openadsdk.core.p_2.u
    public void f() throws RemoteException {
        // Same log-then-post pattern, forwarding to the callback's `f()`.
        xz.f(decrypt_string.decrypt(new int[]{26708, 23, 59, 57, 57, 59, 58, 16, 61, 53, 56, 59, 51, 24, 61, 39, 32, 49, 58, 49, 38, 29, 57, 36, 56}), decrypt_string.decrypt(new int[]{20809, 10, 38, 36, 36, 38, 39, 13, 32, 40, 37, 38, 46, 5, 32, 58, 61, 44, 39, 44, 59, 0, 36, 57, 37, 115, 105, 38, 39, 13, 32, 40, 37, 38, 46, 11, 61, 39, 7, 38}));
        u(new Runnable() {
            @Override // java.lang.Runnable
            public void run() {
                if (u.u(u.this) != null) {
                    u.u(u.this).f();
                }
            }
        });
    }
}
