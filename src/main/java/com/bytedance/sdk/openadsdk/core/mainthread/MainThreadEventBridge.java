/*
 * Forwards event-bridge callbacks (dismiss, error, ad event, ad load) to the superclass on the
 * Android main thread. Each override runs the superclass method inline when it is already on the
 * main Looper. From any other thread it posts the call to MainThreadHandler's handler, so delivery
 * happens later, in the order the posts were made. The creation time is exposed through
 * getCreatedAt.
 */
package com.bytedance.sdk.openadsdk.core.mainthread;

import android.os.Looper;

import com.bykv.vk.openvk.api.proto.Bridge;
import com.bytedance.sdk.openadsdk.bridge.api.listener.proxy.EventBridgeListener;
import com.bytedance.sdk.openadsdk.core.MainThreadHandler;
import com.bytedance.sdk.openadsdk.model.bridge.view.EventBridgeInfo;
import com.common.decrypt_string;

public class MainThreadEventBridge extends EventBridgeListener implements MainThreadCallback {

    /** 创建时间 */
    private long createdAt;

    public MainThreadEventBridge(Bridge callBack) {
        super(callBack);
        // The creation time is recorded once, after super(callBack) has run, and is read back by
        // getCreatedAt.
        createdAt = System.currentTimeMillis();
    }

    @Override
    public void onDismiss() {
        // Looper.myLooper returns null on a thread with no Looper, so such threads also take the
        // posting branch.
        if (Looper.myLooper() == Looper.getMainLooper()) {
            super.onDismiss();
        } else {
            MainThreadHandler.getHandler().post(new Runnable() {
                @Override
                public void run() {
                    MainThreadEventBridge.super.onDismiss();
                }
            });
        }
    }

    @Override
    public void onError(final int code, String message) {
        // A null message becomes a fixed decrypt_string value before the thread check, so both
        // branches pass the same text.
        final String decrypted = message == null ? decrypt_string.decrypt(new int[]{24144, 80250, 76213, 65874, 65640}) : message;
        if (Looper.myLooper() == Looper.getMainLooper()) {
            super.onError(code, decrypted);
        } else {
            MainThreadHandler.getHandler().post(new Runnable() {
                @Override
                public void run() {
                    MainThreadEventBridge.super.onError(code, decrypted);
                }
            });
        }
    }

    @Override
    public void onAdEvent(final EventBridgeInfo eventBridge) {
        if (Looper.myLooper() == Looper.getMainLooper()) {
            super.onAdEvent(eventBridge);
        } else {
            MainThreadHandler.getHandler().post(new Runnable() {
                @Override
                public void run() {
                    // The eventBridge object is captured by reference. Any changes made to it
                    // before this Runnable runs are what the superclass receives.
                    MainThreadEventBridge.super.onAdEvent(eventBridge);
                }
            });
        }
    }

    @Override
    public void onAdLoad(final EventBridgeInfo eventBridge) {
        if (Looper.myLooper() == Looper.getMainLooper()) {
            super.onAdLoad(eventBridge);
        } else {
            MainThreadHandler.getHandler().post(new Runnable() {
                @Override
                public void run() {
                    MainThreadEventBridge.super.onAdLoad(eventBridge);
                }
            });
        }
    }

    @Override
    public long getCreatedAt() {
        return createdAt;
    }
}
