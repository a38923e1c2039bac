/*
 * Shows an ad's policy page in a WebView. start launches it with the download id. onCreate calls
 * loadData, which finds the AdInfo2 in DialogModelStore and takes its url, or a configured address
 * when that url is empty, and finishes the activity when no entry exists. initViews then wires the
 * back button and configures the WebView. It also installs a client that limits navigation to two
 * schemes and cleans up after a lost render process, removes three named JavaScript interfaces and
 * loads the page. Back presses from the button or the system log a refer event with the ad id.
 */
package com.ss.android.downloadlib.addownload.compliance;

import android.annotation.TargetApi;
import android.app.Activity;
import android.content.Intent;
import android.net.Uri;
import android.os.Build;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.RenderProcessGoneDetail;
import android.webkit.WebResourceRequest;
import android.webkit.WebSettings;
import android.webkit.WebView;
import android.webkit.WebViewClient;
import android.widget.ImageView;

import com.bytedance.gromore.R;
import com.common.decrypt_string;
import com.ss.android.downloadlib.addownload.DownloadConfigs;
import com.ss.android.downloadlib.addownload.manage.AdInfo2;
import com.ss.android.downloadlib.utils.EventReporter;
import com.ss.android.socialbase.appdownloader.DownloadInstallHelper;

public class AppPrivacyPolicyActivity extends Activity {
    private WebView webView;
    private ImageView backButton;
    private long adId;
    private long downloadId;
    private String policyUrl;

    private void initViews() {
        backButton = (ImageView) findViewById(R.id.iv_privacy_back);
        webView = (WebView) findViewById(R.id.privacy_webview);
        backButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                long adId = AppPrivacyPolicyActivity.getAdId(AppPrivacyPolicyActivity.this);
                ComplianceLogger.sendRefer(decrypt_string.decrypt(new int[]{53917, 241, 237, 194, 252, 237, 237, 194, 237, 239, 244, 235, 252, 254, 228, 194, 254, 241, 244, 254, 246, 194, 254, 241, 242, 238, 248}), adId);
                AppPrivacyPolicyActivity.this.finish();
            }
        });

        WebSettings settings = webView.getSettings();
        settings.setDefaultFontSize(16);
        settings.setCacheMode(WebSettings.LOAD_DEFAULT);
        settings.setJavaScriptEnabled(true);
        settings.setDomStorageEnabled(true);
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) {
            // Set only on API 21 and later, where the mixed content setting exists.
            settings.setMixedContentMode(WebSettings.MIXED_CONTENT_ALWAYS_ALLOW);
        }
        // Overview mode with a wide viewport lays the page out at its own width and zooms it out
        // to fit the screen.
        settings.setLoadWithOverviewMode(true);
        settings.setUseWideViewPort(true);
        settings.setSupportZoom(true);
        // Pinch zoom works through the built-in controls, while the next line hides their
        // on-screen buttons.
        settings.setBuiltInZoomControls(true);
        settings.setDisplayZoomControls(false);
        settings.setSavePassword(false);
        // File access is turned off for this WebView.
        settings.setAllowFileAccess(false);
        webView.setWebViewClient(new WebViewClient() {
            // Returns true for any scheme other than the two allowed ones, so the WebView does not load it.
            private boolean shouldOverrideUri(Uri uri) {
                String scheme = uri.getScheme();
                // equals(null) is false, so a URI with no scheme is overridden as well.
                return !decrypt_string.decrypt(new int[]{42839, 63, 35, 35, 39}).equals(scheme) && !decrypt_string.decrypt(new int[]{65363, 59, 39, 39, 35, 32}).equals(scheme);
            }

            @Override
            public boolean onRenderProcessGone(WebView webView, RenderProcessGoneDetail renderProcessGoneDetail) {
                // RenderProcessGoneDetail.didCrash exists only from API 26, so below that the
                // default handling is kept.
                if (Build.VERSION.SDK_INT < Build.VERSION_CODES.O) {
                    return super.onRenderProcessGone(webView, renderProcessGoneDetail);
                }
                // The crash and non-crash cases differ only in the reported message. Both detach
                // and destroy the view and return true, which tells the system the app has handled
                // the loss rather than letting it end the app process.
                if (!renderProcessGoneDetail.didCrash()) {
                    EventReporter.report(decrypt_string.decrypt(new int[]{37849, 138, 160, 170, 173, 188, 180, 249, 178, 176, 181, 181, 188, 189, 249, 173, 177, 188, 249, 142, 188, 187, 143, 176, 188, 174, 249, 171, 188, 183, 189, 188, 171, 176, 183, 190, 249, 169, 171, 182, 186, 188, 170, 170, 249, 173, 182, 249, 171, 188, 186, 181, 184, 176, 180, 249, 180, 188, 180, 182, 171, 160, 247, 249, 139, 188, 186, 171, 188, 184, 173, 176, 183, 190, 247, 247, 247}));
                    if (webView != null) {
                        ((ViewGroup) webView.getParent()).removeView(webView);
                        webView.destroy();
                    }
                    return true;
                }
                EventReporter.report(decrypt_string.decrypt(new int[]{3473, 197, 249, 244, 177, 198, 244, 243, 199, 248, 244, 230, 177, 227, 244, 255, 245, 244, 227, 248, 255, 246, 177, 225, 227, 254, 242, 244, 226, 226, 177, 242, 227, 240, 226, 249, 244, 245, 176}));
                if (webView != null) {
                    ((ViewGroup) webView.getParent()).removeView(webView);
                    webView.destroy();
                }
                return true;
            }

            @Override
            @TargetApi(21)
            public boolean shouldOverrideUrlLoading(WebView webView, WebResourceRequest webResourceRequest) {
                // API 21 and later deliver a WebResourceRequest, and older versions call the
                // String overload below; both go through shouldOverrideUri.
                return shouldOverrideUri(webResourceRequest.getUrl());
            }

            @Override
            public boolean shouldOverrideUrlLoading(WebView webView, String str) {
                return shouldOverrideUri(Uri.parse(str));
            }
        });
        // Done before loadUrl, so the page is loaded without these names bound.
        removeJavascriptInterfaces(webView);
        webView.setScrollBarStyle(WebView.SCROLLBARS_INSIDE_OVERLAY);
        webView.loadUrl(policyUrl);
    }

    public static long getAdId(AppPrivacyPolicyActivity appPrivacyPolicyActivity) {
        return appPrivacyPolicyActivity.adId;
    }

    @Override
    public void onBackPressed() {
        long j = this.adId;
        ComplianceLogger.sendRefer(decrypt_string.decrypt(new int[]{30845, 17, 13, 34, 28, 13, 13, 34, 13, 15, 20, 11, 28, 30, 4, 34, 30, 17, 20, 30, 22, 34, 30, 17, 18, 14, 24}), j);
        super.onBackPressed();
    }

    @Override
    public void onCreate(Bundle bundle) {
        super.onCreate(bundle);
        setContentView(R.layout.ttdownloader_activity_app_privacy_policy);
        if (loadData()) {
            initViews();
        } else {
            // Without an entry, the activity closes before any view is bound.
            DownloadInstallHelper.finishActivity(this);
        }
    }

    public static void start(Activity activity, long downloadId) {
        Intent intent = new Intent(activity, AppPrivacyPolicyActivity.class);
        intent.putExtra(decrypt_string.decrypt(new int[]{40769, 32, 49, 49, 30, 40, 47, 39, 46, 30, 40, 37}), downloadId);
        activity.startActivity(intent);
    }

    private boolean loadData() {
        // A missing extra gives 0, which is looked up like any other id.
        long id = getIntent().getLongExtra(decrypt_string.decrypt(new int[]{38601, 168, 185, 185, 150, 160, 167, 175, 166, 150, 160, 173}), 0L);
        this.downloadId = id;
        AdInfo2 adInfo = DialogModelStore.getInstance().getAdInfo(id);
        if (adInfo == null) {
            return false;
        }
        this.adId = adInfo.adId;
        String url = adInfo.url;
        this.policyUrl = url;
        // isEmpty covers both null and an empty string. The fallback address is read from the
        // extra JSON, with a built-in default when the key is absent.
        if (TextUtils.isEmpty(url)) {
            this.policyUrl = DownloadConfigs.getExtraJson().optString(decrypt_string.decrypt(new int[]{54339, 34, 39, 28, 51, 49, 42, 53, 34, 32, 58, 28, 33, 34, 32, 40, 54, 51, 28, 54, 49, 47}), decrypt_string.decrypt(new int[]{27507, 27, 7, 7, 3, 0, 73, 92, 92, 0, 21, 69, 94, 7, 7, 16, 23, 29, 94, 7, 28, 0, 93, 3, 0, 7, 18, 7, 3, 93, 16, 28, 30, 92, 28, 17, 25, 92, 18, 23, 94, 7, 22, 7, 1, 26, 0, 94, 0, 26, 7, 22, 92, 3, 22, 1, 0, 28, 29, 18, 31, 94, 3, 1, 26, 5, 18, 16, 10, 94, 3, 18, 20, 22, 93, 27, 7, 30, 31}));
        }
        return true;
    }

    // Stops at the first removal that fails.
    private void removeJavascriptInterfaces(WebView webView) {
        // The three interface names are removed in a fixed order, each in its own try block that
        // catches any Throwable, errors included.
        String decrypt = decrypt_string.decrypt(new int[]{13855, 108, 122, 126, 109, 124, 119, 93, 112, 103, 85, 126, 105, 126, 93, 109, 118, 123, 120, 122, 64});
        try {
            webView.removeJavascriptInterface(decrypt);
        } catch (Throwable unused) {
            return;
        }
        String decrypt2 = decrypt_string.decrypt(new int[]{15105, 96, 98, 98, 100, 114, 114, 104, 99, 104, 109, 104, 117, 120});
        try {
            webView.removeJavascriptInterface(decrypt2);
        } catch (Throwable unused2) {
            return;
        }
        String decrypt3 = decrypt_string.decrypt(new int[]{56065, 96, 98, 98, 100, 114, 114, 104, 99, 104, 109, 104, 117, 120, 85, 115, 96, 119, 100, 115, 114, 96, 109});
        try {
            webView.removeJavascriptInterface(decrypt3);
        } catch (Throwable unused3) {
        }
    }
}
