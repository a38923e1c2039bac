package com.kwad.sdk.core.oaid;

import android.content.ComponentName;
import android.content.Context;
import android.content.Intent;
import android.content.ServiceConnection;
import android.os.IBinder;

import com.common.decrypt_string;
import com.kwad.sdk.core.oaid2.OAIDService;

import java.util.concurrent.LinkedBlockingQueue;
import java.util.concurrent.TimeUnit;

/**
 * Binds to a vendor OAID service and reads the ID through OAIDService.OAIDProxy. Any failure
 * yields the decrypted default value.
 */
public final class MiitOaidServiceReader {
    // Hands the binder from the connection callback over to getOAID()
    private final LinkedBlockingQueue<IBinder> binderQueue = new LinkedBlockingQueue<>(1);
    private ServiceConnection serviceConnection = new ServiceConnection() {
        @Override
        public final void onServiceConnected(ComponentName componentName, IBinder iBinder) {
            try {
                MiitOaidServiceReader.getBinderQueue(MiitOaidServiceReader.this).put(iBinder);
            } catch (Exception ignored) {
            }
        }

        @Override
        public final void onServiceDisconnected(ComponentName componentName) {
        }
    };
    public Context mContext;

    public MiitOaidServiceReader(Context context) {
        this.mContext = context;
    }

    /**
     * Blocks the calling thread until the service connects or a short wait runs out. The default
     * value is kept when binding is refused, the wait runs out or any step throws.
     */
    public final String getOAID() {
        String result = decrypt_string.decrypt(new int[]{37871});

        try {
            Intent intent = new Intent();
            // Explicit component, action and an extra carrying this app's package name together
            // select the service and identify the caller.
            intent.setClassName(decrypt_string.decrypt(new int[]{16313, 218, 214, 212, 151, 212, 221, 208, 221, 151, 212, 202, 216}), decrypt_string.decrypt(new int[]{23649, 2, 14, 12, 79, 12, 5, 8, 5, 79, 12, 18, 0, 79, 18, 4, 19, 23, 8, 2, 4, 79, 44, 18, 0, 40, 5, 50, 4, 19, 23, 8, 2, 4}));
            intent.setAction(decrypt_string.decrypt(new int[]{35739, 248, 244, 246, 181, 249, 238, 245, 181, 246, 232, 250, 181, 250, 248, 239, 242, 244, 245, 181, 249, 242, 245, 255, 239, 244, 181, 232, 254, 233, 237, 242, 248, 254}));
            intent.putExtra(decrypt_string.decrypt(new int[]{60187, 120, 116, 118, 53, 121, 110, 117, 53, 118, 104, 122, 53, 107, 122, 105, 122, 118, 53, 107, 112, 124, 117, 122, 118, 126}), mContext.getPackageName());
            // The result decides whether the matching unbind
            // below runs.
            boolean bound = mContext.bindService(intent, serviceConnection, Context.BIND_AUTO_CREATE);
            StringBuilder sb = new StringBuilder(decrypt_string.decrypt(new int[]{17089, 166, 164, 181, 142, 128, 136, 133, 225, 168, 178, 131, 168, 175, 165, 252}));
            sb.append(bound);
            if (bound) {
                try {
                    // Waits a bounded time for the service connection to deliver its binder
                    IBinder binder = binderQueue.poll(2, TimeUnit.SECONDS);
                    if (binder == null) {
                        return result;
                    }
                    OAIDService.OAIDProxy oaidProxy = new OAIDService.OAIDProxy(binder);
                    result = oaidProxy.getOAID();
                    StringBuilder sb2 = new StringBuilder(decrypt_string.decrypt(new int[]{42892, 235, 233, 248, 195, 205, 197, 200, 172, 227, 237, 229, 232, 182}));
                    sb2.append(result);
                } catch (Exception ignored) {
                } finally {
                    // In finally so the binding is released even when poll() or getOAID() throws.
                    mContext.unbindService(serviceConnection);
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
    public static LinkedBlockingQueue getBinderQueue(MiitOaidServiceReader miitOaidServiceReader) {
        return miitOaidServiceReader.binderQueue;
    }

}
