/*
 * Drives an ad landing page's web view and reports on how it loads, shows, fails and ends. Web
 * view callbacks move the page through numbered states (1 idle, 2 started, 3 shown, 4 failed, 5
 * finished), and each move reports a stage event timed from the launch time. Reporting needs
 * bindAd to have run first, and the script checks run only when reporting is enabled and
 * ReportHelper holds cached script content. The page must be given a webView before loading:
 * createWebView builds one but does not store it in the field. On destroy, the page reports its
 * end stage, runs a final script, reports what it returns and then destroys the web view.
 */
package com.qq.e.comm.plugin.landing;

import android.app.Activity;
import android.content.Intent;
import android.graphics.Bitmap;
import android.os.Build;
import android.text.TextUtils;
import android.view.MotionEvent;
import android.view.View;
import android.webkit.ValueCallback;
import android.webkit.WebResourceRequest;
import android.webkit.WebResourceResponse;
import android.webkit.WebView;

import com.common.decrypt_string;
import com.qq.e.comm.plugin.adinfo.AdInfo3;
import com.qq.e.comm.plugin.adinfo.AdSettings2;
import com.qq.e.comm.plugin.pref.LocalConfigStore;
import com.qq.e.comm.plugin.storage.ReportInfo;
import com.qq.e.comm.plugin.report.event.ReportHelper;
import com.qq.ads.comm.plugin.util.AdTypeUtil;
import com.qq.ads.comm.plugin.util.Logger2;
import com.qq.ads.comm.plugin.util.ReporterUtils;
import com.qq.ads.comm.plugin.util.StringUtils;
import com.qq.e.comm.plugin.web.WebPageBase;
import com.qq.e.comm.plugin.webview.AdWebView;
import com.qq.e.comm.plugin.webview.WebContainerBuilder;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

public abstract class AbstractLandingPage extends WebPageBase implements View.OnTouchListener {
    /**
     * Read from the launching intent, falling back to construction time; all stage durations are
     * measured from this value.
     */
    public final long launchTime;
    public String currentUrl;
    public int pageType = 1;
    public AdInfo3 ad;
    public ReportInfo reportInfo;
    public boolean reportEnabled = true;  // 为false时不上报
    public AdWebView webView;

    private boolean urlMatched;
    private String adUrl;

    /**
     * Moves 1 to 2 on page start, to 3 once shown, to 4 on a matching error, back to 1 from 4
     * after a finish, and to 5 when the page is torn down.
     */
    private int pageState = 1;

    private int loadTimeout;  // 广告推广页加载超时时间
    private long lastLoadTime;  // 保存上一次加载广告推广页时间

    private boolean urlLoading;  // 是否需要注入脚本
    /**
     * Set while a token check has been issued and not yet cleared; it blocks further token checks
     * and allows the progress check to run.
     */
    private boolean checkPending;
    /**
     * Set when the progress check starts and cleared only by resetFlags, so at most one progress
     * check runs per page load.
     */
    private boolean jsEvaluating;
    private boolean userTouched;

    /**
     * Zero means not paused; otherwise the time of the last onPause.
     */
    private long pauseTime;
    /**
     * Total paused time, added only to the end-stage timing for the touched case.
     */
    private long pauseDuration;

    /**
     * The intent must carry both extras for timing and URL matching to be meaningful; a missing
     * launch time defaults to now.
     */
    public AbstractLandingPage(Activity activity) {
        Intent intent = activity.getIntent();
        long now = System.currentTimeMillis();
        launchTime = intent.getLongExtra(decrypt_string.decrypt(new int[]{17583, 195, 206, 193, 203, 198, 193, 200, 255, 206,
                200, 202, 252, 219, 206, 221, 219, 251, 198, 194, 202}), now);
        currentUrl = activity.getIntent().getStringExtra(decrypt_string.decrypt(new int[]{1734, 179, 180, 170}));
    }

    /**
     * jsCheckType tells which script produced the event: 1 token check, 2 final result, 3 progress
     * check.
     */
    private void reportEvent(int actionId, long startTime, int jsCheckType) {
        if (!reportEnabled) {
            return;
        }

        ReportHelper.reportWithCount(actionId, urlMatched, pageType, reportInfo, startTime, jsCheckType);
    }

    /**
     * Any failure while building returns null after reporting 4003006; on success the page
     * registers itself as page and touch listener, but the caller must assign the result to
     * webView.
     */
    public final AdWebView createWebView(Activity activity, AdInfo3 ad) {
        AdWebView webView = null;
        try {
            reportStage(4003005);
            webView = new WebContainerBuilder(activity, ad).build();
            reportStage(4003007);

            webView.setPageListener(this);
            webView.getView().setOnTouchListener(this);
            if (isMatchedAdId(ad)) {
                webView.setAdIdMatched(true);
            }
        } catch (Throwable e) {
            reportStage(4003006);
        }
        return webView;
    }

    /**
     * True only when the ad position id is one entry of the delimited id list stored in local
     * config for this page id. Empty entries never match. A missing or empty list yields false.
     */
    private boolean isMatchedAdId(AdInfo3 ad) {
        String pageId = ad.getPageId();
        AdSettings2 adSettings2 = ad.getAdSettings();
        String adIdStr = LocalConfigStore.readString(decrypt_string.decrypt(new int[]{16088, 188, 172, 180, 174, 185, 181,
                168, 185}), pageId, decrypt_string.decrypt(new int[]{23868, 13, 16, 8, 16, 13, 12}), adSettings2);
        if (TextUtils.isEmpty(adIdStr)) {
            return false;
        }

        for (String item : adIdStr.split(decrypt_string.decrypt(new int[]{56664, 116}))) {
            if (!TextUtils.isEmpty(item) && item.equals(ad.getAdPosId())) {
                return true;
            }
        }
        return false;
    }

    /**
     * Clears the check flags first so the page navigated back to can run its own token and
     * progress checks.
     */
    public boolean goBack() {
        resetFlags();
        if (webView != null && webView.canGoBack()) {
            webView.goBack();
            return true;
        }
        return false;
    }

    private void resetFlags() {
        checkPending = false;
        jsEvaluating = false;
    }

    // 保存上报相关信息
    public final void bindAd(AdInfo3 adInfo) {
        if (adInfo == null) {
            return;
        }
        ad = adInfo;
        reportInfo = ReportInfo.fromAd(adInfo);
        adUrl = adInfo.getClickUrl();
        // Marks whether the launched URL is the ad's click URL; this flag goes into every report
        // and suppresses state changes for that URL in onPageStarted.
        urlMatched = StringUtils.isSameUrl(currentUrl, adUrl);
        loadTimeout = AdTypeUtil.getLoadTimeout(adInfo);
    }

    /**
     * Shown or failed pages always reload. Otherwise the page reloads only when the timeout has
     * passed: with loadTimeout 5000 and the last load 3000 ms ago it returns false and reports a
     * back press before timeout.
     */
    public boolean shouldReload() {
        if (pageState == 3 || pageState == 4) {
            return true;
        }

        boolean shouldReload = System.currentTimeMillis() - lastLoadTime > loadTimeout;
        if (!shouldReload) {
            ReporterUtils.reportBackBeforeTimeout(reportInfo, ad);
        }
        return shouldReload;
    }

    public final void loadPage(String url) {
        if (webView == null || TextUtils.isEmpty(url)) {
            return;
        }

        lastLoadTime = System.currentTimeMillis();
        // Script checks are armed only when reporting is on and a cached script exists, so every
        // later check depends on this flag.
        if (reportEnabled && !TextUtils.isEmpty(ReportHelper.getCachedContent())) {
            urlLoading = true;
        }
        reportStage(4003008);
        webView.loadUrl(url);
    }

    public final void reportStage(int action) {
        if (!reportEnabled) {
            return;
        }

        // Example: launch at 1000, two pauses of 300 and 200 ms, then stage 4003026 is reported
        // with time 1500, which excludes the paused time from the measured duration.
        long time = launchTime;
        // 加上页面暂停的总时长
        if (action == 4003026) {
            time += pauseDuration;
        }
        ReportHelper.reportWithDuration(action, urlMatched, pageType, reportInfo, time);
    }

    /**
     * Reports the end stage only once, and not after a failure: 4003026 or 4003024 when the page
     * was shown, depending on user touch, and 4003023 otherwise. The final script must run before
     * the web view is destroyed, which parseJsonResult handles.
     */
    private void finishPage() {
        if (pageState != 4 && pageState != 5) {
            reportStage(pageState == 3 ? (userTouched ?
                    4003026 : 4003024) : 4003023);
            pageState = 5;
        }

        parseJsonResult();
    }

    public final void markUserTouched() {
        userTouched = true;
    }

    /**
     * Runs on title receipt; it is ignored after a failure or a previous show, so 4003010 is
     * reported at most once per load.
     */
    public final void markPageShown() {
        if (pageState == 4 || pageState == 3) {
            return;
        }

        pageState = 3;
        reportStage(4003010);
    }

    /**
     * Repeated pause/resume cycles add up: paused at 10000 and resumed at 12500 adds 2500. A
     * resume without a pause adds nothing.
     */
    public void onResume() {
        if (pauseTime > 0) {
            pauseDuration += (System.currentTimeMillis() - pauseTime);
            pauseTime = 0;
        }
    }

    public void onPause() {
        pauseTime = System.currentTimeMillis();
    }

    public void onDestroy() {
        finishPage();
    }

    private void destroyWebView() {
        if (webView != null) {
            webView.destroy();
            webView = null;
        }
    }

    @Override
    public void onProgressChanged(int progress) {
        // Each progress update offers the progress check a chance to run.
        super.onProgressChanged(progress);
        runJsCheck();
    }

    @Override
    public void onReceivedError(int errorCode, String description, String failingUrl) {
        super.onReceivedError(errorCode, description, failingUrl);
        handleSuccessUrl(failingUrl);
    }

    @Override
    public void onReceivedHttpError(WebView view, WebResourceRequest request, WebResourceResponse errorResponse) {
        super.onReceivedHttpError(view, request, errorResponse);
        // The failing URL is read from the request only on API 21 and later and only when both
        // request and URL are present.
        if (Build.VERSION.SDK_INT >= android.os.Build.VERSION_CODES.LOLLIPOP && request != null && request.getUrl() != null) {
            handleSuccessUrl(request.getUrl().toString());
        }
    }

    @Override
    public void onPageFinished(String url) {
        super.onPageFinished(url);
        // Clears a failure state so the next load can be tracked again.
        if (pageState == 4) {
            pageState = 1;
        }

        // While the current URL is still the ad URL, it is replaced by the finished URL, so later
        // error matching uses the page actually shown.
        if (StringUtils.isSameUrl(this.currentUrl, adUrl)) {
            currentUrl = url;
        }
        resetFlags();
    }

    // 页面开始加载
    @Override
    public void onPageStarted(String url, Bitmap favicon) {
        super.onPageStarted(url, favicon);
        // Starting the ad URL itself, when it matched the launch URL, changes no state and runs no
        // token check.
        if (urlMatched && StringUtils.isSameUrl(url, adUrl)) {
            return;
        }

        if (pageState == 1) {
            pageState = 2;
        }
        runTokenCheck();
    }

    @Override
    public void onReceivedTitle(String title) {
        super.onReceivedTitle(title);
        markPageShown();
    }

    private void handleSuccessUrl(String failingUrl) {
        // Only an error on the current URL marks the page failed; errors from sub-resources with
        // other URLs are ignored.
        if (currentUrl.equals(failingUrl)) {
            pageState = 4;
            reportStage(4003009);
        }
    }

    // 检测js代码
    private void runJsCheck() {
        // Needs a token check already issued and no progress check run since the last flag reset.
        if (urlLoading && !jsEvaluating && checkPending && webView != null) {
            jsEvaluating = true;

            final long startTime = System.currentTimeMillis();
            // Counted with start time 0, as the attempt event before the script runs.
            ReportHelper.reportWithCount(4003047, urlMatched, pageType, reportInfo, 0L, 3);
            webView.evaluateJavascript(decrypt_string.decrypt(new int[]{38914, 118, 123, 114, 103, 109, 100, 34, 93, 93, 86, 69, 93, 69, 71,
                    86, 93, 82, 67, 69, 71, 93, 82, 71, 80, 68, 77, 80, 79, 67, 76, 65, 71, 93, 93, 34, 63, 63, 63, 34,
                    32, 100, 119, 108, 97, 118, 107, 109, 108, 32}), new ValueCallback<String>() {
                @Override
                public void onReceiveValue(String result) {
                    // Empty result reports failure; any result other than the fixed comparison
                    // string clears the pending flag and reissues the token check.
                    if (TextUtils.isEmpty(result)) {
                        reportEvent(4003049, startTime, 3);
                        return;
                    }
                    reportEvent(4003048, startTime, 3);
                    if (!decrypt_string.decrypt(new int[]{8720, 100, 98, 101, 117}).equals(result)) {
                        checkPending = false;
                        runTokenCheck();
                    }
                }
            });
        }
    }

    // 页面销毁时执行脚本并上报返回的结果
    private void parseJsonResult() {
        // Without armed checks or a web view, the page is torn down at once with nothing reported.
        if (!urlLoading || webView == null) {
            destroyWebView();
            return;
        }

        reportEvent(4003047, 0L, 2);
        final long startTime = System.currentTimeMillis();
        webView.evaluateJavascript(decrypt_string.decrypt(new int[]{53570, 29, 29, 22, 5, 29, 5, 7, 22, 29, 18, 3, 5, 7, 29, 18, 7, 16,
                4, 13, 16, 15, 3, 12, 1, 7, 29, 29, 106, 107}), new ValueCallback<String>() {
            @Override
            public void onReceiveValue(String result) {
                // The web view is destroyed as soon as the result arrives, whether or not it
                // parses.
                destroyWebView();
                if (TextUtils.isEmpty(result)) {
                    return;
                }

                try {
                    // A result that is not a JSON object, or an array entry that is not an object,
                    // throws and is reported as failure 4003049.
                    JSONObject obj = new JSONObject(result);
                    reportEvent(4003048, startTime, 2);
                    JSONArray jsonarray = obj.optJSONArray(decrypt_string.decrypt(new int[]{56037, 128, 147, 128, 139, 145, 186, 151, 128,
                            149, 138, 151, 145}));
                    if (jsonarray == null) {
                        return;
                    }
                    int count = jsonarray.length();
                    if (count <= 0) {
                        return;
                    }
                    JSONObject temp;
                    JSONObject json;
                    int m;
                    for (int i = 0; i < count; i++) {
                        temp = jsonarray.getJSONObject(i);
                        if (temp == null) {
                            continue;
                        }
                        // Each entry's integer field is used as the report action id; entries
                        // where it is zero or missing are skipped.
                        m = temp.optInt(decrypt_string.decrypt(new int[]{41822, 59, 40, 59, 48, 42, 23, 58}));
                        if (m == 0) {
                            continue;
                        }

                        json = temp.optJSONObject(decrypt_string.decrypt(new int[]{35931, 57, 50, 33}));
                        if (json != null) {
                            // One key is removed from the entry's nested object before it is sent
                            // as extra data; a missing nested object is reported as null.
                            json.remove(decrypt_string.decrypt(new int[]{25397, 65, 71, 84, 86, 80, 92, 81}));
                        }
                        ReportHelper.reportWithExtra(m, urlMatched, pageType, reportInfo, json);
                    }
                } catch (JSONException e) {
                    Logger2.error(e.getMessage(), e);
                    reportEvent(4003049, startTime, 2);
                }
            }
        });
    }

    /**
     * Runs once per navigation until flags reset: it substitutes the launch time for a placeholder
     * in the cached script, evaluates it, and reports success only when the result equals a fixed
     * string.
     */
    private void runTokenCheck() {
        if (!urlLoading || checkPending || webView == null) {
            return;
        }

        checkPending = true;
        String script = ReportHelper.getCachedContent();
        String timeParam = String.valueOf(launchTime);
        String evaluateJS = script.replace(decrypt_string.decrypt(new int[]{25973, 42, 42, 54, 57, 60, 54, 62, 42, 33, 60, 56,
                48, 42, 42}), timeParam);
        final long startTime = System.currentTimeMillis();
        reportEvent(4003047, 0L, 1);
        webView.evaluateJavascript(evaluateJS, new ValueCallback<String>() {
            @Override
            public void onReceiveValue(String result) {
                if (decrypt_string.decrypt(new int[]{28590, 218, 220, 219, 203}).equals(result)) {
                    reportEvent(4003048, startTime, 1);
                } else {
                    reportEvent(4003049, startTime, 1);
                }
            }
        });
    }

    // 处理页面OnTouch事件
    @Override
    public boolean onTouch(View v, MotionEvent event) {
        // 标记为用户点击
        markUserTouched();
        // Returns false so the touch still reaches the web view; the touch is only recorded for
        // the end-stage report.
        return false;
    }
}
