/*
 * Records a URL and a position given at construction and writes them into a JSONObject, plus one
 * value copied from the provider's params and the shared fields from BaseEvent.writeExtra.
 */
package com.bytedance.sdk.openadsdk.ln.event;

import com.bykv.vk.openvk.component.video.api.model.VideoAdInfo;
import com.common.decrypt_string;

import org.json.JSONObject;

public class VideoEndStats extends BaseEvent {

    private String url;
    private long position;

    public VideoEndStats(String url, long position) {
        this.url = url;
        this.position = position;
    }

    @Override
    public void writeTo(JSONObject json) {
        if (json == null) return;
        try {
            json.put(decrypt_string.decrypt(new int[]{18463, 111, 109, 122, 115, 112, 126, 123, 64, 106, 109, 115}), url);
        } catch (Throwable throwable) {
            throwable.printStackTrace();
            return;
        }

        try {
            json.put(decrypt_string.decrypt(new int[]{40679, 151, 149, 130, 139, 136, 134, 131, 184, 148, 142, 157, 130}), position);
            VideoAdInfo provider = getProvider();
            if (provider != null) {
                // Reads and writes the same key; optLong gives 0 when it is absent, and if
                // getParams returns null the exception is caught below, which also skips
                // writeExtra.
                json.put(decrypt_string.decrypt(new int[]{42471, 149, 146, 137, 184, 147, 134, 148, 140, 184, 138, 142, 139, 139, 148}), provider.getParams().optLong(decrypt_string.decrypt(new int[]{42471, 149, 146, 137, 184, 147, 134, 148, 140, 184, 138, 142, 139, 139, 148})));
            }
            // Runs last, so its fields are added only when every earlier put succeeded.
            writeExtra(json);
        } catch (Throwable throwable) {
            throwable.printStackTrace();
        }
    }
}
