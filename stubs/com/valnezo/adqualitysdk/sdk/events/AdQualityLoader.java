// Stand-in for the ad quality SDK's loader; it answers init as loaded so the SDK's flow runs.
package com.valnezo.adqualitysdk.sdk.events;

import com.valnezo.adqualitysdk.sdk.ISAdQualityAdListener;
import com.valnezo.adqualitysdk.sdk.ISAdQualityInitListener;

import android.content.Context;

import org.json.JSONException;
import org.json.JSONObject;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

public final class AdQualityLoader {
    private final RequestDispatcher dispatcher;
    private final AdController controller;
    private final String deviceId;
    private final EventDispatcher2 eventDispatcher;
    private final ISAdQualityInitListener listener;
    private final List<String> sent = new ArrayList<>();
    private final Map<String, JSONObject> cacheMap = new HashMap<>();
    private final Map<String, String> loadedMap = new HashMap<>();
    private final List<AdRequest2> pendingList = new ArrayList<>();
    private ISAdQualityAdListener adListener;
    private boolean ready;

    public AdQualityLoader(RequestDispatcher dispatcher, AdController controller, String deviceId,
                           EventDispatcher2 eventDispatcher, ISAdQualityInitListener listener) {
        this.dispatcher = dispatcher;
        this.controller = controller;
        this.deviceId = deviceId;
        this.eventDispatcher = eventDispatcher;
        this.listener = listener;
    }

    public void start() {
        ready = true;
        listener.adQualitySdkInitSuccess();
    }

    public static boolean isReady(AdQualityLoader loader) {
        return loader.ready;
    }

    public ISAdQualityInitListener getListener() {
        return listener;
    }

    public void setAdListener(ISAdQualityAdListener adListener) {
        this.adListener = adListener;
    }

    public ISAdQualityAdListener getAdListener() {
        return adListener;
    }

    public synchronized void send(String name, List<String> messages) {
        for (String message : messages) {
            sent.add(name + ":" + message);
        }
    }

    public synchronized List<String> getSent() {
        return new ArrayList<>(sent);
    }

    public synchronized void reportEvents(String name, List<org.json.JSONObject> events) {
        for (org.json.JSONObject event : events) {
            sent.add(name + ":" + event);
        }
    }

    public synchronized void sendEvent(String name) {
        sent.add(name);
    }

    // Sends what is cached for the loader, then runs the completion.
    public static void flushPending(AdQualityLoader loader, android.content.Context context, java.util.Map cache,
                                    Runnable onComplete) {
        if (cache != null) {
            synchronized (loader) {
                for (Object key : cache.keySet()) {
                    loader.sent.add(String.valueOf(key));
                }
            }
            cache.clear();
        }
        if (onComplete != null) {
            onComplete.run();
        }
    }

    public static String getAdKey(AdQualityLoader loader) {
        return loader.deviceId;
    }

    // Entries of the ad networks the loader has looked at, by ad id.
    public static Map<String, JSONObject> getCacheMap(AdQualityLoader loader) {
        return loader.cacheMap;
    }

    public static Map<String, String> getLoadedMap(AdQualityLoader loader) {
        return loader.loadedMap;
    }

    public static List<AdRequest2> getPendingList(AdQualityLoader loader) {
        return loader.pendingList;
    }

    // The per-network reports of the loader.
    public static EventDispatcher2 getAdTag(AdQualityLoader loader) {
        return loader.eventDispatcher;
    }

    // The cached entry of the request's ad, else a new one naming it.
    public static JSONObject getAdJson(AdQualityLoader loader, AdRequest2 request) {
        JSONObject cached = loader.cacheMap.get(request.getId());
        if (cached != null) {
            return cached;
        }
        JSONObject json = new JSONObject();
        try {
            json.put("name", request.getName());
            json.put("version", request.getVersion());
        } catch (JSONException ignored) {
        }
        return json;
    }

    public static void fillAdJson(AdQualityLoader loader, String adUnit, JSONObject json) {
        try {
            json.put("adUnit", adUnit);
            json.put("deviceId", loader.deviceId);
        } catch (JSONException ignored) {
        }
    }

    public static boolean hasPendingAd(AdQualityLoader loader, String adId) {
        for (AdRequest2 request : loader.pendingList) {
            if (adId != null && adId.equals(request.getId())) {
                return true;
            }
        }
        return false;
    }

    // A network whose version is not known yet is looked at again later.
    public static boolean needsRetry(AdRequest2 request, String version) {
        return version == null;
    }

    public static AdRequest2 createAdRequest(AdQualityLoader loader, Context context, String adUnitId,
                                             AdUnitData adData) {
        return new AdRequest2(context, adUnitId, loader.deviceId,
                adData != null ? adData.getAdUnitId() : null, null);
    }

    // Caches the request's entry, then runs the follow-up task.
    public static void loadAd(AdQualityLoader loader, Context context, String adType, String placementId,
                              AdCallback callback, AdRequest2 request, boolean report, AdUnitData adData,
                              BaseTask next) {
        JSONObject json = getAdJson(loader, request);
        try {
            json.put("adType", adType);
            json.put("placementId", placementId);
        } catch (JSONException ignored) {
        }
        loader.cacheMap.put(request.getId(), json);
        if (next != null) {
            next.run();
        }
    }

    // Notes the ad unit as pending, then runs the completion.
    public static void fetchAd(AdQualityLoader loader, Context context, String placement, String adUnit,
                               List pending, Runnable done) {
        if (pending != null) {
            pending.add(adUnit);
        }
        done.run();
    }
}
