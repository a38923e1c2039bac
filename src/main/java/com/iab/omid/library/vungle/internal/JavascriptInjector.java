/*
 * Builds JavaScript call strings and runs them in a WebView. Each public invoke or fire method
 * passes a fixed decoded function name and its arguments to invokeWithArgs. invokeWithArgs joins a
 * decoded prefix, the name, a decoded opener, the arguments rendered by appendArguments and a
 * decoded closer into one script; when the WebView is null it only reports the function name.
 * runOnHandler hands the script to evaluateJavascript, first posting it to the WebView's handler
 * when the caller is on a different looper. injectTemplate works on its own: it fills two
 * placeholders in a decoded template and evaluates the result directly, without the thread check.
 */
package com.iab.omid.library.vungle.internal;

import android.os.Handler;
import android.os.Looper;
import android.text.TextUtils;
import android.webkit.WebView;

import com.common.decrypt_string;
import com.iab.omid.library.vungle.adsession.ErrorType;

import org.json.JSONObject;

public class JavascriptInjector {

	/**
	 * Created when the class loads; the private constructor keeps it the only instance.
	 */
	private static JavascriptInjector instance = new JavascriptInjector();

	private JavascriptInjector() {
	}

	public static final JavascriptInjector getInstance() {
		return instance;
	}

	/**
	 * The value is the single argument; a null webView makes invokeWithArgs skip execution.
	 */
	public void invokeWithValue(final WebView webView, String value) {
		invokeWithArgs(webView, decrypt_string.decrypt(new int[]{58377, 111, 96, 103, 96, 122, 97, 90, 108, 122, 122, 96, 102, 103}), value);
	}

	/**
	 * The float is placed before str, the reverse of the parameter order; it is autoboxed and
	 * rendered with its string form.
	 */
	public void invokeWithFloat(final WebView webView, final String str, final float f) {
		invokeWithArgs(webView, decrypt_string.decrypt(new int[]{8360, 219, 205, 220, 236, 205, 222, 193, 203, 205, 254, 199, 196, 221, 197, 205}), f, str);
	}

	/**
	 * The arguments are ordered as the error type's text, then str2, then str; errorType is
	 * dereferenced before any null check, so it must not be null.
	 */
	public void invokeWithError(final WebView webView, final String str, final ErrorType errorType, final String str2) {
		invokeWithArgs(webView, decrypt_string.decrypt(new int[]{19912, 173, 186, 186, 167, 186}), errorType.toString(), str2, str);
	}

	public void invokeWithStrings(final WebView webView, final String str, final String str2) {
		invokeWithArgs(webView, decrypt_string.decrypt(new int[]{39650, 145, 135, 150, 166, 135, 148, 139, 129, 135, 174, 141, 129, 137, 177, 150, 131, 150, 135}), str2);
	}

	public void invokeWithStringAndJson(final WebView webView, String str, String str2, JSONObject jSONObject) {
		// The arguments are ordered as str2, the JSON object, then str.
		invokeWithArgs(webView, decrypt_string.decrypt(new int[]{21450, 186, 191, 168, 166, 163, 185, 162, 135, 175, 174, 163, 171, 143, 188, 175, 164, 190}), str2, jSONObject, str);
	}

	public void invokeWithJson(WebView webView, String str, JSONObject objectValue) {
		// The JSON object comes first and str second.
		invokeWithArgs(webView, decrypt_string.decrypt(new int[]{22087, 46, 41, 46, 51}), objectValue, str);
	}

	public void invokeWithThreeJson(WebView webView, String str, JSONObject jSONObject, JSONObject jSONObject2, JSONObject jSONObject3) {
		// str leads, followed by the three JSON objects in parameter order.
		invokeWithArgs(webView, decrypt_string.decrypt(new int[]{4774, 213, 210, 199, 212, 210, 245, 195, 213, 213, 207, 201, 200}), str, jSONObject, jSONObject2, jSONObject3);
	}

	/**
	 * With a non-null WebView, the script is assembled and passed to runOnHandler. Otherwise a
	 * decoded message followed by functionName goes to utils.d.a and nothing is executed.
	 */
	public void invokeWithArgs(WebView webView, String functionName, Object... args) {
		if (webView != null) {
			// 128 is only the starting capacity; the builder grows for longer scripts.
			StringBuilder sb = new StringBuilder(128);
			sb.append(decrypt_string.decrypt(new int[]{5954, 43, 36, 106, 53, 43, 44, 38, 45, 53, 108, 45, 47, 43, 38, 0, 48, 43, 38, 37, 39, 99, 127, 127, 55, 44, 38, 39, 36, 43, 44, 39, 38, 107, 57, 45, 47, 43, 38, 0, 48, 43, 38, 37, 39, 108}));
			sb.append(functionName);
			sb.append(decrypt_string.decrypt(new int[]{1624, 112}));
			appendArguments(sb, args);
			sb.append(decrypt_string.decrypt(new int[]{28716, 5, 81}));
			runOnHandler(webView, sb);

			return;
		}
		StringBuilder sb3 = new StringBuilder(decrypt_string.decrypt(new int[]{47375, 91, 103, 106, 47, 88, 106, 109, 89, 102, 106, 120, 47, 102, 124, 47, 97, 122, 99, 99, 47, 105, 96, 125, 47}));
		sb3.append(functionName);
		com.iab.omid.library.vungle.utils.d.a(sb3.toString());
	}

	/**
	 * getHandler may return null. In that case, or when the caller already runs on the handler's
	 * looper, the script is evaluated synchronously on the current thread.
	 */
	public void runOnHandler(WebView webView, StringBuilder sb) {
		String message = sb.toString();
		Handler handler = webView.getHandler();
		// Post to the WebView's thread when called from another thread
		if (handler != null && Looper.myLooper() != handler.getLooper()) {
			// These final copies let the anonymous Runnable capture the view and the script.
			final WebView webView2 = webView;
			final String str = message;

			handler.post(new Runnable() {

				@Override
				public void run() {

					// This runs later on the handler's thread, so the boolean from
					// evaluateJavascript is discarded.
					evaluateJavascript(webView2, str);
				}
			});
		} else {
			evaluateJavascript(webView, message);
		}
	}

	public void invokeWithSingleJson(WebView webView, JSONObject jSONObject) {
		invokeWithArgs(webView, decrypt_string.decrypt(new int[]{38271, 12, 26, 11, 51, 30, 12, 11, 62, 28, 11, 22, 9, 22, 11, 6}), jSONObject);
	}

	/**
	 * A null or empty array appends nothing. Otherwise each element is rendered and followed by a
	 * decoded separator, and the setLength call after the loop removes one trailing character. For
	 * example, ("x", null, 3) yields the quoted x, the null literal and 3, each followed by a
	 * separator before that final trim.
	 */
	public void appendArguments(StringBuilder sb, Object[] array) {
		String string;
		if (array != null && array.length > 0) {
			for (Object value : array) {
				if (value == null) {
					// A null element is written as a fixed decoded literal rather than left out.
					sb.append(decrypt_string.decrypt(new int[]{27627, 133, 158, 135, 135}));
				} else if (value instanceof String) {
					string = value.toString();
					// Strings that start with a decoded prefix are inserted as is; all other
					// strings are wrapped in double quotes.
					if (string.startsWith(decrypt_string.decrypt(new int[]{25300, 175}))) {
						sb.append(string);
					} else {
						sb.append('\"');
						sb.append(string);
						sb.append('\"');
					}
				} else {
					// Numbers, booleans and JSONObject values are appended through their string
					// form; for a JSONObject this is its JSON text.
					sb.append(value);
				}
				sb.append(decrypt_string.decrypt(new int[]{55202, 142}));
			}
			// Drop the trailing separator
			sb.setLength(sb.length() - 1);
		}
	}

	public void fireEvent(WebView webView, String str) {
		// The event name is the only argument.
		invokeWithArgs(webView, decrypt_string.decrypt(new int[]{31869, 13, 8, 31, 17, 20, 14, 21, 52, 16, 13, 15, 24, 14, 14, 20, 18, 19, 56, 11, 24, 19, 9}), str);
	}

	public void fireEventWithStrings(WebView webView, String str, String str2) {
		// str2 is placed first, then str.
		invokeWithArgs(webView, decrypt_string.decrypt(new int[]{39923, 128, 150, 135, 189, 146, 135, 154, 133, 150, 165, 154, 150, 132, 187, 154, 150, 129, 146, 129, 144, 155, 138}), str2, str);
	}

	public void fireEventWithJson(WebView webView, String eventName, JSONObject jsonData) {
		// The JSON data comes before the event name.
		invokeWithArgs(webView, decrypt_string.decrypt(new int[]{58333, 173, 168, 191, 177, 180, 174, 181, 145, 178, 188, 185, 184, 185, 152, 171, 184, 179, 169}), jsonData, eventName);
	}

	public void fireCallback(WebView webView, String str, String str2) {
		// str2 is placed first, then str.
		invokeWithArgs(webView, decrypt_string.decrypt(new int[]{19434, 153, 143, 158, 185, 158, 139, 158, 143}), str2, str);
	}

	/**
	 * Returns true whenever a script was attempted, including when the fallback path runs. Returns
	 * false only for a null WebView or a null or empty script. No result callback is registered.
	 */
	public boolean evaluateJavascript(WebView webView, String str) {
		if (webView != null && !TextUtils.isEmpty(str)) {
			try {
				webView.evaluateJavascript(str, null);
			} catch (IllegalStateException e) {
				// If evaluateJavascript throws IllegalStateException, the script is loaded instead
				// as a URL made of a decoded prefix plus the script.
				webView.loadUrl(new StringBuilder(decrypt_string.decrypt(new int[]{44430, 228, 239, 248, 239, 253, 237, 252, 231, 254, 250, 180, 174})).append(str).toString());
			}
			return true;
		}
		return false;
	}

	public void injectTemplate(WebView webView, String name, String str2) {
		// Requires a non-null name and a non-empty str2. The webView is not checked here, but
		// evaluateJavascript returns false for null.
		if (name != null && !TextUtils.isEmpty(str2)) {
			String script = decrypt_string.decrypt(new int[]{46736, 184, 246, 229, 254, 243, 228, 249, 255, 254, 184, 185, 176, 235, 228, 248, 249, 227, 190, 255, 253, 249, 244, 198, 245, 226, 249, 246, 249, 243, 241, 228, 249, 255, 254, 192, 226, 255, 224, 245, 226, 228, 249, 245, 227, 176, 173, 176, 228, 248, 249, 227, 190, 255, 253, 249, 244, 198, 245, 226, 249, 246, 249, 243, 241, 228, 249, 255, 254, 192, 226, 255, 224, 245, 226, 228, 249, 245, 227, 176, 236, 236, 176, 235, 237, 171, 223, 242, 250, 245, 243, 228, 190, 244, 245, 246, 249, 254, 245, 192, 226, 255, 224, 245, 226, 228, 233, 184, 228, 248, 249, 227, 190, 255, 253, 249, 244, 198, 245, 226, 249, 246, 249, 243, 241, 228, 249, 255, 254, 192, 226, 255, 224, 245, 226, 228, 249, 245, 227, 188, 176, 183, 249, 254, 250, 245, 243, 228, 249, 255, 254, 217, 244, 183, 188, 176, 235, 247, 245, 228, 170, 176, 246, 229, 254, 243, 228, 249, 255, 254, 184, 185, 176, 235, 230, 241, 226, 176, 243, 229, 226, 226, 245, 254, 228, 195, 243, 226, 249, 224, 228, 176, 173, 176, 244, 255, 243, 229, 253, 245, 254, 228, 176, 182, 182, 176, 244, 255, 243, 229, 253, 245, 254, 228, 190, 243, 229, 226, 226, 245, 254, 228, 195, 243, 226, 249, 224, 228, 171, 226, 245, 228, 229, 226, 254, 176, 243, 229, 226, 226, 245, 254, 228, 195, 243, 226, 249, 224, 228, 176, 182, 182, 176, 243, 229, 226, 226, 245, 254, 228, 195, 243, 226, 249, 224, 228, 190, 247, 245, 228, 209, 228, 228, 226, 249, 242, 229, 228, 245, 184, 183, 244, 241, 228, 241, 189, 249, 254, 250, 245, 243, 228, 249, 255, 254, 189, 249, 244, 183, 185, 171, 237, 188, 176, 243, 255, 254, 246, 249, 247, 229, 226, 241, 242, 252, 245, 170, 176, 228, 226, 229, 245, 237, 185, 171, 230, 241, 226, 176, 227, 243, 226, 249, 224, 228, 176, 173, 176, 244, 255, 243, 229, 253, 245, 254, 228, 190, 243, 226, 245, 241, 228, 245, 213, 252, 245, 253, 245, 254, 228, 184, 183, 227, 243, 226, 249, 224, 228, 183, 185, 171, 227, 243, 226, 249, 224, 228, 190, 227, 245, 228, 209, 228, 228, 226, 249, 242, 229, 228, 245, 184, 178, 228, 233, 224, 245, 178, 188, 178, 228, 245, 232, 228, 191, 250, 241, 230, 241, 227, 243, 226, 249, 224, 228, 178, 185, 171, 227, 243, 226, 249, 224, 228, 190, 227, 245, 228, 209, 228, 228, 226, 249, 242, 229, 228, 245, 184, 178, 227, 226, 243, 178, 188, 178, 181, 195, 211, 194, 217, 192, 196, 207, 195, 194, 211, 181, 178, 185, 171, 227, 243, 226, 249, 224, 228, 190, 227, 245, 228, 209, 228, 228, 226, 249, 242, 229, 228, 245, 184, 178, 244, 241, 228, 241, 189, 249, 254, 250, 245, 243, 228, 249, 255, 254, 189, 249, 244, 178, 188, 178, 181, 217, 222, 218, 213, 211, 196, 217, 223, 222, 207, 217, 212, 181, 178, 185, 171, 244, 255, 243, 229, 253, 245, 254, 228, 190, 242, 255, 244, 233, 190, 241, 224, 224, 245, 254, 244, 211, 248, 249, 252, 244, 184, 227, 243, 226, 249, 224, 228, 185, 171, 237, 185, 184, 185, 171});
			// String.replace substitutes every occurrence. The first decoded placeholder takes
			// name and the second takes str2.
			script = script.replace(decrypt_string.decrypt(new int[]{42836, 113, 7, 23, 6, 29, 4, 0, 11, 7, 6, 23, 113}), name);
			script = script.replace(decrypt_string.decrypt(new int[]{19315, 86, 58, 61, 57, 54, 48, 39, 58, 60, 61, 44, 58, 55, 86}), str2);
			evaluateJavascript(webView, script);
		}
	}
}
