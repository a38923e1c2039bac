/*
 * Relays NativeBridgeInfo list results and errors from a Bridge-backed listener to the superclass
 * on the main thread. Each override runs inline when already on the main Looper. Otherwise it
 * posts to MainThreadHandler, so the caller returns before the superclass receives the call.
 */
package com.bytedance.sdk.openadsdk.core.mainthread;

import android.os.Looper;

import com.bykv.vk.openvk.api.proto.Bridge;
import com.bytedance.sdk.openadsdk.bridge.api.listener.proxy.NativeBridgeListListener;
import com.bytedance.sdk.openadsdk.core.MainThreadHandler;
import com.bytedance.sdk.openadsdk.model.bridge.view.NativeBridgeInfo;
import com.common.decrypt_string;

import java.util.List;

public class MainThreadNativeBridge extends NativeBridgeListListener implements MainThreadCallback {

    /** 创建时间 */
    private long createdAt;

    public MainThreadNativeBridge(Bridge callBack) {
        super(callBack);
        createdAt = System.currentTimeMillis();
    }

    @Override
    public void onError(final int code, String message) {
        // A null message is swapped for a fixed decrypt_string value, so the superclass never
        // receives null text from this path.
        final String decrypted = message == null ? decrypt_string.decrypt(new int[]{33496, 124402, 128317, 122330, 122080}) : message;
        if (Looper.myLooper() == Looper.getMainLooper()) {
            super.onError(code, decrypted);
        } else {
            MainThreadHandler.getHandler().post(new Runnable() {
                @Override
                public void run() {
                    MainThreadNativeBridge.super.onError(code, decrypted);
                }
            });
        }
    }

    @Override
    public void onResult(final List<NativeBridgeInfo> list) {
        if (Looper.myLooper() == Looper.getMainLooper()) {
            super.onResult(list);
        } else {
            MainThreadHandler.getHandler().post(new Runnable() {
                @Override
                public void run() {
                    // The qualified super reaches NativeBridgeListListener's onResult rather than
                    // this override, which is needed from inside the anonymous class.
                    MainThreadNativeBridge.super.onResult(list);
                }
            });
        }
    }

    @Override
    public long getCreatedAt() {
        return createdAt;
    }
}
