/*
 * Runs the web end card of a video ad activity: it builds the page URL, sets up the trackers and
 * the page bridge, installs web and chrome clients, and then loads, shows, hides, pauses, resumes
 * and destroys the page. handle either shows the view (nonzero actionType) or runs the setup
 * steps, and later steps are posted to mainHandler as message codes 1 to 14. setUpEndCard must run
 * before setUpWebViewClient, because the web client is built from endCardLayer, playTracker and
 * adTracker. The web client callbacks write errorCode, errorMessage, mainFrameOk and
 * interceptCount. The load-state callback sets pageLoaded and sends any click position buffered
 * before the page finished loading.
 */
package com.bytedance.sdk.openadsdk.core.endcard.web;

import android.animation.Animator;
import android.animation.AnimatorListenerAdapter;
import android.animation.ObjectAnimator;
import android.annotation.TargetApi;
import android.graphics.Bitmap;
import android.net.Uri;
import android.os.Build;
import android.os.Handler;
import android.os.Looper;
import android.os.Message;
import android.text.TextUtils;
import android.view.View;
import android.view.ViewTreeObserver;
import android.view.animation.AccelerateDecelerateInterpolator;
import android.webkit.DownloadListener;
import android.webkit.WebResourceError;
import android.webkit.WebResourceRequest;
import android.webkit.WebResourceResponse;
import android.webkit.WebSettings;
import android.webkit.WebView;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;

import com.bytedance.sdk.component.binding.annotation.BindClass;
import com.bytedance.sdk.component.binding.annotation.BindField;
import com.bytedance.sdk.component.request.RequestContext;
import com.bytedance.sdk.component.binding.runtime.handler.BindHandler;
import com.bytedance.sdk.component.utils.LogUtils;
import com.bytedance.sdk.component.web.WebHost;
import com.bytedance.sdk.component.widget.SSWebView;
import com.bytedance.sdk.openadsdk.core.AdWebContext;
import com.bytedance.sdk.openadsdk.core.SdkConstants;
import com.bytedance.sdk.openadsdk.core.WebViewCleaner;
import com.bytedance.sdk.openadsdk.core.adconfig.AdEndCardUtils;
import com.bytedance.sdk.openadsdk.core.adconfig.AdInfo2;
import com.bytedance.sdk.openadsdk.core.audio.LoadStateCallback;
import com.bytedance.sdk.openadsdk.core.audio.SizeProvider;
import com.bytedance.sdk.openadsdk.core.audio.WebViewLifecycle;
import com.bytedance.sdk.openadsdk.core.cache.AdIdUtils;
import com.bytedance.sdk.openadsdk.core.cache.DisplayUtils;
import com.bytedance.sdk.openadsdk.core.cache.WebViewUtils;
import com.bytedance.sdk.openadsdk.core.component.reward.activity.TTBaseVideoActivity;
import com.bytedance.sdk.openadsdk.core.component.reward.countdown.PlayerActivity;
import com.bytedance.sdk.openadsdk.core.component.reward.layout.KeywordAppender;
import com.bytedance.sdk.openadsdk.core.download.control.AdUrlHelper;
import com.bytedance.sdk.openadsdk.core.endcard.module.param.EndCardParam;
import com.bytedance.sdk.openadsdk.core.tracker.AdTracker;
import com.bytedance.sdk.openadsdk.core.tracker.WebViewListener;
import com.bytedance.sdk.openadsdk.core.widget.webclient.AdWebChromeClient;
import com.bytedance.sdk.openadsdk.core.widget.webclient.AdWebViewClient;
import com.bytedance.sdk.openadsdk.core.widget.webclient.WebViewConfigurator;
import com.bytedance.sdk.openadsdk.listener.ActivityFinishListener;
import com.common.decrypt_string;

import java.io.ByteArrayInputStream;
import java.io.ByteArrayOutputStream;
import java.lang.ref.WeakReference;
import java.util.HashMap;
import java.util.Map;
import java.util.concurrent.atomic.AtomicBoolean;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * Fields marked with BindField are never assigned in this class; they arrive from outside under
 * the given keys and are only read here.
 */
@BindClass
public class EndCardWebController implements BindHandler
{
    @BindField(key = "activity") 
    public TTBaseVideoActivity activity;

    @BindField(key = "material_meta") 
    private AdInfo2 materialMeta;

    @BindField(key = "event_tag") 
    private String eventTag;

    @BindField(key = "orientation") 
    private int orientation;

    /**
     * Held weakly, so every method rechecks both the reference and its referent and returns early
     * when either is null; destroyWebView clears it, turning later calls into no-ops.
     */
    @BindField(key = "web_view") 
    private WeakReference<SSWebView> webViewRef;

    @BindField(key = "end_card_height") 
    private int endCardHeight;

    @BindField(key = "end_card_width") 
    private int endCardWidth;

    /**
     * Zero makes handle run the full setup; any other value makes handle only show the view.
     */
    @BindField(key = "action_type") 
    private int actionType;

    @BindField(key = "is_reward") 
    private boolean isReward;

    @BindField(key = "close_button") 
    private View closeButton;

    /**
     * 1 makes the shown view fully transparent until resumeWebView sets alpha back to 1; 2 slides
     * it up from the bottom of the screen.
     */
    @BindField(key = "show_type") 
    private int showType;

    @BindField(key = "download_listener") 
    private DownloadListener downloadListener;

    @BindField(key = "extra_map") 
    private Map<String, Object> extraMap;

    @BindField(key = "end_card_param") 
    private EndCardParam endCardParam;

    /**
     * Keyed by the request URL with the intercept prefix replaced; read by buildBitmapResponse and
     * emptied in destroyWebView.
     */
    private final Map<String, Bitmap> bitmapCache = new HashMap<String, Bitmap>();

    /**
     * Set in setUpWebViewClient; onVisible and onResumeView tell it about page visibility changes.
     */
    public AdWebViewClient webClient;

    public String endCardUrl;

    /**
     * Created in setUpEndCard; most reporting methods return early while it is null or the
     * activity is finishing.
     */
    public AdWebContext endCardLayer;

    /**
     * releaseTracker sets this to null, after which every tracking method and web error report
     * skips its tracker call.
     */
    public AdTracker adTracker;

    public WebViewListener playTracker;

    /**
     * Counts intercepted requests for material with a non-empty resource key that no cached bitmap
     * answered.
     */
    public int interceptCount = 0;
    public int pendingCount = 0;
    /**
     * Holds the most recent error recorded by the web client callbacks; each new error overwrites
     * it.
     */
    public int errorCode = 0;
    /**
     * Starts as a string constant and is replaced by the message or description of each recorded
     * error.
     */
    public String errorMessage = decrypt_string.decrypt(new int[]{49514});
    /**
     * Set by loadHtml, so the end card URL is loaded at most once; loadErrorPage does not change
     * it.
     */
    public boolean urlLoaded = false;
    /**
     * Set only by a successful load-state callback; until then reportClickPosition buffers its
     * arguments.
     */
    public boolean pageLoaded = false;

    /**
     * Buffer for the most recent click reported before the page loaded; dataReady marks it as
     * waiting to be sent.
     */
    private double startX;
    private double startY;
    private double endX;
    private double endY;
    private String clickId;
    private boolean dataReady;
    /**
     * Starts true and turns false on a main-frame load error, a legacy onReceivedError, or an HTTP
     * error on the end card URL's main frame.
     */
    public final AtomicBoolean mainFrameOk = new AtomicBoolean(true);

    /**
     * Bound to the looper of the thread that builds the controller, so that thread must have one;
     * each message code runs one lifecycle step on it.
     */
    private Handler mainHandler = new Handler(Looper.myLooper()) {
        @Override
        public void handleMessage(@NonNull Message message) {
            super.handleMessage(message);
            // Codes 1 to 14 map one to one to the calls below; any other code is ignored.
            switch (message.what) {
                case 1:
                    destroyWebView();
                    break;
                case 2:
                    loadHtml();
                    break;
                case 3:
                    updateTime();
                    break;
                case 4:
                    handleEndCardHide();
                    break;
                case 5:
                    releaseTracker();
                    break;
                case 6:
                    onResumeView();
                    break;
                case 7:
                    onVisible();
                    break;
                case 8:
                    onTrackEnd();
                    break;
                case 9:
                    resumeWebView();
                    break;
                case 10:
                    onShowTrack();
                    break;
                case 11:
                    onCompleteTrack();
                    break;
                case 12:
                    onTrackPause();
                    break;
                case 13:
                    onTrackResume();
                    break;
                case 14:
                    loadErrorPage();
                    break;
                default:
                    break;
            }
        }
    };

    /**
     * Guards the slide animations: showSlideIn and hideWebView return at once while it is true,
     * and an animation's end listener resets it.
     */
    public AtomicBoolean animating = new AtomicBoolean(false);

    /**
     * Reports the web view's measured size, falling back to screen size. Before layout the
     * measured width is 0, and a cleared reference gives -1; both make getWidth return the screen
     * width.
     */
    public SizeProvider sizeProvider = new SizeProvider() {
        @Override
        public int getWidth() {
            final FrameLayout frameLayout = (EndCardWebController.this.webViewRef != null) ? EndCardWebController.this.webViewRef.get() : null;
            final int width = (frameLayout != null) ? frameLayout.getMeasuredWidth() : -1;
            return (width <= 0) ? DisplayUtils.getScreenWidth(EndCardWebController.this.activity) : width;
        }

        @Override
        public int getHeight() {
            final FrameLayout frameLayout = (EndCardWebController.this.webViewRef != null) ? EndCardWebController.this.webViewRef.get() : null;
            final int height = (frameLayout != null) ? frameLayout.getMeasuredHeight() : -1;
            return (height <= 0) ? DisplayUtils.getScreenHeight(EndCardWebController.this.activity) : height;
        }
    };

    /**
     * Forwards page lifecycle calls to the web view; resume calls onRestart on it, and both calls
     * do nothing once the view is gone.
     */
    public WebViewLifecycle webViewLifecycle = new WebViewLifecycle() {
        @Override
        public void onResume() {
            final SSWebView webView = (EndCardWebController.this.webViewRef != null) ? EndCardWebController.this.webViewRef.get() : null;
            if (webView == null) {
                return;
            }
            webView.onRestart();
        }

        @Override
        public void onPause() {
            final SSWebView webView = (EndCardWebController.this.webViewRef != null) ? EndCardWebController.this.webViewRef.get() : null;
            if (webView == null) {
                return;
            }
            webView.onPause();
        }
    };

    /**
     * Called with the page load result. On success it marks the page loaded and flushes a buffered
     * click position.
     */
    private final LoadStateCallback loadStateCallback = new LoadStateCallback() {
        @Override
        public void onLoadState(final boolean success, final int code, final String message) {
            final String logMessage = decrypt_string.decrypt(new int[]{14183, 4, 8, 3, 2, 90}) + code + decrypt_string.decrypt(new int[]{23210, 138, 199, 217, 205, 151}) + message + decrypt_string.decrypt(new int[]{23375, 111, 38, 60, 29, 42, 33, 43, 42, 61, 28, 58, 44, 114}) + success;
            LogUtils.log(decrypt_string.decrypt(new int[]{25134, 75, 64, 74, 14, 77, 79, 92, 74, 14, 66, 65, 79, 74, 14, 72, 71, 64, 71, 93, 70, 20, 14}), logMessage);
            // The flag is set before reportClickPosition runs, so the flushed call sends the event
            // instead of buffering again.
            if (success) {
                EndCardWebController.this.pageLoaded = true;
                if (EndCardWebController.this.dataReady) {
                    EndCardWebController.this.reportClickPosition(EndCardWebController.this.startX, EndCardWebController.this.startY, EndCardWebController.this.endX, EndCardWebController.this.endY, EndCardWebController.this.clickId);
                    EndCardWebController.this.dataReady = false;
                }
            }
            // Load results reach the tracker only when the material passes isVideoReady; otherwise
            // only the log and the click flush happen.
            if (AdEndCardUtils.isVideoReady(EndCardWebController.this.materialMeta)) {
                EndCardWebController.this.reportLoadState(success, code, message);
            }
        }
    };

    /**
     * Lets the page bridge close the activity, passing 1 to finishActivity.
     */
    private final ActivityFinishListener finishListener = new ActivityFinishListener() {
        @Override
        public void onFinish() {
            EndCardWebController.this.activity.finishActivity(1);
        }
    };

    /**
     * Always returns true. With actionType 0, the order matters: setUpEndCard creates the layer
     * and trackers that setUpWebViewClient hands to the web client.
     */
    @Override
    public boolean handle(final Map<String, Object> map, final Map<String, Object> map2, final RequestContext requestContext) {
        if (this.actionType != 0) {
            this.showWebView();
        }
        else {
            this.observeSize();
            this.setUpEndCard();
            this.setUpWebViewClient();
            this.applyEndCardParam();
        }
        return true;
    }

    /**
     * Turns a load result into either a success or a failure with code and message; it does
     * nothing after releaseTracker.
     */
    public void reportLoadState(final boolean state, final int errorCode, final String msg) {
        if (adTracker == null) {
            return;
        }
        if (state) {
            adTracker.onLoadSuccess();
        } else {
            adTracker.onLoadFail(errorCode, msg);
        }
    }

    /**
     * Registers a one-shot layout listener that removes itself on the first global layout, then
     * sends the measured size to the page only if the view is visible at that moment.
     */
    public void observeSize() {
        if (webViewRef == null) {
            return;
        }
        final SSWebView webView = webViewRef.get();
        if (webView == null) {
            return;
        }
        webView.getViewTreeObserver().addOnGlobalLayoutListener(new ViewTreeObserver.OnGlobalLayoutListener() {
            @Override
            public void onGlobalLayout() {
                if (webView != null && webView.getViewTreeObserver() != null) {
                    webView.getViewTreeObserver().removeOnGlobalLayoutListener(this);
                    final int width = webView.getMeasuredWidth();
                    final int height = webView.getMeasuredHeight();
                    if (webView.getVisibility() == View.VISIBLE) {
                        EndCardWebController.this.reportSize(width, height);
                    }
                }
            }
        });
    }

    /**
     * Sends the width and height to the page as one event; JSON or bridge exceptions are printed
     * and dropped.
     */
    private void reportSize(final int width, final int height) {
        if (this.endCardLayer == null || this.activity.isFinishing()) {
            return;
        }
        try {
            final JSONObject jsonObject = new JSONObject();
            jsonObject.put(decrypt_string.decrypt(new int[] { 64467, 164, 186, 183, 167, 187 }), width).put(decrypt_string.decrypt(new int[] { 7491, 43, 38, 42, 36, 43, 55 }), height);
            this.endCardLayer.sendEvent(decrypt_string.decrypt(new int[] { 36668, 78, 89, 79, 85, 70, 89 }), jsonObject);
        }
        catch (Exception ex) {
            ex.printStackTrace();
        }
    }

    /**
     * Turns off hardware acceleration and zoom, applies the SDK default settings, with the
     * interactive-ad flag taken from the material, and registers the view for capture.
     */
    public void configWebView(final SSWebView webView) {
        if (webView == null) {
            return;
        }
        WebViewConfigurator.create(activity)
                .setHardwareAccelerated(false)
                .setZoomEnabled(false)
                .configure(webView.getWebView());
        WebViewUtils.configureSettings(webView, SdkConstants.DEFAULT_CONFIG, AdInfo2.isInteractiveAd(materialMeta));
        DisplayUtils.captureWebView(webView.getWebView());
        // Mixed-content mode exists only from API 21, so older devices keep the default.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) {
            webView.setMixedContentMode(WebSettings.MIXED_CONTENT_COMPATIBILITY_MODE);
        }
        // Below API 24 the view also drops its own layer type.
        if (Build.VERSION.SDK_INT < Build.VERSION_CODES.N) {
            webView.setLayerType(View.LAYER_TYPE_NONE, null);
        }
    }

    /**
     * Tells the page bridge whether the playable is visible; skipped once the activity is
     * finishing.
     */
    public void setPlayableVisible(final boolean visible) {
        if (endCardLayer == null || activity.isFinishing()) {
            return;
        }
        try {
            endCardLayer.setViewVisible(visible);
        } catch (Exception ex) {
            ex.printStackTrace();
        }
    }

    /**
     * Sends visibility as 1 or 0, not as a boolean, inside a single-field event.
     */
    public void reportVisibility(final boolean isVisible) {
        if (endCardLayer == null || activity.isFinishing()) {
            return;
        }
        try {
            final JSONObject props = new JSONObject();
            props.put(decrypt_string.decrypt(new int[] { 29729, 87, 72, 68, 86, 114, 85, 64, 85, 84, 82 }), isVisible ? 1 : 0);
            endCardLayer.sendEvent(decrypt_string.decrypt(new int[] { 16357, 147, 140, 128, 146, 132, 135, 137, 128, 166, 141, 132, 139, 130, 128 }), props);
        } catch (Exception ex) {
            ex.printStackTrace();
        }
    }

    /**
     * Sends two booleans in one event. Callers here always pass opposite values: false and true
     * when the view is shown, true and false when it is hidden.
     */
    public void reportVisibilityState(final boolean isVisible, final boolean adaptAudio) {
        if (endCardLayer == null || activity.isFinishing()) {
            return;
        }
        try {
            final JSONObject props = new JSONObject();
            props.put(decrypt_string.decrypt(new int[] { 63316, 49, 58, 48, 55, 53, 38, 48, 11, 57, 33, 32, 49 }), isVisible)
                    .put(decrypt_string.decrypt(new int[] { 23754, 175, 164, 174, 169, 171, 184, 174, 149, 185, 162, 165, 189 }), adaptAudio);
            endCardLayer.sendEvent(decrypt_string.decrypt(new int[] { 15186, 55, 60, 54, 49, 51, 32, 54, 13, 49, 61, 60, 38, 32, 61, 62, 13, 55, 36, 55, 60, 38 }), props);
        } catch (Exception ex) {
            ex.printStackTrace();
        }
    }

    // Until the page has loaded, the values are kept and sent from the load callback.
    public void reportClickPosition(final double startX, final double startY, final double endX, final double endY, final String clickId) {
        if (endCardLayer == null || activity.isFinishing()) {
            return;
        }
        // Only the latest pending click is kept; a second call before load overwrites the first,
        // and the stored values are sent once a load succeeds.
        if (!pageLoaded) {
            this.startX = startX;
            this.startY = startY;
            this.endX = endX;
            this.endY = endY;
            this.clickId = clickId;
            dataReady = true;
            return;
        }
        // A JSON failure silently drops this click event.
        try {
            final JSONObject params = new JSONObject();
            params.put(decrypt_string.decrypt(new int[] { 60791, 15 }), startX)
                  .put(decrypt_string.decrypt(new int[] { 43289, 96 }), startY)
                  .put(decrypt_string.decrypt(new int[] { 4851, 132, 154, 151, 135, 155 }), endX)
                  .put(decrypt_string.decrypt(new int[] { 24710, 238, 227, 239, 225, 238, 242 }), endY)
                  .put(decrypt_string.decrypt(new int[] { 31919, 217, 198, 203, 202, 192, 233, 221, 206, 194, 202, 228, 202, 214 }), clickId);
            endCardLayer.sendEvent(decrypt_string.decrypt(new int[] { 56930, 7, 12, 6, 1, 3, 16, 6, 54, 16, 3, 12, 17, 4, 13, 16, 15 }), params);
        } catch (JSONException ignored) {
        }
    }

    // Serves cached bitmaps as PNG for URLs with the matching prefix.
    private WebResourceResponse buildBitmapResponse(final String url) {
        final String prefix = decrypt_string.decrypt(new int[] { 2378, 41, 57, 32, 41, 38, 35, 47, 36, 62, 35, 39, 45, 112, 101, 101 });
        // Only URLs starting with the prefix are served from the cache; replace swaps every
        // occurrence of the prefix, not just the leading one, to form the cache key.
        if (url.startsWith(prefix)) {
            final String key = url.replace(prefix, decrypt_string.decrypt(new int[] { 5456 }));
            final Bitmap bitmap = this.bitmapCache.get(key);
            if (bitmap != null) {
                final ByteArrayOutputStream byteArrayOutputStream = new ByteArrayOutputStream();
                // The bitmap is encoded again on every matching request; PNG is lossless, so the
                // quality value 100 has no effect.
                bitmap.compress(Bitmap.CompressFormat.PNG, 100, byteArrayOutputStream);
                final byte[] byteArray = byteArrayOutputStream.toByteArray();
                final ByteArrayInputStream byteArrayInputStream = new ByteArrayInputStream(byteArray);
                // A hit is served with a fixed MIME type and encoding; a miss or an unprefixed URL
                // returns null so the caller falls through to default loading.
                return new WebResourceResponse(decrypt_string.decrypt(new int[] { 62785, 53, 36, 57, 53, 110, 41, 53, 44, 45 }), decrypt_string.decrypt(new int[] { 41423, 154, 155, 137, 226, 247 }), byteArrayInputStream);
            }
        }
        return null;
    }

    /**
     * Installs the web client that feeds page and error events to adTracker and records error
     * state; it needs setUpEndCard first, because the client takes endCardLayer, playTracker and
     * the material's ad id when it is built.
     */
    private void setUpWebViewClient() {
        if (this.webViewRef == null) {
            return;
        }
        final SSWebView view = this.webViewRef.get();
        if (view == null) {
            return;
        }
        view.setWebViewClient(this.webClient = new AdWebViewClient(this.activity, this.endCardLayer, this.materialMeta.getAdId(), this.playTracker) {
            @Override
            public void onPageFinished(final WebView webView, final String url) {
                // The tracker is read into a local each time, since releaseTracker can null the
                // field between callbacks.
                final AdTracker tracker = EndCardWebController.this.adTracker;
                if (tracker != null) {
                    tracker.onPageFinished();
                }
                super.onPageFinished(webView, url);
            }

            @Override
            public void onPageStarted(final WebView webView, final String url, final Bitmap bitmap) {
                final AdTracker tracker = EndCardWebController.this.adTracker;
                if (tracker != null) {
                    tracker.onPageStarted();
                }
                super.onPageStarted(webView, url, bitmap);
            }

            @Override
            public void onReceivedError(final WebView webView, final int errorCode, final String errorMessage, final String failingUrl) {
                // This older callback marks the main frame failed for any error it receives,
                // without checking which request failed.
                EndCardWebController.this.mainFrameOk.set(false);
                EndCardWebController.this.errorCode = errorCode;
                EndCardWebController.this.errorMessage = errorMessage;
                if (EndCardWebController.this.adTracker != null) {
                    try {
                        final JSONObject jsonObject = new JSONObject();
                        // The code and message are added only on API 23+, so older devices send
                        // the tracker an empty object.
                        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
                            jsonObject.put(decrypt_string.decrypt(new int[] { 61262, 45, 33, 42, 43 }), errorCode);
                            jsonObject.put(decrypt_string.decrypt(new int[] { 38889, 132, 154, 142 }), errorMessage);
                        }
                        EndCardWebController.this.adTracker.onWebError(jsonObject);
                    }
                    catch (JSONException ex) {}
                }
                super.onReceivedError(webView, errorCode, errorMessage, failingUrl);
            }

            @Override
            @TargetApi(21)
            public void onReceivedHttpError(final WebView webView, final WebResourceRequest webResourceRequest, final WebResourceResponse webResourceResponse) {
                if (EndCardWebController.this.adTracker != null) {
                    try {
                        final JSONObject jsonObject = new JSONObject();
                        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) {
                            jsonObject.put(decrypt_string.decrypt(new int[] { 30535, 36, 40, 35, 34 }), webResourceResponse.getStatusCode());
                            jsonObject.put(decrypt_string.decrypt(new int[] { 49931, 102, 120, 108 }), webResourceResponse.getReasonPhrase());
                        }
                        EndCardWebController.this.adTracker.onWebError(jsonObject);
                    }
                    catch (JSONException ex) {}
                }
                // Error state is updated only when the failing request is the end card URL itself;
                // HTTP errors on sub-resources are reported to the tracker but leave errorCode
                // alone.
                if (EndCardWebController.this.endCardUrl.equals(String.valueOf(webResourceRequest.getUrl()))) {
                    if (webResourceRequest.isForMainFrame()) {
                        EndCardWebController.this.mainFrameOk.set(false);
                    }
                    if (webResourceResponse != null) {
                        EndCardWebController.this.errorCode = webResourceResponse.getStatusCode();
                        // The HTTP status code replaces errorCode, while the message is set to a
                        // fixed constant rather than the reason phrase.
                        EndCardWebController.this.errorMessage = decrypt_string.decrypt(new int[] { 6801, 254, 255, 195, 244, 242, 244, 248, 231, 244, 245, 217, 229, 229, 225, 212, 227, 227, 254, 227 });
                    }
                }
                super.onReceivedHttpError(webView, webResourceRequest, webResourceResponse);
            }

            @Override
            public WebResourceResponse shouldInterceptRequest(final WebView webView, final String url) {
                // The older string-URL callback checks only the bitmap cache before default
                // handling.
                final WebResourceResponse response = EndCardWebController.this.buildBitmapResponse(url);
                if (response != null) {
                    return response;
                }
                return super.shouldInterceptRequest(webView, url);
            }

            @Override
            public WebResourceResponse shouldInterceptRequest(final WebView webView, final WebResourceRequest webResourceRequest) {
                try {
                    final String url = webResourceRequest.getUrl().toString();
                    // Without material, requests go straight to default handling, skipping the
                    // bitmap cache and the counter.
                    if (EndCardWebController.this.materialMeta == null) {
                        return super.shouldInterceptRequest(webView, url);
                    }
                    final WebResourceResponse response = EndCardWebController.this.buildBitmapResponse(url);
                    if (response != null) {
                        return response;
                    }
                    // Requests are counted only for material with a non-empty resource key; either
                    // way the request then goes to default handling.
                    if (TextUtils.isEmpty(EndCardWebController.this.materialMeta.getResourceKey())) {
                        return super.shouldInterceptRequest(webView, url);
                    }
                    EndCardWebController.this.interceptCount++;
                    return super.shouldInterceptRequest(webView, url);
                }
                catch (Throwable t) {
                    return super.shouldInterceptRequest(webView, webResourceRequest);
                }
            }

            @Override
            @TargetApi(23)
            public void onReceivedError(final WebView webView, final WebResourceRequest webResourceRequest, final WebResourceError webResourceError) {
                // Only main-frame failures clear mainFrameOk, but the code and description below
                // are recorded for every failing request.
                if (webResourceRequest.isForMainFrame()) {
                    EndCardWebController.this.mainFrameOk.set(false);
                }
                if (EndCardWebController.this.adTracker != null) {
                    try {
                        final JSONObject jsonObject = new JSONObject();
                        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
                            jsonObject.put(decrypt_string.decrypt(new int[] { 15691, 40, 36, 47, 46 }), webResourceError.getErrorCode());
                            jsonObject.put(decrypt_string.decrypt(new int[] { 20297, 36, 58, 46 }), webResourceError.getDescription());
                        }
                        EndCardWebController.this.adTracker.onWebError(jsonObject);
                    }
                    catch (JSONException ex) {}
                }
                EndCardWebController.this.errorCode = webResourceError.getErrorCode();
                EndCardWebController.this.errorMessage = String.valueOf(webResourceError.getDescription());
                super.onReceivedError(webView, webResourceRequest, webResourceError);
            }
        });
        // Configuration runs after the client is set; the white background (-1) shows while the
        // page loads.
        this.configWebView(view);
        view.setBackgroundColor(-1);
        view.setDisplayZoomControls(false);
        view.setWebChromeClient(new AdWebChromeClient(this.endCardLayer, this.playTracker) {
            @Override
            public void onProgressChanged(final WebView webView, final int n) {
                super.onProgressChanged(webView, n);
            }
        });
        // The bound download listener receives download requests; if it is null the web view gets
        // null.
        view.setDownloadListener(this.downloadListener);
    }

    /**
     * Creates adTracker, playTracker and endCardLayer, builds endCardUrl, and connects the layer
     * to the view, material, trackers, lifecycle, close button and finish listener; nothing
     * happens without a live web view.
     */
    public void setUpEndCard() {
        final SSWebView view = (this.webViewRef != null) ? this.webViewRef.get() : null;
        if (view == null) {
            return;
        }

        final JSONObject tag = new JSONObject();
        // The extra is written into the same JSON object that was passed to the tracker's
        // constructor.
        final Integer extraValue = 2;
        (this.adTracker = new AdTracker(this.eventTag, this.materialMeta, tag)).putExtra(tag, decrypt_string.decrypt(new int[] { 65452, 219, 201, 206, 218, 197, 201, 219, 243, 223, 195, 217, 222, 207, 201 }), extraValue);
        (this.playTracker = new WebViewListener(this.materialMeta, view).setReportEnabled(true)).setLogEnabled(true);
        // The URL must be built before hasQueryParam inspects it to choose the event label.
        this.buildEndCardUrl();
        // The label depends first on whether the URL carries a particular query parameter, and
        // otherwise on whether the ad is a reward ad.
        this.playTracker.setEventLabel(this.hasQueryParam() ? decrypt_string.decrypt(new int[] { 42013, 113, 124, 115, 121, 116, 115, 122, 109, 124, 122, 120, 66, 120, 115, 121, 126, 124, 111, 121 }) : (this.isReward ? decrypt_string.decrypt(new int[] { 63351, 5, 18, 0, 22, 5, 19, 40, 18, 25, 19, 20, 22, 5, 19 }) : decrypt_string.decrypt(new int[] { 50220, 74, 89, 64, 64, 95, 79, 94, 73, 73, 66, 115, 73, 66, 72, 79, 77, 94, 72 })));
        (this.endCardLayer = new AdWebContext(this.activity) {}).bindWebView(view).setMaterialMeta(this.materialMeta).setAdId(this.materialMeta.getAdId()).setExtraInfo(this.materialMeta.getExtraInfo()).setAdType(this.isReward ? 7 : 5).setSizeProvider(this.sizeProvider).setCreativeId(this.materialMeta.getCreativeId()).attachWebView(view).setDisplayMode(AdUrlHelper.getDisplayMode(this.materialMeta)).setAdTracker(this.adTracker).setEventTag(this.eventTag).setExtraMap(this.extraMap).setLifecycle(this.webViewLifecycle).setCloseButton(this.closeButton).setFinishListener(finishListener);
        this.endCardLayer.setLoadStateCallback(loadStateCallback);
    }

    /**
     * Returns false for a null URL or any parse failure, so a malformed URL selects the
     * reward/non-reward label.
     */
    public boolean hasQueryParam() {
        if (endCardUrl == null) {
            return false;
        }
        try {
            return Uri.parse(endCardUrl).getQueryParameterNames().contains(decrypt_string.decrypt(new int[] { 12717, 222, 197, 194, 218, 242, 193, 204, 195, 201, 196, 195, 202, 221, 204, 202, 200 }));
        } catch (Exception ignored) {
            return false;
        }
    }

    /**
     * When the activity's player is a PlayerActivity, the view slides out with an animation;
     * otherwise it is set to GONE (8) at once.
     */
    public void handleEndCardHide() {
        if (this.activity.getPlayer() instanceof PlayerActivity) {
            this.hideWebView();
            return;
        }
        if (this.webViewRef == null) {
            return;
        }
        DisplayUtils.setVisibilityIfNeeded(this.webViewRef.get(), 8);
    }

    /**
     * Makes the view VISIBLE (0), applies the showType effect, notifies the layer with the
     * creative id, and then sends the three visibility reports as shown.
     */
    public void showWebView() {
        if (webViewRef == null) {
            return;
        }
        final SSWebView webView = webViewRef.get();
        if (webView == null) {
            return;
        }
        DisplayUtils.setVisibilityIfNeeded(webView, 0);
        if (showType == 1) {
            DisplayUtils.setViewAlpha(webView, 0.0f);
        }
        if (showType == 2) {
            showSlideIn();
        }
        if (endCardLayer != null) {
            endCardLayer.notifyShow(materialMeta.getCreativeId(), false);
        }
        reportVisibility(true);
        setPlayableVisible(true);
        reportVisibilityState(false, true);
    }

    /**
     * Records the current time as the page load start on the play tracker.
     */
    public void updateTime() {
        if (playTracker != null) {
            playTracker.setLoadStartTime(System.currentTimeMillis());
        }
    }

    /**
     * Tears down in order: detach from the activity, clean and destroy the view, clear the
     * reference so later calls return early, then release the layer, the trackers and the cached
     * bitmaps.
     */
    public void destroyWebView() {
        final SSWebView webView = webViewRef != null ? webViewRef.get() : null;
        if (webView != null) {
            WebViewCleaner.removeFromActivity(activity, webView);
            WebViewCleaner.clean(webView);
            webView.destroy();
        }
        if (webViewRef != null) {
            webViewRef.clear();
        }
        if (endCardLayer != null) {
            endCardLayer.onDestroy();
        }
        if (adTracker != null) {
            // The tracker is flagged destroyed before its onDestroy runs.
            adTracker.setDestroyed(true);
            adTracker.onDestroy();
        }
        if (playTracker != null) {
            playTracker.release();
        }
        bitmapCache.clear();
    }

    private void showSlideIn() {
        // getAndSet claims the flag in one step, so a second call during a running slide returns
        // without starting another animation.
        if (animating.getAndSet(true)) {
            return;
        }
        if (webViewRef == null) {
            return;
        }
        final SSWebView webView = webViewRef.get();
        final String property = decrypt_string.decrypt(new int[] { 27321, 205, 203, 216, 215, 202, 213, 216, 205, 208, 214, 215, 224 });
        try {
            // Animates a named float property of the view from the screen height down to 0 over
            // one second; any exception from building or starting the animation is printed.
            final ObjectAnimator ofFloat = ObjectAnimator.ofFloat(webView, property,
                    new float[] { DisplayUtils.getScreenHeight(activity), 0.0f });
            ofFloat.setInterpolator(new AccelerateDecelerateInterpolator());
            ofFloat.setDuration(1000L);
            ofFloat.addListener(new AnimatorListenerAdapter() {
                @Override
                public void onAnimationEnd(final Animator animator) {
                    animating.set(false);
                }
            });
            ofFloat.start();
        } catch (Throwable t) {
            t.printStackTrace();
        }
    }

    public void onShowTrack() {
        if (adTracker != null) {
            adTracker.onShow();
        }
    }

    /**
     * Animates the same kind of property from 0 to the screen height over one second, then sets
     * the view to GONE and frees the animation flag.
     */
    private void hideWebView() {
        if (animating.getAndSet(true)) {
            return;
        }
        if (webViewRef == null) {
            return;
        }
        final SSWebView webView = webViewRef.get();
        if (webView == null) {
            return;
        }
        final float[] values = { 0.0f, DisplayUtils.getScreenHeight(activity) };
        final ObjectAnimator ofFloat = ObjectAnimator.ofFloat(webView,
                decrypt_string.decrypt(new int[] { 28174, 122, 124, 111, 96, 125, 98, 111, 122, 103, 97, 96, 87 }),
                values);
        ofFloat.setInterpolator(new AccelerateDecelerateInterpolator());
        ofFloat.setDuration(1000L);
        ofFloat.addListener(new AnimatorListenerAdapter() {
            @Override
            public void onAnimationEnd(final Animator animator) {
                DisplayUtils.setVisibilityIfNeeded(webView, 8);
                animating.set(false);
            }
        });
        ofFloat.start();
    }

    /**
     * Only drops the reference; nothing is reported or destroyed, so destroyWebView afterwards
     * skips the tracker teardown.
     */
    public void releaseTracker() {
        adTracker = null;
    }

    /**
     * Loads a fixed URL constant into the view; this leaves urlLoaded unchanged, so loadHtml can
     * still run later.
     */
    public void loadErrorPage() {
        if (webViewRef == null) {
            return;
        }
        final SSWebView webView = webViewRef.get();
        if (webView == null) {
            return;
        }
        webView.loadUrl(decrypt_string.decrypt(new int[] { 49989, 36, 39, 42, 48, 49, 127, 39, 41, 36, 43, 46 }));
    }

    public void loadHtml() {
        if (webViewRef == null) {
            return;
        }
        final SSWebView webView = webViewRef.get();
        if (webView == null) {
            return;
        }
        // A repeated message 2 does nothing once the URL has been loaded.
        if (urlLoaded) {
            return;
        }
        webView.loadUrl(endCardUrl);
        urlLoaded = true;
    }

    /**
     * Resumes the view and its JavaScript timers, restores full opacity after a showType 1 show,
     * and connects scroll events to the layer.
     */
    public void resumeWebView() {
        if (webViewRef == null) {
            return;
        }
        final SSWebView webView = webViewRef.get();
        if (webView == null) {
            return;
        }
        webView.onResume();
        webView.getWebView().resumeTimers();
        DisplayUtils.setViewAlpha(webView, 1.0f);
        bindScrollListener();
    }

    public void onTrackPause() {
        if (adTracker != null) {
            adTracker.onPause();
        }
    }

    /**
     * Resuming the tracker also sends a start event, in that order.
     */
    public void onTrackResume() {
        if (this.adTracker != null) {
            this.adTracker.onResume();
            this.adTracker.onStart();
        }
    }

    public void onCompleteTrack() {
        if (this.adTracker != null) {
            this.adTracker.onComplete();
        }
    }

    /**
     * Pauses the view and the layer, marks the playable hidden, sends hidden visibility reports,
     * and tells the web client the page is not visible.
     */
    public void onVisible() {
        final SSWebView webView = webViewRef != null ? webViewRef.get() : null;
        if (webView != null) {
            webView.onPause();
        }
        if (endCardLayer != null) {
            endCardLayer.onPause();
            endCardLayer.setViewVisible(false);
            reportVisibility(false);
            reportVisibilityState(true, false);
        }
        if (webClient != null) {
            webClient.onPageVisibilityChanged(false);
        }
    }

    /**
     * Resumes the view and layer, then reports visibility from the view's real state: VISIBLE
     * sends the shown pair of reports, anything else the hidden pair; without a view no report is
     * sent.
     */
    public void onResumeView() {
        final SSWebView webView = (this.webViewRef != null) ? this.webViewRef.get() : null;
        if (webView != null) {
            webView.onResume();
        }
        if (this.endCardLayer != null) {
            this.endCardLayer.onResume();
            if (webView != null) {
                if (webView.getVisibility() == View.VISIBLE) {
                    this.endCardLayer.setViewVisible(true);
                    this.reportVisibility(true);
                    this.reportVisibilityState(false, true);
                }
                else {
                    this.endCardLayer.setViewVisible(false);
                    this.reportVisibility(false);
                    this.reportVisibilityState(true, false);
                }
            }
        }
        if (this.playTracker != null) {
            this.playTracker.onResume();
        }
        if (this.webClient != null) {
            this.webClient.onPageVisibilityChanged(true);
        }
    }

    /**
     * Forwards scroll amounts back to the layer, reading the field on each event so a later layer
     * replacement is picked up.
     */
    private void bindScrollListener() {
        if (endCardLayer == null) {
            return;
        }
        endCardLayer.setScrollListener(new SSWebView.ScrollListener() {
            @Override
            public void onScroll(final int n) {
                final AdWebContext layer = EndCardWebController.this.endCardLayer;
                if (layer != null) {
                    layer.onScroll(n);
                }
            }
        });
    }

    /**
     * Sends a stop to the play tracker if it exists.
     */
    public void onTrackEnd() {
        if (playTracker != null) {
            playTracker.onStop();
        }
    }

    /**
     * Gives the bound parameter object an empty anonymous EndCardParam as its listener; a null
     * parameter is skipped.
     */
    private void applyEndCardParam() {
        if (this.endCardParam == null) {
            return;
        }
        this.endCardParam.setListener(new EndCardParam() {});
    }

    /**
     * Starts from the material's cover URL and, when it is non-empty, appends query pieces and
     * then the keyword suffix; an empty or null base is left unchanged.
     */
    private void buildEndCardUrl() {
        this.endCardUrl = AdEndCardUtils.getVideoCover(this.materialMeta);
        final float videoRatio = this.materialMeta.getVideoRatio();
        if (!TextUtils.isEmpty(this.endCardUrl)) {
            // Orientation 1 adds one more query piece first; which separator it uses depends on
            // whether the URL already contains a fixed marker.
            if (this.orientation == 1) {
                if (this.endCardUrl.contains(decrypt_string.decrypt(new int[] { 35248, 143 }))) {
                    this.endCardUrl += decrypt_string.decrypt(new int[] { 16469, 115, 58, 39, 60, 48, 59, 33, 52, 33, 60, 58, 59, 104, 37, 58, 39, 33, 39, 52, 60, 33 });
                }
                else {
                    this.endCardUrl += decrypt_string.decrypt(new int[] { 58056, 247, 167, 186, 161, 173, 166, 188, 169, 188, 161, 167, 166, 245, 184, 167, 186, 188, 186, 169, 161, 188 });
                }
            }
            // The marker is checked again after the orientation step, so the piece just appended
            // can change the separator. Height, width and video ratio then follow in that order;
            // with a height of 1920, a width of 1080 and a ratio of 0.5625, those three values are
            // appended in that order.
            if (this.endCardUrl.contains(decrypt_string.decrypt(new int[] { 35248, 143 }))) {
                this.endCardUrl = this.endCardUrl + decrypt_string.decrypt(new int[] { 57693, 123, 53, 56, 52, 58, 53, 41, 96 }) + this.endCardHeight + decrypt_string.decrypt(new int[] { 11208, 238, 191, 161, 172, 188, 160, 245 }) + this.endCardWidth + decrypt_string.decrypt(new int[] { 15826, 244, 179, 161, 162, 183, 177, 166, 141, 160, 179, 166, 187, 189, 239 }) + videoRatio;
            }
            else {
                this.endCardUrl = this.endCardUrl + decrypt_string.decrypt(new int[] { 36600, 199, 144, 157, 145, 159, 144, 140, 197 }) + this.endCardHeight + decrypt_string.decrypt(new int[] { 11208, 238, 191, 161, 172, 188, 160, 245 }) + this.endCardWidth + decrypt_string.decrypt(new int[] { 15826, 244, 179, 161, 162, 183, 177, 166, 141, 160, 179, 166, 187, 189, 239 }) + videoRatio;
            }
            // The suffix is added last, after all the size pieces.
            this.endCardUrl = KeywordAppender.appendSuffix(this.endCardUrl);
        }
    }
}
