/*
 * Connects BaseBridge to a WebHost by registering itself as a JavaScript interface under
 * bridgeName, so page scripts can call invokeMethod; replies go back as JavaScript evaluated on
 * the main thread. init calls prepare, which copies the host and name from the builder and binds
 * unless the builder is immediate. destroy() runs the base teardown and then removes the
 * interface. Replies with no response data go through reportError, and the rest through a
 * base64-wrapped script template in dispatchResult.
 */
package com.bytedance.sdk.component.bridge;

import android.annotation.SuppressLint;
import android.content.Context;
import android.os.Build;
import android.os.Looper;
import android.text.TextUtils;
import android.util.Base64;
import android.view.View;
import android.webkit.JavascriptInterface;

import com.bytedance.sdk.component.web.WebHost;
import com.common.decrypt_string;

/**
 * 使用 WebView 作为宿主的 bridge 实现
 *
 */
public class WebViewBridge extends BaseBridge {


    /**
     * 与 js bridgeObject-name 保持一致
     */
    public String bridgeName;

    /**
     * Set by prepare. getUrl dereferences it, so the bridge must be initialized before any message
     * arrives.
     */
    public WebHost webHost;

    @Override
    public void destroy() {
        super.destroy();
        unbindHost();
    }

    @Override
    public Context getContext(RequestBuilder builder) {
        // Context priority is builder.context, then the host's view, then its WebView. No host, or
        // no view at all, throws IllegalStateException.
        if (builder.context != null) {
            return builder.context;
        }
        if (builder.host != null) {
            View view = builder.host.getView();
            if (view != null) {
                return view.getContext();
            } else {
                view = builder.host.getWebView();
                if (view != null) {
                    return view.getContext();
                } else {
                    throw new IllegalStateException(decrypt_string.decrypt(new int[]{45088, 119, 69, 66, 118, 73, 69, 87, 0, 67, 65, 78, 78, 79, 84, 0, 66, 69, 0, 78, 85, 76, 76, 1}));
                }
            }
        } else {
            throw new IllegalStateException(decrypt_string.decrypt(new int[]{45088, 119, 69, 66, 118, 73, 69, 87, 0, 67, 65, 78, 78, 79, 84, 0, 66, 69, 0, 78, 85, 76, 76, 1}));
        }

    }

    @Override
    public String getUrl() {
        return webHost.getUrl();
    }

    /**
     * The annotation exposes this to page scripts. WebView calls it on its own background thread,
     * and the base class moves the work to the main thread.
     */
    @JavascriptInterface
    @Override
    public void invokeMethod(String methodName) {
        super.invokeMethod(methodName);
    }


    @SuppressLint("AddJavascriptInterface")
    public void bindHost() {
        // The assert is active only when assertions are enabled; the if guards the null case in
        // normal runs.
        assert (webHost != null);
        if (webHost != null) {
            webHost.addJavascriptInterface(this, bridgeName);
        }
    }


    public void unbindHost() {

        if (webHost != null) {
            webHost.removeJavascriptInterface(bridgeName);
        }
    }

    @SuppressLint({"JavascriptInterface", "AddJavascriptInterface"})
    @Override
    public void prepare(RequestBuilder builder) {
        this.webHost = builder.host;
        this.bridgeName = builder.bridgeName;
        // Binding waits for API 17 and is skipped for immediate builders, which leaves bindHost to
        // be called later.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.JELLY_BEAN_MR1 && !builder.immediate) {
            bindHost();
        }
    }

    private void runOnMainThread(Runnable runnable) {

        // Runs inline when already on the main looper, otherwise queues on mainHandler, whose
        // pending work destroy() clears.
        if (Looper.getMainLooper() == Looper.myLooper()) {
            runnable.run();
        } else {
            mainHandler.post(runnable);
        }
    }


    @Override
    public void dispatchResult(String name, BridgeResponse response) {
        // A null response or empty data falls back to reportError through the base method.
        if (response == null || TextUtils.isEmpty(response.data)) {
            super.dispatchResult(name, response);
        } else {
            String data = response.data;
            // data is base64-encoded with NO_WRAP so it stays on one line, and the formatted
            // script is encoded the same way. The template is then filled with that script, the
            // outgoing message and the encoded data, in that order.
            String encoded = Base64.encodeToString(data.getBytes(), Base64.NO_WRAP);
            String js = String.format(decrypt_string.decrypt(new int[]{18808, 17, 30, 10, 25, 21, 29, 35, 11, 10, 27, 69, 90, 93, 11, 90}), data);
            String script;
            script = Base64.encodeToString(js.getBytes(), Base64.NO_WRAP);
            String value = decrypt_string.decrypt(new int[]{30632, 194, 201, 222, 201, 219, 203, 218, 193, 216, 220, 146, 128, 206, 221, 198, 203, 220, 193, 199, 198, 128, 129, 211, 136, 136, 136, 203, 199, 198, 219, 220, 136, 193, 206, 218, 201, 197, 205, 136, 149, 136, 204, 199, 203, 221, 197, 205, 198, 220, 134, 217, 221, 205, 218, 209, 251, 205, 196, 205, 203, 220, 199, 218, 128, 201, 220, 199, 202, 128, 143, 141, 219, 143, 129, 129, 147, 136, 136, 136, 193, 206, 136, 128, 193, 206, 218, 201, 197, 205, 136, 142, 142, 136, 193, 206, 218, 201, 197, 205, 134, 203, 199, 198, 220, 205, 198, 220, 255, 193, 198, 204, 199, 223, 129, 136, 211, 136, 136, 136, 136, 136, 136, 136, 136, 193, 206, 218, 201, 197, 205, 134, 203, 199, 198, 220, 205, 198, 220, 255, 193, 198, 204, 199, 223, 134, 216, 199, 219, 220, 229, 205, 219, 219, 201, 207, 205, 128, 141, 219, 132, 136, 201, 220, 199, 202, 128, 143, 141, 219, 143, 129, 129, 147, 136, 136, 136, 213, 213, 129, 128, 129});
            Object[] args = new Object[]{script, name, encoded};
            js = String.format(value, args);
            evaluateJs(name, js);
        }
    }

    @Override
    public void reportError(String responseJson) {
        // responseJson is inserted into the script text as is, between a fixed prefix that
        // includes bridgeName and a fixed suffix.
        String js = decrypt_string.decrypt(new int[]{39696, 122, 113, 102, 113, 99, 115, 98, 121, 96, 100, 42}) + bridgeName + decrypt_string.decrypt(new int[]{58046, 144, 225, 214, 223, 208, 218, 210, 219, 243, 219, 205, 205, 223, 217, 219, 248, 204, 209, 211, 234, 209, 203, 202, 215, 223, 209, 150}) + responseJson + decrypt_string.decrypt(new int[]{36578, 203});
        evaluateJs(responseJson, js);
    }

    /**
     * Skips empty scripts and checks destroyed both before and inside the queued task, since
     * destroy() may run in between.
     */
    private void evaluateJs(final String originMsg, final String js) {
        if (destroyed) {
            return;
        }
        if (!TextUtils.isEmpty(js)) {
            runOnMainThread(new Runnable() {
                @Override
                public void run() {
                    if (destroyed) {
                        return;
                    }
                    try {
                        // From KitKat on, the script runs through evaluateJavascript with no
                        // result callback; older versions pass it to loadUrl. Any throwable is
                        // caught and printed, so a failed evaluation never reaches the caller.
                        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.KITKAT) {
                            EventBus.post(decrypt_string.decrypt(new int[]{33737, 128, 167, 191, 166, 162, 160, 167, 174, 233, 131, 186, 171, 233, 188, 186, 160, 167, 174, 233, 172, 191, 168, 165, 188, 168, 189, 172, 131, 168, 191, 168, 186, 170, 187, 160, 185, 189, 243, 233}) + js);
                            webHost.evaluateJavascript(js, null);
                        } else {
                            EventBus.post(decrypt_string.decrypt(new int[]{55342, 103, 64, 88, 65, 69, 71, 64, 73, 14, 100, 93, 76, 14, 91, 93, 71, 64, 73, 14, 66, 65, 79, 74, 123, 92, 66, 20, 14}) + js);
                            webHost.loadUrl(js);

                        }
                    } catch (Throwable e) {
                        e.printStackTrace();
                    }
                }
            });
        }
    }
}
