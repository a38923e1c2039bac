/*
 * Relays ActivityBridge list results and errors from a Bridge-backed listener to the superclass on
 * the main thread. Each override runs inline when already on the main Looper. Otherwise it posts
 * to MainThreadHandler, and the caller returns before the superclass sees the call.
 */
package com.bytedance.sdk.openadsdk.core.mainthread;

import android.os.Looper;

import com.bykv.vk.openvk.api.proto.Bridge;
import com.bytedance.sdk.openadsdk.bridge.api.listener.proxy.ActivityBridgeListListener;
import com.bytedance.sdk.openadsdk.core.MainThreadHandler;
import com.bytedance.sdk.openadsdk.bridge.view.ActivityBridge;
import com.common.decrypt_string;

import java.util.List;

public class MainThreadItemBridge extends ActivityBridgeListListener implements MainThreadCallback {

    /** 创建时间 */
    private long createdAt;

    public MainThreadItemBridge(Bridge callBack) {
        super(callBack);
        createdAt = System.currentTimeMillis();
    }

    @Override
    public void onError(final int code, String message) {
        // A null message is replaced by a fixed decrypt_string value here, so the superclass gets
        // non-null text from this method.
        final String decrypted = message == null ? decrypt_string.decrypt(new int[]{14257, 86171, 82004, 92339, 92553}) : message;
        if (Looper.myLooper() == Looper.getMainLooper()) {
            super.onError(code, decrypted);
        } else {
            MainThreadHandler.getHandler().post(new Runnable() {
                @Override
                public void run() {
                    MainThreadItemBridge.super.onError(code, decrypted);
                }
            });
        }
    }

    @Override
    public void onResult(final List<ActivityBridge> list) {
        if (Looper.myLooper() == Looper.getMainLooper()) {
            // The list passes through uncopied. It may be null or empty, and this wrapper forwards
            // it unchanged either way.
            super.onResult(list);
        } else {
            MainThreadHandler.getHandler().post(new Runnable() {
                @Override
                public void run() {
                    MainThreadItemBridge.super.onResult(list);
                }
            });
        }
    }

    @Override
    public long getCreatedAt() {
        return createdAt;
    }
}
