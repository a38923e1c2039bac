/*
 * Keeps a RemoteCallbackList of ClientCallback listeners for each string token and sends each
 * incoming onEvent to the listeners of that token. onEvent passes the event name to
 * notifyListeners. notifyListeners picks the one callback method whose event name equals it and
 * calls that method on every listener in the list, between beginBroadcast and finishBroadcast. The
 * token map is static and is reached through the single instance from getInstance. Both register
 * and notifyListeners lock that instance, so a registration never overlaps a broadcast.
 */
package com.bytedance.sdk.openadsdk.core.multipro.aidl.callback;

import android.os.RemoteCallbackList;
import android.os.RemoteException;

import com.bytedance.sdk.component.utils.LogUtils;
import com.bytedance.sdk.openadsdk.core.ClientCallback;
import com.common.decrypt_string;

import java.util.Collections;
import java.util.HashMap;
import java.util.Map;

public class ClientCallbackRegistry extends CallbackStub {

    /**
     * Maps each token to its listener list. The synchronized wrapper makes each single get, put
     * and remove atomic, even outside the instance lock.
     */
    private static Map<String, RemoteCallbackList<ClientCallback>> listeners = Collections.synchronizedMap(new HashMap<String, RemoteCallbackList<ClientCallback>>());
    private static volatile ClientCallbackRegistry instance;


    /**
     * Double-checked locking: the volatile field lets the unlocked first check see a fully built
     * instance, and the second check under the class lock stops two threads from each creating
     * one.
     */
    public static ClientCallbackRegistry getInstance() {
        if (instance == null) {
            synchronized (ClientCallbackRegistry.class) {
                if (instance == null) {
                    instance = new ClientCallbackRegistry();
                }
            }
        }
        return instance;
    }

    @Override // 注册一个远程客户端的回调监听器
    public synchronized void register(String token, ClientCallback listener) throws RemoteException {
        // A new list is built on every call, so a second register for the same token replaces the
        // earlier list in the map, and the token then reaches only this listener.
        RemoteCallbackList<ClientCallback> callbackList = new RemoteCallbackList<>();
        callbackList.register(listener);
        listeners.put(token, callbackList);
    }

    @Override // 处理来自远程客户端的事件通知
    public void onEvent(String token, String e) throws RemoteException {
        notifyListeners(token, e);
    }

    private synchronized void notifyListeners(String token, String e) {
        try {
            if (listeners == null) return;
            // 指定事件时移除该 token 的监听列表，否则只取出
            RemoteCallbackList<ClientCallback> delayRep = null;
            // For this one event name the entry is taken out of the map, so later events for the
            // token find nothing and return early. Any other name only reads the entry.
            if (decrypt_string.decrypt(new int[]{9443, 145, 134, 128, 154, 128, 143, 134, 177, 134, 144}).equals(e)) {
                delayRep = listeners.remove(token);
            } else {
                delayRep = listeners.get(token);
            }
            if (delayRep == null) {
                return;
            }
            // beginBroadcast returns the count of registered listeners and must be paired with
            // finishBroadcast below; getBroadcastItem is only valid between the two calls.
            int N = delayRep.beginBroadcast();
            for (int i = 0; i < N; ++i) {
                try {
                    ClientCallback localListener = delayRep.getBroadcastItem(i);
                    if (localListener != null) {
                        // 使用不同的方法处理不同的事件
                        if (decrypt_string.decrypt(new int[]{60200, 71, 70, 105, 76, 123, 64, 71, 95}).equals(e)) {
                            localListener.onNotified();
                        } else if (decrypt_string.decrypt(new int[]{15699, 60, 61, 18, 55, 16, 63, 60, 32, 54}).equals(e)) {
                            localListener.onTriggered();
                        } else if (decrypt_string.decrypt(new int[]{9612, 227, 226, 218, 229, 232, 233, 227, 207, 227, 225, 252, 224, 233, 248, 233}).equals(e)) {
                            localListener.onUpdated();
                        } else if (decrypt_string.decrypt(new int[]{42145, 206, 207, 242, 202, 200, 209, 209, 196, 197, 247, 200, 197, 196, 206}).equals(e)) {
                            localListener.onChanged();
                        } else if (decrypt_string.decrypt(new int[]{62180, 139, 138, 165, 128, 178, 141, 128, 129, 139, 166, 133, 150, 167, 136, 141, 135, 143}).equals(e)) {
                            localListener.onHandled();
                        } else if (decrypt_string.decrypt(new int[]{64520, 122, 109, 107, 113, 107, 100, 109, 90, 109, 123}).equals(e)) {
                            localListener.onSignaled();
                        }
                    }
                } catch (Throwable thr) {
                    // A listener that throws is logged with the event name, and the loop goes on
                    // to the next listener.
                    LogUtils.error(decrypt_string.decrypt(new int[]{32491, 166, 158, 135, 159, 130, 187, 153, 132, 136, 142, 152, 152}), decrypt_string.decrypt(new int[]{57601, 103, 116, 109, 109, 82, 98, 115, 100, 100, 111, 51, 33, 108, 100, 117, 105, 110, 101, 33}) + e + decrypt_string.decrypt(new int[]{12711, 135, 211, 207, 213, 200, 208, 212, 135, 226, 223, 196, 194, 215, 211, 206, 200, 201, 135, 157}), thr);
                }
            }
            delayRep.finishBroadcast();
            // kill runs only after finishBroadcast has closed the broadcast, and only for this
            // event name. It unregisters every listener and makes the list refuse new
            // registrations.
            String killEvent = decrypt_string.decrypt(new int[]{58166, 68, 83, 85, 79, 85, 90, 83, 100, 83, 69});
            // 指定事件时释放整个监听列表
            if (killEvent.equals(e)) {
                delayRep.kill();
            }

        } catch (Throwable t) {
            LogUtils.error(decrypt_string.decrypt(new int[]{49710, 99, 91, 66, 90, 71, 126, 92, 65, 77, 75, 93, 93}), decrypt_string.decrypt(new int[]{43740, 186, 169, 176, 176, 143, 191, 174, 185, 185, 178, 237, 252, 177, 185, 168, 180, 179, 184, 252}) + e + decrypt_string.decrypt(new int[]{32736, 192, 148, 136, 146, 143, 151, 147, 192, 165, 152, 131, 133, 144, 148, 137, 143, 142, 192, 218}), t);
        }
    }
}
