/*
 * Holds one-shot ResultCallback listeners keyed by string and delivers a single result to them.
 * registerCallback ignores null callbacks and stores a new single-callback RemoteCallbackList
 * under the key. notifyAndRemove logs the key and result, takes the list out of the map and calls
 * onResult with the string, or onFinished when it is null, then kills the list. Because the list
 * is removed before delivery, each registration is notified at most once, and a later call with
 * the same key returns without notifying.
 */
package com.bytedance.sdk.openadsdk.core.multipro.aidl.callback;

import android.os.RemoteCallbackList;
import android.os.RemoteException;

import com.bytedance.sdk.component.utils.LogUtils;
import com.bytedance.sdk.openadsdk.core.ResultCallback;
import com.common.decrypt_string;

import java.util.HashMap;

public class ResultCallbackManager extends CallbackStub {
    private static volatile ResultCallbackManager instance;
    /**
     * A plain HashMap, so every access is wrapped in synchronized (callbacks). The lock is
     * released before broadcasting, so remote calls run without holding it.
     */
    private static HashMap<String, RemoteCallbackList<ResultCallback>> callbacks = new HashMap();

    public static ResultCallbackManager getInstance() {
        if (instance == null) {
            synchronized (ResultCallbackManager.class) {
                if (instance == null) {
                    instance = new ResultCallbackManager();
                }
            }
        }
        return instance;
    }

    @Override
    public void registerCallback(String key, ResultCallback resultCallback) throws RemoteException {
        // A null callback is dropped before logging, leaving any list already stored under key in
        // place.
        if (resultCallback == null) {
            return;
        }
        LogUtils.log(decrypt_string.decrypt(new int[]{41372, 209, 233, 240, 232, 245, 204, 238, 243, 255, 249, 239, 239}), decrypt_string.decrypt(new int[]{51958, 181, 153, 155, 155, 153, 152, 166, 147, 132, 155, 159, 133, 133, 159, 153, 152, 186, 159, 133, 130, 147, 152, 147, 132, 187, 151, 152, 151, 145, 147, 132, 191, 155, 134, 154, 214, 132, 147, 145, 159, 133, 130, 147, 132, 166, 147, 132, 155, 159, 133, 133, 159, 153, 152, 186, 159, 133, 130, 147, 152, 147, 132}));
        RemoteCallbackList<ResultCallback> remoteCallbackList = new RemoteCallbackList<>();
        // Registering into a fresh list means a second registration under the same key replaces
        // the first list in the map.
        remoteCallbackList.register(resultCallback);
        synchronized (callbacks) {
            callbacks.put(key, remoteCallbackList);
        }
    }

    @Override
    public void notifyAndRemove(String key, String result) throws RemoteException {
        String header = decrypt_string.decrypt(new int[]{11257, 201, 201, 201, 201, 201, 217, 186, 150, 148, 148, 150, 151, 169, 156, 139, 148, 144, 138, 138, 144, 150, 151, 181, 144, 138, 141, 156, 151, 156, 139, 180, 152, 151, 152, 158, 156, 139, 176, 148, 137, 149, 217, 155, 139, 150, 152, 157, 154, 152, 138, 141, 189, 144, 152, 149, 150, 158, 181, 144, 138, 141, 156, 151, 156, 139, 195, 217, 201, 201, 201, 201, 201});
        // String.valueOf and string concatenation turn a null key or result into text, so building
        // the log line does not fail on null.
        String sb = header + String.valueOf(key) + decrypt_string.decrypt(new int[]{55985, 157, 145}) + result;
        String tag = decrypt_string.decrypt(new int[]{56186, 55, 15, 22, 14, 19, 42, 8, 21, 25, 31, 9, 9});
        LogUtils.log(tag, sb);
        RemoteCallbackList<ResultCallback> callbackList;
        synchronized (callbacks) {
            // Removing under the lock makes delivery one-shot: if two calls race for the same key,
            // only one gets the list and the other returns at the null check below.
            callbackList = callbacks.remove(key);
        }
        if (callbackList == null) {
            return;
        }
        // No per-callback catch surrounds this loop, so a RemoteException thrown by a callback
        // propagates out of this method.
        int count = callbackList.beginBroadcast();
        for (int i = 0; i < count; i++) {
            ResultCallback broadcastItem = callbackList.getBroadcastItem(i);
            if (broadcastItem != null) {
                String itemPrefix = decrypt_string.decrypt(new int[]{52008, 107, 71, 69, 69, 71, 70, 120, 77, 90, 69, 65, 91, 91, 65, 71, 70, 100, 65, 91, 92, 77, 70, 77, 90, 101, 73, 70, 73, 79, 77, 90, 97, 69, 88, 68, 8, 74, 90, 71, 73, 76, 75, 73, 91, 92, 108, 65, 73, 68, 71, 79, 100, 65, 91, 92, 77, 70, 77, 90, 18, 8});
                LogUtils.log(tag, itemPrefix + key + decrypt_string.decrypt(new int[]{55985, 157, 145}) + result);
                // A null result is reported through onFinished instead, so onResult only receives
                // a non-null string.
                if (result == null) {
                    broadcastItem.onFinished();
                } else {
                    broadcastItem.onResult(result);
                }
            }
        }
        callbackList.finishBroadcast();
        // kill unregisters the callbacks and disables the list, which is already out of the map,
        // ending this registration.
        callbackList.kill();
    }
}
