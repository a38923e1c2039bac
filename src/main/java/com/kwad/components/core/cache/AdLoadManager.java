/*
 * Routes ad load requests to one of three loaders kept in a SparseArray keyed by cache strategy,
 * and holds the shared helpers for reading the ad cache store, sending network requests and
 * writing results back. load runs on a background executor, reads the position's ServerTimeSource
 * config and picks a loader. Network results pass through AdLoadCallback, which writes them to
 * AdCacheStore in the background and dispatches them to the AdLoadRequest. cacheResult also saves
 * a config built from the response's first template in the same store that load reads configs
 * from. The template merge and its comparator are separate helpers.
 */
package com.kwad.components.core.cache;

import android.util.SparseArray;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.annotation.WorkerThread;

import com.common.decrypt_string;
import com.kwad.components.ad.component.AdComponent;
import com.kwad.components.core.request.AdRequest;
import com.kwad.components.core.request.model.AdLoadRequest;
import com.kwad.components.core.network.AdRequestTask;
import com.kwad.sdk.commercial.KCLogReporter;
import com.kwad.sdk.components.ComponentManager;
import com.kwad.sdk.core.config.ConfigManager;
import com.kwad.sdk.core.log.Logger2;
import com.kwad.sdk.core.network.NetworkCallback;
import com.kwad.sdk.core.network.NetworkRequest2;
import com.kwad.sdk.core.response.adinfo.AdInfoHelper;
import com.kwad.sdk.core.response.model.AdResultData;
import com.kwad.sdk.core.response.model.AdTemplate;
import com.kwad.sdk.core.response.model.BaseResultData;
import com.kwad.sdk.core.threads.GlobalThreadPools;
import com.kwad.sdk.function.RequestFactory;
import com.kwad.sdk.utils.ThreadUtils2;
import com.kwai.adclient.kscommerciallogger.model.BusinessType;

import java.util.ArrayList;
import java.util.Collections;
import java.util.Comparator;
import java.util.HashSet;
import java.util.Iterator;
import java.util.List;
import java.util.Set;

import org.json.JSONException;

/**
 * Implements AdLoader itself so callers can use the manager as one more loader; its load only
 * hands the request to a registered loader.
 */
public class AdLoadManager implements AdLoader {
    /**
     * Keys are cache strategy values from ServerTimeSource.getCacheStrategy, and key 0 doubles as
     * the default loader; filled once in the constructor and only read afterwards.
     */
    @NonNull
    private SparseArray<AdLoader> loaders = new SparseArray<>();

    private static volatile AdLoadManager instance;
    /**
     * Starts true so the first checkAvailable call performs the lookup.
     */
    private static boolean sHasLoaderClass = true;

    // Once the class lookup has failed it is not attempted again.
    public static boolean checkAvailable(final AdLoadManager adLoadManager) {
        // The argument is not read; the result depends only on the static flag and the class
        // lookup.
        boolean found;
        if (!sHasLoaderClass) {
            found = false;
        } else {
            try {
                // Loads a class by the name decrypt_string produces; a true result makes load skip
                // the cache strategies and use the network-only loader.
                Class.forName(decrypt_string.decrypt(new int[]{29745, 82, 94, 92, 31, 90, 70, 80, 85, 31, 85, 84, 71, 101, 94, 94, 93, 66, 31, 97, 94, 66, 114, 94, 95, 87, 88, 86, 119, 84, 69, 82, 89, 84, 67}));
                found = true;
            } catch (ClassNotFoundException e) {
                found = false;
            }
            // A successful lookup leaves the flag true, so the lookup runs again on every later
            // call; only failure is remembered.
            sHasLoaderClass = found;
        }
        return found;
    }

    public static AdLoader getDefaultLoader(final AdLoadManager adLoadManager) {
        return adLoadManager.findDefaultLoader();
    }

    /**
     * Returns the field itself, so callers see the same registrations the manager uses.
     */
    public static SparseArray getLoaders(final AdLoadManager adLoadManager) {
        return adLoadManager.loaders;
    }

    /**
     * Key 0 holds NetworkLoader, registered in the constructor.
     */
    private AdLoader findDefaultLoader() {
        return loaders.get(0);
    }

    /**
     * Double-checked locking; the volatile field makes the manager and its registered loaders
     * visible to other threads once assigned.
     */
    public static AdLoadManager getInstance() {
        if (instance == null) {
            synchronized (AdLoadManager.class) {
                if (instance == null) {
                    instance = new AdLoadManager();
                }
            }
        }
        return instance;
    }

    private AdLoadManager() {
        // SparseArray.append is meant for increasing keys; appending key 0 after 2 falls back to
        // an ordinary put, so lookup by key still works.
        loaders.append(1, new CacheOnlyLoader());
        loaders.append(2, new NetworkFallbackLoader());
        loaders.append(0, new NetworkLoader());
    }

    @Override
    public final void load(final AdLoadRequest adLoadRequest) {
        // The work runs off the caller's thread because ServerTimeSource.getConfig queries the
        // store and is marked for worker threads.
        GlobalThreadPools.getDefaultExecutor().submit(new Runnable() {
            @Override
            public final void run() {
                final ServerTimeSource config = ServerTimeSource.getConfig(adLoadRequest.getPosId());
                // Handing the config to AdInfoCache on the UI thread has no ordering with the
                // loader call below.
                ThreadUtils2.runOnUiThread(new Runnable() {
                    @Override
                    public final void run() {
                        AdInfoCache.applyConfig(config);
                    }
                });

                AdLoader adLoader = null;
                // Network-only when the class check succeeds or a stored config has its switch
                // off; otherwise the strategy is the key, so the shared default (strategy 0) maps
                // to NetworkLoader and an enabled stored config with strategy 2 maps to
                // NetworkFallbackLoader.
                if (checkAvailable(AdLoadManager.this) || (!config.isDefault() && !config.isEnable())) {
                    adLoader = getDefaultLoader(AdLoadManager.this);
                } else {
                    adLoader = (AdLoader) getLoaders(AdLoadManager.this).get(config.getCacheStrategy());
                }

                // Strategy values outside 0, 1 and 2, such as 7, find no entry and land here.
                if (adLoader == null) {
                    // Unknown strategy: use the loader registered under key 1
                    adLoader = (AdLoader) getLoaders(AdLoadManager.this).get(
                            1);
                }
                adLoader.load(adLoadRequest);
            }
        });
    }

    public static AdResultData fetchCachedAd(AdLoadRequest request) {
        return loadCachedAd(request);
    }

    @Nullable
    @WorkerThread
    private static AdResultData loadCachedAd(AdLoadRequest request) {
        // With no store there is nothing to read, so the result is null.
        AdCacheStore store = AdCacheStore.getInstance();
        if (store == null) {
            return null;
        }
        int num = request.getAdNum();
        String posId = String.valueOf(request.getPosId());
        ServerTimeSource config = ServerTimeSource.getConfig(request.getPosId());
        // The query gets the position id as a string, the current time in whole seconds and the
        // configured cache size, which is 1 when only the default config exists.
        List<AdCacheRecord> records = store.queryRecords(posId, System.currentTimeMillis() / 1000, config.getCacheSize());
        // With preloading on, records whose ads are still live in WeakAdCache are removed and so
        // are not returned here.
        if (ConfigManager.isPreloadEnabled()) {
            removeInvalidCaches(records);
        }
        if (records != null && records.size() > 0) {
            // Sorted by AdCacheRecord's natural order, then at most getAdNum records are merged: 5
            // records with an ad count of 3 give the first 3.
            Collections.sort(records);
            return AdCacheRecord.mergeToResult(records.subList(0, Math.min(records.size(), num)));
        }
        return null;
    }

    // Drops records whose ad is still held in memory.
    private static void removeInvalidCaches(List<AdCacheRecord> list) {
        // A null list from the query is left as is.
        if (list == null) {
            return;
        }
        Iterator<AdCacheRecord> it = list.iterator();
        while (it.hasNext()) {
            AdCacheRecord next = it.next();
            // Records with no live in-memory ad are kept.
            if (!WeakAdCache.getInstance().contains(next)) {
                continue;
            }
            String prefix = decrypt_string.decrypt(
                    new int[]{10773, 115, 124, 121, 97, 112, 103, 87, 108, 88, 112, 120, 86, 116, 118, 125, 112, 113, 53, 118,
                            122, 123, 97, 116, 124, 123, 47, 53});
            StringBuilder sb = new StringBuilder(prefix);
            sb.append(next.getTemplateId());
            Logger2.d(decrypt_string.decrypt(
                    new int[]{59201, 0, 37, 2, 32, 34, 41, 36, 7, 36, 53, 34, 41, 36, 51, 9, 46, 45, 37, 36, 51}),
                    sb.toString());
            // Removing through the iterator keeps the removal legal while the list is being
            // iterated.
            it.remove();
        }
    }

    public static void startRequest(AdLoadRequest request, NetworkCallback cb) {
        requestAd(request, cb);
    }

    /**
     * Builds an anonymous AdRequestTask whose overrides tie request construction and response
     * parsing to this AdLoadRequest, then starts it with request(cb).
     */
    private static void requestAd(final AdLoadRequest request, @NonNull NetworkCallback<AdRequest, AdResultData> cb) {
        new AdRequestTask(request.scene) {
            @Override
            @NonNull
            public final AdResultData parseResponse(final String str) throws JSONException {
                final BusinessType type = KCLogReporter.toBusinessType(request.getAdStyle());
                // Reports a method-check event for the request's ad style before parsing; a
                // JSONException from parsing propagates out of parseResponse.
                KCLogReporter.ReportClient.CORE_CONVERT
                        .buildMethodCheck(type, decrypt_string.decrypt(new int[]{63337, 27, 12, 24, 28, 12, 26, 29, 47, 0, 7, 0, 26, 1}))
                        .report();
                return AdResultData.createFromResponseJson(str, request.scene.adScene);
            }

            @Override
            @NonNull
            public final NetworkRequest2 createRequest() {
                // createRequest and parseData delegate to buildRequest and parseResponse, so both
                // paths share one construction and one parser.
                return buildRequest();
            }

            @Override
            @NonNull
            public final AdRequest buildRequest() {
                return obtainRequest(new RequestFactory() {
                    @Override
                    public final Object get() {
                        AdComponent adComponent;
                        // Only ad style 4 copies the AdComponent's parameter into the shared
                        // AdLoadRequest before it is wrapped in an AdRequest.
                        if (request.getAdStyle() == 4) {
                            adComponent = ComponentManager.getComponent(AdComponent.class);
                            request.componentParam = adComponent.getComponentParam();
                        }
                        return new AdRequest(request);
                    }
                });
            }

            @Override
            @NonNull
            public final BaseResultData parseData(String str) throws JSONException {
                return parseResponse(str);
            }
        }.request(cb);
    }

    public static AdRequest obtainRequest(RequestFactory requestFactory) {
        return obtainFromSupplier(requestFactory);
    }

    private static <T extends AdRequest> T obtainFromSupplier(RequestFactory<T> requestFactory) {
        return requestFactory.get();
    }

    public interface CacheCallback {
        void onReady();
    }

    /**
     * Network callback that writes a successful result to the cache store on a background thread
     * and forwards success or error to the AdLoadRequest it was created for.
     */
    public static class AdLoadCallback extends NetworkCallback {
        private AdLoadRequest request;

        public AdLoadCallback(AdLoadRequest request) {
            this.request = request;
        }

        @Override
        public void onSuccess(@NonNull NetworkRequest2 networkRequest, @NonNull BaseResultData baseResultData) {
            // The casts rely on the callback being used with requests built by requestAd, which
            // produce AdRequest and AdResultData.
            onRequestSuccess((AdRequest) networkRequest, (AdResultData) baseResultData);
        }

        @Override
        public void onError(@NonNull NetworkRequest2 networkRequest, int errorCode,
                String errorMsg) {
            onRequestError((AdRequest) networkRequest, errorCode, errorMsg);
        }

        private void onRequestSuccess(@NonNull AdRequest adRequest, @NonNull final AdResultData adResultData) {
            super.onSuccess(adRequest, adResultData);
            // The cache write is only submitted, and the dispatch below runs at once, so listeners
            // can receive the result before it is stored.
            GlobalThreadPools.getDefaultExecutor().submit(new Runnable() {
                @Override
                public final void run() {
                    handleResult(AdLoadCallback.this, adResultData);
                }
            });
            // shouldSkipCache gates the dispatch to the request, not the cache write already
            // submitted; false is passed here, while NetworkFallbackLoader passes true for results
            // read from the store.
            if (!shouldSkipCache(request, adResultData)) {
                AdLoadRequest.dispatchSuccess(request, adResultData, false);
            }
        }

        public void onRequestError(@NonNull AdRequest adRequest, int errorCode, String errorMsg) {
            super.onError(adRequest, errorCode, errorMsg);
            // Runs after super.onError and reports the code and message to the request.
            AdLoadRequest.dispatchError(request, errorCode, errorMsg, false);
        }

        public boolean shouldSkipCache(AdLoadRequest adLoadRequest, AdResultData adResultData) {
            return false;
        }

        /**
         * The callback argument is not read; the work is cacheResult alone.
         */
        public static void handleResult(AdLoadCallback adLoadCallback, AdResultData adResultData) {
            cacheResult(adResultData);
        }

        @WorkerThread
        private static void cacheResult(AdResultData adResultData) {
            List<AdTemplate> templates = adResultData.getProceedTemplateList();
            AdCacheStore store = AdCacheStore.getInstance();
            // Nothing is written when there is no store or the result has no templates.
            if (store == null || templates.size() <= 0) {
                return;
            }
            AdTemplate adTemplate = templates.get(0);
            ServerTimeSource config = ServerTimeSource.getConfig(adResultData.getPosId());
            // Order matters: expired rows are cleared, records are built with the config read
            // before this response, then the first template's config is saved, so it only affects
            // later loads.
            store.clearExpired();
            store.insertRecords(AdCacheRecord.buildFromResult(config, adResultData));
            store.saveConfig(ServerTimeSource.fromTemplate(adTemplate));
        }
    }

    /**
     * Every request goes straight to requestAd with a plain AdLoadCallback.
     */
    public static final class NetworkLoader implements AdLoader {
        @Override
        public final void load(AdLoadRequest adLoadRequest) {
            AdLoadManager.startRequest(adLoadRequest, new AdLoadCallback(adLoadRequest));
        }
    }

    /**
     * Reads stored records on a worker thread and dispatches them with true; a null or empty cache
     * result falls back to a network request.
     */
    public static final class NetworkFallbackLoader implements AdLoader {
        @Override
        public final void load(final AdLoadRequest adLoadRequest) {
            GlobalThreadPools.getDefaultExecutor().submit(new Runnable() {
                @Override
                public final void run() {
                    AdResultData adResultData = AdLoadManager.fetchCachedAd(adLoadRequest);
                    if (adResultData == null || adResultData.isAdResultDataEmpty()) {
                        AdLoadManager.startRequest(adLoadRequest, new AdLoadCallback(adLoadRequest));
                        return;
                    }
                    AdLoadRequest.dispatchSuccess(adLoadRequest, adResultData, true);
                }
            });
        }
    }

    /**
     * Always issues a network request, and its callback replaces both AdLoadCallback handlers, so
     * super is never called and shouldSkipCache is never consulted.
     */
    public static final class CacheOnlyLoader implements AdLoader {
        @Override
        public final void load(final AdLoadRequest adLoadRequest) {

            AdLoadManager.startRequest(adLoadRequest, new AdLoadCallback(adLoadRequest) {
                @Override
                public final void onError(@NonNull NetworkRequest2 networkRequest, int errorCode,
                        String errorMsg) {
                    // Errors go to the request's own handleError rather than dispatchError.
                    adLoadRequest.handleError(errorCode, errorMsg);
                }

                @Override
                public final void onSuccess(@NonNull NetworkRequest2 networkRequest,
                        final @NonNull BaseResultData baseResultData) {
                    // Caching and dispatch go through different executors with no ordering between
                    // them; handleResult does not read the new AdLoadCallback passed to it.
                    GlobalThreadPools.getDefaultExecutor().submit(new Runnable() {
                        @Override
                        public final void run() {
                            AdLoadCallback.handleResult(new AdLoadCallback(adLoadRequest), (AdResultData) baseResultData);
                        }
                    });
                    ThreadUtils2.submit(new Runnable() {
                        @Override
                        public final void run() {
                            AdLoadRequest.dispatchSuccess(adLoadRequest, (AdResultData) baseResultData, false);
                        }
                    });
                }
            });
        }
    }

    // Sorts by priority and keeps the first template for each creative id.
    private static List<AdTemplate> mergeTemplates(List<AdTemplate>... listArr) {
        // A null array gives null; otherwise the lists are joined in argument order.
        if (listArr == null) {
            return null;
        }
        List merged = new ArrayList();
        for (List templates : listArr) {
            merged.addAll(templates);
        }
        // Collections.sort is stable, so templates that compare equal keep their joined order.
        Collections.sort(merged, new TemplateComparator());
        List<AdTemplate> result = new ArrayList();
        Set seenIds = new HashSet();
        for (AdTemplate adTemplate : (List<AdTemplate>) merged) {
            // After sorting, the first template per creative id wins: if A (priority 5, from
            // cache) and B (priority 5, not from cache) share creative id 7, B sorts first and A
            // is dropped.
            long photoId = AdInfoHelper.getCreativeId(adTemplate);
            if (!seenIds.contains(Long.valueOf(photoId))) {
                seenIds.add(Long.valueOf(photoId));
                result.add(adTemplate);
            }
        }
        return result;
    }

    /**
     * Element lists must hold AdTemplate objects, or the casts during sorting and iteration fail.
     */
    public static List mergeLists(List[] listArr) {
        return mergeTemplates(listArr);
    }

    public static final class TemplateComparator implements Comparator {
        private TemplateComparator() {
        }

        // Higher priority first; on a tie, templates not from cache come first.
        private static int compareTemplates(AdTemplate adTemplate, AdTemplate adTemplate2) {
            // Subtracting the first priority from the second puts higher priority earlier:
            // priorities 3 and 8 give 5, so the second template sorts first.
            int diff = AdInfoHelper.getPriority(adTemplate2) - AdInfoHelper.getPriority(adTemplate);
            if (diff != 0) {
                return diff;
            }
            if (adTemplate.fromCache && adTemplate2.fromCache) {
                return 0;
            }
            // When exactly one template is from cache, that one sorts after the other.
            return adTemplate.fromCache ? 1 : -1;
        }

        @Override
        public final int compare(Object obj, Object obj2) {
            return compareTemplates((AdTemplate) obj, (AdTemplate) obj2);
        }
    }
}
