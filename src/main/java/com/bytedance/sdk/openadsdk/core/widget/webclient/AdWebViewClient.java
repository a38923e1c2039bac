/*
 * Handles page, error and navigation callbacks for an ad WebView and turns them into listener
 * callbacks, event reports and app launches. Page start applies WebView settings, and page finish
 * injects a configured init script. Both request interception and URL overriding check
 * WebRequestBlocker, which reads the shared loadCount and the click window kept by updateClickTime
 * and isRecentlyClicked. Non-http links with ad info are turned into an Intent and launched, and
 * each launch outcome is reported. Every listener and interceptor hook is optional, so each call
 * is guarded by a null check.
 */
package com.bytedance.sdk.openadsdk.core.widget.webclient;

import android.annotation.TargetApi;
import android.content.ComponentName;
import android.content.Context;
import android.content.Intent;
import android.graphics.Bitmap;
import android.net.Uri;
import android.net.http.SslError;
import android.os.Build;
import android.text.TextUtils;
import android.view.ViewGroup;
import android.webkit.RenderProcessGoneDetail;
import android.webkit.SslErrorHandler;
import android.webkit.WebResourceError;
import android.webkit.WebResourceRequest;
import android.webkit.WebResourceResponse;
import android.webkit.WebView;
import android.webkit.WebViewClient;

import com.bykv.vk.openvk.api.proto.Caller;
import com.bytedance.sdk.component.adexpress.webpool.WebViewPool;
import com.bytedance.sdk.component.utils.ActivityStarter;
import com.bytedance.sdk.component.utils.LogUtils;
import com.bytedance.sdk.component.utils.UrlUtils;
import com.bytedance.sdk.component.utils.WebViewJsUtils;
import com.bytedance.sdk.component.widget.SSWebView;
import com.bytedance.sdk.openadsdk.core.AdWebContext;
import com.bytedance.sdk.openadsdk.core.SdkBridge;
import com.bytedance.sdk.openadsdk.core.SdkGlobals;
import com.bytedance.sdk.openadsdk.core.SdkStorage;
import com.bytedance.sdk.openadsdk.core.ad.AdInfo;
import com.bytedance.sdk.openadsdk.core.ad.WebRequestBlocker;
import com.bytedance.sdk.openadsdk.core.click.ClickHandlerFactory;
import com.bytedance.sdk.openadsdk.core.click.base.ClickHandler;
import com.bytedance.sdk.openadsdk.core.click.impl.LinkClickHandler;
import com.bytedance.sdk.openadsdk.core.nativeexpress.ExpressAdWebViewClient;
import com.bytedance.sdk.openadsdk.core.report.DeepLinkTracker;
import com.bytedance.sdk.openadsdk.helper.EventReporter;
import com.bytedance.sdk.openadsdk.core.report.WebLoadListener;
import com.bytedance.sdk.openadsdk.core.tools.DeepLinkHelper;
import com.bytedance.sdk.openadsdk.core.tools.ParamMap;
import com.bytedance.sdk.openadsdk.core.tools.UriDispatcher;
import com.bytedance.sdk.openadsdk.intercept.WebInterceptor;
import com.common.decrypt_string;

import java.util.HashSet;
import java.util.Locale;
import java.util.Map;
import java.util.concurrent.atomic.AtomicBoolean;
import java.util.concurrent.atomic.AtomicInteger;

import app.value.set.ValueSetBuilder;

public class AdWebViewClient extends WebViewClient implements SSWebView.PageVisibilityListener {
    /**
     * Optional receiver for page and error callbacks; every use checks it for null, so the first
     * constructor yields a client that only configures, blocks and launches.
     */
    public WebLoadListener listener;
    public final Context context;
    public final AdWebContext adContext;
    public final String pageTag;

    /**
     * JS 注入
     */
    public boolean injectScriptEnabled = true;
    /**
     * WebView Settings 设置
     */
    public boolean settingsEnabled = true;

    private AtomicBoolean clickedFlag = new AtomicBoolean(false);

    /**
     * Handed to WebRequestBlocker on every block check together with adContext, so the blocker can
     * count loads across calls.
     */
    public volatile AtomicInteger loadCount = new AtomicInteger(0);

    /**
     * Only set by the five-argument constructor; when null, requests and overrides go through
     * without interception.
     */
    private WebInterceptor interceptor;

    /**
     * The initial -1 keeps isRecentlyClicked false until updateClickTime first records a time.
     */
    private long lastClickTime = -1L; // 最后一次点击的时间
    /**
     * Gates only click-type updates in updateClickTime; no method shown ever resets it to false.
     */
    private boolean clickReady = false; // 是否处于准备点击的状态

    /**
     * Minimal form: listener and interceptor stay null, so error and page callbacks are not
     * forwarded.
     */
    @SuppressWarnings("all")
    public AdWebViewClient(Context context, AdWebContext adContext, String pageTag) {
        this.context = context;
        this.adContext = adContext;
        this.pageTag = pageTag;
    }

    /**
     * Same as the minimal form, but also forwards page and error callbacks to the listener.
     */
    @SuppressWarnings("all")
    public AdWebViewClient(Context context, AdWebContext adContext, String pageTag, WebLoadListener listener) {
        this.context = context;
        this.adContext = adContext;
        this.pageTag = pageTag;
        this.listener = listener;
    }

    /**
     * Full form: the interceptor may replace super's intercepted response and is told about each
     * overridden URL.
     */
    @SuppressWarnings("all")
    public AdWebViewClient(Context context, AdWebContext adContext, String pageTag, WebLoadListener listener, WebInterceptor interceptor) {
        this.context = context;
        this.adContext = adContext;
        this.pageTag = pageTag;
        this.listener = listener;
        this.interceptor = interceptor;
    }

    /**
     * Forwards visibility to the ad context; when adContext is null the change is dropped.
     */
    @Override
    public void onPageVisibilityChanged(boolean isVisible) {
        if (this.adContext != null) {
            this.adContext.setPageVisible(isVisible);
        }
    }

    /**
     * Matched against the lower-cased suffix including its leading dot, so entries must be stored
     * in that form.
     */
    private static final HashSet<String> fileExtensions = new HashSet<>();

    static {
        fileExtensions.add(decrypt_string.decrypt(new int[]{13356, 92, 66, 75}));
        fileExtensions.add(decrypt_string.decrypt(new int[]{17927, 110, 100, 104}));
        fileExtensions.add(decrypt_string.decrypt(new int[]{34528, 138, 144, 135}));
        fileExtensions.add(decrypt_string.decrypt(new int[]{7066, 253, 243, 252}));
        fileExtensions.add(decrypt_string.decrypt(new int[]{34857, 90, 95, 78}));
        fileExtensions.add(decrypt_string.decrypt(new int[]{48012, 230, 252, 233, 235}));
    }

    /**
     * Returns a tag for error reports only when the URL ends in a known extension, otherwise null.
     * A null URL, a URL with no dot, or a URL ending in a dot (for example "a.") all give null.
     */
    private static String getFileSuffixTag(String url) {
        if (url == null) return null;
        int index = url.lastIndexOf('.');
        // 验证 index 是否合法
        if (index < 0 || index == url.length() - 1) {
            return null;
        }
        // The suffix runs from the last dot to the end of the string, so for "x/y.abc?q=1" it is
        // ".abc?q=1". A query string after the extension therefore prevents a match.
        String suffix = url.substring(index);
        if (suffix == null) {
            return null;
        }
        // 检查后缀是否在 set 中
        if (fileExtensions.contains(suffix.toLowerCase(Locale.getDefault()))) {
            // The tag is a fixed prefix followed by the suffix exactly as it appeared in the URL,
            // not the lower-cased form.
            return new StringBuilder(decrypt_string.decrypt(new int[]{64240, 153, 157, 145, 151, 149, 223})).append(suffix).toString();
        }
        return null;

    }

    @Override
    public void onLoadResource(WebView view, String url) {
        super.onLoadResource(view, url);
    }

    /**
     * Notifies the listener before injecting the script, then calls super last, so listener code
     * runs even when script building fails.
     */
    @Override
    public void onPageFinished(WebView view, String url) {
        if (LogUtils.isDebugEnabled()) {
            String info = new StringBuilder(decrypt_string.decrypt(new int[]{24242, 221, 220, 226, 211, 213, 215, 244, 219, 220, 219, 193, 218, 215, 214, 146}))
                    .append(url)
                    .toString();
            LogUtils.debug(decrypt_string.decrypt(new int[]{61032, 63, 13, 10, 43, 0, 26, 7, 5, 13, 43, 4, 1, 13, 6, 28}), info);
        }
        if (listener != null) {
            listener.onPageFinished(view);
        }
        // The configured script's placeholder is filled with pageTag; an empty result is skipped,
        // and any throw is swallowed so super.onPageFinished still runs.
        if (view != null && injectScriptEnabled) {
            try {
                String initJS = WebViewConfigurator.replacePlaceholder(SdkGlobals.getInstance().getInitScriptConfig(), pageTag);
                if (!TextUtils.isEmpty(initJS)) {
                    WebViewJsUtils.evaluateJs(view, initJS);
                }
            } catch (Throwable e) {
                // ignore
            }
        }
        super.onPageFinished(view, url);
    }

    /**
     * super and the listener run first, then WebView settings are applied for the new page when
     * settingsEnabled is true.
     */
    @Override
    public void onPageStarted(WebView view, String url, Bitmap loadedIcon) {
        super.onPageStarted(view, url, loadedIcon);
        if (this.listener != null) {
            this.listener.onPageStarted(view, url, loadedIcon);
        }
        if (settingsEnabled) {
            boolean loadsImageEnabled = false;
            // Image loading is turned on only from API 19 (KITKAT) upward; on older devices the
            // configurator gets false.
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.KITKAT) {
                loadsImageEnabled = true;
            }
            WebViewConfigurator.create(this.context).setImagesEnabled(loadsImageEnabled).configure(view);
        }
    }

    /**
     * Legacy error path: the fourth listener argument is the file-suffix tag of the failing URL,
     * which may be null.
     */
    @Override
    public void onReceivedError(WebView view, int errorCode, String description, String failingUrl) {
        super.onReceivedError(view, errorCode, description, failingUrl);
        if (this.listener != null) {
            this.listener.onReceivedError(errorCode, description, failingUrl, getFileSuffixTag(failingUrl));
        }
    }

    /**
     * HTTP status errors are passed to the listener as the status code, the reason phrase, the
     * full request URL and a header value; this callback exists only on API 21 and up.
     */
    @TargetApi(21)
    @Override
    public void onReceivedHttpError(WebView webView, WebResourceRequest request, WebResourceResponse errorResponse) {
        super.onReceivedHttpError(webView, request, errorResponse);
        if (this.listener != null && errorResponse != null) {
            Uri uri = request.getUrl();
            // A null URL falls back to a fixed string instead of null, so listeners always receive
            // a non-null value.
            String host = uri != null ? uri.toString() : decrypt_string.decrypt(new int[]{39409});
            String headerValue = decrypt_string.decrypt(new int[]{39409});
            Map<String, String> headerMap = request.getRequestHeaders();
            if (headerMap.containsKey(decrypt_string.decrypt(new int[]{39735, 118, 84, 84, 82, 71, 67}))) {
                headerValue = headerMap.get(decrypt_string.decrypt(new int[]{39735, 118, 84, 84, 82, 71, 67}));
            } else if (headerMap.containsKey(decrypt_string.decrypt(new int[]{15902, 127, 125, 125, 123, 110, 106}))) {
                headerValue = headerMap.get(decrypt_string.decrypt(new int[]{15902, 127, 125, 125, 123, 110, 106}));
            }

            this.listener.onReceivedError(errorResponse.getStatusCode(), String.valueOf(errorResponse.getReasonPhrase()), host, headerValue);
        }
    }

    /**
     * Always aborts the load on a certificate error and then reports it to the listener.
     */
    @Override
    public void onReceivedSslError(WebView webView, SslErrorHandler sslErrorHandler, SslError sslError) {
        if (sslErrorHandler != null) {
            try {
                // Cancelling rather than proceeding means the page never loads past an SSL error;
                // a throw from the handler is ignored.
                sslErrorHandler.cancel();
            } catch (Throwable e) {
                // ignore
            }
        }
        if (this.listener != null) {
            // Defaults used when sslError is null or its getters throw: code 0, a fixed
            // description, and a null URL, which also makes the suffix tag null.
            int errorCode = 0;
            String description = decrypt_string.decrypt(new int[]{13452, 223, 255, 224, 201, 254, 254, 227, 254, 182, 172, 249, 226, 231, 226, 227, 251, 226});
            String failingUrl = null;
            if (sslError != null) {
                try {
                    errorCode = sslError.getPrimaryError();
                    description = new StringBuilder(decrypt_string.decrypt(new int[]{33586, 97, 65, 94, 119, 64, 64, 93, 64, 8, 18})).append(String.valueOf(sslError)).toString();
                    failingUrl = sslError.getUrl();
                } catch (Throwable e) {
                    // ignore
                }
            }

            this.listener.onReceivedError(errorCode, description, failingUrl, getFileSuffixTag(failingUrl));
        }
    }

    /**
     * Cleans up after the renderer dies so that the app process survives. On API 26 and up,
     * returning true tells the platform the app has handled the loss.
     */
    @Override
    public boolean onRenderProcessGone(WebView webview, RenderProcessGoneDetail detail) {
        String tag = decrypt_string.decrypt(new int[]{29653, 130, 176, 183, 150, 189, 167, 186, 184, 176, 150, 185, 188, 176, 187, 161});
        // RenderProcessGoneDetail methods need API 26, so older devices fall back to the default
        // handling.
        if (Build.VERSION.SDK_INT < Build.VERSION_CODES.O) {
            return super.onRenderProcessGone(webview, detail);
        }
        if (detail.didCrash()) {// 渲染进程崩溃
            LogUtils.warn(tag, decrypt_string.decrypt(new int[]{29691, 175, 147, 158, 219, 172, 158, 153, 173, 146, 158, 140, 219, 137, 158, 149, 159, 158, 137, 146, 149, 156, 219, 139, 137, 148, 152, 158, 136, 136, 219, 152, 137, 154, 136, 147, 158, 159, 218}));
        } else {// 系统因为内存原因回收
            LogUtils.warn(tag, decrypt_string.decrypt(new int[]{25898, 121, 83, 89, 94, 79, 71, 10, 65, 67, 70, 70, 79, 78, 10, 94, 66, 79, 10, 125, 79, 72, 124, 67, 79, 93, 10, 88, 79, 68, 78, 79, 88, 67, 68, 77, 10, 90, 88, 69, 73, 79, 89, 89, 10, 94, 69, 10, 88, 79, 73, 70, 75, 67, 71, 10, 71, 79, 71, 69, 88, 83, 4, 10, 120, 79, 73, 88, 79, 75, 94, 67, 68, 77, 4, 4, 4}));
        }
        // The view is detached from its parent before destroy, and the shared pool is cleared so
        // that no pooled WebView tied to the dead renderer is reused.
        if (webview != null) {
            ViewGroup webviewParent = (ViewGroup) webview.getParent();
            if (webviewParent != null) {
                webviewParent.removeView(webview);
            }
            webview.destroy();
            WebViewPool.getInstance().clearPools();
        }
        // After this point the passed WebView has been destroyed, and callers must not touch it
        // again.
        return true;
    }

    /**
     * Runs in order: listener notice, super's response, interceptor rewrite, then the block check.
     * A block wins over whatever the interceptor returned.
     */
    @Override
    public WebResourceResponse shouldInterceptRequest(WebView webView, WebResourceRequest webResourceRequest) {
        if (this.listener != null) {
            this.listener.onInterceptRequest(webView, webResourceRequest);
        }
        // This is the default response; the interceptor receives it and may return a different
        // one.
        WebResourceResponse response = super.shouldInterceptRequest(webView, webResourceRequest);
        // 拦截请求
        if (interceptor != null) {
            LogUtils.info(decrypt_string.decrypt(new int[]{33918, 41, 27, 28, 61, 22, 12, 17, 19, 27, 61, 18, 23, 27, 16, 10}), decrypt_string.decrypt(new int[]{25682, 33, 58, 61, 39, 62, 54, 27, 60, 38, 55, 32, 49, 55, 34, 38, 0, 55, 35, 39, 55, 33, 38}));
            response = interceptor.interceptRequest(webView, webResourceRequest, response);
        }
        if (isBlockedRequest(webView, webResourceRequest)) {
            // A blocked request gets a response with a null data stream instead of a network load.
            return new WebResourceResponse(decrypt_string.decrypt(new int[]{48890}), decrypt_string.decrypt(new int[]{48890}), null);
        }
        return response;
    }

    /**
     * Returns true when the URL is consumed (blocked, dispatched, taken by the host caller, or
     * launched as an external app), and otherwise falls through to super. Any Exception thrown on
     * the way, including from a URL without a scheme, lands in the catch.
     */
    @Override
    public boolean shouldOverrideUrlLoading(WebView webView, String url) {
        String tag = decrypt_string.decrypt(new int[]{48313, 238, 220, 219, 250, 209, 203, 214, 212, 220, 250, 213, 208, 220, 215, 205});
        LogUtils.info(tag, new StringBuilder(decrypt_string.decrypt(new int[]{39482, 73, 82, 85, 79, 86, 94, 117, 76, 95, 72, 72, 83, 94, 95, 111, 72, 86, 118, 85, 91, 94, 83, 84, 93, 26}))
                .append(url)
                .toString());

        // Reporting happens before the block check, so even blocked URLs are reported.
        reportSpecialUrl(url);
        try {
            // Blocked URLs are consumed so that the WebView does not navigate.
            if (isBlockedUrl(webView, url)) {
                return true;
            }
            if (this.interceptor != null) {
                this.interceptor.onOverrideUrl(webView, url);
            }
            Uri uri = Uri.parse(url);
            String scheme = uri.getScheme().toLowerCase();

            // URLs with this one scheme never navigate; they are handed to UriDispatcher with the
            // ad context.
            if (decrypt_string.decrypt(new int[]{56371, 81, 74, 71, 86, 87, 82, 93, 80, 86}).equals(scheme)) {
                UriDispatcher.dispatchUri(uri, this.adContext);
                return true;
            }
            // 由宿主决定是否接管该链接
            if (SdkBridge.getInstance().getCaller() != null) {
                // The host is asked through call id 15 with the URI in a ParamMap and answers with
                // a Boolean.
                Caller caller = SdkBridge.getInstance().getCaller();
                ValueSetBuilder valueSet = ValueSetBuilder.create();
                boolean intercepted = false;
                Boolean res = caller.call(15, valueSet.putObject(0, new ParamMap().put(decrypt_string.decrypt(new int[]{14237, 232, 239, 244}), uri)).build(), Boolean.class);
                // A true answer only consumes the URL when ad info exists. Without it, only the
                // storage flag is set and handling continues below.
                if (res) {
                    if (this.adContext != null && this.adContext.getAdInfo() != null) {
                        AdInfo adInfo = this.adContext.getAdInfo();
                        adInfo.setTargetUrl(url);
                        // The clicked URL becomes the ad's target before the handler is built, so
                        // the handler acts on this link; link handlers are marked as
                        // link-triggered.
                        ClickHandler adEventHandler = ClickHandlerFactory.create(this.context, adInfo, this.adContext.getEventTag());
                        if (adEventHandler instanceof LinkClickHandler) {
                            ((LinkClickHandler) adEventHandler).setTriggeredByLink(true);
                        }
                        adEventHandler.handle(adInfo, AdInfo.getClickParams(adInfo));
                        intercepted = true;
                    }
                    // Saved whenever the host accepts, whether or not a click handler ran.
                    SdkStorage.getStore().putBoolean(decrypt_string.decrypt(new int[]{27807, 246, 236, 192, 243, 254, 241, 251, 246, 241, 248, 192, 239, 254, 248, 250, 192, 240, 239, 250, 241, 192, 242, 254, 237, 244, 250, 235}), true);
                }
                if (intercepted) {
                    return true;
                }
            }
            // Only non-http(s) URLs with ad info reach the app-launch path; http URLs and ads
            // without info go on to super.
            if (!UrlUtils.isHttpUrl(url) && this.adContext != null && this.adContext.getAdInfo() != null) {
                // 外部链接
                String eventTag = this.adContext.getEventTag();
                AdInfo adInfo = this.adContext.getAdInfo();
                String intentAction = decrypt_string.decrypt(new int[]{56583, 102, 105, 99, 117, 104, 110, 99, 41, 110, 105, 115, 98, 105, 115, 41, 102, 100, 115, 110, 104, 105, 41, 81, 78, 66, 80});
                // The intent carries the clicked URI as its data, so the system picks the app that
                // handles that scheme.
                Intent intent = new Intent(intentAction);
                intent.setData(uri);
                // The new-task flag is needed because the context may not be an Activity.
                intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                String eventLabel = decrypt_string.decrypt(new int[]{33371, 55, 43, 4, 52, 43, 62, 53, 4, 63, 43, 55});
                EventReporter.reportWithExtra(adInfo, eventTag, eventLabel, scheme);
                // Chooses between a checked launch with result callbacks and a direct launch
                // through startActivitySafely.
                boolean isDeepLinkOpen = DeepLinkHelper.isDeepLinkAllowed(this.context);
                String failureResultEvent = decrypt_string.decrypt(new int[]{3329, 109, 113, 94, 101, 100, 100, 113, 109, 104, 111, 106, 94, 103, 96, 104, 109, 94, 115, 100, 96, 109, 117, 104, 108, 100});
                String failureEvent = decrypt_string.decrypt(new int[]{39508, 56, 36, 11, 59, 36, 49, 58, 33, 38, 56, 11, 50, 53, 61, 56, 49, 48});
                if (isDeepLinkOpen) {
                    // When nothing can resolve the intent, both failure events are reported and no
                    // launch is attempted.
                    if (!DeepLinkHelper.canHandleIntent(this.context, intent)) {
                        EventReporter.report(adInfo, eventTag, failureEvent);
                        EventReporter.report(adInfo, eventTag, failureResultEvent);
                    } else {
                        // 跳转并根据结果上报
                        ActivityStarter.startActivity(this.context, intent, new ActivityStarter.Callback() {
                            @Override
                            public void onSuccess() {
                                EventReporter.report(adInfo, eventTag, decrypt_string.decrypt(new int[]{14303, 179, 175, 128, 176, 175, 186, 177, 170, 173, 179}));
                                EventReporter.report(adInfo, eventTag, decrypt_string.decrypt(new int[]{58362, 150, 138, 165, 158, 159, 159, 138, 150, 147, 148, 145, 165, 137, 143, 153, 153, 159, 137, 137, 165, 136, 159, 155, 150, 142, 147, 151, 159}));

                            }

                            @Override
                            public void onFailure(Throwable th) {
                                EventReporter.report(adInfo, eventTag, decrypt_string.decrypt(new int[]{16835, 175, 179, 156, 172, 179, 166, 173, 182, 177, 175, 156, 165, 162, 170, 175, 166, 167}));
                                EventReporter.report(adInfo, eventTag, decrypt_string.decrypt(new int[]{30745, 117, 105, 70, 125, 124, 124, 105, 117, 112, 119, 114, 70, 127, 120, 112, 117, 70, 107, 124, 120, 117, 109, 112, 116, 124}));
                            }
                        });
                        // Tracking starts right after the launch request, without waiting for the
                        // success or failure callback.
                        DeepLinkTracker.getInstance().track(adInfo, eventTag, true);
                    }
                } else {
                    try {
                        // A launch resolving to this app's own package, or an intent carrying
                        // masked flags, is skipped quietly by startActivitySafely.
                        startActivitySafely(this.context, intent);
                        String launchEvent = decrypt_string.decrypt(new int[]{35802, 182, 170, 133, 181, 170, 191, 180, 175, 168, 182});
                        EventReporter.report(adInfo, eventTag, launchEvent);
                        String launchResultEvent = decrypt_string.decrypt(new int[]{50001, 61, 33, 14, 53, 52, 52, 33, 61, 56, 63, 58, 14, 34, 36, 50, 50, 52, 34, 34, 14, 35, 52, 48, 61, 37, 56, 60, 52});
                        EventReporter.report(adInfo, eventTag, launchResultEvent);
                        DeepLinkTracker.getInstance().track(adInfo, eventTag, true);
                        return true;
                    } catch (Throwable e) {
                        // 唤起失败
                        EventReporter.report(adInfo, eventTag, failureEvent);
                        EventReporter.report(adInfo, eventTag, failureResultEvent);
                    }
                }
                // Inside the launch path the URL is always consumed, whatever the outcome, so the
                // WebView never tries to load the custom scheme itself.
                return true;
            }
        } catch (Exception e) {
            LogUtils.error(tag, decrypt_string.decrypt(new int[]{38296, 235, 240, 247, 237, 244, 252, 215, 238, 253, 234, 234, 241, 252, 253, 205, 234, 244, 212, 247, 249, 252, 241, 246, 255}), e);
            // The ad context decides whether a URL that caused an error is consumed or left to the
            // default loading.
            if (this.adContext != null && this.adContext.shouldConsumeOnError()) {
                return true;
            }
        }
        return super.shouldOverrideUrlLoading(webView, url);
    }

    /**
     * 判断是否需要拦截该请求
     *
     * @return true: 被拦截，false：不拦截
     */
    public boolean isBlockedRequest(WebView view, WebResourceRequest request) {
        // WebRequestBlocker decides using the shared loadCount, the ad context and the one-second
        // click window. Instances of ExpressAdWebViewClient never block here.
        return WebRequestBlocker.shouldBlockRequest(view, loadCount, adContext, request, false, isRecentlyClicked())
                && !(this instanceof ExpressAdWebViewClient);
    }

    /**
     * 判断是否需要拦截该链接
     *
     * @return true: 被拦截，false：不拦截
     */
    public boolean isBlockedUrl(WebView view, String url) {
        // Same decision as isBlockedRequest but for a URL string, with the same exemption for
        // ExpressAdWebViewClient.
        return WebRequestBlocker.shouldBlockUrl(view, loadCount, adContext, url, false, isRecentlyClicked())
                && !(this instanceof ExpressAdWebViewClient);
    }

    /**
     * Must be called before click-type updateClickTime calls take effect; non-click updates do not
     * need it.
     */
    public void markClickReady() {
        this.clickReady = true;
    }

    /**
     * Reports an ad event when the URL contains any of three fixed markers. Null or empty URLs are
     * skipped.
     */
    private void reportSpecialUrl(String url) {
        if (TextUtils.isEmpty(url)) {
            return;
        }
        boolean isSpecialUrl = url.contains(decrypt_string.decrypt(new int[]{53450, 189, 175, 163, 178, 163, 164, 240, 229, 229, 189, 171, 186, 229, 186, 171, 179}))
                || url.contains(decrypt_string.decrypt(new int[]{25847, 128, 146, 158, 143, 158, 153, 205, 216, 216, 147, 155, 216, 149, 130, 132, 158, 153, 146, 132, 132, 216, 200, 131, 158, 148, 156, 146, 131}));
        if (isSpecialUrl || url.contains(decrypt_string.decrypt(new int[]{31731, 146, 159, 154, 131, 146, 138, 128, 201, 220, 220, 131, 159, 146, 135, 149, 156, 129, 158, 146, 131, 154, 220, 128, 135, 146, 129, 135, 146, 131, 131, 204, 146, 131, 131, 186, 151}))) {
            // The URL itself is not passed along; only ad info and two fixed labels are reported.
            EventReporter.reportAdEvent(this.adContext.getAdInfo(), decrypt_string.decrypt(new int[]{21803, 71, 74, 69, 79, 66, 69, 76, 91, 74, 76, 78}), decrypt_string.decrypt(new int[]{58186, 38, 58, 21, 58, 43, 51}));
        }
    }

    /**
     * Resource errors on API 23 and up use the same URL and header fallback rules as
     * onReceivedHttpError, with the error's code and description.
     */
    @TargetApi(23)
    @Override
    public void onReceivedError(WebView webView, WebResourceRequest webResourceRequest, WebResourceError webResourceError) {
        super.onReceivedError(webView, webResourceRequest, webResourceError);
        if (this.listener != null && webResourceError != null) {
            Uri uri = webResourceRequest.getUrl();
            String host = uri != null ? uri.toString() : decrypt_string.decrypt(new int[]{269});
            String headerValue = decrypt_string.decrypt(new int[]{269});
            Map<String, String> headerMap = webResourceRequest.getRequestHeaders();
            if (headerMap.containsKey(decrypt_string.decrypt(new int[]{52213, 180, 150, 150, 144, 133, 129}))) {
                headerValue = headerMap.get(decrypt_string.decrypt(new int[]{52213, 180, 150, 150, 144, 133, 129}));
            } else if (headerMap.containsKey(decrypt_string.decrypt(new int[]{46955, 10, 8, 8, 14, 27, 31}))) {
                headerValue = headerMap.get(decrypt_string.decrypt(new int[]{46955, 10, 8, 8, 14, 27, 31}));
            }
            this.listener.onReceivedError(webResourceError.getErrorCode(), String.valueOf(webResourceError.getDescription()), host, headerValue);
        }
    }

    /**
     * Starts the intent unless it resolves to this app's own package or carries masked flags;
     * every failure, including resolve errors, is swallowed.
     */
    private void startActivitySafely(Context context, Intent intent) {
        if (intent == null) {
            return;
        }
        try {
            ComponentName resName = intent.resolveActivity(context.getPackageManager());
            boolean sameName = resName != null && resName.getPackageName().equals(context.getPackageName());
            // 195 is 0xC3, the bits 0x01, 0x02, 0x40 and 0x80. FLAG_ACTIVITY_NEW_TASK (0x10000000)
            // is outside this mask, so the flag added in shouldOverrideUrlLoading does not cause a
            // skip.
            if (sameName || (intent.getFlags() & 195) != 0) {
                return;
            }
            ActivityStarter.startActivity(context, intent, null);
        } catch (Throwable ignored) {
            //intent resolve fail
        }
    }

    // 用户是否最近单击了
    public boolean isRecentlyClicked() {
        // 1s内 clicked = true
        return System.currentTimeMillis() - lastClickTime < 1000L;
    }

    /**
     * Records the time that isRecentlyClicked compares against. For example, a non-click update at
     * 10000 ms followed by a check at 10800 ms gives 800 < 1000, so the check is true; at 11000 ms
     * it is false.
     */
    public void updateClickTime(boolean isClickAction) {
        if (isClickAction) {
            if (clickReady) {
                lastClickTime = System.currentTimeMillis();
            }
        } else {
            lastClickTime = System.currentTimeMillis();
        }
    }

    /**
     * Older string-based path: it only applies the URL block check, with no listener or
     * interceptor involvement.
     */
    @Override
    public WebResourceResponse shouldInterceptRequest(WebView webView, String url) {
        if (isBlockedUrl(webView, url)) {
            return new WebResourceResponse(decrypt_string.decrypt(new int[]{20677}), decrypt_string.decrypt(new int[]{20677}), null);
        }
        return super.shouldInterceptRequest(webView, url);
    }
}
