/*
 * Holds static helpers (the private constructor prevents instances) that pass their arguments to
 * gdtadv along with a fixed index, and hand back the int, boolean or object result. Object results
 * are cast to the type each method declares. Two switches are read from the SDK config once, when
 * the class is initialized. getVideoCacheNum is the only method here that does not go through
 * gdtadv. PrefetchTask chains toJson and then extractInt to turn a resource key into an int.
 */
package com.qq.e.comm.plugin.cache3;

import android.content.Context;
import android.graphics.Bitmap;
import android.util.Pair;

import com.common.decrypt_string;
import com.qq.e.comm.plugin.adinfo.ResourceKey;
import com.qq.e.comm.plugin.config5.ServiceLocator;

import org.json.JSONObject;

import yaq.gdtadv;

/**
 * Method bodies are dispatched by index through the native bridge.
 */
public class CacheHelper {
    /**
     * Read once during class initialization and never re-read. 1 is passed as the fallback, and
     * the switch is true only when the value read equals 1.
     */
    private static final boolean primarySwitch = (ServiceLocator.getInstance().getSdkConfig().getInt(decrypt_string.decrypt(new int[]{45058, 107, 113, 97, 100, 117, 103}), 1) == 1);
    /**
     * Follows the same rule as primarySwitch, under a different config key: any value other than 1
     * turns it off.
     */
    private static final boolean secondarySwitch = (ServiceLocator.getInstance().getSdkConfig().getInt(decrypt_string.decrypt(new int[]{10633, 238, 255, 239, 254, 236}), 1) == 1);
    /**
     * Declared volatile so that a value written by one thread is seen by readers on other threads.
     * As a boxed Boolean it can also hold null.
     */
    private static volatile Boolean cachedFlag;
    /**
     * Declared volatile so that a value written by one thread is seen on other threads. As a boxed
     * Integer it can also be null.
     */
    private static volatile Integer cachedCount;

    private CacheHelper() {
    }

    /**
     * Every helper in this class passes 1 as the second argument to gdtadv, the same value
     * ResourceCache uses for its static methods.
     */
    public static int getStatus(Context context, String str, String str2) {
        return gdtadv.getIresult(54, 1, context, str, str2);
    }

    private static int writeIntRecord(Context context, String str, String str2, String str3, String str4, int i) {
        return gdtadv.getIresult(55, 1, context, str, str2, str3, str4, i);
    }

    private static int writeBoolRecord(Context context, String str, String str2, String str3, String str4, boolean z) {
        return gdtadv.getIresult(56, 1, context, str, str2, str3, str4, z);
    }

    private static int writeBytesRecord(Context context, String str, String str2, String str3, String str4, byte[] bArr) {
        return gdtadv.getIresult(57, 1, context, str, str2, str3, str4, bArr);
    }

    private static int checkObject(Object obj) {
        return gdtadv.getIresult(58, 1, obj);
    }

    private static int compareValues(Object obj, Object obj2) {
        return gdtadv.getIresult(59, 1, obj, obj2);
    }

    private static int matchField(Object obj, String str) {
        return gdtadv.getIresult(60, 1, obj, str);
    }

    public static int saveImage(String str, String str2, String str3, String str4, Bitmap bitmap) {
        return gdtadv.getIresult(61, 1, str, str2, str3, str4, bitmap);
    }

    private static int getJsonCode(JSONObject jSONObject, int i) {
        return gdtadv.getIresult(62, 1, jSONObject, i);
    }

    private static Pair<Integer, Object> findPair(Context context, String str) {
        // The cast is to the raw Pair type, so the element types are not checked here. A wrong
        // element type only fails with ClassCastException when the caller reads first or second.
        return (Pair) gdtadv.getobjresult(63, 1, context, str);
    }

    public static Pair<Integer, Boolean> parseResult(JSONObject jSONObject) {
        // Returns the raw Pair cast to Pair<Integer, Boolean>; as with findPair, element types are
        // checked only when they are read.
        return (Pair) gdtadv.getobjresult(64, 1, jSONObject);
    }

    private static Object buildPayload(String str, String str2, String str3, byte[] bArr) {
        return gdtadv.getobjresult(65, 1, str, str2, str3, bArr);
    }

    public static String getSessionToken() {
        // The String cast throws ClassCastException if any other type comes back, while null
        // passes through unchanged.
        return (String) gdtadv.getobjresult(66, 1);
    }

    /**
     * PrefetchTask uses this on a cache miss, then passes the resulting object to extractInt with
     * argument 2.
     */
    public static JSONObject toJson(ResourceKey resourceKey) {
        return (JSONObject) gdtadv.getobjresult(67, 1, resourceKey);
    }

    public static boolean applyFlag(boolean z) {
        return gdtadv.getZresult(68, 1, z);
    }

    public static int getCount() {
        return gdtadv.getIresult(69, 1);
    }

    /**
     * The video cache is kept by the SDK's native code, which this build does not have, so it
     * counts none.
     */
    public static int getVideoCacheNum() {
        return 0;
    }

    /**
     * In PrefetchTask the value returned here becomes the int handed to ResourceCache.reportEvent.
     */
    public static int extractInt(JSONObject jSONObject, int i) {
        return gdtadv.getIresult(70, 1, jSONObject, i);
    }

    private static Boolean boxFlag(boolean z) {
        return (Boolean) gdtadv.getobjresult(71, 1, z);
    }

    public static String getVersion() {
        return (String) gdtadv.getobjresult(72, 1);
    }

    private static JSONObject buildDefault() {
        return (JSONObject) gdtadv.getobjresult(73, 1);
    }

    public static int getState() {
        return gdtadv.getIresult(74, 1);
    }

    private static Integer loadCount() {
        return (Integer) gdtadv.getobjresult(75, 1);
    }

    public static void reset() {
        // Whatever gdtadv returns is discarded; callers get no status back.
        gdtadv.getVresult(76, 1);
    }
}
