/*
 * Keeps a host-to-address store outside the map. A reflectively accessed result object carries the
 * addresses, and the store lives in PageCache. On get, the host is taken from the key, checked
 * against a whitelist from ConfigManager, and its cached address strings are turned back into
 * InetAddress objects. Those addresses are wrapped in a new result object whose timeout is
 * Long.MAX_VALUE. On put, the addresses are read out of the given result object and handed to
 * PageCache with the configured interval. Neither override calls the LinkedHashMap implementation,
 * so the map itself holds no entries through them. The constructor must succeed before get or put
 * is used, because it resolves all the reflective handles.
 */
package com.qq.e.comm.plugin.dns;

import android.net.InetAddresses;
import android.os.Build;
import android.os.SystemClock;
import android.text.TextUtils;
import android.util.Log;
import android.util.Patterns;

import com.common.decrypt_string;
import com.qq.ads.comm.plugin.util.Logger2;

import java.lang.reflect.Constructor;
import java.lang.reflect.Field;
import java.lang.reflect.Method;
import java.net.InetAddress;
import java.util.ArrayList;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.concurrent.CopyOnWriteArraySet;

/**
 * Raw LinkedHashMap subclass whose get and put are replaced, so callers holding it as a map reach
 * the PageCache-backed lookup instead of stored entries.
 */
public class HttpDnsCache extends LinkedHashMap {

    private static final String TAG = ConfigManager.class.getSimpleName();
    private Field keyField;
    private final Field resultField;
    private final Field timeoutField;
    /**
     * Either a one-argument (Object) or a two-argument (Object, long) constructor of the result
     * class; get checks its parameter count to decide how to call it.
     */
    private Constructor<?> resultConstructor;
    /**
     * The reflective handles are static but are set by the constructor, so a later instance
     * overwrites what an earlier one stored. Only one host-name path is filled per run:
     * hostNameField, or implHostNameField together with holderGetter.
     */
    private static Field hostNameField = null;
    private static Field implHostNameField = null;
    private static Method holderGetter = null;
    private static Method isNumericMethod = null;
    /**
     * Elapsed-realtime milliseconds of the last get that fell through; put logs the gap from it,
     * and before any such get the gap is measured from zero.
     */
    private long lastFailTime = 0;
    /**
     * Built from ConfigManager's hosts once, at construction, so later changes to that host list
     * are not seen by this instance.
     */
    private final CopyOnWriteArraySet<String> hostWhitelist;

    public HttpDnsCache() throws Exception {
        super();
        final String sHostName = decrypt_string.decrypt(new int[]{22206, 214, 209, 205, 202, 240, 223, 211, 219});
        // The key field is optional; without it the key itself is used as the host
        try {
            final Class<?> keyClass = Class.forName(decrypt_string.decrypt(new int[]{910, 228, 239, 248, 239, 160, 224, 235, 250, 160, 207, 234, 234, 252, 235, 253, 253, 205, 239, 237, 230, 235, 170, 207, 234, 234, 252, 235, 253, 253, 205, 239, 237, 230, 235, 197, 235, 247}));
            try {
                final Field field = keyClass.getDeclaredField(decrypt_string.decrypt(new int[]{21104, 29, 56, 31, 3, 4, 30, 17, 29, 21}));
                field.setAccessible(true);
                keyField = field;
            } catch (Throwable e) {
            }
        } catch (Throwable throwable){
        }

        // Unlike the key field, the result class, its two fields and the constructor are required;
        // a failure here propagates out of the constructor.
        final Class<?> resultClass = Class.forName(decrypt_string.decrypt(new int[]{6896, 154, 145, 134, 145, 222, 158, 149, 132, 222, 177, 148, 148, 130, 149, 131, 131, 179, 145, 147, 152, 149, 212, 177, 148, 148, 130, 149, 131, 131, 179, 145, 147, 152, 149, 181, 158, 132, 130, 137}));
        final Field field = resultClass.getDeclaredField(decrypt_string.decrypt(new int[]{51253, 67, 84, 89, 64, 80}));
        field.setAccessible(true);
        resultField = field;

        final Field timeoutField = resultClass.getDeclaredField(decrypt_string.decrypt(new int[]{1614, 43, 54, 62, 39, 60, 55, 0, 47, 32, 33, 61}));
        timeoutField.setAccessible(true);
        this.timeoutField = timeoutField;

        // The one-argument constructor is tried first; if it is absent, the two-argument one is
        // required, or the constructor throws.
        Constructor<?> constructor;
        try {
            constructor = resultClass.getDeclaredConstructor(Object.class);
            constructor.setAccessible(true);
            resultConstructor = constructor;
        } catch (Exception e) {
            constructor = resultClass.getDeclaredConstructor(Object.class, long.class);
            constructor.setAccessible(true);
            resultConstructor = constructor;
        }

        // Host name lives either on InetAddress itself or on its holder object
        try {
            final Field field1 = InetAddress.class.getDeclaredField(sHostName);
            field1.setAccessible(true);
            hostNameField = field1;
        } catch (Exception e) {
            // Fallback path when InetAddress has no such field: the field is read from a holder
            // object reached through a reflected getter.
            final Class impClass = Class.forName(decrypt_string.decrypt(new int[]{14877, 119, 124, 107, 124, 51, 115, 120, 105, 51, 84, 115, 120, 105, 92, 121, 121, 111, 120, 110, 110, 57, 84, 115, 120, 105, 92, 121, 121, 111, 120, 110, 110, 85, 114, 113, 121, 120, 111}));
            final Field field1 = impClass.getDeclaredField(sHostName);
            field1.setAccessible(true);
            implHostNameField = field1;
            final Method method = InetAddress.class.getDeclaredMethod(decrypt_string.decrypt(new int[]{15601, 153, 158, 157, 149, 148, 131}));
            method.setAccessible(true);
            holderGetter = method;
        }
        hostWhitelist = new CopyOnWriteArraySet<>(ConfigManager.getInstance().getHosts());
    }

    private static String describeAddresses(InetAddress... addresses) {
        return decrypt_string.decrypt(new int[]{25381});
    }

    /**
     * On API 29 and above the public InetAddresses.isNumericAddress is used. Older versions call a
     * hidden InetAddress method by reflection. Any exception, including a failed lookup or invoke,
     * falls back to matching Patterns.IP_ADDRESS.
     */
    public static boolean isIpAddress(String host) {
        try {
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.Q) {
                return InetAddresses.isNumericAddress(host);
            }
            // The reflected method is looked up once and then reused from the static field on
            // later calls.
            if (isNumericMethod == null) {
                final Method method = InetAddress.class.getDeclaredMethod(decrypt_string.decrypt(new int[]{62074, 19, 9, 52, 15, 23, 31, 8, 19, 25}), String.class);
                method.setAccessible(true);
                isNumericMethod = method;
            }
            return (boolean) isNumericMethod.invoke(null, host);
        } catch (Exception e) {
            Logger2.logWithArgs(TAG, decrypt_string.decrypt(new int[]{16295, 206, 201, 209, 200, 204, 194, 135, 206, 212, 233, 210, 202, 194, 213, 206, 196, 135, 193, 198, 206, 203, 194, 195}), new Object[]{e});
            return Patterns.IP_ADDRESS.matcher(host).matches();
        }
    }

    /**
     * Turns cached address strings back into InetAddress objects tagged with the requested host
     * name; returns null for null, empty or fully unusable input.
     */
    private static InetAddress[] resolveAddresses(String host, List<String> hostAddresses) {
        if (hostAddresses == null || hostAddresses.isEmpty()) {
            return null;
        }
        List<InetAddress> result = new ArrayList<>();
        for (String hostAddress : hostAddresses) {
            if (isIpAddress(hostAddress)) {
                try {
                    // A numeric literal is parsed here rather than looked up, which is why only
                    // isIpAddress-approved strings reach this call.
                    InetAddress address = InetAddress.getByName(hostAddress);
                    if (address != null) {
                        // Attach the original host name to the literal address
                        if (hostNameField != null) {
                            hostNameField.set(address, host);
                        } else {
                            if (implHostNameField != null && holderGetter != null) {
                                implHostNameField.set(holderGetter.invoke(address), host);
                            }
                        }
                        result.add(address);
                    } else {
                        Logger2.log(TAG, decrypt_string.decrypt(new int[]{20165, 162, 160, 177, 135, 188, 139, 164, 168, 160, 229, 171, 176, 169, 169, 233, 229, 172, 181, 255, 229}) + hostAddress);
                    }
                } catch (Exception e) {
                    // A failure on one entry is logged and the loop goes on with the rest.
                    Logger2.logError(TAG, decrypt_string.decrypt(new int[]{63620, 227, 225, 240, 198, 253, 202, 229, 233, 225, 164, 226, 229, 237, 232, 225, 224, 168, 164, 237, 244, 190, 164}) + hostAddress, e);
                }
            }
        }
        Logger2.log(TAG, decrypt_string.decrypt(new int[]{21005, 106, 104, 121, 68, 99, 104, 121, 76, 105, 105, 127, 104, 126, 126, 104, 126, 33, 45, 100, 125, 94, 100, 119, 104, 55, 45}) + hostAddresses.size() + decrypt_string.decrypt(new int[]{22390, 90, 86, 31, 6, 5, 76, 86}) + hostAddresses + decrypt_string.decrypt(new int[]{10500, 40, 36, 77, 106, 97, 112, 69, 96, 96, 118, 97, 119, 119, 87, 109, 126, 97, 62, 36}) + result.size() + decrypt_string.decrypt(new int[]{21106, 94, 82, 59, 28, 23, 6, 51, 22, 22, 0, 23, 1, 1, 23, 1, 72, 82}) + describeAddresses(result.toArray(new InetAddress[0])));
        // Callers test for null, not for an empty array, so an empty result is reported as null.
        return result.isEmpty() ? null : result.toArray(new InetAddress[0]);
    }

    /**
     * Returns null only for a null or empty array; null elements and empty address strings are
     * dropped, so the list can still come back empty.
     */
    private List<String> toHostAddresses(InetAddress[] addresses) {
        if (addresses == null || addresses.length == 0) {
            return null;
        }
        List<String> list = new ArrayList<>();
        for (InetAddress address : addresses) {
            if (address != null) {
                String hostAddress = address.getHostAddress();
                if (!TextUtils.isEmpty(hostAddress)) {
                    list.add(hostAddress);
                }
            }
        }
        return list;
    }

    /**
     * Reads the address strings PageCache holds for the host; a miss or an empty list returns null
     * without calling resolveAddresses.
     */
    private static InetAddress[] getCachedAddresses(String host) {
        List<String> cachedUrls = PageCache.getInstance().getCachedUrls(host);
        if (cachedUrls == null || cachedUrls.isEmpty()) {
            return null;
        }
        return resolveAddresses(host, cachedUrls);
    }

    @Override
    public Object get(Object key) {
        try {
            // With no key field, the key must itself be a String; a ClassCastException lands in
            // the catch below and the lookup falls through.
            String host = (String) (keyField != null ? keyField.get(key) : key);
            if (!TextUtils.isEmpty(host) && hostWhitelist.contains(host)) {
                InetAddress[] addresses = getCachedAddresses(host);
                if (addresses != null && addresses.length > 0) {
                    Object result;
                    // The two-argument form gets Long.MAX_VALUE as its long, and the timeout field
                    // is then set to the same value either way.
                    if (resultConstructor.getParameterTypes().length == 1) {
                        result = resultConstructor.newInstance(new Object[]{addresses});
                    } else {
                        result = resultConstructor.newInstance(addresses, Long.MAX_VALUE);
                    }
                    timeoutField.set(result, Long.MAX_VALUE);
                    Logger2.log(TAG, decrypt_string.decrypt(new int[]{19571, 27, 28, 0, 7, 83, 27, 26, 7, 83, 16, 18, 16, 27, 22, 73, 83}) + host);
                    return result;
                } else if (ConfigManager.getInstance().getStrategy() > 1) {
                    ConfigManager.getInstance().setStrategy(0);
                }
            } else {
                // Non-whitelisted or empty hosts return here, so they do not update lastFailTime.
                Logger2.log(TAG, decrypt_string.decrypt(new int[]{62134, 216, 217, 194, 150, 197, 195, 198, 198, 217, 196, 194, 150, 198, 196, 211, 208, 211, 194, 213, 222, 150, 222, 217, 197, 194, 140, 150}) + host);
                return null;
            }
        } catch (Exception e) {
            Logger2.log(TAG, decrypt_string.decrypt(new int[]{355, 17, 6, 23, 22, 17, 13, 67, 34, 7, 7, 17, 6, 16, 16, 32, 2, 0, 11, 6, 38, 13, 23, 17, 26, 67, 5, 2, 10, 15, 6, 7, 67}) + Log.getStackTraceString(e));
        }
        // Remember when the lookup fell through, to time the following put
        lastFailTime = SystemClock.elapsedRealtime();
        // Reached after a whitelisted miss or after any exception, returning null so the caller
        // treats it as absent.
        return null;
    }

    @Override
    public Object put(Object key, Object value) {
        try {
            String host = (String) (keyField != null ? keyField.get(key) : key);
            if (TextUtils.isEmpty(host) || !hostWhitelist.contains(host)) {
                Logger2.log(TAG, decrypt_string.decrypt(new int[]{24632, 86, 87, 76, 24, 75, 77, 72, 72, 87, 74, 76, 24, 72, 74, 93, 94, 93, 76, 91, 80, 24, 80, 87, 75, 76, 2, 24}) + host);
                return null;
            }
            // The value must carry an InetAddress[] in its result field; anything else, including
            // null, is ignored.
            Object rawResult = resultField.get(value);
            if (!(rawResult instanceof InetAddress[])) {
                return null;
            }
            InetAddress[] resultAddresses = (InetAddress[]) rawResult;
            long current = SystemClock.elapsedRealtime();
            // The logged gap is current minus lastFailTime, for example 1500 − 1200 = 300 ms when
            // the last fallen-through get came 300 ms earlier.
            Logger2.log(TAG, decrypt_string.decrypt(new int[]{44002, 185, 145, 155, 145, 150, 135, 143, 134, 140, 145, 191, 194}) + host + decrypt_string.decrypt(new int[]{16402, 50, 47, 47, 47, 44, 50}) + describeAddresses(resultAddresses) + decrypt_string.decrypt(new int[]{28257, 77, 65, 2, 14, 18, 21, 91, 65}) + (current - lastFailTime) + decrypt_string.decrypt(new int[]{63926, 219, 197}));
            List<String> hostAddresses = toHostAddresses(resultAddresses);
            // The configured interval is passed to PageCache together with a fixed 2, and nothing
            // is stored when no address string survives.
            long cacheTime = ConfigManager.getInstance().getIntervalSeconds();
            if (hostAddresses != null && !hostAddresses.isEmpty()) {
                PageCache.getInstance().putUrls(host, hostAddresses, cacheTime, 2);
            }
            return null;
        } catch (Exception e) {
            Logger2.logError(TAG, decrypt_string.decrypt(new int[]{24920, 45, 40, 60, 57, 44, 61, 120, 43, 33, 43, 44, 61, 53, 120, 60, 54, 43, 120, 59, 57, 59, 48, 61, 120, 62, 57, 49, 52, 61, 60}), e);
        }
        return null;
    }

}
