/*
 * Process-wide registry that routes results by string key to callbacks, held either strongly or
 * weakly. register and registerWeak fill two separate maps, and remove3 clears a key from both.
 * dispatchEvent posts delivery to the main looper, so callbacks run on the main thread whichever
 * thread dispatches.
 */
package com.qq.e.comm.plugin.fs.launch;

import android.os.Handler;
import android.os.Looper;
import android.text.TextUtils;

import com.common.decrypt_string;
import com.qq.e.comm.plugin.rewardvideo.RewardVideoAd;
import com.qq.ads.comm.plugin.util.Logger2;

import java.lang.ref.WeakReference;
import java.util.HashMap;
import java.util.Map;

public class CallbackRegistry {

    /**
     * Double-checked locking; volatile makes other threads see a fully built instance.
     */
    private static volatile CallbackRegistry instance;

    /**
     * A key can be in both maps at once, and the strong entry then wins on dispatch.
     */
    private final Map<String, Callback2> callbacks = new HashMap<>();
    private final Map<String, WeakReference<Callback2>> weakCallbacks = new HashMap<>();

    /**
     * Bound to the main looper in the constructor, so every posted Runnable runs on the main
     * thread.
     */
    private final Handler handler;

    private CallbackRegistry() {
        handler = new Handler(Looper.getMainLooper());
    }

    public static CallbackRegistry getInstance() {
        if (instance == null) {
            synchronized (CallbackRegistry.class) {
                if (instance == null) {
                    instance = new CallbackRegistry();
                }
            }
        }
        return instance;
    }

    /**
     * A null or empty key is ignored. A dispatch already posted looks the key up only when it
     * runs, so removing the key before then means that dispatch finds nothing.
     */
    public void remove3(String key) {
        if (TextUtils.isEmpty(key)) {
            return;
        }
        callbacks.remove(key);
        weakCallbacks.remove(key);
    }

    public void dispatch(final String key, final int type) {
        dispatchEvent(key, type, null);
    }

    /**
     * The lookup happens inside the posted Runnable, not at call time. So registrations and
     * removals made before the Runnable runs decide who gets the result. With no entry in either
     * map, the event is dropped.
     */
    public void dispatchEvent(final String key, final int type, final Object payload) {
        if (TextUtils.isEmpty(key)) {
            return;
        }
        handler.post(new Runnable() {
            @Override
            public void run() {
                // 优先分发给强引用
                Callback2 callback = callbacks.get(key);
                if (callback != null) {
                    callback.onResult(key, type, payload);
                } else {
                    WeakReference<Callback2> weakReference = weakCallbacks.get(key);
                    if (weakReference != null) {
                        Callback2 weakCallback = weakReference.get();
                        // A cleared reference means the callback was collected, so its stale entry
                        // is removed and this event is dropped.
                        if (weakCallback == null) {
                            weakCallbacks.remove(key);
                        } else {
                            weakCallback.onResult(key, type, payload);
                        }
                    }
                }
            }
        });
    }

    /**
     * Replaces any earlier strong callback under the same key. An empty key or a null callback is
     * only logged.
     */
    public void register(String key, Callback2 callback) {
        if (!TextUtils.isEmpty(key) && callback != null) {
            callbacks.put(key, callback);
        } else {
            Logger2.debug(decrypt_string.decrypt(new int[]{60028, 14, 25, 27, 21, 15, 8, 25, 14, 48, 21, 15, 8, 25, 18, 25, 14, 92, 21, 24, 92, 18, 9, 16, 16, 92, 19, 14, 92, 16, 21, 15, 8, 25, 18, 25, 14, 92, 18, 9, 16, 16}));
        }
    }

    /**
     * Only a WeakReference is stored, so the caller must keep its own strong reference or the
     * callback may be collected before dispatch.
     */
    public void registerWeak(String key, Callback2 callback) {
        if (!TextUtils.isEmpty(key) && callback != null) {
            weakCallbacks.put(key, new WeakReference<>(callback));
        } else {
            Logger2.debug(decrypt_string.decrypt(new int[]{7623, 181, 162, 160, 174, 180, 179, 162, 181, 139, 174, 180, 179, 162, 169, 162, 181, 231, 174, 163, 231, 169, 178, 171, 171, 231, 168, 181, 231, 171, 174, 180, 179, 162, 169, 162, 181, 231, 169, 178, 171, 171}));
        }
    }

    public interface Callback2 {
        void onResult(String key, int type, Object payload);
    }

    /**
     * Plain holder that pairs a reward video ad with a string key.
     */
    public static class CacheEntry {
        public RewardVideoAd ad;
        public String key;
    }

}
