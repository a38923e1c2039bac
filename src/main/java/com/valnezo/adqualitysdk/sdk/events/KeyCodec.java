/*
 * Keeps the first instance seen of each string in a static HashMap and returns it for every later
 * equal string, so equal keys share one object.
 */
package com.valnezo.adqualitysdk.sdk.events;

import java.util.HashMap;
import java.util.Map;

public final class KeyCodec { private static Map<String, String> cache = new HashMap<String, String>();

    public static String intern(String original) {
        // A null original is stored as a null key and returned as null.
        String cached = cache.get(original);
        if (cached == null) {
            cache.put(original, original);
            return original;
        }
        return cached;
    }
}
