/*
 * Handles a bridge call by passing an integer from the JSON to a single static Listener that every
 * handler instance shares. handle calls onResult with the value, or onNoResult when the context
 * reference or the payload is null or the key is absent. When no listener is set or it has been
 * collected, the call does nothing. The context reference is only null-checked, never
 * dereferenced.
 */
package com.bytedance.sdk.openadsdk.dr.bridge;

import com.bytedance.sdk.component.bridge.BridgeMethod;
import com.bytedance.sdk.component.bridge.BridgeRequest;
import com.bytedance.sdk.component.bridge.CallContext;
import com.bytedance.sdk.openadsdk.core.AdWebContext;
import com.common.decrypt_string;

import java.lang.ref.WeakReference;

import org.json.JSONObject;

public final class VideoProgressHandler extends BridgeMethod<JSONObject, JSONObject> {

    /**
     * Static and weak, so the latest setListener call replaces any earlier listener, and the
     * caller must keep its listener reachable or callbacks stop.
     */
    private static WeakReference<Listener> listenerRef;

    private WeakReference<AdWebContext> adRef;

    private VideoProgressHandler(AdWebContext ad) {
        this.adRef = new WeakReference<>(ad);
    }


    public static void register(BridgeRequest request, AdWebContext ad) {
        BridgeMethod.Factory factory = new BridgeMethod.Factory() {
            @Override
            public BridgeMethod create() {
                return new VideoProgressHandler(ad);
            }
        };

        request.register(decrypt_string.decrypt(new int[]{18684, 147, 146, 191, 144, 149, 159, 151, 190, 142, 147, 139, 143, 153, 191, 144, 147, 143, 153, 191, 157, 144, 144, 158, 157, 159, 151}), factory);
    }

    @Override
    public void onRelease() {

    }

    @Override
    public void handle(JSONObject jsonObject, CallContext callContext) throws Exception {

        final Listener listener = listenerRef != null ? listenerRef.get() : null;

        if (adRef == null || jsonObject == null) {
            if (listener != null) {
                listener.onNoResult();
            }
            return;
        }

        // Integer.MIN_VALUE marks a missing value
        final int value = jsonObject.optInt(decrypt_string.decrypt(new int[]{21339, 41, 62, 54, 58, 50, 53, 15, 50, 54, 62}), Integer.MIN_VALUE);
        // Because Integer.MIN_VALUE is the sentinel, a payload that carries exactly that value, or
        // a value optInt cannot read as a number, also ends up here.
        if (value == Integer.MIN_VALUE) {
            if (listener != null) {
                listener.onNoResult();
            }
            return;
        }

        if (listener != null) {
            listener.onResult(value);
        }
        return;
    }

    public static void setListener(Listener listener) {
        listenerRef = new WeakReference<>(listener);
    }

    public interface Listener {

        void onNoResult();

        void onResult(int value);
    }
}
