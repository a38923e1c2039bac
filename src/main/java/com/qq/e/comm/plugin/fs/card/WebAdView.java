/*
 * Shows an ad's landing page in an in-app browser: a white title bar with back and close buttons
 * above a web view that fills the rest. The page loads once, on the first show or the first ad
 * event. Page-finish, error, show and destroy each send reports, and a three-way pageLoaded state
 * decides which one-time report goes out once the view has been both shown and settled. Touches on
 * the page go through TouchReporter, whose single click reaches onTouchEnd and then the page
 * listener. A repeating delayed check reveals the back button once the page has history, and
 * onDestroy cancels it and releases the web view.
 */
package com.qq.e.comm.plugin.fs.card;

import android.content.Context;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.Color;
import android.net.Uri;
import android.text.TextUtils;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.ValueCallback;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;

import com.common.decrypt_string;
import com.qq.e.comm.plugin.adinfo.AdDataSource;
import com.qq.e.comm.plugin.adinfo.AdInfo3;
import com.qq.e.comm.plugin.chain.ClickRequest;
import com.qq.e.comm.plugin.config.ActionManager;
import com.qq.e.comm.plugin.config5.ServiceLocator;
import com.qq.e.comm.plugin.core.data.ConfigReader;
import com.qq.e.comm.plugin.progress.ProgressView;
import com.qq.e.comm.plugin.storage.EventReporter;
import com.qq.e.comm.plugin.storage.ReportInfo;
import com.qq.e.comm.plugin.storage.ReportParams;
import com.qq.ads.comm.plugin.util.DensityUtil2;
import com.qq.ads.comm.plugin.util.Logger2;
import com.qq.ads.comm.plugin.util.ReportHelper;
import com.qq.ads.comm.plugin.util.ThreadUtil;
import com.qq.ads.comm.plugin.util.UrlUtil;
import com.qq.ads.comm.plugin.util.ViewUtil2;
import com.qq.e.comm.plugin.video2.AdEventType;
import com.qq.e.comm.plugin.webview.AdWebView;
import com.qq.e.comm.plugin.webview.WebContainerBuilder;
import com.qq.e.comm.plugin.webview.WebListener;

public class WebAdView extends LinearLayout implements AdView, TouchReporter.TouchCallback {
    
    private final AdInfo3 adData;
    // Keeps polling until the page can navigate back, then reveals the title bar's back button
    private final Runnable backHandler = new Runnable() {
        @Override
        public void run() {
            if (WebAdView.this.webView.canGoBack()) {
                WebAdView.this.titleBar.showLeftButton();
            } else {
                // Reschedules itself every 500 ms until history exists; once the button is shown
                // it stops, and until then only onDestroy cancels it.
                ThreadUtil.postDelayed(this, 500L);
            }
        }
    };
    private PageListener callback;
    /**
     * Parameter bag shared by the reports here; onError and onPageFinished add an entry from their
     * string argument, so later reports carry it too.
     */
    private final ReportParams exposureHelper;
    private boolean initialized;
    /**
     * Read once per placement id from settings; only the value 1 enables it, and the default is 0.
     */
    private final boolean preloadEnabled;
    /**
     * null until the page first finishes or fails; TRUE or FALSE records which happened first, and
     * later callbacks leave it unchanged.
     */
    private Boolean pageLoaded;
    /**
     * Shared by reportExposure and reportClose, so only one of the two is ever sent per view.
     */
    private boolean reportedOnce;
    /**
     * Set by showView and never cleared; hide leaves it true.
     */
    private boolean shown;
    private boolean urlLoaded;
    private ProgressView titleBar;
    private AdWebView webView;

    public WebAdView(Context context, AdInfo3 adInfo3) {
        super(context);
        // -16777216 is opaque black, visible behind the bar and page until they draw.
        setBackgroundColor(-16777216);
        this.adData = adInfo3;
        this.exposureHelper = new ReportParams();
        ConfigReader settings = ServiceLocator.getInstance().getSettings();
        String posId = adInfo3.getPosId();
        this.preloadEnabled = settings.getIntWithDefault(decrypt_string.decrypt(new int[]{35683, 7, 20, 2, 9, 20, 15}), posId, 0) == 1;
        setupViews(adInfo3);
    }

    private void reportExposure() {
        if (!this.reportedOnce) {
            // Report 9001 carries the collected parameters; since it shares its guard with
            // reportClose, whichever of the two runs first is the only one sent.
            ReportHelper.reportExtra(ReportInfo.fromAd(this.adData), 3, 9001, this.exposureHelper);
            this.reportedOnce = true;
        }
    }

    private void reportClose() {
        if (!this.reportedOnce) {
            // Skipped if the exposure report already went out, because the same guard is used.
            ReportHelper.reportClose(ReportInfo.fromAd(this.adData), 3);
            this.reportedOnce = true;
        }
    }

    private void setupViews(AdInfo3 adInfo3) {
        setOrientation(LinearLayout.VERTICAL);
        this.titleBar = new ProgressView(getContext());
        // Height is 45 dp in pixels, pinned to the top.
        FrameLayout.LayoutParams layoutParams = new FrameLayout.LayoutParams(-1, DensityUtil2.dpToPx(getContext(), 45));
        layoutParams.gravity = Gravity.TOP;
        this.titleBar.setLayoutParams(layoutParams);
        this.titleBar.setBackgroundColor(Color.WHITE);
        this.titleBar.setLeftClickListener(new OnClickListener() {
            @Override
            public void onClick(View view) {
                // Back first walks the page's history; only when none is left does it ask the
                // listener to leave.
                if (WebAdView.this.webView.canGoBack()) {
                    WebAdView.this.webView.goBack();
                } else if (WebAdView.this.callback != null) {
                    WebAdView.this.callback.onBack();
                }
            }
        });
        this.titleBar.setRightClickListener(new OnClickListener() {
            @Override
            public void onClick(View view) {
                // The right button always leaves, without walking back through history.
                if (WebAdView.this.callback != null) {
                    WebAdView.this.callback.onBack();
                }
            }
        });
        addView(this.titleBar);
        this.webView = new WebContainerBuilder(getContext(), adInfo3).build();
        this.webView.setWebListener(new WebListener() {
            @Override
            public void onLoadStart() {
            }

            @Override
            public boolean onShowFileChooser(ValueCallback<Uri[]> valueCallback, Intent intent) {
                return false;
            }

            @Override
            public void onProgress(int i) {
            }

            @Override
            public void openFileChooser(ValueCallback<Uri> valueCallback, Intent intent) {
            }

            @Override
            public void onPageStart(String str) {
            }

            @Override
            public void onPageIconReceived(String str, Bitmap bitmap) {
            }

            @Override
            public void onTitle(String str) {
                if (WebAdView.this.titleBar != null) {
                    WebAdView.this.titleBar.setText(str);
                }
            }

            @Override
            public void onError(int i, String str, String str2) {
                WebAdView.this.exposureHelper.put(decrypt_string.decrypt(new int[]{40148, 163, 161}), str2);
                // An error sends 1020052 with the error code, then a result report carrying the
                // same code.
                EventReporter.reportWithParams(1020052, ReportInfo.fromAd(WebAdView.this.adData), Integer.valueOf(i), WebAdView.this.exposureHelper);
                ReportHelper.reportResult(ReportInfo.fromAd(WebAdView.this.adData), 3, i, WebAdView.this.exposureHelper);
                // Only the first settle counts: if the page already finished, an error leaves the
                // state alone and sends no one-time report.
                if (WebAdView.this.pageLoaded == null) {
                    WebAdView.this.pageLoaded = Boolean.FALSE;
                    // If the view is already shown, the one-time report goes out now; otherwise
                    // showView sends it when it runs.
                    if (WebAdView.this.shown) {
                        WebAdView.this.reportExposure();
                    }
                }
            }

            @Override
            public void onPageFinished(String str) {
                WebAdView.this.exposureHelper.put(decrypt_string.decrypt(new int[]{49790, 9, 11}), str);
                EventReporter.report(1020051, ReportInfo.fromAd(WebAdView.this.adData));
                // The first finish records TRUE and sends the page-end report; a later finish,
                // e.g. after an in-page navigation, still sends 1020051 but nothing more.
                if (WebAdView.this.pageLoaded == null) {
                    ReportHelper.reportPageEnd(ReportInfo.fromAd(WebAdView.this.adData), 3);
                    WebAdView.this.pageLoaded = Boolean.TRUE;
                    if (WebAdView.this.shown) {
                        WebAdView.this.reportClose();
                    }
                }
            }
        });
        // The flag starts as the preload setting; TouchReporter sets it true after any gesture.
        this.webView.setFlag(this.preloadEnabled);
        TouchReporter touchReporter = new TouchReporter(this.adData, this.webView);
        // This view receives the gesture callbacks: onTouchCancel does nothing and onTouchEnd
        // forwards the click.
        touchReporter.setCallback(this);
        this.webView.getView().setOnTouchListener(touchReporter);
        addView(this.webView.getView(), new RelativeLayout.LayoutParams(-1, -1));
        ViewUtil2.setVisibilityMode(this, 0);
        ActionManager.getInstance().bind(this, this.adData);
        // The first history check runs 500 ms after setup, and the runnable repeats itself from
        // there.
        ThreadUtil.postDelayed(this.backHandler, 500L);
    }

    @Override
    public void attachTo(ViewGroup viewGroup) {
        // Adding only when there is no parent avoids the exception addView throws for a child that
        // already has one; if another parent holds it, the call does nothing.
        if (getParent() == null) {
            viewGroup.addView(this, new ViewGroup.LayoutParams(-1, -1));
        }
    }

    @Override
    public void setListener(PageListener pageListener) {
        this.callback = pageListener;
    }

    @Override
    public void onTouchEnd(ClickRequest clickRequest) {
        EventReporter.report(1020050, ReportInfo.fromAd(this.adData));
        EventReporter.report(1403017, ReportInfo.fromAd(this.adData));
        if (this.callback != null) {
            // Clicks from the page are always untimed, and true is passed where PageBinder passes
            // false.
            clickRequest.timed = false;
            this.callback.onClick(clickRequest, true);
        }
    }

    /**
     * Loads at most once per view. An empty URL returns early without using up the single load,
     * and any call after a successful load is ignored.
     */
    public void loadUrl(String url) {
        if (TextUtils.isEmpty(url)) {
            Logger2.logMessage(decrypt_string.decrypt(new int[]{37337, 149, 184, 183, 189, 176, 183, 190, 137, 184, 190, 188, 143, 176, 188, 174}), decrypt_string.decrypt(new int[]{28737, 45, 46, 32, 37, 97, 52, 51, 45, 97, 40, 50, 97, 47, 52, 45, 45}));
            return;
        }
        if (UrlUtil.isInConfigList(this.adData.getPosId(), this.adData.getAdType())) {
            // Placements in the configured list get one extra parameter before the ad's own
            // parameters are appended.
            url = UrlUtil.appendParam(url, decrypt_string.decrypt(new int[]{50880, 242}));
        }
        String fullUrl = UrlUtil.appendAdParams(url, this.adData, false);
        AdWebView adWebView = this.webView;
        if (adWebView != null && !this.urlLoaded) {
            adWebView.loadUrl(fullUrl);
            this.urlLoaded = true;
            // The load report is sent only for the actual load, not for repeated calls.
            ReportHelper.reportLoad(ReportInfo.fromAd(this.adData), 3);
        }
    }

    /**
     * May run many times: the URL loads only on the first call, but onShow and the show report
     * fire on every call.
     */
    public void showView(boolean showTitleBar) {
        this.shown = true;
        setVisibility(View.VISIBLE);
        AdInfo3 adInfo3 = this.adData;
        // For ads that are not AdDataSource, no URL is ever loaded here.
        if (adInfo3 instanceof AdDataSource && !this.initialized) {
            loadUrl(((AdDataSource) adInfo3).getLandingUrl());
            this.initialized = true;
        }
        this.titleBar.setVisibility(!showTitleBar ? View.GONE : View.VISIBLE);
        if (this.callback != null) {
            this.callback.onShow();
        }
        ReportHelper.reportShow(ReportInfo.fromAd(this.adData), 3);
        // If the page has already settled, the one-time report goes out now: finished leads to
        // reportClose and failed to reportExposure. While the state is still null, the web
        // listener sends it later.
        if (Boolean.TRUE.equals(this.pageLoaded)) {
            reportClose();
        } else if (Boolean.FALSE.equals(this.pageLoaded)) {
            reportExposure();
        }
    }

    @Override
    public boolean onAdEvent(AdEventType adEventType, long j, long j2) {
        AdInfo3 adInfo3 = this.adData;
        // Ads without AdDataSource ignore events and return false.
        if (!(adInfo3 instanceof AdDataSource)) {
            return false;
        }
        // Any ad event starts loading the page even while the view is hidden, so the page can
        // finish before it is shown.
        if (!this.initialized) {
            loadUrl(((AdDataSource) adInfo3).getLandingUrl());
            this.initialized = true;
        }
        // Completed, error and stopped events bring the page up with its title bar; any other
        // event only triggers the load.
        if (adEventType == AdEventType.COMPLETED || adEventType == AdEventType.ERROR || adEventType == AdEventType.STOPPED) {
            Logger2.logMessage(decrypt_string.decrypt(new int[]{9924, 136, 165, 170, 160, 173, 170, 163, 148, 165, 163, 161, 146, 173, 161, 179}), decrypt_string.decrypt(new int[]{30522, 73, 82, 85, 77}));
            show();
        }
        return true;
    }

    @Override
    public void onTouchCancel() {
    }

    @Override
    public void hide() {
        setVisibility(View.GONE);
    }

    @Override
    public void onRetry() {
        if (this.callback != null) {
            this.callback.onRetry();
        }
        // Shows the page again after notifying the listener; the URL is not reloaded because
        // initialized is already set.
        show();
    }

    @Override
    public void onDestroy() {
        AdWebView adWebView = this.webView;
        if (adWebView != null) {
            // The web view is released first, then this view is unbound from the action manager.
            adWebView.destroy();
        }
        ActionManager.getInstance().unbind(this);
        // A page that neither finished nor failed before destruction gets an exit report.
        if (this.pageLoaded == null) {
            ReportHelper.reportExit(ReportInfo.fromAd(this.adData), 3);
        }
        // A page that was loaded but never shown gets a destroy report, e.g. when an ad event
        // started the load and the view was closed before display.
        if (this.initialized && !this.shown) {
            ReportHelper.reportDestroy(ReportInfo.fromAd(this.adData), 3);
        }
        // Removing the runnable stops the history polling from reaching the destroyed web view.
        ThreadUtil.remove(this.backHandler);
    }

    @Override
    public void show() {
        // The plain show always includes the title bar.
        showView(true);
    }
}
