/*
 * Synchronous bridge method that lets a page tell a weakly held PackageNameProbe to run its show
 * action. invoke logs the call and calls onShow only while the probe is reachable. It answers with
 * one boolean field that is true exactly when onShow was invoked; register binds a handler holding
 * the AdWebContext and the reference.
 */
package com.bytedance.sdk.openadsdk.core.jsbridge;

import android.util.Log;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.bytedance.sdk.component.bridge.BridgeRequest;
import com.bytedance.sdk.component.bridge.CallContext;
import com.bytedance.sdk.component.bridge.SyncBridgeMethod;
import com.bytedance.sdk.openadsdk.core.AdWebContext;
import com.bytedance.sdk.openadsdk.core.ugeno.loader.PackageNameProbe;
import com.common.decrypt_string;

import java.lang.ref.WeakReference;

import org.json.JSONObject;

public class UgenoShowHandler extends SyncBridgeMethod<JSONObject, JSONObject> {

    private AdWebContext adContext;
    /**
     * The reference comes from the caller and may be null or already cleared, so both cases are
     * checked before use.
     */
    private WeakReference<PackageNameProbe> ugenoRef;

    public UgenoShowHandler(AdWebContext adContext, WeakReference<PackageNameProbe> ugenoRef) {
        this.adContext = adContext;
        this.ugenoRef = ugenoRef;
    }

    public static void register(BridgeRequest call_registerVar, AdWebContext adContext, WeakReference<PackageNameProbe> ugenoRef) {
        UgenoShowHandler handler = new UgenoShowHandler(adContext, ugenoRef);
        call_registerVar.registerMethod(decrypt_string.decrypt(new int[]{36448, 16, 1, 21, 19, 5, 50, 5, 23, 1, 18, 4, 35, 15, 21, 14, 20, 36, 15, 23, 14}), handler);
    }

    @Nullable
    @Override
    public JSONObject invoke(@NonNull JSONObject jsonObject, @NonNull CallContext callContext) throws Exception {
        Log.d(decrypt_string.decrypt(new int[]{15707, 50, 53, 47, 62, 41, 58, 56, 47}), decrypt_string.decrypt(new int[]{36620, 124, 109, 121, 127, 105, 94, 105, 123, 109, 126, 104, 79, 99, 121, 98, 120, 72, 99, 123, 98, 54, 44}));
        JSONObject jsonObj_objVar = new JSONObject();
        // When the probe has been collected, nothing is called and the reply still arrives, with
        // the flag false.
        if (ugenoRef != null && ugenoRef.get() != null) {
            ugenoRef.get().onShow();
            // Both branches write the same key, so the page always receives exactly one field.
            jsonObj_objVar.put(decrypt_string.decrypt(new int[]{59912, 123, 125, 107, 107, 109, 123, 123}), true);
        } else {
            jsonObj_objVar.put(decrypt_string.decrypt(new int[]{59912, 123, 125, 107, 107, 109, 123, 123}), false);
        }
        return jsonObj_objVar;
    }
}
