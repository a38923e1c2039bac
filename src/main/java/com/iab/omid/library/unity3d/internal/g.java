/*
 * Singleton that builds JavaScript call strings and runs them in a WebView. Each public wrapper
 * chooses a function name and an order for its arguments. a(WebView, String, Object...) assembles
 * the call text around that name, and a(WebView, StringBuilder) runs the result on the WebView's
 * handler thread. c(WebView, String) evaluates the script, falling back to loading it as a URL.
 * The literal pieces of the call text are all produced by decrypt_string.decrypt.
 */
package com.iab.omid.library.unity3d.internal;

import android.os.Handler;
import android.os.Looper;
import android.text.TextUtils;
import android.webkit.WebView;

import com.common.decrypt_string;
import com.iab.omid.library.unity3d.adsession.ErrorType;

import org.json.JSONObject;

public class g {
    private static g a = new g();

    private g() {
    }

    public static final g a() {
        return a;
    }

    /**
     * The JSON object is the sole argument and is written as its JSON text.
     */
    public void a(WebView webView, JSONObject jSONObject) {
        a(webView, decrypt_string.decrypt(new int[]{20892, 239, 249, 232, 208, 253, 239, 232, 221, 255, 232, 245, 234, 245, 232, 229}), new Object[]{jSONObject});
    }

    /**
     * Arguments are the error type's toString text, then str2, then str, so their order differs
     * from the parameter order.
     */
    public void a(WebView webView, String str, ErrorType errorType, String str2) {
        a(webView, decrypt_string.decrypt(new int[]{2566, 99, 116, 116, 105, 116}), new Object[]{errorType.toString(), str2, str});
    }

    public void a(WebView webView, String str) {
        a(webView, decrypt_string.decrypt(new int[]{57828, 130, 141, 138, 141, 151, 140, 183, 129, 151, 151, 141, 139, 138}), new Object[]{str});
    }

    public void b(WebView webView, String str) {
        a(webView, decrypt_string.decrypt(new int[]{57321, 153, 156, 139, 133, 128, 154, 129, 160, 132, 153, 155, 140, 154, 154, 128, 134, 135, 172, 159, 140, 135, 157}), new Object[]{str});
    }

    /**
     * The float goes first, boxed and written through its toString, followed by the string.
     */
    public void a(WebView webView, String str, float f) {
        a(webView, decrypt_string.decrypt(new int[]{37408, 83, 69, 84, 100, 69, 86, 73, 67, 69, 118, 79, 76, 85, 77, 69}), new Object[]{Float.valueOf(f), str});
    }

    /**
     * Arguments are passed as str2, then str.
     */
    public void b(WebView webView, String str, String str2) {
        a(webView, decrypt_string.decrypt(new int[]{6708, 71, 81, 64, 103, 64, 85, 64, 81}), new Object[]{str2, str});
    }

    /**
     * As above, str2 comes before str in the call.
     */
    public void a(WebView webView, String str, String str2) {
        a(webView, decrypt_string.decrypt(new int[]{4963, 16, 6, 23, 45, 2, 23, 10, 21, 6, 53, 10, 6, 20, 43, 10, 6, 17, 2, 17, 0, 11, 26}), new Object[]{str2, str});
    }

    /**
     * The JSON object goes before the string.
     */
    public void b(WebView webView, String str, JSONObject jSONObject) {
        a(webView, decrypt_string.decrypt(new int[]{55074, 82, 87, 64, 78, 75, 81, 74, 110, 77, 67, 70, 71, 70, 103, 84, 71, 76, 86}), new Object[]{jSONObject, str});
    }

    /**
     * The order is str2, the JSON object, then str.
     */
    public void a(WebView webView, String str, String str2, JSONObject jSONObject) {
        a(webView, decrypt_string.decrypt(new int[]{48769, 241, 244, 227, 237, 232, 242, 233, 204, 228, 229, 232, 224, 196, 247, 228, 239, 245}), new Object[]{str2, jSONObject, str});
    }

    public void a(WebView webView, String str, JSONObject jSONObject) {
        a(webView, decrypt_string.decrypt(new int[]{23102, 87, 80, 87, 74}), new Object[]{jSONObject, str});
    }

    /**
     * Here str leads, followed by the three JSON objects in parameter order.
     */
    public void a(WebView webView, String str, JSONObject jSONObject, JSONObject jSONObject2, JSONObject jSONObject3) {
        a(webView, decrypt_string.decrypt(new int[]{51376, 195, 196, 209, 194, 196, 227, 213, 195, 195, 217, 223, 222}), new Object[]{str, jSONObject, jSONObject2, jSONObject3});
    }

    public void a(WebView webView, String str, Object... objArr) {
        // With a null WebView the call is dropped, and only a log line naming the function is
        // written through utils.d.
        if (webView != null) {
            // 128 is only an initial capacity; the builder grows as needed.
            StringBuilder stringBuilder = new StringBuilder(128);
            stringBuilder.append(decrypt_string.decrypt(new int[]{11434, 195, 204, 130, 221, 195, 196, 206, 197, 221, 132, 197, 199, 195, 206, 232, 216, 195, 206, 205, 207, 139, 151, 151, 223, 196, 206, 207, 204, 195, 196, 207, 206, 131, 209, 197, 199, 195, 206, 232, 216, 195, 206, 205, 207, 132}));
            stringBuilder.append(str);
            stringBuilder.append(decrypt_string.decrypt(new int[]{62670, 230}));
            // The serialized arguments are placed between the literal pieces appended before and
            // after them.
            a(stringBuilder, objArr);
            stringBuilder.append(decrypt_string.decrypt(new int[]{8240, 25, 77}));
            a(webView, stringBuilder);
            return;
        }
        com.iab.omid.library.unity3d.utils.d.a(new StringBuilder(decrypt_string.decrypt(new int[]{20123, 207, 243, 254, 187, 204, 254, 249, 205, 242, 254, 236, 187, 242, 232, 187, 245, 238, 247, 247, 187, 253, 244, 233, 187})).append(str).toString());
    }

    /**
     * Appends each argument followed by a fixed separator and then cuts the buffer's last
     * character off. A null argument becomes a fixed literal. A string with a certain prefix is
     * appended as is, and any other string is wrapped in double quotes. Other objects use
     * toString, so a JSONObject becomes its JSON text and a Float its decimal form. A null or
     * empty array appends nothing and trims nothing.
     */
    public void a(StringBuilder stringBuilder, Object[] objArr) {
        if (objArr != null && objArr.length > 0) {
            for (Object obj : objArr) {
                if (obj == null) {
                    stringBuilder.append(decrypt_string.decrypt(new int[]{25023, 209, 202, 211, 211}));
                } else if (obj instanceof String) {
                    String text = obj.toString();
                    // Strings with this prefix are inserted unquoted, so their text becomes part
                    // of the script instead of a string literal.
                    if (text.startsWith(decrypt_string.decrypt(new int[]{43423, 228}))) {
                        stringBuilder.append(text);
                    } else {
                        // Plain strings are passed as quoted literals.
                        stringBuilder.append('\"');
                        stringBuilder.append(text);
                        stringBuilder.append('\"');
                    }
                } else {
                    stringBuilder.append(obj);
                }
                stringBuilder.append(decrypt_string.decrypt(new int[]{7055, 163}));
            }
            // Removes the final character added after the last argument, so no separator trails
            // the list.
            stringBuilder.setLength(stringBuilder.length() - 1);
        }
    }

    public void a(WebView webView, StringBuilder stringBuilder) {
        String script = stringBuilder.toString();
        Handler handler = webView.getHandler();
        // With no handler, or when already on the handler's looper thread, the script runs
        // immediately; otherwise it is posted so that evaluation happens on the WebView's thread.
        if (handler == null || Looper.myLooper() == handler.getLooper()) {
            c(webView, script);
        } else {
            // Posted work runs later, so the caller gets no result and the order of calls follows
            // the handler's queue.
            handler.post(new Runnable() {
                @Override
                public void run() {
                    g.this.c(webView, script);
                }
            });
        }
    }

    /**
     * Runs a fixed script template after replacing two placeholder tokens with str and str2;
     * String.replace swaps every occurrence of each. Nothing runs when str is null or str2 is
     * empty, and when it does run the script is evaluated on the current thread rather than
     * posted.
     */
    public void c(WebView webView, String str, String str2) {
        if (str != null && !TextUtils.isEmpty(str2)) {
            c(webView, decrypt_string.decrypt(new int[]{59429, 13, 67, 80, 75, 70, 81, 76, 74, 75, 13, 12, 5, 94, 81, 77, 76, 86, 11, 74, 72, 76, 65, 115, 64, 87, 76, 67, 76, 70, 68, 81, 76, 74, 75, 117, 87, 74, 85, 64, 87, 81, 76, 64, 86, 5, 24, 5, 81, 77, 76, 86, 11, 74, 72, 76, 65, 115, 64, 87, 76, 67, 76, 70, 68, 81, 76, 74, 75, 117, 87, 74, 85, 64, 87, 81, 76, 64, 86, 5, 89, 89, 5, 94, 88, 30, 106, 71, 79, 64, 70, 81, 11, 65, 64, 67, 76, 75, 64, 117, 87, 74, 85, 64, 87, 81, 92, 13, 81, 77, 76, 86, 11, 74, 72, 76, 65, 115, 64, 87, 76, 67, 76, 70, 68, 81, 76, 74, 75, 117, 87, 74, 85, 64, 87, 81, 76, 64, 86, 9, 5, 2, 76, 75, 79, 64, 70, 81, 76, 74, 75, 108, 65, 2, 9, 5, 94, 66, 64, 81, 31, 5, 67, 80, 75, 70, 81, 76, 74, 75, 13, 12, 5, 94, 83, 68, 87, 5, 70, 80, 87, 87, 64, 75, 81, 118, 70, 87, 76, 85, 81, 5, 24, 5, 65, 74, 70, 80, 72, 64, 75, 81, 5, 3, 3, 5, 65, 74, 70, 80, 72, 64, 75, 81, 11, 70, 80, 87, 87, 64, 75, 81, 118, 70, 87, 76, 85, 81, 30, 87, 64, 81, 80, 87, 75, 5, 70, 80, 87, 87, 64, 75, 81, 118, 70, 87, 76, 85, 81, 5, 3, 3, 5, 70, 80, 87, 87, 64, 75, 81, 118, 70, 87, 76, 85, 81, 11, 66, 64, 81, 100, 81, 81, 87, 76, 71, 80, 81, 64, 13, 2, 65, 68, 81, 68, 8, 76, 75, 79, 64, 70, 81, 76, 74, 75, 8, 76, 65, 2, 12, 30, 88, 9, 5, 70, 74, 75, 67, 76, 66, 80, 87, 68, 71, 73, 64, 31, 5, 81, 87, 80, 64, 88, 12, 30, 83, 68, 87, 5, 86, 70, 87, 76, 85, 81, 5, 24, 5, 65, 74, 70, 80, 72, 64, 75, 81, 11, 70, 87, 64, 68, 81, 64, 96, 73, 64, 72, 64, 75, 81, 13, 2, 86, 70, 87, 76, 85, 81, 2, 12, 30, 86, 70, 87, 76, 85, 81, 11, 86, 64, 81, 100, 81, 81, 87, 76, 71, 80, 81, 64, 13, 7, 81, 92, 85, 64, 7, 9, 7, 81, 64, 93, 81, 10, 79, 68, 83, 68, 86, 70, 87, 76, 85, 81, 7, 12, 30, 86, 70, 87, 76, 85, 81, 11, 86, 64, 81, 100, 81, 81, 87, 76, 71, 80, 81, 64, 13, 7, 86, 87, 70, 7, 9, 7, 0, 118, 102, 119, 108, 117, 113, 122, 118, 119, 102, 0, 7, 12, 30, 86, 70, 87, 76, 85, 81, 11, 86, 64, 81, 100, 81, 81, 87, 76, 71, 80, 81, 64, 13, 7, 65, 68, 81, 68, 8, 76, 75, 79, 64, 70, 81, 76, 74, 75, 8, 76, 65, 7, 9, 7, 0, 108, 107, 111, 96, 102, 113, 108, 106, 107, 122, 108, 97, 0, 7, 12, 30, 65, 74, 70, 80, 72, 64, 75, 81, 11, 71, 74, 65, 92, 11, 68, 85, 85, 64, 75, 65, 102, 77, 76, 73, 65, 13, 86, 70, 87, 76, 85, 81, 12, 30, 88, 12, 13, 12, 30}).replace(decrypt_string.decrypt(new int[]{35716, 161, 215, 199, 214, 205, 212, 208, 219, 215, 214, 199, 161}), str).replace(decrypt_string.decrypt(new int[]{19102, 187, 215, 208, 212, 219, 221, 202, 215, 209, 208, 193, 215, 218, 187}), str2));
        }
    }

    /**
     * Returns false only for a null WebView or an empty script; otherwise returns true, even when
     * the fallback path was used.
     */
    public boolean c(WebView webView, String str) {
        if (webView == null || TextUtils.isEmpty(str)) {
            return false;
        }
        try {
            // The null callback discards whatever value the script returns.
            webView.evaluateJavascript(str, null);
        } catch (IllegalStateException unused) {
            // Fall back to loading the script as a URL.
            webView.loadUrl(new StringBuilder(decrypt_string.decrypt(new int[]{4137, 67, 72, 95, 72, 90, 74, 91, 64, 89, 93, 19, 9})).append(str).toString());
        }
        return true;
    }
}
