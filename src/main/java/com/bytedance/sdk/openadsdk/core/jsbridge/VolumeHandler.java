/*
 * Synchronous bridge method that applies a volume from the call's arguments to a weakly held
 * AdWebContext. It replies with an empty JSON object whether or not the volume changed.
 */
package com.bytedance.sdk.openadsdk.core.jsbridge;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.bytedance.sdk.component.bridge.BridgeRequest;
import com.bytedance.sdk.component.bridge.CallContext;
import com.bytedance.sdk.component.bridge.SyncBridgeMethod;
import com.bytedance.sdk.openadsdk.core.AdWebContext;
import com.common.decrypt_string;

import java.lang.ref.WeakReference;

import org.json.JSONObject;

public class VolumeHandler extends SyncBridgeMethod<JSONObject, JSONObject> {

	private WeakReference<AdWebContext> webRef;

	public VolumeHandler(AdWebContext web_contextVar) {
		this.webRef = new WeakReference<>(web_contextVar);
	}

	public static void register(BridgeRequest call_registerVar, AdWebContext web_contextVar) {
		call_registerVar.registerMethod(decrypt_string.decrypt(new int[]{57463, 20, 31, 22, 25, 16, 18, 39, 27, 22, 14, 36, 7, 18, 18, 19, 37, 22, 3, 30, 24}), new VolumeHandler(web_contextVar));
	}

	@Nullable
	@Override
	public JSONObject invoke(@NonNull JSONObject jsonobjectVar, @NonNull CallContext call_contextVar) throws Exception {
		if (webRef == null || webRef.get() == null) {
			return new JSONObject();
		}
		// optDouble yields NaN for a missing or non-numeric value, and NaN fails both comparisons
		// below, so it is ignored.
		float volume_valueVar = (float) jsonobjectVar.optDouble(decrypt_string.decrypt(new int[]{37573, 183, 164, 177, 172, 170}));
		// Only values in (0, 3] are applied. For example, 0.5 or 3 is passed on, while 0, -1 or
		// 3.5 leaves the volume unchanged without any error reply.
		boolean valid_rangeVar = volume_valueVar > 0 && volume_valueVar <= 3f;
		if (valid_rangeVar) {
			webRef.get().setVolume(volume_valueVar);
		}
		return new JSONObject();
	}
}
