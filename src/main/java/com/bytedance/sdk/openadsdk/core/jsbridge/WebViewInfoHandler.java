/*
 * Synchronous bridge method that tells a page whether the SDK is enabled and a web view is
 * present. invoke logs the call and delegates to collectStatus. That method builds a JSON object
 * with an integer code, 0 on success and -1 otherwise, and a text field. On success it also asks
 * the SSWebView to report compatibility using the SDK's report config.
 */
package com.bytedance.sdk.openadsdk.core.jsbridge;

import com.bytedance.sdk.component.bridge.BridgeRequest;
import com.bytedance.sdk.component.bridge.CallContext;
import com.bytedance.sdk.component.bridge.SyncBridgeMethod;
import com.bytedance.sdk.component.utils.LogUtils;
import com.bytedance.sdk.component.widget.SSWebView;
import com.bytedance.sdk.openadsdk.core.AdConfigHolder;
import com.bytedance.sdk.openadsdk.core.AdSdkContext;
import com.common.decrypt_string;

import org.json.JSONObject;

public class WebViewInfoHandler extends SyncBridgeMethod<JSONObject, JSONObject> {


	// WebView 实例（用于兼容检测和上报）
	private SSWebView webView;
	/**
	 * Stored by the constructor but not read by the status check.
	 */
	private String pageUrl; // 页面 URL

	/**
	 * 构造函数
	 * 
	 * @param webView SSWebView 实例
	 * @param pageUrl 页面 URL
	 */
	public WebViewInfoHandler(SSWebView webView, String pageUrl) {
		this.webView = webView;
		this.pageUrl = pageUrl;

	}

	/**
	 * 注册 JSB bridge 方法
	 * 
	 * @param call_registerVar BridgeRequest 实例
	 * @param webView      SSWebView 实例
	 * @param pageUrl      页面 URL
	 */
	public static void register(BridgeRequest call_registerVar, SSWebView webView, String pageUrl) {
		WebViewInfoHandler handler_bridgeVar = new WebViewInfoHandler(webView, pageUrl);
		call_registerVar.registerMethod(decrypt_string.decrypt(new int[]{44305, 98, 101, 112, 99, 101, 78, 101, 102, 120, 98, 101, 78, 126, 115, 98, 116, 99, 103, 116, 99}), handler_bridgeVar);
	}

	/**
	 * 获取 WebView 状态信息
	 * 
	 * @return 包含状态信息的 JSONObject
	 */
	public JSONObject collectStatus() {
		JSONObject result_responseVar = new JSONObject();
		boolean sdk_enabledVar;
		String data_keyVar = decrypt_string.decrypt(new int[]{49404, 159, 147, 152, 153, 177, 143, 155});
		String code_keyVar = decrypt_string.decrypt(new int[]{20680, 171, 167, 172, 173});
		try {
			// 检查 SDK 是否启用
			sdk_enabledVar = AdConfigHolder.getInstance().isSdkEnabled(AdSdkContext.getContext());
			// A disabled SDK and a null web view give the same -1 reply and skip the compatibility
			// report.
			if (!sdk_enabledVar || webView == null) {
				result_responseVar.put(code_keyVar, -1);
				result_responseVar.put(data_keyVar, decrypt_string.decrypt(new int[]{7305, 252, 231, 232, 255, 232, 224, 229, 232, 235, 229, 236}));
				return result_responseVar;
			}

			// SDK 已启用，返回成功状态
			result_responseVar.put(code_keyVar, 0);
			result_responseVar.put(data_keyVar, decrypt_string.decrypt(new int[]{59203, 48, 54, 32, 32, 38, 48, 48}));

			// The report runs after both reply fields are written, so if it throws, the caught
			// Throwable still leaves a complete success reply.
			webView.reportCompatibility(2, AdConfigHolder.getInstance().getReportConfig());

		} catch (Throwable throwableVar) {
			// 出现异常时返回已写入的内容
		}

		// If isSdkEnabled throws, nothing has been written yet, so the page receives an empty
		// object with neither key.
		return result_responseVar;
	}

	@Override
	public JSONObject invoke(JSONObject jsonobjectVar, CallContext call_contextVar) throws Exception {
		LogUtils.debug(decrypt_string.decrypt(new int[]{18787, 34, 7, 7, 55, 20, 10, 16, 23, 46, 6, 23, 11, 12, 7}), decrypt_string.decrypt(new int[]{10913, 224, 197, 197, 245, 214, 200, 210, 213, 236, 196, 213, 201, 206, 197, 129, 200, 207, 215, 206, 202, 196}));
		// The reply is built fresh on each call; no state is kept between calls apart from the web
		// view and URL given at construction.
		return collectStatus();
	}
}
