/*
 * Caches XteaState objects in one static ConcurrentHashMap shared by all threads. The key is a
 * prefix chosen by class plus a caller string. getInstance returns the cached object or creates
 * one reflectively through its no-argument constructor. putIfAbsent followed by a re-read means
 * callers that race to create an object all get the instance that was stored first. removeInstance
 * drops an entry, so the next getInstance builds a fresh object.
 */
package com.qq.e.comm.plugin.core.cache;

import com.common.decrypt_string;
import com.qq.e.comm.plugin.storage.EventReporter;
import com.qq.ads.comm.plugin.util.ActivityUtil;
import com.qq.ads.comm.plugin.util.Logger2;

import java.util.concurrent.ConcurrentHashMap;

public class Registry {
    private static final String TAG = "com.qq.e.comm.plugin.d0.b.e";
    private static final ConcurrentHashMap<String, XteaState> instances = new ConcurrentHashMap();

    public static <T extends XteaState> T getInstance(String prefix, Class<T> cls) {
        return getOrCreate(prefix, cls, true);
    }

    // Returns the cached instance for the key, creating it reflectively when allowed
    private static <T extends XteaState> T getOrCreate(String str, Class<T> cls, boolean z) {
        // The class prefix keeps the same caller string used with two of the known classes from
        // sharing one entry.
        String buildKey = buildKey(cls, str);
        XteaState xteaState = instances.get(buildKey);
        if (xteaState == null && z) {
            try {
                Logger2.logMessage(TAG, decrypt_string.decrypt(new int[]{9192, 161, 170, 154, 129, 140, 143, 141, 200, 96273, 110473, 94707, 97554, 196, 200, 131, 141, 145, 200, 213, 200}) + buildKey);
                // Needs an accessible no-argument constructor. Any failure, such as a missing
                // constructor or a constructor that throws, is caught and logged, and the method
                // then returns null.
                xteaState = (XteaState) Class.forName(cls.getName()).newInstance();
                instances.putIfAbsent(buildKey, xteaState);
                // Re-reads the map so a thread that lost the race returns the instance that won,
                // not its own.
                return (T) instances.get(buildKey);
            } catch (Throwable th) {
                Throwable th2 = th;
                Logger2.logException(TAG, decrypt_string.decrypt(new int[]{30678, 177, 179, 162, 148, 164, 191, 178, 177, 179, 246, 179, 164, 164, 185, 164}), th2);
            }
        }
        // With z false, this returns the cached object or null. getInstance always passes true.
        return (T) xteaState;
    }

    private static <T extends XteaState> String buildKey(Class<T> cls, String str) {
        String decrypt;
        // The three known classes get their own prefixes; every other class shares one fallback
        // prefix.
        if (ApkActivityLauncher.class.equals(cls)) {
            decrypt = decrypt_string.decrypt(new int[]{57140, 85, 93});
        } else if (AdInfoCache.class.equals(cls)) {
            decrypt = decrypt_string.decrypt(new int[]{746, 140, 153});
        } else {
            decrypt = StateCache.class.equals(cls) ? decrypt_string.decrypt(new int[]{34896, 56, 41}) : decrypt_string.decrypt(new int[]{19397});
        }
        return decrypt + str;
    }

    public static <T extends XteaState> void reportUsage(Class<T> cls) {
        // The class code is 1, 2 or 3 for the three known classes and 0 for others; the second
        // value is 1 when the global flag is enabled, else 0.
        EventReporter.reportWithExtra(1130037, null, Integer.valueOf(ApkActivityLauncher.class.equals(cls) ? 1 : AdInfoCache.class.equals(cls) ? 2 : StateCache.class.equals(cls) ? 3 : 0), Integer.valueOf(ActivityUtil.isGlobalFlagEnabled() ? 1 : 0), null);
    }

    public static <T extends XteaState> void removeInstance(String str, Class<T> cls) {
        instances.remove(buildKey(cls, str));
    }
}
