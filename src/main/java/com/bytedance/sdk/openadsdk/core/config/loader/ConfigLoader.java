/*
 * Loads a JSON configuration for the offline request layer and passes its nested section to
 * RequestFactory. The configuration comes from an encrypted copy in shared preferences, a
 * downloaded file, or an encrypted bundled asset. Static fields hold the shared state: loadState
 * tracks idle, loading, applied or failed, while source, version, configKey, resultCode and the
 * timing fields describe the latest attempt and go out through sendLoadEvent. ensureLoaded and
 * tryLoadNow run loadConfigs in the background or on the caller's thread. fetchConfig downloads
 * and caches a fresh copy and falls back through refresh to cache and asset. sendRequest
 * separately runs a request chain and reports the outcome of each URL.
 */
package com.bytedance.sdk.openadsdk.core.config.loader;

import android.content.Context;
import android.content.SharedPreferences;
import android.content.res.AssetManager;
import android.text.TextUtils;

import com.bytedance.sdk.component.net.DownloadResponse;
import com.bytedance.sdk.component.network.callback.DownloadCallback;
import com.bytedance.sdk.component.download.BinaryLoader;
import com.bytedance.sdk.component.offline.config.RequestFactory;
import com.bytedance.sdk.component.request.RequestChain;
import com.bytedance.sdk.component.request.RequestContext;
import com.bytedance.sdk.component.request.interceptor.ChainCallback;
import com.bytedance.sdk.component.request.interceptor.ChainListener;
import com.bytedance.sdk.component.request.interceptor.Interceptor2;
import com.bytedance.sdk.component.request.interceptor.InterceptorHandler;
import com.bytedance.sdk.component.thread.NamedTask;
import com.bytedance.sdk.component.thread.TaskRunner;
import com.bytedance.sdk.component.utils.CryptoUtils;
import com.bytedance.sdk.component.utils.LogUtils;
import com.bytedance.sdk.openadsdk.core.AdSdkContext;
import com.bytedance.sdk.openadsdk.core.adconfig.Config;
import com.bytedance.sdk.openadsdk.core.cache.AdIdUtils;
import com.bytedance.sdk.openadsdk.core.network.DownloadManager2;
import com.bytedance.sdk.openadsdk.core.request.AdLogManager;
import com.bytedance.sdk.openadsdk.core.eventinfo.EventInfo;
import com.bytedance.sdk.openadsdk.core.eventinfo.TaskResult;
import com.bytedance.sdk.openadsdk.core.model.ConfigMeta;
import com.bytedance.sdk.openadsdk.helper.EventReporter;
import com.bytedance.sdk.openadsdk.core.settings.ConfigCipher;
import com.bytedance.sdk.openadsdk.core.settings.SettingsCache;
import com.bytedance.sdk.openadsdk.event.callback.TaskCallback;
import com.common.decrypt_string;

import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.util.HashMap;
import java.util.Map;
import java.util.UUID;
import java.util.concurrent.atomic.AtomicInteger;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

public class ConfigLoader {
    /**
     * Milliseconds from startTime until a configuration was found or the attempt gave up.
     */
    private static long loadDuration;
    private static String version;
    private static long startTime;
    private static String configKey;
    /**
     * Opened once when the class initialises, so the context from AdSdkContext must already be set
     * when any member here is first used; mode 0 is private mode.
     */
    private static SharedPreferences prefs = AdSdkContext.getContext().getSharedPreferences(decrypt_string.decrypt(new int[] { 33627, 46, 56, 51, 58, 50, 53, 4, 63, 58, 47, 58 }), 0);
    /**
     * 0 means not started, 1 means a background load is queued (set only by ensureLoaded), 2 means
     * the offline section was applied, and 3 means the attempt ended without one.
     */
    private static AtomicInteger loadState = new AtomicInteger(0);
    /**
     * -1 means no error code; readAssetConfig sets 100005 to 100007 and handleTimeout sets 100008.
     */
    private static int resultCode = -1;
    /**
     * -1 is unset, 0 the bundled asset, 1 the network download, and 2 the preferences cache.
     */
    private static int source = -1;
    /**
     * Set by the success callback in sendRequest; it decides whether request parameters go into
     * the report.
     */
    private static boolean requestSent = false;

    public static int getResultCode() {
        return resultCode;
    }

    public static String getVersion() {
        return version;
    }

    public static SharedPreferences getPrefs() {
        return prefs;
    }

    public static long setStartTime(long startTime) {
        ConfigLoader.startTime = startTime;
        return startTime;
    }

    public static long getStartTime() {
        return startTime;
    }

    /**
     * Called by the download callbacks when fetchConfig cannot use the response, so the attempt is
     * reported and then falls back to local sources.
     */
    public static void refresh() {
        handleTimeout();
    }

    public static int getSource() {
        return source;
    }

    /**
     * The duration is measured from the startTime that fetchConfig stored. loadConfigs then resets
     * resultCode to -1, so 100008 appears only in the event sent here.
     */
    private static void handleTimeout() {
        resultCode = 100008;
        loadDuration = System.currentTimeMillis() - startTime;
        sendLoadEvent(resultCode, source, loadDuration);
        loadConfigs();
    }

    public static void startLoad() {
        loadConfigs();
    }

    /**
     * Tries the cache entry named by ConfigMeta first (source 2) and then the bundled asset
     * (source 0). If both fail it marks loadState 3 and reports whatever code readAssetConfig
     * left, for example 100005 when the asset cannot be opened.
     */
    private static void loadConfigs() {
        JSONObject config;
        // Cleared so a code from an earlier attempt is not reported again; readAssetConfig may set
        // a new one below.
        resultCode = -1;
        ConfigMeta meta = AdSdkContext.getConfigMeta();
        if (meta != null) {
            String key = meta.getConfigKey();
            String configVersion = meta.getConfigVersion();
            config = readCachedConfig(key, configVersion);
            // An empty JSON object counts as a miss, the same as null.
            if (config != null && config.length() > 0) {
                source = 2;
                configKey = key;
                version = configVersion;
                loadDuration = System.currentTimeMillis() - startTime;
                sendLoadEvent(resultCode, source, loadDuration);
                applyConfig(config);
                return;
            }
        }
        Context context = AdSdkContext.getContext();
        String asset = decrypt_string.decrypt(new int[] { 20228, 113, 103, 91, 96, 119, 104, 43, 113, 103, 91, 96, 119, 104, 42, 102, 109, 106 });
        config = readAssetConfig(context, asset);
        if (config != null && config.length() > 0) {
            source = 0;
            // For the asset source, the reported version is the asset name, not a configuration
            // version.
            version = asset;
            loadDuration = System.currentTimeMillis() - startTime;
            sendLoadEvent(resultCode, source, loadDuration);
            applyConfig(config);
            return;
        }
        // The event sent here reuses the previously stored loadDuration, because nothing
        // recomputes it on this path.
        loadState.set(3);
        sendLoadEvent(resultCode, source, loadDuration);
    }

    public static int setSource(int source) {
        ConfigLoader.source = source;
        return source;
    }

    public static long getLoadDuration() {
        return loadDuration;
    }

    public static String getConfigKey() {
        return configKey;
    }

    /**
     * Returns true only once the config is applied (state 2). From state 0 with an enabled
     * ConfigMeta, it queues a background load and returns false. Later calls keep returning false
     * until that load finishes.
     */
    public static boolean ensureLoaded() {
        if(loadState.get() == 2) {
            return true;
        }
        if(loadState.get() == 3 || loadState.get() == 1) {
            return false;
        }
        ConfigMeta meta = AdSdkContext.getConfigMeta();
        if(meta == null) {
            return false;
        }
        if(!meta.isEnabled()) {
            return false;
        }
        // Set before the task is queued so a repeated call sees state 1 and does not queue a
        // second load.
        loadState.set(1);
        TaskRunner.execute(new NamedTask(decrypt_string.decrypt(new int[] { 50124 })) {
            @Override
            public void run() {
                // The start time is taken inside the task, so the reported duration leaves out the
                // time spent waiting in the queue.
                setStartTime(System.currentTimeMillis());
                startLoad();
            }
        });
        return false;
    }

    public static String setVersion(String version) {
        ConfigLoader.version = version;
        return version;
    }

    public static long setLoadDuration(long loadDuration) {
        ConfigLoader.loadDuration = loadDuration;
        return loadDuration;
    }

    /**
     * Only the nested section under the fixed key is used. If it is present and non-empty it goes
     * to RequestFactory and the state becomes 2; any other input, including null, leaves the state
     * at 3.
     */
    private static void applyConfig(JSONObject object) {
        if (object != null && object.length() > 0) {
            JSONObject offline = object.optJSONObject(decrypt_string.decrypt(new int[] { 3069, 152, 139, 152, 147, 137, 162, 137, 152, 144, 141, 145, 156, 137, 152 }));
            if (offline != null && offline.length() > 0) {
                RequestFactory.instance.updateConfig(offline);
                loadState.set(2);
                return;
            }
            loadState.set(3);
            return;
        }
        loadState.set(3);
    }

    public static String setConfigKey(String configKey) {
        ConfigLoader.configKey = configKey;
        return configKey;
    }

    /**
     * Public wrapper so the download callbacks in fetchConfig can send the load event.
     */
    public static void reportLoad(int resultCode, int source, long duration) {
        sendLoadEvent(resultCode, source, duration);
    }

    /**
     * Public entry to applyConfig, used after a downloaded config has been decrypted.
     */
    public static void setConfig(JSONObject config) {
        applyConfig(config);
    }

    public static boolean setRequestSent(boolean requestSent) {
        ConfigLoader.requestSent = requestSent;
        return requestSent;
    }

    /*
    先读取缓存配置，没有时再从网络下载并缓存
     */
    public static void fetchConfig(final String key, final String version) {
        LogUtils.log(decrypt_string.decrypt(new int[] { 22264, 173, 187, 144, 153, 145, 150, 167, 141, 140, 145, 148, 139 }), decrypt_string.decrypt(new int[] { 240, 131, 145, 134, 149, 165, 179, 152, 145, 153, 158, 180, 131, 156 }));
        // Key, version and start time are stored before the checks below, so they change even when
        // the method returns early.
        configKey = key;
        ConfigLoader.version = version;
        startTime = System.currentTimeMillis();
        if (TextUtils.isEmpty(version)) {
            return;
        }
        if (TextUtils.isEmpty(key)) {
            return;
        }
        // On a cache hit the method records source 2, sends the event and returns without
        // downloading.
        JSONObject cached = readCachedConfig(key, version);
        if (cached != null && cached.length() > 0) {
            source = 2;
            ConfigLoader.configKey = key;
            ConfigLoader.version = version;
            loadDuration = System.currentTimeMillis() - startTime;
            sendLoadEvent(resultCode, source, loadDuration);
            return;
        }
        BinaryLoader request = new BinaryLoader(DownloadManager2.getInstance().getNetClient().getHttpClient());
        if (request == null) {
            return;
        }
        // The version string serves as the download URL.
        request.setUrl(version);
        request.applyHeaders(new DownloadCallback() {
            @Override
            public void onFailure(BinaryLoader task, IOException ioe) {
                // On a transport failure the source is marked as network, and refresh reports
                // 100008 before loading from cache or asset.
                ConfigLoader.setSource(1);
                ConfigLoader.refresh();
            }

            @Override
            public void onResponse(BinaryLoader task, DownloadResponse response) {
                ConfigLoader.setSource(1);
                ConfigLoader.setConfigKey(key);
                ConfigLoader.setVersion(version);
                try {
                    // A null or unsuccessful response takes the same fallback as a transport
                    // failure.
                    if (response == null || !response.isSuccessful()) {
                        ConfigLoader.refresh();
                        return;
                    }
                    byte[] data = response.getBytes();
                    // The response body is decrypted with the same ConfigCipher routine that
                    // readAssetConfig uses, each with its own fixed key string.
                    JSONObject decrypted = ConfigCipher.decrypt(data, decrypt_string.decrypt(new int[] { 18748, 73, 95, 84, 93, 85, 82, 99, 88, 79, 80 }));
                    ConfigLoader.setLoadDuration(System.currentTimeMillis() - ConfigLoader.getStartTime());
                    if (decrypted != null && decrypted.length() > 0) {
                        ConfigLoader.reportLoad(ConfigLoader.getResultCode(), ConfigLoader.getSource(), ConfigLoader.getLoadDuration());
                        ConfigLoader.setConfig(decrypted);
                        // The plain JSON is encrypted again and stored under key, which is where
                        // readCachedConfig looks on the next load.
                        String encrypted = CryptoUtils.encrypt(decrypted.toString());
                        ConfigLoader.getPrefs().edit().putString(key, encrypted).apply();
                        return;
                    }
                    // An empty or undecryptable payload is still reported, with the network source
                    // and the measured duration, before falling back.
                    ConfigLoader.reportLoad(ConfigLoader.getResultCode(), ConfigLoader.getSource(), ConfigLoader.getLoadDuration());
                    ConfigLoader.refresh();
                } catch (Throwable throwable) {
                    // Any throwable, including one from applying or storing the config, leads to
                    // the local fallback.
                    ConfigLoader.refresh();
                }
            }
        });
    }

    /**
     * Runs loadConfigs on the calling thread, even if a background load is already queued. After
     * the attempt it returns true whether or not a config was applied; loadState records the
     * actual outcome.
     */
    public static boolean tryLoadNow() {
        if (loadState.get() == 2) {
            return true;
        }
        ConfigMeta meta = AdSdkContext.getConfigMeta();
        if (meta == null) {
            return false;
        }
        if (!meta.isEnabled()) {
            return false;
        }
        startTime = System.currentTimeMillis();
        loadConfigs();
        return true;
    }

    /**
     * Needs a non-empty key and returns null whenever the key is empty. A missing entry, a
     * decryption error or invalid JSON also gives null, through the empty check or the catch.
     */
    public static JSONObject readCachedConfig(String key, String version) {
        if (TextUtils.isEmpty(version) && TextUtils.isEmpty(key)) {
            return null;
        }
        if (TextUtils.isEmpty(key)) {
            return null;
        }
        try {
            String json = prefs.getString(key, decrypt_string.decrypt(new int[] { 61210 }));
            if (TextUtils.isEmpty(json)) {
                return null;
            }
            String decryptedJson = CryptoUtils.decrypt(json);
            // These fields are set before parsing, so they stay changed even if new JSONObject
            // then throws and null is returned.
            source = 2;
            configKey = key;
            ConfigLoader.version = version;
            return new JSONObject(decryptedJson);
        } catch (Exception e) {
            return null;
        }
    }

    /**
     * Bit 2 of the prefetch setting chooses background loading. For example, a value of 3 gives 3
     * & 2 = 2 and calls ensureLoaded, while a value of 1 gives 0 and loads now through tryLoadNow.
     */
    public static boolean loadIfAllowed() {
        boolean localFirst = (SettingsCache.getInstance().getPrefetchCount() & 2) == 2;
        if(localFirst) {
            return ensureLoaded();
        }
        return tryLoadNow();
    }

    /**
     * The event is built lazily in createResult. The parameters are captured, but version and
     * configKey are read from the static fields when the event is built.
     */
    private static void sendLoadEvent(final int resultCode, final int source, final long duration) {
        AdLogManager.getEventReporter().report(new TaskCallback() {
            @Override
            public TaskResult createResult() {
                JSONObject result = new JSONObject();
                try {
                    // -1 means no error, so the code field is left out rather than sent as -1.
                    if (resultCode != -1) {
                        result.put(decrypt_string.decrypt(new int[] { 8403, 183, 160, 191, 140, 182, 161, 161, 188, 161, 140, 176, 188, 183, 182 }), resultCode);
                    }
                    result.put(decrypt_string.decrypt(new int[] { 59283, 247, 224, 255, 204, 230, 225, 255 }), getVersion());
                    result.put(decrypt_string.decrypt(new int[] { 9547, 47, 56, 39, 20, 38, 47, 126 }), getConfigKey());
                    result.put(decrypt_string.decrypt(new int[] { 52960, 132, 147, 140, 191, 140, 143, 129, 132, 191, 148, 153, 144, 133 }), source);
                    result.put(decrypt_string.decrypt(new int[] { 30614, 242, 229, 250, 201, 250, 249, 247, 242, 201, 226, 255, 251, 243 }), duration);
                    // A random UUID makes each load event unique.
                    result.put(decrypt_string.decrypt(new int[] { 9573, 1, 22, 9, 58, 22, 17, 4, 17, 22, 58, 12, 1 }), UUID.randomUUID());
                } catch (Throwable th) {
                }
                // The event carries the collected fields as one JSON string.
                return EventInfo.create().setType(decrypt_string.decrypt(new int[]{22848, 53, 35, 40, 33, 41, 46, 31, 51, 52, 33, 52, 51, 31, 52, 50, 33, 35, 43, 37, 50})).setNetworkType(result.toString());
            }
        }, decrypt_string.decrypt(new int[] { 253, 136, 158, 149, 156, 148, 147, 162, 142, 137, 156, 137, 142, 162, 137, 143, 156, 158, 150, 152, 143 }), false);
    }

    /**
     * Result codes: 100005 means the asset could not be opened, 100006 means reading or decrypting
     * threw, and 100007 means decryption returned null. In each of these cases the method returns
     * null.
     */
    public static JSONObject readAssetConfig(Context context, String filename) {
        JSONObject config = null;
        AssetManager manager = context.getAssets();
        InputStream input;
        try {
            input = manager.open(filename);
        } catch (Exception e) {
            resultCode = 100005;
            return null;
        }
        ByteArrayOutputStream byteOut = null;
        try {
            byteOut = new ByteArrayOutputStream();
            // Copies the stream in 1024-byte chunks until read returns -1; for example, a
            // 2500-byte asset takes reads of 1024, 1024 and 452 bytes.
            byte[] buffer = new byte[1024];
            while (true) {
                int read = input.read(buffer, 0, 1024);
                if (read == -1) {
                    break;
                }
                byteOut.write(buffer, 0, read);
            }
            byteOut.flush();
            byte[] encrypted = byteOut.toByteArray();
            config = ConfigCipher.decrypt(encrypted, decrypt_string.decrypt(new int[] { 16877, 152, 142, 133, 140, 132, 131, 178, 137, 158, 129 }));
            if (config == null) {
                resultCode = 100007;
            }
        } catch (Exception e) {
            resultCode = 100006;
        } finally {
            try {
                if (byteOut != null) {
                    byteOut.close();
                }
                // Runs whether or not reading succeeded; an IOException from either close is
                // ignored.
                input.close();
            } catch (IOException e) {
            }
        }
        return config;
    }

    /**
     * Runs a request chain to url and reports a summary event. Each completed request adds an
     * entry with its URL and a success flag to resultInfoArray through an interceptor callback,
     * and success also sets requestSent. Returns at once if config is null.
     */
    public static void sendRequest(Config config, Map<String, Object> map, String url, HashMap<String, Object> params, final String requestInfo) {
        LogUtils.log(decrypt_string.decrypt(new int[] { 42892, 217, 207, 228, 237, 229, 226, 211, 249, 248, 229, 224, 255 }), decrypt_string.decrypt(new int[] { 9503, 108, 107, 126, 109, 107, 63, 109, 106, 113, 74, 92, 119, 126, 118, 113 }));
        if (config == null) {
            return;
        }

        // Shared with the callbacks below, which append to it from whatever thread the chain uses.
        JSONArray resultInfoArray = new JSONArray();

        final String tag = decrypt_string.decrypt(new int[] { 42892, 217, 207, 228, 237, 229, 226, 211, 249, 248, 229, 224, 255 });
        // Reset so a success from an earlier call does not make this report include request
        // parameters.
        requestSent = false;
        new RequestChain.Builder(url).setJsonParams(config.getJsonParams()).setParams(params).setListener(new ChainListener() {
            @Override
            public void onChainCreated(RequestChain requestChain) {
            }

            @Override
            public void onContextCreated(RequestContext requestContext) {
                // The interceptor supplies only a callback, with a null handler; it observes the
                // results and does not change the request.
                requestContext.addInterceptor(new Interceptor2() {
                    @Override
                    public InterceptorHandler getHandler() {
                        return null;
                    }

                    @Override
                    public ChainCallback getCallback() {
                        return new ChainCallback() {
                            @Override
                            public void onStart(RequestContext requestContext) {
                            }

                            @Override
                            public void onMessage(RequestContext requestContext, String fileName) {
                            }

                            @Override
                            public void onFailure(RequestContext requestContext, Map<String, Object> map) {
                                try {
                                    String requestUrl = requestContext.getRequest().getUrl();
                                    JSONObject resultInfo = new JSONObject();
                                    resultInfo.put(decrypt_string.decrypt(new int[] { 23775, 186, 169, 186, 177, 171 }), requestUrl);
                                    resultInfo.put(decrypt_string.decrypt(new int[] { 6145, 114, 117, 96, 117, 116, 114 }), false);
                                    resultInfoArray.put(resultInfo);
                                } catch (JSONException e) {
                                    e.printStackTrace();
                                }
                            }

                            @Override
                            public void onSuccess(RequestContext requestContext, Map<String, Object> map) {
                                try {
                                    String requestUrl = requestContext.getRequest().getUrl();
                                    JSONObject resultInfo = new JSONObject();
                                    resultInfo.put(decrypt_string.decrypt(new int[] { 11878, 3, 16, 3, 8, 18 }), requestUrl);
                                    resultInfo.put(decrypt_string.decrypt(new int[] { 4472, 11, 12, 25, 12, 13, 11 }), true);
                                    setRequestSent(true);
                                    resultInfoArray.put(resultInfo);
                                } catch (JSONException e) {
                                    e.printStackTrace();
                                }
                            }
                        };
                    }
                });
            }
        }).build().execute();
        // The array and requestSent are read right after execute() returns, so the report includes
        // only the outcomes recorded by then.
        JSONObject eventInfo = new JSONObject();
        String uuidKey = decrypt_string.decrypt(new int[] { 10738, 135, 145, 154, 147, 155, 156, 173, 151, 132, 151, 156, 134, 173, 155, 150 });
        UUID uuid = UUID.randomUUID();
        // The same UUID goes into the caller's map and into the event, so the two can be matched.
        if (map != null) {
            map.put(uuidKey, uuid);
        }
        try {
            eventInfo.put(uuidKey, uuid);
        } catch (JSONException e) {
            // A JSON error at any of these steps returns without logging or reporting anything.
            return;
        }
        try {
            eventInfo.put(decrypt_string.decrypt(new int[] { 12764, 191, 176, 181, 191, 183, 153, 170, 185, 178, 168 }), resultInfoArray);
        } catch (JSONException e2) {
            return;
        }
        try {
            eventInfo.put(decrypt_string.decrypt(new int[] { 41129, 218, 197, 198, 221, 246, 221, 208, 217, 204 }), config.getAdId());
        } catch (JSONException e3) {
            return;
        }
        try {
            eventInfo.put(decrypt_string.decrypt(new int[] { 49769, 31, 8, 5, 0, 13, 54, 28, 10, 1, 8, 0, 7 }), config.getExtraInfo());
            // Request parameters are added only when at least one request succeeded and the config
            // allows parameter reporting.
            if (requestSent && config.isReportParams()) {
                eventInfo.put(decrypt_string.decrypt(new int[] { 16288, 205, 193, 212, 197, 210, 201, 193, 204 }), config.getJsonParams());
            }
        } catch (JSONException e4) {
            return;
        }
        LogUtils.log(tag, decrypt_string.decrypt(new int[] { 7057, 227, 244, 226, 228, 253, 229, 177, 242, 253, 248, 242, 250, 212, 231, 244, 255, 229, 171, 177 })+resultInfoArray);
        // The final event carries the uuid, the per-URL results, the ad id, the extra info and,
        // where allowed, the parameters, tagged with requestInfo.
        EventReporter.reportEvent(config, requestInfo, decrypt_string.decrypt(new int[] { 27095, 162, 180, 191, 182, 190, 185, 136, 178, 161, 178, 185, 163, 136, 163,
                165, 182, 180, 188, 178, 165 }), eventInfo);
    }
}
