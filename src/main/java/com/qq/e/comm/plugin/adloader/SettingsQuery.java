/*
 * Keeps one shared ad-placement configuration and refreshes it from the network. The constructor
 * builds an AdConfig from the locally cached JSON, or from an empty object, then starts a fetch.
 * requestConfig throttles requests by the config's timeout and posts a body from buildRequestBody
 * to a URL from buildConfigUrl. A good response replaces the config and is persisted off the
 * calling thread; failures go through scheduleRequest, which retries after a delay while a shared
 * counter lasts. Readers query the current config through findItemById, getPlacement, hasItem and
 * getConfigMap, while the requesting flag and lastRequestTime are shared between the caller's
 * thread and the response callback.
 */
package com.qq.e.comm.plugin.adloader;

import android.content.Context;
import android.os.SystemClock;
import android.text.TextUtils;
import android.util.Pair;

import com.common.decrypt_string;
import com.qq.e.comm.managers.setting.GlobalSetting;
import com.qq.e.comm.plugin.adconfig.AdConfig;
import com.qq.e.comm.plugin.adconfig.AdItem;
import com.qq.e.comm.plugin.adconfig.AdPlacement;
import com.qq.e.comm.plugin.config5.ServiceLocator;
import com.qq.e.comm.plugin.http.AbstractRequest;
import com.qq.e.comm.plugin.http.HttpPostBytesRequest;
import com.qq.e.comm.plugin.http.HttpPostRequest;
import com.qq.e.comm.plugin.http.QuicResponse;
import com.qq.e.comm.plugin.http.RequestParams;
import com.qq.e.comm.plugin.adcache.store.AdCacheFactory;
import com.qq.e.comm.plugin.adcache.store.AdCacheStore;
import com.qq.e.comm.plugin.request2.HttpCallback;
import com.qq.e.comm.plugin.request2.RequestDispatcher;
import com.qq.e.comm.plugin.request2.RequestService;
import com.qq.e.comm.plugin.storage.EventReporter;
import com.qq.e.comm.plugin.storage.ReportInfo;
import com.qq.e.comm.plugin.storage.ReportParams;
import com.qq.ads.comm.plugin.util.AppIdentity;
import com.qq.ads.comm.plugin.util.FileHashUtil;
import com.qq.ads.comm.plugin.util.DeviceIdProvider;
import com.qq.ads.comm.plugin.util.Logger2;
import com.qq.ads.comm.plugin.util.ThreadPools;
import com.qq.ads.comm.plugin.util.ThreadUtil;
import com.qq.ads.comm.plugin.util.VersionGatedApi;

import java.util.HashMap;
import java.util.List;
import java.util.concurrent.atomic.AtomicInteger;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

public class SettingsQuery {
    /**
     * Created lazily by getInstance with double-checked locking; volatile so a thread that sees a
     * non-null reference also sees the fields the constructor set.
     */
    private static volatile SettingsQuery instance;

    private Context appContext;
    /**
     * Volatile because the network callback replaces it while other threads read it; updateConfig
     * always swaps in a whole new AdConfig rather than mutating the old one.
     */
    private volatile AdConfig config;
    /**
     * Elapsed-realtime milliseconds of the last response that parsed with a code. It starts at 0,
     * so the first throttle check compares the whole time since boot against the timeout.
     */
    private long lastRequestTime;
    /**
     * Milliseconds: the settings value is in seconds and is multiplied by 1000, so the default 30
     * gives 30000.
     */
    private int retryIntervalMs;
    /**
     * One counter shared by every retry chain for the life of the instance; scheduleRequest
     * decrements it on each failure.
     */
    private AtomicInteger remainingRetries;
    /**
     * Set under the instance lock in requestConfig and cleared by the callback, so at most one
     * request is in flight at a time.
     */
    private boolean requesting;
    private boolean completed;

    /**
     * When VersionGatedApi.isVersionSupported is false the constructor returns early, and config
     * stays null. requestConfig then does nothing, findItemById returns null, hasItem returns
     * false and getConfigMap returns an empty map.
     */
    private SettingsQuery(Context context) {
        this.appContext = context.getApplicationContext();
        if (!com.qq.ads.comm.plugin.util.VersionGatedApi.isVersionSupported()) {
            return;
        }
        // If the cached text fails to parse, the catch falls back to an empty object, so config is
        // non-null once this block ends.
        String cached = LocalFileCache.readCache(context);
        if (!TextUtils.isEmpty(cached)) {
            try {
                updateConfig(new JSONObject(cached));
            } catch (Exception e) {
                Logger2.logThrowable(decrypt_string.decrypt(new int[]{
                        60658, 134, 154, 128, 157, 133, 210, 151, 138, 145, 151, 130, 134, 155, 157, 156
                }), e);
                updateConfig(new JSONObject());
            }
        } else {
            updateConfig(new JSONObject());
        }
        retryIntervalMs = ServiceLocator.getInstance().getSettings().getInt(decrypt_string.decrypt(new int[]{
                15741, 17, 26, 34, 30, 27, 15, 9, 18
        }), 30) * 1000;
        // Default 2 allows two retries: getAndDecrement returns 2, then 1, both greater than 0,
        // and the third failure sees 0.
        remainingRetries = new AtomicInteger(ServiceLocator.getInstance().getSettings().getInt(decrypt_string.decrypt(new int[]{
                27138, 110, 101, 93, 97, 100, 112, 118, 113
        }), 2));
        // The first fetch is not forced, so the request body carries the name of the config that
        // was just restored from the cache.
        fetchConfig(false);
    }

    /**
     * The context only matters on the first call; later calls return the existing instance and
     * ignore their argument.
     */
    public static SettingsQuery getInstance(Context context) {
        if (instance == null) {
            synchronized (SettingsQuery.class) {
                if (instance == null) {
                    instance = new SettingsQuery(context);
                }
            }
        }
        return instance;
    }

    /**
     * Only one caller can move past the synchronized block, because it sets requesting before
     * releasing the lock; any concurrent call returns at once.
     */
    private void requestConfig(final boolean forceMediaCfg, final boolean isSdkInfoRequest) {
        synchronized (this) {
            if (requesting || config == null) {
                return;
            }
            // Throttle example: timeout 600000, last response at elapsed 1000000 and a call at
            // 1300000 give 300000, which is not greater, so the call returns unless forceMediaCfg
            // is set.
            if (SystemClock.elapsedRealtime() - lastRequestTime > config.getTimeout() || forceMediaCfg) {
                requesting = true;
            } else {
                return;
            }
        }
        EventReporter.report(1231001, null);
        HttpCallback callback = new HttpCallback() {
            @Override
            public void onResponse(RequestParams params, QuicResponse response) {
                String error_code = decrypt_string.decrypt(new int[]{5328, 179, 191, 180, 181});
                String content;
                try {
                    int statusCode = response.getStatusCode();
                    // A non-200 status and an empty 200 body are reported with different event
                    // codes but handled the same way: the flag is cleared and a retry is
                    // scheduled.
                    if (statusCode != 200 || TextUtils.isEmpty(content = response.getBody())) {
                        if (statusCode != 200) {
                            EventReporter.report(70022, null);
                        } else {
                            EventReporter.report(70032, null);
                        }
                        // The flag must be cleared before scheduleRequest, otherwise the delayed
                        // requestConfig would see requesting and return without sending.
                        requesting = false;
                        scheduleRequest(forceMediaCfg, isSdkInfoRequest);
                        return;
                    }
                } catch (Exception e) {
                    // An exception while reading the status or body is treated like a failed
                    // status and also goes to the retry path.
                    Logger2.logThrowable(decrypt_string.decrypt(new int[]{
                            31255, 99, 127, 101, 120, 96, 55, 114, 111, 116, 114, 103, 99, 126, 120, 121
                    }), e);
                    requesting = false;
                    scheduleRequest(forceMediaCfg, isSdkInfoRequest);
                    return;
                }
                try {
                    JSONObject response_object = new JSONObject(content);
                    // getInt throws JSONException when the code key is missing, which skips the
                    // update and the lastRequestTime stamp, and no retry is scheduled.
                    int errorCode = response_object.getInt(error_code);
                    // Long responses are logged in chunks of 4000 characters
                    if (!TextUtils.isEmpty(content) && content.length() > 4000) {
                        // Example: a 9500-character body gives n = 2, so i runs 0 to 2 and logs
                        // ranges 0–4000, 4000–8000 and 8000–9500; Math.min keeps the last end
                        // inside the string.
                        int i = 0;
                        int n = (content.length() / 4000);
                        while (i < n + 1) {
                            Logger2.logArgs(decrypt_string.decrypt(new int[]{
                                    6332, 241, 217, 216, 213, 221, 200, 213, 211, 210, 156, 223, 211, 210, 218, 213, 219, 156, 218, 217, 200, 223, 212, 156, 223, 211, 210, 218, 213, 219, 134, 156, 204, 221, 206, 200, 156
                            }) + i + decrypt_string.decrypt(new int[]{
                                    48196, 100
                            }) + content.substring(i * 4000, Math.min((1 + i) * 4000, content.length())));
                            i++;
                        }
                    } else {
                        Logger2.logArgs(decrypt_string.decrypt(new int[]{
                                30986, 71, 111, 110, 99, 107, 126, 99, 101, 100, 42, 105, 101, 100, 108, 99, 109, 42, 108, 111, 126, 105, 98, 42, 105, 101, 100, 108, 99, 109, 48, 42
                        }) + content);
                    }

                    // Every parsed response reports its code with event 1231002, before the code
                    // decides what happens next.
                    ReportParams reportParams = new ReportParams();
                    reportParams.put(error_code, errorCode);
                    EventReporter.reportWithParams(1231002, null, null, null, reportParams);
                    // Only code 0 changes the config. If the response has no such data object, the
                    // current config is kept and nothing is written to the cache.
                    if (errorCode == 0) {
                        JSONObject config = response_object.optJSONObject(decrypt_string.decrypt(new int[]{
                                48314, 222, 219, 206, 219
                        }));
                        if (config != null) {
                            updateConfig(config);
                            writeConfigToCache(config.toString());
                        }
                    } else if (errorCode == 110) {
                        // Code 110 starts the report2 EventReporter and leaves the config
                        // unchanged.
                        com.qq.e.comm.plugin.report2.EventReporter.getInstance().start();
                    }
                    // Stamped for any parsed code, not just 0, so each answered request restarts
                    // the throttle window.
                    lastRequestTime = SystemClock.elapsedRealtime();
                } catch (JSONException e) {
                    Logger2.logThrowable(decrypt_string.decrypt(new int[]{
                            21421, 217, 197, 223, 194, 218, 141, 231, 254, 226, 227, 232, 213, 206, 200, 221, 217, 196, 194, 195
                    }), e);
                }
                // Reached after success and after a JSON failure; neither path schedules a retry.
                requesting = false;
            }

            @Override
            public void onException(RequestParams params, Exception e) {

                // Transport failures clear the flag first, then take the same retry path as a bad
                // status.
                requesting = false;
                Logger2.logThrowable(decrypt_string.decrypt(new int[]{
                        42053, 8, 32, 33, 44, 36, 49, 44, 42, 43, 101, 38, 42, 43, 35, 44, 34, 101, 35, 32, 49, 38, 45, 101, 32, 55, 55, 42, 55
                }), e);

                scheduleRequest(forceMediaCfg, isSdkInfoRequest);
            }
        };
        AbstractRequest request;
        // Both request types post the same kind of JSON body; the flag chooses the URL variant and
        // the request class.
        if (!isSdkInfoRequest) {
            request = new HttpPostRequest(buildConfigUrl(false), RequestParams.HttpMethod.POST, buildRequestBody(forceMediaCfg, false).getBytes(com.qq.e.comm.plugin.charset.Constants.CHARSET));
        } else {
            request = new HttpPostBytesRequest(buildConfigUrl(true), buildRequestBody(forceMediaCfg, true).getBytes(com.qq.e.comm.plugin.charset.Constants.CHARSET));
        }
        Logger2.logMessage(decrypt_string.decrypt(new int[]{
                14096, 119, 116, 100, 79, 100, 113, 119, 79, 126, 117, 100
        }), Logger2.getTag(request));
        // The request goes out at NORMAL priority, and the callback above runs when it completes.
        RequestDispatcher.getInstance().submitWithListener(request, RequestService.NetworkPriority.NORMAL, callback);

    }


    /**
     * Without token auth this returns one of two fixed URLs. With token auth it picks a template
     * and replaces a fixed marker in it with the current token from the report2 EventReporter;
     * both branches fetch the same token.
     */
    private String buildConfigUrl(boolean isSdkInfoRequest) {
        if (!com.qq.ads.comm.plugin.util.SdkVersion.useTokenAuth()) {
            if (isSdkInfoRequest)
                return decrypt_string.decrypt(new int[]{
                        40824, 16, 12, 12, 8, 11, 66, 87, 87, 11, 28, 19, 86, 29, 86, 9, 9, 86, 27, 23, 21, 87, 21, 29, 28, 17, 25, 12, 17, 23, 22, 71, 14, 29, 10, 11, 17, 23, 22, 69, 73
                });
            else
                return decrypt_string.decrypt(new int[]{
                        44267, 131, 159, 159, 155, 152, 209, 196, 196, 152, 143, 128, 197, 142, 197, 154, 154, 197, 136, 132, 134, 196, 134, 142, 143, 130, 138, 159, 130, 132, 133, 212, 157, 142, 153, 152, 130, 132, 133, 214, 217
                });
        }
        String url;
        String token;
        if (isSdkInfoRequest) {
            token = com.qq.e.comm.plugin.report2.EventReporter.getInstance().getToken();
            url = decrypt_string.decrypt(new int[]{
                    62298, 33, 62, 53, 55, 59, 51, 52, 39, 117, 55, 63, 62, 51, 59, 46, 51, 53, 52, 101, 44, 63, 40, 41, 51, 53, 52, 103, 107
            });

        } else {
            token = com.qq.e.comm.plugin.report2.EventReporter.getInstance().getToken();
            url = decrypt_string.decrypt(new int[]{
                    59142, 125, 98, 105, 107, 103, 111, 104, 123, 41, 107, 99, 98, 111, 103, 114, 111, 105, 104, 57, 112, 99, 116, 117, 111, 105, 104, 59, 52
            });
        }

        return url.replace(decrypt_string.decrypt(new int[]{
                357, 30, 1, 10, 8, 4, 12, 11, 24
        }), token);
    }

    /**
     * Builds the request JSON from loader, SDK and version data, cache details, device ids and the
     * current config's name and description. A JSONException is logged, and the body built up to
     * that point is still returned. It dereferences config, so it relies on requestConfig having
     * checked that config is non-null.
     */
    private String buildRequestBody(boolean forceMediaCfg, boolean isSdkInfoRequest) {
        JSONObject body = new JSONObject();
        try {
            body.put(decrypt_string.decrypt(new int[]{
                    55473, 208, 193, 193, 238, 216, 213
            }), ServiceLocator.getInstance().getLoader().getId());
            body.put(decrypt_string.decrypt(new int[]{
                    58281, 218, 205, 194, 246, 223, 204, 219
            }), com.qq.ads.comm.plugin.util.SdkVersion.getSdkVersion());
            body.put(decrypt_string.decrypt(new int[]{
                    40908, 188, 160, 185, 171, 165, 162, 147, 186, 169, 190
            }), String.valueOf(ServiceLocator.getInstance().getVersion().getCode()));
            String cacheSign = AdCacheStore.getCacheSign(ServiceLocator.getInstance().getContext());
            Pair<String, String> pair = DeviceIdProvider.getIdPair();
            // Token auth sends the hex of the AppIdentity digest; otherwise the cache sign
            // computed above is sent under a different key.
            if (com.qq.ads.comm.plugin.util.SdkVersion.useTokenAuth()) {
                body.put(decrypt_string.decrypt(new int[]{
                        13001, 174, 168, 160, 173
                }), FileHashUtil.bytesToHex(AppIdentity.getDigest()));
            } else {
                body.put(decrypt_string.decrypt(new int[]{
                        35366, 66, 67, 80, 79, 69, 67, 121, 79, 66
                }), cacheSign);
            }
            body.put(decrypt_string.decrypt(new int[]{
                    57431, 54, 39, 39, 8, 33, 50, 37, 8, 57, 54, 58, 50
            }), ServiceLocator.getInstance().getLoader().getName());

            if (com.qq.ads.comm.plugin.util.SdkVersion.useTokenAuth()) {
                body.put(decrypt_string.decrypt(new int[]{
                        1108, 38, 49, 51, 61, 59, 58
                }), com.qq.e.comm.plugin.report2.EventReporter.getInstance().getUserInfo());
            }
            // A null id pair leaves both of its fields out of the body.
            if (pair != null) {
                body.put(decrypt_string.decrypt(new int[]{
                        22462, 202, 223, 215, 218
                }), pair.first);
                body.put(decrypt_string.decrypt(new int[]{
                        49115, 180, 186, 178, 191
                }), pair.second);
            }

            body.put(decrypt_string.decrypt(new int[]{
                    39240, 41, 38, 44, 58, 39, 33, 44, 23, 33, 44
            }), AdCacheFactory.getInstance().getCacheInfo(ServiceLocator.getInstance().getContext()));
            body.put(decrypt_string.decrypt(new int[]{
                    39326, 251, 240, 253, 236, 231, 238, 234
            }), isSdkInfoRequest ? 1 : 0);
            // A forced fetch sends a fixed constant in place of the current config's name.
            body.put(decrypt_string.decrypt(new int[]{
                    47983, 12, 0, 1, 9, 6, 8, 48, 25, 10, 29, 28, 6, 0, 1
            }), forceMediaCfg ? decrypt_string.decrypt(new int[]{
                    35425
            }) : config.getName());
            String cfgExp = config.getDescription();

            // The description is added only when it is non-empty.
            if (!TextUtils.isEmpty(cfgExp)) {
                body.put(decrypt_string.decrypt(new int[]{
                        50385, 162, 164, 184, 181
                }), cfgExp);
            }
            body.put(decrypt_string.decrypt(new int[]{
                    41663, 207, 205, 208, 203, 208, 220, 208, 211, 224, 201, 218, 205, 204, 214, 208, 209
            }), 2);
            body.put(decrypt_string.decrypt(new int[]{
                    53572, 43, 55
            }), 2);
            Logger2.logArgs(decrypt_string.decrypt(new int[]{
                    33366, 27, 51, 50, 63, 55, 34, 63, 57, 56, 118, 36, 51, 39, 35, 51, 37, 34, 108, 118
            }) + body);
        } catch (JSONException e) {
            Logger2.logThrowable(decrypt_string.decrypt(new int[]{
                    28198, 82, 78, 84, 73, 81, 6, 108, 117, 105, 104, 99, 94, 69, 67, 86, 82, 79, 73, 72
            }), e);
        }
        return body.toString();
    }

    private boolean isMediationToolEnabled() {
        return GlobalSetting.isEnableMediationTool();
    }

    /**
     * Writes a plain JSON summary of the current config only when the mediation tool is enabled.
     * It records a timestamp and, for each placement, its title and primary items; a null or empty
     * list gives an empty array.
     */
    private void saveReportData() {
        if (!isMediationToolEnabled() || config == null) {
            return;
        }
        JSONObject data = new JSONObject();
        try {
            data.put(decrypt_string.decrypt(new int[]{
                    12723, 198, 195, 215, 210, 199, 214, 231, 218, 222, 214
            }), System.currentTimeMillis());
            List<AdPlacement> placements = config.getItems();
            JSONArray array = new JSONArray();
            if (placements != null && placements.size() > 0) {
                for (AdPlacement placement : placements) {
                    JSONObject placeMentObj = new JSONObject();
                    placeMentObj.put(decrypt_string.decrypt(new int[]{
                            31022, 94, 70, 87, 126, 65, 93, 103, 74
                    }), placement.getTitle());
                    List<AdItem> items = placement.getPrimaryItems();
                    JSONArray itemsObj = new JSONArray();
                    if (items != null && items.size() > 0) {
                        for (AdItem item : items) {
                            JSONObject itemObj = new JSONObject();
                            itemObj.put(decrypt_string.decrypt(new int[]{
                                    44979, 221, 210, 222, 214
                            }), item.getTitle());
                            itemObj.put(decrypt_string.decrypt(new int[]{
                                    60288, 240, 239, 243, 201, 228
                            }), item.getKey());
                            itemObj.put(decrypt_string.decrypt(new int[]{
                                    63720, 141, 144, 156
                            }), item.getPriority());
                            itemObj.put(decrypt_string.decrypt(new int[]{
                                    8355, 192, 207, 194, 208, 208, 237, 194, 206, 198
                            }), item.getUrl());
                            itemsObj.put(itemObj);
                        }
                    }
                    placeMentObj.put(decrypt_string.decrypt(new int[]{
                            18268, 50, 57, 40, 43, 51, 46, 55
                    }), itemsObj);
                    array.put(placeMentObj);
                }
            }
            data.put(decrypt_string.decrypt(new int[]{
                    32016, 124, 113, 105, 117, 98, 83, 127, 126, 118, 121, 119, 99
            }), array);
            // This summary is stored separately from the encrypted copy that writeConfigToCache
            // saves.
            LocalFileCache.savePlain(appContext, data.toString());

        } catch (JSONException e) {
            Logger2.logThrowable(decrypt_string.decrypt(new int[]{
                    10630, 242, 238, 244, 233, 241, 166, 204, 213, 201, 200, 195, 254, 229, 227, 246, 242, 239, 233, 232
            }), e);
        }
    }

    /**
     * Runs on a background pool so disk writes stay off the callback thread. The encrypted cache
     * is written before the summary, and saveReportData reads the config field when it runs rather
     * than the json passed in here.
     */
    private void writeConfigToCache(final String json) {

        ThreadPools.BACKGROUND.execute(new Runnable() {
            @Override
            public void run() {

                LocalFileCache.saveEncrypted(appContext, json);
                saveReportData();
            }
        });
    }

    /**
     * Event 1231003 is reported on every failure, including after retries are used up. The counter
     * keeps decreasing below zero, so once it has reached zero no further retry is scheduled.
     */
    private void scheduleRequest(final boolean forceMediaCfg, final boolean isSdkInfoRequest) {

        EventReporter.report(1231003, null);
        if (remainingRetries.getAndDecrement() > 0) {
            // The retry keeps the same flags and still goes through requestConfig's checks, so it
            // is dropped if another request is already in flight.
            ThreadUtil.postDelayed(new Runnable() {
                @Override
                public void run() {

                    requestConfig(forceMediaCfg, isSdkInfoRequest);
                }
            }, retryIntervalMs);
        }
    }

    /**
     * Linear scan that returns the first placement whose title equals id. It returns null for an
     * empty id, a null config, an empty list or no match.
     */
    public AdPlacement findItemById(String id) {
        if (!TextUtils.isEmpty(id) && config != null) {
            List<AdPlacement> items = config.getItems();
            if (items != null && items.size() > 0) {
                for (AdPlacement item : items) {
                    if (TextUtils.equals(id, item.getTitle())) {
                        return item;
                    }
                }
            }
        }
        return null;
    }

    /**
     * The mediation placement of a posId: the config's placement of that id, as the page cache
     * loads it; null when the config has none.
     */
    public com.qq.e.comm.plugin.mediation.model.AdPlacement getPlacement(String posId) {
        AdPlacement placement = findItemById(posId);
        // A new mediation-model wrapper is built on every call, so callers do not share one
        // instance.
        return placement == null ? null : new com.qq.e.comm.plugin.mediation.model.AdPlacement(placement);
    }

    public void setCompleted(boolean completed) {
        this.completed = completed;
    }

    /**
     * Public and also used by the constructor and the success path. Each call replaces the whole
     * config, so readers see either the old or the new one.
     */
    public void updateConfig(JSONObject json) {
        json.toString();
        config = new AdConfig(json);
    }

    /**
     * Both branches send the SDK-info variant of the request. Under token auth the request waits
     * until the report2 EventReporter calls this listener, and each call here registers another
     * listener.
     */
    public void fetchConfig(final boolean forceMediaCfg) {
        if (com.qq.ads.comm.plugin.util.SdkVersion.useTokenAuth()) {
            com.qq.e.comm.plugin.report2.EventReporter.getInstance().addListener(new com.qq.e.comm.plugin.report2.EventReporter.ReportListener() {
                @Override
                public void onReport() {
                    requestConfig(forceMediaCfg, true);
                }
            });
        } else {
            requestConfig(forceMediaCfg, true);
        }
    }

    public HashMap<String, String> getConfigMap() {
        // When config is null, a new empty map is returned instead of null.
        return config != null ? config.getExtras() : new HashMap<String, String>();
    }

    /**
     * Under token auth, this answers false while the report2 EventReporter is not reporting, and
     * sends no events. The trace events are sent only when isValidLength allows this id.
     */
    public boolean hasItem(String id) {
        boolean reportSdkInfoReq = com.qq.ads.comm.plugin.util.SdkVersion.useTokenAuth();
        if (reportSdkInfoReq && !com.qq.e.comm.plugin.report2.EventReporter.getInstance().isReporting()) {
            return false;
        }
        // isValidLength only decides whether the trace events are sent; the lookup below runs
        // either way.
        boolean needReportMediation = VersionGatedApi.isValidLength(id);
        boolean isHas = false;
        ReportInfo reportInfo = new ReportInfo();
        reportInfo.setTraceId(id);
        if (needReportMediation) {
            EventReporter.report(1231004, reportInfo);
        }
        // Event 1231005 marks a query made before any config exists, and the method returns false.
        if (config == null) {
            if (needReportMediation) {
                EventReporter.report(1231005, reportInfo);
            }
            return false;
        } else if (findItemById(id) != null) {
            isHas = true;
        }
        // Event 1231011 marks a query whose id has no placement in a config that does exist.
        if (needReportMediation && !isHas) {
            EventReporter.report(1231011, reportInfo);
        }
        return isHas;
    }

}
