// Stand-in for the Pangle ad SDK's ad event dispatcher: hands events a page reports to the listeners.
package com.bytedance.sdk.openadsdk.core;

import com.bytedance.sdk.openadsdk.core.adconfig.AdInfo2;

import org.json.JSONObject;

import java.util.List;
import java.util.concurrent.CopyOnWriteArrayList;

public class AdEventDispatcher {
    public interface Listener {
        void onAdEvent(AdInfo2 adInfo, JSONObject event);
    }

    private final List<Listener> listeners = new CopyOnWriteArrayList<>();

    public void addListener(Listener listener) {
        listeners.add(listener);
    }

    public void dispatchAdEvent(AdInfo2 adInfo, JSONObject event) {
        for (Listener listener : listeners) {
            listener.onAdEvent(adInfo, event);
        }
    }
}
