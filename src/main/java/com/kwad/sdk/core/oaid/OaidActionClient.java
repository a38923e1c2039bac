/*
 * Binds to an explicitly named service, blocks the calling thread up to two seconds until the
 * connection callback hands over the binder through a one-slot queue, asks IdBinderProxy for the
 * id and unbinds again. The queue is the only state shared between the callback and the caller.
 */
package com.kwad.sdk.core.oaid;

import android.content.ComponentName;
import android.content.Context;
import android.content.Intent;
import android.content.ServiceConnection;
import android.os.IBinder;

import com.common.decrypt_string;
import com.kwad.sdk.core.oaid2.IdBinderService.IdBinderProxy;

import java.util.concurrent.LinkedBlockingQueue;
import java.util.concurrent.TimeUnit;

/**
 * Binds to a service, waits for its binder and reads one id through IdBinderProxy. Every failure returns
 * the initial value instead of throwing.
 */
public final class OaidActionClient {
    /**
     * Holds at most one binder; the poll in getOAID takes it out again, so each handed-over binder
     * is read by a single call.
     */
    private final LinkedBlockingQueue<IBinder> binderQueue = new LinkedBlockingQueue<>(1);
    private ServiceConnection connection = new ServiceConnection() {
        @Override
        public final void onServiceConnected(ComponentName componentName, IBinder iBinder) {
            try {
                // put waits while the slot is still full; an interrupt is swallowed and that
                // binder is dropped.
                binderQueue.put(iBinder);
            } catch (Exception e) {
            }
        }

        @Override
        public final void onServiceDisconnected(ComponentName componentName) {
        }
    };
    private Context mContext;

    public OaidActionClient(Context context) {
        this.mContext = context;
    }

    public final String getOAID() {
        // Default result, returned unchanged when binding, waiting or the remote call fails.
        String oaid = decrypt_string.decrypt(new int[]{43745});
        try {
            Intent intent = new Intent();
            intent.setAction(decrypt_string.decrypt(new int[]{41190, 133, 137, 139, 200, 135, 149, 147, 149, 200, 139, 149, 135, 200, 135, 133, 146, 143, 137, 136, 200, 167, 165, 165, 163, 181, 181, 185, 162, 175, 162}));
            intent.setComponent(new ComponentName(decrypt_string.decrypt(new int[]{27607, 180, 184, 186, 249, 182, 164, 162, 164, 249, 186, 164, 182, 249, 132, 162, 167, 167, 187, 178, 186, 178, 185, 163, 182, 165, 174, 147, 158, 147}), decrypt_string.decrypt(new int[]{26904, 123, 119, 117, 54, 121, 107, 109, 107, 54, 117, 107, 121, 54, 75, 109, 104, 104, 116, 125, 117, 125, 118, 108, 121, 106, 97, 92, 81, 92, 54, 75, 109, 104, 104, 116, 125, 117, 125, 118, 108, 121, 106, 97, 92, 81, 92, 75, 125, 106, 110, 113, 123, 125})));
            // On false nothing was bound, so returning here
            // also skips unbindService.
            if (!this.mContext.bindService(intent, this.connection, Context.BIND_AUTO_CREATE)) {
                return oaid;
            }
            try {
                // Waits at most 2 s for onServiceConnected. That callback arrives on the main
                // thread, so getOAID must be called from another thread.
                IBinder binder = this.binderQueue.poll(2, TimeUnit.SECONDS);
                if (binder == null) {
                    return oaid;
                }
                // A remote call; any exception it throws lands in the inner catch, which keeps the
                // default.
                oaid = new IdBinderProxy(binder).getID();
                new StringBuilder(decrypt_string.decrypt(new int[]{3462, 225, 227, 242, 201, 199, 207, 194, 166, 233, 231, 239, 226, 188})).append(oaid);
            } catch (Exception e) {
            } finally {
                // Reached on every way out of this try, including the timeout return above, so a
                // successful bind is undone before getOAID returns.
                this.mContext.unbindService(this.connection);
            }
        } catch (Exception e2) {
        }
        return oaid;
    }
}
