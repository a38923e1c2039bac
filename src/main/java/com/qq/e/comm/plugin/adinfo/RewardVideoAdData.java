/*
 * Reward video ad data. After the AdInfo3 constructor, it fills title, landing URL and video URL
 * from the raw JSON, computes reward points and writes derived values back into that same JSON.
 * Validity depends on a completion flag set by callers or on a supported ad type.
 * hasValidLandingUrl combines a non-empty landing URL with a host check against a settings value.
 */
package com.qq.e.comm.plugin.adinfo;

import android.os.Build;
import android.text.TextUtils;

import com.common.decrypt_string;
import com.qq.e.comm.plugin.ad.LoadParams;
import com.qq.e.comm.plugin.config4.AdItem2;
import com.qq.e.comm.plugin.config5.ServiceLocator;
import com.qq.e.comm.plugin.rewardvideo.RewardVideoController;
import com.qq.e.comm.plugin.rewardvideo.RewardVideoUtils;
import com.qq.ads.comm.plugin.util.AdParseUtil;
import com.qq.ads.comm.plugin.util.JsonUtil;
import com.qq.ads.comm.plugin.util.Logger2;

import java.net.URL;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

public class RewardVideoAdData extends AdInfo3 implements AdDataSource {
	public String title;
	public String landingUrl;
	public String videoUrl;
	public int rewardPoints;
	private boolean rewardCompleted = false;
	private RewardVideoController videoController;
	
	public RewardVideoAdData(String posId, String appId, String traceId,
                             String requestId, JSONObject adInfoJSON, LoadParams config) {
		super(posId, appId, traceId, requestId, AdItem2.REWARDVIDEOAD, adInfoJSON, config);
		RewardVideoAdParser.parseRewardVideoAd(this, adInfoJSON);
		// Runs after the parser, so calcRewardPoints sees title, landingUrl and videoUrl already
		// set on this object.
		rewardPoints = RewardVideoUtils.calcRewardPoints(this);
		try {
			// When url is empty, the first entry of the array under the key below is used instead.
			// It is also written back into adInfoJSON, so later readers of that JSON see the same
			// url.
			if (TextUtils.isEmpty(this.url)) {
				JSONArray videoUrls = adInfoJSON.optJSONArray(decrypt_string.decrypt(new int[]{13630, 87, 83, 89, 97, 82, 87, 77, 74}));
				if (!JsonUtil.isEmpty(videoUrls)) {
					this.url = videoUrls.optString(0);
					adInfoJSON.putOpt(decrypt_string.decrypt(new int[]{10243, 106, 110, 100}), this.url);
				}
			}
			// rewardPoints is stored in adInfoJSON whether or not the url fallback above ran.
			adInfoJSON.putOpt(decrypt_string.decrypt(new int[]{38592, 163, 161, 178, 164, 159, 179, 168, 175, 183, 159, 180, 169, 173, 165}), rewardPoints);
		} catch (JSONException e) {
		
		}
	}

	@Override
	public final AdInfo3 getAd() {
		return this;
	}


	public final void setVideoController(RewardVideoController controller) {
		videoController = controller;
	}
	
	@Override
	public final String getTitle() {
		return this.title;
	}
	
	@Override
	public final String getLandingUrl() {
		return this.landingUrl;
	}
	
	public final void setTitle(String title) {
		this.title = title;
	}

	public final void setRewardCompleted(boolean completed) {
		rewardCompleted = completed;
	}
	
	@Override
	public boolean isSkipEnabled() {
		return false;
	}
	
	/**
	 * Returns true once setRewardCompleted(true) has been called, whatever the ad type. Otherwise
	 * the type from getAdType must be accepted by AdParseUtil.isSupportedType.
	 */
	@Override
	public final boolean isValid() {
		return rewardCompleted || AdParseUtil.isSupportedType(getAdType());
	}
	
	public final int getRewardPoints() {
		return rewardPoints;
	}
	
	public final RewardVideoController getVideoController() {
		return videoController;
	}
	
	public String getVideoUrl() {
		return videoUrl;
	}
	
	
	/**
	 * Reads a host list string from settings, with a built-in fallback. Returns false only when
	 * that string contains the landing URL's host as a substring and the device runs API level
	 * N_MR1 or lower. An empty setting returns true. A malformed URL is logged and also returns
	 * true.
	 */
	private boolean checkLandingHost() {
		String tag = decrypt_string.decrypt(new int[]{22113, 2, 9, 4, 2, 10, 34, 14, 12, 17, 0, 21, 8, 3, 13, 4});
		String label = decrypt_string.decrypt(new int[]{30613, 253, 225, 225, 229, 230, 175, 186, 186, 164, 165, 165, 165, 165, 165, 164, 173, 172, 162, 162, 162, 187, 231, 240, 225, 244, 252, 249, 187, 251, 187, 226, 240, 252, 248, 250, 247, 187, 246, 250, 248, 186, 230, 244, 244, 230, 186, 231, 240, 225, 244, 252, 249, 186, 164, 165, 165, 165, 165, 165, 164, 173, 172, 162, 162, 162, 186, 167, 164, 165, 166, 163, 162, 162, 162, 186, 242, 250, 250, 241, 230, 186, 241, 240, 225, 244, 252, 249, 185, 253, 225, 225, 229, 230, 175, 186, 186, 161, 163, 244, 162, 172, 162, 161, 164, 187, 243, 236, 240, 241, 230, 166, 187, 246, 250, 248, 186});
		String config = ServiceLocator.getInstance().getSettings()
			.getStringOrDefault(decrypt_string.decrypt(new int[]{48923, 105, 107, 121, 119, 112, 119}), label);
		if (TextUtils.isEmpty(config)) {
			return true;
		}
		try {
			URL url = new URL(landingUrl);
			String host = url.getHost();
			if (config.contains(host) && Build.VERSION.SDK_INT <= Build.VERSION_CODES.N_MR1) {
				StringBuilder builder0 = new StringBuilder();
				Logger2.logMessage(tag, builder0.append(decrypt_string.decrypt(new int[]{61104, 222, 223, 196, 144, 211, 223, 221, 192, 209, 196, 217, 210, 220, 213, 156, 144, 197, 194, 220, 144, 138, 144})).append(landingUrl).toString());
				return false;
			}
		} catch (Exception ex) {
			Logger2.logMessage(tag, ex.getMessage());
		}
		return true;
	}
	
	/**
	 * The && short-circuits, so the settings lookup and URL parsing happen only for a non-empty
	 * landingUrl.
	 */
	public boolean hasValidLandingUrl() {
		return !TextUtils.isEmpty(landingUrl)
			&& checkLandingHost();
	}

	public int showMode;

	public int getShowMode() {
		return showMode;
	}
}
