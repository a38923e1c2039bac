// Stand-in for the GDT SDK's ad web view (its JS bridge router and the scripts run in the page).
package com.qq.e.comm.plugin.webview;

import android.content.Context;
import android.graphics.Bitmap;
import android.view.MotionEvent;
import android.view.View;
import android.webkit.ValueCallback;
import android.webkit.WebChromeClient;
import android.webkit.WebResourceRequest;
import android.webkit.WebResourceResponse;
import android.webkit.WebView;
import android.webkit.WebViewClient;

import com.qq.e.comm.plugin.action.ActionInfo;
import com.qq.e.comm.plugin.deeplink.ApiRouter;
import com.qq.e.comm.plugin.deeplink.JsBridge;
import com.qq.e.comm.plugin.web.WebPageBase;

import java.util.ArrayList;
import java.util.List;

public class AdWebView {

    private final JsBridge jsBridge = new ApiRouter(this);
    private final List<String> evaluatedScripts = new ArrayList<String>();
    private final List<String> loadedUrls = new ArrayList<String>();
    private final List<ActionInfo> actions = new ArrayList<ActionInfo>();
    private WebView webView;

    public AdWebView() {
    }

    /**
     * With a context the page is shown in a platform web view.
     */
    public AdWebView(Context context) {
        if (context != null) {
            webView = new WebView(context);
        }
    }

    /**
     * A task bound to the page that the caller releases with it.
     */
    public interface Task {
        void release();
    }

    private Task task;

    public Task getTask() {
        return task;
    }

    public JsBridge getJsBridge() {
        return jsBridge;
    }

    /**
     * There is no page here: scripts are kept in the order they were run.
     */
    public void evaluateScript(String script) {
        evaluatedScripts.add(script);
    }

    public List<String> getEvaluatedScripts() {
        return evaluatedScripts;
    }

    /**
     * There is no page here: the URLs are kept in the order they were loaded.
     */
    public void loadUrl(String url) {
        loadedUrls.add(url);
        if (webView != null) {
            webView.loadUrl(url);
        }
    }

    public List<String> getLoadedUrls() {
        return loadedUrls;
    }

    /**
     * The platform web view, or null without a context.
     */
    public View getView() {
        return webView;
    }

    /** Set once the user has touched the page. */
    public boolean flag;

    public void setFlag(boolean flag) {
        this.flag = flag;
    }

    /**
     * A page that is not interactive takes no touches.
     */
    public void setInteractive(final boolean interactive) {
        if (webView != null) {
            webView.setOnTouchListener(new View.OnTouchListener() {
                @Override
                public boolean onTouch(View v, MotionEvent event) {
                    return !interactive;
                }
            });
        }
    }

    public String getUserAgent() {
        return webView == null ? null : webView.getSettings().getUserAgentString();
    }

    /**
     * Actions the page asked for, kept in order.
     */
    public void handleAction(ActionInfo action) {
        actions.add(action);
    }

    public List<ActionInfo> getActions() {
        return actions;
    }

    /**
     * The page's events on the platform web view go to the listener.
     */
    public void setPageListener(final WebPageBase listener) {
        if (webView == null || listener == null) {
            return;
        }
        webView.setWebViewClient(new WebViewClient() {
            @Override
            public void onPageStarted(WebView view, String url, Bitmap favicon) {
                listener.onPageStarted(url, favicon);
            }

            @Override
            public void onPageFinished(WebView view, String url) {
                listener.onPageFinished(url);
            }

            @Override
            public void onReceivedError(WebView view, int errorCode, String description, String failingUrl) {
                listener.onReceivedError(errorCode, description, failingUrl);
            }

            @Override
            public void onReceivedHttpError(WebView view, WebResourceRequest request, WebResourceResponse errorResponse) {
                listener.onReceivedHttpError(view, request, errorResponse);
            }
        });
        webView.setWebChromeClient(new WebChromeClient() {
            @Override
            public void onProgressChanged(WebView view, int newProgress) {
                listener.onProgressChanged(newProgress);
            }

            @Override
            public void onReceivedTitle(WebView view, String title) {
                listener.onReceivedTitle(title);
            }
        });
    }

    /**
     * The page's events on the platform web view go to the web listener.
     */
    public void setWebListener(final WebListener listener) {
        if (webView == null || listener == null) {
            return;
        }
        webView.setWebViewClient(new WebViewClient() {
            @Override
            public void onPageStarted(WebView view, String url, Bitmap favicon) {
                listener.onPageStart(url);
                listener.onPageStarted(url, favicon);
            }

            @Override
            public void onPageFinished(WebView view, String url) {
                listener.onPageFinished(url);
            }

            @Override
            public void onLoadResource(WebView view, String url) {
                listener.onLoadResource(url);
            }

            @Override
            public void onReceivedError(WebView view, int errorCode, String description, String failingUrl) {
                listener.onError(errorCode, description, failingUrl);
                listener.onReceivedError(failingUrl);
            }
        });
        webView.setWebChromeClient(new WebChromeClient() {
            @Override
            public void onProgressChanged(WebView view, int newProgress) {
                listener.onProgress(newProgress);
            }

            @Override
            public void onReceivedTitle(WebView view, String title) {
                listener.onTitle(title);
            }
        });
    }

    public void setWebClient(WebListener listener) {
        setWebListener(listener);
    }

    private boolean adIdMatched;

    public void setAdIdMatched(boolean adIdMatched) {
        this.adIdMatched = adIdMatched;
    }

    public boolean canGoBack() {
        return webView != null && webView.canGoBack();
    }

    public void goBack() {
        if (webView != null) {
            webView.goBack();
        }
    }

    /**
     * Kept with the other scripts, and run in the platform web view when there is one.
     */
    public void evaluateJavascript(String script, ValueCallback<String> callback) {
        evaluatedScripts.add(script);
        if (webView != null) {
            webView.evaluateJavascript(script, callback);
        }
    }

    public void destroy() {
        if (webView != null) {
            webView.destroy();
            webView = null;
        }
    }

    /** The owner the page's actions are handed to: the task bound to the page. */
    public Task getDelegate() {
        return task;
    }

    public JsBridge getBridge() {
        return jsBridge;
    }

    public JsBridge getRouter() {
        return jsBridge;
    }

    public Context getContext() {
        return webView == null ? null : webView.getContext();
    }
}
