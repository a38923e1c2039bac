/*
 * Relays a playable ad's state between an ad model, an EasyPlayWidgetSender and a
 * PlayableFeedWebView, which must be supplied through setBridge and setWebView before reporting.
 * collectResult asks the sender for an estimated interaction area and caches it.
 * reportPlayableState later logs an event that bundles that cached area with rect and rate values
 * read from the web view, then tells the sender whether rendering succeeded. Without a sender the
 * reporting methods do nothing, and all of them except reportAdStatus return early when
 * StyleInfo.isSupportedVersion() is false.
 */
package com.bytedance.sdk.openadsdk.core.nativeview;

import android.content.Context;

import com.bytedance.sdk.component.utils.LogUtils;
import com.bytedance.sdk.openadsdk.core.AdSdkContext;
import com.bytedance.sdk.openadsdk.core.adconfig.AdInfo2;
import com.bytedance.sdk.openadsdk.core.adconfig.StyleInfo;
import com.bytedance.sdk.openadsdk.core.log.AdLogger;
import com.bytedance.sdk.openadsdk.ag.sender.EasyPlayWidgetSender;
import com.bytedance.sdk.openadsdk.core.ugeno.component.interact.PlayableFeedWebView;
import com.common.decrypt_string;

import org.json.JSONException;
import org.json.JSONObject;

public class PlayableFeedBridge {

	private final Context context = AdSdkContext.getContext();
	private AdInfo2 adModel;

	private EasyPlayWidgetSender bridge;
	private PlayableFeedWebView playableWebView;
	
	/**
	 * Last area returned by the sender in collectResult. It stays null until such a call succeeds
	 * and is put as-is into the event built by reportPlayableState.
	 */
	private JSONObject resultJson;

	public PlayableFeedBridge(AdInfo2 model) {
		adModel = model;
	}

	/**
	 * 获取交互区域结果并缓存，供状态上报使用
	 */
	public JSONObject collectResult() {
		// Returned when the version check fails, no sender is set, or the sender throws, so these
		// paths give an empty object rather than null.
		JSONObject results = new JSONObject();
		if (!StyleInfo.isSupportedVersion()) {
			return results;
		}
		try {
			if (bridge != null) {
				JSONObject areaResult = bridge.getEstimatedInteractionArea();
				resultJson = areaResult;
				return areaResult;
			}
		} catch (Exception e) {
			// On failure only the message is logged, and resultJson keeps whatever it held before.
			LogUtils.warn(decrypt_string.decrypt(new int[]{17445, 93, 64, 68, 86, 92}), e.getMessage());
		}
		return results;
	}

	public Context getContext() {
		return context;
	}

	public void setBridge(EasyPlayWidgetSender bridge) {
		this.bridge = bridge;
	}

	/**
	 * Only logs and forwards notifyClose to the sender; nothing else is started here.
	 */
	public void startReporting() {
		if (!StyleInfo.isSupportedVersion()) {
			return;
		}
		LogUtils.debug(decrypt_string.decrypt(new int[]{23234, 186, 167, 163, 177, 187}), decrypt_string.decrypt(new int[]{32164, 203, 199}));
		if (bridge != null) {
			bridge.notifyClose();
		}
	}

	public void setWebView(PlayableFeedWebView webView) {
		this.playableWebView = webView;
	}

	public AdInfo2 getAdModel() {
		return adModel;

	}
	
	/**
	 * Has no version check. It sends the sender a one-key object holding StyleInfo.getType(adInfo)
	 * as a string; if the put fails, the object is still sent, empty.
	 */
	public void reportAdStatus(AdInfo2 adInfo) {
		if (bridge != null) {
			JSONObject info = new JSONObject();
			try {
				String infoKey = decrypt_string.decrypt(new int[]{5318, 181, 178, 191, 170, 163, 153, 165, 167, 178, 163, 161, 169, 180, 191});
				info.put(infoKey, String.valueOf(StyleInfo.getType(adInfo)));
			} catch (JSONException e) {
				e.printStackTrace();
			}
			bridge.notifyInfo(info);
		}
	}
	
	
	/**
	 * 上报试玩状态
	 */
	public void reportPlayableState(boolean status, JSONObject isClick) {
		if (!StyleInfo.isSupportedVersion()) {
			return;
		}
		LogUtils.debug(decrypt_string.decrypt(new int[]{44343, 79, 82, 86, 68, 78}), decrypt_string.decrypt(new int[]{42451, 182, 161, 233}) + status);
		if (bridge != null) {
			try {
				JSONObject adInteraction = new JSONObject();
				// The boolean status is stored as 1 or 0.
				adInteraction.put(decrypt_string.decrypt(new int[]{58524, 239, 233, 255, 255, 249, 239, 239}), status ? 1 : 0);
				adInteraction.put(decrypt_string.decrypt(new int[]{32778, 111, 121, 126, 99, 103, 107, 126, 111, 110, 75, 120, 111, 107}), this.resultJson);
				adInteraction.put(decrypt_string.decrypt(new int[]{36205, 31, 8, 12, 1, 44, 31, 8, 12}), playableWebView.getMaxRectJson());
				adInteraction.put(decrypt_string.decrypt(new int[]{57193, 12, 17, 10, 12, 12, 13, 40, 27, 12, 8, 59, 8, 29, 12}), playableWebView.getExceedAreaRate());
				adInteraction.put(decrypt_string.decrypt(new int[]{29334, 225, 255, 242, 241, 243, 226, 215, 228, 243, 247}), playableWebView.getActualRectJson());
				AdLogger.logEvent(this.adModel, decrypt_string.decrypt(new int[]{28566, 243, 247, 229, 239, 201, 230, 250, 247, 239, 201, 229, 254, 249, 225}), adInteraction);
			} catch (Exception e) {
				LogUtils.debug(decrypt_string.decrypt(new int[]{44343, 79, 82, 86, 68, 78}), decrypt_string.decrypt(new int[]{5233, 23, 16, 24, 29, 75}) + e.getMessage());
			}
			// The render outcome goes to the sender after the event attempt, even when building or
			// logging the event threw, so the sender is told either way.
			if (status) {
				bridge.notifyCanRenderSuccess(isClick);
			} else {
				bridge.notifyCanRenderFail(isClick);
			}
		}
	}
}
