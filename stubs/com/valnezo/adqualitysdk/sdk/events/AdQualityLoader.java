// Stand-in for the ad quality SDK's loader; it answers init as loaded so the SDK's flow runs.
package com.valnezo.adqualitysdk.sdk.events;

import com.valnezo.adqualitysdk.sdk.ISAdQualityAdListener;
import com.valnezo.adqualitysdk.sdk.ISAdQualityInitListener;

import java.util.ArrayList;
import java.util.List;

public final class AdQualityLoader {
    private final RequestDispatcher dispatcher;
    private final AdController controller;
    private final String deviceId;
    private final EventDispatcher2 eventDispatcher;
    private final ISAdQualityInitListener listener;
    private final List<String> sent = new ArrayList<>();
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
}
