/*
 * Wraps a Bridge-backed ad listener so that each callback it overrides reaches the superclass on
 * the Android main thread. Every override compares the current Looper with the main Looper. On the
 * main thread it calls the superclass directly. On any other thread it posts a Runnable to
 * MainThreadHandler's handler and returns before delivery. The construction time is kept for
 * getCreatedAt.
 */
package com.bytedance.sdk.openadsdk.core.mainthread;

import android.os.Looper;

import com.bykv.vk.openvk.api.proto.Bridge;
import com.bytedance.sdk.openadsdk.bridge.api.listener.proxy.AdBridgeListener;
import com.bytedance.sdk.openadsdk.core.MainThreadHandler;
import com.bytedance.sdk.openadsdk.model.bridge.view.AdBridgeInfo;
import com.common.decrypt_string;

public class MainThreadAdBridge extends AdBridgeListener implements MainThreadCallback {

    /** 创建时间 */
    private long createdAt;

    public MainThreadAdBridge(Bridge callBack) {
        super(callBack);
        // System.currentTimeMillis is wall-clock time, so the stamp follows any change to the
        // device clock. It is set once here and never updated.
        createdAt = System.currentTimeMillis();
    }

    @Override
    public void onDismiss() {
        // A callback made on the main thread runs at once, so it can run ahead of callbacks that
        // other threads have already queued on the handler.
        if (Looper.myLooper() == Looper.getMainLooper()) {
            super.onDismiss();
        } else {
            MainThreadHandler.getHandler().post(new Runnable() {
                @Override
                public void run() {
                    // The qualified super reaches AdBridgeListener's onDismiss from inside the
                    // anonymous Runnable. A plain super here would mean Runnable's superclass,
                    // Object.
                    MainThreadAdBridge.super.onDismiss();
                }
            });
        }
    }

    @Override
    public void onError(final int code, String message) {
        // A null message is replaced by a fixed string from decrypt_string before any thread
        // switch, so this path never hands the superclass a null message.
        final String decrypted = message == null ? decrypt_string.decrypt(new int[]{31210, 73408, 69135, 75496, 75730}) : message;
        if (Looper.myLooper() == Looper.getMainLooper()) {
            super.onError(code, decrypted);
        } else {
            MainThreadHandler.getHandler().post(new Runnable() {
                @Override
                public void run() {
                    MainThreadAdBridge.super.onError(code, decrypted);
                }
            });
        }
    }

    @Override
    public void onAdEvent(final AdBridgeInfo eventBridge) {
        if (Looper.myLooper() == Looper.getMainLooper()) {
            super.onAdEvent(eventBridge);
        } else {
            MainThreadHandler.getHandler().post(new Runnable() {
                @Override
                public void run() {
                    MainThreadAdBridge.super.onAdEvent(eventBridge);
                }
            });
        }
    }

    @Override
    public void onAdLoad(final AdBridgeInfo eventBridge) {
        if (Looper.myLooper() == Looper.getMainLooper()) {
            super.onAdLoad(eventBridge);
        } else {
            MainThreadHandler.getHandler().post(new Runnable() {
                @Override
                public void run() {
                    MainThreadAdBridge.super.onAdLoad(eventBridge);
                }
            });
        }
    }

    @Override
    public long getCreatedAt() {
        return createdAt;
    }
}
