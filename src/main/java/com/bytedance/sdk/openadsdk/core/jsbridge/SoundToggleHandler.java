/*
 * Synchronous bridge method that mutes or unmutes an ad web context from a boolean in the call's
 * arguments. The context is held only through a weak reference, so a handler outliving its page
 * does nothing. On unmute, the context's VideoController, when present, is also told through
 * onUnmuted.
 */
package com.bytedance.sdk.openadsdk.core.jsbridge;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.bytedance.sdk.component.bridge.BridgeRequest;
import com.bytedance.sdk.component.bridge.CallContext;
import com.bytedance.sdk.component.bridge.SyncBridgeMethod;
import com.bytedance.sdk.openadsdk.core.AdWebContext;
import com.bytedance.sdk.openadsdk.core.video.VideoController;
import com.common.decrypt_string;

import java.lang.ref.WeakReference;

import org.json.JSONObject;

public class SoundToggleHandler extends SyncBridgeMethod<JSONObject, JSONObject> {

	/**
	 * Weak so that a registered handler does not keep the web context alive after its page is
	 * gone.
	 */
	private WeakReference<AdWebContext> webRef;

	public SoundToggleHandler(AdWebContext web_contextVar) {
		this.webRef = new WeakReference<>(web_contextVar);
	}

	public static void register(BridgeRequest call_registerVar, AdWebContext web_contextVar) {
		call_registerVar.registerMethod(decrypt_string.decrypt(new int[]{25193, 27, 12, 7, 13, 12, 27, 54, 11, 28, 29, 29, 6, 7}), new SoundToggleHandler(web_contextVar));
	}

	@Nullable
	@Override
	public JSONObject invoke(@NonNull JSONObject jsonobjectVar, @NonNull CallContext call_contextVar) throws Exception {
		// Once the context has been collected, the call replies with an empty object and changes
		// nothing.
		if (webRef == null || webRef.get() == null) {
			return new JSONObject();
		}
		if (webRef == null || webRef.get() == null) return null;
		String sound_stateVar = decrypt_string.decrypt(new int[]{48340, 189, 167, 139, 176, 189, 166, 177, 183, 160, 139, 176, 187, 163, 186, 184, 187, 181, 176});
		try {
			// getBoolean throws when the key is missing or not a boolean. The empty catch swallows
			// that, so such a call leaves the muted state as it was and replies null. True clears
			// the muted flag and false sets it.
			if (jsonobjectVar.getBoolean(sound_stateVar)) {
				webRef.get().setMuted(false);
				// The controller is fetched again after unmuting and may be null, in which case
				// only the flag changes.
				VideoController web_component_openadextVar = webRef.get().getVideoController();
				if (web_component_openadextVar != null) {
					web_component_openadextVar.onUnmuted();
				}
			} else {
				webRef.get().setMuted(true);
			}
		} catch (Throwable throwableVar) {

		}
		return null;
	}
}
