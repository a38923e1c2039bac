/*
 * Forwards render-info list results and errors from a Bridge-backed listener to the superclass on
 * the main thread. Each override checks Looper.myLooper against the main Looper. It either calls
 * the superclass immediately or posts the call through MainThreadHandler, and when it posts, the
 * caller returns before delivery.
 */
package com.bytedance.sdk.openadsdk.core.mainthread;

import android.os.Looper;

import com.bykv.vk.openvk.api.proto.Bridge;
import com.bytedance.sdk.openadsdk.bridge.api.listener.proxy.AdRenderInfoListListener;
import com.bytedance.sdk.openadsdk.core.MainThreadHandler;
import com.bytedance.sdk.openadsdk.bridge.view.AdRenderInfo;
import com.common.decrypt_string;

import java.util.List;

public class MainThreadDataBridge extends AdRenderInfoListListener implements MainThreadCallback {

    /** 创建时间 */
    private long createdAt;

    public MainThreadDataBridge(Bridge callBack) {
        super(callBack);
        createdAt = System.currentTimeMillis();
    }

    @Override
    public void onError(final int code, String message) {
        // The fallback string is resolved on the calling thread. The Runnable then captures the
        // final local, so the posted call sees the same non-null text.
        final String decrypted = message == null ? decrypt_string.decrypt(new int[]{40066, 129960, 125799, 115584, 115386}) : message;
        if (Looper.myLooper() == Looper.getMainLooper()) {
            super.onError(code, decrypted);
        } else {
            MainThreadHandler.getHandler().post(new Runnable() {
                @Override
                public void run() {
                    MainThreadDataBridge.super.onError(code, decrypted);
                }
            });
        }
    }

    @Override
    public void onResult(final List<AdRenderInfo> list) {
        // This wrapper hands over the list reference without copying it. If the caller changes the
        // list before the posted Runnable runs, the superclass sees the changed contents.
        if (Looper.myLooper() == Looper.getMainLooper()) {
            super.onResult(list);
        } else {
            MainThreadHandler.getHandler().post(new Runnable() {
                @Override
                public void run() {
                    MainThreadDataBridge.super.onResult(list);
                }
            });
        }
    }

    @Override
    public long getCreatedAt() {
        return createdAt;
    }
}
