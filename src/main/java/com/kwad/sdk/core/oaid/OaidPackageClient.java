/*
 * Gets an id from a service found by an action and a target package: getOAID binds, waits up to
 * two seconds for the binder the connection callback drops into a one-slot queue, then through
 * OpenIdProxy reads the supplier id and a support flag before unbinding. Every failure returns the
 * initial value.
 */
package com.kwad.sdk.core.oaid;

import android.content.ComponentName;
import android.content.Context;
import android.content.Intent;
import android.content.ServiceConnection;
import android.os.IBinder;

import com.common.decrypt_string;
import com.kwad.sdk.core.oaid2.OpenIdService.OpenIdProxy;

import java.util.concurrent.LinkedBlockingQueue;
import java.util.concurrent.TimeUnit;

public final class OaidPackageClient {
    private final LinkedBlockingQueue<IBinder> binderQueue = new LinkedBlockingQueue<>(1);
    private ServiceConnection connection = new ServiceConnection() {
        @Override
        public final void onServiceConnected(ComponentName componentName, IBinder iBinder) {
            try {
                // Waits if an earlier binder still fills the slot; an interrupt discards this one.
                binderQueue.put(iBinder);
            } catch (Exception e) {
            }
        }

        @Override
        public final void onServiceDisconnected(ComponentName componentName) {
        }
    };
    private Context mContext;

    public OaidPackageClient(Context context) {
        this.mContext = context;
    }

    public final String getOAID() {
        String oaid = decrypt_string.decrypt(new int[]{17624});
        try {
            Intent intent = new Intent(decrypt_string.decrypt(new int[]{59695, 76, 64, 66, 1, 90, 64, 75, 70, 92, 1, 64, 95, 74, 65, 75, 74, 89, 70, 76, 74, 1, 96, 127, 106, 97, 102, 107, 124, 112, 124, 106, 125, 121, 102, 108, 106}));
            // Limiting the action intent to one package lets bindService accept it; from Android
            // 5.0 implicit service intents are rejected.
            intent.setPackage(decrypt_string.decrypt(new int[]{5962, 41, 37, 39, 100, 34, 63, 43, 61, 47, 35, 100, 34, 61, 35, 46}));
            // A false result leaves no binding to undo, so
            // unbindService is skipped.
            if (!this.mContext.bindService(intent, this.connection, Context.BIND_AUTO_CREATE)) {
                return oaid;
            }
            try {
                // Waits at most 2 s for the main-thread callback to deliver the binder, so
                // this must run off the main thread.
                IBinder binder = this.binderQueue.poll(2, TimeUnit.SECONDS);
                if (binder == null) {
                    return oaid;
                }
                OpenIdProxy openIdProxy = new OpenIdProxy(binder);
                // The id is kept even when isSupported reports false; the flag only feeds the text
                // built below.
                oaid = openIdProxy.getSupplierId();
                boolean supported = openIdProxy.isSupported();
                new StringBuilder(decrypt_string.decrypt(new int[]{32979, 180, 182, 167, 156, 146, 154, 151, 243, 188, 178, 186, 183, 233})).append(oaid).append(decrypt_string.decrypt(new int[]{54820, 9, 9, 70, 75, 75, 87, 30})).append(supported);
            } catch (Exception e) {
            } finally {
                // Also reached on the timeout return, so a successful bind is undone before
                // getOAID returns.
                this.mContext.unbindService(this.connection);
            }
        } catch (Exception e2) {
        }
        return oaid;
    }
}
