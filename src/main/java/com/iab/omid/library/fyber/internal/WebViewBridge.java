/*
 * Turns event calls into JavaScript snippets and runs them in a WebView. Each fire method passes a
 * fixed method name and its arguments, sometimes reordered, to fireEventWithArgs.
 * fireEventWithArgs builds a call string from a fixed prefix, the method name and the arguments
 * joined by appendArguments. evaluateOnMainThread runs the string on the WebView's handler thread,
 * and evaluate falls back to loadUrl if evaluateJavascript throws IllegalStateException.
 * injectTemplate instead fills a fixed script template with a session id and a script block.
 */
package com.iab.omid.library.fyber.internal;

import android.os.Handler;
import android.os.Looper;
import android.text.TextUtils;
import android.webkit.WebView;

import com.common.decrypt_string;
import com.iab.omid.library.fyber.adsession.ErrorType;
import com.iab.omid.library.fyber.utils.OmidLogger;

import org.json.JSONObject;

public class WebViewBridge {
    private static WebViewBridge instance = new WebViewBridge();

    private WebViewBridge() {
    }

    public static final WebViewBridge getInstance() {

        return instance;
    }

    public void fireEvent(WebView webView, String event) {
        // The event name travels as the only argument and is quoted as a string by
        // appendArguments.
        this.fireEventWithArgs(webView, decrypt_string.decrypt(new int[]{14076, 154, 149, 146, 149, 143, 148, 175, 153, 143, 143, 149, 147, 146}), event);
    }

    public void fireFloatEvent(WebView webView, String event, float obj) {
        // The arguments go in the reverse of the parameter order: the float value first, then the
        // event name.
        this.fireEventWithArgs(webView, decrypt_string.decrypt(new int[]{25260, 223, 201, 216, 232, 201, 218, 197, 207, 201, 250, 195, 192, 217, 193, 201}), obj, event);
    }

    public void fireErrorEvent(WebView webView, String event, ErrorType errType, String obj) {
        // The error type is sent as its toString text, followed by the message and then the event
        // name.
        this.fireEventWithArgs(webView, decrypt_string.decrypt(new int[]{54256, 149, 130, 130, 159, 130}), errType.toString(), obj, event);
    }

    public void fireStringEvent(WebView webView, String event, String obj) {
        this.fireEventWithArgs(webView, decrypt_string.decrypt(new int[]{47109, 118, 96, 113, 65, 96, 115, 108, 102, 96, 73, 106, 102, 110, 86, 113, 100, 113, 96}), obj);
    }

    public void fireStringJsonEvent(WebView webView, String t, String event, JSONObject obj) {
        // The order sent is event, then the JSON object, then t.
        this.fireEventWithArgs(webView, decrypt_string.decrypt(new int[]{175, 223, 218, 205, 195, 198, 220, 199, 226, 202, 203, 198, 206, 234, 217, 202, 193, 219}), event, obj, t);
    }

    public void fireJsonEvent(WebView webView, String event, JSONObject obj) {
        // The JSON object is appended through its toString, so it reaches the script as raw JSON
        // text rather than a quoted string.
        this.fireEventWithArgs(webView, decrypt_string.decrypt(new int[]{54677, 252, 251, 252, 225}), obj, event);
    }

    public void fireThreeJsonEvent(WebView webView, String event, JSONObject obj, JSONObject obj2, JSONObject obj3) {
        // Three JSON objects follow the event name, each appended as raw JSON text.
        this.fireEventWithArgs(webView, decrypt_string.decrypt(new int[]{10457, 170, 173, 184, 171, 173, 138, 188, 170, 170, 176, 182, 183}), event, obj, obj2, obj3);
    }

    public void fireEventWithArgs(WebView webView, String event, Object... objArr) {

        // Without a WebView the event is only logged and no script is built.
        if (null == webView) {
            OmidLogger.logInfo(new StringBuilder(decrypt_string.decrypt(new int[]{21411, 247, 203, 198, 131, 244, 198, 193, 245, 202, 198, 212, 131, 202, 208, 131, 205, 214, 207, 207, 131, 197, 204, 209, 131})).append(event).toString());
            return;
        }
        // The capacity of 128 only presizes the buffer; longer scripts still grow it.
        StringBuilder builder = new StringBuilder(128);
        builder.append(decrypt_string.decrypt(new int[]{46741, 252, 243, 189, 226, 252, 251, 241, 250, 226, 187, 250, 248, 252, 241, 215, 231, 252, 241, 242, 240, 180, 168, 168, 224, 251, 241, 240, 243, 252, 251, 240, 241, 188, 238, 250, 248, 252, 241, 215, 231, 252, 241, 242, 240, 187}));

        // The method name is appended as is, without quoting.
        builder.append(event);
        builder.append(decrypt_string.decrypt(new int[]{12048, 56}));
        // The arguments sit between the two fixed fragments, so an empty argument list leaves
        // those fragments adjacent.
        appendArguments(builder, objArr);
        builder.append(decrypt_string.decrypt(new int[]{37173, 28, 72}));
        evaluateOnMainThread(webView, builder);
    }

    public void evaluateOnMainThread(final WebView webView, StringBuilder builder) {
        // The string is captured before any posting, so later changes to the builder do not affect
        // the script that runs.
        final String sb = builder.toString();
        // getHandler returns null while the view is not attached to a window; in that case the
        // script runs on the current thread.
        Handler hndlr = webView.getHandler();
        // Posts only when the current looper differs from the view's, so a call already on the
        // view's thread runs at once without an extra queue hop.
        if (hndlr != null && Looper.myLooper() != hndlr.getLooper()) {
            hndlr.post(new Runnable() {
                @Override
                public void run() {
                    WebViewBridge.this.evaluate(webView, sb);
                }
            });
        } else {
            this.evaluate(webView, sb);
        }
    }

    public void fireJsonOnlyEvent(WebView webView, JSONObject jSONObject) {
        this.fireEventWithArgs(webView, decrypt_string.decrypt(new int[]{34454, 229, 243, 226, 218, 247, 229, 226, 215, 245, 226, 255, 224, 255, 226, 239}), jSONObject);
    }

    public void appendArguments(StringBuilder builder, Object[] objArr) {
        // A null or empty array appends nothing and skips the trim at the end, so no existing
        // character is removed from the builder.
        if (objArr != null && objArr.length > 0) {
            int i = 0;
            int length = objArr.length;
            while (i < length) {
                String dataEvent = "";
                Object obj = objArr[i];
                if (obj == null) {
                    // A null argument becomes a fixed literal in place of a value.
                    builder.append(decrypt_string.decrypt(new int[]{5233, 31, 4, 29, 29}));
                } else if (obj instanceof String) {
                    dataEvent = obj.toString();
                    // Strings starting with a fixed two-character prefix are appended raw; all
                    // other strings are wrapped in double quotes with their content appended as
                    // is.
                    if (dataEvent.startsWith(decrypt_string.decrypt(new int[]{956, 199}))) {
                        builder.append(dataEvent);
                    } else {
                        builder.append('\"');
                        builder.append(dataEvent);
                        builder.append('\"');
                    }
                } else {
                    // Numbers, booleans and JSON objects are appended through their string form.
                    builder.append(obj);
                }
                // A separator follows every argument, and after the loop setLength drops the
                // builder's final character to trim the trailing one.
                builder.append(decrypt_string.decrypt(new int[]{24520, 228}));
                i++;
            }
            builder.setLength(builder.length() - 1);
        }
    }

    public void fireNamedEvent(WebView webView, String event) {
        this.fireEventWithArgs(webView, decrypt_string.decrypt(new int[]{64697, 201, 204, 219, 213, 208, 202, 209, 240, 212, 201, 203, 220, 202, 202, 208, 214, 215, 252, 207, 220, 215, 205}), event);
    }

    public void fireStringPairEvent(WebView webView, String param1, String param2) {
        // param2 is sent before param1.
        this.fireEventWithArgs(webView, decrypt_string.decrypt(new int[]{14432, 19, 5, 20, 46, 1, 20, 9, 22, 5, 54, 9, 5, 23, 40, 9, 5, 18, 1, 18, 3, 8, 25}), param2, param1);
    }

    public void fireJsonPairEvent(WebView webView, String param1, JSONObject event) {
        // The JSON object goes first, then param1.
        this.fireEventWithArgs(webView, decrypt_string.decrypt(new int[]{12701, 237, 232, 255, 241, 244, 238, 245, 209, 242, 252, 249, 248, 249, 216, 235, 248, 243, 233}), event, param1);
    }

    public void fireStringCallback(WebView webView, String param1, String eventP) {
        // eventP goes first, then param1.
        this.fireEventWithArgs(webView, decrypt_string.decrypt(new int[]{5278, 237, 251, 234, 205, 234, 255, 234, 251}), eventP, param1);
    }

    public boolean evaluate(WebView webView, String jsBlock) {
        // A null view or an empty script returns false without any call; otherwise the result is
        // true whether the direct call or the fallback ran.
        if (webView == null || TextUtils.isEmpty(jsBlock)) {
            return false;
        }
        try {
            webView.evaluateJavascript(jsBlock, null);
        } catch (IllegalStateException illegaleException) {
            // When evaluateJavascript throws IllegalStateException, the same script is loaded
            // through loadUrl behind a fixed prefix.
            webView.loadUrl(new StringBuilder(decrypt_string.decrypt(new int[]{63815, 45, 38, 49, 38, 52, 36, 53, 46, 55, 51, 125, 103})).append(jsBlock).toString());
        }
        return true;
    }

    public void injectTemplate(WebView webview, String sessionId, String evaluateJsBlock) {
        // Nothing runs unless a session id is given and the script block is non-empty.
        if (sessionId != null && !TextUtils.isEmpty(evaluateJsBlock)) {
            // Two fixed placeholders in the template are replaced in turn, first by the session id
            // and then by the script block; replace substitutes every occurrence of each.
            evaluate(webview, decrypt_string.decrypt(new int[]{7220, 28, 82, 65, 90, 87, 64, 93, 91, 90, 28, 29, 20, 79, 64, 92, 93, 71, 26, 91, 89, 93, 80, 98, 81, 70, 93, 82, 93, 87, 85, 64, 93, 91, 90, 100, 70, 91, 68, 81, 70, 64, 93, 81, 71, 20, 9, 20, 64, 92, 93, 71, 26, 91, 89, 93, 80, 98, 81, 70, 93, 82, 93, 87, 85, 64, 93, 91, 90, 100, 70, 91, 68, 81, 70, 64, 93, 81, 71, 20, 72, 72, 20, 79, 73, 15, 123, 86, 94, 81, 87, 64, 26, 80, 81, 82, 93, 90, 81, 100, 70, 91, 68, 81, 70, 64, 77, 28, 64, 92, 93, 71, 26, 91, 89, 93, 80, 98, 81, 70, 93, 82, 93, 87, 85, 64, 93, 91, 90, 100, 70, 91, 68, 81, 70, 64, 93, 81, 71, 24, 20, 19, 93, 90, 94, 81, 87, 64, 93, 91, 90, 125, 80, 19, 24, 20, 79, 83, 81, 64, 14, 20, 82, 65, 90, 87, 64, 93, 91, 90, 28, 29, 20, 79, 66, 85, 70, 20, 87, 65, 70, 70, 81, 90, 64, 103, 87, 70, 93, 68, 64, 20, 9, 20, 80, 91, 87, 65, 89, 81, 90, 64, 20, 18, 18, 20, 80, 91, 87, 65, 89, 81, 90, 64, 26, 87, 65, 70, 70, 81, 90, 64, 103, 87, 70, 93, 68, 64, 15, 70, 81, 64, 65, 70, 90, 20, 87, 65, 70, 70, 81, 90, 64, 103, 87, 70, 93, 68, 64, 20, 18, 18, 20, 87, 65, 70, 70, 81, 90, 64, 103, 87, 70, 93, 68, 64, 26, 83, 81, 64, 117, 64, 64, 70, 93, 86, 65, 64, 81, 28, 19, 80, 85, 64, 85, 25, 93, 90, 94, 81, 87, 64, 93, 91, 90, 25, 93, 80, 19, 29, 15, 73, 24, 20, 87, 91, 90, 82, 93, 83, 65, 70, 85, 86, 88, 81, 14, 20, 64, 70, 65, 81, 73, 29, 15, 66, 85, 70, 20, 71, 87, 70, 93, 68, 64, 20, 9, 20, 80, 91, 87, 65, 89, 81, 90, 64, 26, 87, 70, 81, 85, 64, 81, 113, 88, 81, 89, 81, 90, 64, 28, 19, 71, 87, 70, 93, 68, 64, 19, 29, 15, 71, 87, 70, 93, 68, 64, 26, 71, 81, 64, 117, 64, 64, 70, 93, 86, 65, 64, 81, 28, 22, 64, 77, 68, 81, 22, 24, 22, 64, 81, 76, 64, 27, 94, 85, 66, 85, 71, 87, 70, 93, 68, 64, 22, 29, 15, 71, 87, 70, 93, 68, 64, 26, 71, 81, 64, 117, 64, 64, 70, 93, 86, 65, 64, 81, 28, 22, 71, 70, 87, 22, 24, 22, 17, 103, 119, 102, 125, 100, 96, 107, 103, 102, 119, 17, 22, 29, 15, 71, 87, 70, 93, 68, 64, 26, 71, 81, 64, 117, 64, 64, 70, 93, 86, 65, 64, 81, 28, 22, 80, 85, 64, 85, 25, 93, 90, 94, 81, 87, 64, 93, 91, 90, 25, 93, 80, 22, 24, 22, 17, 125, 122, 126, 113, 119, 96, 125, 123, 122, 107, 125, 112, 17, 22, 29, 15, 80, 91, 87, 65, 89, 81, 90, 64, 26, 86, 91, 80, 77, 26, 85, 68, 68, 81, 90, 80, 119, 92, 93, 88, 80, 28, 71, 87, 70, 93, 68, 64, 29, 15, 73, 29, 28, 29, 15}).replace(decrypt_string.decrypt(new int[]{19896, 157, 235, 251, 234, 241, 232, 236, 231, 235, 234, 251, 157}), sessionId).replace(decrypt_string.decrypt(new int[]{49956, 1, 109, 106, 110, 97, 103, 112, 109, 107, 106, 123, 109, 96, 1}), evaluateJsBlock));
        }
    }
}
