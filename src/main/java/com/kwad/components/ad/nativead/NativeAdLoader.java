/*
 * Loads native ads in one of two ways and reports the result to a NativeAdListener. The scene
 * overload sends a request through KsAdLoadManager and builds the sdk-render flag from a
 * RequestChecker check. The string overload parses already fetched impression JSON into
 * AdResultData. Both wrap each non-null AdTemplate in a NativeAdImpl and post success or error
 * callbacks to the UI thread, except a JSON parse failure, which calls back on the calling thread.
 * Only the scene path stamps the scene on each template and registers the ads with the load
 * manager.
 */
package com.kwad.components.ad.nativead;

import android.text.TextUtils;

import androidx.annotation.NonNull;

import com.common.decrypt_string;
import com.kwad.components.ad.KsAdLoadManager;
import com.kwad.components.core.manager.RequestChecker;
import com.kwad.components.core.request.RequestCallback;
import com.kwad.components.core.request.model.AdLoadRequest;
import com.kwad.components.core.request.model.ImpInfo;
import com.kwad.sdk.api.KsLoadManager;
import com.kwad.sdk.api.KsScene;
import com.kwad.sdk.commercial.KCLogReporter;
import com.kwad.sdk.core.log.Logger2;
import com.kwad.sdk.core.network.ErrorCodes;
import com.kwad.sdk.core.response.model.AdResultData;
import com.kwad.sdk.core.response.model.AdTemplate;
import com.kwad.sdk.internal.api.SceneImpl;
import com.kwad.sdk.utils.ThreadUtils2;
import com.kwai.adclient.kscommerciallogger.model.BusinessType;

import java.util.ArrayList;
import java.util.List;

import org.json.JSONException;
import org.json.JSONObject;

public final class NativeAdLoader {

	public static void loadNativeAd(
			KsScene scene, @NonNull final KsLoadManager.NativeAdListener adListener) {
		final SceneImpl sceneImpl = SceneImpl.covert(scene);
		// The RequestChecker result for this scene decides whether the request is flagged as an
		// SDK render request.
		boolean isSdkRenderRequest =
				(RequestChecker.getInstance()
						.check(
								sceneImpl,
								decrypt_string.decrypt(new int[]{45031, 139, 136, 134, 131, 169, 134, 147, 142, 145, 130, 166, 131})));

		// The ad style is set on the scene before ImpInfo is built from it, so the request carries
		// style 10000.
		sceneImpl.setAdStyle(10000);
		KsAdLoadManager.getInstance()
				.loadAd(
						new AdLoadRequest.Builder()
								.setImpInfo(new ImpInfo(sceneImpl))
								.sdkRenderRequest(isSdkRenderRequest)
								.setCallback(
										new RequestCallback() {
											@Override
											public final void onSuccess(@NonNull AdResultData adResultData) {
												// Null templates are skipped, so the listener may
												// receive an empty list when every entry is null or
												// none came back.
												final List adInfoList = new ArrayList<>();
												KCLogReporter.ReportClient.CORE_CONVERT.buildMethodCheck(BusinessType.AD_NATIVE, decrypt_string.decrypt(new int[]{39154, 150, 147, 134, 147, 160, 151, 147, 150, 139})).report();
												List<AdTemplate> list =
														adResultData.getAdTemplateList();
												for (AdTemplate adTemplate : list) {
													if (null != adTemplate) {
														// Each delivered ad remembers the scene it was
														// requested for.
														adTemplate.mAdScene = sceneImpl;
														adInfoList.add(
																new NativeAdImpl(adTemplate));
													}
												}
												ThreadUtils2.runOnUiThread(
														new Runnable() {
															@Override
															public final void run() {
																// Loaded ads are registered with the load manager
																// before the listener sees them.
																KsAdLoadManager.getInstance()
																		.addLoadedAds(adInfoList);
																adListener.onNativeAdLoad(adInfoList);
															}
														});
											}

											@Override
											public final void onError(
													final int code, final String msg) {
												// Request failures pass the original code and
												// message to the listener unchanged, after a debug
												// log on the UI thread.
												ThreadUtils2.runOnUiThread(
														new Runnable() {
															@Override
															public final void run() {
																String str =
																		decrypt_string.decrypt(new int[]{20175, 163, 160, 174, 171, 129, 174, 187, 166, 185, 170, 142, 171, 239, 160, 161, 138, 189, 189, 160, 189, 245})
																				+ String
																						.format(
																								decrypt_string.decrypt(new int[]{29226, 73, 69, 78, 79, 16, 15, 89, 117, 117, 71, 89, 77, 16, 15, 89}),
																								code,
																								msg);
																String str2 =
																		decrypt_string.decrypt(new int[]{28037, 206, 246, 196, 225, 203, 228, 241, 236, 243, 224, 201, 234, 228, 225, 200, 228, 235, 228, 226, 224, 247});
																Logger2.d(str2, str);
																adListener.onError(code, msg);
															}
														});
											}
										})
								.build());
	}

	public static void loadNativeAd(
			String impDataString,
			@NonNull final KsLoadManager.NativeAdListener adListener) {
		// The check is made without a scene.
		boolean isDisableSelfRender =
				RequestChecker.getInstance()
						.check(
								null,
								decrypt_string.decrypt(new int[]{27766, 26, 25, 23, 18, 56, 23, 2, 31, 0, 19, 55, 18, 52, 15, 60, 5, 25, 24}));
		// Loading goes ahead unless the check is true and the checker status is 1; in that case
		// the method returns without calling the listener at all.
		if ((!isDisableSelfRender) || (RequestChecker.getInstance().getStatus() != 1)) {
			// A null or empty string never reaches the JSON parser; the listener gets DATA_EMPTY
			// on the UI thread instead.
			if (TextUtils.isEmpty(impDataString)) {
				ThreadUtils2.runOnUiThread(
						new Runnable() {
							@Override
							public final void run() {
								String str =
										decrypt_string.decrypt(new int[]{50456, 83, 107, 89, 124, 86, 121, 108, 113, 110, 125, 84, 119, 121, 124, 85, 121, 118, 121, 127, 125, 106});
								String str2 =
										decrypt_string.decrypt(new int[]{45679, 2, 10, 27, 7, 0, 11, 79, 31, 14, 29, 28, 10, 37, 28, 0, 1, 79, 31, 14, 29, 14, 2, 28, 79, 5, 28, 0, 1, 61, 10, 28, 26, 3, 27, 79, 6, 28, 79, 10, 2, 31, 27, 22});
								Logger2.e(
										str,
										str2);
								adListener.onError(
										ErrorCodes.DATA_EMPTY.errorCode,
										ErrorCodes.DATA_EMPTY.msg);
							}
						});
				return;
			}
			// The method-check report is marked as coming from JSON, unlike the report in the
			// scene path.
			KCLogReporter.ReportClient.CORE_CONVERT.buildMethodCheck(BusinessType.AD_NATIVE, decrypt_string.decrypt(new int[]{23596, 94, 73, 93, 89, 73, 95, 88, 106, 69, 66, 69, 95, 68})).setFromJson(true).report();
			try {
				JSONObject contentJSON = new JSONObject(impDataString);
				// json 转 bean
				final AdResultData dataParser = new AdResultData();
				dataParser.parseJson(contentJSON);

				// Any result other than 1 is treated as a failure, and the listener gets the
				// parsed result value as the error code with the parsed error message.
				if (dataParser.result != 1) {
					ThreadUtils2.runOnUiThread(
							new Runnable() {
								@Override
								public final void run() {
									String str =
											decrypt_string.decrypt(new int[]{19142, 170, 169, 167, 162, 136, 167, 178, 175, 176, 163, 135, 162, 230, 169, 168, 131, 180, 180, 169, 180, 252})
													+ String.format(
															decrypt_string.decrypt(new int[]{54575, 10, 92, 112, 112, 10, 92}),
															dataParser.result,
															dataParser.errorMsg);
									String str2 =
											decrypt_string.decrypt(new int[]{55193, 210, 234, 216, 253, 215, 248, 237, 240, 239, 252, 213, 246, 248, 253, 212, 248, 247, 248, 254, 252, 235});
									Logger2.e(
											str2,
											str);
									adListener.onError(
											dataParser.result,
											dataParser.errorMsg);
								}
							});
				} else if (!dataParser.isAdResultDataEmpty()) {
					// Result 1 with data present: templates are wrapped without a scene and are
					// not registered with the load manager.
					final List adInfoList = new ArrayList<>();
					List<AdTemplate> list = dataParser.getAdTemplateList();
					for (AdTemplate adTemplate : list) {
						if (null != adTemplate) {
							adInfoList.add(new NativeAdImpl(adTemplate));
						}
					}
					ThreadUtils2.runOnUiThread(
							new Runnable() {
								@Override
								public final void run() {
									adListener.onNativeAdLoad(adInfoList);
								}
							});
				} else {
					// Result 1 but no ads: DATA_EMPTY is reported, and testErrorMsg replaces the
					// default message when it is non-empty.
					ThreadUtils2.runOnUiThread(
							new Runnable() {
								@Override
								public final void run() {
									adListener.onError(
											ErrorCodes.DATA_EMPTY.errorCode,
											TextUtils.isEmpty(dataParser.testErrorMsg)
													? ErrorCodes.DATA_EMPTY.msg
													: dataParser.testErrorMsg);
								}
							});
				}
			} catch (JSONException e) {
				// A parse failure reports PARSE_ERROR directly on the calling thread, not through
				// runOnUiThread like the other outcomes.
				Logger2.printStackTrace(e);
				adListener.onError(
						ErrorCodes.PARSE_ERROR.errorCode,
						ErrorCodes.PARSE_ERROR.msg);
			}
		}
	}
}
