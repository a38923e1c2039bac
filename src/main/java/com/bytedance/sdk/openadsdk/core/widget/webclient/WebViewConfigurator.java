/*
 * Applies a fixed set of WebView settings to a WebView after removing three named JavaScript
 * interfaces from it. An instance is made with create, adjusted with chained setters that only
 * store flags in fields, and then applied with configure. configure can be called directly or
 * through configureAsync, which posts it to the UI thread through TaskExecutor. configure reads
 * the flags when it runs, so the setters must be called first. A separate static helper puts a
 * processor string in place of a placeholder in a template and wraps the result in a fixed prefix
 * and suffix.
 */
package com.bytedance.sdk.openadsdk.core.widget.webclient;

import android.annotation.SuppressLint;
import android.content.Context;
import android.os.Build;
import android.text.TextUtils;
import android.view.View;
import android.webkit.WebSettings;
import android.webkit.WebView;

import com.bytedance.sdk.component.utils.LogUtils;
import com.bytedance.sdk.component.web.WebHost;
import com.bytedance.sdk.openadsdk.storage.TaskExecutor;
import com.common.decrypt_string;

import java.lang.ref.WeakReference;

public class WebViewConfigurator {
    private boolean javaScriptEnabled = true;
    private boolean zoomEnabled = true;
    private boolean useWideViewPort = true;
    private boolean domStorageEnabled = true;
    private boolean reservedFlag = true;
    private boolean blockNetworkImage = true;
    private boolean hardwareAccelerated = true;
    /**
     * Held weakly so the configurator does not keep the Context alive; once it has been collected,
     * configure returns without changing anything.
     */
    private WeakReference<Context> contextRef;

    private WebViewConfigurator(Context context) {
        contextRef = new WeakReference<>(context);
    }

    public static WebViewConfigurator create(Context context) {
        return new WebViewConfigurator(context);
    }

    /**
     * With true, configure turns on zoom support and the built-in zoom controls; with false it
     * only turns zoom support off.
     */
    public WebViewConfigurator setZoomEnabled(boolean enabled) {
        zoomEnabled = enabled;
        return this;
    }

    // Removes three interfaces in turn; stops at the first failure.
    private void removeJavascriptInterfaces(WebView webView) {
        String firstName = decrypt_string.decrypt(new int[]{18424, 139, 157, 153, 138, 155, 144, 186, 151, 128, 178,
                153, 142, 153, 186, 138, 145, 156, 159, 157, 167});
        try {
            webView.removeJavascriptInterface(firstName);
        } catch (Throwable tr) {
            LogUtils.logMessage(tr.toString());
            return;
        }
        String secondName = decrypt_string.decrypt(new int[]{20879, 238, 236, 236, 234, 252, 252, 230, 237, 230, 227,
                230, 251, 246});
        try {
            webView.removeJavascriptInterface(secondName);
        } catch (Throwable tr) {
            LogUtils.logMessage(tr.toString());
            return;
        }
        String thirdName = decrypt_string.decrypt(new int[]{50603, 202, 200, 200, 206, 216, 216, 194, 201, 194, 199,
                194, 223, 210, 255, 217, 202, 221, 206, 217, 216, 202, 199});
        try {
            webView.removeJavascriptInterface(thirdName);
        } catch (Throwable tr) {
            LogUtils.logMessage(tr.toString());
        }
    }

    /**
     * Read inverted in configure: passing true leads to setBlockNetworkImage(false), so network
     * images load, while false blocks them.
     */
    public WebViewConfigurator setImagesEnabled(boolean enabled) {
        blockNetworkImage = enabled;
        return this;
    }

    /**
     * Only takes effect on API 28 and later, because configure forces the field to false on older
     * devices before it picks a layer type.
     */
    public WebViewConfigurator setHardwareAccelerated(boolean enabled) {
        hardwareAccelerated = enabled;
        return this;
    }

    /**
     * The WebView is looked up from webHost inside the Runnable, so the lookup and every setting
     * change happen on the UI thread when the task runs, not at call time.
     */
    public void configureAsync(final WebHost webHost) {
        TaskExecutor.runOnUiThread(new Runnable() {
            @Override
            public void run() {
                configure(webHost.getWebView());
            }
        });
    }

    @SuppressLint("SetJavaScriptEnabled")
    public void configure(final WebView webView) {
        if (webView == null || contextRef.get() == null) {
            return;
        }
        // Interfaces are removed before any setting is touched; a failure there is logged and
        // configuration still goes on.
        removeJavascriptInterfaces(webView);
        WebSettings webSettings = webView.getSettings();
        // Called before the null check on webSettings; on API 17 and later a null argument throws
        // inside that method's try block and is only logged.
        disableMediaGestureRequirement(webSettings);
        if (webSettings == null) {
            return;
        }
        try {
            // JavaScript is switched on whatever the javaScriptEnabled field holds; if this
            // throws, the stack trace is printed and configuration continues.
            webSettings.setJavaScriptEnabled(true);
        } catch (Exception e) {
            e.printStackTrace();
        }

        try {
            if (zoomEnabled) {
                webSettings.setSupportZoom(true);
                webSettings.setBuiltInZoomControls(true);
            } else {
                webSettings.setSupportZoom(false);
            }
        } catch (Throwable e) {
            e.printStackTrace();
        }
        webSettings.setLoadWithOverviewMode(true);
        webSettings.setUseWideViewPort(useWideViewPort);
        webSettings.setDomStorageEnabled(domStorageEnabled);
        // File access is always turned off. Wide viewport and DOM storage come from fields that no
        // public setter changes, so they stay true.
        webSettings.setAllowFileAccess(false);
        webSettings.setBlockNetworkImage(!blockNetworkImage);
        webSettings.setDisplayZoomControls(false);
        int version = Build.VERSION.SDK_INT;
        // Example: on API 27 the field becomes false and the first branch picks LAYER_TYPE_NONE;
        // on API 30 with the field left true, the second branch picks LAYER_TYPE_HARDWARE. The
        // field stays false for later calls on the same instance.
        if (version < 28) {
            hardwareAccelerated = false;
        }
        try {
            if (version >= 11 && !hardwareAccelerated) {
                webView.setLayerType(View.LAYER_TYPE_NONE, null);
            } else if (version >= 16 && hardwareAccelerated) {
                webView.setLayerType(View.LAYER_TYPE_HARDWARE, null);
            }
        } catch (Throwable e) {
            e.printStackTrace();
        }
    }

    /**
     * setMediaPlaybackRequiresUserGesture only exists from API 17 (JELLY_BEAN_MR1), so earlier
     * versions return without calling it.
     */
    private void disableMediaGestureRequirement(WebSettings webSettings) {
        if (Build.VERSION.SDK_INT < Build.VERSION_CODES.JELLY_BEAN_MR1) {
            return;
        }
        try {
            webSettings.setMediaPlaybackRequiresUserGesture(false);
        } catch (Throwable e) {
            LogUtils.logMessage(e.toString());
        }
    }

    /**
     * Returns null unless origin and processor are both non-empty, processor differs from a fixed
     * short string, and origin contains the placeholder. When all of these hold, String.replace
     * swaps every occurrence of the placeholder for processor.
     */
    public static String replacePlaceholder(String origin, String processor) {
        if (!TextUtils.isEmpty(origin) && !TextUtils.isEmpty(processor) && !decrypt_string.decrypt(
                new int[]{33328, 0}).equals(
                processor)) {
            String placeholder = decrypt_string.decrypt(
                    new int[]{7589, 222, 222, 196, 193, 250, 204, 193, 216, 216});
            if (origin.contains(placeholder)) {
                String result = origin.replace(placeholder, processor);
                // The replaced text is wrapped between a fixed prefix and suffix.
                return decrypt_string.decrypt(
                        new int[]{51441, 155, 144, 135, 144, 130, 146, 131, 152, 129, 133, 203, 217, 151, 132, 159, 146, 133, 152, 158, 159, 209, 217, 216, 209, 138, 209, 209, 209, 209, 135, 144, 131, 209, 187, 162, 174, 176, 178, 165, 189, 190, 182, 174, 164, 163, 189, 209, 204, 209, 214})
                        + result
                        + decrypt_string.decrypt(new int[]{32527, 40, 52, 47, 47, 47, 47, 121, 110, 125, 47,
                        103, 106, 110, 107, 47, 50, 47, 107, 96, 108, 122, 98, 106, 97, 123, 33, 104, 106, 123, 74, 99,
                        106, 98, 106, 97, 123, 124, 77, 118, 91, 110, 104, 65, 110, 98, 106, 39, 40, 103, 106, 110, 107,
                        40, 38, 84, 63, 82, 52, 47, 47, 47, 47, 121, 110, 125, 47, 124, 108, 125, 102, 127, 123, 47, 50,
                        47, 107, 96, 108, 122, 98, 106, 97, 123, 33, 108, 125, 106, 110, 123, 106, 74, 99, 106, 98, 106,
                        97, 123, 39, 40, 124, 108, 125, 102, 127, 123, 40, 38, 52, 47, 47, 47, 47, 124, 108, 125, 102,
                        127, 123, 33, 123, 118, 127, 106, 47, 50, 47, 40, 123, 106, 119, 123, 32, 101, 110, 121, 110,
                        124, 108, 125, 102, 127, 123, 40, 52, 47, 47, 47, 47, 124, 108, 125, 102, 127, 123, 33, 124,
                        125, 108, 47, 50, 47, 69, 92, 80, 78, 76, 91, 67, 64, 72, 80, 90, 93, 67, 52, 47, 47, 47, 47,
                        103, 106, 110, 107, 33, 110, 127, 127, 106, 97, 107, 76, 103, 102, 99, 107, 39, 124, 108, 125,
                        102, 127, 123, 38, 52, 114, 38, 39, 38, 52});
            }
        }
        // Every rejected input ends here, so callers must be ready for a null result.
        return null;
    }

}
