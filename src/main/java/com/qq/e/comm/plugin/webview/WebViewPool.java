/*
 * Keeps a small pool of reusable WebViews per tag so that pages can skip building a new WebView.
 * obtain takes a pooled view for the tag and points its MutableContextWrapper at the caller's
 * context, or builds a new wrapped view. recycle later returns a view to its tag's queue, pointing
 * it back at the application context and clearing its content, or destroys it when it cannot be
 * reused or the queue is full. destroyViews drains the pool on a posted task.
 */
package com.qq.e.comm.plugin.webview;

import android.content.Context;
import android.content.MutableContextWrapper;
import android.content.res.Configuration;
import android.content.res.Resources;
import android.os.Build;
import android.text.TextUtils;
import android.webkit.WebView;

import com.common.decrypt_string;
import com.qq.e.comm.plugin.config5.ServiceLocator;
import com.qq.ads.comm.plugin.util.Logger2;
import com.qq.ads.comm.plugin.util.ThreadUtil;
import com.qq.ads.comm.plugin.util.WebViewHelper;

import java.util.Iterator;
import java.util.LinkedList;
import java.util.Map;
import java.util.Queue;
import java.util.concurrent.ConcurrentHashMap;

/**
 * 按标签缓存可复用的Webview
 */
public class WebViewPool {
    /**
     * Maps each tag to a FIFO queue of idle views; queues are created lazily in recycle.
     */
    private final Map<String /*tag*/, Queue<ExtendedWebView>> webViewQueues = new ConcurrentHashMap<>();

    /**
     * Per-tag cap read from settings, default 2; for example, with two views already queued for a
     * tag, a third recycled view is destroyed.
     */
    private final int maxPoolSize = ServiceLocator.getInstance().getSettings().getInt(
            decrypt_string.decrypt(new int[]{9338, 13, 12, 23, 25, 25}), 2);

    private WebViewPool() {
    }

    public static WebViewPool getInstance() {
        return SingletonHolder.getInstance();
    }

    /**
     * Wraps the context so its base can be swapped later; if resources cannot be found, it retries
     * with a context built from a default Configuration on API 21–22, or with the application
     * context on other versions.
     */
    private ExtendedWebView createWebView(Context context) {
        ExtendedWebView webView = null;
        try {
            webView = new ExtendedWebView(new MutableContextWrapper(context));
        } catch (Resources.NotFoundException e) {
            // webview 的 Resources 取得时出错，加个保护逻辑
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP && Build.VERSION.SDK_INT < Build.VERSION_CODES.M) {
                // 使用默认配置
                webView = new ExtendedWebView(new MutableContextWrapper(context.createConfigurationContext(new Configuration())));
            } else {
                webView = new ExtendedWebView(new MutableContextWrapper(context.getApplicationContext()));
            }
        }
        return webView;
    }

    public static final class SingletonHolder {
        private static final WebViewPool instance = new WebViewPool();

        public static WebViewPool getInstance() {
            return instance;
        }
    }

    public ExtendedWebView obtain(Context context, String pureTag) {
        Queue<ExtendedWebView> queue = webViewQueues.get(pureTag);
        ExtendedWebView cached = null;
        if (queue != null && !queue.isEmpty()) {
            // poll removes the view from the queue, so it cannot be handed out twice.
            cached = queue.poll();
        }
        // When no idle view exists a fresh one is built; a reused view is first rebound to the
        // caller's context.
        if (cached == null) {
            // 无可复用webview，创建并返回一个
            return createWebView(context);
        }
        // 存在可复用webview
        ((MutableContextWrapper) cached.getContext()).setBaseContext(context);
        return cached;
    }

    /**
     * 销毁指定的WebView
     *
     * @param webView 如果传入null则销毁所有WebView
     */
    public void destroyViews(final WebView webView) {
        // Runs later on the thread ThreadUtil posts to, not immediately. A null argument destroys
        // every pooled view and empties the map; otherwise only the pooled view identical to the
        // argument is destroyed and removed.
        ThreadUtil.post(new Runnable() {
            @Override
            public void run() {
                if (webViewQueues.isEmpty()) return;
                for (Map.Entry<String, Queue<ExtendedWebView>> entry : webViewQueues.entrySet()) {
                    Queue<ExtendedWebView> queue = entry.getValue();
                    if (queue == null || queue.isEmpty()) {
                        continue;
                    }
                    for (Iterator<ExtendedWebView> it = queue.iterator(); it.hasNext(); ) {
                        ExtendedWebView view = it.next();
                        // Matching is by reference, so a view that is not pooled is left alone.
                        if ((webView == null && view != null) || (webView != null && view == webView)) {
                            view.destroy();
                            it.remove();
                        }
                    }
                }
                if (webView == null) {
                    webViewQueues.clear();
                }
            }
        });
    }

    /**
     * 回收webview，或销毁webview
     * 只有在普通页使用的webview才具备回收条件
     */
    public void recycle(ExtendedWebView webView, String pureTag) {
        if (webView == null) {
            return;
        }
        // Only tagged views with a swappable context that show a normal page are kept; all others
        // are destroyed and detached.
        if (TextUtils.isEmpty(pureTag) || !(webView.getContext() instanceof MutableContextWrapper)
                || !webView.isNormalPage()) {
            // 不可复用的webview，销毁
            webView.destroy();
            WebViewHelper.removeFromParent(webView);
            return;
        }

        // 回收标准：可复用（MutableContextWrapper） & 当前页面为普通页
        Queue<ExtendedWebView> queue = webViewQueues.get(pureTag);
        if (queue == null) {
            queue = new LinkedList<>();
            webViewQueues.put(pureTag, queue);
        }
        // A view that is already queued returns early, so it is never offered twice.
        if (queue.contains(webView)) {
            return;
        }
        if (queue.size() < maxPoolSize) {
            MutableContextWrapper contextWrapper = (MutableContextWrapper) webView.getContext();
            // Pointing the wrapper at the application context keeps the idle view from holding on
            // to the caller's context.
            contextWrapper.setBaseContext(contextWrapper.getApplicationContext());
            // 修改webview状态
            webView.setRecycled(true);
            // 清空
            webView.resetContent();
            queue.offer(webView);
            Logger2.logArgs(decrypt_string.decrypt(new int[]{56586, 93, 111, 104, 124, 99, 111, 125, 99335, 108578, 74256,
                    102314, 101487, 101332, 112700, 110954}), new Object[0]);
        } else {
            // The queue is full, so the view is destroyed instead of pooled.
            webView.destroy();
        }
        // The view is detached in both branches, so a pooled view can later be added to a new
        // parent.
        WebViewHelper.removeFromParent(webView);
    }
}
