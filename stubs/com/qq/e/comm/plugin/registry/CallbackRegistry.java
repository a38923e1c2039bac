// Stand-in for the GDT SDK's per-host callback list.
package com.qq.e.comm.plugin.registry;

import java.util.List;
import java.util.concurrent.CopyOnWriteArrayList;

public class CallbackRegistry {
    private final List<PairCallback<?>> callbacks = new CopyOnWriteArrayList<>();

    void add(PairCallback<?> callback) {
        callbacks.add(callback);
    }
}
