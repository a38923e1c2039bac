// Stand-in for the Pangle event log's registry of upload listeners.
package com.bytedance.sdk.component.net.exec;

import com.bytedance.sdk.component.net.api.SuccessListener;

import java.util.List;
import java.util.concurrent.CopyOnWriteArrayList;

public class ResponseRegistry {
    private static final List<SuccessListener> CALLBACKS = new CopyOnWriteArrayList<>();

    public static List<SuccessListener> getCallbacks() {
        return CALLBACKS;
    }
}
