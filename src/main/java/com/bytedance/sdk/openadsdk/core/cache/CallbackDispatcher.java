/*
 * Routes one-shot callbacks, each stored under a string key, from the code that registers them to
 * the code that later fires that key. openDelegateActivity registers a Callback2 and then starts a
 * permission request through TTDelegateActivity under the same key. triggerCallback and
 * triggerCallbackWithData later fire that key. With multi-process mode off, callbacks sit in a
 * static map and are removed when fired; with it on, registering and firing are both forwarded on
 * background tasks to an AdCoreService obtained from a binder.
 */
package com.bytedance.sdk.openadsdk.core.cache;

import android.text.TextUtils;

import com.bytedance.sdk.component.thread.NamedTask;
import com.bytedance.sdk.component.thread.TaskRunner;
import com.bytedance.sdk.component.utils.LogUtils;
import com.bytedance.sdk.openadsdk.core.AdCoreService;
import com.bytedance.sdk.openadsdk.core.AdSdkContext;
import com.bytedance.sdk.openadsdk.core.activity.base.TTDelegateActivity;
import com.bytedance.sdk.openadsdk.core.multipro.MultiProcessUtils;
import com.bytedance.sdk.openadsdk.core.multipro.aidl.AidlBinderProvider;
import com.bytedance.sdk.openadsdk.core.multipro.aidl.callback.CallbackBinder;
import com.common.decrypt_string;

import java.util.Collections;
import java.util.HashMap;
import java.util.Map;

public class CallbackDispatcher {
    /**
     * Used only when multi-process mode is off. A second registration under the same key replaces
     * the first, and the synchronized wrapper lets registering and firing run on different
     * threads.
     */
    private static final Map<String, Callback2> pendingCallbacks = Collections.synchronizedMap(new HashMap<String, Callback2>());
    /**
     * Service proxy, created on first use by ensureService and reused after that.
     */
    private static AdCoreService instance;

    /**
     * Removing rather than reading makes each registration fire at most once, so a second trigger
     * for the same key finds nothing. A null or empty key returns null without touching the map.
     */
    private static Callback2 removeCallback(String onlyKey) {
        if (TextUtils.isEmpty(onlyKey)) {
            return null;
        } else {
            return pendingCallbacks.remove(onlyKey);
        }
    }

    public static AdCoreService getService() {
        return ensureService();
    }

    /**
     * Does nothing unless the key is non-empty and at least one permission is given. The callback
     * is registered before the request starts. A null callback is skipped by registerCallback, but
     * the request still starts.
     */
    public static void openDelegateActivity(String onlyKey, String[] permissions, Callback2 callback) {
        if (!TextUtils.isEmpty(onlyKey) && permissions != null && permissions.length > 0) {
            registerCallback(onlyKey, callback);
            TTDelegateActivity.requestPermissions(onlyKey, permissions);
        }
    }

    private static AdCoreService ensureService() {
        if (instance == null) {
            // Fetches binder id 4 from AidlBinderProvider for the SDK context and wraps it as an
            // AdCoreService proxy.
            instance = AdCoreService.AdCoreServiceFactory.asInterface(AidlBinderProvider.getInstance(AdSdkContext.getContext()).getBinder(4));
        }
        return instance;
    }

    public static void triggerCallback(final String key) {
        if (TextUtils.isEmpty(key)) {
            return;
        }
        // In multi-process mode there is no local lookup. A background task asks the service to
        // notify the key with null data, and any failure is swallowed.
        if (MultiProcessUtils.isMultiProcessEnabled()) {
            TaskRunner.getExecutor().execute(new NamedTask(decrypt_string.decrypt(new int[]{54973, 213, 220, 211, 217, 209, 216, 228, 216, 206}), 5) {
                @Override
                public void run() {
                    String TAG = decrypt_string.decrypt(new int[]{63096, 53, 13, 20, 12, 17, 40, 10, 23, 27, 29, 11, 11});
                    try {
                        LogUtils.debug(TAG, decrypt_string.decrypt(new int[]{47509, 253, 244, 251, 241, 249, 240, 204, 240, 230, 184, 164, 83609, 254, 240, 236, 168}) + key);
                        getService().notifyCallback(key, (String) null);
                    } catch (Throwable ignored) {
                    }
                }
            });
            return;
        }
        // Single-process path: onSuccess runs on the calling thread, and an unknown or
        // already-fired key is ignored.
        Callback2 callback = removeCallback(key);
        if (callback == null) {
            return;
        }
        callback.onSuccess();
    }

    /**
     * Routes the same way as triggerCallback but carries data. In multi-process mode the data goes
     * to the service; otherwise the removed callback receives it through onError.
     */
    public static void triggerCallbackWithData(final String key, final String data) {
        if (TextUtils.isEmpty(key)) {
            return;
        }
        if (MultiProcessUtils.isMultiProcessEnabled()) {
            TaskRunner.getExecutor().execute(new NamedTask(decrypt_string.decrypt(new int[]{49453, 69, 76, 67, 73, 65, 72, 99, 66}), 5) {
                @Override
                public void run() {
                    String TAG = decrypt_string.decrypt(new int[]{33707, 230, 222, 199, 223, 194, 251, 217, 196, 200, 206, 216, 216});
                    try {
                        LogUtils.debug(TAG, decrypt_string.decrypt(new int[]{26116, 108, 101, 106, 96, 104, 97, 74, 107, 41, 53, 104712, 111, 97, 125, 57}) + key + decrypt_string.decrypt(new int[]{6369, 124909, 145, 132, 147, 140, 136, 146, 146, 136, 142, 143, 220}) + data);
                        getService().notifyCallback(key, data);
                    } catch (Throwable ignored) {
                    }
                }
            });
            return;
        }
        Callback2 callback = removeCallback(key);
        if (callback == null) {
            return;
        }
        callback.onError(data);
    }

    private static void registerCallback(String onlyKey, Callback2 callback) {
        if (!TextUtils.isEmpty(onlyKey)) {
            if (callback != null) {
                // In multi-process mode the callback is handed to the service over a binder
                if (MultiProcessUtils.isMultiProcessEnabled()) {
                    TaskRunner.submit(new NamedTask(decrypt_string.decrypt(new int[]{43558, 71, 66, 66, 106, 79, 85, 82, 67, 72, 67, 84})) {
                        @Override
                        public void run() {
                            String TAG = decrypt_string.decrypt(new int[]{40346, 215, 239, 246, 238, 243, 202, 232, 245, 249, 255, 233, 233});
                            try {
                                LogUtils.info(TAG, decrypt_string.decrypt(new int[]{60647, 128, 130, 147, 171, 142, 148, 147, 130, 137, 130, 149, 170, 134, 137, 134, 128, 130, 149, 207, 206, 201, 149, 130, 128, 142, 148, 147, 130, 149, 183, 130, 149, 138, 142, 148, 148, 142, 136, 137, 171, 142, 148, 147, 130, 137, 130, 149, 201, 201, 201}));
                                // Wrapping the callback in a CallbackBinder lets the service call
                                // it across the binder. A failure is printed and logged, and
                                // nothing is registered.
                                getService().registerCallback(onlyKey, new CallbackBinder(callback));
                            } catch (Throwable e) {
                                e.printStackTrace();
                                LogUtils.info(TAG, e.toString());
                            }
                        }
                    }, 5);
                } else {
                    // removeCallback later finds this entry when the key is fired.
                    pendingCallbacks.put(onlyKey, callback);
                }
            }
        }
    }

    public interface Callback2 {
        void onSuccess();

        void onError(String msg);
    }
}
