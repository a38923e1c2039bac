/*
 * Asynchronous bridge method that answers a page's request about a live stream named by an id in
 * the arguments. invokeAsync checks the weakly held AdWebContext and the id. requestLiveState then
 * reads the status at once when LiveConfig's init state is 2, or first calls LiveConfig.init with
 * a callback and a flag from the arguments. Completed calls end through finishWithResult with one
 * JSON object holding integer codes, or through finishWithFailure when the context, arguments or
 * id are missing. Codes other than 1 also go through showError. The static helpers let the
 * anonymous callback reach the handler's private methods.
 */
package com.bytedance.sdk.openadsdk.core.jsbridge;

import android.widget.Toast;

import com.bytedance.sdk.component.bridge.AsyncBridgeMethod;
import com.bytedance.sdk.component.bridge.BridgeRequest;
import com.bytedance.sdk.component.bridge.CallContext;
import com.bytedance.sdk.component.utils.LogUtils;
import com.bytedance.sdk.openadsdk.core.AdConfigHolder;
import com.bytedance.sdk.openadsdk.core.AdSdkContext;
import com.bytedance.sdk.openadsdk.core.AdWebContext;
import com.bytedance.sdk.openadsdk.core.live.LiveConfig;
import com.bytedance.sdk.openadsdk.core.live.callback.LiveCallback;
import com.common.decrypt_string;

import java.lang.ref.WeakReference;
import java.util.Map;

import org.json.JSONException;
import org.json.JSONObject;

public class WebLiveRequestHandler extends AsyncBridgeMethod<JSONObject, JSONObject> {

	private WeakReference<AdWebContext> webRef;

	public WebLiveRequestHandler(AdWebContext web_contextVar) {
		this.webRef = new WeakReference<>(web_contextVar);
	}

	@Override
	public void onTerminate() {
		// Clearing the reference here makes a later invokeAsync return at the null check without
		// calling either finish method.
		this.webRef = null;
	}

	public static void register(BridgeRequest call_registerVar, AdWebContext web_contextVar) {
		// registerAsync receives a Factory whose create builds a new handler around the same
		// context each time it is called.
		call_registerVar.registerAsync(decrypt_string.decrypt(new int[]{53042, 95, 83, 94, 94, 102, 93, 66, 80, 83, 64, 113, 94, 91, 81, 89}), new AsyncBridgeMethod.Factory() {
			@Override
			public AsyncBridgeMethod create() {
				return new WebLiveRequestHandler(web_contextVar);
			}
		});
	}

	@Override
	public void invokeAsync(JSONObject jsonobjectVar, CallContext call_contextVar) throws Exception {
		// Arguments are logged only in debug mode, and a null argument object is logged with a
		// fixed placeholder instead of calling toString.
		if (AdConfigHolder.getInstance().isDebugMode()) {
			String logMsgVar = decrypt_string.decrypt(new int[]{60448, 123, 106, 115, 98, 13, 114, 101, 113, 125, 0, 77, 65, 76, 76, 116, 79, 80, 66, 65, 82, 99, 76, 73, 67, 75, 26, 0, 68, 65, 84, 65, 29}) + (jsonobjectVar != null ? jsonobjectVar.toString() : decrypt_string.decrypt(new int[]{38811}));
			LogUtils.debug(decrypt_string.decrypt(new int[]{42190, 131, 175, 162, 162, 154, 161, 190, 140, 175, 188, 141, 162, 167, 173, 165, 131, 171, 186, 166, 161, 170}), logMsgVar);
		}
		
		String live_idVar;
		// Reading the field once into a local keeps the null check and the get on the same
		// reference, even if onTerminate clears the field in between.
		WeakReference<AdWebContext> refVar = this.webRef;
		if (refVar == null) {
			return;
		}

		AdWebContext web_contextVar = refVar.get();
		if (web_contextVar == null || jsonobjectVar == null) {
			finishWithFailure();
			return;
		}

		live_idVar = jsonobjectVar.optString(decrypt_string.decrypt(new int[]{45880, 75, 91, 80, 93, 85, 89}));
		// optString gives an empty string for a missing key, so an absent id also fails. The
		// boolean flag defaults to false and is used only when LiveConfig still needs
		// initialisation.
		if (live_idVar.isEmpty()) {
			finishWithFailure();
		} else {
			requestLiveState(live_idVar, jsonobjectVar.optBoolean(decrypt_string.decrypt(new int[]{24465, 226, 232, 255, 242, 206, 240, 228, 229, 249}), false));
		}
	}

	private void requestLiveState(final String liveId, boolean initFlag) throws JSONException {
		final JSONObject live_infoVar;
		int result_codeVar;
		live_infoVar = new JSONObject();
		// Only init state 2 skips initialisation and reads the stream status immediately.
		if (2 == LiveConfig.getInstance().getInitState()) {
			fillLiveStatus(liveId, live_infoVar);
		} else {
			// init returns a code at once and may later call onResult. A code of 1 leaves
			// finishing to the callback. Any other code is stored in the reply, reported and
			// finished here.
			result_codeVar = LiveConfig.getInstance().init(new LiveCallback() {
				@Override
				public void onResult(Object objectVar) {
					String live_status_keyVar;
					String live_status_valueVar;
					int status_valueVar;
					live_status_keyVar = decrypt_string.decrypt(new int[]{40439, 148, 152, 147, 146});
					live_status_valueVar = decrypt_string.decrypt(new int[]{62747, 104083, 103000, 109610, 96318});
					// A result counts only when it is a Map holding the status key with a String
					// that parses as an integer. Status 1 continues to openLive through
					// forwardStatus. Any other parsed value is stored, reported and returned.
					if (objectVar instanceof Map && ((Map) objectVar).containsKey(live_status_keyVar)) {
						Object status_obj_objVar = ((Map) objectVar).get(live_status_keyVar);
						if (status_obj_objVar instanceof String) {
							try {
								status_valueVar = Integer.parseInt((String) status_obj_objVar);
								if (status_valueVar == 1) {
									forwardStatus(WebLiveRequestHandler.this, liveId, live_infoVar);
								} else {
									try {
										live_infoVar.putOpt(live_status_keyVar, Integer.valueOf(status_valueVar));
									} catch (JSONException ignored) {
									}
									reportError(WebLiveRequestHandler.this, status_valueVar, live_status_valueVar);
									sendResult(WebLiveRequestHandler.this, live_infoVar);
								}
								// Returning here skips the -1 fallback; a NumberFormatException
								// from parseInt falls through to it instead.
								return;
							} catch (NumberFormatException ignored) {
							}
						}
					}
					// Anything not matching, such as a non-Map result, a missing key, an Integer
					// value or text like "abc", is stored, reported and finished as status -1.
					try {
						live_infoVar.putOpt(live_status_keyVar, Integer.valueOf(-1));
					} catch (JSONException ignored) {
					}
					reportError(WebLiveRequestHandler.this, -1, live_status_valueVar);
					notifyResult(WebLiveRequestHandler.this, live_infoVar);
				}
			}, initFlag);
			live_infoVar.putOpt(decrypt_string.decrypt(new int[]{35365, 70, 74, 65, 64}), result_codeVar);
			if (result_codeVar != 1) {
				showError(result_codeVar, decrypt_string.decrypt(new int[]{23547, 80284, 119735, 79987, 81080, 66250, 120542}));
				finishWithResult(live_infoVar);
			}
		}
	}

	/**
	 * Asks LiveConfig.openLive for the id and stores its integer result under the status key. It
	 * shows an error for any result other than 1, then always finishes with the object, so it ends
	 * both the direct path and the callback path.
	 */
	private void fillLiveStatus(String liveId, JSONObject live_infoVar) {
		String live_status_keyVar;
		int update_resultVar;
		live_status_keyVar = decrypt_string.decrypt(new int[]{18771, 48, 60, 55, 54});
		update_resultVar = LiveConfig.getInstance().openLive(liveId);
		try {
			live_infoVar.putOpt(live_status_keyVar, Integer.valueOf(update_resultVar));
		} catch (JSONException ignored) {
		}
		if (update_resultVar != 1) {
			showError(update_resultVar, decrypt_string.decrypt(new int[]{48812, 223, 207, 196, 201, 193, 205, 140, 79695, 121148, 124829, 78729}));
		}
		finishWithResult(live_infoVar);
	}

	/**
	 * Static entry points the anonymous LiveCallback uses to call private fillLiveStatus,
	 * showError and finishWithResult on the captured handler.
	 */
	public static void forwardStatus(WebLiveRequestHandler web_live_handlerVar, String liveId, JSONObject liveInfo) {
		web_live_handlerVar.fillLiveStatus(liveId, liveInfo);
	}

	public static void reportError(WebLiveRequestHandler web_live_handlerVar, int error_codeVar, String error_msgVar) {
		web_live_handlerVar.showError(error_codeVar, error_msgVar);
	}

	public static void notifyResult(WebLiveRequestHandler web_live_handlerVar, JSONObject result_objVar) {
		web_live_handlerVar.finishWithResult(result_objVar);
	}

	public static void sendResult(WebLiveRequestHandler web_live_handlerVar, JSONObject result_objVar) {
		web_live_handlerVar.finishWithResult(result_objVar);
	}

	/**
	 * Writes the code and message to the error log and also shows a long Toast through the SDK
	 * context, so every reported code becomes visible to the user.
	 */
	private void showError(int error_codeVar, String error_msgVar) {
		String err_logVar = decrypt_string.decrypt(new int[]{2771, 176, 188, 183, 182, 243, 238, 243}) + error_codeVar + decrypt_string.decrypt(new int[]{555, 7, 11, 70, 88, 76, 11, 22, 11}) + error_msgVar;
		LogUtils.error(decrypt_string.decrypt(new int[]{17602, 143, 163, 174, 174, 150, 173, 178, 128, 163, 176, 129, 174, 171, 161, 169, 143, 167, 182, 170, 173, 166}), err_logVar);
		Toast.makeText(AdSdkContext.getContext(), decrypt_string.decrypt(new int[]{20794, 66448, 66465, 66458, 122439, 73495, 110134, 121549, 76599, 66868, 65719, 121583}), Toast.LENGTH_LONG).show();
	}
}
