package com.kwad.sdk.core.oaid;

import android.content.ComponentName;
import android.content.Context;
import android.content.Intent;
import android.content.ServiceConnection;
import android.os.IBinder;

import com.common.decrypt_string;
import com.kwad.sdk.core.oaid2.VersionIdService;

import java.util.concurrent.LinkedBlockingQueue;
import java.util.concurrent.TimeUnit;

/**
 * Reads an ID by binding to a vendor service and calling getID() over its binder. Any failure
 * yields the decrypted default value instead of an exception.
 */
public final class MiitIdServiceReader {
    // Hands the binder from the connection callback over to getOAID()
    private final LinkedBlockingQueue<IBinder> binderQueue = new LinkedBlockingQueue<>(1);
    private ServiceConnection serviceConnection = new ServiceConnection() {
        @Override
        public final void onServiceConnected(ComponentName componentName, IBinder iBinder) {
            try {
                // Runs on the connection callback. An interrupted or failed put is swallowed, so
                // no binder reaches getOAID().
                MiitIdServiceReader.getBinderQueue(MiitIdServiceReader.this).put(iBinder);
            } catch (Exception ignored) {
            }
        }

        @Override
        public final void onServiceDisconnected(ComponentName componentName) {
        }
    };
    private Context mContext;

    public MiitIdServiceReader(Context context) {
        this.mContext = context;
    }

    /**
     * Blocks the calling thread until the service connects or a short wait runs out. The default
     * value is returned when binding is refused, the wait runs out or any later step throws.
     */
    public final String getOAID() {
        String result = decrypt_string.decrypt(new int[]{3930});

        try {
            Intent intent = new Intent();
            intent.setClassName(decrypt_string.decrypt(new int[]{58545, 210, 222, 220, 159, 194, 208, 220, 194, 196, 223, 214, 159, 208, 223, 213, 195, 222, 216, 213, 159, 213, 212, 199, 216, 210, 212, 216, 213, 194, 212, 195, 199, 216, 210, 212}), decrypt_string.decrypt(new int[]{38169, 122, 118, 116, 55, 106, 120, 116, 106, 108, 119, 126, 55, 120, 119, 125, 107, 118, 112, 125, 55, 125, 124, 111, 112, 122, 124, 112, 125, 106, 124, 107, 111, 112, 122, 124, 55, 93, 124, 111, 112, 122, 124, 80, 125, 74, 124, 107, 111, 112, 122, 124}));
            // Unbinding happens only inside this branch, so it
            // only follows a bind that returned true.
            if (this.mContext.bindService(intent, this.serviceConnection, Context.BIND_AUTO_CREATE)) {
                try {
                    // Waits a bounded time for the service connection to deliver its binder
                    IBinder binder = binderQueue.poll(2, TimeUnit.SECONDS);
                    if (binder == null) {
                        return result;
                    }
                    VersionIdService.VersionIdProxy versionIdProxy = new VersionIdService.VersionIdProxy(binder);
                    result = versionIdProxy.getID();
                    StringBuilder sb = new StringBuilder(decrypt_string.decrypt(new int[]{37799, 192, 194, 211, 232, 230, 238, 227, 135, 200, 198, 206, 195, 157}));
                    sb.append(result);
                } catch (Exception ignored) {
                } finally {
                    // In finally so the connection is released even when poll() or getID() throws.
                    this.mContext.unbindService(this.serviceConnection);
                }
            }
        } catch (Exception ignored) {
        }

        return result;
    }

    /**
     * Static accessor the anonymous ServiceConnection uses to reach the queue of its outer
     * instance.
     */
    public static LinkedBlockingQueue getBinderQueue(MiitIdServiceReader reader) {
        return reader.binderQueue;
    }

}
