/*
 * Extends BaseWebViewClient to decide how an ad web view handles navigation, forward page
 * lifecycle events to listeners and record load progress. shouldOverrideUrlLoading is the entry
 * point: it blocks navigation when there is no ClientConfig or its timeout window has closed.
 * Otherwise it passes the url to handleCustomScheme, which leaves it to default loading, routes it
 * through WebViewInterceptService, or launches an activity for it. The ClientConfig given to
 * setClientConfig is state shared by the callbacks, supplying context, listeners, ad template and
 * switches. The inherited mUniqueId keys the progress entries written to WebViewLoadReporter.
 */
package com.kwad.sdk.core.webview.client;

import android.content.Context;
import android.content.Intent;
import android.graphics.Bitmap;
import android.net.Uri;
import android.os.Build;
import android.webkit.RenderProcessGoneDetail;
import android.webkit.WebView;

import com.common.decrypt_string;
import com.kwad.sdk.core.log.Logger2;
import com.kwad.sdk.core.report.AdReport;
import com.kwad.sdk.core.report.AdReportHelper;
import com.kwad.sdk.core.response.model.AdTemplate;
import com.kwad.sdk.core.webview.KsAdWebView;
import com.kwad.sdk.core.webview.cache.WebViewLoadReporter;
import com.kwad.sdk.service.ServiceProvider;
import com.kwad.sdk.service.api.WebViewInterceptService;

public class AdWebViewClient extends BaseWebViewClient {

    /**
     * Null until setClientConfig is called; each callback checks for null before using it.
     */
    private ClientConfig clientConfig;

    /**
     * Returns true when the url is consumed here and the web view must not load it, and false when
     * default loading should proceed.
     */
    private boolean handleCustomScheme(String s) {
        // Status from interceptUrl that counts as a successful interception.
        int intercept_success = 1;
        boolean flag = false;
        try {
            String ignoredPrefix = decrypt_string.decrypt(new int[]{
                49250,
                10,
                22,
                22,
                18
            });
            String otherIgnoredPrefix = decrypt_string.decrypt(new int[]{
                9679,
                167,
                187,
                187,
                191,
                188
            });
            // these prefixes are left to the default loading
            if (s.startsWith(ignoredPrefix) || s.startsWith(otherIgnoredPrefix)) {
                return flag;
            }

            String viewPrefix = decrypt_string.decrypt(new int[]{
                44152,
                12,
                29,
                20,
                66
            });
            String otherViewPrefix = decrypt_string.decrypt(new int[]{
                7545,
                10,
                20,
                10,
                67
            });
            // Urls matching neither decrypted view prefix go to the intercept service, but only
            // when hybrid handling is enabled; with no config or with hybrid off they fall back to
            // default loading.
            if (!s.startsWith(viewPrefix) && !s.startsWith(otherViewPrefix)) {
                if (clientConfig == null || !clientConfig.isHybridEnabled()) {
                    return flag;
                }
                WebViewInterceptService webViewInterceptService = ServiceProvider.get(WebViewInterceptService.class);
                // The returned status drives the outcome: 1 is success, -1 is a failure that is
                // also reported, and any other value fails without a report.
                int state = webViewInterceptService.interceptUrl(clientConfig.getContext(), s);
                String eventType = decrypt_string.decrypt(new int[]{
                    25654
                });
                if (state == intercept_success) {
                    if (clientConfig.getResultListener() != null) {
                        clientConfig.getResultListener().onSuccess();
                    }
                    // Reports success against the configured ad template with the decrypted event
                    // type and the fixed value 2; the failure report below uses the same
                    // arguments.
                    AdReportHelper.reportSuccess(clientConfig.getAdTemplate(), eventType, 2, null);
                    return true;
                }
                // Any non-success status still returns true, so a url the service has seen is
                // never loaded by the web view, whatever the result.
                if (clientConfig.getResultListener() != null) {
                    clientConfig.getResultListener().onFailed();
                }
                if (state == -1) {
                    AdReportHelper.reportFailure(clientConfig.getAdTemplate(), eventType, 2, null);
                }
                return true;
            }

            // Urls with a view prefix become an Intent built from a decrypted action and the
            // parsed Uri.
            String action = decrypt_string.decrypt(new int[]{
                21043,
                82,
                93,
                87,
                65,
                92,
                90,
                87,
                29,
                90,
                93,
                71,
                86,
                93,
                71,
                29,
                82,
                80,
                71,
                90,
                92,
                93,
                29,
                101,
                122,
                118,
                100
            });
            Uri urlParse = Uri.parse(s);
            Intent intent = new Intent(action, urlParse);
            // Without a config there is no context to start the activity from, yet the url is
            // still reported as handled, so it is neither opened nor loaded.
            if (clientConfig != null) {
                clientConfig.getContext().startActivity(intent);
            }
            return true;
        } catch (Exception e) {
            Logger2.printStackTrace(e);
            return flag;
        }
    }

    /**
     * mUniqueId is inherited and keys every WebViewLoadReporter.putInfo call here, so entries
     * written before this call use its earlier value.
     */
    public final void setUniqueId(String s) {
        mUniqueId = s;
    }

    public final ClientConfig getClientConfig() {
        return clientConfig;
    }

    @Override
    public void onPageFinished(WebView webView, String str) {
        super.onPageFinished(webView, str);
        // Records a decrypted progress marker after the base class has handled the event, then
        // notifies the page listener when one is configured.
        WebViewLoadReporter.putInfo(mUniqueId, decrypt_string.decrypt(new int[]{
            56700,
            19,
            18,
            44,
            29,
            27,
            25,
            58,
            21,
            18,
            21,
            15,
            20,
            25,
            24
        }));
        if (clientConfig != null && clientConfig.getPageListener() != null) {
            clientConfig.getPageListener().onPageFinished();
        }
    }

    @Override
    public void onPageStarted(WebView webView, String str, Bitmap bitmap) {
        super.onPageStarted(webView, str, bitmap);
        // Same pattern as onPageFinished, with its own decrypted marker for the page start.
        WebViewLoadReporter.putInfo(mUniqueId, decrypt_string.decrypt(new int[]{
            19516,
            83,
            82,
            108,
            93,
            91,
            89,
            111,
            72,
            93,
            78,
            72
        }));
        if (clientConfig != null && clientConfig.getPageListener() != null) {
            clientConfig.getPageListener().onPageStart();
        }
    }

    @Override
    public void onReceivedError(WebView webView, int errorCode, String description, String failingUrl) {
        super.onReceivedError(webView, errorCode, description, failingUrl);
        // The log message is a decrypted prefix followed by the numeric error code.
        String str = decrypt_string.decrypt(new int[]{
            5308,
            211,
            210,
            238,
            217,
            223,
            217,
            213,
            202,
            217,
            216,
            249,
            206,
            206,
            211,
            206,
            156
        }) + errorCode;
        String tagDecrypt = decrypt_string.decrypt(new int[]{
            49201,
            122,
            66,
            112,
            85,
            102,
            84,
            83,
            103,
            88,
            84,
            70,
            114,
            93,
            88,
            84,
            95,
            69
        });
        Logger2.d(tagDecrypt, str);
        if (clientConfig != null && clientConfig.getPageListener() != null) {
            // Forwards this error to the page listener's onReceivedHttpError before the failure is
            // recorded against the failing url.
            clientConfig.getPageListener().onReceivedHttpError(errorCode, description, failingUrl);
        }
        WebViewLoadReporter.recordFailure(failingUrl, description);
    }

    @Override
    public boolean onRenderProcessGone(WebView view, RenderProcessGoneDetail detail) {
        // Returning true tells the WebView the host has handled the lost renderer, so the app
        // process is not killed; that happens only on API 26 and above when the renderer crashed,
        // and every other case defers to the base class.
        return ((Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) && (detail != null && detail.didCrash())) || super.onRenderProcessGone(view, detail);
    }

    /**
     * The argument must be non-null because it is dereferenced here; needHybridLoad is copied into
     * the base class at this moment, so later changes to the config's flag do not reach it.
     */
    public final void setClientConfig(ClientConfig clientConfig1) {
        clientConfig = clientConfig1;
        setNeedHybridLoad(clientConfig1.isNeedHybridLoad());
    }

    @Override
    public boolean shouldOverrideUrlLoading(WebView webView, String url) {
        String str = decrypt_string.decrypt(new int[]{
            62876,
            239,
            244,
            243,
            233,
            240,
            248,
            211,
            234,
            249,
            238,
            238,
            245,
            248,
            249,
            201,
            238,
            240,
            208,
            243,
            253,
            248,
            245,
            242,
            251,
            188,
            233,
            238,
            240,
            161
        }) + url;
        String tagDecrypt = decrypt_string.decrypt(new int[]{
            33226,
            129,
            185,
            139,
            174,
            157,
            175,
            168,
            156,
            163,
            175,
            189,
            137,
            166,
            163,
            175,
            164,
            190
        });
        Logger2.w(tagDecrypt, str);
        // The progress marker is written for every url before any decision about it is made.
        WebViewLoadReporter.putInfo(mUniqueId, decrypt_string.decrypt(new int[]{
            24735,
            236,
            247,
            240,
            234,
            243,
            251,
            208,
            233,
            250,
            237,
            237,
            246,
            251,
            250,
            202,
            237,
            243,
            211,
            240,
            254,
            251,
            246,
            241,
            248
        }));
        // Returns true, blocking the load, when there is no config, when the timeout window has
        // closed, or when handleCustomScheme consumed the url; handleCustomScheme is reached only
        // if the first two checks pass.
        if (clientConfig == null || !clientConfig.isWithinTimeout() || handleCustomScheme(url)) {
            return true;
        } else {
            return super.shouldOverrideUrlLoading(webView, url);
        }
    }

    /**
     * Settings holder read by AdWebViewClient; its setters return this for chaining, except
     * setStartTime, which returns void.
     */
    public static final class ClientConfig {

        private final Context mContext;

        private AdTemplate mAdTemplate;

        private AdReport.ClientParams clientParams;


        private KsAdWebView.PageListener pageListener;
        private KsAdWebView.ResultListener resultListener;
        private KsAdWebView.InterceptListener listener;

        /**
         * Defaults: cache and hybrid handling on, hybrid load requested, timeout checking off.
         */
        private boolean cacheEnabled = true;
        private boolean hybridEnabled = true;
        private boolean needHybridLoad = true;
        private boolean timeoutEnabled = false;

        private boolean useDefaultLoad;
        // 超时时间
        private long timeoutMs = 600;
        // 开始时间
        private long startTime = 0;

        public ClientConfig(Context context) {
            mContext = context;
        }


        private boolean isTimeoutEnabled() {
            return timeoutEnabled;
        }

        public final boolean isHybridEnabled() {
            return hybridEnabled;
        }

        public final boolean isNeedHybridLoad() {
            return this.needHybridLoad;
        }

        public final boolean isCacheEnabled() {
            return cacheEnabled;
        }


        public final boolean isUseDefaultLoad() {
            return useDefaultLoad;
        }

        /**
         * With timeout checking off this is always true; with it on, it is true only when
         * startTime is positive and at most timeoutMs has passed. Example: startTime 1000 and a
         * current time of 1500 give 500 ms, within the 600 ms limit, so true; at 1700 the 700 ms
         * exceed it and the result is false; a startTime still at 0 always gives false.
         */
        public final boolean isWithinTimeout() {
            if (isTimeoutEnabled()) {
                long currentTimeMillis = System.currentTimeMillis();
                return startTime > 0 && currentTimeMillis - startTime <= timeoutMs;
            }
            return true;
        }

        public final ClientConfig setResultListener(KsAdWebView.ResultListener resultListener) {
            this.resultListener = resultListener;
            return this;
        }

        /**
         * isWithinTimeout subtracts this from System.currentTimeMillis, so it is expected in the
         * same epoch milliseconds.
         */
        public final void setStartTime(long startTime) {
            this.startTime = startTime;
        }

        public final ClientConfig setPageListener(KsAdWebView.PageListener pageListener) {
            this.pageListener = pageListener;
            return this;
        }

        /**
         * Turns timeouts on or off according to the argument.
         */
        public final ClientConfig enableTimeout(boolean b) {
            this.timeoutEnabled = b;
            return this;
        }

        /**
         * Read by handleCustomScheme; when false, urls without a view prefix skip the intercept
         * service and load normally.
         */
        public final ClientConfig setHybridEnabled(boolean b) {
            this.hybridEnabled = b;
            return this;
        }

        public final ClientConfig setCacheEnabled(boolean b) {
            this.cacheEnabled = b;
            return this;
        }

        public final ClientConfig enableDefaultLoad(boolean b) {
            this.useDefaultLoad = true;
            return this;
        }

        public final ClientConfig setListener(KsAdWebView.InterceptListener listener) {
            this.listener = listener;
            return this;
        }

        public final ClientConfig setAdTemplate(AdTemplate mAdTemplate) {
            this.mAdTemplate = mAdTemplate;
            return this;
        }

        public final AdTemplate getAdTemplate() {
            return this.mAdTemplate;
        }


        public final AdReport.ClientParams getClientParams() {
            return this.clientParams;
        }


        public final Context getContext() {
            return this.mContext;
        }

        public final KsAdWebView.PageListener getPageListener() {
            return this.pageListener;
        }

        public final KsAdWebView.ResultListener getResultListener() {
            return this.resultListener;
        }

        public final KsAdWebView.InterceptListener getListener() {
            return this.listener;
        }

        public final ClientConfig  setClientParams(AdReport.ClientParams clientParams) {
            this.clientParams = clientParams;
            return this;
        }
    }

}
