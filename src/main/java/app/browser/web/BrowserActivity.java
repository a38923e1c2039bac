/*
 * Hosts a full-screen in-app browser: onCreate creates a ProgressWebView, buildLayout puts it
 * under a title bar with a close button, configureWebView sets its settings, download handling,
 * JavaScript bridge and page client, and loadContent then loads the page chosen by the launching
 * intent's mode and URL extras. The page client shows a progress dialog through DialogHelper while
 * a page loads. It sends links with certain prefixes, and URLs that isExternalUrl matches, to
 * other apps through intents; all other links load inside the WebView with an extra request
 * header. Page script can close the activity or start a payment call through JsBridge, which finds
 * its handler class by reflection at run time.
 */
package app.browser.web;

import android.annotation.SuppressLint;
import android.app.Activity;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.Color;
import android.net.Uri;
import android.os.Build;
import android.os.Bundle;
import android.text.TextUtils;
import android.util.DisplayMetrics;
import android.view.KeyEvent;
import android.view.View;
import android.view.View.OnClickListener;
import android.view.Window;
import android.webkit.DownloadListener;
import android.webkit.JavascriptInterface;
import android.webkit.WebResourceRequest;
import android.webkit.WebSettings;
import android.webkit.WebSettings.LayoutAlgorithm;
import android.webkit.WebSettings.RenderPriority;
import android.webkit.WebView;
import android.webkit.WebViewClient;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.LinearLayout.LayoutParams;
import android.widget.RelativeLayout;

import com.common.decrypt_string;

import java.lang.reflect.Method;
import java.util.HashMap;
import java.util.Map;

import app.core.ThreadManager;
import app.login.sdk.SdkLogger;
import app.login.sdk.SdkManager;
import app.login.sdk.bridge.ResultCallback;
import oO0o0o0.OOOO0oo.o0o0Oo0.report.ReportConfig;
import app.device.storage.ResUtil;
import app.login.sdk.util.screen.ScreenMetrics;
import app.login.sdk.widget.ProgressWebView;

/**
 * Full-screen activity whose layout is built in code, with no layout resource; every step of setup
 * runs from onCreate in a fixed order.
 */
public class BrowserActivity extends Activity implements OnClickListener {

    /**
     * Launch mode carried in the intent's mode extra: the page at the intent's URL extra is loaded
     * over the network.
     */
    public static final int MODE_URL = 10001;
    /**
     * Works out to 10002; loadContent accepts this mode but loads nothing for it.
     */
    public static final int MODE_LOCAL = MODE_URL + 1;

    /**
     * Created in onCreate before buildLayout, because both buildLayout and configureWebView read
     * and change its layout params.
     */
    public ProgressWebView webView;
    /**
     * Set in configureWebView before the page client is attached, so the page callbacks always
     * find it non-null.
     */
    public DialogHelper dialogHelper;

    /**
     * Static, so one callback is shared by every instance of this activity and outlives each one;
     * the last setListener call wins.
     */
    public static ResultCallback listener;

    /**
     * Stores the callback in the static field and replaces any value set before.
     */
    public static void setListener(ResultCallback l) {
        listener = l;
    }

    /**
     * 构建webview
     */

    private void buildLayout() {
        // Every view here is built with the application context, not this activity's, and is then
        // attached to this activity's window through setContentView.
        LinearLayout mainLayout = new LinearLayout(getApplicationContext());
        mainLayout.setLayoutParams(new LayoutParams(LayoutParams.FILL_PARENT, LayoutParams.FILL_PARENT));
        mainLayout.setOrientation(LinearLayout.VERTICAL);

        RelativeLayout titleBar = new RelativeLayout(getApplicationContext());
        RelativeLayout.LayoutParams mainParams = new RelativeLayout.LayoutParams(LayoutParams.FILL_PARENT, LayoutParams.WRAP_CONTENT);

        RelativeLayout closeBtnWarp = new RelativeLayout(getApplicationContext());
        RelativeLayout.LayoutParams closeParams = new RelativeLayout.LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT);

        // 构建关闭按钮

        Button closeBtn = new Button(getApplicationContext());
        // Button text is built at run time by decrypt_string.decrypt from the int array; the color
        // strings below are built the same way and passed to Color.parseColor.
        closeBtn.setText(decrypt_string.decrypt(new int[] {5481, 96, 105149, 82871, 97105, 96102, 96}));
        closeBtn.setTextSize(16);
        closeBtn.setTextColor(Color.WHITE);
        closeBtn.setOnClickListener(this);
        closeBtn.setBackgroundColor(
                Color.parseColor(decrypt_string.decrypt(new int[] {54060, 15, 21, 21, 21, 21, 21, 21})));
        // Fixed view id 38 lets the button be told apart in onClick, which receives clicks because
        // the activity registers itself as the listener just above.
        closeBtn.setId(38);

        // Margins are raw pixels, not dp, so the gap around the close button changes with screen
        // density.
        closeParams.setMargins(5, 5, 5, 5);
        closeParams.addRule(RelativeLayout.ALIGN_PARENT_RIGHT);
        closeBtnWarp.setLayoutParams(closeParams);
        closeBtnWarp.addView(closeBtn);

        // 构建标题背景
        titleBar.setLayoutParams(mainParams);
        // The title bar is added to the vertical LinearLayout before the WebView, so it sits above
        // the page at its natural height.
        titleBar.setBackgroundColor(
                Color.parseColor(decrypt_string.decrypt(new int[] {34274, 193, 212, 212, 212, 212, 212, 212})));
        titleBar.addView(closeBtnWarp);

        // 加入标题栏
        mainLayout.addView(titleBar);

        // 将webview加入视图
        mainLayout.addView(webView);

        // 背景色
        mainLayout.setBackgroundColor(Color.WHITE);
        // setContentView runs after onCreate has already called requestWindowFeature, which
        // Android requires to happen before content is set.
        setContentView(mainLayout);

        // 修正webview高度
        adjustWebHeight();
    }

    /**
     * Chooses what to show from the mode extra: MODE_URL loads the trimmed URL extra, MODE_LOCAL
     * does nothing, and any other value, including the default 0 when the extra is absent, shows a
     * toast. MODE_URL expects the URL extra to be present.
     */
    private void loadContent() {
        if (Integer.valueOf(getModeExtra()) == MODE_URL) {
            // 启动模式基于网络URL
            webView.loadUrl(getUrlExtra().trim());
        } else if (Integer.valueOf(getModeExtra()) == MODE_LOCAL) {
            // 此模式不做处理
        } else {
            ResUtil.showToast(getApplicationContext(),
                    decrypt_string.decrypt(new int[] {64694, 106342, 99724, 66476, 104857, 111214, 109900, 92591, 154,
                            96065, 110460, 104768, 97506, 98381, 100942, 110021, 108308, 105403, 111116, 108782}));
        }
    }

    /**
     * Reads the URL string extra from the launching intent under a key produced by
     * decrypt_string.decrypt; it returns null if the extra was never put.
     */
    private String getUrlExtra() {
        Intent intent = getIntent();
        return intent.getStringExtra(decrypt_string.decrypt(new int[] {41951, 170, 173, 179, 146, 140, 155, 148}));
    }

    /**
     * Reads the mode int extra and boxes it; it falls back to 0, which matches neither MODE_URL
     * nor MODE_LOCAL.
     */
    private Integer getModeExtra() {
        Intent intent = getIntent();
        return intent.getIntExtra(decrypt_string.decrypt(new int[] {6054, 210, 223, 214, 195}), 0);
    }

    /**
     * Returns the shared static callback, which is null until setListener has been called.
     */
    public static ResultCallback getListener() {
        return listener;
    }

    /**
     * Sets the WebView to the full height given by ScreenMetrics for the SDK's current activity,
     * which may be a different activity from this one.
     */
    private void adjustWebHeight() {
        ScreenMetrics metrics = ScreenMetrics.getInstance(SdkManager.getInstance().getCurrentActivity());
        int height = metrics.getHeight();
        // The cast succeeds only because buildLayout has already added the WebView to a
        // LinearLayout, which gives it LinearLayout.LayoutParams; calling this earlier would find
        // different or missing params.
        LayoutParams params = (LayoutParams) webView.getLayoutParams();
        params.height = height;
        webView.setLayoutParams(params);
    }

    /**
     * Applies every WebView setting and attaches the download listener, the JsBridge and the page
     * client, so it must run after buildLayout and before loadContent starts the first load; it
     * also installs the DialogHelper that the client's callbacks use.
     */
    @SuppressLint({"SetJavaScriptEnabled", "NewApi"})
    @SuppressWarnings("deprecation")
    private void configureWebView() {
        // 设置是否需要手势播放媒体，参数是Boolean，表示是否需要
        webView.getSettings().setMediaPlaybackRequiresUserGesture(false);
        // 设置webview字体缩放比例，参数是int，相当于百分比
        webView.getSettings().setTextZoom(100);
        // 设置渲染优先级高
        webView.getSettings().setRenderPriority(RenderPriority.HIGH);
        // 显示放大缩小 controler
        webView.getSettings().setBuiltInZoomControls(true);
        // 使用 javascript
        webView.getSettings().setJavaScriptEnabled(true);

        // The default text encoding name is built at run time by decrypt_string.decrypt.
        webView.getSettings().setDefaultTextEncodingName(decrypt_string.decrypt(new int[] {64571, 110, 111, 125, 22, 3}));

        // 网页自适应屏幕大小
        webView.getSettings().setUseWideViewPort(true);
        webView.getSettings().setLoadWithOverviewMode(true);

        // 缓存模式
        // LOAD_NO_CACHE             不使用缓存，只从网络获取数据。
        webView.getSettings().setCacheMode(WebSettings.LOAD_NO_CACHE);

        // Hides only the vertical scrollbar; the page can still scroll.
        webView.setVerticalScrollBarEnabled(false);

        /**
         * 用于设置webview是否支持javascript自动打开窗口。
         * 如果你的程序支持JavaScript的 window.open 方法打开新窗口，那么请将这个属性设置为true， WebChrome将会允许网页自动打开新窗口。
         * WebView默认不支持自动打开窗口， 将这个属性设置为true也不意味着对于所有的javascript open window都大开绿灯。
         * 因为安卓有一个激活机制，在无激活操作的情况下，所有的open window都是不允许的。 只有在touch事件响应中激活的open window，WebView才会处理。
         * Touch时产生的激活会有一个时间容差以应对javascript响应时间，比如一个touch触发的JS方法会延迟弹窗的情况。
         */
        webView.getSettings().setJavaScriptCanOpenWindowsAutomatically(true);

        // 布局算法
        webView.getSettings().setLayoutAlgorithm(LayoutAlgorithm.NARROW_COLUMNS);

        // DOM storage is enabled so pages can use localStorage and sessionStorage; with caching
        // turned off above, this is the only page data the WebView keeps.
        webView.getSettings().setDomStorageEnabled(true);

        // Pages do not download files themselves; each download URL is handed to the system as an
        // intent.
        webView.setDownloadListener(new DownloadListener() {
            @Override
            public void onDownloadStart(String url, String userAgent, String contentDisposition, String mimetype,
                    long contentLength) {
                // If the URL cannot be parsed the download is dropped without notice.
                Uri uri = null;
                try {
                    uri = Uri.parse(url);
                } catch (Exception e) {
                    return;
                }

                // The action string for the download intent is built by decrypt_string.decrypt;
                // the same int array appears again in the request-based link handler below.
                String action = decrypt_string.decrypt(new int[] {26676, 85, 90, 80, 70, 91, 93, 80, 26, 93, 90,
                        64, 81, 90, 64, 26, 85, 87, 64, 93, 91, 90, 26, 98, 125, 113, 99});
                // If no activity can handle the intent the exception is ignored, so the user sees
                // nothing happen.
                try {
                    Intent intent = new Intent(action, uri);
                    startActivity(intent);
                } catch (Exception e) {
                }
            }
        });

        // 添加javascript接口虚拟机桥接方法
        webView.addJavascriptInterface(new JsBridge(SdkManager.getInstance().getCurrentActivity()),
                decrypt_string.decrypt(new int[] {20188, 150, 189, 170, 189, 175, 191, 174, 181, 172, 168}));
        // 修正webview高度
        DisplayMetrics dm = getResources().getDisplayMetrics();
        // This runs after buildLayout's adjustWebHeight, so the display height in pixels from this
        // activity's resources replaces the height that ScreenMetrics gave.
        int screenHeight = dm.heightPixels;
        LayoutParams params = (LayoutParams) webView.getLayoutParams();
        params.height = screenHeight;
        webView.setLayoutParams(params);
        // The log message text comes from decrypt_string.decrypt; the other log calls in this file
        // build their text the same way.
        SdkLogger.getInstance()
                .logInfo(decrypt_string.decrypt(new int[] {30424, 245, 245, 245, 245, 245, 245, 245, 245, 245, 245,
                                245, 245, 245, 182, 189, 175, 248, 154, 185, 171, 189, 158, 173, 182, 187, 172, 177, 183,
                                182, 240, 241, 245, 245, 245, 245, 245, 245, 245, 245, 245, 245, 245, 245, 245, 245}));
        // Made here before the client that uses it is set; onPageStarted shows its progress dialog
        // and onPageFinished closes it.
        dialogHelper = new DialogHelper();
        // Page client: onPageStarted opens the progress dialog with a fallback timeout,
        // onPageFinished closes it, and both shouldOverrideUrlLoading overloads send each link
        // either to the system or back into this WebView.
        webView.setWebViewClient(new WebViewClient() {

            @Override
            public void onPageFinished(WebView view, String url) {
                // Any failure while closing the dialog is caught and printed, so a broken dialog
                // never stops the page callback.
                super.onPageFinished(view, url);

                try {
                    SdkLogger.getInstance()
                            .logInfo(decrypt_string.decrypt(new int[] {60791, 90, 90, 90, 90, 90, 90, 90, 90, 90, 90, 90,
                                            90, 90, 24, 25, 39, 22, 16, 18, 49, 30, 25, 30, 4, 31, 18, 19, 95, 94, 90, 90,
                                            90, 90, 90, 90, 90, 90, 90, 90, 90, 90, 90, 90})
                                    + dialogHelper);
                    // Passes this activity, not the application context, because DialogHelper
                    // works with the activity's window.
                    dialogHelper.cancelProgress(BrowserActivity.this);
                } catch (Exception e) {
                    e.printStackTrace();
                }
            }

            @Override
            public void onPageStarted(WebView view, String url, Bitmap favicon) {
                try {

                    // The super call is inside the try, so an exception from it also skips showing
                    // the progress dialog.
                    super.onPageStarted(view, url, favicon);

                    SdkLogger.getInstance()
                            .logInfo(decrypt_string.decrypt(new int[] {49543, 170, 170, 170, 170, 170, 170, 170, 170, 170,
                                            170, 170, 170, 170, 232, 233, 215, 230, 224, 226, 212, 243, 230, 245, 243, 226,
                                            227, 175, 174, 170, 170, 170, 170, 170, 170, 170, 170, 170, 170, 170, 170, 170,
                                            170})
                                    + dialogHelper);

                    // A new dialog is requested for every page start, redirects included; the
                    // label text comes from decrypt_string.decrypt.
                    dialogHelper.showProgress(BrowserActivity.this,
                            decrypt_string.decrypt(new int[] {59916, 112806, 112791, 112812, 91505, 107553, 117290}));

                    // Closes the dialog after 6 * 1000 = 6000 ms even if onPageFinished never
                    // fires, so a stalled load cannot leave it open. The Runnable keeps a
                    // reference to this activity until it runs.
                    ThreadManager.getProvider().getHandler().postDelayed(new Runnable() {

                        @Override
                        public void run() {

                            {
                                SdkLogger.getInstance().logInfo(decrypt_string.decrypt(new int[] {5146, 120, 123, 105,
                                        127, 92, 111, 116, 121, 110, 115, 117, 116, 105409, 84668, 97372, 82738, 85888,
                                        94700, 82546, 88902, 90418, 88593, 105409, 105558, 98954, 102869}));

                                dialogHelper.cancelProgress(BrowserActivity.this);
                            }

                        }

                    }, 6 * 1000);

                } catch (Exception e) {
                    e.printStackTrace();
                }

            }

            // Routes links on the request-based callback that newer Android versions call.
            // Matching prefixes go to the system, URLs matched by isExternalUrl are parsed as
            // intent URIs, and everything else is loaded here again with an added header.
            @Override
            public boolean shouldOverrideUrlLoading(WebView view, WebResourceRequest request) {
                String url = request.getUrl().toString();
                try {
                    // Five prefix checks: four strings from decrypt_string.decrypt plus
                    // ReportConfig.SDK_NAME. If any matches, the URL becomes the data of an intent
                    // and the WebView never loads it.
                    if (url.startsWith(decrypt_string.decrypt(new int[] {62308, 16, 1, 8, 94}))
                            || url.startsWith(decrypt_string.decrypt(new int[] {25375, 126, 115, 118, 111, 126, 102, 108, 37}))
                            || url.startsWith(decrypt_string.decrypt(new int[] {51332, 241, 244, 243, 246, 244, 190}))
                            || url.startsWith(ReportConfig.SDK_NAME)
                            || url.startsWith(decrypt_string.decrypt(new int[] {56599, 96, 114, 126, 111, 126, 121, 45, 56, 56}))) {
                        // 交给系统打开，失败时提示
                        try {
                            Intent intent = new Intent(decrypt_string.decrypt(new int[] {46388, 85, 90, 80, 70, 91, 93, 80,
                                    26, 93, 90, 64, 81, 90, 64, 26, 85, 87, 64, 93, 91, 90, 26, 98, 125, 113, 99}));
                            intent.setData(Uri.parse(url));
                            startActivity(intent);
                        } catch (Exception e) {
                            ResUtil.showToast(BrowserActivity.this,
                                    decrypt_string.decrypt(new int[] {39051, 70524, 117187, 115458, 69710, 115497,
                                            129724, 123492, 202, 251, 251, 117893, 116998, 130468, 120403, 92042}));
                        }
                        // Returning true tells the WebView the link was handled, even when no app
                        // could open it and only the toast above was shown.
                        return true;
                    }

                    // Reached only when no prefix matched; a URL that isExternalUrl matches is
                    // rebuilt as an intent from its intent-URI form.
                    if (isExternalUrl(url)) {
                        try {
                            Intent intent = Intent.parseUri(url, Intent.URI_INTENT_SCHEME);
                            intent.addCategory(decrypt_string
                                    .decrypt(new int[] {41310, 63, 48, 58, 44, 49, 55, 58, 112, 55, 48, 42, 59, 48, 42, 112,
                                            61, 63, 42, 59, 57, 49, 44, 39, 112, 28, 12, 17, 9, 13, 31, 28, 18, 27}));
                            // Clearing the component and the selector means the system picks the
                            // target app only by action, data and categories, never by a class
                            // named inside the URL.
                            intent.setComponent(null);
                            intent.setSelector(null);
                            startActivity(intent);
                            return true;
                        } catch (Exception e) {
                            e.printStackTrace();
                        }
                    }

                    // If starting the external intent failed, control falls through to this point
                    // and the URL is loaded in the WebView instead.
                    Map<String, String> header = new HashMap<String, String>();
                    header.put(decrypt_string.decrypt(new int[] {25027, 145, 166, 165, 166, 177, 166, 177}),
                            decrypt_string.decrypt(new int[] {18000, 56, 36, 36, 32, 35, 106, 127, 127, 39, 39,
                                    39, 126, 35, 42, 41, 52, 36, 40, 126, 51, 63, 61, 127, 57, 62, 52, 53, 40, 126, 56, 36,
                                    61, 60}));
                    // Loads the URL here with one extra request header; both header name and value
                    // come from decrypt_string.decrypt.
                    view.loadUrl(url, header);

                    // The default request-based method calls the string overload below, which
                    // returns false on Android versions above M, so the routing is not run a
                    // second time.
                    return super.shouldOverrideUrlLoading(view, request);
                } catch (Exception e) {
                    e.printStackTrace();
                    return false;
                }
            }

            // String-URL callback used by older WebViews; it routes links the same way as the
            // request-based version above.
            @SuppressWarnings("deprecation")
            @Override
            public boolean shouldOverrideUrlLoading(WebView view, String url) {
                // On versions above M (API 23) this overload is reached only through the
                // request-based method's super call, so it returns false at once to avoid running
                // the routing twice.
                if (Build.VERSION.SDK_INT > Build.VERSION_CODES.M) {
                    return false;
                }

                try {
                    if (url.startsWith(decrypt_string.decrypt(new int[] {12525, 153, 136, 129, 215}))
                            || url.startsWith(
                                    decrypt_string.decrypt(new int[] {60605, 220, 209, 212, 205, 220, 196, 206, 135}))
                            || url.startsWith(decrypt_string.decrypt(new int[] {3039, 170, 175, 168, 173, 175, 229}))
                            || url.startsWith(ReportConfig.SDK_NAME)
                            || url.startsWith(decrypt_string.decrypt(new int[] {22511, 152, 138, 134, 151, 134, 129, 213, 192, 192}))) {
                        // 交给系统打开，失败时提示
                        try {
                            Intent intent = new Intent(decrypt_string.decrypt(new int[] {38901, 148, 155, 145, 135, 154,
                                    156, 145, 219, 156, 155, 129, 144, 155, 129, 219, 148, 150, 129, 156, 154, 155, 219,
                                    163, 188, 176, 162}));
                            intent.setData(Uri.parse(url));
                            startActivity(intent);
                        } catch (Exception e) {
                            ResUtil.showToast(BrowserActivity.this,
                                    decrypt_string.decrypt(new int[] {14703, 111256, 92199, 90854, 111018, 90829, 88920,
                                            82816, 46, 31, 31, 93537, 92386, 89152, 96183, 116334}));
                        }
                        return true;
                    }

                    // Same intent-URI handling as above: if startActivity throws, the URL falls
                    // through to load inside the WebView.
                    if (isExternalUrl(url)) {
                        try {
                            Intent intent = Intent.parseUri(url, Intent.URI_INTENT_SCHEME);
                            intent.addCategory(decrypt_string.decrypt(new int[] {29309, 28, 19, 25, 15, 18, 20, 25, 83,
                                    20, 19, 9, 24, 19, 9, 83, 30, 28, 9, 24, 26, 18, 15, 4, 83, 63, 47, 50, 42, 46, 60,
                                    63, 49, 56}));
                            intent.setComponent(null);
                            intent.setSelector(null);
                            startActivity(intent);
                            return true;
                        } catch (Exception e) {
                            e.printStackTrace();
                        }
                    }

                    // Same extra header as the request-based handler; its name and value are built
                    // from different int arrays.
                    Map<String, String> header = new HashMap<String, String>();
                    header.put(decrypt_string.decrypt(new int[] {29019, 9, 62, 61, 62, 41, 62, 41}),
                            decrypt_string.decrypt(new int[] {50810, 18, 14, 14, 10, 9, 64, 85, 85, 13, 13, 13,
                                    84, 9, 0, 3, 30, 14, 2, 84, 25, 21, 23, 85, 19, 20, 30, 31, 2, 84, 18, 14, 23, 22}));
                    view.loadUrl(url, header);

                    return super.shouldOverrideUrlLoading(view, url);
                } catch (Exception e) {
                    e.printStackTrace();
                }

                // Reached only after an exception in the routing, so the WebView loads the URL
                // itself as usual.
                return false;
            }
        });

        // Turns off the overscroll glow and stretch at the page edges.
        webView.setOverScrollMode((WebView.OVER_SCROLL_NEVER));
    }

    /**
     * Returns true when the URL contains the first marker string, or when the device runs a
     * version above FROYO (API 8) and the URL contains both of the other two marker strings; it
     * returns false otherwise.
     */
    public boolean isExternalUrl(String url) {
        // Plain substring test, so the marker may appear anywhere in the URL, including its query
        // part.
        if (url.contains(decrypt_string.decrypt(new int[] {18836, 228, 248, 245, 224, 242, 251, 230, 249, 245, 228, 253,
                187, 231, 224, 245, 230, 224, 245, 228, 228}))) {
            return true;
        }

        // All three conditions must hold; with only one of the two markers present, the URL is not
        // counted as external.
        if (Build.VERSION.SDK_INT > Build.VERSION_CODES.FROYO && url.contains(
                decrypt_string.decrypt(new int[] {63135, 239, 243, 254, 235, 249, 240, 237, 242, 254, 239, 246}))
                && url.contains(decrypt_string.decrypt(new int[] {62790, 53, 50, 39, 52, 50, 39, 54, 54}))) {
            return true;
        }

        return false;
    }

    /**
     * Reads one string extra from the returned intent's extras; a null intent returns at once
     * after the first super call.
     */
    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Some activities finish without a result intent, and this check stops those from reaching
        // getExtras.
        if (data == null) {
            return;
        }
        // getExtras can return null when the intent has no extras.
        Bundle extras = data.getExtras();
        String result = extras.getString(decrypt_string.decrypt(new int[] {50728, 90, 77, 91, 93, 68, 92, 107, 71, 76, 77}));
        if (!TextUtils.isEmpty(result)) {
            result.equalsIgnoreCase(decrypt_string.decrypt(new int[] {51383, 196, 194, 212, 212, 210, 196, 196}));
        }
        super.onActivityResult(requestCode, resultCode, data);
    }

    /**
     * Setup order matters: window feature, WebView creation, layout, configuration, then loading.
     * Each step relies on state that the one before it set up.
     */
    @Override
    public void onCreate(Bundle savedInstanceState) {
        // requestWindowFeature below must run before buildLayout calls setContentView, or Android
        // throws.
        super.onCreate(savedInstanceState);
        // 去掉窗口标题
        requestWindowFeature(Window.FEATURE_NO_TITLE);

        // 初始化ProgressWebView
        webView = new ProgressWebView(this);

        // 构建布局
        buildLayout();
        // 配置Webview
        configureWebView();

        // 根据传过来的参数加载响应的页面
        loadContent();
    }

    /**
     * These lifecycle overrides only call super; the WebView is not paused, resumed or destroyed
     * here, so it follows the activity's default behavior.
     */
    @Override
    public void onDestroy() {
        super.onDestroy();
    }

    /**
     * Back moves through the WebView's history first, and leaves the activity only when there is
     * no page to go back to.
     */
    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        // Turns on SdkLogger's static debug flag for the whole process on any key press, not only
        // Back, and nothing in this class turns it off again.
        SdkLogger.debugEnabled = true;

        // 如果是返回键且网页可后退,则网页后退
        if ((keyCode == KeyEvent.KEYCODE_BACK) && webView.canGoBack()) {
            webView.goBack();
            return true;

        }

        // Other keys, and Back with no history left, get the default handling, which for Back
        // finishes the activity.
        return super.onKeyDown(keyCode, event);
    }

    @Override
    public void onNewIntent(Intent intent) {
        super.onNewIntent(intent);
    }

    @Override
    public void onPause() {
        super.onPause();
    }

    @Override
    public void onRestart() {
        super.onRestart();
    }

    @Override
    public void onResume() {
        super.onResume();
    }

    @Override
    public void onSaveInstanceState(Bundle outState) {
        super.onSaveInstanceState(outState);
    }

    @Override
    public void onStart() {
        super.onStart();
    }

    @Override
    public void onStop() {
        super.onStop();
    }

    /**
     * Receives clicks from the close button (id 38) registered in buildLayout.
     */
    @Override
    public void onClick(View v) {

    }

    /**
     * Methods exposed to page JavaScript under a name made by decrypt_string.decrypt; WebView
     * calls them on a background thread, not the UI thread.
     */
    public class JsBridge {

        /**
         * The activity passed in by configureWebView, which is SdkManager's current activity and
         * not necessarily this BrowserActivity.
         */
        private Activity activity;

        /**
         * Stores the activity as given; a null value makes both bridge methods skip their work.
         */
        public JsBridge(Activity mActivity) {
            this.activity = mActivity;
        }

        /**
         * Lets the page close the browser; the call is moved onto the stored activity's UI thread
         * before finish runs.
         */
        @JavascriptInterface
        public void back2Game() {
            if (this.activity == null) {
                return;
            } else {
                // runOnUiThread runs the Runnable at once if already on that thread; otherwise it
                // queues it on the stored activity's main looper.
                this.activity.runOnUiThread(new Runnable() {

                    @Override
                    public void run() {
                        // Finishes this BrowserActivity, whichever activity's UI thread was used
                        // to reach it.
                        BrowserActivity.this.finish();

                    }

                });
            }
        }

        /**
         * Logs the four arguments, places them under fixed keys in a map, and passes this activity
         * and the map to a method on a class found by name at run time. If the class or method is
         * missing, or the call fails, a toast is shown.
         */
        @JavascriptInterface
        public void wechatMiniPay(String appId, String originalId, String path, String responseType) {
            // With no activity, only an error is logged and no payment call is made.
            if (this.activity == null) {
                SdkLogger.getInstance().logError(
                        decrypt_string.decrypt(new int[] {3732, 247, 251, 250, 224, 241, 236, 224, 169, 250, 225, 248,
                                248, 174}));
            } else {
                SdkLogger.getInstance()
                        .logError(decrypt_string
                                .decrypt(new int[] {40038, 18, 9, 13, 3, 8, 47, 2, 91, 63, 63, 92}));
                // Fresh map for each call, filled below with the four page values under keys made
                // by decrypt_string.decrypt.
                Map<String, String> info = new HashMap<String, String>();
                SdkLogger.getInstance()
                        .logInfo(decrypt_string.decrypt(new int[] {37849, 173, 182, 178, 188, 183, 144, 189, 227}) + appId);
                SdkLogger.getInstance()
                        .logInfo(decrypt_string.decrypt(new int[] {49344, 161, 176, 176, 137, 164, 250}) + originalId);
                SdkLogger.getInstance()
                        .logInfo(decrypt_string.decrypt(new int[] {16075, 166, 162, 165, 162, 155, 185, 164, 172, 185,
                                170, 166, 130, 175, 241}) + path);
                SdkLogger.getInstance()
                        .logInfo(decrypt_string.decrypt(new int[] {27085, 160, 164, 163, 164, 157, 191, 162, 170, 191,
                                172, 160, 153, 180, 189, 168, 247}) + responseType);

                // HashMap accepts null values, so arguments the page leaves out are passed on as
                // null entries.
                info.put(decrypt_string.decrypt(new int[] {37902, 122, 97, 101, 107, 96, 81, 103, 106}), appId);
                info.put(decrypt_string.decrypt(new int[] {22271, 158, 143, 143, 182, 155}), originalId);
                info.put(decrypt_string.decrypt(new int[] {35337, 100, 96, 103, 96, 89, 123, 102, 110, 123, 104, 100, 64, 109}), path);
                info.put(decrypt_string.decrypt(new int[] {4334, 131, 135, 128, 135, 190, 156, 129, 137, 156, 143, 131, 186,
                                151, 158, 139}),
                        responseType);

                try {
                    // The plugin class name is built at run time, so the class need only be on the
                    // classpath when this runs; if it is absent, Class.forName throws and the
                    // toast below is shown.
                    String pluginCalssName = decrypt_string.decrypt(new int[] {17503, 60, 48, 50, 113, 51, 48, 56, 54, 49,
                            113, 44, 59, 52, 113, 22, 8, 58, 60, 55, 62, 43, 18, 54, 49, 54, 15, 62, 38, 44});

                    // getDeclaredMethod needs an exact match of the parameter types Activity and
                    // Map.
                    Class<?> pluginCalss = Class.forName(pluginCalssName);
                    // 通过反射获取支付方法
                    Method miniPayVoidMethod = pluginCalss.getDeclaredMethod(
                            decrypt_string.decrypt(new int[] {43505, 150, 148, 133, 184, 188, 152, 159, 152, 161, 144,
                                    136, 130}), Activity.class,
                            Map.class);
                    // setAccessible lets the call reach the method even when it is not public.
                    miniPayVoidMethod.setAccessible(true);
                    // 执行该方法
                    miniPayVoidMethod.invoke(pluginCalss.newInstance(), BrowserActivity.this, info);
                } catch (Exception e) {
                    // Any failure reaches this toast: missing class or method, no public no-arg
                    // constructor for newInstance, or an exception thrown inside the invoked
                    // method.
                    ResUtil.showToast(getApplicationContext(),
                            decrypt_string.decrypt(new int[] {24557, 80397, 78648, 80578, 69941, 106721, 119834, 122809,
                                    74518, 66639, 80096, 69975, 68533}));
                }

            }
        }

    }
}
