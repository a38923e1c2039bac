/*
 * Binds a service named by action and package, and passes the binder from onServiceConnected
 * through a queue to the thread running query. That thread reads a string through PrimaryIdProxy,
 * reports it to the callback, then unbinds. The blocking take means query must run on a thread
 * other than the one delivering onServiceConnected; DeviceProbe runs it on its background thread.
 */
package app.security;

import android.content.ComponentName;
import android.content.Context;
import android.content.Intent;
import android.content.ServiceConnection;
import android.content.pm.PackageManager;
import android.os.Build;
import android.os.IBinder;

import com.common.decrypt_string;

import java.util.concurrent.LinkedBlockingQueue;

/**
 * Reads an identifier from a service bound by action and package.
 * Skipped on API 28 and on API 33 and above.
 */
public class PackageBindQuery {
    private final Context context;
    public ServiceConnection connection;
    /**
     * Bounded at 1024; each query takes one binder, and any extra binders stay queued for a later
     * query on the same instance.
     */
    public final LinkedBlockingQueue<IBinder> binders = new LinkedBlockingQueue<>(1024);

    public PackageBindQuery(Context context) {
        this.context = context;
        this.connection = new ServiceConnection() {
            @Override
            public void onServiceConnected(ComponentName componentName, IBinder iBinder) {
                try {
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
        // On API 28, and on API 33 and above, query returns without binding and the callback is
        // never called.
        if (Build.VERSION.SDK_INT == Build.VERSION_CODES.P) {
            return;
        }
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU) {
            return;
        }
        // Looks up a package; the result is not used and failures are ignored.
        try {
            PackageManager pm = context.getPackageManager();
            String packageName = decrypt_string.decrypt(new int[]{});
            // getPackageInfo throws NameNotFoundException for an absent package, and the catch
            // keeps that from stopping the bind attempt.
            pm.getPackageInfo((String) StringResolver.resolve(16777217, 0, 0L, packageName, new byte[]{}), 0);
        } catch (Exception ignored) {}
        Intent intent = new Intent((String) StringResolver.resolve(16777217, 0, 0L, decrypt_string.decrypt(new int[]{}), new byte[]{}));
        intent.setPackage((String) StringResolver.resolve(16777217, 0, 0L, decrypt_string.decrypt(new int[]{}), new byte[]{}));

        boolean result = context.bindService(intent, connection, Context.BIND_AUTO_CREATE);
        if (result) {
            try {
                // Waits with no timeout for the binder queued by onServiceConnected.
                IBinder binder = binders.take();
                String key = new PrimaryIdProxy(binder).read();
                if (callback != null) {
                    callback.onResult(key);
                }
            } catch (Exception ignore) {

            } finally {
                // Runs after success, an exception or an interruption alike, but only after
                // bindService returned true.
                context.unbindService(connection);
            }
        }
    }
}
