/*
 * Keeps a RemoteCallbackList of ServiceCallback listeners for each string token and routes events
 * for a token to them. register adds a listener to the token's existing list or starts a new one,
 * so several listeners can share a token. unregister drops the token's whole list and hands it to
 * releaseCallbacks. onEvent goes through dispatchEvent, which for one event name tears down the
 * token's list. For other names it broadcasts to every listener, choosing the callback method and
 * which of the time, url and jsVersionInfo arguments to pass. The static map is shared through the
 * single instance from getInstance.
 */
package com.bytedance.sdk.openadsdk.core.multipro.aidl.callback;

import android.os.RemoteCallbackList;
import android.os.RemoteException;

import com.bytedance.sdk.component.utils.LogUtils;
import com.bytedance.sdk.openadsdk.core.ServiceCallback;
import com.bytedance.sdk.openadsdk.core.multipro.aidl.f.ClientCallbackStub;
import com.common.decrypt_string;

import java.util.Collections;
import java.util.HashMap;
import java.util.Map;

public class ServiceCallbackRegistry extends CallbackStub {

    /**
     * Maps each token to its listener list and is shared statically. The synchronized wrapper
     * makes each single get, put, remove and size call atomic.
     */
    private static Map<String, RemoteCallbackList<ServiceCallback>> listeners = Collections.synchronizedMap(new HashMap<String, RemoteCallbackList<ServiceCallback>>());
    private static volatile ServiceCallbackRegistry instance;

    /**
     * Double-checked locking: the volatile field publishes a fully built instance, and the second
     * check under the class lock ensures only one is ever created.
     */
    public static ServiceCallbackRegistry getInstance() {
        if (instance == null) {
            synchronized (ServiceCallbackRegistry.class) {
                if (instance == null) {
                    instance = new ServiceCallbackRegistry();
                }
            }
        }
        return instance;
    }

    @Override // 注册回调监听器
    public void register(String token, ServiceCallback listener) throws RemoteException {
        // Reusing the stored list means a second register for the same token adds to it instead of
        // replacing it. The put below is only needed when the list is new; otherwise it stores the
        // same reference again.
        RemoteCallbackList<ServiceCallback> serviceListener = listeners.get(token);
        if (serviceListener == null) {
            serviceListener = new RemoteCallbackList<>();
        }
        serviceListener.register(listener);
        listeners.put(token, serviceListener);

        // Logs the token, then the map size, which counts tokens, not listeners.
        LogUtils.debug(decrypt_string.decrypt(new int[]{6191, 107, 98, 99, 70, 77, 98, 78, 65, 78, 72, 74, 93}), decrypt_string.decrypt(new int[]{33889, 0, 8, 5, 13, 65, 19, 4, 6, 8, 18, 21, 4, 19, 53, 53, 32, 17, 17, 37, 14, 22, 15, 13, 14, 0, 5, 45, 8, 18, 21, 4, 15, 4, 19, 77, 65, 12, 0, 21, 4, 19, 8, 0, 13, 44, 5, 84, 91}) + token);
        LogUtils.debug(decrypt_string.decrypt(new int[]{6191, 107, 98, 99, 70, 77, 98, 78, 65, 78, 72, 74, 93}), decrypt_string.decrypt(new int[]{39097, 216, 208, 221, 213, 153, 203, 220, 222, 208, 202, 205, 220, 203, 237, 237, 248, 201, 201, 253, 214, 206, 215, 213, 214, 216, 221, 245, 208, 202, 205, 220, 215, 220, 203, 149, 153, 212, 245, 208, 202, 205, 220, 215, 220, 203, 244, 216, 201, 153, 202, 208, 195, 220, 131}) + listeners.size());
    }

    @Override // 注销回调监听器
    public void unregister(String token, ServiceCallback listener) throws RemoteException {
        if (listeners == null) {
            LogUtils.debug(decrypt_string.decrypt(new int[]{57206, 50, 59, 58, 31, 20, 59, 23, 24, 23, 17, 19, 4}), decrypt_string.decrypt(new int[]{65039, 110, 102, 107, 99, 47, 122, 97, 125, 106, 104, 102, 124, 123, 106, 125, 91, 91, 78, 127, 127, 75, 96, 120, 97, 99, 96, 110, 107, 67, 102, 124, 123, 106, 97, 106, 125, 47, 98, 67, 102, 124, 123, 106, 97, 106, 125, 66, 110, 127, 47, 50, 47, 97, 122, 99, 99, 35, 47, 98, 110, 123, 106, 125, 102, 110, 99, 66, 107, 58, 53}) + token);
            return;
        }
        // The listener argument is not used: removing by token takes out every listener registered
        // under it. A token that was never registered gives null and is only logged.
        RemoteCallbackList<ServiceCallback> serviceListener = listeners.remove(token);
        if (serviceListener == null) {
            LogUtils.debug(decrypt_string.decrypt(new int[]{57206, 50, 59, 58, 31, 20, 59, 23, 24, 23, 17, 19, 4}), decrypt_string.decrypt(new int[]{54055, 70, 78, 67, 75, 7, 82, 73, 85, 66, 64, 78, 84, 83, 66, 85, 115, 115, 102, 87, 87, 99, 72, 80, 73, 75, 72, 70, 67, 107, 78, 84, 83, 66, 73, 66, 85, 7, 68, 69, 84, 7, 26, 7, 73, 82, 75, 75, 11, 7, 74, 70, 83, 66, 85, 78, 70, 75, 106, 67, 18, 29}) + token);
            return;
        }
        // Every listener in the removed list is released and the list is killed, so that list
        // cannot take registrations again.
        releaseCallbacks(serviceListener);
        LogUtils.debug(decrypt_string.decrypt(new int[]{57206, 50, 59, 58, 31, 20, 59, 23, 24, 23, 17, 19, 4}), decrypt_string.decrypt(new int[]{49218, 35, 43, 38, 46, 98, 55, 44, 48, 39, 37, 43, 49, 54, 39, 48, 22, 22, 3, 50, 50, 6, 45, 53, 44, 46, 45, 35, 38, 14, 43, 49, 54, 39, 44, 39, 48, 110, 98, 47, 35, 54, 39, 48, 43, 35, 46, 15, 38, 119, 120}) + token);
        LogUtils.debug(decrypt_string.decrypt(new int[]{57206, 50, 59, 58, 31, 20, 59, 23, 24, 23, 17, 19, 4}), decrypt_string.decrypt(new int[]{49857, 160, 168, 165, 173, 225, 180, 175, 179, 164, 166, 168, 178, 181, 164, 179, 149, 149, 128, 177, 177, 133, 174, 182, 175, 173, 174, 160, 165, 141, 168, 178, 181, 164, 175, 164, 179, 237, 225, 172, 141, 168, 178, 181, 164, 175, 164, 179, 140, 160, 177, 225, 178, 168, 187, 164, 251}) + listeners.size());
    }

    @Override // 处理事件回调
    public void onEvent(String token, String e, long currentTokenTime, long allTokenTime, String url, String jsVersionInfo) throws RemoteException {
        dispatchEvent(token, e, currentTokenTime, allTokenTime, url, jsVersionInfo);
    }

    /**
     * Tears down a list already taken out of the map. Each item is cast to ClientCallbackStub and
     * released, then the broadcast is closed and kill unregisters everything. An item of another
     * class fails the cast, which the inner catch logs before moving to the next item. A null
     * list, as from removing an unknown token, returns at once.
     */
    private void releaseCallbacks(RemoteCallbackList<ServiceCallback> delayRep) {
        String tag = decrypt_string.decrypt(new int[]{862, 19, 43, 50, 42, 55, 14, 44, 49, 61, 59, 45, 45});
        if (delayRep == null) return;
        try {
            int N = delayRep.beginBroadcast();
            for (int i = 0; i < N; ++i) {
                try {
                    ClientCallbackStub localListener = (ClientCallbackStub) delayRep.getBroadcastItem(i);
                    if (localListener != null) {
                        localListener.release();
                    }
                } catch (Throwable thr) {
                    LogUtils.error(tag, decrypt_string.decrypt(new int[]{8824, 10, 29, 27, 1, 27, 20, 29, 42, 29, 11, 73, 88, 12, 16, 10, 23, 15, 88, 61, 0, 27, 29, 8, 12, 17, 23, 22, 88, 66, 88}), thr);
                }
            }
            delayRep.finishBroadcast();
            // kill comes after finishBroadcast, so the broadcast is closed before the list is
            // emptied and disabled.
            delayRep.kill();
        } catch (Throwable t) {
            LogUtils.error(tag, decrypt_string.decrypt(new int[]{15792, 194, 213, 211, 201, 211, 220, 213, 226, 213, 195, 130, 144, 196, 216, 194, 223, 199, 144, 245, 200, 211, 213, 192, 196, 217, 223, 222, 144, 138, 144}), t);
        }
    }

    /**
     * Runs under the instance lock, so two events never broadcast at once on this registry. Each
     * listener gets at most one call per event because the names are tested in an if-else chain,
     * and an event matching none of them calls nothing.
     */
    private synchronized void dispatchEvent(String token, String e, long currentTokenTime, long allTokenTime, String url, String jsVersionInfo) {
        try {
            if (listeners == null) return;
            // 指定事件时移除并释放该 token 的全部回调
            if (decrypt_string.decrypt(new int[]{47150, 92, 75, 77, 87, 77, 66, 75, 124, 75, 93}).equals(e)) {
                releaseCallbacks(listeners.remove(token));
                LogUtils.debug(decrypt_string.decrypt(new int[]{60712, 108, 101, 100, 65, 74, 101, 73, 70, 73, 79, 77, 90}), decrypt_string.decrypt(new int[]{54224, 177, 185, 180, 188, 240, 181, 168, 181, 179, 165, 164, 181, 157, 165, 188, 164, 185, 128, 162, 191, 179, 181, 163, 163, 145, 160, 160, 148, 191, 167, 190, 188, 191, 177, 180, 147, 177, 188, 188, 146, 177, 179, 187, 240, 162, 181, 179, 169, 179, 188, 181, 240, 162, 181, 163, 252, 240, 189, 177, 164, 181, 162, 185, 177, 188, 157, 180, 229, 234}) + token);
                LogUtils.debug(decrypt_string.decrypt(new int[]{61357, 233, 224, 225, 196, 207, 224, 204, 195, 204, 202, 200, 223}), decrypt_string.decrypt(new int[]{55323, 122, 114, 127, 119, 59, 126, 99, 126, 120, 110, 111, 126, 86, 110, 119, 111, 114, 75, 105, 116, 120, 126, 104, 104, 90, 107, 107, 95, 116, 108, 117, 119, 116, 122, 127, 88, 122, 119, 119, 89, 122, 120, 112, 59, 105, 126, 120, 98, 120, 119, 126, 59, 105, 126, 104, 55, 59, 118, 87, 114, 104, 111, 126, 117, 126, 105, 86, 122, 107, 59, 104, 114, 97, 126, 126, 33}) + listeners.size());
                return;
            }
            RemoteCallbackList<ServiceCallback> delayRep = listeners.get(token);
            if (delayRep == null) return;
            // N is the count of listeners still registered; items may only be read between
            // beginBroadcast and finishBroadcast.
            int N = delayRep.beginBroadcast();
            for (int i = 0; i < N; ++i) {
                try {
                    ServiceCallback localListener = delayRep.getBroadcastItem(i);
                    if (localListener == null) continue;

                    // 根据事件类型调用不同的方法
                    if (decrypt_string.decrypt(new int[]{43048, 71, 70, 97, 76, 68, 77}).equals(e)) {
                        localListener.onStateChanged();
                    } else if (decrypt_string.decrypt(new int[]{7892, 187, 186, 144, 187, 163, 186, 184, 187, 181, 176, 149, 183, 160, 189, 162, 177}).equals(e)) {
                        localListener.onProgressChanged(currentTokenTime, allTokenTime, url, jsVersionInfo);
                    } else if (decrypt_string.decrypt(new int[]{39835, 244, 245, 223, 244, 236, 245, 247, 244, 250, 255, 203, 250, 238, 232, 254, 255}).equals(e)) {
                        localListener.onProgressReported(currentTokenTime, allTokenTime, url, jsVersionInfo);
                    } else if (decrypt_string.decrypt(new int[]{19610, 245, 244, 222, 245, 237, 244, 246, 245, 251, 254, 220, 251, 243, 246, 255, 254}).equals(e)) {
                        localListener.onProgressNotified(currentTokenTime, allTokenTime, url, jsVersionInfo);
                    } else if (decrypt_string.decrypt(new int[]{28561, 254, 255, 213, 254, 230, 255, 253, 254, 240, 245, 215, 248, 255, 248, 226, 249, 244, 245}).equals(e)) {
                        localListener.onTotalReported(currentTokenTime, url, jsVersionInfo);
                    } else if (decrypt_string.decrypt(new int[]{21331, 60, 61, 26, 61, 32, 39, 50, 63, 63, 54, 55}).equals(e)) {
                        localListener.onInfoReported(url, jsVersionInfo);
                    }
                } catch (Throwable thr) {
                    // A listener that throws is logged with the event name and the loop continues,
                    // so one failing listener does not stop delivery to the rest.
                    LogUtils.error(decrypt_string.decrypt(new int[]{36620, 65, 121, 96, 120, 101, 92, 126, 99, 111, 105, 127, 127}), decrypt_string.decrypt(new int[]{21285, 100, 85, 85, 97, 74, 82, 75, 73, 74, 68, 65, 105, 76, 86, 81, 64, 75, 64, 87, 104, 68, 75, 68, 66, 64, 87, 108, 72, 85, 73, 5, 104, 80, 73, 81, 76, 117, 87, 74, 70, 64, 86, 86, 20, 31, 5}) + e + decrypt_string.decrypt(new int[]{8942, 206, 154, 134, 156, 129, 153, 157, 206, 171, 150, 141, 139, 158, 154, 135, 129, 128, 206, 212}), thr);
                }
            }
            delayRep.finishBroadcast();
        } catch (Throwable t) {
            // Any other failure, including one from beginBroadcast, is logged and swallowed, so
            // onEvent never passes it back to its caller.
            LogUtils.error(decrypt_string.decrypt(new int[]{58213, 40, 16, 9, 17, 12, 53, 23, 10, 6, 0, 22, 22}), decrypt_string.decrypt(new int[]{37988, 37, 20, 20, 32, 11, 19, 10, 8, 11, 5, 0, 40, 13, 23, 16, 1, 10, 1, 22, 41, 5, 10, 5, 3, 1, 22, 45, 9, 20, 8, 68, 41, 17, 8, 16, 13, 52, 22, 11, 7, 1, 23, 23, 86, 94, 68}) + e + decrypt_string.decrypt(new int[]{23576, 56, 108, 112, 106, 119, 111, 107, 56, 93, 96, 123, 125, 104, 108, 113, 119, 118, 56, 34}), t);
        }
    }
}
