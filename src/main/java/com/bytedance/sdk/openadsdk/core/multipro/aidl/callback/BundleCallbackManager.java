/*
 * Keeps one cross-process callback list per string key, and when asked to handle a bundle for a
 * key, returns the Bundle that a registered BundleCallback produces. registerCallback stores a
 * fresh RemoteCallbackList under the key in a static synchronized map. handleBundle forwards to
 * dispatchBundle, which looks the key up and calls each listener for one decoded event name. For
 * the event held in removeEvent it also drops the list and kills it. Errors raised during dispatch
 * are caught here rather than passed to the caller.
 */
package com.bytedance.sdk.openadsdk.core.multipro.aidl.callback;

import android.os.Bundle;
import android.os.RemoteCallbackList;
import android.os.RemoteException;

import com.bytedance.sdk.openadsdk.core.BundleCallback;
import com.common.decrypt_string;

import java.util.Collections;
import java.util.HashMap;
import java.util.Map;

public class BundleCallbackManager extends CallbackStub {
    private static volatile BundleCallbackManager instance;
    /**
     * Static, so entries belong to the class rather than to the instance. The synchronized wrapper
     * guards single put, get and remove calls, and dispatchBundle additionally locks on the
     * instance.
     */
    private static final Map<String, RemoteCallbackList<BundleCallback>> callbacks = Collections.synchronizedMap(new HashMap());

    /**
     * Double-checked lazy singleton: the volatile field lets the unsynchronized first check see a
     * fully constructed instance.
     */
    public static BundleCallbackManager getInstance() {
        if (instance == null) {
            synchronized (BundleCallbackManager.class) {
                if (instance == null) {
                    instance = new BundleCallbackManager();
                }
            }
        }
        return instance;
    }

    @Override
    public void registerCallback(String key, BundleCallback bundleCallback) throws RemoteException {
        // Each registration builds a new list holding just this callback, so registering under an
        // existing key replaces the earlier list in the map.
        RemoteCallbackList<BundleCallback> remoteCallbackList = new RemoteCallbackList<>();
        remoteCallbackList.register(bundleCallback);
        callbacks.put(key, remoteCallbackList);
    }

    @Override
    public Bundle handleBundle(String key, String event, Bundle bundle) throws RemoteException {
        return dispatchBundle(key, event, bundle);
    }

    private Bundle dispatchBundle(String key, String event, Bundle bundle) {
        Bundle result = new Bundle();
        synchronized (this) {
            try {
                if (callbacks == null) {
                    return result;
                }
                // When event equals this decoded name, the entry is taken out of the map before
                // the broadcast, so a later call with the same key finds nothing and returns an
                // empty Bundle.
                String removeEvent = decrypt_string.decrypt(new int[]{33259, 153, 142, 136, 146, 136, 135, 142, 185, 142, 152});
                RemoteCallbackList<BundleCallback> callbackList;
                if (removeEvent.equals(event)) {
                    callbackList = callbacks.remove(key);
                } else {
                    callbackList = callbacks.get(key);
                }
                if (callbackList == null) {
                    return result;
                }
                // beginBroadcast returns the number of live callbacks and must be paired with
                // finishBroadcast below before this list can be broadcast again.
                int count = callbackList.beginBroadcast();
                for (int i = 0; i < count; i++) {
                    try {
                        BundleCallback bundleCallback = callbackList.getBroadcastItem(i);
                        // Only one decoded event name triggers fetchBundle; for any other event
                        // the loop makes no calls and result stays empty. Each successful call
                        // overwrites result, so the last callback wins. A null bundle makes getInt
                        // throw, which is caught and leaves result unchanged.
                        if (bundleCallback != null && decrypt_string.decrypt(new int[]{52100, 227, 225, 240, 212, 232, 229, 253, 197, 227, 229, 237, 234, 199, 235, 234, 224, 237, 240, 237, 235, 234}).equals(event)) {
                            result = bundleCallback.fetchBundle(bundle.getInt(decrypt_string.decrypt(new int[]{64822, 85, 87, 90, 90, 84, 87, 85, 93, 105, 83, 78, 66, 68, 87, 105, 93, 83, 79, 105, 88, 83, 78, 66, 105, 70, 90, 87, 79, 105, 87, 81, 87, 95, 88, 105, 85, 89, 67, 88, 66})));
                        }
                    } catch (Throwable ignored) {
                        // a failing callback must not stop the broadcast
                    }
                }
                callbackList.finishBroadcast();
                if (removeEvent.equals(event)) {
                    // kill unregisters every callback and stops the list from accepting more; it
                    // runs after finishBroadcast so the broadcast is closed first.
                    callbackList.kill();
                }
            } catch (Throwable ignored) {
                // errors are swallowed and the empty bundle is returned
            }
        }
        return result;
    }
}
