// Stand-in for the Pangle ad SDK class StateNotifier (members from its callers): keeps the callbacks told of enable/disable.
package com.bytedance.sdk.openadsdk.bridge2;

import java.util.List;
import java.util.concurrent.CopyOnWriteArrayList;

public class StateNotifier {
    private final List<Callback> callbacks = new CopyOnWriteArrayList<>();

    public StateNotifier() {
    }
    public void addCallback(Callback callback) { if (callback != null) callbacks.add(callback); }
    public interface Callback {
        void onEnabled();
        void onDisabled();
    }
}
