/*
 * Turns calls from native code into script text and loads it into a WebView. Most public methods
 * pick a fixed function name and an argument array and pass them to executeFunction.
 * executeFunction wraps them in a fixed prefix and suffix, formats the arguments through
 * appendArguments, and hands the text to executeOnMainThread for loading. loadScriptUrl and
 * executeWithReplacements instead load a prefixed URL directly. The single instance has no fields,
 * so nothing is kept between calls.
 */
package com.iab.omid.library.kidoznet.session;

import android.os.Handler;
import android.os.Looper;
import android.text.TextUtils;
import android.webkit.WebView;

import com.common.decrypt_string;
import com.iab.omid.library.kidoznet.adsession.ErrorType;
import com.iab.omid.library.kidoznet.log.Logger2;

import org.json.JSONObject;

public class WebViewInjector {
    private static WebViewInjector instance = new WebViewInjector();

    private WebViewInjector() {
    }

    public static WebViewInjector getInstance() {
        return instance;
    }

    public boolean loadScriptUrl(final WebView webView, final String scriptUrl) {
        // Returns true only when something was loaded: the WebView must be non-null and the URL
        // non-empty, and the URL is prefixed with a fixed string before loading.
        if (webView != null && !TextUtils.isEmpty(scriptUrl)) {
            webView.loadUrl(new StringBuilder(decrypt_string.decrypt(new int[]{47848, 130, 137, 158, 137, 155, 139, 154, 129, 152, 156, 210, 200})).append(scriptUrl).toString());
            return true;
        } else {
            return false;
        }
    }

    public void executeScript(final WebView webView) {
        // An empty array makes appendArguments add nothing, so the function is called with no
        // arguments.
        final Object[] arguments = new Object[0];
        executeFunction(webView, decrypt_string.decrypt(new int[]{39849, 207, 192, 199, 192, 218, 193, 250, 204, 218, 218, 192, 198, 199}), arguments);
    }

    public void executeWithFloat(final WebView webView, final float value) {
        // The float is boxed and written through its toString form, without quotes.
        final Object[] arguments = new Object[]{value};
        executeFunction(webView, decrypt_string.decrypt(new int[]{58309, 182, 160, 177, 129, 160, 179, 172, 166, 160, 147, 170, 169, 176, 168, 160}), arguments);
    }

    public void executeWithJson(final WebView webView, final JSONObject data) {
        // A JSONObject is not a String, so appendArguments writes its toString output unquoted.
        final Object[] arguments = new Object[]{data};
        executeFunction(webView, decrypt_string.decrypt(new int[]{45454, 231, 224, 231, 250}), arguments);
    }

    public void executeWithError(final WebView webView, final ErrorType errorType, final String message) {
        // The error type goes in as its toString text and is quoted like any other String. A null
        // message becomes an empty quoted string.
        final Object[] arguments = new Object[]{errorType.toString(), message};
        executeFunction(webView, decrypt_string.decrypt(new int[]{6954, 79, 88, 88, 69, 88}), arguments);
    }

    public void executeWithReplacements(final WebView webView, final String functionName, final String data) {
        // Does nothing when functionName is null or when data is null or empty.
        if (functionName != null && !TextUtils.isEmpty(data)) {
            // A fixed script template with two placeholders, which the two replace calls below
            // fill with functionName and data.
            final String term = decrypt_string.decrypt(new int[]{41738, 34, 108, 127, 100, 105, 126, 99, 101, 100, 34, 35, 42, 113, 126, 98, 99, 121, 36, 101, 103, 99, 110, 92, 111, 120, 99, 108, 99, 105, 107, 126, 99, 101, 100, 90, 120, 101, 122, 111, 120, 126, 99, 111, 121, 42, 55, 42, 126, 98, 99, 121, 36, 101, 103, 99, 110, 92, 111, 120, 99, 108, 99, 105, 107, 126, 99, 101, 100, 90, 120, 101, 122, 111, 120, 126, 99, 111, 121, 42, 118, 118, 42, 113, 119, 49, 126, 98, 99, 121, 36, 101, 103, 99, 110, 92, 111, 120, 99, 108, 99, 105, 107, 126, 99, 101, 100, 90, 120, 101, 122, 111, 120, 126, 99, 111, 121, 36, 99, 100, 96, 111, 105, 126, 99, 101, 100, 67, 110, 42, 55, 42, 45, 47, 67, 68, 64, 79, 73, 94, 67, 69, 68, 85, 67, 78, 47, 45, 49, 124, 107, 120, 42, 121, 105, 120, 99, 122, 126, 55, 110, 101, 105, 127, 103, 111, 100, 126, 36, 105, 120, 111, 107, 126, 111, 79, 102, 111, 103, 111, 100, 126, 34, 45, 121, 105, 120, 99, 122, 126, 45, 35, 49, 121, 105, 120, 99, 122, 126, 36, 121, 111, 126, 75, 126, 126, 120, 99, 104, 127, 126, 111, 34, 40, 126, 115, 122, 111, 40, 38, 40, 126, 111, 114, 126, 37, 96, 107, 124, 107, 121, 105, 120, 99, 122, 126, 40, 35, 49, 121, 105, 120, 99, 122, 126, 36, 121, 111, 126, 75, 126, 126, 120, 99, 104, 127, 126, 111, 34, 40, 121, 120, 105, 40, 38, 40, 47, 89, 73, 88, 67, 90, 94, 85, 89, 88, 73, 47, 40, 35, 49, 110, 101, 105, 127, 103, 111, 100, 126, 36, 104, 101, 110, 115, 36, 107, 122, 122, 111, 100, 110, 73, 98, 99, 102, 110, 34, 121, 105, 120, 99, 122, 126, 35, 49, 119, 35, 34, 35, 49});
            // String.replace substitutes every occurrence of each placeholder, not just the first.
            String replacedTerm = term.replace(decrypt_string.decrypt(new int[]{60269, 72, 62, 46, 63, 36, 61, 57, 50, 62, 63, 46, 72}), functionName)
                .replace(decrypt_string.decrypt(new int[]{51095, 178, 222, 217, 221, 210, 212, 195, 222, 216, 217, 200, 222, 211, 178}), data);

            // loadScriptUrl adds its own fixed prefix, and it loads nothing if webView is null.
            loadScriptUrl(webView, replacedTerm);
        }
    }

    public void fireEventWithJson(final WebView webView, final String argument, final JSONObject data) {
        final String function = decrypt_string.decrypt(new int[]{52466, 130, 135, 144, 158, 155, 129, 154, 191, 151, 150, 155, 147, 183, 132, 151, 156, 134});
        // The JSON payload is only passed along when present
        if (data != null) {
            // argument and data travel as two separate varargs, so the script function receives
            // two arguments.
            executeFunction(webView, function, argument, data);
        } else {
            // Without data only the argument is passed, so the function gets one argument instead
            // of an empty quoted second one.
            executeFunction(webView, function, new Object[]{argument});
        }
    }

    public void fireSessionEvent(final WebView webView, final String eventName, final JSONObject nativeViewVisibility,
                                 final JSONObject mediaEvent, final JSONObject cameraVolume) {
        // Null JSON parts are not dropped: appendArguments writes each as an empty quoted string,
        // keeping all four positions in place.
        final Object[] arguments = new Object[]{eventName, nativeViewVisibility, mediaEvent, cameraVolume};
        executeFunction(webView, decrypt_string.decrypt(new int[]{28519, 20, 19, 6, 21, 19, 52, 2, 20, 20, 14, 8, 9}), arguments);
    }

    public void fireNoArgEvent(final WebView webView) {
        Object[] arguments = new Object[0];
        executeFunction(webView, decrypt_string.decrypt(new int[]{30912, 176, 181, 162, 172, 169, 179, 168, 137, 173, 176, 178, 165, 179, 179, 169, 175, 174, 133, 182, 165, 174, 180}), arguments);
    }

    public void fireStringEvent(final WebView webView, final String argument) {
        Object[] arguments = new Object[]{argument};
        executeFunction(webView, decrypt_string.decrypt(new int[]{12818, 97, 119, 102, 92, 115, 102, 123, 100, 119, 68, 123, 119, 101, 90, 123, 119, 96, 115, 96, 113, 122, 107}), arguments);
    }

    public void fireJsonEvent(final WebView webView, final JSONObject argument) {
        Object[] arguments = new Object[]{argument};
        executeFunction(webView, decrypt_string.decrypt(new int[]{51310, 30, 27, 12, 2, 7, 29, 6, 34, 1, 15, 10, 11, 10, 43, 24, 11, 0, 26}), arguments);
    }

    public void fireCompletionEvent(final WebView webView) {
        Object[] arguments = new Object[0];
        executeFunction(webView, decrypt_string.decrypt(new int[]{51386, 202, 207, 216, 214, 211, 201, 210, 246, 213, 219, 222, 223, 222, 255, 204, 223, 212, 206}), arguments);
    }

    public void fireSimpleEvent(final WebView webView, final String eventName) {
        Object[] arguments = new Object[]{eventName};
        executeFunction(webView, decrypt_string.decrypt(new int[]{29014, 37, 51, 34, 5, 34, 55, 34, 51}), arguments);
    }

    public void executeFunction(final WebView webView, final String function, final Object... arguments) {
        if (webView != null) {
            // 128 is only the initial capacity; the builder grows as longer scripts need.
            StringBuilder builder = new StringBuilder(128);
            builder.append(decrypt_string.decrypt(new int[]{58430, 84, 95, 72, 95, 77, 93, 76, 87, 78, 74, 4, 30, 87, 88, 22, 73, 87, 80, 90, 81, 73, 16, 81, 83, 87, 90, 124, 76, 87, 90, 89, 91, 31, 3, 3, 75, 80, 90, 91, 88, 87, 80, 91, 90, 23, 69, 81, 83, 87, 90, 124, 76, 87, 90, 89, 91, 16}));
            builder.append(function);
            builder.append(decrypt_string.decrypt(new int[]{22495, 247}));
            appendArguments(builder, arguments);
            // This fixed suffix closes the call opened by the text appended right after the
            // function name.
            builder.append(decrypt_string.decrypt(new int[]{61439, 214, 130}));

            // The script text is built on the calling thread; only the load itself may be moved.
            executeOnMainThread(webView, builder);
        } else {
            // With no WebView nothing is loaded; only the function name is logged.
            Logger2.logInfo(new StringBuilder(decrypt_string.decrypt(new int[]{30922, 158, 162, 175, 234, 157, 175, 168, 156, 163, 175, 189, 234, 163, 185, 234, 164, 191, 166, 166, 234, 172, 165, 184, 234})).append(function).toString());
        }
    }

    public void executeOnMainThread(final WebView webView, final StringBuilder builder) {
        final String script = builder.toString();

        // getHandler returns null for a WebView not attached to a window, and the check below then
        // loads on the calling thread.
        final Handler handler = webView.getHandler();

        // Load directly when already on the WebView's thread, otherwise post to it
        if (handler == null || Looper.myLooper() == handler.getLooper()) {
            webView.loadUrl(script);
        } else {
            // The Runnable captures the finished script string, so the load uses the text as it
            // was when posted.
            handler.post(new Runnable() {
                @Override
                public void run() {
                    webView.loadUrl(script);
                }
            });
        }
    }

    public void appendArguments(final StringBuilder builder, final Object[] arguments) {
        // A null or empty argument array appends nothing and skips the trimming step, so no
        // character is removed. For example, {null, 2.5f} appends an empty quoted string, the
        // separator, 2.5 and the separator, and the final separator is then trimmed.
        if (arguments != null && arguments.length > 0) {
            for (Object argument : arguments) {
                if (argument == null) {
                    // null becomes an empty quoted string rather than the word null.
                    builder.append('"').append('"');
                } else if (argument instanceof String) {
                    String stringArgument = argument.toString();
                    // A string starting with the fixed prefix is appended unquoted. Any other
                    // string is wrapped in double quotes, with its characters copied unchanged.
                    if (stringArgument.startsWith(decrypt_string.decrypt(new int[]{40694, 141}))) {
                        builder.append(stringArgument);
                    } else {
                        builder.append('"').append(stringArgument).append('"');
                    }
                } else {
                    // Other types, such as numbers and JSONObject, are written with their toString
                    // form, unquoted.
                    builder.append(argument);
                }

                // A separator follows every argument, including the last one.
                builder.append(decrypt_string.decrypt(new int[]{44086, 26}));
            }

            // Drop the trailing separator
            builder.setLength(builder.length() - 1);
        }
    }
}
