/*
 * Relays VideoInfoBridge list results and errors from a Bridge-backed listener to the superclass
 * on the main thread. Each override runs inline when already on the main Looper. Otherwise it
 * posts to MainThreadHandler, so the caller returns before the superclass sees the call.
 */
package com.bytedance.sdk.openadsdk.core.mainthread;

import android.os.Looper;

import com.bykv.vk.openvk.api.proto.Bridge;
import com.bytedance.sdk.openadsdk.bridge.api.listener.proxy.VideoInfoListListener;
import com.bytedance.sdk.openadsdk.core.MainThreadHandler;
import com.bytedance.sdk.openadsdk.bridge.view.VideoInfoBridge;
import com.common.decrypt_string;

import java.util.List;

public class MainThreadListBridge extends VideoInfoListListener implements MainThreadCallback {

    /** 创建时间 */
    private long createdAt;

    public MainThreadListBridge(Bridge callBack) {
        super(callBack);
        createdAt = System.currentTimeMillis();
    }

    @Override
    public void onError(final int code, String message) {
        // The fallback for a null message is resolved before the thread switch and captured as a
        // final local by the Runnable.
        final String decrypted = message == null ? decrypt_string.decrypt(new int[]{6679, 97597, 93682, 83221, 82991}) : message;
        if (Looper.myLooper() == Looper.getMainLooper()) {
            super.onError(code, decrypted);
        } else {
            MainThreadHandler.getHandler().post(new Runnable() {
                @Override
                public void run() {
                    MainThreadListBridge.super.onError(code, decrypted);
                }
            });
        }
    }

    @Override
    public void onResult(final List<VideoInfoBridge> list) {
        if (Looper.myLooper() == Looper.getMainLooper()) {
            // This wrapper does not copy the list. Later changes by the caller before a posted
            // delivery runs are visible to the superclass.
            super.onResult(list);
        } else {
            MainThreadHandler.getHandler().post(new Runnable() {
                @Override
                public void run() {
                    MainThreadListBridge.super.onResult(list);
                }
            });
        }
    }

    @Override
    public long getCreatedAt() {
        return createdAt;
    }
}
