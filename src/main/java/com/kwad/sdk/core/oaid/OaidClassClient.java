/*
 * Fetches an id string from a service named by package and class: getOAID binds, waits for
 * onServiceConnected to put the binder into a one-element queue, reads the id through OaidProxy
 * and unbinds. Each failure, from a refused bind to a remote exception, leaves the initial value
 * as the result.
 */
package com.kwad.sdk.core.oaid;

import android.content.ComponentName;
import android.content.Context;
import android.content.Intent;
import android.content.ServiceConnection;
import android.os.IBinder;

import com.common.decrypt_string;
import com.kwad.sdk.core.oaid2.OaidService.OaidProxy;

import java.util.concurrent.LinkedBlockingQueue;
import java.util.concurrent.TimeUnit;

public final class OaidClassClient {
    /**
     * One-slot handoff from the connection callback to the thread blocked in getOAID.
     */
    private final LinkedBlockingQueue<IBinder> binderQueue = new LinkedBlockingQueue<>(1);
    private ServiceConnection connection = new ServiceConnection() {
        @Override
        public final void onServiceConnected(ComponentName componentName, IBinder iBinder) {
            try {
                // Blocks only if a binder from an earlier connection is still queued; an interrupt
                // drops this one.
                binderQueue.put(iBinder);
            } catch (Exception e) {
            }
        }

        @Override
        public final void onServiceDisconnected(ComponentName componentName) {
        }
    };
    private Context mContext;

    public OaidClassClient(Context context) {
        this.mContext = context;
    }

    public final String getOAID() {
        String oaid = decrypt_string.decrypt(new int[]{49624});
        try {
            Intent intent = new Intent();
            // setClassName makes the intent explicit, which bindService requires from Android 5.0
            // on.
            intent.setClassName(decrypt_string.decrypt(new int[]{6642, 145, 157, 159, 220, 136, 135, 155, 220, 150, 151, 132, 155, 145, 151, 155, 150, 129, 151, 128, 132, 155, 145, 151}), decrypt_string.decrypt(new int[]{58485, 22, 26, 24, 91, 15, 0, 28, 91, 17, 16, 3, 28, 22, 16, 28, 17, 6, 16, 7, 3, 28, 22, 16, 91, 49, 16, 3, 28, 22, 16, 28, 17, 38, 16, 7, 3, 28, 22, 16}));
            // Returning on false avoids unbinding a connection that
            // never existed.
            if (!this.mContext.bindService(intent, this.connection, Context.BIND_AUTO_CREATE)) {
                return oaid;
            }
            try {
                // Waits at most 2 s for the main-thread callback, so this must not run on the
                // main thread. A missed wait or any exception keeps the initial value.
                IBinder binder = this.binderQueue.poll(2, TimeUnit.SECONDS);
                if (binder == null) {
                    return oaid;
                }
                oaid = new OaidProxy(binder).getOaid();
                new StringBuilder(decrypt_string.decrypt(new int[]{3519, 216, 218, 203, 240, 254, 246, 251, 159, 208, 222, 214, 219, 133})).append(oaid);
            } catch (Exception e) {
            } finally {
                // Reached on the timeout return and on exceptions too, so the binding is released
                // before returning.
                this.mContext.unbindService(this.connection);
            }
        } catch (Exception e2) {
        }
        return oaid;
    }
}
