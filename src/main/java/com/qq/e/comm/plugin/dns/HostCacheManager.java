/*
 * Holds the ad host configuration read from settings and answers whether, and how, a request URL
 * should be redirected to a configured host. loadHostList parses the settings JSON into the shared
 * config field and gathers its host entries plus a split backup list. getConfigString, wrapHost,
 * isSchemeAllowed and rewriteHost all read that config, so before loadHostList has parsed it they
 * only ever see the default lookup result. A failure counter, raised by recordFailure and cleared
 * by resetFailureCount, is checked in shouldUseHost before any config lookup, and parseHostList
 * stores validated IP lists into PageCache.
 */
package com.qq.e.comm.plugin.dns;

import android.text.TextUtils;
import android.util.Pair;

import com.common.decrypt_string;
import com.qq.ads.comm.plugin.util.Logger2;
import com.qq.e.comm.plugin.config5.ServiceLocator;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;
import java.util.concurrent.atomic.AtomicBoolean;
import java.util.concurrent.atomic.AtomicInteger;

import org.json.JSONArray;
import org.json.JSONObject;

import yaq.gdtadv;

public class HostCacheManager {

    /**
     * The tag is taken from ConfigManager, so this class's log lines appear under that class's
     * name.
     */
    private static final String TAG = ConfigManager.class.getSimpleName();

    /**
     * Volatile is required by the double-checked locking in getInstance so another thread never
     * sees a partly constructed manager.
     */
    private static volatile HostCacheManager instance;

    private final AtomicBoolean fetching = new AtomicBoolean(false);

    private final Runnable refreshTask = new Runnable() {
        public void run() {
            HostCacheManager.runRefresh(HostCacheManager.this);
        }
    };
    /**
     * Read once when the singleton is built, with a default of 2. Because isOverFailLimit compares
     * with a strict greater-than, the default lets two failures pass and trips on the third.
     */
    private final int maxFailures = ServiceLocator.getInstance().getSettings().getInt(decrypt_string.decrypt(new int[]{7902, 183, 187, 182, 186, 189}), 2);
    private final AtomicInteger failureCount = new AtomicInteger(0);
    /**
     * Stays null until loadHostList parses the settings JSON; a parse failure leaves the previous
     * value in place.
     */
    private volatile JSONObject config;
    private volatile List<String> cachedHosts;
    /**
     * Replaced on every loadHostList call with an Arrays.asList view, which is fixed-size, so
     * elements can be set but not added or removed.
     */
    private volatile List<String> backupHosts;
    /**
     * Epoch milliseconds, since isRecentlyFetched compares it with System.currentTimeMillis.
     */
    private volatile long lastFetchTime;

    private HostCacheManager() {

    }

    public static HostCacheManager getInstance() {
        if (instance == null) {
            synchronized (HostCacheManager.class) {
                if (instance == null) {
                    instance = new HostCacheManager();
                }
            }
        }
        return instance;
    }

    // True while the last fetch is still within the configured interval (in seconds).
    private boolean isRecentlyFetched() {
        final int refreshInterval = ServiceLocator.getInstance().getSettings().getInt(decrypt_string.decrypt(new int[]{46617, 112, 124, 113, 122, 125, 109}), 60);
        // With the default of 60 the window is 60,000 ms; the 1000L factor makes the product a
        // long, so large configured values do not overflow int.
        return System.currentTimeMillis() - lastFetchTime < refreshInterval * 1000L;
    }

    // Implemented in the native layer.
    private void requestConfig() {
        gdtadv.getVresult(295, 0, this);
    }

    public static void runRefresh(HostCacheManager manager) {
        manager.requestConfig();
    }

    /**
     * Each call made while over the limit sends another ErrorReporter report with the caller's
     * type, so callers that poll repeatedly report repeatedly.
     */
    private boolean isOverFailLimit(int type) {
        final boolean isOverLimit = failureCount.get() > maxFailures;
        if (isOverLimit) {
            ErrorReporter.report(type, 0, null);
        }
        return isOverLimit;
    }

    /**
     * Returns the same default string whether the key is empty, the config is not loaded, or the
     * key is absent from the config, so callers cannot tell these cases apart.
     */
    private String getConfigString(String key) {
        if (TextUtils.isEmpty(key) || config == null) {
            return decrypt_string.decrypt(new int[]{40478});
        }
        return config.optString(key, decrypt_string.decrypt(new int[]{40478}));
    }

    /**
     * A non-empty config value is wrapped between a fixed prefix and suffix; otherwise the lookup
     * result is returned as is, which the callers' isEmpty checks then reject.
     */
    private String wrapHost(String host) {
        final String configString = getConfigString(host);
        if (!TextUtils.isEmpty(configString)) {
            return decrypt_string.decrypt(new int[]{20020, 92, 64, 64, 68, 71, 14, 27, 27}) + configString + decrypt_string.decrypt(new int[]{16710, 105});
        }
        return configString;
    }

    /**
     * Returns true only when the group named by type has a non-empty array with at least one entry
     * whose field passes isIpAddress; those addresses go to PageCache under type with the given
     * ttl. For example, three entries with one invalid address store a list of two. Every other
     * path logs, reports event code 4 and returns false.
     */
    private boolean parseHostList(JSONObject json, String type, long ttl, int event) {
        final JSONObject group = json.optJSONObject(type);
        if (group != null) {
            final JSONArray array = group.optJSONArray(decrypt_string.decrypt(new int[]{44601, 92, 87, 93, 73, 86, 80, 87, 77, 74}));
            if (array != null && array.length() > 0) {
                final List<String> list = new ArrayList<String>();
                for (int i = 0; i < array.length(); ++i) {
                    final JSONObject obj = array.optJSONObject(i);
                    // Array elements that are not objects are skipped without the invalid-entry
                    // log line.
                    if (obj != null) {
                        final String ip = obj.optString(decrypt_string.decrypt(new int[]{39351, 222, 199}));
                        if (!TextUtils.isEmpty(ip) && HttpDnsCache.isIpAddress(ip)) {
                            list.add(ip);
                        } else {
                            Logger2.logMessage(TAG, type + decrypt_string.decrypt(new int[]{55682, 162, 240, 231, 241, 247, 238, 246, 162, 235, 241, 162, 236, 237, 246, 162, 203, 210}));
                        }
                    }
                }
                if (!list.isEmpty()) {
                    Logger2.logMessage(TAG, type + decrypt_string.decrypt(new int[]{4717, 77, 29, 12, 31, 30, 8, 77, 30, 24, 14, 14, 8, 30, 30}));
                    PageCache.getInstance().putUrls(type, list, ttl, 1);
                    return true;
                }
            }
        }
        Logger2.logMessage(TAG, type + decrypt_string.decrypt(new int[]{11907, 163, 243, 226, 241, 240, 230, 163, 230, 241, 241, 236, 241}));
        ReportHelper.report(event, 4, null);
        return false;
    }

    // True when the configured host for the key differs from its built-in default prefix.
    private boolean isSchemeAllowed(String url) {
        // Only three keys are recognized; any other key returns false even when the config holds a
        // value for it.
        if (TextUtils.isEmpty(url)) {
            return false;
        }
        final String host = wrapHost(url);
        if (TextUtils.isEmpty(host)) {
            return false;
        }
        // Each branch returns true only when the configured prefix differs from that key's
        // built-in prefix, so a config that repeats the default counts as not allowed.
        if (url.equals(decrypt_string.decrypt(new int[]{44403, 16}))) {
            return !host.startsWith(decrypt_string.decrypt(new int[]{15285, 221, 193, 193, 197, 198, 143, 154, 154, 214, 135, 155, 210, 209, 193, 155, 196, 196, 155, 214, 218, 216, 154}));
        } else if (url.equals(decrypt_string.decrypt(new int[]{42153, 223}))) {
            return !host.startsWith(decrypt_string.decrypt(new int[]{33643, 3, 31, 31, 27, 24, 81, 68, 68, 29, 89, 69, 12, 15, 31, 69, 26, 26, 69, 8, 4, 6, 68}));
        } else if (url.equals(decrypt_string.decrypt(new int[]{2372, 41, 45}))) {
            return !host.startsWith(decrypt_string.decrypt(new int[]{20776, 64, 92, 92, 88, 91, 18, 7, 7, 69, 65, 6, 79, 76, 92, 6, 89, 89, 6, 75, 71, 69, 7}));
        }
        return false;
    }

    // Implemented in the native layer.
    public void fetchHostList(List<String> hosts, boolean bypassInterval) {
        gdtadv.getVresult(296, 0, this, hosts, bypassInterval);
    }

    public void resetFailureCount() {
        Logger2.logMessage(TAG, decrypt_string.decrypt(new int[]{56889, 90, 85, 92, 88, 75, 25, 112, 120, 106, 25, 92, 65, 73, 25, 81, 86, 74, 77, 25, 93, 86, 78, 87, 94, 75, 88, 93, 92}));
        failureCount.set(0);
    }

    public void recordFailure() {
        Logger2.logMessage(TAG, decrypt_string.decrypt(new int[]{16816, 249, 241, 227, 144, 213, 200, 192, 144, 216, 223, 195, 196, 144, 212, 223, 199, 222, 215, 194, 209, 212, 213}));
        failureCount.incrementAndGet();
    }

    /**
     * The failure limit is checked first, so once it is exceeded the config is not consulted and a
     * report is sent on every call.
     */
    public boolean shouldUseHost(String url, int type) {
        return !isOverFailLimit(type) && isSchemeAllowed(url);
    }

    /**
     * host must be non-null since equals is called on it. For each of three keys, the URL is
     * rewritten only when it starts with that key's built-in prefix, the configured prefix is
     * non-empty and the URL is not already on it; otherwise the pair is false with the original
     * URL. String.replace swaps every occurrence of the old prefix, not only the leading one.
     */
    public Pair<Boolean, String> rewriteHost(String url, String host) {
        String oldHost;
        String newHost;
        if (host.equals(decrypt_string.decrypt(new int[]{21592, 53, 49}))) {
            oldHost = decrypt_string.decrypt(new int[]{45205, 253, 225, 225, 229, 230, 175, 186, 186, 248, 252, 187, 242, 241, 225, 187, 228, 228, 187, 246, 250, 248, 186});
            newHost = wrapHost(decrypt_string.decrypt(new int[]{21592, 53, 49}));
            // The startsWith(newHost) test keeps a URL that already points at the configured host
            // from being rewritten again.
            if (url.startsWith(oldHost) && !TextUtils.isEmpty(newHost) && !url.startsWith(newHost)) {
                final String rewriteUrl = url.replace(oldHost, newHost);
                return new Pair<Boolean, String>(true, rewriteUrl);
            }
        } else if (host.equals(decrypt_string.decrypt(new int[]{47310, 173}))) {
            oldHost = decrypt_string.decrypt(new int[]{2816, 104, 116, 116, 112, 115, 58, 47, 47, 99, 50, 46, 103, 100, 116, 46, 113, 113, 46, 99, 111, 109, 47});
            newHost = wrapHost(decrypt_string.decrypt(new int[]{47310, 173}));
            if (url.startsWith(oldHost) && !TextUtils.isEmpty(newHost) && !url.startsWith(newHost)) {
                final String rewriteUrl = url.replace(oldHost, newHost);
                return new Pair<Boolean, String>(true, rewriteUrl);
            }
        } else if (host.equals(decrypt_string.decrypt(new int[]{8017, 39}))) {
            oldHost = decrypt_string.decrypt(new int[]{3229, 245, 233, 233, 237, 238, 167, 178, 178, 235, 175, 179, 250, 249, 233, 179, 236, 236, 179, 254, 242, 240, 178});
            newHost = wrapHost(decrypt_string.decrypt(new int[]{8017, 39}));
            if (url.startsWith(oldHost) && !TextUtils.isEmpty(newHost) && !url.startsWith(newHost)) {
                final String rewriteUrl = url.replace(oldHost, newHost);
                return new Pair<Boolean, String>(true, rewriteUrl);
            }
        }
        return new Pair<Boolean, String>(false, url);
    }

    /**
     * Builds a new list on each call: up to three non-empty config values in key order, then the
     * backup entries. If the JSON fails to parse, the three config values are skipped and config
     * keeps its old value, but the backup entries are still appended.
     */
    public List<String> loadHostList() {
        final String fallback = decrypt_string.decrypt(new int[]{38281});
        final List<String> list = new ArrayList<String>();
        final String configJson = ServiceLocator.getInstance().getSettings().getStringOrDefault(decrypt_string.decrypt(new int[]{44303, 102, 127, 125, 103}), decrypt_string.decrypt(new int[]{46019, 184, 225, 174, 170, 225, 249, 225, 225, 239, 225, 160, 225, 249, 225, 160, 240, 237, 164, 167, 183, 237, 178, 178, 237, 160, 172, 174, 225, 239, 225, 181, 225, 249, 225, 181, 240, 237, 164, 167, 183, 237, 178, 178, 237, 160, 172, 174, 225, 190}));
        try {
            config = new JSONObject(configJson);
            final String firstHost = config.optString(decrypt_string.decrypt(new int[]{20158, 211, 215}), fallback);
            if (!TextUtils.isEmpty(firstHost)) {
                list.add(firstHost);
            }
            final String secondHost = config.optString(decrypt_string.decrypt(new int[]{52019, 80}), fallback);
            if (!TextUtils.isEmpty(secondHost)) {
                list.add(secondHost);
            }
            final String thirdHost = config.optString(decrypt_string.decrypt(new int[]{54376, 30}), fallback);
            if (!TextUtils.isEmpty(thirdHost)) {
                list.add(thirdHost);
            }
        } catch (Exception ignored) {
        }
        final String backupConfig = ServiceLocator.getInstance().getSettings().getStringOrDefault(decrypt_string.decrypt(new int[]{6150, 111, 99, 118, 116, 110}), decrypt_string.decrypt(new int[]{21788, 108, 123, 120, 104, 50, 105, 123, 120, 104, 117, 113, 123, 50, 127, 115, 113, 48, 125, 120, 111, 113, 117, 114, 120, 50, 105, 123, 120, 104, 117, 113, 123, 50, 127, 115, 113, 48, 109, 102, 111, 50, 123, 120, 104, 117, 113, 123, 50, 127, 115, 113}));
        if (!TextUtils.isEmpty(backupConfig)) {
            // String.split treats the separator as a regular expression and drops trailing empty
            // pieces.
            backupHosts = Arrays.asList(backupConfig.split(decrypt_string.decrypt(new int[]{35550, 242})));
            list.addAll(backupHosts);
        }
        return list;
    }

}
