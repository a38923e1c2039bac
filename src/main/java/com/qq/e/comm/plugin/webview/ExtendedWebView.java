/*
 * Wraps WebView so the SDK can load ad pages with fixed settings, route JavaScript through a
 * JsBridge and be reset for reuse. The constructor sets the user agent and settings, and hands
 * downloads to an external activity. setJsHandler installs the bridge and a WebLoadState; the
 * bridge receives defaultInitData on the first layout, and WebLoadState receives every visibility
 * change. setApkCallback and enableOverlay must be called before the view is attached:
 * onAttachedToWindow registers the APK listener and adds the WebNavBar to a FrameLayout parent,
 * and onScrollChanged shows or hides that bar. destroy and resetClients swap in noOpJsHandler so
 * later calls through getJsHandler do nothing harmful.
 */
package com.qq.e.comm.plugin.webview;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.content.res.Configuration;
import android.net.Uri;
import android.os.Build;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.view.ViewParent;
import android.webkit.DownloadListener;
import android.webkit.RenderProcessGoneDetail;
import android.webkit.ValueCallback;
import android.webkit.WebChromeClient;
import android.webkit.WebSettings;
import android.webkit.WebView;
import android.webkit.WebViewClient;
import android.widget.FrameLayout;

import com.common.decrypt_string;
import com.qq.ads.comm.plugin.util.Logger2;
import com.qq.ads.comm.plugin.util.PluginConfigHelper;
import com.qq.ads.comm.plugin.util.SdkVersion;
import com.qq.ads.comm.plugin.util.FileUtil;
import com.qq.e.comm.plugin.action.ActionInfo;
import com.qq.e.comm.plugin.action.WebEventListener;
import com.qq.e.comm.plugin.apkmanager.ApkManager;
import com.qq.e.comm.plugin.apkmanager.state.ApkDownloadTask2;
import com.qq.e.comm.plugin.appaction.ActionBase;
import com.qq.e.comm.plugin.appaction.BaseActionHandler;
import com.qq.e.comm.plugin.config5.ServiceLocator;
import com.qq.e.comm.plugin.deeplink.ActionEvent;
import com.qq.e.comm.plugin.deeplink.CallbackResponse;
import com.qq.e.comm.plugin.deeplink.JsBridge;
import com.qq.e.comm.plugin.deeplink.JsonCall;
import com.qq.e.comm.plugin.deeplink.Result2;
import com.qq.e.comm.plugin.storage.EventReporter;
import com.qq.e.comm.plugin.storage.ReportParams;

import java.io.File;
import java.util.ArrayList;
import java.util.List;

public class ExtendedWebView extends WebView implements ScriptRunner, HistoryNavigator {
    /**
     * Payload passed to the bridge once per layoutDone cycle, from onLayout, after construction or
     * after resetClients.
     */
    private static final JsonCall defaultInitData = new JsonCall(decrypt_string.decrypt(new int[]{63834, 45, 63, 56, 44, 51, 63, 45, 22, 59, 35, 53, 47, 46}), null);
    /**
     * Bridge installed by destroy and resetClients. It answers every message with code 1000 and a
     * fixed text, and ignores every other call.
     */
    private static final JsBridge noOpJsHandler = new JsBridge() {
        @Override
        public Result2<String> handleMessage(String jsonStr) {
            return new Result2<>(1000, decrypt_string.decrypt(new int[]{18384}));
        }

        @Override
        public void handleUrl(String event) {
        }

        @Override
        public void evaluateJsonCall(JsonCall call) {
        }

        @Override
        public void evaluateRequest(CallbackResponse response) {
        }

        @Override
        public void dispatch(ActionEvent event) {
        }

        @Override
        public JsBridge addHandler(ActionBase action) {
            // Returning itself keeps chained addHandler and addProcessor calls working on a
            // torn-down view.
            return this;
        }

        @Override
        public JsBridge addProcessor(String s, BaseActionHandler handler) {
            return this;
        }
    };
    private LayoutEvents.LayoutListener layoutListener;
    private ApkDownloadTask2 apkCallback;
    private JsBridge jsHandler;
    private WebNavBar overlayHelper;
    private WebLoadState visibilityHelper;
    private boolean overlayEnabled;
    private boolean destroyed;
    private boolean pending;
    /**
     * Listeners are only ever added. dispatchWebEvent passes each action to all of them in
     * insertion order.
     */
    private List<WebEventListener> webEventListeners = new ArrayList();
    private boolean layoutDone = false;
    /**
     * Guards against adding the same apkCallback to ApkManager twice when the view is attached
     * more than once.
     */
    private boolean registered = false;
    /**
     * When false, onScrollChanged pins the vertical offset to 0.
     */
    private boolean scrollEnabled = true;
    /**
     * Set by configureForPage; isNormalPage reports its inverse.
     */
    private boolean webPage;
    private boolean recycled;

    /**
     * The steps run in order: wrap the context, extend the user agent, enable JavaScript, remove
     * the named script interfaces and disable password saving, then apply the cache settings.
     * resumeTimers acts on all WebViews in the process, not just this one.
     */
    public ExtendedWebView(Context appCtx) {
        super(createContext(appCtx));
        appendUserAgent();
        getSettings().setJavaScriptEnabled(true);
        resetSettings();
        configureSettings();
        setDownloadListener(new DownloadListener() {
            @Override
            public void onDownloadStart(String url, String u, String c, String m, long l) {
                Intent intent = new Intent(decrypt_string.decrypt(new int[]{44646, 7, 8, 2, 20, 9, 15, 2, 72, 15, 8, 18, 3, 8, 18, 72, 7, 5, 18, 15, 9, 8, 72, 48, 47, 35, 49}));
                intent.setData(Uri.parse(url));
                // Resolution uses the ServiceLocator context's package manager, but the
                // constructor's context starts the activity.
                if (intent.resolveActivity(ServiceLocator.getInstance().getContext().getPackageManager()) != null) {
                    // Starting an activity from a non-Activity context needs
                    // Intent.FLAG_ACTIVITY_NEW_TASK (268435456).
                    if (!(appCtx instanceof Activity)) {
                        intent.addFlags(268435456);
                    }
                    appCtx.startActivity(intent);
                }
            }
        });
        resumeTimers();
    }

    // Runs WebView's own destroy, bypassing this class's override.
    public static void destroySuper(ExtendedWebView view) {
        view.superDestroy();
    }

    /**
     * Only on API 21 and 22, the WebView is built on a configuration context made from an empty
     * Configuration; every other level uses the caller's context unchanged.
     */
    private static Context createContext(Context ctx) {
        if (Build.VERSION.SDK_INT == Build.VERSION_CODES.LOLLIPOP || Build.VERSION.SDK_INT == Build.VERSION_CODES.LOLLIPOP_MR1) {
            return ctx.createConfigurationContext(new Configuration());
        }
        return ctx;
    }

    /**
     * Idempotent through registered; onDetachedFromWindow clears the flag so the next attach
     * registers again.
     */
    private void registerApkCallback() {
        if (!this.registered) {
            this.registered = true;
            ApkManager.getInstance().addListener(this.apkCallback);
        }
    }

    /**
     * Any failure here is logged and swallowed, so construction continues with the WebView
     * defaults.
     */
    private void configureSettings() {
        try {
            File cacheDir = FileUtil.getAppCacheSubDir(getContext());
            String cachePath = cacheDir.getAbsolutePath();
            WebSettings cfg = getSettings();
            // Disables file access and enables an app cache in the app cache subdirectory, capped
            // at 8388608 bytes (8 × 1024 × 1024). Cache mode -1 is WebSettings.LOAD_DEFAULT.
            cfg.setAllowFileAccess(false);
            cfg.setAppCachePath(cachePath);
            cfg.setAppCacheMaxSize(8388608L);
            cfg.setAppCacheEnabled(true);
            cfg.setLoadsImagesAutomatically(true);
            cfg.setCacheMode(-1);
            cfg.setDomStorageEnabled(true);
        } catch (Throwable e) {
            Logger2.logException(decrypt_string.decrypt(new int[]{55643, 28, 31, 15, 12, 62, 57, 13, 50, 62, 44}), decrypt_string.decrypt(new int[]{8320, 227, 225, 227, 232, 229}), e);
        }
    }

    private void resetSettings() {
        // Runs from the constructor before any page is loaded, so the three named interfaces are
        // gone before content can call them.
        removeJsInterfaces();
        getSettings().setSavePassword(false);
    }

    private void removeJsInterfaces() {
        removeJavascriptInterface(decrypt_string.decrypt(new int[]{37334, 165, 179, 183, 164, 181, 190, 148, 185, 174, 156, 183, 160, 183, 148, 164, 191, 178, 177, 179, 137}));
        removeJavascriptInterface(decrypt_string.decrypt(new int[]{49908, 149, 151, 151, 145, 135, 135, 157, 150, 157, 152, 157, 128, 141}));
        removeJavascriptInterface(decrypt_string.decrypt(new int[]{20871, 230, 228, 228, 226, 244, 244, 238, 229, 238, 235, 238, 243, 254, 211, 245, 230, 241, 226, 245, 244, 230, 235}));
    }

    private void appendUserAgent() {
        WebSettings cfg = getSettings();
        String defaultUA = cfg.getUserAgentString();
        // The resulting user agent is the platform default, two fixed segments, then
        // SdkVersion.getVersion().
        cfg.setUserAgentString(defaultUA + decrypt_string.decrypt(new int[]{47369, 41}) + decrypt_string.decrypt(new int[]{32110, 41, 42, 58, 35, 1, 12, 61, 42, 37}) + decrypt_string.decrypt(new int[]{25286, 233}) + SdkVersion.getVersion());
    }

    /**
     * Removing the listener on detach means ApkManager only notifies this view while it is in a
     * window; onAttachedToWindow adds it back.
     */
    @Override
    public void onDetachedFromWindow() {
        Object[] args = new Object[0];
        Logger2.logArgs(decrypt_string.decrypt(new int[]{21368, 55, 22, 47, 29, 26, 46, 17, 29, 15, 60, 29, 12, 25, 27, 16, 29, 28, 62, 10, 23, 21, 47, 17, 22, 28, 23, 15}), args);
        super.onDetachedFromWindow();
        if (this.apkCallback != null) {
            unregisterApkCallback();
        }
    }

    private void unregisterApkCallback() {
        this.registered = false;
        ApkManager.getInstance().removeListener(this.apkCallback);
    }

    /**
     * A null client is ignored and the current one stays; resetClients is the way to replace it
     * with a bare client.
     */
    public void setClient(WebViewClient c) {
        if (c != null) {
            setWebViewClient(c);
        }
    }

    public void setApkCallback(ApkDownloadTask2 c) {
        this.apkCallback = c;
    }

    public void setWebChromeHandler(WebChromeHandler h) {
        if (h != null) {
            setWebChromeClient(h);
        }
    }

    public void setLayoutListener(LayoutEvents.LayoutListener l) {
        this.layoutListener = l;
    }

    /**
     * Each new bridge gets a fresh WebLoadState, which onVisibilityChanged feeds. If layout has
     * not happened yet, the bridge also receives defaultInitData on the next layout.
     */
    public void setJsHandler(JsBridge handler) {
        this.jsHandler = handler;
        this.visibilityHelper = new WebLoadState(handler);
    }

    public void dispatchWebEvent(ActionInfo action) {
        // Dispatch runs on the caller's thread, and listeners added during dispatch would break
        // the for-each iteration.
        if (this.webEventListeners != null) {
            for (WebEventListener listener : this.webEventListeners) {
                listener.onAction(action);
            }
        }
    }

    public void addWebEventListener(WebEventListener listener) {
        this.webEventListeners.add(listener);
    }

    @Override
    public void executeScript(String js) {
        executeScript(js, null);
    }

    /**
     * On KitKat and later, evaluateJavascript delivers the script's real result to callback
     * asynchronously. Below KitKat the script is loaded through a prefixed URL, and callback
     * immediately gets a fixed value instead of the result. If anything throws, the error is
     * logged and callback is never invoked.
     */
    @Override
    public void executeScript(final String js, final ValueCallback<String> callback) {
        try {
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.KITKAT) {
                evaluateJavascript(js, callback);
                return;
            }
            StringBuilder sb = new StringBuilder();
            String scriptPrefix = decrypt_string.decrypt(new int[]{2992, 218, 209, 198, 209, 195, 211, 194, 217, 192, 196, 138});
            loadUrl(sb.append(scriptPrefix).append(js).toString());
            if (callback != null) {
                callback.onReceiveValue(decrypt_string.decrypt(new int[]{6603}));
            }
        } catch (Throwable e) {
            Logger2.logThrowable(decrypt_string.decrypt(new int[]{57847, 160, 146, 149, 161, 158, 146, 128, 215, 146, 129, 150, 155, 130, 150, 131, 146, 189, 150, 129, 150, 164, 148, 133, 158, 135, 131, 215, 178, 143, 148, 146, 135, 131, 158, 152, 153}), e);
        }
    }

    public WebNavBar getOverlayHelper() {
        return this.overlayHelper;
    }

    public JsBridge getJsHandler() {
        return this.jsHandler;
    }

    /**
     * With true, the view gets landing-page settings and this method returns before the layer type
     * is set. Those settings are mixed-content compatibility (API 21+), 100% initial scale, wide
     * viewport with overview mode, no extra windows, no saved form data, database and geolocation
     * storage in the plugin cache directory, and autoplay without a gesture (API 17+). With false,
     * only the layer type is set: hardware (2) on KitKat and later, software (1) below.
     */
    public void configureForPage(boolean isWebPage) {
        this.webPage = isWebPage;
        if (isWebPage) {
            WebSettings cfg = getSettings();
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) {
                cfg.setMixedContentMode(WebSettings.MIXED_CONTENT_COMPATIBILITY_MODE);
            }
            setInitialScale(100);
            cfg.setLoadWithOverviewMode(true);
            cfg.setUseWideViewPort(true);
            cfg.setSupportMultipleWindows(false);
            cfg.setSaveFormData(false);
            File pluginCache = FileUtil.getPluginCacheDir(getContext());
            // The directory is created before its path is given to WebSettings; a failed mkdirs is
            // not checked.
            if (!pluginCache.exists()) {
                pluginCache.mkdirs();
            }
            String dbPath = pluginCache.getAbsolutePath();
            cfg.setDatabaseEnabled(true);
            cfg.setDatabasePath(dbPath);
            cfg.setGeolocationEnabled(true);
            cfg.setGeolocationDatabasePath(dbPath);
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.JELLY_BEAN_MR1) {
                cfg.setMediaPlaybackRequiresUserGesture(false);
                return;
            }
            return;
        }
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.KITKAT) {
            setLayerType(2, null);
        } else {
            setLayerType(1, null);
        }
    }

    /**
     * The touch listener returns true only for ACTION_MOVE (2), so drags are consumed and the page
     * cannot be scrolled by finger, while taps still reach the page. Consuming long clicks
     * suppresses the context menu and text selection.
     */
    public void setupTouchBehavior() {
        setOnTouchListener(new View.OnTouchListener() {
            @Override
            public boolean onTouch(View v, MotionEvent m) {
                return m.getAction() == 2;
            }
        });
        setVerticalScrollBarEnabled(false);
        setHorizontalScrollBarEnabled(false);
        setOnLongClickListener(new View.OnLongClickListener() {
            @Override
            public boolean onLongClick(View v) {
                return true;
            }
        });
    }

    public void setMediaPlaybackGesture(boolean requiresGesture) {
        WebSettings cfg = getSettings();
        // Below API 17 this does nothing.
        if (cfg != null && Build.VERSION.SDK_INT >= Build.VERSION_CODES.JELLY_BEAN_MR1) {
            cfg.setMediaPlaybackRequiresUserGesture(requiresGesture);
        }
    }

    /**
     * The destroyed flag makes teardown run once. If anything throws before the flag is set, the
     * error is logged and a later call tries again. The fixed URL is loaded first unless
     * isFlag8Set is true on API 23 or lower. The view is then removed from its parent and its
     * visibility helper dropped, and noOpJsHandler is installed before WebView.destroy so late
     * bridge calls are harmless.
     */
    @Override
    public void destroy() {
        try {
            if (this.destroyed) {
                return;
            }
            if (!PluginConfigHelper.isFlag8Set() || Build.VERSION.SDK_INT > Build.VERSION_CODES.M) {
                String destroyUrl = decrypt_string.decrypt(new int[]{61209, 120, 123, 118, 108, 109, 35, 123, 117, 120, 119, 114});
                loadUrl(destroyUrl);
            }
            ViewParent parent = getParent();
            if (parent != null && (parent instanceof ViewGroup)) {
                ((ViewGroup) parent).removeView(this);
            }
            if (this.visibilityHelper != null) {
                this.visibilityHelper = null;
            }
            this.jsHandler = noOpJsHandler;
            removeAllViews();
            super.destroy();
            this.destroyed = true;
        } catch (Throwable e) {
            Logger2.logThrowable(decrypt_string.decrypt(new int[]{62939, 140, 190, 185, 141, 178, 190, 172, 251, 191, 190, 168, 175, 169, 180, 162, 251, 158, 163, 184, 190, 171, 175, 178, 180, 181}), e);
        }
    }

    /**
     * Each call with true builds a new WebNavBar whose callbacks only log. The bar is placed by
     * onAttachedToWindow, so enabling after attachment shows nothing until the next attach.
     * Calling with false stops the scroll toggling but keeps the existing bar.
     */
    public void enableOverlay(boolean enable) {
        this.overlayEnabled = enable;
        if (enable) {
            this.overlayHelper = new WebNavBar(getContext(), this);
            this.overlayHelper.setListener(new WebNavBar.NavCallback() {
                @Override
                public void onForward() {
                    Logger2.logMessage(decrypt_string.decrypt(new int[]{27556, 227, 224, 240, 243, 193, 198, 242, 205, 193, 211}), decrypt_string.decrypt(new int[]{3029, 186, 187, 155, 176, 173, 161, 150, 185, 188, 182, 190}));
                }

                @Override
                public void onBack() {
                    Logger2.logMessage(decrypt_string.decrypt(new int[]{37839, 136, 139, 155, 152, 170, 173, 153, 166, 170, 184}), decrypt_string.decrypt(new int[]{7171, 108, 109, 83, 113, 102, 64, 111, 106, 96, 104}));
                }

                @Override
                public void onShow() {
                    Logger2.logMessage(decrypt_string.decrypt(new int[]{42267, 92, 95, 79, 76, 126, 121, 77, 114, 126, 108}), decrypt_string.decrypt(new int[]{8635, 212, 213, 232, 211, 212, 204}));
                }

                @Override
                public void onDismiss() {
                    Logger2.logMessage(decrypt_string.decrypt(new int[]{6642, 181, 182, 166, 165, 151, 144, 164, 155, 151, 133}), decrypt_string.decrypt(new int[]{1093, 42, 43, 1, 44, 54, 40, 44, 54, 54}));
                }
            });
        }
    }

    public void setPaused(boolean paused) {
    }

    public boolean isPending() {
        return this.pending;
    }

    public boolean isDestroyed() {
        return this.destroyed;
    }

    // Views set up for a landing page keep page state (database, geolocation) and are not pooled.
    public boolean isNormalPage() {
        return !this.webPage;
    }

    public void setRecycled(boolean recycled) {
        this.recycled = recycled;
    }

    // Drops the page's clients, bridge and history before the view waits in the pool.
    public void resetContent() {
        // Resetting clients also clears layoutDone, so the next layout sends defaultInitData to
        // whichever bridge is set after reuse.
        resetClients();
        clearHistory();
        removeAllViews();
    }

    /**
     * Installs a bare client whose only override handles render-process crashes. On API 26+, a
     * crashed renderer makes WebViewPool destroy the view and report the event. Returning true
     * keeps the app process alive; otherwise the default handling applies. Passing null to
     * setWebChromeClient goes through this class's override, which always accepts null.
     */
    public void resetClients() {
        setWebViewClient(new WebViewClient() {
            @Override
            public boolean onRenderProcessGone(WebView view, RenderProcessGoneDetail detail) {
                if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O && detail != null && detail.didCrash()) {
                    WebViewPool.getInstance().destroyViews(view);
                    EventReporter.report(9130001, null, Integer.valueOf(1));
                    return true;
                }
                return super.onRenderProcessGone(view, detail);
            }
        });
        setWebChromeClient(null);
        this.jsHandler = noOpJsHandler;
        this.visibilityHelper = null;
        this.layoutDone = false;
    }

    /**
     * Exceptions from WebView.loadUrl are logged here and never reach callers such as destroy and
     * executeScript.
     */
    @Override
    public void loadUrl(String url) {
        try {
            super.loadUrl(url);
        } catch (Throwable e) {
            Logger2.logThrowable(decrypt_string.decrypt(new int[]{31184, 135, 181, 178, 134, 185, 181, 167, 240, 188, 191, 177, 180, 133, 162, 188, 240, 149, 168, 179, 181, 160, 164, 185, 191, 190}), e);
        }
    }

    /**
     * The overlay is added only when it has no parent yet and the view's parent is a FrameLayout;
     * under any other parent the bar is never shown.
     */
    @Override
    public void onAttachedToWindow() {
        Object[] args = new Object[0];
        Logger2.logArgs(decrypt_string.decrypt(new int[]{34975, 208, 241, 200, 250, 253, 201, 246, 250, 232, 222, 235, 235, 254, 252, 247, 250, 251, 203, 240, 200, 246, 241, 251, 240, 232}), args);
        super.onAttachedToWindow();
        if (this.apkCallback != null) {
            registerApkCallback();
        }
        if (this.overlayEnabled && this.overlayHelper != null && this.overlayHelper.getParent() == null) {
            ViewGroup parent = (ViewGroup) getParent();
            if (parent instanceof FrameLayout) {
                parent.addView(this.overlayHelper);
            }
        }
    }

    /**
     * defaultInitData goes to the bridge once per layoutDone cycle, while layoutListener is told
     * about every layout pass.
     */
    @Override
    public void onLayout(boolean changed, int left, int top, int right, int bottom) {
        super.onLayout(changed, left, top, right, bottom);
        if (!this.layoutDone && this.jsHandler != null) {
            this.layoutDone = true;
            this.jsHandler.evaluateJsonCall(defaultInitData);
        }
        if (this.layoutListener != null) {
            this.layoutListener.onLayoutComplete();
        }
    }

    /**
     * With scrolling disabled, horizontal position is kept, vertical is forced to 0 and super is
     * skipped. Otherwise a downward scroll (t > oldt, e.g. 40 after 10) hides the bar, and an
     * upward or purely horizontal one shows it.
     */
    @Override
    public void onScrollChanged(int l, int t, int oldl, int oldt) {
        if (!this.scrollEnabled) {
            scrollTo(l, 0);
            return;
        }
        super.onScrollChanged(l, t, oldl, oldt);
        if (this.overlayEnabled && this.overlayHelper != null) {
            if (t > oldt) {
                this.overlayHelper.hide();
            } else {
                this.overlayHelper.show();
            }
        }
    }

    @Override
    public void onVisibilityChanged(View changed, int visibility) {
        super.onVisibilityChanged(changed, visibility);
        if (this.visibilityHelper != null) {
            this.visibilityHelper.updateState(visibility);
        }
    }

    /**
     * A client that is not a WebChromeHandler is reported with its string form. It is then
     * refused, leaving the previous client in place, unless the setting read here is 0; the
     * setting defaults to 1. Null and WebChromeHandler instances are always applied.
     */
    @Override
    public void setWebChromeClient(WebChromeClient client) {
        boolean shouldSet = true;
        if (client != null && !(client instanceof WebChromeHandler)) {
            ReportParams reportParams = new ReportParams();
            String valueOf = String.valueOf(client);
            String key = decrypt_string.decrypt(new int[]{22580, 89, 71, 83});
            reportParams.put(key, valueOf);
            EventReporter.reportData(9130004, null, Integer.valueOf(0), reportParams);
            if (ServiceLocator.getInstance().getSettings().getInt(decrypt_string.decrypt(new int[]{13239, 222, 196, 192, 212, 212}), 1) != 0) {
                shouldSet = false;
            }
        }
        if (shouldSet) {
            super.setWebChromeClient(client);
        }
    }

    /**
     * Calls WebView.destroy without the override's steps, so destroyed stays false and the bridge
     * is not replaced.
     */
    private void superDestroy() {
        super.destroy();
    }
}
