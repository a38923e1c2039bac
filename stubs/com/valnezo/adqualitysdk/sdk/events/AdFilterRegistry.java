// Stand-in for the ad quality SDK's remote settings registry; without a server it holds the defaults.
package com.valnezo.adqualitysdk.sdk.events;

import android.content.Context;

import com.valnezo.adqualitysdk.sdk.ISAdQualityInitListener;

import java.util.ArrayList;
import java.util.List;

public final class AdFilterRegistry {
    private static final AdFilterRegistry INSTANCE = new AdFilterRegistry();

    public interface Callback {
        void onTimeout();

        void onNoNetwork();
    }

    private final List<ActionCallback> callbacks = new ArrayList<>();
    private final List<RequestDispatcher> dispatchers = new ArrayList<>();
    private Context context;
    private AdTaskRunner store;
    private UrlBuilder urlBuilder;
    private Callback callback;
    private ISAdQualityInitListener listener;
    private boolean loaded;

    public static AdFilterRegistry getInstance() {
        return INSTANCE;
    }

    public synchronized void init(Context context, AdTaskRunner store, UrlBuilder urlBuilder, Callback callback,
                                  ISAdQualityInitListener listener) {
        this.context = context;
        this.store = store;
        this.urlBuilder = urlBuilder;
        this.callback = callback;
        this.listener = listener;
        this.loaded = true;
    }

    // Runs the callback at once when the settings are loaded, otherwise once they are.
    public void addCallback(ActionCallback action) {
        boolean now;
        synchronized (this) {
            now = loaded;
            if (!now) {
                callbacks.add(action);
            }
        }
        if (now) {
            action.run();
        }
    }

    public void schedule(ActionCallback action) {
        addCallback(action);
    }

    public synchronized void register(RequestDispatcher dispatcher) {
        dispatchers.add(dispatcher);
    }

    // No action is blocked for a device by the default settings.
    public boolean verify(String action, String deviceId) {
        return false;
    }

    public synchronized boolean isLoaded() {
        return loaded;
    }

    public synchronized boolean isEnabled() {
        return loaded;
    }

    public boolean isAllowed() {
        return true;
    }

    public boolean isActive() {
        return false;
    }

    public SessionSettings getSettings() {
        return null;
    }

    public synchronized AdTaskRunner getStore() {
        return store;
    }

    public long getDelayMillis() {
        return 0L;
    }

    public SessionIdProvider sessionIdProvider() {
        return null;
    }

    public long getReportDelay() {
        return 0L;
    }

    public long getRetryDelay() {
        return 1000L;
    }

    // Null means every ad type is allowed.
    public java.util.List<com.valnezo.adqualitysdk.sdk.ISAdQualityAdType> getAllowedTypes() {
        return null;
    }

    public double getSampleRate() {
        return 1.0;
    }

    public synchronized boolean isInitialized() {
        return loaded;
    }

    // The default settings skip no ad unit.
    public boolean shouldSkip(String adUnit, String key) {
        return false;
    }

    public SessionState getSession() {
        return SessionState.sampleDeviceClock();
    }
}
