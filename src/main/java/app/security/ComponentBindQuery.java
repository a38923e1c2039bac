/*
 * Binds a service named by action and explicit component, and passes the binder from
 * onServiceConnected through a queue to the thread running query. That thread reads a string
 * through SecondaryIdProxy, reports it to the callback, then unbinds. query blocks in take until a
 * binder arrives, so it has to run on a thread other than the one delivering onServiceConnected;
 * DeviceProbe calls it from its background thread.
 */
package app.security;

import android.content.ComponentName;
import android.content.Context;
import android.content.Intent;
import android.content.ServiceConnection;
import android.content.pm.PackageManager;
import android.os.IBinder;

import com.common.decrypt_string;

import java.util.concurrent.LinkedBlockingQueue;

/**
 * Reads an identifier from a service bound by component name.
 */
public class ComponentBindQuery {
    private final Context context;
    public ServiceConnection connection;
    /**
     * The queue is bounded at 1024 and put blocks when it is full; each query takes exactly one
     * binder.
     */
    public final LinkedBlockingQueue<IBinder> binders = new LinkedBlockingQueue<>(1024);

    public ComponentBindQuery(Context context) {
        this.context = context;
        this.connection = new ServiceConnection() {
            @Override
            public void onServiceConnected(ComponentName componentName, IBinder iBinder) {
                try {
                    // put hands the binder to the thread waiting in query; if the put is
                    // interrupted, the binder is dropped and query keeps waiting.
                    binders.put(iBinder);
                } catch (Exception ignore) {
                }
            }

            @Override
            public void onServiceDisconnected(ComponentName componentName) {

            }
        };
    }


    public void query(DeviceProbe.ResultCallback callback) {
        // Looks up a package; the result is not used and failures are ignored.
        try {
            PackageManager pm = context.getPackageManager();
            String packageName = decrypt_string.decrypt(new int[]{});
            pm.getPackageInfo((String) StringResolver.resolve(16777217, 0, 0L, packageName, new byte[]{}), 0);
        } catch (Exception ignored) {}
        Intent intent = new Intent();
        intent.setAction((String) StringResolver.resolve(16777217, 0, 0L, decrypt_string.decrypt(new int[]{}), new byte[]{}));
        intent.setComponent(new ComponentName((String) StringResolver.resolve(16777217, 0, 0L, decrypt_string.decrypt(new int[]{}), new byte[]{}), (String) StringResolver.resolve(16777217, 0, 0L, decrypt_string.decrypt(new int[]{}), new byte[]{})));

        boolean result = context.bindService(intent, connection, Context.BIND_AUTO_CREATE);
        if (result) {
            try {
                // Waits with no timeout until onServiceConnected queues a binder.
                IBinder binder = binders.take();
                String key = new SecondaryIdProxy(binder).read();
                if (callback != null) {
                    callback.onResult(key);
                }
            } catch (Exception ignore) {

            } finally {
                // The finally unbinds whether the read succeeded, threw or was interrupted, but
                // only after bindService returned true.
                context.unbindService(connection);
            }
        }
    }
}
