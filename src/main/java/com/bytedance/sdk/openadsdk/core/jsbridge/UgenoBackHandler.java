/*
 * Synchronous bridge method through which a page asks a weakly held PackageNameProbe to handle a
 * back action. invoke logs the call and forwards it to onBack when the probe is still reachable.
 * It replies with a JSON object whose single boolean field tells whether the call was forwarded.
 * register binds one handler that holds the AdWebContext and the weak reference.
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

public class UgenoBackHandler extends SyncBridgeMethod<JSONObject, JSONObject> {

    private AdWebContext adContext;
    /**
     * Handed in by the caller, so this handler does not extend the probe's lifetime; the reference
     * itself or its referent may be null.
     */
    private WeakReference<PackageNameProbe> ugenoRef;

    public UgenoBackHandler(AdWebContext adContext, WeakReference<PackageNameProbe> ugenoRef) {
        this.adContext = adContext;
        this.ugenoRef = ugenoRef;
    }

    public static void register(BridgeRequest call_registerVar, AdWebContext adContext, WeakReference<PackageNameProbe> ugenoRef) {
        UgenoBackHandler handler = new UgenoBackHandler(adContext, ugenoRef);
        call_registerVar.registerMethod(decrypt_string.decrypt(new int[]{34884, 54, 33, 55, 49, 41, 33, 22, 33, 51, 37, 54, 32, 7, 43, 49, 42, 48, 0, 43, 51, 42}), handler);
    }

    @Nullable
    @Override
    public JSONObject invoke(@NonNull JSONObject jsonObject, @NonNull CallContext callContext) throws Exception {
        Log.d(decrypt_string.decrypt(new int[]{59762, 27, 28, 6, 23, 0, 19, 17, 6}), decrypt_string.decrypt(new int[]{44686, 231, 224, 248, 225, 229, 235, 180, 174, 252, 235, 253, 251, 227, 235, 220, 235, 249, 239, 252, 234, 205, 225, 251, 224, 250, 202, 225, 249, 224}));
        JSONObject jsonObj_objVar = new JSONObject();
        // A null reference and a collected probe are treated alike: no callback runs and the reply
        // flag is false.
        if (ugenoRef != null && ugenoRef.get() != null) {
            ugenoRef.get().onBack();
            // The same key is written on both branches, so the reply always carries exactly one
            // boolean field.
            jsonObj_objVar.put(decrypt_string.decrypt(new int[]{62938, 169, 175, 185, 185, 191, 169, 169}), true);
        } else {
            jsonObj_objVar.put(decrypt_string.decrypt(new int[]{62938, 169, 175, 185, 185, 191, 169, 169}), false);
        }
        return jsonObj_objVar;
    }
}
