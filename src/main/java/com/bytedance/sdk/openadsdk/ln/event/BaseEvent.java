/*
 * Base for events that carry a VideoAdInfo provider, whose values writeExtra copies into a
 * JSONObject; a subclass such as VideoEndStats writes its own fields and then calls writeExtra.
 */
package com.bytedance.sdk.openadsdk.ln.event;

import com.bykv.vk.openvk.component.video.api.model.VideoAdInfo;
import com.common.decrypt_string;

import org.json.JSONObject;

public abstract class BaseEvent implements JsonEvent {

    private VideoAdInfo provider;

    public void setProvider(VideoAdInfo provider) {
        this.provider = provider;
    }

    public VideoAdInfo getProvider() {
        return provider;
    }

    public void writeExtra(JSONObject json) {
        try {
            // With no provider or no target object, nothing is written.
            if (provider == null || json == null) return;
            JSONObject params = provider.getParams();
            try {
                json.put(decrypt_string.decrypt(new int[]{35954, 2, 27, 6, 19, 11, 19, 45, 17, 19, 17, 26, 23, 45, 1, 27, 8, 23}), provider.getOptionalInt());
            } catch (Exception e) {
                // A failed put here ends the method and skips later fields; the last block instead
                // swallows its error after writing what it could.
                return;
            }
            try {
                json.put(decrypt_string.decrypt(new int[]{52887, 231, 254, 227, 246, 238, 246, 200, 244, 248, 243, 242}), provider.getExtraInt());
            } catch (Exception e) {
                return;
            }
            try {
                json.put(decrypt_string.decrypt(new int[]{37903, 127, 102, 123, 110, 118, 110, 80, 98, 124, 104}), provider.getExtraString());
                // Copied from the provider's params under the same key it is read with; optInt
                // yields 0 when absent, and a null params throws here after the extra string was
                // written.
                json.put(decrypt_string.decrypt(new int[]{61278, 59, 38, 42, 1, 46, 50, 43, 57, 55, 48, 1, 61, 49, 58, 59}), params.optInt(decrypt_string.decrypt(new int[]{61278, 59, 38, 42, 1, 46, 50, 43, 57, 55, 48, 1, 61, 49, 58, 59})));
                json.put(decrypt_string.decrypt(new int[]{3814, 150, 135, 133, 141, 135, 129, 131}), params.optJSONObject(decrypt_string.decrypt(new int[]{3814, 150, 135, 133, 141, 135, 129, 131})));
            } catch (Exception e) {

            }
        } catch (Exception e) {

        }
    }
}
