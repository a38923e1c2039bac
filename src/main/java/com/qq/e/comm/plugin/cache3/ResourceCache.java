/*
 * Keeps a single shared cache of JSONArrays keyed by strings, together with two key sets. Its
 * static methods take the cache as their first argument and pass 1 to gdtadv. Its instance methods
 * pass 0 together with this. The constructor fixes the mode and the enabled flag from
 * configuration, and they never change afterwards. PrefetchTask drives one lookup cycle: hasEntry,
 * then either computeDelay or removeEntry followed by reportEvent.
 */
package com.qq.e.comm.plugin.cache3;

import android.database.Cursor;

import com.common.decrypt_string;
import com.qq.e.comm.plugin.pref.ConfigHolder;
import com.qq.e.comm.plugin.config5.ServiceLocator;
import com.qq.e.comm.plugin.model.AdType;
import com.qq.e.comm.plugin.storage.ReportInfo;

import java.io.File;
import java.util.HashMap;
import java.util.HashSet;
import java.util.Map;
import java.util.Set;

import org.json.JSONArray;
import org.json.JSONObject;

import yaq.gdtadv;

/**
 * Method bodies are dispatched by index through the native bridge.
 */
public class ResourceCache {
    /**
     * These collections are final, but their contents can change; only the methods routed through
     * gdtadv act on them.
     */
    private final Map<String, JSONArray> arrays = new HashMap();
    private final Set<String> keys = new HashSet();
    private final Set<String> pendingKeys = new HashSet();
    /**
     * Example: a config value of 1 gives mode 1, and 0 gives mode 0. A value of 5 is looked up in
     * ConfigHolder under the key "5" with a fallback of 1.
     */
    private final int mode;
    /**
     * Fixed in the constructor as mode > 0, so a zero or negative mode leaves the cache disabled
     * for the life of the instance.
     */
    private final boolean enabled;
    private long lastRequestTime;

    private ResourceCache() {
        // 1 is the fallback; values 0 to 2 and all negatives are used directly as the mode.
        int intValue = ServiceLocator.getInstance().getSdkConfig().getInt(decrypt_string.decrypt(new int[]{34681, 14, 30, 9, 29, 28}), 1);
        // Any value above 2 is turned into a string and used as a ConfigHolder key. For example,
        // if ConfigHolder returns 0 for "5", the mode becomes 0 and enabled becomes false.
        this.mode = intValue > 2 ? ConfigHolder.getInstance().getInt(String.valueOf(intValue), 1) : intValue;
        this.enabled = this.mode > 0;
    }

    /**
     * INSTANCE is built when InstanceHolder is first initialized, and the JVM runs that
     * initialization once even with concurrent callers.
     */
    public static class InstanceHolder {
        private static final ResourceCache INSTANCE = new ResourceCache();

        public static ResourceCache get() {
            return INSTANCE;
        }
    }

    /**
     * PrefetchTask calls this with 0 on a cache hit and ignores the long it returns.
     */
    public static long computeDelay(ResourceCache resourceCache, long value) {
        return gdtadv.getJresult(33, 1, resourceCache, value);
    }

    public static ResourceCache getInstance() {
        return (ResourceCache) gdtadv.getobjresult(34, 1);
    }

    private File getCacheFile(String str) {
        return (File) gdtadv.getobjresult(35, 0, this, str);
    }

    private String buildKey(String str, String str2) {
        return (String) gdtadv.getobjresult(36, 0, this, str, str2);
    }

    private JSONObject readEntry(File file, String str, String str2, Cursor cursor) {
        return (JSONObject) gdtadv.getobjresult(37, 0, this, file, str, str2, cursor);
    }

    private void sendEvent(long j, int i, ReportInfo reportInfo) {
        gdtadv.getVresult(38, 0, this, j, i, reportInfo);
    }

    /**
     * PrefetchTask passes the miss-path timestamp and the int from CacheHelper.extractInt here.
     */
    public static void reportEvent(ResourceCache resourceCache, long j, int i, ReportInfo reportInfo) {
        gdtadv.getVresult(39, 1, resourceCache, j, i, reportInfo);
    }

    public static void storeArray(ResourceCache resourceCache, String str, JSONArray jSONArray) {
        gdtadv.getVresult(40, 1, resourceCache, str, jSONArray);
    }

    public static void reportStats(ResourceCache resourceCache, boolean z, long j, int i, int i2) {
        gdtadv.getVresult(41, 1, resourceCache, z, j, i, i2);
    }

    private void putArray(String str, JSONArray jSONArray) {
        gdtadv.getVresult(42, 0, this, str, jSONArray);
    }

    private void recordStats(boolean z, long j, int i, int i2) {
        gdtadv.getVresult(43, 0, this, z, j, i, i2);
    }

    /**
     * PrefetchTask queries this with the primary and secondary key of a ResourceKey; a true result
     * skips the fetch.
     */
    public static boolean hasEntry(ResourceCache resourceCache, String str, String str2) {
        return gdtadv.getZresult(44, 1, resourceCache, str, str2);
    }

    private JSONArray getArray(String str) {
        return (JSONArray) gdtadv.getobjresult(45, 0, this, str);
    }

    /**
     * Takes the same key pair as hasEntry; PrefetchTask calls it only on the miss path.
     */
    public static void removeEntry(ResourceCache resourceCache, String str, String str2) {
        gdtadv.getVresult(46, 1, resourceCache, str, str2);
    }

    private void cacheArray(String str, JSONArray jSONArray) {
        gdtadv.getVresult(47, 0, this, str, jSONArray);
    }

    private boolean isExpired(String str, String str2) {
        return gdtadv.getZresult(48, 0, this, str, str2);
    }

    private void deleteEntry(String str, String str2) {
        gdtadv.getVresult(49, 0, this, str, str2);
    }

    /**
     * Public instance entry point that takes a Cursor along with two strings; like the other
     * instance methods, it passes this and 0.
     */
    public void loadFromCursor(String str, String str2, Cursor cursor) {
        gdtadv.getVresult(50, 0, this, str, str2, cursor);
    }

    public void saveResponse(JSONObject jSONObject, String str, AdType adType) {
        gdtadv.getVresult(51, 0, this, jSONObject, str, adType);
    }

    public JSONArray queryEntry(String str, String str2) {
        return (JSONArray) gdtadv.getobjresult(52, 0, this, str, str2);
    }

    public boolean isReady() {
        return gdtadv.getZresult(53, 0, this);
    }
}
