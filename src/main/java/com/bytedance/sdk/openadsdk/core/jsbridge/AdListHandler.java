/*
 * A synchronous bridge method that returns the held Config and up to three of the held JSON items
 * to the web page, each nested under encoded keys inside an outer wrapper object. register builds
 * one handler and binds it to the bridge under an encoded method name. The handler keeps the list
 * reference it was given rather than a copy, so items added to or removed from that list later
 * show up in later calls.
 */
package com.bytedance.sdk.openadsdk.core.jsbridge;

import android.util.Log;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.bytedance.sdk.component.bridge.BridgeRequest;
import com.bytedance.sdk.component.bridge.CallContext;
import com.bytedance.sdk.component.bridge.SyncBridgeMethod;
import com.bytedance.sdk.openadsdk.core.adconfig.Config;
import com.common.decrypt_string;

import java.util.List;

import org.json.JSONArray;
import org.json.JSONObject;

public class AdListHandler extends SyncBridgeMethod<JSONObject, JSONObject> {
    private Config material;
    private List<JSONObject> items;

    public static void register(BridgeRequest bridgeRequest, Config material, List<JSONObject> items) {
        AdListHandler adListHandler = new AdListHandler(material, items);
        bridgeRequest.registerMethod(decrypt_string.decrypt(new int[]{9799, 32, 34, 51, 6, 35, 52, 3, 38, 51, 38}), adListHandler);
    }

    public AdListHandler(Config material, List<JSONObject> items) {
        this.material = material;
        this.items = items;
    }

    @Nullable
    @Override
    public JSONObject invoke(@NonNull JSONObject params, @NonNull CallContext callContext) throws Exception {
        Log.d(decrypt_string.decrypt(new int[]{8257, 40, 47, 53, 36, 51, 32, 34, 53}), decrypt_string.decrypt(new int[]{32848, 55, 53, 36, 17, 52, 35, 20, 49, 36, 49, 106, 112}));

        JSONObject result = new JSONObject();
        // Both null params and a negative value fall back to 3, and optInt also gives 3 when the
        // key is missing or not numeric. For example, params holding -5 end up as count 3.
        int count = -1;
        if (params != null) {
            count = params.optInt(decrypt_string.decrypt(new int[]{23957, 244, 241, 230, 202, 251, 224, 248}), 3);
        }
        if (count < 0) {
            count = 3;
        }

        JSONObject material = new JSONObject();
        // The config is serialized and wrapped as the only element of an array, so the page always
        // gets exactly one material entry.
        JSONArray materialArr = new JSONArray().put(this.material.toJsonObject());
        material.put(decrypt_string.decrypt(new int[]{38259, 16, 1, 22, 18, 7, 26, 5, 22, 0}), materialArr);
        result.put(decrypt_string.decrypt(new int[]{27273, 239, 224, 251, 250, 253, 219, 236, 250}), material);

        JSONArray dataArr = new JSONArray();
        // A null or empty list skips the loop and leaves an empty array under the key, so the page
        // still receives the key.
        if (this.items != null && this.items.size() > 0) {
            // The count is clamped to the smallest of the requested number, the list size and 3.
            // For example, a request of 10 with 5 items gives 5 and then 3, and a request of 2
            // with 5 items stays 2.
            if (count > this.items.size()) {
                count = this.items.size();
            }
            count = Math.min(count, 3);
            for (int i = 0; i < count; i++) {
                // Items are copied in list order starting at index 0, so the page always sees the
                // first count entries.
                dataArr.put(i, this.items.get(i));
            }
        }
        JSONObject data = new JSONObject();
        data.put(decrypt_string.decrypt(new int[]{38259, 16, 1, 22, 18, 7, 26, 5, 22, 0}), dataArr);
        result.put(decrypt_string.decrypt(new int[]{21542, 85, 67, 69, 73, 72, 66, 116, 67, 85}), data);

        // Both sections are wrapped once more under a single outer key, and that wrapper is the
        // value returned to the bridge.
        JSONObject retval = new JSONObject();
        retval.put(decrypt_string.decrypt(new int[]{65017, 157, 152, 141, 152}), result);

        return retval;
    }
}
