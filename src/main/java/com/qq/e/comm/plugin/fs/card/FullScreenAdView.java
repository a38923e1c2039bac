/*
 * Shows a full-screen ad landing page in a web container over a black RelativeLayout, with a
 * corner close image, an optional download card and an optional skip view on top. The constructor
 * builds every child view and wires the web callbacks. Playback events reach onAdEvent, which
 * calls reportExposure to start the page load through loadPage once progress passes a threshold,
 * and calls show when playback completes, errors or stops. The web callbacks record the load
 * outcome in pageLoaded, urlLoaded and the three-state finished field, and report that outcome
 * only once. showWithCloseButton then either reveals the view or closes it, and onDestroy reports
 * any load or show that never happened.
 */
package com.qq.e.comm.plugin.fs.card;

import android.content.Context;
import android.content.Intent;
import android.graphics.Bitmap;
import android.net.Uri;
import android.os.CountDownTimer;
import android.text.TextUtils;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.ValueCallback;
import android.widget.ImageView;
import android.widget.RelativeLayout;

import com.common.decrypt_string;
import com.qq.e.comm.plugin.adinfo.AdDataSource;
import com.qq.e.comm.plugin.adinfo.AdInfo3;
import com.qq.e.comm.plugin.chain.ClickRequest;
import com.qq.e.comm.plugin.config.ActionManager;
import com.qq.e.comm.plugin.touch.ReportManager;
import com.qq.e.comm.plugin.config5.ServiceLocator;
import com.qq.e.comm.plugin.core.data.ConfigReader;
import com.qq.e.comm.plugin.fs.strategy.AdStrategy;
import com.qq.e.comm.plugin.fs.launch.AdLaunchHelper;
import com.qq.e.comm.plugin.fs.launch.FsTimeCalc;
import com.qq.e.comm.plugin.ui.ActionTextView.ClickHandler;
import com.qq.e.comm.plugin.layout.LayoutSpecs;
import com.qq.e.comm.plugin.rewardvideo.RewardVideoUtils;
import com.qq.e.comm.plugin.storage.EventReporter;
import com.qq.e.comm.plugin.storage.ReportInfo;
import com.qq.e.comm.plugin.storage.ReportParams;
import com.qq.ads.comm.plugin.util.BitmapUtil;
import com.qq.ads.comm.plugin.util.DensityUtil2;
import com.qq.ads.comm.plugin.util.Logger2;
import com.qq.ads.comm.plugin.util.ReportHelper;
import com.qq.ads.comm.plugin.util.UrlUtil;
import com.qq.ads.comm.plugin.util.ViewUtil2;
import com.qq.e.comm.plugin.video2.AdEventType;
import com.qq.e.comm.plugin.webview.AdWebView;
import com.qq.e.comm.plugin.webview.WebContainerBuilder;
import com.qq.e.comm.plugin.webview.WebListener;

/**
 * The static getters and setters below give the anonymous listeners and runnables access to this
 * instance's private state. Most of the lifecycle flags are set once and never cleared.
 */
public class FullScreenAdView extends RelativeLayout implements AdView, View.OnClickListener {

    private final AdInfo3 adModel;
    private final int position;
    private final String type;
    /**
     * Three-state load outcome: null means no result has been reported yet, TRUE is set by a load
     * error and FALSE by a finished page. The first outcome wins because both callbacks check for
     * null first.
     */
    private Boolean finished;

    private PageListener listener;
    private final AdWebView webContainer;
    private final ImageView closeImage;
    private LayoutSpecs.PaddingInfo padding;
    private SkipView skipView;
    private AppDownloadCard closeButton;

    private CountDownTimer countDownTimer;
    /**
     * Seconds before the close image appears, read by readDelay. It stays 0 for any type readDelay
     * does not recognise, and 0 means the image is visible from the start.
     */
    private int delaySeconds;
    /**
     * Starts true, is reset to true by loadPage and is cleared by onReceivedError. The delayed
     * card reveal in loadPage reads it, so a load error before the delay expires keeps the card
     * hidden.
     */
    private volatile boolean ready = true;
    /**
     * Set true by the first onPageFinished. From then on, later finish callbacks only reveal the
     * download card.
     */
    private boolean pageLoaded;
    /**
     * Guards the single extra loadUrl made from the first onPageFinished.
     */
    private boolean urlLoaded;
    /**
     * Ensures that terminal playback events in onAdEvent call show at most once.
     */
    private boolean exposed;
    /**
     * Set when showWithCloseButton actually reveals the view. onDestroy reports a started but
     * never shown ad from it.
     */
    private boolean shown;
    /**
     * Marks that the page load was begun. It is set by loadPage, by showWithCloseButton and by
     * reportExposure, and it gates both the single load and further exposure checks.
     */
    private boolean started;
    /**
     * Makes showWithCloseButton act only on its first call, whether that call shows the view or
     * closes it.
     */
    private boolean dismissed;
    /**
     * Upper cap in seconds on playback time, used by reportExposure when it computes the load
     * threshold.
     */
    private final int maxSeconds;
    /**
     * Lead time in seconds, read from config with a default of 3. reportExposure subtracts it from
     * the capped playback time so the page starts loading before playback ends.
     */
    private final int minSeconds = ServiceLocator.getInstance().getConfig().getInt(decrypt_string.decrypt(new int[]{46271, 
            205, 218, 200, 222, 205, 219, 233, 214, 219, 218, 208, 251, 218, 210, 208, 248, 222, 
            210, 218, 239, 205, 218, 211, 208, 222, 219, 235, 214, 210, 218}), 3);
    private final AdStrategy strategy;
    private final ReportInfo reportInfo;
    private final ReportParams reportParams;

    public FullScreenAdView(Context context, AdInfo3 adInfo, String type, int position, 
                            AdStrategy strategy) {
        super(context);
        // -16777216 is 0xFF000000, opaque black. The web view is given a transparent background
        // further down so this black shows through.
        this.setBackgroundColor(-16777216);
        this.type = type;
        this.position = position;

        this.strategy = strategy;
        this.reportParams = new ReportParams();
        this.adModel = adInfo;
        // Must be assigned before any onAdEvent call, because reportExposure reads it.
        this.maxSeconds = RewardVideoUtils.getMaxDuration(adInfo);
        this.reportInfo = ReportInfo.fromAd(adInfo);
        // Has to run before the close image's initial visibility is chosen further down, since
        // that choice reads delaySeconds.
        this.readDelay();
        this.webContainer = new WebContainerBuilder(context, adInfo, true).build();
        // Lets page scripts trigger ad clicks through the JS bridge with this ad's data.
        this.webContainer.getJsBridge().addHandler(new ClickHandler(adInfo));
        this.webContainer.setWebListener(new WebListener() {

            // Timestamp of the latest onPageStarted. The load-result reports send now minus this
            // value as the elapsed time. If no onPageStarted came first, it is still 0 and the
            // elapsed value equals the current time in milliseconds.
            public long loadTime;

            @Override
            public void onWindowClosed() {
                Logger2.debug(decrypt_string.decrypt(new int[]{ 65379, 38, 13, 7, 32, 2, 17, 7, 53, 10, 6, 20, 67, 12, 13, 47, 6, 5, 23, 34, 19, 19, 15, 10, 0, 2, 23, 10, 12, 13 }));
            }

            @Override
            public void onProgress(int progress) {
                Logger2.debug(decrypt_string.decrypt(new int[]{ 29477, 96, 75, 65, 102, 68, 87, 65, 115, 76, 64, 82, 5, 74, 75, 117, 87, 74, 66, 87, 64, 86, 86, 102, 77, 68, 75, 66, 64, 65, 5, 31, 5 }) + progress);
            }

            @Override
            public void openFileChooser(ValueCallback<Uri> valueCallback, Intent intent) {
                Logger2.debug(decrypt_string.decrypt(new int[]{ 15449, 28, 55, 61, 26, 56, 43, 61, 15, 48, 60, 46, 121, 54, 41, 60, 55, 31, 48, 53, 60, 26, 49, 54, 54, 42, 60, 43 }));
            }

            @Override
            public boolean onShowFileChooser(ValueCallback<Uri[]> valueCallback, Intent intent) {
                Logger2.debug(decrypt_string.decrypt(new int[]{ 61758, 123, 80, 90, 125, 95, 76, 90, 104, 87, 91, 73, 30, 81, 80, 109, 86, 81, 73, 120, 87, 82, 91, 125, 86, 81, 81, 77, 91, 76 }));
                return false;
            }

            @Override
            public void onReceivedError(String url) {
                // Clearing ready here stops the delayed download-card reveal posted in loadPage.
                Logger2.debug(decrypt_string.decrypt(new int[]{ 52516, 97, 74, 64, 103, 69, 86, 64, 114, 77, 65, 83, 4, 75, 74, 116, 69, 67, 65, 98, 77, 74, 77, 87, 76, 65, 64 }));
                FullScreenAdView.setReady(FullScreenAdView.this, false);
                // Errors that arrive after a page has already finished are logged and otherwise
                // ignored.
                if (!isLoaded(FullScreenAdView.this)) {
                    if (getSkipView(FullScreenAdView.this) != null) {
                        getSkipView(FullScreenAdView.this).hideLoading();
                    }

                    // Reports the failure only if no outcome was recorded yet, and records TRUE so
                    // that a later onPageFinished will not report success as well.
                    if (getFinished(FullScreenAdView.this) == null) {
                        FullScreenAdView.setFinished(FullScreenAdView.this, Boolean.TRUE);
                        long now = System.currentTimeMillis();
                        AdLaunchHelper.reportEvent(getUrl(FullScreenAdView.this), decrypt_string.decrypt(new int[]{ 3593, 76, 103, 109, 74, 104, 123, 109 }), 
                                getPosition(FullScreenAdView.this), now - this.loadTime, 
                                url, null, getReportInfo(FullScreenAdView.this));
                        // getUrl returns the type field, so this branch picks the event code by ad
                        // type. The same two type constants are also checked in readDelay and
                        // showWithCloseButton.
                        if (getUrl(FullScreenAdView.this).equals(decrypt_string.decrypt(new int[]{ 47411, 122, 93, 71, 86, 65, 64, 71, 90, 71, 90, 82, 95 }))) {
                            // The url is stored in the shared reportParams field rather than in a
                            // fresh object, so the entry stays there for any later report that
                            // uses the same field.
                            getReportParams(FullScreenAdView.this).put(decrypt_string.decrypt(new int[]{ 41361, 230, 228 }), url);
                            EventReporter.report(1030018, getReportInfo(FullScreenAdView.this), 
                                    Integer.valueOf(getPosition(FullScreenAdView.this)), 
                                    getReportParams(FullScreenAdView.this));
                        } else if (getUrl(FullScreenAdView.this).equals(decrypt_string.decrypt(new int[]{ 31301, 23, 32, 50, 36, 55, 33 }))) {
                            EventReporter.report(1020030, getReportInfo(FullScreenAdView.this),
                                    Integer.valueOf(getPosition(FullScreenAdView.this)));
                        }

                        ReportHelper.reportLoadError(getReportInfo(FullScreenAdView.this), getPosition(FullScreenAdView.this));
                    }
                }

            }

            @Override
            public void onLoadResource(String url) {
                Logger2.debug(decrypt_string.decrypt(new int[]{ 37456, 21, 62, 52, 19, 49, 34, 52, 6, 57, 53, 39, 112, 63, 62, 31, 38, 53, 34, 34, 57, 52, 53, 5, 34, 60, 28, 63, 49, 52, 57, 62, 55 }));
            }

            @Override
            public void onPageFinished(int code, String desc, String url) {
                Logger2.debug(decrypt_string.decrypt(new int[]{ 40519, 2, 41, 35, 4, 38, 53, 35, 17, 46, 34, 48, 103, 40, 41, 21, 34, 36, 34, 46, 49, 34, 35, 2, 53, 53, 40, 53, 103, 125, 103 }) + desc);
                // Every finish after the first only makes the download card visible, when this
                // position supports one. That includes the finish caused by the extra loadUrl just
                // below.
                if (isLoaded(FullScreenAdView.this)) {
                    if (AppDownloadCard.isSupported(getPosition(FullScreenAdView.this)) && getCloseButton(FullScreenAdView.this) != null) {
                        Logger2.debug(decrypt_string.decrypt(new int[]{ 14114, 103, 76, 70, 97, 67, 80, 70, 116, 75, 71, 85, 2, 81, 74, 77, 85, 2, 68, 67, 78, 78, 64, 67, 65, 73, 116, 75, 71, 85, 2 }));
                        getCloseButton(FullScreenAdView.this).setVisibility(View.VISIBLE);
                    }
                    return;
                }

                FullScreenAdView.setLoaded(FullScreenAdView.this, true);
                // On the first finish, loads the finished url into the container one more time.
                // urlLoaded prevents this from repeating, and the resulting second onPageFinished
                // takes the early-return branch above.
                if (!isUrlLoaded(FullScreenAdView.this)) {
                    if (getWebContainer(FullScreenAdView.this) != null) {
                        getWebContainer(FullScreenAdView.this).loadUrl(url);
                    }

                    FullScreenAdView.setUrlLoaded(FullScreenAdView.this, true);
                }

                // Stops the skip view's loading state as soon as a page is ready, without waiting
                // for the 3-second timer started in loadPage.
                if (getSkipView(FullScreenAdView.this) != null) {
                    getSkipView(FullScreenAdView.this).hideLoading();
                }

                if (getListener(FullScreenAdView.this) != null) {
                    getListener(FullScreenAdView.this).onPageFinished();
                }

                // Records FALSE and reports success only if no error outcome was recorded before.
                if (getFinished(FullScreenAdView.this) == null) {
                    FullScreenAdView.setFinished(FullScreenAdView.this, Boolean.FALSE);
                    long now = System.currentTimeMillis();
                    AdLaunchHelper.reportEvent(getUrl(FullScreenAdView.this), 
                            decrypt_string.decrypt(new int[]{ 50990, 107, 64, 74, 109, 79, 92, 74 }), 
                            getPosition(FullScreenAdView.this), now - this.loadTime, 
                            url, desc, getReportInfo(FullScreenAdView.this));
                    if (getUrl(FullScreenAdView.this).equals(decrypt_string.decrypt(new int[]{ 59654, 79, 104, 114, 99, 116, 117, 114, 111, 114, 111, 103, 106 }))) {
                        getReportParams(FullScreenAdView.this).put(decrypt_string.decrypt(new int[]{ 109, 26, 24 }), url);
                        EventReporter.report(1030019, getReportInfo(FullScreenAdView.this), 
                                Integer.valueOf(getPosition(FullScreenAdView.this)), 
                                getReportParams(FullScreenAdView.this));
                    } else if (getUrl(FullScreenAdView.this).equals(decrypt_string.decrypt(new int[]{ 28101, 151, 160, 178, 164, 183, 161 }))) {
                        // Unlike the branch above, this report gets a fresh params object from
                        // getParams, holding only the url.
                        EventReporter.report(1020017, getReportInfo(FullScreenAdView.this),
                                Integer.valueOf(getPosition(FullScreenAdView.this)),
                                getParams(FullScreenAdView.this, url));
                    }

                    ReportHelper.reportLoadFinish(getReportInfo(FullScreenAdView.this), getPosition(FullScreenAdView.this), 
                            code, getParams(FullScreenAdView.this, url));
                    // Position 2 also sends an immediate report, with 0 as its second argument.
                    if (getPosition(FullScreenAdView.this) == 2) {
                        EventReporter.reportNow(1140004, getReportInfo(FullScreenAdView.this), Integer.valueOf(0), 
                                getParams(FullScreenAdView.this, url));
                    }
                }

            }

            @Override
            public void onPageStarted(String url, Bitmap favicon) {
                Logger2.debug(decrypt_string.decrypt(new int[]{ 19925, 144, 187, 177, 150, 180, 167, 177, 131, 188, 176, 162, 245, 186, 187, 133, 180, 178, 176, 134, 161, 180, 167, 161, 176, 177 }));
                this.loadTime = System.currentTimeMillis();
            }

            @Override
            public void onTitle(String title) {
                Logger2.debug(decrypt_string.decrypt(new int[]{ 40739, 102, 77, 71, 96, 66, 81, 71, 117, 74, 70, 84, 3, 76, 77, 113, 70, 64, 70, 74, 85, 70, 71, 119, 74, 87, 79, 70, 3, 25, 3 }) + title);
            }
        });
        // The web view fills the whole layout. Views added after it, the card, close image and
        // skip view, are drawn on top.
        this.addView(this.webContainer.getView(), new RelativeLayout.LayoutParams(RelativeLayout.LayoutParams.MATCH_PARENT, RelativeLayout.LayoutParams.MATCH_PARENT));
        ViewUtil2.applyStyle(this, 0);
        // The download card exists only when AppDownloadCard supports this position. It starts
        // GONE and is revealed by a later page finish, by the delayed runnable in loadPage, or by
        // showWithCloseButton when there is no page url.
        if (AppDownloadCard.isSupported(position)) {
            this.closeButton = new AppDownloadCard(context, adInfo);
            this.closeButton.setVisibility(View.GONE);
            this.addView(this.closeButton, new RelativeLayout.LayoutParams(-1, -1));
            // A tap on the card becomes a click request with area 0 and the click source
            // ActionManager holds for the card. The request goes to the listener with false as its
            // second argument, and the padding top value is reported along with it.
            this.closeButton.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    ActionManager actionManager = ActionManager.getInstance();
                    ReportManager reportManager = actionManager.getReportManager(getCloseButton(FullScreenAdView.this));
                    // ActionManager may have no report manager for the card, so its area is only
                    // set when one exists.
                    if (reportManager != null) {
                        reportManager.setArea(0);
                    }

                    String source = actionManager.getClickInfo(getCloseButton(FullScreenAdView.this));
                    ClickRequest request = new ClickRequest(getAdModel(FullScreenAdView.this));
                    request.area = 0;
                    request.source = source;
                    if (getListener(FullScreenAdView.this) != null) {
                        getListener(FullScreenAdView.this).onAdClick(request, false);
                    }

                    EventReporter.report(9120027, getReportInfo(FullScreenAdView.this), Integer.valueOf(getPadding(FullScreenAdView.this).top));
                }
            });
        }

        this.closeImage = new ImageView(context);
        this.closeImage.setScaleType(ImageView.ScaleType.FIT_CENTER);
        // The padding enlarges the tappable box around the 30dp icon. The margins set below offset
        // it so the icon itself keeps its visual position.
        this.padding = LayoutSpecs.paddingFor(LayoutSpecs.Slot.CLOSE, adInfo);
        this.closeImage.setPadding(this.padding.left, this.padding.top, this.padding.right, this.padding.bottom);
        this.closeImage.setImageBitmap(BitmapUtil.decodeBitmap(decrypt_string.decrypt(new int[]{6822, 207, 240, 228, 233, 244, 209, 150, 237, 225, 193,
                201, 231, 231, 231, 231, 232, 245, 243, 206, 227, 243, 193, 231, 231, 231, 226, 209, 231, 231, 231, 231,
                158, 229, 231, 255, 231, 231, 231, 231, 144, 137, 232, 202, 223, 231, 231, 231, 231, 231, 254, 232, 245,
                244, 150, 239, 231, 212, 213, 146, 197, 144, 247, 231, 231, 231, 227, 244, 202, 241, 227, 202, 203, 242,
                243, 150, 231, 237, 193, 231, 231, 231, 231, 193, 231, 231, 255, 194, 214, 231, 231, 247, 231, 231, 231,
                231, 228, 231, 231, 231, 231, 225, 193, 231, 231, 231, 231, 231, 231, 231, 144, 231, 228, 231, 231, 235,
                231, 231, 231, 231, 228, 231, 231, 227, 231, 231, 237, 231, 229, 231, 231, 247, 231, 231, 231, 231, 228,
                231, 231, 231, 231, 246, 237, 231, 226, 231, 231, 247, 231, 231, 231, 231, 228, 231, 231, 231, 231, 246,
                231, 231, 231, 231, 231, 229, 234, 149, 141, 202, 197, 231, 231, 231, 238, 212, 205, 202, 227, 247, 240,
                244, 201, 228, 195, 241, 196, 245, 150, 222, 243, 240, 222, 204, 238, 252, 149, 206, 214, 207, 147, 199,
                254, 151, 229, 212, 227, 207, 203, 151, 229, 239, 201, 201, 228, 255, 147, 214, 148, 206, 151, 252, 202,
                150, 199, 245, 236, 245, 159, 151, 240, 227, 149, 197, 213, 145, 232, 237, 151, 245, 151, 203, 201, 225,
                222, 246, 210, 242, 214, 195, 211, 243, 199, 246, 213, 199, 214, 215, 203, 227, 224, 225, 199, 205, 228,
                245, 151, 228, 212, 229, 148, 246, 234, 244, 237, 241, 159, 145, 159, 137, 223, 145, 149, 254, 235, 141,
                197, 203, 241, 224, 203, 145, 214, 148, 228, 231, 243, 137, 223, 197, 197, 146, 159, 159, 159, 145, 208,
                192, 234, 158, 147, 149, 220, 151, 208, 146, 212, 227, 229, 206, 199, 241, 202, 214, 242, 237, 214, 212,
                214, 240, 243, 245, 196, 196, 146, 213, 205, 205, 222, 141, 247, 206, 206, 149, 214, 197, 252, 222, 241,
                159, 159, 195, 199, 151, 146, 235, 206, 144, 246, 197, 223, 137, 208, 239, 252, 147, 246, 204, 255, 239,
                227, 215, 227, 225, 223, 247, 151, 239, 204, 229, 199, 210, 137, 245, 195, 159, 233, 245, 240, 147, 239,
                244, 193, 254, 246, 226, 147, 237, 254, 227, 232, 199, 193, 206, 235, 239, 224, 241, 215, 195, 235, 220,
                223, 254, 151, 205, 212, 220, 201, 210, 231, 201, 231, 137, 207, 137, 236, 196, 209, 237, 192, 213, 246,
                236, 226, 236, 245, 235, 252, 236, 159, 228, 210, 237, 212, 240, 252, 193, 211, 213, 203, 206, 197, 238,
                228, 209, 194, 207, 194, 233, 149, 192, 237, 228, 193, 255, 225, 223, 201, 199, 225, 206, 213, 215, 192,
                246, 149, 159, 195, 246, 204, 150, 159, 254, 255, 212, 209, 197, 225, 240, 202, 147, 247, 237, 223, 199,
                159, 195, 211, 211, 195, 196, 203, 147, 212, 200, 241, 151, 210, 196, 147, 255, 158, 195, 233, 220, 196,
                195, 150, 210, 229, 242, 214, 158, 204, 235, 203, 224, 247, 158, 236, 192, 226, 220, 194, 231, 147, 200,
                223, 247, 209, 227, 234, 194, 234, 235, 243, 255, 159, 240, 233, 210, 146, 226, 195, 149, 210, 145, 146,
                210, 241, 208, 254, 232, 208, 254, 150, 159, 225, 223, 194, 200, 236, 209, 150, 149, 144, 212, 145, 148,
                239, 212, 254, 210, 196, 241, 151, 158, 147, 148, 194, 200, 241, 137, 233, 200, 226, 205, 220, 150, 159,
                238, 244, 247, 247, 148, 145, 255, 243, 209, 252, 193, 209, 234, 137, 220, 145, 148, 244, 144, 242, 214,
                200, 255, 235, 224, 211, 202, 159, 236, 148, 245, 247, 234, 235, 220, 252, 213, 149, 245, 158, 144, 192,
                246, 151, 137, 159, 145, 232, 205, 220, 208, 211, 233, 158, 206, 194, 148, 145, 194, 158, 159, 197, 211,
                238, 226, 206, 151, 197, 203, 242, 236, 222, 197, 194, 214, 242, 244, 215, 192, 255, 236, 141, 144, 195,
                245, 208, 195, 236, 205, 242, 213, 225, 231, 137, 205, 145, 199, 159, 210, 205, 252, 215, 210, 237, 211,
                212, 144, 144, 246, 238, 204, 222, 159, 137, 199, 233, 192, 200, 233, 145, 151, 208, 149, 145, 147, 137,
                234, 202, 148, 144, 159, 238, 195, 237, 225, 208, 159, 240, 150, 235, 246, 252, 202, 214, 197, 240, 213,
                227, 226, 147, 147, 202, 201, 202, 204, 243, 196, 222, 150, 144, 194, 246, 146, 149, 237, 147, 223, 208,
                208, 149, 145, 148, 158, 151, 195, 199, 213, 244, 238, 220, 147, 158, 141, 239, 150, 141, 203, 195, 203,
                203, 214, 207, 196, 196, 151, 243, 194, 243, 159, 201, 226, 231, 224, 220, 234, 252, 205, 228, 224, 255,
                213, 234, 204, 201, 239, 247, 200, 194, 204, 228, 195, 201, 151, 244, 235, 200, 242, 203, 222, 145, 159,
                195, 214, 240, 193, 202, 211, 196, 141, 146, 241, 233, 215, 144, 211, 212, 147, 148, 137, 194, 211, 204,
                254, 211, 151, 226, 196, 194, 148, 235, 141, 229, 254, 212, 227, 234, 237, 151, 200, 236, 233, 234, 159,
                203, 227, 148, 229, 208, 254, 234, 202, 245, 195, 208, 220, 146, 158, 195, 151, 212, 228, 255, 211, 159,
                202, 239, 150, 232, 148, 225, 234, 252, 242, 146, 243, 197, 158, 203, 148, 148, 213, 206, 233, 242, 237,
                159, 199, 209, 254, 203, 145, 242, 146, 147, 146, 196, 234, 223, 209, 213, 222, 235, 141, 195, 246, 196,
                208, 214, 141, 208, 254, 212, 247, 243, 150, 200, 215, 202, 215, 196, 215, 159, 233, 200, 242, 150, 159,
                194, 208, 254, 214, 151, 214, 212, 245, 150, 151, 234, 204, 146, 207, 225, 215, 147, 246, 147, 150, 151,
                199, 241, 210, 255, 213, 226, 244, 247, 209, 242, 194, 196, 204, 234, 228, 231, 243, 247, 238, 255, 252,
                193, 227, 148, 141, 212, 252, 196, 241, 195, 141, 245, 237, 255, 238, 151, 231, 202, 151, 246, 150, 228,
                212, 204, 233, 213, 240, 241, 213, 141, 158, 247, 202, 215, 227, 194, 159, 159, 145, 212, 235, 159, 207,
                246, 195, 195, 205, 205, 202, 159, 199, 226, 226, 229, 201, 144, 236, 224, 144, 226, 244, 231, 246, 224,
                159, 220, 239, 149, 232, 147, 192, 150, 196, 236, 237, 148, 232, 197, 209, 201, 234, 223, 159, 192, 211,
                200, 149, 145, 159, 205, 211, 212, 239, 199, 233, 192, 145, 214, 240, 145, 236, 209, 222, 233, 205, 207,
                231, 227, 192, 224, 231, 246, 195, 207, 235, 201, 211, 214, 145, 148, 159, 208, 255, 151, 199, 146, 151,
                220, 137, 192, 151, 201, 208, 192, 208, 144, 141, 213, 199, 210, 234, 203, 210, 235, 209, 234, 137, 255,
                195, 206, 236, 197, 241, 212, 229, 235, 204, 255, 246, 206, 239, 208, 149, 213, 241, 212, 196, 225, 210,
                215, 238, 252, 214, 234, 227, 240, 203, 144, 151, 200, 194, 137, 214, 235, 247, 240, 255, 229, 213, 238,
                237, 252, 229, 238, 193, 228, 240, 151, 145, 210, 247, 255, 243, 214, 233, 150, 215, 235, 220, 194, 206,
                211, 144, 247, 207, 255, 223, 231, 210, 211, 141, 234, 137, 227, 202, 141, 196, 228, 137, 192, 208, 149,
                240, 222, 240, 144, 211, 225, 204, 237, 223, 200, 192, 235, 235, 246, 242, 244, 201, 150, 195, 208, 234,
                196, 150, 246, 147, 232, 212, 195, 226, 235, 211, 211, 255, 196, 201, 206, 234, 220, 231, 244, 241, 237,
                141, 209, 231, 225, 231, 145, 226, 235, 213, 150, 149, 210, 141, 231, 220, 197, 210, 243, 145, 194, 237,
                246, 235, 254, 200, 149, 231, 212, 235, 195, 205, 158, 146, 202, 208, 200, 208, 149, 145, 212, 192, 226,
                209, 158, 232, 194, 228, 209, 146, 197, 255, 227, 205, 200, 243, 205, 231, 238, 211, 210, 231, 252, 244,
                214, 238, 226, 243, 233, 158, 220, 222, 213, 223, 208, 209, 234, 237, 235, 147, 159, 145, 146, 192, 159,
                193, 214, 149, 214, 146, 159, 195, 220, 144, 240, 210, 232, 223, 145, 194, 141, 137, 145, 210, 212, 199,
                148, 150, 236, 235, 237, 255, 232, 225, 228, 234, 200, 245, 225, 231, 255, 196, 228, 141, 214, 252, 206,
                193, 220, 227, 231, 252, 193, 149, 237, 229, 150, 220, 195, 242, 242, 212, 254, 241, 228, 233, 237, 238,
                223, 255, 203, 236, 213, 196, 215, 144, 211, 214, 148, 215, 203, 196, 233, 206, 255, 227, 148, 213, 233,
                206, 231, 224, 220, 214, 220, 210, 197, 235, 158, 145, 145, 228, 146, 204, 238, 224, 240, 232, 247, 233,
                235, 242, 201, 202, 254, 209, 223, 215, 201, 246, 211, 222, 237, 228, 247, 241, 147, 228, 206, 158, 159,
                195, 212, 245, 145, 208, 145, 137, 137, 226, 192, 197, 223, 228, 192, 192, 194, 239, 150, 195, 233, 254,
                238, 220, 146, 158, 229, 225, 212, 203, 199, 227, 229, 237, 223, 192, 144, 150, 240, 193, 246, 239, 220,
                226, 241, 145, 213, 225, 202, 241, 255, 137, 223, 255, 224, 203, 226, 207, 193, 239, 212, 246, 242, 227,
                235, 222, 224, 231, 240, 232, 236, 214, 234, 242, 195, 197, 196, 224, 202, 210, 193, 193, 197, 205, 246,
                235, 232, 255, 229, 254, 225, 240, 223, 241, 238, 231, 220, 144, 245, 207, 222, 226, 159, 148, 194, 234,
                254, 247, 206, 255, 239, 149, 159, 226, 202, 235, 240, 209, 227, 225, 234, 223, 211, 215, 207, 195, 242,
                228, 215, 200, 229, 151, 150, 239, 241, 224, 206, 197, 236, 207, 148, 236, 231, 229, 220, 202, 228, 201,
                240, 151, 238, 146, 137, 227, 149, 245, 206, 255, 196, 238, 224, 255, 194, 214, 229, 201, 137, 241, 151,
                158, 204, 137, 193, 252, 203, 232, 204, 255, 159, 149, 201, 144, 225, 193, 224, 144, 254, 209, 225, 238,
                141, 223, 197, 208, 211, 205, 225, 211, 192, 205, 255, 226, 194, 200, 207, 146, 211, 239, 245, 254, 247,
                137, 192, 233, 254, 202, 244, 225, 144, 206, 150, 159, 204, 255, 150, 232, 235, 223, 233, 204, 239, 223,
                255, 228, 192, 222, 137, 231, 199, 199, 224, 159, 203, 215, 148, 214, 215, 199, 203, 208, 202, 229, 242,
                228, 244, 197, 199, 231, 209, 213, 232, 245, 222, 200, 235, 201, 237, 199, 203, 214, 205, 222, 234, 246,
                247, 192, 209, 232, 158, 212, 149, 241, 211, 203, 237, 207, 201, 214, 246, 229, 204, 200, 208, 210, 199,
                227, 222, 214, 214, 231, 151, 207, 149, 146, 229, 158, 141, 242, 252, 148, 194, 205, 137, 202, 215, 159,
                207, 245, 149, 220, 226, 215, 222, 148, 158, 238, 159, 197, 243, 241, 202, 236, 245, 205, 200, 228, 210,
                158, 193, 213, 240, 231, 158, 220, 237, 193, 228, 192, 255, 147, 220, 238, 214, 192, 235, 194, 211, 231,
                147, 240, 210, 202, 222, 254, 240, 226, 201, 194, 214, 149, 193, 240, 148, 210, 220, 233, 207, 202, 211,
                195, 159, 145, 158, 234, 245, 247, 227, 203, 223, 145, 215, 195, 204, 225, 236, 227, 237, 233, 224, 207,
                146, 151, 207, 145, 195, 196, 228, 242, 202, 215, 194, 147, 232, 228, 243, 210, 149, 202, 199, 200, 234,
                245, 215, 243, 212, 242, 228, 146, 145, 205, 159, 252, 145, 235, 159, 244, 209, 235, 224, 252, 202, 223,
                159, 237, 144, 225, 242, 203, 252, 226, 210, 255, 201, 254, 193, 151, 201, 206, 141, 202, 210, 231, 204,
                226, 145, 213, 158, 199, 255, 215, 238, 227, 203, 241, 237, 246, 192, 193, 201, 146, 150, 223, 220, 234,
                144, 149, 232, 206, 206, 158, 201, 229, 226, 214, 244, 231, 148, 201, 159, 150, 254, 209, 202, 222, 200,
                229, 148, 210, 150, 141, 159, 231, 254, 144, 199, 196, 201, 203, 147, 202, 199, 201, 213, 246, 197, 204,
                222, 239, 145, 242, 237, 141, 214, 255, 254, 196, 240, 208, 241, 150, 237, 194, 210, 144, 252, 243, 205,
                243, 214, 239, 224, 194, 255, 243, 147, 255, 234, 220, 245, 193, 213, 237, 204, 247, 213, 151, 203, 205,
                229, 225, 229, 194, 234, 210, 234, 193, 224, 239, 226, 210, 208, 254, 203, 226, 200, 149, 199, 244, 220,
                204, 197, 246, 229, 203, 200, 234, 223, 226, 195, 148, 209, 242, 235, 224, 237, 226, 244, 232, 195, 234,
                227, 195, 222, 203, 232, 252, 151, 193, 151, 196, 196, 147, 225, 243, 196, 199, 209, 208, 220, 211, 144,
                204, 226, 244, 244, 197, 199, 200, 194, 203, 241, 145, 220, 145, 200, 213, 238, 207, 235, 228, 200, 206,
                243, 226, 149, 210, 211, 220, 240, 255, 224, 222, 209, 220, 197, 202, 145, 233, 147, 192, 208, 234, 205,
                223, 195, 141, 245, 209, 199, 193, 242, 231, 247, 233, 232, 234, 200, 244, 203, 243, 145, 196, 145, 226,
                231, 220, 241, 210, 193, 210, 213, 235, 229, 144, 246, 201, 243, 202, 201, 242, 246, 148, 224, 201, 201,
                159, 236, 213, 158, 244, 147, 144, 210, 247, 214, 232, 210, 242, 241, 196, 196, 206, 222, 146, 158, 252,
                234, 144, 151, 220, 239, 200, 149, 234, 200, 200, 146, 231, 236, 222, 212, 227, 229, 147, 215, 220, 240,
                240, 146, 252, 209, 193, 223, 149, 227, 137, 223, 206, 193, 196, 146, 214, 201, 254, 226, 212, 203, 252,
                159, 228, 207, 195, 146, 227, 226, 236, 229, 199, 159, 149, 203, 234, 238, 194, 201, 146, 222, 203, 208,
                202, 209, 213, 227, 222, 212, 203, 239, 252, 235, 231, 208, 137, 200, 231, 239, 203, 147, 254, 207, 158,
                222, 232, 202, 208, 192, 234, 203, 255, 238, 242, 224, 209, 227, 234, 213, 150, 224, 247, 199, 147, 159,
                243, 232, 238, 145, 213, 240, 149, 215, 227, 195, 211, 227, 203, 148, 236, 208, 158, 232, 225, 205, 201,
                150, 225, 197, 202, 203, 227, 245, 145, 194, 158, 212, 148, 193, 193, 196, 213, 244, 241, 196, 192, 245,
                232, 206, 229, 232, 252, 201, 204, 195, 238, 228, 232, 148, 209, 223, 147, 233, 137, 213, 203, 246, 195,
                252, 199, 159, 223, 204, 211, 145, 208, 196, 234, 236, 225, 255, 145, 237, 237, 234, 213, 194, 224, 222,
                252, 243, 145, 214, 236, 195, 220, 141, 255, 149, 245, 245, 245, 222, 213, 245, 211, 242, 255, 145, 196,
                213, 227, 147, 226, 149, 254, 207, 203, 146, 208, 151, 200, 231, 197, 200, 195, 196, 245, 210, 255, 213,
                233, 202, 246, 252, 148, 254, 240, 235, 235, 225, 241, 234, 158, 233, 222, 137, 202, 225, 220, 226, 240,
                238, 193, 151, 228, 213, 212, 201, 213, 202, 232, 213, 195, 241, 234, 238, 213, 146, 210, 214, 242, 148,
                237, 225, 236, 199, 255, 224, 137, 228, 193, 225, 239, 246, 205, 200, 232, 247, 137, 239, 215, 254, 234,
                151, 137, 141, 213, 222, 207, 141, 199, 241, 220, 231, 224, 203, 223, 223, 220, 203, 206, 206, 237, 220,
                199, 200, 226, 241, 202, 194, 148, 212, 209, 206, 151, 148, 255, 149, 158, 252, 231, 205, 233, 236, 226,
                225, 232, 211, 245, 225, 246, 238, 201, 239, 210, 232, 223, 226, 197, 192, 243, 226, 245, 195, 226, 195,
                232, 231, 144, 197, 202, 202, 203, 234, 192, 214, 201, 223, 237, 194, 210, 214, 201, 234, 229, 232, 255,
                209, 150, 252, 147, 209, 231, 252, 199, 151, 207, 237, 193, 211, 231, 148, 252, 232, 223, 193, 210, 204,
                192, 197, 158, 195, 225, 231, 241, 231, 202, 228, 208, 220, 158, 238, 222, 231, 148, 146, 201, 226, 203,
                210, 151, 223, 239, 236, 220, 200, 245, 252, 195, 159, 247, 146, 233, 141, 158, 196, 147, 202, 158, 231,
                226, 228, 207, 222, 209, 238, 246, 159, 236, 146, 158, 237, 137, 255, 232, 238, 223, 196, 212, 145, 236,
                209, 158, 196, 148, 193, 236, 200, 201, 224, 239, 208, 223, 199, 202, 194, 197, 238, 241, 202, 211, 225,
                199, 201, 223, 227, 206, 208, 241, 239, 149, 245, 195, 239, 212, 145, 233, 241, 254, 202, 151, 242, 204,
                240, 233, 224, 150, 255, 214, 148, 240, 148, 245, 233, 204, 225, 209, 211, 201, 238, 205, 204, 144, 240,
                252, 252, 200, 207, 141, 150, 197, 210, 225, 252, 243, 243, 228, 224, 141, 203, 242, 235, 144, 246, 240,
                227, 202, 255, 197, 205, 254, 146, 247, 197, 206, 238, 229, 231, 220, 209, 227, 196, 201, 242, 232, 193,
                247, 247, 202, 201, 150, 234, 159, 215, 159, 146, 137, 209, 233, 254, 193, 214, 227, 159, 194, 212, 226,
                148, 151, 193, 231, 231, 231, 231, 228, 236, 244, 243, 147, 227, 212, 205, 236, 193, 193, 193, 155, 155})));
        this.closeImage.setOnClickListener(this);
        // Example at density 2 with 10px padding on every side: imageWidth is 60px and margin is
        // 40px, so the box is 80x80. The right and top margins are 30px and the left and bottom
        // margins are -10px. The icon then starts 30+10 = 40px from the top and right edges, which
        // is the 20dp margin, and the padding extends the tap area around it.
        int imageWidth = DensityUtil2.dp2px(context, 30);
        int margin = DensityUtil2.dp2px(context, 20);
        android.widget.RelativeLayout.LayoutParams layoutParams = new android.widget.RelativeLayout.LayoutParams(imageWidth + this.padding.left
                + this.padding.right, imageWidth + this.padding.top + this.padding.bottom);
        layoutParams.addRule(RelativeLayout.ALIGN_PARENT_RIGHT, RelativeLayout.TRUE);
        layoutParams.leftMargin = -this.padding.left;
        layoutParams.rightMargin = margin - this.padding.right;
        layoutParams.topMargin = margin - this.padding.top;
        layoutParams.bottomMargin = -this.padding.bottom;
        this.addView(this.closeImage, layoutParams);
        // With a positive delay the image stays hidden until the
        // reveal posted in showWithCloseButton runs.
        int visibility = this.delaySeconds <= 0 ? View.VISIBLE : View.GONE;
        this.closeImage.setVisibility(visibility);
        // A transparent web view lets the black background set on the layout show while the page
        // is loading.
        this.webContainer.getView().setBackgroundColor(0);
        // Only position 1 gets a skip view. loadPage shows it and hides its loading state after a
        // timer.
        if (position == 1) {
            this.skipView = new SkipView(this.getContext());
            this.addView(this.skipView);
        }

    }

    /**
     * Static access for the anonymous listener. Each call builds a new params object through
     * buildParams.
     */
    public static ReportParams getParams(FullScreenAdView fullScreenAdView, String str) {
        return fullScreenAdView.buildParams(str);
    }

    /**
     * Stores the outcome and returns the stored value, so callers can use it inline.
     */
    public static Boolean setFinished(FullScreenAdView fullScreenAdView, Boolean bool) {
        fullScreenAdView.finished = bool;
        return fullScreenAdView.finished;
    }

    /**
     * Returns a new params object each time. The url goes under a single key and only when it is
     * non-null, so a null url gives an empty params object.
     */
    private ReportParams buildParams(String str) {
        ReportParams params = new ReportParams();
        if (str != null) {
            params.put(decrypt_string.decrypt(new int[]{ 12299, 121, 120 }), str);
        }

        return params;
    }

    /**
     * Chooses one of two config keys by matching the ad type against two constants, then reads
     * that key with a default of 0. Any other type returns early and leaves delaySeconds at 0.
     */
    private void readDelay() {
        ConfigReader config = ServiceLocator.getInstance().getConfig();
        String key;
        if (this.type.equals(decrypt_string.decrypt(new int[]{ 26361, 176, 151, 141, 156, 139, 138, 141, 144, 141, 144, 152, 149 }))) {
            key = decrypt_string.decrypt(new int[]{ 6909, 148, 152, 158, 142, 137 });
        } else {
            if (!this.type.equals(decrypt_string.decrypt(new int[]{ 53833, 27, 44, 62, 40, 59, 45 }))) {
                return;
            }

            key = decrypt_string.decrypt(new int[]{ 14951, 21, 2, 4, 20, 19 });
        }

        int interval = config.getInt(key, 0);
        this.delaySeconds = interval;
    }

    /**
     * Static getters used from the anonymous listener and runnables. Each one returns the field
     * directly.
     */
    public static boolean isLoaded(FullScreenAdView fullScreenAdView) {
        return fullScreenAdView.pageLoaded;
    }

    public static AdWebView getWebContainer(FullScreenAdView fullScreenAdView) {
        return fullScreenAdView.webContainer;
    }

    public static PageListener getListener(FullScreenAdView fullScreenAdView) {
        return fullScreenAdView.listener;
    }

    public static SkipView getSkipView(FullScreenAdView fullScreenAdView) {
        return fullScreenAdView.skipView;
    }

    public static AdInfo3 getAdModel(FullScreenAdView fullScreenAdView) {
        return fullScreenAdView.adModel;
    }

    public static LayoutSpecs.PaddingInfo getPadding(FullScreenAdView fullScreenAdView) {
        return fullScreenAdView.padding;
    }

    public static ReportParams getReportParams(FullScreenAdView fullScreenAdView) {
        return fullScreenAdView.reportParams;
    }

    public static ImageView getCloseImage(FullScreenAdView fullScreenAdView) {
        return fullScreenAdView.closeImage;
    }

    /**
     * Returns the type field, the same value readDelay and showWithCloseButton compare against
     * their type constants.
     */
    public static String getUrl(FullScreenAdView fullScreenAdView) {
        return fullScreenAdView.type;
    }

    public static int getPosition(FullScreenAdView fullScreenAdView) {
        return fullScreenAdView.position;
    }

    public static Boolean getFinished(FullScreenAdView fullScreenAdView) {
        return fullScreenAdView.finished;
    }

    public static boolean setUrlLoaded(FullScreenAdView fullScreenAdView, boolean z) {
        fullScreenAdView.urlLoaded = z;
        return fullScreenAdView.urlLoaded;
    }

    public static ReportInfo getReportInfo(FullScreenAdView fullScreenAdView) {
        return fullScreenAdView.reportInfo;
    }

    /**
     * Returns the value it was given rather than re-reading the volatile field.
     */
    public static boolean setReady(FullScreenAdView fullScreenAdView, boolean z) {
        fullScreenAdView.ready = z;
        return z;
    }

    public static boolean isReady(FullScreenAdView fullScreenAdView) {
        return fullScreenAdView.ready;
    }

    public static boolean setLoaded(FullScreenAdView fullScreenAdView, boolean z) {
        fullScreenAdView.pageLoaded = z;
        return fullScreenAdView.pageLoaded;
    }

    public static AppDownloadCard getCloseButton(FullScreenAdView fullScreenAdView) {
        return fullScreenAdView.closeButton;
    }

    public static boolean isUrlLoaded(FullScreenAdView fullScreenAdView) {
        return fullScreenAdView.urlLoaded;
    }

    /**
     * Does nothing if the view already has a parent, so repeated calls never add it twice. The -1
     * values are MATCH_PARENT in both directions.
     */
    @Override
    public void attachTo(ViewGroup viewGroup) {
        if (getParent() == null) {
            viewGroup.addView(this, new ViewGroup.LayoutParams(-1, -1));
        }

    }

    /**
     * Also registers a PageBinder for the new listener under a fixed bridge handler name, which
     * gives page scripts a route to the listener.
     */
    @Override
    public void setListener(PageListener listener) {
        this.listener = listener;
        PageBinder binder = new PageBinder(this.adModel, listener);
        this.webContainer.getJsBridge().registerHandler(decrypt_string.decrypt(new int[]{ 16081, 167, 184, 181, 180, 190, 130, 180, 163, 167, 184, 178, 180 }), binder);
    }

    /**
     * Only the first call with a non-empty url loads anything. An empty url is logged without
     * setting started, so a later call can still load.
     */
    public void loadPage(String url) {
        if (TextUtils.isEmpty(url)) {
            Logger2.debug(decrypt_string.decrypt(new int[]{ 56869, 96, 75, 65, 102, 68, 87, 65, 115, 76, 64, 82, 5, 73, 74, 68, 65, 112, 87, 73, 5, 80, 87, 73, 5, 76, 86, 5, 75, 80, 73, 73 }));
        } else {
            // Adds an extra query parameter when the ad's placement and ad id appear in the
            // configured list.
            if (UrlUtil.isInConfigList(this.adModel.getPosId(), this.adModel.getAdId())) {
                url = UrlUtil.appendParam(url, decrypt_string.decrypt(new int[]{ 3000, 138 }));
            }

            if (!this.started) {
                this.started = true;
                if (this.webContainer != null) {
                    ReportHelper.reportLoadStart(this.reportInfo, this.position);
                    this.webContainer.loadUrl(url);
                    // Re-arms the ready flag for this load, so an error from an earlier load
                    // attempt cannot keep the card hidden.
                    this.ready = true;
                    if (AppDownloadCard.isSupported(this.position)) {
                        // The card delay comes from AppDownloadCard in seconds and is converted to
                        // milliseconds, for example 5 seconds becomes a 5000 ms post. The card is
                        // shown at that point only if no load error has arrived in the meantime.
                        int delay = AppDownloadCard.getDelaySeconds() * 1000;
                        this.postDelayed(new Runnable() {
                            @Override
                            public void run() {
                                Logger2.debug(decrypt_string.decrypt(new int[]{ 16223, 26, 49, 59, 28, 62, 45, 59, 9, 54, 58, 40, 127, 40, 58, 61, 41, 54, 58, 40, 127, 43, 54, 50, 58, 127, 48, 42, 43, 127, 44, 58, 43, 43, 54, 49, 56, 101 }) + delay + decrypt_string.decrypt(new int[]{ 2866, 95, 65, 18, 91, 65, 101, 87, 80, 100, 91, 87, 69, 102, 91, 95, 87, 125, 71, 70, 8 }) + FullScreenAdView.isReady(FullScreenAdView.this));
                                if (FullScreenAdView.isReady(FullScreenAdView.this) && FullScreenAdView.getCloseButton(FullScreenAdView.this) != null) {
                                    FullScreenAdView.getCloseButton(FullScreenAdView.this).setVisibility(View.VISIBLE);
                                }

                            }
                        }, (long) delay);
                    }

                    if (this.skipView != null) {
                        this.skipView.setVisibility(View.VISIBLE);
                        // A single 3000 ms interval with an empty onTick, so onFinish fires once
                        // after 3 seconds. That hides the skip view's loading state even if the
                        // page never finishes. onDestroy cancels the timer.
                        this.countDownTimer = (new CountDownTimer(3000L, 3000L) {
                            @Override
                            public void onTick(long millisUntilFinished) {
                            }

                            @Override
                            public void onFinish() {
                                if (getSkipView(FullScreenAdView.this) != null) {
                                    getSkipView(FullScreenAdView.this).hideLoading();
                                }

                            }
                        }).start();
                    }

                }
            }
        }
    }

    /**
     * Acts only on its first call. It then either brings the view forward and shows it, or closes
     * it through the listener and reports the show as skipped.
     */
    public void showWithCloseButton(boolean withCloseButton) {
        String tag = decrypt_string.decrypt(new int[]{ 30287, 10, 33, 43, 12, 46, 61, 43, 25, 38, 42, 56 });
        if (!this.dismissed) {
            this.dismissed = true;
            ReportHelper.reportShowCalled(this.reportInfo, this.position);
            // The view is shown unless the url and the page have both loaded and the card is
            // absent or GONE. For example, with both loaded and no card, it goes to the else
            // branch and closes. With both loaded and the card visible, it shows.
            if (!this.urlLoaded || !this.pageLoaded || this.closeButton != null && this.closeButton.getVisibility() != View.GONE) {
                this.bringToFront();
                this.invalidate();
                this.setVisibility(View.VISIBLE);
                this.shown = true;
                // When no load has begun yet, the page url is loaded if it is non-empty or if
                // there is no card. An empty url with a card shows the card instead of a page.
                if (!this.started) {
                    Logger2.debug(tag, decrypt_string.decrypt(new int[]{ 28485, 54, 45, 42, 50, 101, 0, 43, 33, 6, 36, 55, 33, 101, 39, 48, 49, 101, 45, 36, 54, 101, 43, 42, 49, 101, 41, 42, 36, 33, 105, 101, 33, 42, 101, 41, 42, 36, 33, 107, 107 }));
                    if (!TextUtils.isEmpty(((AdDataSource) this.adModel).getPageUrl()) || this.closeButton == null) {
                        this.loadPage(((AdDataSource) this.adModel).getPageUrl());
                    } else {
                        this.closeButton.setVisibility(View.VISIBLE);
                    }

                    // Marked started even when only the card was shown, so later exposure checks
                    // and loadPage calls will not start a load.
                    this.started = true;
                }

                if (this.listener != null) {
                    this.listener.onShow();
                }

                // Without a close button the image is hidden for good. With one and a positive
                // delay, it is revealed after delaySeconds*1000 ms. With a delay of 0 it is
                // already visible from the constructor.
                if (!withCloseButton) {
                    this.closeImage.setVisibility(View.GONE);
                } else if (this.closeImage != null && this.delaySeconds > 0) {
                    this.closeImage.postDelayed(new Runnable() {
                        @Override
                        public void run() {
                            if (FullScreenAdView.getCloseImage(FullScreenAdView.this) != null) {
                                FullScreenAdView.getCloseImage(FullScreenAdView.this).setVisibility(View.VISIBLE);
                            }

                        }
                    }, (long) (this.delaySeconds * 1000));
                }

                // The type decides which show event code is sent. Any other type sends neither.
                if (this.type.equals(decrypt_string.decrypt(new int[]{ 20815, 29, 42, 56, 46, 61, 43 }))) {
                    EventReporter.report(1020071, this.reportInfo, Integer.valueOf(this.position));
                } else if (this.type.equals(decrypt_string.decrypt(new int[]{ 38496, 41, 14, 20, 5, 18, 19, 20, 9, 20, 9, 1, 12 }))) {
                    EventReporter.report(1030030, this.reportInfo, Integer.valueOf(this.position));
                }

                ReportHelper.reportShown(this.reportInfo, this.position);
                // The padding top value is also sent with the card click report in the
                // constructor.
                EventReporter.report(9120026, this.reportInfo, Integer.valueOf(this.padding.top));
            } else {
                // The view is not revealed here. The listener is asked to close it, and the show
                // is reported as skipped with reason code 9001.
                if (listener != null) {
                    Logger2.debug(tag, decrypt_string.decrypt(new int[]{ 62593, 238, 239, 196, 239, 229, 194, 224, 243, 229, 194, 237, 238, 242, 228, 194, 237, 232, 226, 234 }));
                    listener.onClose();
                }

                ReportHelper.reportShowSkipped(reportInfo, position, 9001, null);
            }

        }
    }

    /**
     * Always shows with the close image enabled. Because of the dismissed flag in
     * showWithCloseButton, only the first call has any effect.
     */
    @Override
    public void show() {
        this.showWithCloseButton(true);
    }

    /**
     * Events of type IGNORED are accepted without any action. Only AdDataSource ads are handled,
     * and any other ad returns false.
     */
    @Override
    public boolean onAdEvent(AdEventType type, long duration, long progress) {
        if (type == AdEventType.IGNORED) {
            return true;
        } else {
            if ((this.adModel) instanceof AdDataSource) {
                // Until a load starts, every playback event rechecks whether progress has passed
                // the exposure threshold.
                if (!this.started) {
                    this.reportExposure(duration, progress);
                }

                // Completion, error and stop all count as the end of playback and trigger show,
                // and the exposed flag limits this to one time.
                if (type == AdEventType.COMPLETED || type == AdEventType.ERROR || type == AdEventType.STOPPED) {
                    Logger2.debug(decrypt_string.decrypt(new int[]{ 28169, 76, 103, 109, 74, 104, 123, 109, 95, 96, 108, 126 }), decrypt_string.decrypt(new int[]{ 17854, 205, 214, 209, 201 }));
                    if (!this.exposed) {
                        this.show();
                        this.exposed = true;
                    }
                }

                return true;
            } else {
                return false;
            }
        }
    }

    /**
     * Starts the page load once playback is close enough to its end, or at once when the ad has no
     * video.
     */
    private void reportExposure(long duration, long progress) {
        String tag = decrypt_string.decrypt(new int[]{ 64406, 211, 248, 242, 213, 247, 228, 242, 192, 255, 243, 225 });
        Logger2.debug(tag, decrypt_string.decrypt(new int[]{ 3850, 122, 120, 111, 102, 101, 107, 110, 38, 42, 110, 111, 103, 101, 77, 107, 103, 111, 79, 100, 126, 120, 115, 89, 98, 101, 125, 94, 99, 103, 111, 42, 48, 42 }) + this.maxSeconds + decrypt_string.decrypt(new int[]{ 14772, 152, 148, 196, 198, 209, 216, 219, 213, 208, 230, 209, 216, 213, 192, 221, 194, 209, 224, 221, 217, 209, 148, 142, 148 }) + this.minSeconds);
        String msg;
        if (((AdDataSource) this.adModel).hasVideo()) {
            // Start loading the page a few seconds before the capped playback time ends
            long threshold = Math.min(FsTimeCalc.computeDuration(duration, this.strategy), this.maxSeconds * 1000L) - this.minSeconds * 1000L;
            // Example: with a computed duration of 30000 ms, maxSeconds 15 and minSeconds 3,
            // threshold = min(30000, 15000) - 3000 = 12000. Progress 11000 returns early and
            // progress 12000 loads. A negative threshold is clamped to 0, so loading starts on the
            // first event.
            if (progress < (threshold <= 0L ? 0L : threshold)) {
                return;
            }

            msg = decrypt_string.decrypt(new int[]{ 50284, 28, 30, 9, 0, 3, 13, 8, 76, 40, 9, 1, 3, 43, 13, 1, 9 });
        } else {
            msg = decrypt_string.decrypt(new int[]{ 7092, 196, 198, 209, 216, 219, 213, 208, 148, 241, 218, 208, 247, 213, 198, 208 });
        }

        Logger2.debug(tag, msg);
        // started is set even if loadPage rejected an empty url, so later playback events stop
        // calling this method.
        this.loadPage(((AdDataSource) this.adModel).getPageUrl());
        this.started = true;
    }

    /**
     * INVISIBLE hides the view but keeps its place in the parent's layout, unlike GONE.
     */
    @Override
    public void hide() {
        this.setVisibility(View.INVISIBLE);
    }

    /**
     * Notifies the listener first, then calls show. show has no effect if showWithCloseButton
     * already ran once.
     */
    @Override
    public void onRetry() {
        if (this.listener != null) {
            this.listener.onRestart();
        }

        this.show();
    }

    /**
     * Only taps on the close image are handled here, and only when a listener is set. Card clicks
     * use their own listener set in the constructor.
     */
    @Override
    public void onClick(View v) {
        if (v == this.closeImage && this.listener != null) {
            this.listener.onClose();
            EventReporter.report(1403014, this.reportInfo);
        }

    }

    /**
     * Releases the web container and the skip timer. It then reports a load that never produced an
     * outcome, and a load that began but was never shown.
     */
    @Override
    public void onDestroy() {
        if (this.webContainer != null) {
            this.webContainer.destroy();
        }

        if (this.countDownTimer != null) {
            this.countDownTimer.cancel();
            this.countDownTimer = null;
        }

        // finished is still null when neither onReceivedError nor onPageFinished recorded a result
        // before teardown.
        if (this.finished == null) {
            ReportHelper.reportLoadUnfinished(this.reportInfo, this.position);
        }

        if (this.started && !this.shown) {
            ReportHelper.reportNotShown(this.reportInfo, this.position);
        }

    }
}
