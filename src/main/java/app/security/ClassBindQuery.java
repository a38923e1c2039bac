/*
 * Binds a service named by package and class, stores the binder it hands back as an IdProxy, and
 * passes the string that proxy reads to the caller's callback before unbinding.
 */
package app.security;

import android.content.ComponentName;
import android.content.Context;
import android.content.Intent;
import android.content.ServiceConnection;
import android.os.IBinder;

import com.common.decrypt_string;

/**
 * Reads an identifier from a service bound by class name; the value is read
 * only if the connection is already established when bindService returns.
 */
public class ClassBindQuery {
    private final Context context;
    public IdProxy proxy;
    public ServiceConnection connection = new ServiceConnection() {
        @Override
        public void onServiceConnected(ComponentName componentName, IBinder iBinder) {
            // This is the only writer of proxy, and query never clears it, so a later query on the
            // same instance can read through a binder stored by an earlier connection.
            proxy = new IdProxy(iBinder);
        }

        @Override
        public void onServiceDisconnected(ComponentName componentName) {

        }
    };

    public ClassBindQuery(Context context) {
        this.context = context;
    }

    public void query(DeviceProbe.ResultCallback callback) {
        Intent intent = new Intent();
        intent.setClassName((String) StringResolver.resolve(16777217, 0, 0L, decrypt_string.decrypt(new int[]{}), new byte[]{}), (String) StringResolver.resolve(16777217, 0, 0L, decrypt_string.decrypt(new int[]{}), new byte[]{}));

        boolean result = context.bindService(intent, connection, Context.BIND_AUTO_CREATE);
        if (result) {
            // Any Throwable from read or from the callback is swallowed, so the unbind after this
            // block still runs.
            try {
                if (proxy != null) {
                    String key = proxy.read();
                    if (callback != null) {
                        callback.onResult(key);
                    }
                }
            } catch (Throwable ignore) {

            }
            context.unbindService(connection);
        }
    }
}
