/*
 * Returns a Boolean about the active network. It gets ConnectivityManager from the current app
 * context, reflectively calls a no-argument method on it to get a NetworkInfo, then reflectively
 * calls a no-argument boolean method on that object.
 */
package app.security;

import android.content.Context;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;

import com.common.decrypt_string;

import java.lang.reflect.Method;

// Reads a boolean status of the active network through reflection; false on any failure.
public final class NetworkProbe extends Handlers.NativeHandler {
    @Override
    public Object handleDefault(int command, long dispatchCode, String key, Object argument) throws Throwable {
        Context appContext = AppHolder.current().context();
        // Without a context no service lookup is possible, and the answer is false.
        if (appContext == null) {
            return Boolean.FALSE;
        }
        String serviceName = decrypt_string.decrypt(new int[]{});
        try {
            ConnectivityManager service = (ConnectivityManager) appContext.getSystemService((String) StringResolver.resolve(16777217, 0, 0L, serviceName, new byte[]{}));
            // getDeclaredMethod finds only methods declared on the runtime class itself, not
            // inherited ones; setAccessible allows calling ones that are not public.
            Method networkInfoMethod = service.getClass().getDeclaredMethod((String) StringResolver.resolve(16777217, 0, 0L, "", new byte[]{}));
            networkInfoMethod.setAccessible(true);
            NetworkInfo networkInfo = (NetworkInfo) networkInfoMethod.invoke(service);

            // A null NetworkInfo skips the status call and yields false.
            if (networkInfo != null) {
                Method statusMethod = networkInfo.getClass().getDeclaredMethod((String) StringResolver.resolve(16777217, 0, 0L, "", new byte[]{}));
                statusMethod.setAccessible(true);
                // Unboxing a null return throws NullPointerException, which the catch turns into
                // false.
                boolean status = (boolean) statusMethod.invoke(networkInfo);
                return status;
            }
        } catch (Throwable e1) {
            // Reflection failure falls through to false.
        }
        return Boolean.FALSE;
    }
}
