/*
 * Shows a full-screen WebView page inside a host Activity and sets it up in onCreate from a params
 * map: a page mode, a start URL and a flag that kills the process on back. loadPage attaches a
 * JsBridge instance to the WebView only when the start URL passes isTrustedUrl. Every bridge
 * method checks lastUrl again before it acts; the WebViewClient updates lastUrl on each page start
 * and on each navigation it handles. Bridge calls pass login data, cookies and pay results into
 * AccountStore, PluginCache, CookieSyncer and PayManager, and can finish the page. On destroy,
 * handleClose uses pageMode to report a login or pay flow that did not finish, and then the
 * WebView is torn down.
 */
package com.vivo.unionsdk.web;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.content.pm.ActivityInfo;
import android.graphics.Bitmap;
import android.graphics.Color;
import android.net.Uri;
import android.os.Build;
import android.text.TextUtils;
import android.view.Gravity;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.view.WindowManager;
import android.webkit.DownloadListener;
import android.webkit.JavascriptInterface;
import android.webkit.URLUtil;
import android.webkit.WebChromeClient;
import android.webkit.WebResourceError;
import android.webkit.WebResourceRequest;
import android.webkit.WebSettings;
import android.webkit.WebView;
import android.webkit.WebViewClient;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.common.decrypt_string;
import com.vivo.sdkplugin.SdkPluginUpdater;
import com.vivo.sdkplugin.userinfo.PluginCache;
import com.vivo.sdkplugin.userinfo.PluginInfo;
import com.vivo.unionsdk.auth.AccountStore;
import com.vivo.unionsdk.auth.CallbackDispatcher;
import com.vivo.unionsdk.auth.CookieSyncer;
import com.vivo.unionsdk.dynamic.stability.StabilityReporter;
import com.vivo.unionsdk.pay.PayManager;
import com.vivo.unionsdk.ui.BasePage;
import com.vivo.unionsdk.utils.DensityUtil;
import com.vivo.unionsdk.utils.Helpers;
import com.vivo.unionsdk.utils.LOG;
import com.vivo.unionsdk.utils.SafetyTask;
import com.vivo.unionsdk.utils.ThreadUtils;
import com.vivo.unionsdk.utils.UrlHelpers;

import java.util.HashMap;
import java.util.Map;
import java.util.concurrent.atomic.AtomicBoolean;

/**
 * 基于WebView封装的页面，可用于显示特定页面
 */
public class WebPage extends BasePage {
    /**
     * Set to true only by the bridge's login callback, which runs on the WebView's JavaScript
     * thread. handleClose reads it on the UI thread, so it needs to be an AtomicBoolean.
     */
    private AtomicBoolean loginFlag = new AtomicBoolean(false);
    /**
     * Stays -1 unless setPageMode parses a number. handleClose acts only on 0 (the login-result
     * branch) and 1 (the pay branch); any other value makes closing report nothing.
     */
    private int pageMode = -1;
    private WebView webView;
    private TextView hintView;
    private ProgressBar progressBar;
    private String pageUrl;
    /**
     * Raised by the bridge's clearHistory for a non-zero pageType. The next doUpdateVisitedHistory
     * lowers it and clears the history, so it fires once per request.
     */
    private boolean clearHistoryPending;
    /**
     * Written on the UI thread by onPageStarted, shouldOverrideUrlLoading and loadPage, and read
     * by bridge methods on the JavaScript thread, so it is volatile to keep those reads current.
     */
    private volatile String lastUrl;
    /**
     * Set only from the params map in onCreate. onBackPressed uses it once the WebView has no back
     * history left.
     */
    private boolean killOnBack = false;

    public WebPage(Activity ownerActivity, Map<String, String> params) {
        super(ownerActivity, params);
    }

    /**
     * These static accessors let the anonymous WebView listeners and JsBridge read and change
     * private fields through the page instance.
     */
    public static ProgressBar getProgressBar(WebPage page) {
        return page.progressBar;
    }

    public static TextView getHintView(WebPage page) {
        return page.hintView;
    }

    public static WebView getWebView(WebPage page) {
        return page.webView;
    }

    /**
     * This and the other Activity getters below all return the same activity field; they differ
     * only in name.
     */
    public static Activity getOwnerActivity(WebPage page) {
        return page.activity;
    }

    public static Activity getLogoutActivity(WebPage page) {
        return page.activity;
    }

    public static Activity getSecretActivity(WebPage page) {
        return page.activity;
    }

    public static String getPageUrl(WebPage page) {
        return page.pageUrl;
    }

    public static Activity getPayActivity(WebPage page) {
        return page.activity;
    }

    public static Activity getAntiAddictionActivity(WebPage page) {
        return page.activity;
    }

    public static String getLastUrl(WebPage page) {
        return page.lastUrl;
    }

    public static Activity getStartActivity(WebPage page) {
        return page.activity;
    }

    public static boolean isClearHistoryPending(WebPage page) {
        return page.clearHistoryPending;
    }

    public static AtomicBoolean getLoginFlag(WebPage page) {
        return page.loginFlag;
    }

    public static Activity getBrowserActivity(WebPage page) {
        return page.activity;
    }

    public static String getGameId(WebPage page) {
        return page.gameId;
    }

    /**
     * Returns the value it stores, so a call can also be used as an expression.
     */
    public static String setLastUrl(WebPage page, String url) {
        page.lastUrl = url;
        return url;
    }

    public static boolean checkTrustedUrl(WebPage page, String url) {
        return page.isTrustedUrl(url);
    }

    public static boolean setClearHistoryPending(WebPage page, boolean pending) {
        page.clearHistoryPending = pending;
        return pending;
    }

    /**
     * Builds the view tree: the WebView fills a RelativeLayout, a hidden full-size hint view sits
     * over it, and a 2dp progress strip sits at the top. It must run before configureWebView,
     * which dereferences webView.
     */
    private void initView() {
        // With ADJUST_RESIZE, the window shrinks when the soft keyboard opens, so page inputs stay
        // visible instead of being covered.
        getWindow().setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_ADJUST_RESIZE);
        RelativeLayout rlRoot = new RelativeLayout(activity);
        webView = new WebView(activity);
        RelativeLayout.LayoutParams lpWebView = new RelativeLayout.LayoutParams(
                RelativeLayout.LayoutParams.MATCH_PARENT,
                RelativeLayout.LayoutParams.MATCH_PARENT);
        rlRoot.addView(webView, lpWebView);
        hintView = new TextView(activity);
        // -1 is the value of MATCH_PARENT, so when the hint is shown it covers the whole WebView
        // area.
        RelativeLayout.LayoutParams lp1 = new RelativeLayout.LayoutParams(-1, -1);
        lp1.addRule(RelativeLayout.CENTER_IN_PARENT);
        rlRoot.addView(hintView, lp1);
        hintView.setText(decrypt_string.decrypt(new int[]{36967, 72592, 129191, 128898, 126774, 126651, 127601, 125546, 115817, 115178, 72626}));
        hintView.setBackgroundColor(Color.WHITE);
        hintView.setGravity(Gravity.CENTER);
        hintView.setVisibility(View.GONE);
        // While the hint is visible, this listener consumes every touch. On finger lift it hides
        // the hint and reloads the page. Otherwise it returns false, so the WebView gets the touch
        // as usual.
        webView.setOnTouchListener(new View.OnTouchListener() {
            @Override
            public boolean onTouch(View v, MotionEvent event) {
                if (getHintView(WebPage.this).getVisibility() != View.VISIBLE) {
                    return false;
                }
                if (event.getAction() == MotionEvent.ACTION_UP) {
                    // tap anywhere to refresh
                    getHintView(WebPage.this).setVisibility(View.GONE);
                    if (getWebView(WebPage.this) != null) {
                        getWebView(WebPage.this).reload();
                    }
                }
                return true;
            }
        });
        // A horizontal style is needed for setProgress from onProgressChanged to draw a 0–100 bar.
        // DensityUtil converts the 2dp height to pixels.
        progressBar = new ProgressBar(activity, null, android.R.attr.progressBarStyleHorizontal);
        RelativeLayout.LayoutParams lpPB = new RelativeLayout.LayoutParams(
                RelativeLayout.LayoutParams.MATCH_PARENT,
                DensityUtil.dip2px(activity, 2.0F));
        rlRoot.addView(progressBar, lpPB);
        // Replaces whatever content the host activity had with this layout.
        activity.setContentView(rlRoot);
    }

    /**
     * Sets up the WebView and installs the clients that track lastUrl, route navigation, show load
     * progress and hand downloads to a browser.
     */
    private void configureWebView() {
        WebSettings webSettings = webView.getSettings();
        // JavaScript has to be on for pages to call the JsBridge methods added in loadPage.
        webSettings.setJavaScriptEnabled(true);
        webSettings.setCacheMode(WebSettings.LOAD_DEFAULT);
        webSettings.setLoadsImagesAutomatically(true);
        webSettings.setDefaultTextEncodingName(decrypt_string.decrypt(new int[]{17579, 222, 223, 205, 134, 147}));
        webSettings.setAppCachePath(activity.getCacheDir().getAbsolutePath());
        webSettings.setDomStorageEnabled(true);
        webSettings.setSavePassword(false);
        webSettings.setAppCacheEnabled(true);
        // This second setCacheMode call replaces the LOAD_DEFAULT set above, so LOAD_NO_CACHE is
        // the mode in effect.
        webSettings.setCacheMode(WebSettings.LOAD_NO_CACHE);
        webView.setHorizontalScrollBarEnabled(false);
        webView.setVerticalScrollBarEnabled(false);
        // 清除一些接口
        webView.removeJavascriptInterface(decrypt_string.decrypt(new int[]{7138, 145, 135, 131, 144, 129, 138, 160, 141, 154, 168, 131, 148, 131, 160, 144, 139, 134, 133, 135, 189}));
        webView.removeJavascriptInterface(decrypt_string.decrypt(new int[]{22973, 220, 222, 222, 216, 206, 206, 212, 223, 212, 209, 212, 201, 196}));
        webView.removeJavascriptInterface(decrypt_string.decrypt(new int[]{3839, 158, 156, 156, 154, 140, 140, 150, 157, 150, 147, 150, 139, 134, 171, 141, 158, 137, 154, 141, 140, 158, 147}));
        webView.setWebViewClient(new WebViewClient() {
            @Override
            public void doUpdateVisitedHistory(WebView view, String url, boolean isReload) {
                super.doUpdateVisitedHistory(view, url, isReload);
                if (isClearHistoryPending(WebPage.this) && getWebView(WebPage.this) != null) {
                    setClearHistoryPending(WebPage.this, false);
                    getWebView(WebPage.this).clearHistory();
                }
            }

            @Override
            public void onPageFinished(WebView view, String url) {
                super.onPageFinished(view, url);
                LOG.d(decrypt_string.decrypt(new int[]{30537, 30, 44, 43, 8, 42, 61, 32, 63, 32, 61, 48}), decrypt_string.decrypt(new int[]{61487, 64, 65, 127, 78, 72, 74, 105, 70, 65, 70, 92, 71, 74, 75}) + url);
                getProgressBar(WebPage.this).setVisibility(View.GONE);
            }

            @Override
            public void onPageStarted(WebView view, String url, Bitmap favicon) {
                super.onPageStarted(view, url, favicon);
                setLastUrl(WebPage.this, url);
                getProgressBar(WebPage.this).setVisibility(View.VISIBLE);
            }

            @Override
            public void onReceivedError(WebView view, WebResourceRequest request, WebResourceError error) {
                super.onReceivedError(view, request, error);
                // 增加一些错误细节，不影响流程
                String TAG = decrypt_string.decrypt(new int[]{51732, 67, 113, 118, 85, 119, 96, 125, 98, 125, 96, 109});
                LOG.d(TAG, decrypt_string.decrypt(new int[]{31333, 10, 11, 55, 0, 6, 0, 12, 19, 0, 1, 32, 23, 23, 10, 23, 73, 69, 1, 10, 11, 69, 11, 10, 17, 69, 1, 0, 4, 9}));
                try {
                    if (error != null && Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
                        LOG.e(TAG, decrypt_string.decrypt(new int[]{4080, 159, 158, 162, 149, 147, 149, 153, 134, 149, 148, 181, 130, 130, 159, 130, 220, 208, 149, 130, 130, 159, 130, 208, 205, 208}) + error.getErrorCode() + decrypt_string.decrypt(new int[]{35802, 246, 250, 183, 169, 189, 250, 231, 250}) + error.getDescription());
                    }
                    if (request != null) {
                        LOG.e(TAG, decrypt_string.decrypt(new int[]{12329, 70, 71, 123, 76, 74, 76, 64, 95, 76, 77, 108, 91, 91, 70, 91, 5, 9, 91, 76, 88, 92, 76, 90, 93, 9, 20, 9}) + request.getUrl());
                    }
                } catch (Throwable t) {
                    LOG.e(TAG, decrypt_string.decrypt(new int[]{38998, 57, 56, 4, 51, 53, 51, 63, 32, 51, 50, 19, 36, 36, 57, 36}), t);
                }
            }

            @Override
            public boolean shouldOverrideUrlLoading(WebView view, String url) {
                if (url == null) {
                    return false;
                }
                String TAG = decrypt_string.decrypt(new int[]{9254, 113, 67, 68, 103, 69, 82, 79, 80, 79, 82, 95});
                LOG.d(TAG, decrypt_string.decrypt(new int[]{9133, 222, 197, 194, 216, 193, 201, 226, 219, 200, 223, 223, 196, 201, 200, 248, 223, 193, 225, 194, 204, 201, 196, 195, 202, 122039}) + url);
                if (URLUtil.isNetworkUrl(url)) {
                    if (!UrlChecker.isAllowedUrl(url)) {
                        LOG.e(TAG, decrypt_string.decrypt(new int[]{20599, 4, 31, 24, 2, 27, 19, 56, 1, 18, 5, 5, 30, 19, 18, 34, 5, 27, 59, 24, 22, 19, 30, 25, 16, 91, 87, 25, 24, 3, 87, 3, 5, 2, 4, 3, 87, 19, 24, 26, 22, 30, 25, 91, 87, 5, 18, 17, 2, 4, 18, 87, 22, 20, 20, 18, 4, 4, 30, 25, 16, 89, 89}));
                        return false;
                    }
                    // lastUrl is set before the load starts, so bridge calls made during the new
                    // load are checked against the destination.
                    setLastUrl(WebPage.this, url);
                    String currUrl = view.getUrl();
                    LOG.d(TAG, decrypt_string.decrypt(new int[]{53635, 239, 226, 240, 247, 214, 241, 239, 190}) + currUrl);
                    // With no current page, the URL loads plainly. Otherwise one extra header is
                    // sent, holding the current URL after UrlHelpers.getPureUrl. If building or
                    // loading with that header throws, it falls back to a plain load.
                    if (TextUtils.isEmpty(currUrl)) {
                        view.loadUrl(url);
                    } else {
                        try {
                            HashMap<String, String> map = new HashMap<String, String>();
                            map.put(decrypt_string.decrypt(new int[]{32777, 91, 108, 111, 108, 123, 108, 123}), UrlHelpers.getPureUrl(view.getUrl()));
                            view.loadUrl(url, map);
                        } catch (Exception e) {
                            LOG.d(TAG, decrypt_string.decrypt(new int[]{21675, 202, 219, 219, 206, 197, 207, 139, 217, 206, 205, 206, 217, 206, 217, 139, 206, 211, 200, 206, 219, 223, 194, 196, 197}), e);
                            view.loadUrl(url);
                        }
                    }
                } else {
                    try {
                        // Non-network schemes are parsed into a Uri and passed to an Intent
                        // started from the activity. A failure, such as no app matching the
                        // Intent, is only logged, and the method still returns true.
                        Uri uri = Uri.parse(url);
                        Intent intent = new Intent(decrypt_string.decrypt(new int[]{9728, 97, 110, 100, 114, 111, 105, 100, 46, 105, 110, 116, 101, 110, 116, 46, 97, 99, 116, 105, 111, 110, 46, 86, 73, 69, 87}), uri);
                        WebPage.getStartActivity(WebPage.this).startActivity(intent);
                    } catch (Exception e) {
                        LOG.d(TAG, e.getMessage());
                    }
                }
                return true;
            }
        });
        webView.setWebChromeClient(new WebChromeClient() {
            @Override
            public void onProgressChanged(WebView view, int newProgress) {
                // newProgress runs from 0 to 100, which matches the ProgressBar's default maximum.
                getProgressBar(WebPage.this).setProgress(newProgress);
                super.onProgressChanged(view, newProgress);
            }
        });
        webView.setDownloadListener(new DownloadListener() {
            @Override
            public void onDownloadStart(String url, String userAgent, String contentDisposition, String mimetype, long contentLength) {
                // Downloads are passed to an external browser. If the download URL is the page
                // currently shown, the WebView steps back, so a navigation straight to a file does
                // not leave the page on that entry.
                Helpers.openByBrowser(getBrowserActivity(WebPage.this), url);
                if (TextUtils.equals(url, getWebView(WebPage.this).getUrl())) {
                    getWebView(WebPage.this).goBack();
                }
            }
        });
    }

    private boolean isTrustedUrl(String url) {
        if (TextUtils.isEmpty(url)) {
            return false;
        }
        if (!URLUtil.isNetworkUrl(url)) {
            return false;
        }
        String[] trustedSuffixes = {decrypt_string.decrypt(new int[]{41511, 9, 81, 78, 81, 72, 9, 68, 72, 74, 9, 68, 73}),
                decrypt_string.decrypt(new int[]{56746, 132, 220, 195, 220, 197, 132, 201, 197, 199})};
        Uri uri = Uri.parse(url);
        // 防止uri中有@字符
        if (uri.getUserInfo() != null) {
            return false;
        }
        // 判断域名
        String host = uri.getHost();
        String TAG = decrypt_string.decrypt(new int[]{29972, 67, 113, 118, 85, 119, 96, 125, 98, 125, 96, 109});
        LOG.d(TAG, decrypt_string.decrypt(new int[]{19159, 140, 252, 138, 165, 178, 182, 187, 247, 162, 165, 187, 247, 191, 184, 164, 163, 247, 190, 164, 237, 247}) + host);
        if (host.contains(decrypt_string.decrypt(new int[]{20956, 128}))) {
            return false;
        }
        boolean isTrusted = false;
        // The bound 2 matches the length of trustedSuffixes. The loop stops at the first suffix
        // that matches.
        for (int i = 0; i < 2; i++) {
            if (host.endsWith(trustedSuffixes[i])) {
                isTrusted = true;
                break;
            }
        }
        return isTrusted;
    }

    /**
     * For example, "1" sets pageMode to 1. An empty or null value leaves the current value
     * unchanged. A non-numeric value throws NumberFormatException, which is only logged, and
     * pageMode keeps its previous value.
     */
    private void setPageMode(String pageMode) {
        try {
            if (!TextUtils.isEmpty(pageMode)) {
                this.pageMode = Integer.valueOf(pageMode);
            }
        } catch (NumberFormatException e) {
            LOG.i(decrypt_string.decrypt(new int[]{39727, 120, 74, 77, 110, 76, 91, 70, 89, 70, 91, 86}), e.toString());
        }
    }

    @Override
    public boolean onBackPressed() {
        if (webView != null && webView.canGoBack()) {
            webView.goBack();
            return true;
        }
        if (killOnBack) {
            Helpers.killCurrentProcess();
        }
        return super.onBackPressed();
    }

    @Override
    public void onCreate() {
        super.onCreate();
        activity.requestWindowFeature(Window.FEATURE_NO_TITLE);
        initView();
        configureWebView();
        setPageMode(params.get(decrypt_string.decrypt(new int[]{53818, 74, 91, 93, 95, 110, 67, 74, 95})));
        loadPage(params.get(decrypt_string.decrypt(new int[]{52063, 40, 58, 61, 10, 45, 51})));
        // Boolean.parseBoolean gives true only for "true" in any letter case. A missing or empty
        // value leaves killOnBack false.
        if (!TextUtils.isEmpty(params.get(decrypt_string.decrypt(new int[]{30070, 16, 25, 4, 21, 19, 61, 31, 26, 26, 49, 23, 27, 19})))) {
            killOnBack = Boolean.parseBoolean(params.get(decrypt_string.decrypt(new int[]{30070, 16, 25, 4, 21, 19, 61, 31, 26, 26, 49, 23, 27, 19})));
        }
    }

    /**
     * An empty URL does nothing. For a URL that passes isTrustedUrl, the bridge is added before
     * loading so the first page can see it. One fixed query parameter is then appended, device
     * cookies are set for the result, and lastUrl is seeded so bridge checks pass before
     * onPageStarted fires. A URL that fails the check only has the bridge removed and is never
     * loaded.
     */
    public void loadPage(String pageUrl) {
        if (TextUtils.isEmpty(pageUrl)) {
            return;
        }
        if (isTrustedUrl(pageUrl)) {
            // 针对可信域名，添加js接口
            if (webView != null) {
                webView.addJavascriptInterface(new JsBridge(), decrypt_string.decrypt(new int[]{31061, 20, 37, 37, 2, 48, 55, 22, 57, 60, 48, 59, 33}));
                HashMap<String, String> urlParams = new HashMap<String, String>();
                urlParams.put(decrypt_string.decrypt(new int[]{27160, 126, 106, 119, 117}), decrypt_string.decrypt(new int[]{33043, 125, 114, 103, 122, 101, 118}));
                this.pageUrl = UrlHelpers.appendParams(pageUrl, urlParams);
                CookieUtils.putDeviceCookies(activity, this.pageUrl);
                lastUrl = this.pageUrl;
                webView.loadUrl(this.pageUrl);
            }
        } else {
            // 针对非可信域名，清除js接口
            if (webView != null) {
                webView.removeJavascriptInterface(decrypt_string.decrypt(new int[]{31061, 20, 37, 37, 2, 48, 55, 22, 57, 60, 48, 59, 33}));
            }
        }
    }

    @Override
    public void onDestroy() {
        handleClose();
        try {
            if (webView != null) {
                webView.clearHistory();
                webView.removeAllViews();
                ((ViewGroup) webView.getParent()).removeView(webView);
                webView.destroy();
                webView = null;
            }
        } catch (Throwable t) {
            LOG.d(decrypt_string.decrypt(new int[]{46092, 91, 105, 110, 77, 111, 120, 101, 122, 101, 120, 117}), decrypt_string.decrypt(new int[]{44453, 202, 203, 225, 192, 214, 209, 215, 202, 220}), t);
        }
        super.onDestroy();
    }

    @Override
    public void onRequestPermissionsResult(int requestCode, String[] permissions, int[] grantResults) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults);
        if (requestCode == 9527 && grantResults.length > 0) {
            // 权限请求的回调
            int permission = grantResults[0];
        }
    }

    @Override
    public void setupOrientation() {
        try {
            if (activity.getRequestedOrientation() != ActivityInfo.SCREEN_ORIENTATION_PORTRAIT) {
                activity.setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_PORTRAIT);
            }
        } catch (Exception e) {
            LOG.e(decrypt_string.decrypt(new int[]{15076, 179, 129, 134, 165, 135, 144, 141, 146, 141, 144, 157}), decrypt_string.decrypt(new int[]{25495, 251, 248, 244, 252, 196, 244, 229, 242, 242, 249, 216, 229, 254, 242, 249, 227, 246, 227, 254, 248, 249, 183, 242, 239, 244, 242, 231, 227, 254, 248, 249, 173}) + e.getMessage());
        }
    }

    /**
     * In mode 0, if no login callback arrived and the activity is finishing, it reports result 1
     * with no account. That is the same notifyLoginResult call the login bridge makes with 0 and
     * the account. In mode 1, it asks PayManager to finish a payment that is still in progress.
     */
    private void handleClose() {
        if (pageMode == 0) {
            if (!loginFlag.get()) {
                if (activity.isFinishing()) {
                    AccountStore.getInstance().notifyLoginResult(1, null, -1);
                }
            }
        } else if (pageMode == 1) {
            if (PayManager.getInstance().isPaying()) {
                PayManager.getInstance().finishPay((Context) activity);
            }
        }
    }

    /**
     * Methods exposed to page JavaScript. They run on the WebView's JavaScript thread, not the UI
     * thread, so UI work is posted via ThreadUtils or View.post. Most methods check lastUrl again,
     * because the page may have moved on since the bridge was added. Their errors go to
     * StabilityReporter instead of being thrown back into JavaScript.
     */
    public class JsBridge {
        @JavascriptInterface
        public void onVivoAccountLogin(String jsonObject) {
            try {
                if (!isTrustedUrl(lastUrl)) {
                    return;
                }
                loginFlag.set(true);
                String cookie2 = CookieUtils.getCookie(jsonObject);
                PluginInfo pluginInfo = CookieUtils.getPayInfo(jsonObject);
                AccountStore.getInstance().setAccount(pluginInfo);
                PluginCache.getInstance().registerPlugin(getGameId(WebPage.this), pluginInfo, null);
                ThreadUtils.runOnUiThread(new SafetyTask() {
                    @Override
                    public void doTask() {
                        AccountStore.getInstance().notifyLoginResult(0, pluginInfo, -1);
                        PayManager.getInstance().setOrderInfo(jsonObject);
                        WebPage.this.finish();
                    }
                });
                ThreadUtils.runOnWorkerThread(new SafetyTask() {
                    @Override
                    public void doTask() {
                        CookieSyncer.getInstance(getOwnerActivity(WebPage.this)).saveCookie(pluginInfo, cookie2);
                    }
                });
            } catch (Throwable t) {
                StabilityReporter.getInstance().report(t, true);
            }
        }

        @JavascriptInterface
        public void onVivoAccountLogout(int reason) {
            try {
                if (!isTrustedUrl(lastUrl)) {
                    return;
                }
                if (reason == 1) {
                    // 退出登录操作
                    clearAllCookie();
                    if (getWebView(WebPage.this) != null) {
                        CookieUtils.putDeviceCookies(getLogoutActivity(WebPage.this), getPageUrl(WebPage.this));
                    }
                }
            } catch (Throwable t) {
                StabilityReporter.getInstance().report(t, true);
            }
        }

        @JavascriptInterface
        public void addAccountSecretParam(String url) {
            try {
                if (!isTrustedUrl(lastUrl)) {
                    return;
                }
                CookieUtils.updateCookies(getSecretActivity(WebPage.this), url);
            } catch (Throwable t) {
                StabilityReporter.getInstance().report(t, true);
            }
        }

        @JavascriptInterface
        public void clearAllCookie() {
            final String TAG = decrypt_string.decrypt(new int[]{32047, 108, 64, 64, 68, 70, 74, 124, 71, 78, 93, 74, 98, 78, 65, 78, 72, 74, 93});
            try {
                LOG.e(TAG, decrypt_string.decrypt(new int[]{807, 68, 75, 66, 70, 85, 102, 75, 75, 100, 72, 72, 76, 78, 66, 6, 6, 6}));
                if (!isTrustedUrl(lastUrl)) {
                    return;
                }
                CookieUtils.clearAllCookies();
            } catch (Throwable t) {
                StabilityReporter.getInstance().report(t, true);
            }
        }

        @JavascriptInterface
        public void onPayResult(int resultCode, String orderNumber, String responseMsg) {
            try {
                if (!isTrustedUrl(lastUrl)) {
                    return;
                }
                PayManager.getInstance().setPayResult(resultCode, orderNumber, responseMsg);
            } catch (Throwable t) {
                StabilityReporter.getInstance().report(t, true);
            }
        }

        @JavascriptInterface
        public void close() {
            WebPage.this.finish();
        }

        @JavascriptInterface
        public void doAntiAddiction(String pluginName, boolean enable) {
            final String TAG = decrypt_string.decrypt(new int[]{52228, 83, 97, 102, 69, 103, 112, 109, 114, 109, 112, 125});
            LOG.i(TAG, decrypt_string.decrypt(new int[]{61324, 232, 227, 205, 226, 248, 229, 205, 232, 232, 229, 239, 248, 229, 227, 226}));
            try {
                if (!isTrustedUrl(lastUrl)) {
                    return;
                }
                SdkPluginUpdater.getInstance().init(getAntiAddictionActivity(WebPage.this).getApplicationContext(), pluginName, enable);
            } catch (Throwable t) {
                StabilityReporter.getInstance().report(t, true);
            }
        }

        @JavascriptInterface
        public void restartPay(String orderNumber, String orderData) {
            try {
                if (!isTrustedUrl(lastUrl)) {
                    return;
                }
                LOG.d(decrypt_string.decrypt(new int[]{53989, 178, 128, 135, 164, 134, 145, 140, 147, 140, 145, 156}), decrypt_string.decrypt(new int[]{62768, 66, 85, 67, 68, 81, 66, 68, 96, 81, 73, 28, 16, 83, 64, 68, 13}) + orderNumber + decrypt_string.decrypt(new int[]{47899, 55, 59, 111, 38}) + orderData);
                PayManager.getInstance().resumePayment(getPayActivity(WebPage.this));
            } catch (Throwable t) {
                StabilityReporter.getInstance().report(t, true);
            }
        }

        @JavascriptInterface
        public String getFingerCode() {
            try {
                if (isTrustedUrl(lastUrl)) {
                    return CallbackDispatcher.getInstance().getFingerCode();
                }
            } catch (Throwable t) {
                StabilityReporter.getInstance().report(t, true);
            }
            return decrypt_string.decrypt(new int[]{47997});
        }

        @JavascriptInterface
        public void clearHistory(int pageType) {
            try {
                if (!isTrustedUrl(lastUrl)) {
                    return;
                }
                if (pageType == 0) {
                    if (getWebView(WebPage.this) != null) {
                        getWebView(WebPage.this).post(new Runnable() {
                            @Override
                            public void run() {
                                try {
                                    getWebView(WebPage.this).clearHistory();
                                } catch (Throwable t) {
                                    // 可能WebView已经被销毁了
                                }
                            }
                        });
                    }
                } else {
                    setClearHistoryPending(WebPage.this, true);
                }
            } catch (Throwable t) {
                StabilityReporter.getInstance().report(t, true);
            }
        }

        @JavascriptInterface
        public void forceKillGame() {
            try {
                if (!isTrustedUrl(lastUrl)) {
                    return;
                }
                Helpers.killCurrentProcess();
            } catch (Throwable t) {
                StabilityReporter.getInstance().report(t, true);
            }
        }
    }

}
