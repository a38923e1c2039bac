/*
 * Routes events arriving over IPC to EventCallback listeners registered per string key.
 * registerCallback stores a single-callback RemoteCallbackList under the key in a static
 * synchronized map. dispatchEvent hands off to dispatchEventLocked, which compares the event
 * against decoded names under the instance lock and calls the matching listener method on every
 * live callback for the key. For the event held in removeEvent, the key's list and the list under
 * TemplateConfig.appendQuery(key) are both removed from the map, broadcast to and killed. Two
 * events carry arguments, which notifyResult and notifyStatus unpack from the Bundle.
 */
package com.bytedance.sdk.openadsdk.core.multipro.aidl.callback;

import android.os.Bundle;
import android.os.RemoteCallbackList;
import android.os.RemoteException;

import com.bytedance.sdk.component.utils.LogUtils;
import com.bytedance.sdk.openadsdk.core.cache.AdIdUtils;
import com.bytedance.sdk.openadsdk.core.adconfig.TemplateConfig;
import com.bytedance.sdk.openadsdk.core.EventCallback;
import com.common.decrypt_string;

import java.util.Collections;
import java.util.HashMap;
import java.util.Map;

public class EventCallbackManager extends CallbackStub {
    private static volatile EventCallbackManager instance;
    /**
     * Single put, get and remove calls are synchronized by the wrapper. registerCallback and
     * dispatchEventLocked also hold the same instance lock, so a registration cannot interleave
     * with a dispatch.
     */
    private static Map<String, RemoteCallbackList<EventCallback>> callbacks = Collections.synchronizedMap(new HashMap());

    /**
     * Double-checked lazy singleton; volatile makes the unsynchronized first read safe to publish.
     */
    public static EventCallbackManager getInstance() {
        if (instance == null) {
            synchronized (EventCallbackManager.class) {
                if (instance == null) {
                    instance = new EventCallbackManager();
                }
            }
        }
        return instance;
    }

    /**
     * A new list holding only this callback replaces whatever list was stored under key.
     */
    @Override
    public synchronized void registerCallback(String key, EventCallback eventCallback) throws RemoteException {
        RemoteCallbackList<EventCallback> remoteCallbackList = new RemoteCallbackList<>();
        remoteCallbackList.register(eventCallback);
        callbacks.put(key, remoteCallbackList);
    }

    @Override
    public void dispatchEvent(String key, String event, Bundle bundle) throws RemoteException {
        dispatchEventLocked(key, event, bundle);
    }

    /**
     * The whole dispatch runs under the instance lock. Any Throwable that escapes the per-callback
     * handlers is logged by the outer catch rather than propagated.
     */
    private void dispatchEventLocked(String key, String event, Bundle bundle) {
        synchronized (this) {
            try {
                Map<String, RemoteCallbackList<EventCallback>> map = callbacks;
                if (map == null) {
                    return;
                }
                String removeEvent = decrypt_string.decrypt(new int[]{16727, 37, 50, 52, 46, 52, 59, 50, 5, 50, 36});
                RemoteCallbackList<EventCallback> derivedCallbacks = null;
                // The list is looked up for every event. For the removal event it is replaced by
                // the result of remove, which yields the same list under the lock while taking it
                // out of the map.
                RemoteCallbackList<EventCallback> keyCallbacks = map.get(key);
                if (removeEvent.equals(event)) {
                    keyCallbacks = callbacks.remove(key);
                    // listeners registered under the derived key are released together with this one
                    derivedCallbacks = callbacks.remove(TemplateConfig.appendQuery(key));
                }
                if (keyCallbacks != null) {
                    // Callbacks whose process has died are not counted by beginBroadcast, so count
                    // can be 0 even when a list is stored; it must be matched by finishBroadcast.
                    int count = keyCallbacks.beginBroadcast();
                    for (int i = 0; i < count; i++) {
                        try {
                            EventCallback broadcastItem = keyCallbacks.getBroadcastItem(i);
                            if (broadcastItem != null) {
                                // The event is matched against one decoded name per listener
                                // method. An event matching none calls nothing, but the list is
                                // still broadcast and, for the removal event, killed.
                                if (decrypt_string.decrypt(new int[]{17506, 13, 12, 35, 6, 49, 10, 13, 21}).equals(event)) {
                                    broadcastItem.onStarted();
                                } else if (decrypt_string.decrypt(new int[]{5078, 185, 184, 151, 178, 149, 186, 185, 165, 179}).equals(event)) {
                                    broadcastItem.onShown();
                                } else if (decrypt_string.decrypt(new int[]{49146, 149, 148, 172, 147, 158, 159, 149, 185, 149, 151, 138, 150, 159, 142, 159}).equals(event)) {
                                    broadcastItem.onClicked();
                                } else if (decrypt_string.decrypt(new int[]{40982, 121, 120, 64, 127, 114, 115, 121, 83, 100, 100, 121, 100}).equals(event)) {
                                    broadcastItem.onClosed();
                                } else if (decrypt_string.decrypt(new int[]{45856, 79, 78, 97, 68, 118, 73, 68, 69, 79, 98, 65, 82, 99, 76, 73, 67, 75}).equals(event)) {
                                    broadcastItem.onCompleted();
                                } else if (decrypt_string.decrypt(new int[]{55177, 230, 231, 219, 236, 254, 232, 251, 237, 223, 236, 251, 224, 239, 240}).equals(event)) {
                                    // Events with arguments read them from bundle. A null bundle
                                    // throws inside the helper, and the per-callback handler below
                                    // catches and logs it, so the remaining callbacks are still
                                    // notified.
                                    notifyResult(broadcastItem, bundle);
                                } else if (decrypt_string.decrypt(new int[]{11690, 197, 196, 248, 207, 221, 203, 216, 206, 235, 216, 216, 195, 220, 207, 206}).equals(event)) {
                                    notifyStatus(broadcastItem, bundle);
                                } else if (decrypt_string.decrypt(new int[]{54356, 59, 58, 7, 63, 61, 36, 36, 49, 48, 2, 61, 48, 49, 59}).equals(event)) {
                                    broadcastItem.onSkipped();
                                } else if (decrypt_string.decrypt(new int[]{60733, 79, 88, 94, 68, 94, 81, 88, 111, 88, 78}).equals(event)) {
                                    broadcastItem.onReleased();
                                }
                            }
                        } catch (Throwable th) {
                            // A failure in one callback, such as a RemoteException from a dead
                            // process, is logged together with the event name and the loop moves
                            // on.
                            LogUtils.logError(decrypt_string.decrypt(new int[]{45723, 214, 238, 247, 239, 242, 203, 233, 244, 248, 254, 232, 232}), decrypt_string.decrypt(new int[]{7086, 220, 203, 217, 207, 220, 202, 159, 142, 137}) + event + decrypt_string.decrypt(new int[]{6683, 60, 59, 59, 111, 115, 105, 116, 108, 104, 59, 94, 99, 120, 126, 107, 111, 114, 116, 117, 59, 33}), th);
                        }
                    }
                    // finishBroadcast clears the broadcast state before any kill. Outside the
                    // removal event the list stays in the map and receives later events for the
                    // same key.
                    keyCallbacks.finishBroadcast();
                    if (removeEvent.equals(event)) {
                        keyCallbacks.kill();
                    }
                }
                if (derivedCallbacks != null) {
                    // The derived list is set only by the removal branch. Its callbacks can
                    // receive onReleased and nothing else, and only when the event also matches
                    // the decoded name checked below.
                    int derivedCount = derivedCallbacks.beginBroadcast();
                    for (int i = 0; i < derivedCount; i++) {
                        try {
                            EventCallback derivedItem = derivedCallbacks.getBroadcastItem(i);
                            if (derivedItem != null && decrypt_string.decrypt(new int[]{8127, 205, 218, 220, 198, 220, 211, 218, 237, 218, 204}).equals(event)) {
                                derivedItem.onReleased();
                            }
                        } catch (Throwable ignored) {
                            // a failing callback must not stop the broadcast
                        }
                    }
                    derivedCallbacks.finishBroadcast();
                    if (removeEvent.equals(event)) {
                        derivedCallbacks.kill();
                    }
                }
            } catch (Throwable th) {
                LogUtils.logError(decrypt_string.decrypt(new int[]{13414, 43, 19, 10, 18, 15, 54, 20, 9, 5, 3, 21, 21}), decrypt_string.decrypt(new int[]{20889, 235, 252, 238, 248, 235, 253, 171, 185, 190}) + event + decrypt_string.decrypt(new int[]{21818, 29, 26, 26, 78, 82, 72, 85, 77, 73, 26, 127, 66, 89, 95, 74, 78, 83, 85, 84, 26, 0}), th);
            }
        }
    }

    /**
     * Reads five values from bundle under decoded keys. Missing booleans and ints read as false
     * and 0, and a missing name or message is replaced by the decoded defaultValue instead of
     * being passed as null.
     */
    private void notifyResult(EventCallback eventCallback, Bundle bundle) throws RemoteException {
        boolean verified = bundle.getBoolean(decrypt_string.decrypt(new int[]{9980, 159, 157, 144, 144, 158, 157, 159, 151, 163, 153, 132, 136, 142, 157, 163, 151, 153, 133, 163, 142, 153, 139, 157, 142, 152, 163, 138, 157, 144, 149, 152}));
        int amount = bundle.getInt(decrypt_string.decrypt(new int[]{36234, 233, 235, 230, 230, 232, 235, 233, 225, 213, 239, 242, 254, 248, 235, 213, 225, 239, 243, 213, 248, 239, 253, 235, 248, 238, 213, 235, 231, 229, 255, 228, 254}));
        String name = bundle.getString(decrypt_string.decrypt(new int[]{11106, 1, 3, 14, 14, 0, 3, 1, 9, 61, 7, 26, 22, 16, 3, 61, 9, 7, 27, 61, 16, 7, 21, 3, 16, 6, 61, 12, 3, 15, 7}));
        int code = bundle.getInt(decrypt_string.decrypt(new int[]{2120, 43, 41, 36, 36, 42, 41, 43, 35, 23, 45, 48, 60, 58, 41, 23, 35, 45, 49, 23, 45, 58, 58, 39, 58, 23, 43, 39, 44, 45}));
        String message = bundle.getString(decrypt_string.decrypt(new int[]{7415, 148, 150, 155, 155, 149, 150, 148, 156, 168, 146, 143, 131, 133, 150, 168, 156, 146, 142, 168, 146, 133, 133, 152, 133, 168, 154, 132, 144}));
        String defaultValue = decrypt_string.decrypt(new int[]{4495});
        eventCallback.onResult(verified, amount, name != null ? name : defaultValue, code, message != null ? message : defaultValue);
    }

    /**
     * A missing flag reads as false and a missing int as 0. The same int is also passed with the
     * bundle to AdIdUtils.buildBundle.
     */
    private void notifyStatus(EventCallback eventCallback, Bundle bundle) throws RemoteException {
        boolean verified = bundle.getBoolean(decrypt_string.decrypt(new int[]{15242, 233, 235, 230, 230, 232, 235, 233, 225, 213, 239, 242, 254, 248, 235, 213, 225, 239, 243, 213, 248, 239, 253, 235, 248, 238, 213, 252, 235, 230, 227, 238}));
        int type = bundle.getInt(decrypt_string.decrypt(new int[]{25013, 214, 212, 217, 217, 215, 212, 214, 222, 234, 208, 205, 193, 199, 212, 234, 222, 208, 204, 234, 199, 208, 194, 212, 199, 209, 234, 193, 204, 197, 208}));
        eventCallback.onStatus(verified, type, AdIdUtils.buildBundle(type, bundle));
    }
}
