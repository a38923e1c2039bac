/*
 * Keeps two first-in-first-out pools of SSWebView instances, a ready pool and a preload pool,
 * behind a lazily created singleton, along with per-view JavaScript bridge objects. Recycling a
 * view resets it, detaches its bridge context and adds it to a pool. If that pool is full, the
 * view is destroyed instead. Obtaining a view takes the oldest entry out, so the caller then owns
 * it. Bridge handlers and native bridge listeners live in maps keyed by the view's hashCode and
 * are reused across binds, so rebinding swaps their target rather than creating new objects. The
 * lists and maps are plain collections with no locking; the recycle methods are marked @UiThread,
 * and native bridge registration is forced onto the main thread.
 */
package com.bytedance.sdk.component.adexpress.webpool;

import android.annotation.SuppressLint;
import android.content.Context;
import android.os.Looper;
import android.text.TextUtils;

import com.bytedance.component.sdk.annotation.UiThread;
import com.bytedance.sdk.component.adexpress.core.config.AdExpressManager;
import com.bytedance.sdk.component.adexpress.core.config.AdSdkConfig;
import com.bytedance.sdk.component.bridge.WebViewBridge;
import com.bytedance.sdk.component.utils.HandlerUtils;
import com.bytedance.sdk.component.utils.LogUtils;
import com.bytedance.sdk.component.widget.SSWebView;
import com.bytedance.sdk.component.web.WebHost;
import com.common.decrypt_string;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.concurrent.atomic.AtomicBoolean;

public class WebViewPool {

    /**
     * Declared volatile so the double-checked read in getInstance sees a fully constructed pool.
     */
    private static volatile WebViewPool instance;

    /**
     * Both caps are static and default to 10; the constructor overwrites them from AdSdkConfig
     * when a config is available, otherwise the defaults stay.
     */
    private static int maxReadySize = 10;
    private static int maxPreloadSize = 10;

    private final AtomicBoolean initialized = new AtomicBoolean(false);

    private final static byte[] lock = new byte[0];

    private List<SSWebView> readyViews = new ArrayList<>();
    private List<SSWebView> preloadViews = new ArrayList<>();

    /**
     * Keyed by hashCode rather than by view, so lookups depend on that value staying the same for
     * a view's lifetime, and entries outlive pooling until destroyWebView removes them.
     */
    private Map<Integer, JsBridgeHandler> callbacksByView = new HashMap<>();
    private Map<Integer, NativeBridge> listenersByView = new HashMap<>();


    private WebViewPool() {
        AdSdkConfig config = AdExpressManager.getInstance().getConfig();
        if (config != null) {
            maxReadySize = config.getMaxReadySize();
            maxPreloadSize = config.getMaxPreloadSize();
        }
    }

    public static WebViewPool getInstance() {
        if (instance == null) {
            synchronized (WebViewPool.class) {
                if (instance == null) {
                    instance = new WebViewPool();
                }
            }
        }

        return instance;
    }

    /**
     * destroy webview
     */
    public boolean destroyWebView(SSWebView webview) {
        if (webview == null) {
            return false;
        }
        LogUtils.log(decrypt_string.decrypt(new int[]{12956, 203, 249, 254, 202, 245, 249, 235, 204, 243, 243, 240}), decrypt_string.decrypt(new int[]{50879, 232, 218, 221, 233, 214, 218, 200, 159, 205, 218, 209, 219, 218, 205, 159, 217, 222, 214, 211, 159, 222, 209, 219, 159, 222, 221, 222, 209, 219, 208, 209}));
        // Drops both bridge map entries before destroying so the maps keep nothing for a dead
        // view; the view is not taken out of readyViews or preloadViews here, so clearPools clears
        // the lists itself afterwards.
        callbacksByView.remove(webview.hashCode());
        listenersByView.remove(webview.hashCode());
        webview.destroy();
        return true;
    }


    /**
     * 回收WebView到预加载池
     */
    @UiThread
    public void recycleToPreloadPool(SSWebView webView) {
        if (webView == null) {
            return;
        }
        // Reset and clearJsBridge run before the view enters the pool, so whoever obtains it later
        // gets it in its reset state with the handler's context already null.
        webView.reset(); // 回收前重置状态
        clearJsBridge(webView); // 清除 JS 桥接对象
        addToPreloadPool(webView);
    }

    /**
     * 添加WebView到就绪池，池满时直接销毁
     */
    public void addToReadyPool(SSWebView webView) {
        if (webView == null) {
            return;
        }
        // Example with maxReadySize 10: at size 10 the incoming view is destroyed, while at size 3
        // it is appended and a size of 4 is logged.
        if (readyViews.size() >= maxReadySize) {
            LogUtils.log(decrypt_string.decrypt(new int[]{10950, 145, 163, 164, 144, 175, 163, 177, 150, 169, 169, 170}), decrypt_string.decrypt(new int[]{44776, 191, 141, 138, 190, 129, 141, 159, 200, 152, 135, 135, 132, 200, 129, 155, 200, 142, 157, 132, 132, 86500, 140, 141, 155, 156, 154, 135, 145, 200, 159, 141, 138, 158, 129, 141, 159}));

            destroyWebView(webView);
        } else {
            // contains uses equals, so adding a view that is already pooled is a no-op and a view
            // never occupies two ready slots.
            if (!readyViews.contains(webView)) {
                readyViews.add(webView);
                LogUtils.log(decrypt_string.decrypt(new int[]{10950, 145, 163, 164, 144, 175, 163, 177, 150, 169, 169, 170}), decrypt_string.decrypt(new int[]{59512, 10, 29, 27, 1, 27, 20, 29, 88, 47, 29, 26, 46, 17, 29, 15, 71540, 27, 13, 10, 10, 29, 22, 12, 88, 25, 14, 25, 17, 20, 25, 26, 20, 29, 88, 27, 23, 13, 22, 12, 66, 88}) + getReadySize());
            }
        }
    }

    /**
     * 清除 JS 桥接对象
     */
    public void clearJsBridge(SSWebView webView) {
        if (webView == null) {
            return;
        }
        JsBridgeHandler handler = callbacksByView.get(webView.hashCode());
        if (handler != null) {
            // The handler stays in callbacksByView with only its context cleared, so a later
            // bindJsBridge on the same view reuses it through setContext.
            handler.setContext(null);
        }
    }

    /**
     * 回收WebView到就绪池
     */
    @UiThread
    public void recycleToReadyPool(SSWebView webView) {
        if (webView == null) {
            return;
        }
        webView.reset(); // 回收前重置状态
        clearJsBridge(webView); // 清除 JS 桥接对象
        addToReadyPool(webView);
    }


    public int getTotalPoolSize() {
        return readyViews.size() + getPreloadSize();
    }

    /**
     * 获取就绪池中的webView
     */
    public SSWebView obtainReadyWebView(Context context, String loadurl) {
        if (getReadySize() <= 0) {
            return null;
        }
        // remove(0) takes the oldest entry, so the pool is first in first out; the view leaves the
        // pool and belongs to the caller until it is recycled or destroyed.
        SSWebView webview = readyViews.remove(0);
        if (webview == null) {
            return null;
        }
        LogUtils.log(decrypt_string.decrypt(new int[]{13516, 155, 169, 174, 154, 165, 169, 187, 156, 163, 163, 160}), decrypt_string.decrypt(new int[]{45366, 81, 83, 66, 22, 97, 83, 84, 96, 95, 83, 65, 22, 80, 68, 89, 91, 22, 70, 89, 89, 90, 13, 22, 85, 67, 68, 68, 83, 88, 66, 22, 87, 64, 87, 95, 90, 87, 84, 90, 83, 22, 85, 89, 67, 88, 66, 12, 22}) + getReadySize());

        return webview;
    }

    /**
     * 获取就绪池大小
     */
    public int getReadySize() {
        return readyViews.size();
    }

    /**
     * Destroys every pooled view, with its bridge map entries, and empties both lists.
     */
    public void clearPools() {
        // The lists are cleared only after each loop finishes, since modifying an ArrayList during
        // its for-each throws ConcurrentModificationException.
        for (SSWebView sswebview : readyViews) {
            if (sswebview != null) {
                destroyWebView(sswebview);
            }
        }
        readyViews.clear();

        for (SSWebView sswebview : preloadViews) {
            if (sswebview != null) {
                destroyWebView(sswebview);
            }
        }
        preloadViews.clear();
    }


    /**
     * 获取预加载池大小
     */
    public int getPreloadSize() {
        return preloadViews.size();
    }

    /**
     * 获取预加载池中的webView
     */
    public SSWebView obtainPreloadWebView(Context context, String loadurl) {
        if (getPreloadSize() <= 0) {
            return null;
        }
        SSWebView webview = preloadViews.remove(0);
        if (webview == null) {
            return null;
        }
        LogUtils.log(decrypt_string.decrypt(new int[]{56739, 244, 198, 193, 245, 202, 198, 212, 243, 204, 204, 207}), decrypt_string.decrypt(new int[]{27101, 186, 184, 169, 253, 138, 184, 191, 139, 180, 184, 170, 253, 187, 175, 178, 176, 253, 173, 178, 178, 177, 230, 253, 190, 168, 175, 175, 184, 179, 169, 253, 188, 171, 188, 180, 177, 188, 191, 177, 184, 253, 190, 178, 168, 179, 169, 231, 253}) + preloadViews.size());

        return webview;
    }


    /**
     * 添加WebView到预加载池，池满时直接销毁
     */
    public void addToPreloadPool(SSWebView webView) {
        if (webView == null) {
            return;
        }
        // Same cap rule as addToReadyPool, checked against maxPreloadSize; a duplicate add is
        // ignored by the contains check.
        if (preloadViews.size() >= maxPreloadSize) {
            LogUtils.log(decrypt_string.decrypt(new int[]{31703, 128, 178, 181, 129, 190, 178, 160, 135, 184, 184, 187}), decrypt_string.decrypt(new int[]{48045, 250, 200, 207, 251, 196, 200, 218, 141, 221, 194, 194, 193, 141, 196, 222, 141, 203, 216, 193, 193, 83105, 201, 200, 222, 217, 223, 194, 212, 141, 218, 200, 207, 219, 196, 200, 218}));
            destroyWebView(webView);
        } else {
            if (!preloadViews.contains(webView)) {
                preloadViews.add(webView);
                LogUtils.log(decrypt_string.decrypt(new int[]{31703, 128, 178, 181, 129, 190, 178, 160, 135, 184, 184, 187}), decrypt_string.decrypt(new int[]{34701, 255, 232, 238, 244, 238, 225, 232, 173, 218, 232, 239, 219, 228, 232, 250, 96385, 238, 248, 255, 255, 232, 227, 249, 173, 236, 251, 236, 228, 225, 236, 239, 225, 232, 173, 238, 226, 248, 227, 249, 183, 173}) + preloadViews.size());
            }
        }
    }

    @SuppressLint("JavascriptInterface")
    public void bindJsBridge(SSWebView ssWebView, WebAdContext webAdCtx) {
        if (ssWebView == null) {
            return;
        }
        if (webAdCtx == null) {
            return;
        }

        // Reusing the stored handler keeps one handler object per view hashCode; only its context
        // changes between binds.
        JsBridgeHandler jsBridgeHandler = callbacksByView.get(ssWebView.hashCode());
        if (jsBridgeHandler != null) {
            jsBridgeHandler.setContext(webAdCtx);
        } else {
            jsBridgeHandler = new JsBridgeHandler(webAdCtx);
            callbacksByView.put(ssWebView.hashCode(), jsBridgeHandler);
        }
        // addJavascriptInterface runs on every bind, including reuse, so the same handler object
        // is registered again under the same name.
        ssWebView.addJavascriptInterface(jsBridgeHandler, decrypt_string.decrypt(new int[]{59778, 209, 198, 201, 221, 203, 204, 200, 199, 193, 214, 221, 197, 206, 205, 192, 195, 206}));

    }

    /**
     * On the main looper the runnable runs inline; otherwise it is posted, so the caller may
     * return before the work has happened.
     */
    private static void runOnMainThread(Runnable runnable) {
        if (Looper.getMainLooper() == Looper.myLooper()) {
            runnable.run();
        } else {
            HandlerUtils.getMainHandler().post(runnable);
        }
    }

    @SuppressLint("JavascriptInterface")
    public void bindNativeCallback(WebHost webview, WebViewBridge bridge, String bridgev) {
        if (webview == null) {
            return;
        }
        if (bridge == null) {
            return;
        }

        // A null or empty bridge name makes the call a no-op, so no listener is stored.
        if (TextUtils.isEmpty(bridgev)) {
            return;
        }

        NativeBridge listener = listenersByView.get(webview.hashCode());
        if (listener != null) {
            listener.setBridge(bridge);
        } else {
            listener = new NativeBridge(bridge);
            listenersByView.put(webview.hashCode(), listener);
        }
        // Copied into a final local so the anonymous Runnable can capture it, since listener is
        // reassigned above.
        NativeBridge finalListener = listener;
        runOnMainThread(new Runnable() {
            @Override
            public void run() {
                webview.addNativeBridge(finalListener, bridgev);
            }
        });

    }

    public void unbindNativeCallback(WebHost webview, String bridgev) {
        if (webview == null) {
            return;
        }

        if (TextUtils.isEmpty(bridgev)) {
            return;
        }

        NativeBridge listener = listenersByView.get(webview.hashCode());
        if (listener != null) {
            // The listener stays in listenersByView with its bridge set to null, so a later
            // bindNativeCallback for the same webview reuses it.
            listener.setBridge(null);
        }
        runOnMainThread(new Runnable() {
            @Override
            public void run() {
                webview.removeNativeBridge(bridgev);
            }
        });

    }


}
