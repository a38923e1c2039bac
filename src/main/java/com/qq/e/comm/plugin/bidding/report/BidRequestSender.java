/*
 * Builds and posts one bid request for a placement, then reports the outcome to a
 * BidResultListener. It first passes the ad items to BidTokenBuilder.collectBidTokens, and the
 * JSON body is assembled only inside that callback. The body combines device fields, app fields,
 * three 0/1 flags from global settings, the placement id and the collected bid context. It is
 * posted through RequestDispatcher, and the HTTP callback turns the reply into a SlotInfo or a
 * null result. Whichever path runs, the listener also gets the type-to-item map from token
 * collection, and event codes are reported on submission, on status, on parsed code and on
 * exception.
 */
package com.qq.e.comm.plugin.bidding.report;

import android.os.Build;
import android.util.Pair;

import com.common.decrypt_string;
import com.qq.e.comm.managers.setting.GlobalSetting;
import com.qq.e.comm.plugin.adconfig.AdItem;
import com.qq.e.comm.plugin.adconfig.SlotInfo;
import com.qq.e.comm.plugin.charset.Constants;
import com.qq.e.comm.plugin.config5.ServiceLocator;
import com.qq.e.comm.plugin.report2.DomainConfig;
import com.qq.e.comm.plugin.request2.HttpCallback;
import com.qq.e.comm.plugin.request2.RequestDispatcher;
import com.qq.e.comm.plugin.request2.RequestService;
import com.qq.e.comm.plugin.http.HttpPostRequest;
import com.qq.e.comm.plugin.http.QuicResponse;
import com.qq.e.comm.plugin.http.RequestParams;
import com.qq.e.comm.plugin.mediation.loader.bidding.BidResultListener;
import com.qq.e.comm.plugin.storage.EventReporter;
import com.qq.ads.comm.plugin.util.DeviceIdUtil;
import com.qq.ads.comm.plugin.util.DeviceScreenInfo;
import com.qq.ads.comm.plugin.util.JsonBuilder;
import com.qq.ads.comm.plugin.util.CheckUtil;
import com.qq.ads.comm.plugin.util.SdkVersion;

import java.util.List;
import java.util.Locale;
import java.util.Map;

import org.json.JSONArray;
import org.json.JSONObject;

/**
 * Sends one bid request for a placement and reports the outcome through BidResultListener.
 */
public class BidRequestSender {
	/**
	 * Returns at once. The listener is called later from the token or HTTP callback thread, never
	 * from the caller's thread.
	 */
	public static void sendBidRequest(List<AdItem> items, final String placementId, final BidResultListener callback) {
		BidTokenBuilder.collectBidTokens(items, new BidTokenBuilder.TokenCallback() {
			@Override
			public void onTokensCollected(JSONArray bidContext, final Map<Integer, AdItem> map) {
				JsonBuilder requestBuilder = new JsonBuilder();
				ServiceLocator sl = ServiceLocator.getInstance();
				JsonBuilder deviceBuilder = new JsonBuilder();
				// Taken as a raw Pair. Its first and second values are written unchanged as two
				// separate device fields below.
				Pair size = CheckUtil.getScreenSize();
				// Device fields, in order: device id, a constant 2, SDK_INT as a string, model,
				// network type code, language, the two screen-size values, country, a screen kind
				// (1 when not a large screen, 2 when large) and brand.
				deviceBuilder.putString(decrypt_string.decrypt(new int[]{12684, 229, 234, 237}), DeviceIdUtil.getDeviceId())
						.putInt(decrypt_string.decrypt(new int[]{7213, 66, 94}), 2)
						.putString(decrypt_string.decrypt(new int[]{8005, 42, 54, 51}), String.valueOf(Build.VERSION.SDK_INT))
						.putString(decrypt_string.decrypt(new int[]{54596, 41, 43, 32, 33, 40}), Build.MODEL)
						.putInt(decrypt_string.decrypt(new int[]{43344, 51, 63, 62, 62, 53, 51, 36, 57, 63, 62, 15, 36, 41, 32, 53}), sl.getStats().getNetworkType().getCode())
						.putString(decrypt_string.decrypt(new int[]{64686, 194, 207, 192, 201, 219, 207, 201, 203}), Locale.getDefault().getLanguage())
						.putObject(decrypt_string.decrypt(new int[]{61731, 75}), size.first)
						.putObject(decrypt_string.decrypt(new int[]{2620, 75}), size.second)
						.putString(decrypt_string.decrypt(new int[]{13202, 241, 253, 231, 252, 230, 224, 235}), Locale.getDefault().getCountry())
						.putInt(decrypt_string.decrypt(new int[]{49188, 64, 65, 82, 77, 71, 65, 123, 80, 93, 84, 65}), !DeviceScreenInfo.isLargeScreen() ? 1 : 2)
						.putString(decrypt_string.decrypt(new int[]{13352, 69, 73, 67, 77}), Build.BRAND);
				JsonBuilder appBuilder = new JsonBuilder();
				appBuilder.putString(decrypt_string.decrypt(new int[]{62455, 150, 135, 135, 168, 158, 147}), sl.getLoader().getAppId())
						.putString(decrypt_string.decrypt(new int[]{37201, 51, 36, 63, 53, 61, 52}), sl.getContext().getPackageName())
						.putString(decrypt_string.decrypt(new int[]{4997, 243, 224, 247}), sl.getLoader().getAppVersion());
				JsonBuilder flagsBuilder = new JsonBuilder();
				// The settings object may be missing. In that case the else branch writes 0 for
				// all three flags.
				JSONObject flagSettings = GlobalSetting.getSettings().optJSONObject(decrypt_string.decrypt(new int[]{60222, 81, 72, 91, 76, 77, 91, 95, 97, 78, 76, 87, 72, 95, 93, 71, 97, 87, 80, 88, 81}));
				String thirdFlagKey = decrypt_string.decrypt(new int[]{2592, 67, 79, 80, 80, 65});
				String secondFlagKey = decrypt_string.decrypt(new int[]{47646, 125, 125, 110, 127});
				String firstFlagKey = decrypt_string.decrypt(new int[]{18922, 141, 142, 154, 152});
				if (flagSettings != null) {
					// Each flag becomes 1 only if it is present and true. For example, a settings
					// object holding only the first key as true gives 1, 0, 0.
					flagsBuilder.putInt(firstFlagKey, flagSettings.optBoolean(firstFlagKey, false) ? 1 : 0).putInt(secondFlagKey, flagSettings.optBoolean(secondFlagKey, false) ? 1 : 0).putInt(thirdFlagKey, flagSettings.optBoolean(thirdFlagKey, false) ? 1 : 0);
				} else {
					flagsBuilder.putInt(firstFlagKey, 0).putInt(secondFlagKey, 0).putInt(thirdFlagKey, 0);
				}
				// Top-level body. bidContext is an empty array when no items were given, so a
				// request is still sent in that case.
				requestBuilder.putString(decrypt_string.decrypt(new int[]{52361, 250, 237, 226, 214, 255, 236, 251, 250, 224, 230, 231}), String.valueOf(SdkVersion.getVersion()))
						.putObject(decrypt_string.decrypt(new int[]{49676, 104, 105, 122, 101, 111, 105}), deviceBuilder.getJson())
						.putString(decrypt_string.decrypt(new int[]{51049, 4, 12, 13, 0, 8, 29, 0, 6, 7, 54, 0, 13}), placementId)
						.putObject(decrypt_string.decrypt(new int[]{47941, 36, 53, 53}), appBuilder.getJson())
						.putObject(decrypt_string.decrypt(new int[]{25774, 207, 202, 192, 221}), bidContext)
						.putObject(decrypt_string.decrypt(new int[]{21302, 83, 78, 66}), flagsBuilder.getJson());
				HttpCallback httpCallback = new HttpCallback() {
					@Override
					public void onResponse(RequestParams requestParams, QuicResponse quicResponse) {
						int statusCode = quicResponse.getStatusCode();
						// The HTTP status is reported before it is checked, so non-200 replies are
						// counted too.
						EventReporter.reportWithValue(1144002, null, Integer.valueOf(statusCode));
						if (statusCode == 200) {
							try {
								// Any failure here, such as a body that is not JSON, is caught
								// below and ends in a null result.
								SlotInfo slotInfo = new SlotInfo(new JSONObject(quicResponse.getBody()));
								int code = slotInfo.getCode();
								EventReporter.reportWithValue(1144003, null, Integer.valueOf(code));
								// A result is delivered only when both checks pass. For example,
								// code 0 with level 0 still gives a null SlotInfo.
								if (code == 0 && slotInfo.getLevel() > 0) {
									callback.onLoadResult(slotInfo, map);
									return;
								}
								callback.onLoadResult(null, map);
								return;
							} catch (Exception ignored) {
								// a malformed response is reported as no result below
							}
						}
						// Reached for any non-200 status and for parse exceptions.
						callback.onLoadResult(null, map);
					}

					@Override
					public void onException(RequestParams requestParams, Exception exc) {
						// On a transport exception the listener is notified before the failure
						// event is reported.
						callback.onLoadResult(null, map);
						EventReporter.report(1144004, null);
					}
				};
				String domain = DomainConfig.getInstance().getDomain();
				// A placeholder in the decoded URL template is replaced with the domain currently
				// returned by DomainConfig.
				String url = decrypt_string.decrypt(new int[]{14580, 143, 144, 155, 153, 149, 157, 154, 137, 219, 149, 129, 151, 128, 157, 155, 154}).replace(decrypt_string.decrypt(new int[]{2181, 254, 225, 234, 232, 228, 236, 235, 248}), domain);
				// The body is the request JSON's string form, encoded with Constants.CHARSET.
				byte[] bytes = requestBuilder.toString().getBytes(Constants.CHARSET);
				HttpPostRequest request = new HttpPostRequest(url, RequestParams.HttpMethod.POST, bytes);
				// The submission event is reported before dispatch, so it is counted even if the
				// request later fails.
				EventReporter.report(1144001, null);
				RequestDispatcher.getInstance().submitWithListener(request, RequestService.NetworkPriority.NORMAL, httpCallback);
			}
		});
	}
}
