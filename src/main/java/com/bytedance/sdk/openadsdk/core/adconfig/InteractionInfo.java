/*
 * Holds a per-ad integer status read from JSON, and a process-wide group of regex rule sets that
 * decide how WebView navigations and HTTP responses inside the ad SDK are handled. The rule sets
 * start with built-in entries from the static initializer. loadConfig can replace them from server
 * JSON, and saveConfig and readConfig persist and restore them through a KeyValueStore.
 * shouldIntercept first tries a remote redirect lookup whose answers are cached in urlCache and
 * written to storage after a delay, then applies the rule sets and a per-type decision. Reporting
 * methods and the interceptor from createResponseHandler post events to TaskExecutor, and all of
 * this state is static, so every caller shares it.
 */
package com.bytedance.sdk.openadsdk.core.adconfig;

import android.net.Uri;
import android.text.TextUtils;
import android.webkit.WebResourceRequest;
import android.webkit.WebView;

import com.bytedance.sdk.component.net.http.HttpResponse;
import com.bytedance.sdk.component.net.http.Interceptor;
import com.bytedance.sdk.component.net.http.Response;
import com.bytedance.sdk.component.net.DownloadResponse;
import com.bytedance.sdk.component.download.callback.RequestCallback;
import com.bytedance.sdk.component.download.BaseRequest;
import com.bytedance.sdk.component.download.HttpRequest;
import com.bytedance.sdk.component.storage.KeyValueStore;
import com.bytedance.sdk.component.utils.HandlerProvider;
import com.bytedance.sdk.component.utils.LogUtils;
import com.bytedance.sdk.openadsdk.core.AdWebContext;
import com.bytedance.sdk.openadsdk.core.DeviceIds;
import com.bytedance.sdk.openadsdk.core.cache.AdIdUtils;
import com.bytedance.sdk.openadsdk.core.cache.CacheFactory;
import com.bytedance.sdk.openadsdk.core.cache.DelegateLauncher;
import com.bytedance.sdk.openadsdk.core.network.DownloadManager2;
import com.bytedance.sdk.openadsdk.core.request.TaskExecutor;
import com.bytedance.sdk.openadsdk.core.eventinfo.EventInfo;
import com.bytedance.sdk.openadsdk.core.eventinfo.TaskResult;
import com.bytedance.sdk.openadsdk.report.callback.TaskCallback;
import com.common.decrypt_string;

import java.io.IOException;
import java.util.Arrays;
import java.util.HashMap;
import java.util.HashSet;
import java.util.Iterator;
import java.util.Map;
import java.util.Set;
import java.util.concurrent.CopyOnWriteArraySet;
import java.util.concurrent.CountDownLatch;
import java.util.concurrent.atomic.AtomicInteger;
import java.util.regex.Pattern;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

/**
 * Instances carry only the status value; every rule set, flag and cache below is static and shared
 * by all callers in the process.
 */
public class InteractionInfo {

    /**
     * Read by the constructor, written back by toJson and read by getStatusFrom, which falls back
     * to 0 when no instance exists.
     */
    private int status;
    /**
     * A plain HashSet filled only by the static initializer and read only by shouldIntercept;
     * loadConfig never clears it and saveConfig never persists it, unlike the other rule sets.
     */
    private static final Set<String> skipPatterns = new HashSet<>();
    /**
     * The rule sets that loadConfig can clear and refill are CopyOnWriteArraySets, so
     * matchesAnyPattern can iterate one while another thread replaces its contents without a
     * ConcurrentModificationException.
     */
    private static final Set<String> interceptPatterns = new CopyOnWriteArraySet<>();
    private static final Set<String> directPatterns = new CopyOnWriteArraySet<>();
    private static final Set<String> blockPatterns = new CopyOnWriteArraySet<>();
    private static final Set<String> fileTypePatterns = new CopyOnWriteArraySet<>();
    private static final Set<String> allowPatterns = new CopyOnWriteArraySet<>();
    private static final Set<String> reportPatterns = new CopyOnWriteArraySet<>();
    /**
     * Becomes true after any loadConfig call, even one whose JSON holds no lists, and is also
     * restored by readConfig. While it is false, shouldBlockByType and reportResult use fixed
     * defaults instead of the rules.
     */
    private static boolean configLoaded = false;
    /**
     * Maps a URI path to the action string returned by the redirect service. It is written in the
     * request callback and read by resolveRedirect, and the eviction there keeps it near 1000
     * entries.
     */
    private static final Map<String, String> urlCache = new HashMap<>();
    public static final Set<String> pendingUrls = new CopyOnWriteArraySet<>();
    /**
     * True while a delayed write of urlCache to storage is scheduled. While it is false,
     * resolveRedirect reloads the stored entries on every cache miss. It is volatile because the
     * callback and the handler runnable change it from other threads.
     */
    private static volatile boolean enabled = false;

    /**
     * optInt yields 0 when the key is missing or not numeric, which is the same value
     * getStatusFrom reports for an ad without an instance.
     */
    public InteractionInfo(JSONObject jsonObject) {
        this.status = jsonObject.optInt(decrypt_string.decrypt(new int[]{42467, 129, 143, 140, 128, 136, 188, 130, 150, 151, 140, 188, 140, 147, 134, 141}));
    }

    public static Set<String> getAllowPatterns() {
        return allowPatterns;
    }

    /**
     * Returns the live static set rather than a copy, so anything a caller adds changes what
     * shouldIntercept and the response interceptor match against.
     */
    public static Set getInterceptPatterns() {
        return interceptPatterns;
    }

    /**
     * Returns the live cache map; the redirect callback uses this accessor both to evict entries
     * and to add them.
     */
    public static Map getUrlCache() {
        return urlCache;
    }

    public static boolean isEnabled() {
        return enabled;
    }

    /**
     * Returns the value it was given so it can be used inside an expression; it does not report
     * the previous state.
     */
    public static boolean setEnabled(boolean value) {
        enabled = value;
        return value;
    }

    /**
     * Writes status under the key the constructor reads, so an instance can round-trip through
     * JSON. A JSONException is printed and leaves the target object without the field.
     */
    public void toJson(JSONObject jsonObject) {
        try {
            jsonObject.put(decrypt_string.decrypt(new int[]{40846, 236, 226, 225, 237, 229, 209, 239, 251, 250, 225, 209, 225, 254, 235, 224}), status);
        } catch (JSONException e) {
            e.printStackTrace();
        }
    }

    /**
     * Stores six rule sets plus the loaded flag, each under its own key. skipPatterns is not
     * stored because only the static initializer sets it.
     */
    public static void saveConfig(KeyValueStore store) {
        store.putStringSet(decrypt_string.decrypt(new int[]{27219, 39, 38, 33, 61, 12, 38, 35, 12, 36, 59, 58, 39, 54, 12, 63, 58, 32, 39}), interceptPatterns);
        store.putStringSet(decrypt_string.decrypt(new int[]{3432, 28, 29, 26, 6, 55, 29, 24, 55, 10, 4, 9, 11, 3, 55, 4, 1, 27, 28, 55, 89}), directPatterns);
        store.putStringSet(decrypt_string.decrypt(new int[]{18042, 14, 15, 8, 20, 37, 15, 10, 37, 24, 22, 27, 25, 17, 37, 22, 19, 9, 14, 37, 72}), blockPatterns);
        store.putStringSet(decrypt_string.decrypt(new int[]{8121, 204, 203, 213, 230, 203, 220, 201, 214, 203, 205, 230, 203, 204, 213, 220, 230, 213, 208, 202, 205}), fileTypePatterns);
        store.putStringSet(decrypt_string.decrypt(new int[]{44718, 192, 203, 218, 241, 219, 220, 194, 241, 204, 194, 193, 205, 197, 241, 194, 199, 221, 218}), allowPatterns);
        store.putBoolean(decrypt_string.decrypt(new int[]{60122, 133, 174, 175, 168, 180, 133, 175, 170, 133, 179, 169, 133, 189, 191, 174, 133, 182, 179, 169, 174}), configLoaded);
        store.putStringSet(decrypt_string.decrypt(new int[]{65184, 196, 201, 193, 204, 207, 199, 255, 194, 204, 193, 195, 203, 255, 204, 201, 211, 212}), reportPatterns);
    }

    /**
     * Merges stored values into the current sets with addAll instead of replacing them, so the
     * built-in entries from the static initializer survive. Passing the current set as the default
     * means a missing key adds nothing new. The loaded flag defaults to false when absent.
     */
    public static void readConfig(KeyValueStore store) {
        interceptPatterns.addAll(store.getStringSet(decrypt_string.decrypt(new int[]{65375, 43, 42, 45, 49, 0, 42, 47, 0, 40, 55, 54, 43, 58, 0, 51, 54, 44, 43}), interceptPatterns));
        directPatterns.addAll(store.getStringSet(decrypt_string.decrypt(new int[]{1364, 32, 33, 38, 58, 11, 33, 36, 11, 54, 56, 53, 55, 63, 11, 56, 61, 39, 32, 11, 101}), directPatterns));
        blockPatterns.addAll(store.getStringSet(decrypt_string.decrypt(new int[]{37932, 88, 89, 94, 66, 115, 89, 92, 115, 78, 64, 77, 79, 71, 115, 64, 69, 95, 88, 115, 30}), blockPatterns));
        fileTypePatterns.addAll(store.getStringSet(decrypt_string.decrypt(new int[]{49481, 60, 59, 37, 22, 59, 44, 57, 38, 59, 61, 22, 59, 60, 37, 44, 22, 37, 32, 58, 61}), fileTypePatterns));
        allowPatterns.addAll(store.getStringSet(decrypt_string.decrypt(new int[]{48124, 146, 153, 136, 163, 137, 142, 144, 163, 158, 144, 147, 159, 151, 163, 144, 149, 143, 136}), allowPatterns));
        configLoaded = store.getBoolean(decrypt_string.decrypt(new int[]{51097, 198, 237, 236, 235, 247, 198, 236, 233, 198, 240, 234, 198, 254, 252, 237, 198, 245, 240, 234, 237}), false);
        reportPatterns.addAll(store.getStringSet(decrypt_string.decrypt(new int[]{59665, 117, 120, 112, 125, 126, 118, 78, 115, 125, 112, 114, 122, 78, 125, 120, 98, 101}), reportPatterns));
    }

    /**
     * Each list is replaced only when its JSON array is present and has at least one element, so
     * an absent or empty array keeps the current rules and this method can never empty a set.
     * Empty strings are dropped; for example an array holding "a" and "" leaves the set as just
     * {a}.
     */
    public static void loadConfig(JSONObject json) {
        String key = decrypt_string.decrypt(new int[]{48169, 93, 92, 91, 71, 118, 92, 89, 118, 94, 65, 64, 93, 76, 118, 69, 64, 90, 93});

        try {
            // Each of the first three lists has its own try, so a failure in one still lets the
            // next list load.
            JSONArray arr = json.optJSONArray(key);
            if (arr != null && arr.length() > 0) {
                // The set is cleared only after the array has been found to be non-empty, so a
                // null or empty array never wipes the existing rules.
                interceptPatterns.clear();

                for (int i = 0; i < arr.length(); ++i) {
                    String rule = arr.optString(i);
                    if (!TextUtils.isEmpty(rule)) {
                        interceptPatterns.add(rule);
                    }
                }
            }
        } catch (Exception ignored) {
        }

        String directKey = decrypt_string.decrypt(new int[]{11553, 85, 84, 83, 79, 126, 84, 81, 126, 67, 77, 64, 66, 74, 126, 77, 72, 82, 85, 126, 16});

        try {
            JSONArray arr = json.optJSONArray(directKey);
            if (arr != null && arr.length() > 0) {
                directPatterns.clear();

                for (int i = 0; i < arr.length(); ++i) {
                    String rule = arr.optString(i);
                    if (!TextUtils.isEmpty(rule)) {
                        directPatterns.add(rule);
                    }
                }
            }
        } catch (Exception ignored) {
        }

        String blockKey = decrypt_string.decrypt(new int[]{44446, 234, 235, 236, 240, 193, 235, 238, 193, 252, 242, 255, 253, 245, 193, 242, 247, 237, 234, 193, 172});

        try {
            JSONArray arr = json.optJSONArray(blockKey);
            if (arr != null && arr.length() > 0) {
                blockPatterns.clear();

                for (int i = 0; i < arr.length(); ++i) {
                    String rule = arr.optString(i);
                    if (!TextUtils.isEmpty(rule)) {
                        blockPatterns.add(rule);
                    }
                }
            }
        } catch (Exception ignored) {
        }

        // A nested object carries three more lists. When it is absent those three sets keep their
        // previous contents, but the loaded flag below is still set.
        JSONObject configsList = json.optJSONObject(decrypt_string.decrypt(new int[]{37329, 176, 161, 161, 142, 178, 190, 188, 188, 190, 191, 142, 178, 190, 191, 183, 184, 182}));
        if (configsList != null) {
            String typeKey = decrypt_string.decrypt(new int[]{40277, 32, 39, 57, 10, 39, 48, 37, 58, 39, 33, 10, 39, 32, 57, 48, 10, 57, 60, 38, 33});

            // A failure in one list skips the lists after it.
            try {
                JSONArray arr = configsList.optJSONArray(typeKey);
                if (arr != null && arr.length() > 0) {
                    fileTypePatterns.clear();

                    for (int i = 0; i < arr.length(); ++i) {
                        String rule = arr.optString(i);
                        if (!TextUtils.isEmpty(rule)) {
                            fileTypePatterns.add(rule);
                        }
                    }
                }

                String allowKey = decrypt_string.decrypt(new int[]{34442, 228, 239, 254, 213, 255, 248, 230, 213, 232, 230, 229, 233, 225, 213, 230, 227, 249, 254});

                // The same local array is reused for each list, and each list keeps the
                // present-and-non-empty rule before its set is cleared.
                arr = configsList.optJSONArray(allowKey);
                if (arr != null && arr.length() > 0) {
                    allowPatterns.clear();

                    for (int i = 0; i < arr.length(); ++i) {
                        String rule = arr.optString(i);
                        if (!TextUtils.isEmpty(rule)) {
                            allowPatterns.add(rule);
                        }
                    }
                }

                String reportKey = decrypt_string.decrypt(new int[]{64058, 94, 83, 91, 86, 85, 93, 101, 88, 86, 91, 89, 81, 101, 86, 83, 73, 78});

                arr = configsList.optJSONArray(reportKey);
                if (arr != null && arr.length() > 0) {
                    reportPatterns.clear();

                    for (int i = 0; i < arr.length(); ++i) {
                        String rule = arr.optString(i);
                        if (!TextUtils.isEmpty(rule)) {
                            reportPatterns.add(rule);
                        }
                    }
                }
            } catch (Exception ignored) {
            }
        }

        // Set unconditionally, so even a config object with no usable lists switches
        // shouldBlockByType and reportResult from their defaults to rule-based decisions.
        configLoaded = true;
    }

    /**
     * Public entry point that takes a raw Set. A non-String element makes the loop in
     * matchesAnyPattern throw a ClassCastException, which is caught and logged there, and the
     * result is false.
     */
    public static boolean isUrlMatched(String url, Set patterns) {
        return matchesAnyPattern(url, patterns);
    }

    /**
     * Every rule is compiled as a regex on each call and tested with find(), so an unanchored rule
     * matches anywhere in the URL. An invalid rule throws, which ends the loop, so later rules are
     * never tried and the result is false. A null URL or an empty set also gives false.
     */
    private static boolean matchesAnyPattern(String url, Set<String> patterns) {
        if (url == null) {
            return false;
        }

        try {
            for (String rule : patterns) {
                Pattern pattern = Pattern.compile(rule);
                if (pattern.matcher(url).find()) {
                    return true;
                }
            }
        } catch (Exception e) {
            // The log message is a fixed prefix followed by the exception's own message.
            String message = decrypt_string.decrypt(new int[]{49205}) + e.getMessage();
            LogUtils.log(decrypt_string.decrypt(new int[]{54769, 187, 132, 156, 129, 188, 158, 149, 148, 157}), message);
        }

        return false;
    }

    /**
     * Returns 0 both for a null ad and for an ad without interaction info, matching what the
     * constructor stores when the JSON key is missing.
     */
    public static int getStatusFrom(AdInfo2 ad) {
        if (ad == null) {
            return 0;
        } else {
            InteractionInfo interactionInfo = ad.getInteractionInfo();
            return interactionInfo == null ? 0 : interactionInfo.status;
        }
    }

    /**
     * Unwraps the WebView request's URL. A null request or a null URL returns false without
     * consulting any rule, and otherwise shouldIntercept always receives a non-null string.
     */
    public static boolean shouldInterceptRequest(WebView webView, AtomicInteger atom, AdWebContext context, WebResourceRequest request, boolean clickButton, boolean isClickThrough) {
        if (request == null) {
            return false;
        } else {
            Uri uriRequest = request.getUrl();
            if (uriRequest == null) {
                return false;
            } else {
                String url = uriRequest.toString();
                return shouldIntercept(webView, atom, context, url, clickButton, isClickThrough);
            }
        }
    }

    /**
     * url must be non-null because startsWith runs first. URLs with any of the three prefixes
     * return false at once. Otherwise the redirect lookup runs before any rule, and only after it
     * declines are skipPatterns and interceptPatterns checked. A match in either returns false, so
     * here interceptPatterns exempt a URL rather than catch it.
     */
    public static boolean shouldIntercept(WebView webView, AtomicInteger atom, AdWebContext context, String url, boolean clickButton, boolean isClickThrough) {
        if (!url.startsWith(decrypt_string.decrypt(new int[]{43190, 212, 207, 194, 211, 210, 215, 216, 213, 211})) && !url.startsWith(decrypt_string.decrypt(new int[]{14141, 83, 92, 73, 84, 75, 88, 92, 77, 77})) && !url.startsWith(decrypt_string.decrypt(new int[]{34983, 197, 195, 212}))) {
            // shouldSkipRedirect can bypass the lookup. When the lookup does run, resolveRedirect
            // blocks the calling thread until the network callback completes, and a true answer
            // ends the check before the context is even examined.
            if (!AdIdUtils.shouldSkipRedirect(url, atom) && resolveRedirect(webView, atom, url, true)) {
                return true;
            } else if (context == null) {
                return false;
            } else if (matchesAnyPattern(url, skipPatterns)) {
                return false;
            } else if (matchesAnyPattern(url, interceptPatterns)) {
                return false;
            } else {
                // A fileTypePatterns match only queues a report; it does not change the returned
                // decision.
                if (matchesAnyPattern(url, fileTypePatterns)) {
                    reportUrl(context.getAd(), url);
                }

                // The context chooses an intercept type from the click-through flag, and
                // shouldBlockByType maps that type to a decision. Device info is reported only for
                // URLs that were blocked after a config was loaded.
                boolean result = shouldBlockByType(url, context.getInterceptType(isClickThrough), clickButton, isClickThrough);
                if (result && configLoaded) {
                    reportDeviceInfo(context.getAd(), url);
                }

                return result;
            }
        } else {
            return false;
        }
    }

    private static boolean resolveRedirect(WebView view, AtomicInteger result, String url, boolean shouldCheck) {
        String cacheKey = decrypt_string.decrypt(new int[]{46157, 46, 33, 34, 56, 41, 18, 61, 44, 57, 37, 18, 46, 37, 40, 46, 38, 18, 63, 40, 62});
        if (TextUtils.isEmpty(url)) {
            return false;
        } else if (view == null) {
            return false;
        } else {
            // A one-element array lets the anonymous callback hand its result back. Its initial
            // value is also sent in the request body and reaches markHandled when the service
            // returns nothing usable.
            String[] target = new String[]{decrypt_string.decrypt(new int[]{32067})};
            String key;

            try {
                Uri uri = Uri.parse(url);
                key = uri.getPath();
                if (urlCache.containsKey(key)) {
                    return markHandled(result, urlCache.get(key), url, view, shouldCheck);
                }
                // While no delayed write is pending, the stored cache is merged into urlCache on
                // each miss. Each stored item is split on a separator into a key and a value, the
                // reverse of the format the delayed runnable writes.
                if (!enabled) {
                    Set<String> urls = CacheFactory.getStore(cacheKey).getStringSet(cacheKey, new HashSet<>());
                    for (String item : urls) {
                        if (!TextUtils.isEmpty(item)) {
                            String[] parts = item.split(decrypt_string.decrypt(new int[]{41518, 2}));
                            urlCache.put(parts[0], parts[1]);
                        }
                    }
                    if (urlCache.containsKey(key)) {
                        return markHandled(result, urlCache.get(key), url, view, shouldCheck);
                    }
                }
            } catch (Throwable throwable) {
                // Any failure while reading the cache or parsing the URI ends the lookup with
                // false, so no redirect action is applied.
                return false;
            }

            HttpRequest request;
            try {
                // Every step that builds the request has its own catch that returns false; a
                // failure at any point means the URL goes on to the rule checks in
                // shouldIntercept.
                request = DownloadManager2.getInstance().getNetClient().createRequest();
            } catch (Throwable throwable) {
                return false;
            }

            Uri uri;
            try {
                String api = decrypt_string.decrypt(new int[]{43402, 226, 254, 254, 250, 249, 176, 165, 165, 249, 233, 233, 164, 232, 243, 254, 239, 238, 235, 228, 233, 239, 164, 233, 229, 231, 165, 249, 233, 233, 213, 249, 238, 225, 165, 255, 248, 230, 213, 249, 233, 235, 228, 213, 252, 190});
                uri = Uri.parse(api);
            } catch (Throwable throwable) {
                return false;
            }

            try {
                // The query carries the device id from DeviceIds alongside constant parameters.
                // Building the URI before calling setUrl means a failure leaves the request
                // unused.
                uri = uri.buildUpon().appendQueryParameter(decrypt_string.decrypt(new int[]{35810, 131, 139, 134}), decrypt_string.decrypt(new int[]{2825, 56, 56, 49, 56})).appendQueryParameter(decrypt_string.decrypt(new int[]{20668, 216, 217, 202, 213, 223, 217, 227, 204, 208, 221, 200, 218, 211, 206, 209}), decrypt_string.decrypt(new int[]{32524, 109, 98, 104, 126, 99, 101, 104})).appendQueryParameter(decrypt_string.decrypt(new int[]{10488, 156, 157, 142, 145, 155, 157, 167, 145, 156}), DeviceIds.getDeviceId()).appendQueryParameter(decrypt_string.decrypt(new int[]{37292, 223, 207, 207, 243, 193, 195, 200, 201}), decrypt_string.decrypt(new int[]{43993, 171, 184, 174})).appendQueryParameter(decrypt_string.decrypt(new int[]{25498, 233, 249, 249, 197, 252, 232, 245, 247}), decrypt_string.decrypt(new int[]{47590, 167, 150, 150})).build();
                request.setUrl(uri.toString());
            } catch (Throwable throwable) {
                return false;
            }

            JSONObject json;
            try {
                json = new JSONObject();
                // The body holds the current time in milliseconds, the original URL, a constant
                // field and the initial target value.
                json.put(decrypt_string.decrypt(new int[]{20903, 211, 212}), System.currentTimeMillis());
                json.put(decrypt_string.decrypt(new int[]{12424, 251, 235, 237, 230, 237}), decrypt_string.decrypt(new int[]{50461, 126, 114, 112, 112, 114, 115}));
                json.put(decrypt_string.decrypt(new int[]{13765, 176, 183, 169}), url);
                json.put(decrypt_string.decrypt(new int[]{15324, 185, 164, 168, 174, 189}), target[0]);
                request.setJsonBody(json);
            } catch (Throwable throwable) {
                return false;
            }

            // A single-count latch that every path through onResponse and onFailure counts down.
            // await has no timeout, so the caller waits until one of the two callbacks runs.
            CountDownLatch latch = new CountDownLatch(1);

            try {
                request.enqueue(new RequestCallback() {
                    @Override
                    public void onResponse(BaseRequest baseRequest, DownloadResponse response) {
                        // An unreadable or non-JSON body counts the latch down and leaves
                        // target[0] at its initial value.
                        JSONObject responseJson;
                        try {
                            String rawJson = response.getBody();
                            responseJson = new JSONObject(rawJson);
                        } catch (Throwable throwable) {
                            latch.countDown();
                            return;
                        }

                        try {
                            JSONObject data = responseJson.optJSONObject(decrypt_string.decrypt(new int[]{41415, 163, 166, 179, 166}));
                            // A missing data object throws before target[0] is assigned; the outer
                            // catch swallows it and the latch is counted down at the end. A
                            // missing field makes optString return an empty string, and
                            // markHandled treats an empty action as not handled.
                            target[0] = data.optString(decrypt_string.decrypt(new int[]{2604, 64, 77, 78, 73, 64}));
                            if (TextUtils.isEmpty(target[0])) {
                                latch.countDown();
                                return;
                            }

                            // Once the cache holds more than 1000 entries, 200 are removed in
                            // HashMap iteration order, which means arbitrary entries. For example
                            // 1001 entries drop to 801, and the put below makes 802.
                            if (getUrlCache().size() > 1000) {
                                Iterator<?> iterator = getUrlCache().entrySet().iterator();

                                for (int i = 0; i < 200; i++) {
                                    iterator.next();
                                    iterator.remove();
                                }
                            }

                            getUrlCache().put(key, target[0]);
                            // Only the first success while no write is pending schedules a write.
                            // Setting the flag first also stops the storage reload in
                            // resolveRedirect until the runnable resets it.
                            if (!isEnabled()) {
                                setEnabled(true);
                                // Persist the cache once, 30 minutes later.
                                HandlerProvider.getHandler().postDelayed(new Runnable() {
                                    @Override
                                    public void run() {
                                        // Uses the same store and key that resolveRedirect reads.
                                        // The store is cleared, and the whole in-memory cache is
                                        // then written as one string set of key, separator and
                                        // value.
                                        String storeKey = decrypt_string.decrypt(new int[]{55621, 38, 41, 42, 48, 33, 26, 53, 36, 49, 45, 26, 38, 45, 32, 38, 46, 26, 55, 32, 54});
                                        KeyValueStore storage = CacheFactory.getStore(storeKey);
                                        storage.clear();

                                        Set<String> entries = new HashSet<>();
                                        for (Map.Entry<String, String> entry : ((Map<String, String>) getUrlCache()).entrySet()) {
                                            String item = entry.getKey() + decrypt_string.decrypt(new int[]{51088, 188}) + entry.getValue();
                                            entries.add(item);
                                        }

                                        storage.putStringSet(storeKey, entries);
                                        // Resetting the flag lets the next miss reload from
                                        // storage and the next success schedule another write.
                                        setEnabled(false);
                                    }
                                }, 1800000L);
                            }
                        } catch (Throwable ignored) {

                        }

                        latch.countDown();
                    }

                    @Override
                    public void onFailure(BaseRequest baseRequest, IOException exception) {
                        latch.countDown();
                    }
                });
                // An InterruptedException from await is caught below and returns false, even if
                // the callback later stores an entry in the cache.
                latch.await();
            } catch (Throwable throwable) {
                return false;
            }

            // target[0] holds the service's action, or the initial value when the response failed
            // or carried no data; markHandled decides what either means.
            return markHandled(result, target[0], url, view, shouldCheck);
        }
    }

    /**
     * shouldPage is true only for click-through URLs that lack both prefixes. Type 1 blocks only
     * on a blockPatterns match after a config is loaded. Type 2 returns clickButton before a
     * config is loaded; after, it returns true for shouldPage or for a directPatterns or
     * blockPatterns match. Type 3 blocks whenever clickButton is set or no config is loaded, and
     * otherwise follows type 2. Any other type never blocks.
     */
    private static boolean shouldBlockByType(String url, int type, boolean clickButton, boolean isClickThrough) {
        boolean shouldPage = isClickThrough
                && !url.startsWith(decrypt_string.decrypt(new int[]{55667, 27, 7, 7, 3, 73, 92, 92}))
                && !url.startsWith(decrypt_string.decrypt(new int[]{51120, 216, 196, 196, 192, 195, 138, 159, 159}));
        switch (type) {
            case 1:
                if (!configLoaded) return false;
                return matchesAnyPattern(url, blockPatterns);
            case 2:
                if (configLoaded) {
                    if (shouldPage) return true;
                    return matchesAnyPattern(url, directPatterns) || matchesAnyPattern(url, blockPatterns);
                }
                return clickButton;
            case 3:
                // Example: with type 3, clickButton false, a config loaded, no click-through and a
                // URL matching no rule, the result is false.
                if (clickButton || !configLoaded) return true;
                if (shouldPage) return true;
                return matchesAnyPattern(url, directPatterns) || matchesAnyPattern(url, blockPatterns);
            default:
                return false;
        }
    }

    /**
     * A null view, an empty action or a null counter returns false before the counter is read.
     * Once the counter is 1, every later call sharing it returns true without checking the action.
     * Only one of the recognised action values sets the counter and launches the delegate; the
     * others and any unknown value return false.
     */
    private static boolean markHandled(AtomicInteger atom, String action, String url, WebView view, boolean shouldCheck) {
        if (view == null) return false;
        if (TextUtils.isEmpty(action)) return false;
        if (atom == null) return false;
        if (atom.get() == 1) return true;

        if (action.equals(decrypt_string.decrypt(new int[]{18692, 113, 106, 111, 106, 107, 115, 106}))) {
            return false;
        } else if (action.equals(decrypt_string.decrypt(new int[]{22661, 226, 247, 228, 252}))) {
            return false;
        } else if (action.equals(decrypt_string.decrypt(new int[]{45447, 229, 235, 230, 228, 236}))) {
            // The counter is set before the launch, so any later call sharing it returns true at
            // once instead of launching again.
            atom.set(1);
            DelegateLauncher.startDelegateWithFlag(view.getContext(), null, true, null);
            return true;
        } else if (action.equals(decrypt_string.decrypt(new int[]{61945, 142, 145, 144, 141, 156}))) {
            return false;
        } else {
            return false;
        }
    }

    /**
     * Queues an event under a fixed key; it runs later on the executor. The event carries the ad's
     * JSON body through setUserId and a small JSON object holding the URL through setNetworkType.
     * The ad is read only inside call(), so a null ad throws there rather than in this method.
     */
    public static void reportUrl(final AdInfo2 ad, final String url) {
        TaskExecutor.getInstance().postWithKey(new TaskCallback() {
            @Override
            public TaskResult call() throws Exception {
                JSONObject networkJson = new JSONObject();
                networkJson.putOpt(decrypt_string.decrypt(new int[]{52234, 127, 120, 102}), url);
                return EventInfo.create()
                        .setType(decrypt_string.decrypt(new int[]{53545, 90, 93, 72, 93, 90, 118, 92, 91, 69, 118, 91, 76, 89, 70, 91, 93, 118, 91, 92, 69, 76}))
                        .setUserId(ad.getJsonBody()).setNetworkType(networkJson.toString());
            }
        }, decrypt_string.decrypt(new int[]{41875, 224, 231, 242, 231, 224, 204, 230, 225, 255, 204, 225, 246, 227, 252, 225, 231, 204, 225, 230, 255, 246}));
    }

    /**
     * Like reportUrl, but it also builds a second object from the ad's session key, unique key,
     * SDK URL and the id from AdIdUtils. That object is stored as a string, so it arrives as JSON
     * text rather than a nested object.
     */
    public static void reportDeviceInfo(final AdInfo2 ad, final String url) {
        TaskExecutor.getInstance().postWithKey(new TaskCallback() {
            @Override
            public TaskResult call() throws Exception {
                JSONObject networkJson = new JSONObject();
                networkJson.putOpt(decrypt_string.decrypt(new int[]{7106, 183, 176, 174}), url);

                JSONObject imp = new JSONObject();
                String session = ad.getSessionKey();
                // org.json's put removes the key when the value is null, so a missing ad field is
                // simply absent from the nested object.
                imp.put(decrypt_string.decrypt(new int[]{7106, 163, 171, 166}), session);

                String key = ad.getUniqueKey();
                imp.put(decrypt_string.decrypt(new int[]{52012, 79, 69, 72}), key);

                String sdkUrl = ad.getSdkUrl();
                imp.put(decrypt_string.decrypt(new int[]{55685, 247, 224, 244, 218, 236, 225}), sdkUrl);

                String ticket = AdIdUtils.getAdId(ad);
                imp.put(decrypt_string.decrypt(new int[]{6217, 42, 60, 58, 61, 38, 36, 44, 59, 22, 32, 45}), ticket);

                String impString = imp.toString();
                networkJson.putOpt(decrypt_string.decrypt(new int[]{52170, 175, 178, 190, 184, 171, 131, 164, 172, 165}), impString);

                return EventInfo.create()
                        .setType(decrypt_string.decrypt(new int[]{54851, 48, 55, 34, 55, 48, 28, 33, 47, 44, 32, 40, 28, 49, 38, 51, 44, 49, 55}))
                        .setUserId(ad.getJsonBody())
                        .setNetworkType(networkJson.toString());
            }
        }, decrypt_string.decrypt(new int[]{12989, 206, 201, 220, 201, 206, 226, 223, 209, 210, 222, 214, 226, 207, 216, 205, 210, 207, 201}));
    }

    /**
     * The URL is valid when no config has been loaded yet, or when it matches reportPatterns. The
     * event is posted whether or not it is valid, with the flag recorded inside, and the same flag
     * is returned to the caller at once. Example: with a config loaded and an empty reportPatterns
     * set, the result is false.
     */
    public static boolean reportResult(final AdWebContext context, final int status, final String url) {
        boolean valid = !configLoaded || matchesAnyPattern(url, reportPatterns);
        final boolean fValid = valid;

        TaskExecutor.getInstance().postWithKey(new TaskCallback() {
            @Override
            public TaskResult call() throws Exception {
                try {
                    JSONObject metric = new JSONObject();
                    metric.putOpt(decrypt_string.decrypt(new int[]{8642, 183, 176, 174}), url);
                    metric.putOpt(decrypt_string.decrypt(new int[]{22934, 226, 239, 230, 243}), status);
                    metric.putOpt(decrypt_string.decrypt(new int[]{1054, 119, 109, 65, 124, 114, 113, 125, 117}), fValid);
                    metric.putOpt(decrypt_string.decrypt(new int[]{54871, 52, 34, 36, 35, 56, 58, 50, 37, 8, 62, 51}), AdIdUtils.getAdId(context.getAd()));

                    EventInfo event = EventInfo.create()
                            .setType(decrypt_string.decrypt(new int[]{56195, 240, 247, 226, 247, 240, 220, 231, 234, 226, 239, 236, 228, 220, 241, 230, 243, 236, 241, 247, 220, 241, 246, 239, 230}))
                            .setUserId(context.getAd().getJsonBody());
                    return event.setNetworkType(metric.toString());
                } catch (Throwable throwable) {
                    // Any failure while building the metric still returns an event, an empty one,
                    // so the executor always receives a result.
                    return EventInfo.create();
                }
            }
        }, decrypt_string.decrypt(new int[]{33339, 72, 79, 90, 79, 72, 100, 95, 82, 90, 87, 84, 92, 100, 73, 94, 75, 84, 73, 79, 100, 73, 78, 87, 94}));

        return valid;
    }

    /**
     * The interceptor lets the request proceed first, then reads three response headers that share
     * one default. Responses with code 8848 also queue an event carrying the body. Every path then
     * returns the original response object.
     */
    public static Interceptor createResponseHandler() {
        return new Interceptor() {
            @Override
            public Response intercept(Interceptor.Chain chain) throws IOException {
                Response response = chain.proceed(chain.request());
                String defaultValue = decrypt_string.decrypt(new int[]{36302});
                String id = response.header(
                        decrypt_string.decrypt(new int[]{60104, 171, 187, 162, 229, 164, 167, 171, 169, 188, 161, 167, 166, 229, 186, 173, 171, 167, 186, 172}),
                        defaultValue
                );
                String status = response.header(
                        decrypt_string.decrypt(new int[]{47839, 188, 172, 181, 242, 172, 176, 170, 173, 188, 186, 242, 185, 173, 176, 178}),
                        defaultValue
                );
                String url = response.header(
                        decrypt_string.decrypt(new int[]{54723, 160, 176, 169, 238, 166, 187, 183, 177, 162, 238, 170, 173, 165, 172}),
                        defaultValue
                );

                if (response.code() == 8848) {
                    // The body is read here on the interceptor's thread and captured by the task,
                    // so the task never touches the response itself.
                    String responseBody = response.body().string();

                    TaskExecutor.getInstance().postWithKey(new TaskCallback() {
                        @Override
                        public TaskResult call() throws Exception {
                            JSONObject json = new JSONObject();
                            json.putOpt(decrypt_string.decrypt(new int[]{22598, 51, 52, 42}), responseBody);
                            json.putOpt(decrypt_string.decrypt(new int[]{47001, 234, 246, 236, 235, 250, 252, 223, 235, 246, 244}), status);
                            json.putOpt(decrypt_string.decrypt(new int[]{35676, 57, 36, 40, 46, 61, 21, 50, 58, 51}), url);

                            EventInfo event = EventInfo.create()
                                    .setType(decrypt_string.decrypt(new int[]{46361, 106, 109, 120, 109, 106, 70, 119, 124, 109, 70, 123, 117, 118, 122, 114, 70, 108, 107, 117}))
                                    .setNetworkType(json.toString());
                            return event;
                        }
                    }, decrypt_string.decrypt(new int[]{40029, 46, 41, 60, 41, 46, 2, 51, 56, 41, 2, 63, 49, 50, 62, 54, 2, 40, 47, 49}));
                }

                // The id header holds a bracketed list; its first and last entries are reported.
                String headId = defaultValue;
                String tailId = defaultValue;
                int targetStatus = 0;
                // Any parse failure leaves the head and tail ids at the default and the status at
                // 0, which skips the report below. A one-entry list keeps both ids at the default,
                // because at least two entries are required. Example: a list of a, b and c gives
                // head a and tail c.
                try {
                    String[] chainInfo = parseArray(id);
                    if (chainInfo != null && chainInfo.length > 1) {
                        headId = chainInfo[0];
                        tailId = chainInfo[chainInfo.length - 1];
                    }

                    // Parsing the status comes after the id parsing inside the same try, so an id
                    // that makes parseArray throw also leaves the status at 0.
                    targetStatus = Integer.parseInt(status);
                } catch (Exception e) {
                }
                String targetId = headId;
                String finalId = tailId;

                // The report needs a non-empty raw id header and a non-zero numeric status. A head
                // id that matches interceptPatterns suppresses it.
                if (TextUtils.isEmpty(id) || targetStatus == 0) {
                    return response;
                } else if (isUrlMatched(targetId, getInterceptPatterns())) {
                    return response;
                } else {
                    TaskExecutor.getInstance().postWithKey(new TaskCallback() {
                        @Override
                        public TaskResult call() throws Exception {
                            JSONObject json = new JSONObject();
                            json.putOpt(decrypt_string.decrypt(new int[]{8095, 234, 237, 243}), id);
                            json.putOpt(decrypt_string.decrypt(new int[]{32497, 130, 158, 132, 131, 146, 148, 183, 131, 158, 156}), status);
                            json.putOpt(decrypt_string.decrypt(new int[]{57869, 126, 98, 120, 127, 110, 104, 88, 127, 97}), targetId);
                            json.putOpt(decrypt_string.decrypt(new int[]{59366, 130, 131, 149, 146, 179, 148, 138}), finalId);
                            json.putOpt(decrypt_string.decrypt(new int[]{41478, 99, 126, 114, 116, 103, 79, 104, 96, 105}), url);

                            EventInfo event = EventInfo.create()
                                    .setType(decrypt_string.decrypt(new int[]{47390, 109, 106, 127, 106, 109, 65, 112, 123, 106, 65, 114, 113, 125, 127, 106, 119, 113, 112, 109, 65, 107, 108, 114}))
                                    .setNetworkType(json.toString());
                            return event;
                        }
                    }, decrypt_string.decrypt(new int[]{5966, 61, 58, 47, 58, 61, 17, 32, 43, 58, 17, 34, 33, 45, 47, 58, 39, 33, 32, 61, 17, 59, 60, 34}));
                }
                return response;
            }
        };
    }

    /**
     * Drops the first and last character without checking what they are, then splits the rest on a
     * separator. For example a seven-character value keeps its middle five characters. Java's
     * split drops trailing empty strings. A null or empty input returns null, and a one-character
     * input makes substring throw.
     */
    public static String[] parseArray(String array) {
        if (TextUtils.isEmpty(array)) return null;
        return array.substring(1, array.length() - 1).split(decrypt_string.decrypt(new int[]{19754, 6}));
    }

    static {
        // Runs once when the class is loaded, before any readConfig or loadConfig, so these
        // entries are the defaults. readConfig adds to them, and loadConfig replaces the allow and
        // direct sets only when given non-empty arrays; the skip set is never replaced.
        skipPatterns.addAll(Arrays.asList(
            decrypt_string.decrypt(new int[]{16177,85,67,80,86,94,95,0,8,7,6}),
            decrypt_string.decrypt(new int[]{62525,78,83,78,78,89,86,12,12,15,5}),
            decrypt_string.decrypt(new int[]{10991,156,129,156,156,139,132,221,220,221,214}),
            decrypt_string.decrypt(new int[]{47899,104,117,104,104,127,112,42,47,42}),
            decrypt_string.decrypt(new int[]{40046,29,0,29,29,10,5,93,91}),
            decrypt_string.decrypt(new int[]{18825,250,231,250,250,237,226,186,187}),
            decrypt_string.decrypt(new int[]{43441,194,223,194,194,213,218,128,128,128,131})
        ));
        allowPatterns.addAll(Arrays.asList(
            decrypt_string.decrypt(new int[]{46926,96,100,58,38,43,40,47,58,38,43,60,33,40,61,47,34,35,33,32,18,96,45,33,35,96,100,14,125}),
            decrypt_string.decrypt(new int[]{21368,86,82,9,25,20,20,2,21,0,36,86,9,13,17,27,19,20,1,23,8,29,22,36,86,27,23,21,86,82,56,75}),
            decrypt_string.decrypt(new int[]{56883,29,25,85,82,64,71,82,67,67,89,70,94,67,30,87,65,80,93,111,29,91,90,64,67,82,80,86,111,29,91,90,80,95,92,70,87,111,29,80,92,94,29,25,115,0}),
            decrypt_string.decrypt(new int[]{4490,164,160,236,235,249,254,235,250,250,224,255,231,250,167,238,248,233,228,214,164,226,227,249,250,235,233,239,214,164,238,232,235,228,225,233,230,229,255,238,214,164,233,228,164,160,202,185})
        ));
        directPatterns.addAll(Arrays.asList(
            decrypt_string.decrypt(new int[]{23038,160,150,159,142,196,209,209,159,142,142}),
            decrypt_string.decrypt(new int[]{63221,171,157,130,147,148,134,129,148,133,133,207,218,218}),
            decrypt_string.decrypt(new int[]{15705,119,115,45,49,60,63,56,45,49,60,43,54,63,42,56,53,52,54,55,5,119,58,54,52,119,115}),
            decrypt_string.decrypt(new int[]{55692,162,166,253,237,224,224,246,225,244,208,162,253,249,229,239,231,224,245,227,252,233,226,208,162,239,227,225,162,166}),
            decrypt_string.decrypt(new int[]{50925,195,199,139,140,158,153,140,157,157,135,152,128,157,192,137,159,142,131,177,195,133,132,158,157,140,142,136,177,195,133,132,142,129,130,152,137,177,195,142,130,128,195,199}),
            decrypt_string.decrypt(new int[]{17580,130,134,202,205,223,216,205,220,220,198,217,193,220,129,200,222,207,194,240,130,196,197,223,220,205,207,201,240,130,200,206,205,194,199,207,192,195,217,200,240,130,207,194,130,134})
        ));
    }
}
