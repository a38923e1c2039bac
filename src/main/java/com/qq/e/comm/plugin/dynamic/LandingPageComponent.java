/*
 * Builds a sliding ad landing page from three views: a body view from a BodyComponent, a thin
 * footer strip from a ColorComponent, and a web page with a logo placeholder that sits below the
 * body. Tagged attributes drive the component: one tag loads the page from the ad info, one parses
 * a JSON config into LandingConfig, and others style the footer; any tag not handled here goes to
 * the body component and then to the base class. Once measured, the view drags the web page up
 * between translation 0 and a negative maxOffset and snaps it to the nearer edge on release. A
 * dismiss move instead shows the body in a floating popup that can be restored later. Video start
 * and progress callbacks, looked up by the ad's callback key, run a countdown that ends in the
 * same dismissal.
 */
package com.qq.e.comm.plugin.dynamic;

import android.animation.Animator;
import android.animation.AnimatorListenerAdapter;
import android.animation.ValueAnimator;
import android.content.Context;
import android.graphics.Point;
import android.view.Gravity;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.WebView;
import android.widget.FrameLayout;
import android.widget.ImageView;

import com.common.decrypt_string;
import com.qq.e.comm.plugin.adview.video.VideoCallback;
import com.qq.e.comm.plugin.callback.CallbackObserver;
import com.qq.e.comm.plugin.registry.CallbackRegistry;
import com.qq.e.comm.plugin.registry.ServiceLocator;
import com.qq.e.comm.plugin.registry.ViewHolderHost;
import com.qq.e.comm.plugin.pref.LocalConfigStore;
import com.qq.e.comm.plugin.core.data.ConfigReader;
import com.qq.e.comm.plugin.fs.util.DurationUtil;
import com.qq.e.comm.plugin.imageloader.ImageLoader;
import com.qq.e.comm.plugin.adinfo.AdDataSource;
import com.qq.e.comm.plugin.adinfo.AdInfo3;
import com.qq.e.comm.plugin.adinfo.AdSettings2;
import com.qq.ads.comm.plugin.util.ThreadUtil;
import com.qq.e.comm.plugin.web.WebClientAdapter;
import com.qq.e.comm.plugin.webview.AdWebView;
import com.qq.e.comm.plugin.webview.WebContainerBuilder;
import com.qq.e.dl.AdContext;
import com.qq.e.dl.layout.BaseComponent;
import com.qq.e.dl.layout.Component;
import com.qq.e.dl.layout.ComponentView;
import com.qq.e.dl.gesture.ActionEvent;
import com.qq.e.dl.shape.ShapeDrawer;
import com.qq.e.dl.j.ScreenUtil;
import com.qq.e.dl.value.ActionValue;
import com.qq.e.dl.value.ExpressionParser;
import com.qq.e.dl.value.ValueParser;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * Owns the body and footer child components, which are both created in createView, so createView
 * must run before refreshContent or setAttribute.
 */
public class LandingPageComponent extends BaseComponent<LandingPageComponent.LandingView> {
    /**
     * Receives every attribute this class does not handle and supplies the body view that
     * LandingView lays out and moves.
     */
    private BodyComponent bodyComponent;
    /**
     * Its view is the footer strip added inside the body view; the color tag is passed to it via
     * applyColorAsync.
     */
    private ColorComponent footerComponent;

    private LandingPageComponent(AdContext layoutContext) {
        super(layoutContext);
    }

    /**
     * Static accessor so LandingView's listeners can reach the body component through the view's
     * owner.
     */
    public static BodyComponent getBodyComponent(LandingPageComponent landingPageComponent) {
        return landingPageComponent.bodyComponent;
    }

    @Override
    public void refreshContent() {
        this.bodyComponent.refreshContent();
        super.refreshContent();
        // A FrameLayout skips its own onDraw by default, so drawing is enabled only when the shape
        // drawer has something to draw.
        ShapeDrawer shapeStyle = this.updateChecker;
        if (shapeStyle != null && shapeStyle.hasContent() && getView() != null) {
            getView().setWillNotDraw(false);
        }
        // attachViews checks each child's parent before adding it, so repeated refreshes do not
        // add views twice.
        this.view.attachViews();
    }

    @Override
    public void addUpdateListener(Component.ParentCallback listener) {
        // The listener is kept in the view, where close and reportClosed dispatch ActionEvents to
        // it; until this runs it is null and those dispatches are skipped.
        LandingView.setComponentListener(this.view, listener);
    }

    @Override
    public void onEvent(String eventName, JSONObject params) {
        char eventIndex;
        super.onEvent(eventName, params);
        // The event name is matched by hash code and then confirmed with equals, so a hash
        // collision cannot pick the wrong branch; 65535 marks a name that is not handled here.
        int iHashCode = eventName.hashCode();
        if (iHashCode != -2070199965) {
            if (iHashCode == 1487219122 && eventName.equals(decrypt_string.decrypt(new int[]{229, 134, 137, 138, 150,
                    128, 179, 140, 129, 128, 138, 164, 144, 145, 138}))) {
                eventIndex = 0;
            } else {
                eventIndex = 65535;
            }
        } else if (eventName.equals(decrypt_string.decrypt(new int[]{18333, 254, 241, 242, 238, 248, 203, 244, 249,
                248, 242}))) {
            eventIndex = 1;
        } else {
            eventIndex = 65535;
        }
        // Index 0 closes with bypassListener true and index 1 with false; any other name has
        // already reached super and does nothing more.
        if (eventIndex == 0) {
            LandingView.dispatchClose(this.view, true);
        } else {
            if (eventIndex != 1) {
                return;
            }
            LandingView.dispatchClose(this.view, false);
        }
    }

    @Override
    public boolean setAttribute(String tag, ActionValue actionValue) {
        char actionIndex;
        // Same hash-then-equals matching for four attribute tags: index 0 sets the footer
        // progress, 1 the footer color, 2 the footer background and 3 the JSON config; 65535 falls
        // through to the generic path.
        int iHashCode = tag.hashCode();
        if (iHashCode != -1780721904) {
            if (iHashCode != -1001078227) {
                if (iHashCode != 1262235062) {
                    if (iHashCode == 1263797899 && tag.equals(decrypt_string.decrypt(new int[]{62503, 69, 70, 85, 101,
                            64, 100, 72, 75, 72, 85}))) {
                        actionIndex = 2;
                    } else {
                        actionIndex = 65535;
                    }
                } else if (tag.equals(decrypt_string.decrypt(new int[]{46984, 237, 240, 252, 250, 233, 216, 233, 250,
                        233, 229, 251}))) {
                    actionIndex = 3;
                } else {
                    actionIndex = 65535;
                }
            } else if (tag.equals(decrypt_string.decrypt(new int[]{9738, 122, 120, 101, 109, 120, 111, 121, 121}))) {
                actionIndex = 0;
            } else {
                actionIndex = 65535;
            }
        } else if (tag.equals(decrypt_string.decrypt(new int[]{5498, 24, 27, 8, 57, 21, 22, 21, 8}))) {
            actionIndex = 1;
        } else {
            actionIndex = 65535;
        }
        if (actionIndex == 0) {
            this.view.setFooterOffset(actionValue.getInt());
        } else if (actionIndex == 1) {
            this.footerComponent.applyColorAsync(actionValue);
        } else if (actionIndex == 2) {
            // applyBackground colors the footer view, not this container.
            this.view.applyBackground(actionValue);
        } else if (actionIndex == 3) {
            LandingConfig landingConfig = new LandingConfig();
            // Each field is read in turn; a missing field stops the remaining ones.
            try {
                // The action value's text must be a JSON object; if it cannot be parsed, no config
                // is installed and the tag still returns true.
                JSONObject json = new JSONObject(actionValue.toString());
                try {
                    landingConfig.ratioSpec = ExpressionParser.parse(json.getString(decrypt_string.decrypt(new int[]{35666,
                            36, 59, 54, 55, 61, 1, 58, 61, 37, 31, 59, 60, 1, 34, 51, 49, 55})));
                    try {
                        landingConfig.alphaSpec = ExpressionParser.parse(json.getString(decrypt_string.decrypt(new int[]{
                                49329, 199, 216, 213, 212, 222, 240, 211, 194, 222, 195, 211, 227, 208, 197, 216, 222})));
                        try {
                            landingConfig.heightSpec = ExpressionParser.parse(json.getString(decrypt_string.decrypt(
                                    new int[]{18475, 93, 78, 89, 95, 66, 72, 74, 71, 125, 66, 79, 78, 68, 99, 78, 66, 76,
                                            67, 95})));
                            try {
                                landingConfig.stateSpec = ExpressionParser.parse(json.getString(decrypt_string.decrypt(
                                        new int[]{29501, 75, 84, 89, 88, 82, 112, 82, 75, 88, 105, 68, 77, 88})));
                                try {
                                    landingConfig.expandSpec = ExpressionParser.parse(json.getString(
                                            decrypt_string.decrypt(new int[]{54384, 6, 25, 20, 21, 31, 39, 25, 30, 20,
                                                    31, 7, 53, 30, 17, 18, 28, 21})));
                                    try {
                                        landingConfig.widthSpec = ExpressionParser.parse(json.getString(
                                                decrypt_string.decrypt(new int[]{61373, 203, 212, 217, 216, 210, 234, 212,
                                                        211, 217, 210, 202, 234, 212, 217, 201, 213})));
                                        try {
                                            landingConfig.marginSpec = ExpressionParser.parse(json.getString(
                                                    decrypt_string.decrypt(new int[]{31305, 63, 32, 45, 44, 38, 30, 32,
                                                            39, 45, 38, 62, 5, 44, 47, 61})));
                                            try {
                                                landingConfig.paddingSpec = ExpressionParser.parse(json.getString(
                                                        decrypt_string.decrypt(new int[]{37278, 232, 247, 250, 251, 241,
                                                                201, 247, 240, 250, 241, 233, 202, 241, 238})));
                                                try {
                                                    landingConfig.offsetSpec = ExpressionParser.parse(json.getString(
                                                            decrypt_string.decrypt(new int[]{50298, 12, 19, 30, 31, 21,
                                                                    45, 19, 20, 30, 21, 13, 40, 19, 29, 18, 14})));
                                                    try {
                                                        landingConfig.slideSpec = ExpressionParser.parse(json.getString(
                                                                decrypt_string.decrypt(new int[]{22647, 1, 30, 19, 18, 24,
                                                                        32, 30, 25, 19, 24, 0, 53, 24, 3, 3, 24, 26})));
                                                        // setConfig runs only when all ten earlier fields
                                                        // parsed. The view keeps this same object, so a
                                                        // durationSpec filled in just after is still visible
                                                        // to it.
                                                        this.view.setConfig(landingConfig);
                                                        try {
                                                            // durationSpec is optional: if it is missing it
                                                            // stays null, and showLandingPage then posts the
                                                            // countdown stop right away.
                                                            landingConfig.durationSpec = ExpressionParser.parse(
                                                                    json.getString(decrypt_string.decrypt(new int[]{31550,
                                                                            95, 75, 74, 81, 120, 109, 106, 87, 83, 91})));
                                                        } catch (JSONException ignored) {
                                                        }
                                                    } catch (JSONException ignored) {
                                                    }
                                                } catch (JSONException ignored) {
                                                }
                                            } catch (JSONException ignored) {
                                            }
                                        } catch (JSONException ignored) {
                                        }
                                    } catch (JSONException ignored) {
                                    }
                                } catch (JSONException ignored) {
                                }
                            } catch (JSONException ignored) {
                            }
                        } catch (JSONException ignored) {
                        }
                    } catch (JSONException ignored) {
                    }
                } catch (JSONException ignored) {
                }
            } catch (JSONException ignored) {
            }
        } else {
            // The tag that carries ad info loads the page but does not return, so that value also
            // goes on to the body component and the base class.
            if (decrypt_string.decrypt(new int[]{44788, 149, 144, 185, 155, 144, 145, 152}).equals(tag)) {
                this.view.loadLandingPage((AdInfo3) actionValue.getObject());
            }
            // Unhandled tags go to the body first; the base class sees a tag only when the body
            // rejects it.
            if (this.bodyComponent.setAttribute(tag, actionValue)) {
                return true;
            }
            return super.setAttribute(tag, actionValue);
        }
        // The four tags handled above always report success, even when the config JSON failed.
        return true;
    }

    @Override
    public LandingView createView(AdContext layoutContext) {
        // The body must exist before refreshContent or setAttribute run, since both use bodyComponent
        // without a null check.
        BodyComponent builtBody = (BodyComponent) new BodyComponent.BodyComponentBuilder().create(layoutContext);
        // The body is built and initialized, then gets one event with null params before its view
        // is wrapped.
        this.bodyComponent = builtBody;
        builtBody.initialize();
        this.bodyComponent.onEvent(decrypt_string.decrypt(new int[]{45922, 11, 12, 11, 22, 52, 11, 6, 7, 13}),
                (JSONObject) null);
        // The footer component is built the same way; its view is passed as the footer strip.
        ColorComponent colorComponent = (ColorComponent) new ColorComponent.Factory().create(layoutContext);
        this.footerComponent = colorComponent;
        colorComponent.initialize();
        // Both child views go into LandingView, which later adds the footer inside the body view.
        return new LandingView(layoutContext.getContext(), this.footerComponent.getView(), this.bodyComponent.getView());
    }

    /**
     * Holds the drag and layout state. Web view translation 0 is the resting position; maxOffset,
     * which is negative, is the highest point reached by dragging; -baseHeight is the dismissed
     * position.
     */
    public static class LandingView extends FrameLayout implements ComponentView<LandingPageComponent>, ViewHolderHost {
        /**
         * Countdown length in milliseconds, set in showLandingPage from durationSpec seconds or a
         * local override.
         */
        private long durationMs;
        private final BodyComponent.BodyView bodyView;
        private LandingConfig config;
        private final ColorComponent.ColorHost footerView;
        private LandingPageCallback landingPageCallback;
        /**
         * Built once in layoutContent; shows the body as a floating window after a dismiss move.
         */
        private FloatingViewController popup;
        private Component.ParentCallback componentListener;
        private LandingPageComponent owner;
        /**
         * Body height in pixels from heightSpec; also the web view's top margin.
         */
        private int baseHeight;
        /**
         * After layoutContent this is ratio times baseHeight minus baseHeight, the lowest web view
         * translation a drag may reach.
         */
        private int maxOffset;
        /**
         * ratio times baseHeight; subtracting it gives the extra distance from maxOffset to the
         * dismissed position.
         */
        private int bottomOffset;
        private final AdWebView webContainer;
        private final WebView webView;
        private final FrameLayout.LayoutParams normalParams;
        private final FrameLayout.LayoutParams fullParams;
        private final ImageView logoView;
        /**
         * Guard for reportClosed: while it is true, reports are not repeated.
         */
        private boolean loaded;
        /**
         * Y of the last down or move event, or -1 before any touch.
         */
        private float lastTouchY;
        private ValueAnimator heightAnimator;
        /**
         * Fraction of maxOffset that splits snap-to-top from snap-to-bottom in moveToNearestEdge.
         */
        private float scaleRatio;
        /**
         * True while a timed animation runs; both touch handlers then consume every event.
         */
        private boolean animating;
        private boolean closed;
        private boolean dismissing;
        private boolean sizeComputed;
        private final CallbackRegistry lifecycle;
        private boolean destroyed;
        /**
         * Arms the countdown: video progress is acted on only while this is true.
         */
        private boolean closing;
        private AdInfo3 landingPage;

        public LandingView(Context context, ColorComponent.ColorHost footerView, BodyComponent.BodyView bodyView) {
            super(context);
            // This one params object serves both the web view and the logo, so
            // layoutContent's height and margin apply to both.
            this.normalParams = new FrameLayout.LayoutParams(FrameLayout.LayoutParams.MATCH_PARENT, FrameLayout.LayoutParams.MATCH_PARENT);
            // The body is centered horizontally; its height is set later from heightSpec.
            this.fullParams = new FrameLayout.LayoutParams(FrameLayout.LayoutParams.MATCH_PARENT, FrameLayout.LayoutParams.MATCH_PARENT, Gravity.CENTER_HORIZONTAL);
            this.loaded = false;
            this.lastTouchY = -1.0f;
            this.animating = false;
            this.closed = false;
            this.dismissing = false;
            this.sizeComputed = false;
            this.lifecycle = new CallbackRegistry();
            this.destroyed = false;
            this.closing = false;
            this.bodyView = bodyView;
            this.footerView = footerView;
            // The container's view is cast to WebView; all translation and scroll work is done on
            // that WebView.
            this.webContainer = new WebContainerBuilder(getContext()).build();
            this.webView = (WebView) this.webContainer.getView();
            this.logoView = new ImageView(getContext());
            this.logoView.setScaleType(ImageView.ScaleType.CENTER_CROP);
            // A placeholder image covers the web view until the page finishes loading or five
            // seconds after it is attached.
            ImageLoader.getInstance().loadInto(decrypt_string.decrypt(new int[]{32518, 110, 114, 114, 118, 117, 60, 41, 41,
                    119, 124, 117, 40, 97, 98, 114, 111, 107, 97, 40, 101, 105, 107, 41, 115, 104, 111, 105, 104, 41, 116,
                    99, 117, 41, 115, 104, 111, 105, 104, 89, 101, 98, 104, 41, 118, 103, 97, 99, 41, 114, 99, 107, 118,
                    89, 112, 52, 41, 113, 99, 100, 112, 111, 99, 113, 43, 101, 105, 112, 99, 116, 40, 118, 104, 97}),
                    this.logoView);
            // Hides the placeholder once the page has finished loading.
            this.webContainer.setWebClient(new WebClientAdapter() {
                @Override
                public void onPageFinished(String url) {
                    super.onPageFinished(url);
                    if (LandingView.getLogoView(LandingView.this).getVisibility() == View.VISIBLE) {
                        LandingView.getLogoView(LandingView.this).setVisibility(View.GONE);
                    }
                }
            });
        }

        /**
         * Translation is cut to an int, so sub-pixel drags add up only in whole pixels.
         */
        private int getWebViewOffset() {
            WebView webView = this.webView;
            if (webView == null) {
                return 0;
            }
            return (int) webView.getTranslationY();
        }

        /**
         * Static accessors like this one let the anonymous listeners read and change private
         * state.
         */
        public static long getDuration(LandingView landingView) {
            return landingView.durationMs;
        }

        public static Component.ParentCallback setComponentListener(LandingView landingView, Component.ParentCallback listener) {
            landingView.componentListener = listener;
            return listener;
        }

        private void animateContent(float delta, int duration, boolean dismiss, boolean scrollToTop) {
            // Once dismissing is set, every later move is ignored until onRestore clears it.
            // Passing dismiss true sets it only after this check, so that call still animates once.
            if (this.dismissing) {
                return;
            }
            if (dismiss) {
                this.dismissing = true;
            }
            LandingConfig landingConfig = this.config;
            // The state value selects whether only the web view moves or the whole container.
            if ((landingConfig != null ? landingConfig.stateSpec.getInt() : 1) != 1) {
                animateWebView(delta, duration, dismiss, scrollToTop);
            } else {
                animateContainer(delta, duration, dismiss, scrollToTop);
            }
        }

        /**
         * Runs on video start. It either arms the countdown by setting closing or posts
         * onCountdownStop at once.
         */
        private void showLandingPage(LandingPageCallback landingPageCallback) {
            AdInfo3 adInfo = this.landingPage;
            // A negative ad duration, a missing config or a missing durationSpec all skip the
            // countdown.
            if (adInfo != null && adInfo.getDuration() >= 0) {
                LandingConfig landingConfig = this.config;
                if (landingConfig != null && landingConfig.durationSpec != null) {
                    // durationSpec is in seconds; a result of zero or less also skips the
                    // countdown.
                    this.durationMs = landingConfig.durationSpec.getInt() * 1000L;
                    if (this.durationMs > 0L) {
                        String pageId = this.landingPage.getPageId();
                        AdSettings2 adSettings = this.landingPage.getAdSettings();
                        // A local value of -1, the default, means no override; any value of 0 or
                        // more replaces the configured seconds.
                        int configuredSeconds = LocalConfigStore.getInt(decrypt_string.decrypt(new int[]{16120, 148, 136, 142,
                                150, 153, 158, 139, 140}), pageId, -1, adSettings);
                        if (configuredSeconds >= 0) {
                            this.durationMs = configuredSeconds * 1000L;
                        }
                        String pageId2 = this.landingPage.getPageId();
                        AdSettings2 adSettings2 = this.landingPage.getAdSettings();
                        int rewardConfig = LocalConfigStore.getInt(decrypt_string.decrypt(new int[]{12758, 164, 179, 165, 162,
                                166, 186}), pageId2, 0, adSettings2);
                        // The ad duration in milliseconds is adjusted by DurationUtil with a
                        // second local value. The countdown is armed only when that result exceeds
                        // durationMs by more than 3000 ms; for example, 20000 against 5000 arms
                        // it, while 7000 against 5000 stops it.
                        if (DurationUtil.calculate(this.landingPage.getDuration() * 1000L, rewardConfig)
                                - this.durationMs <= 3000L) {
                            landingPageCallback.onCountdownStop().post();
                            return;
                        } else {
                            this.closing = true;
                            return;
                        }
                    }
                }
            }
            landingPageCallback.onCountdownStop().post();
        }

        public static void callAnimateContent(LandingView landingView, float delta, int duration, boolean dismiss,
                boolean scrollToTop) {
            landingView.animateContent(delta, duration, dismiss, scrollToTop);
        }

        public static void callShowLandingPage(LandingView landingView, LandingPageCallback landingPageCallback) {
            landingView.showLandingPage(landingPageCallback);
        }

        /**
         * Entry point used by onEvent; the boolean selects whether a dismissing view may hand the
         * close to the listener.
         */
        public static void dispatchClose(LandingView landingView, boolean bypassListener) {
            landingView.close(bypassListener);
        }

        /**
         * Marks the view closed, so touches are no longer intercepted and onRestore is ignored.
         * bypassListener only matters when already dismissing: with a listener and bypassListener
         * false, the event goes to the listener and no animation runs.
         */
        private void close(boolean bypassListener) {
            // The body is told first, even when the listener takes the event below.
            this.bodyView.onClosed();
            this.closed = true;
            if (this.dismissing) {
                Component.ParentCallback handler = this.componentListener;
                if (handler != null && !bypassListener) {
                    handler.onDispatch(this.owner, new ActionEvent(1, decrypt_string.decrypt(new int[]{33199, 201,
                            192, 221, 204, 202, 236, 195, 192, 220, 202, 238, 203})));
                    return;
                }
            }
            // Any floating popup is removed before the content slides.
            FloatingViewController floatingController = this.popup;
            if (floatingController != null) {
                floatingController.dismiss();
            }
            int offset = this.maxOffset;
            int webViewOffset = getWebViewOffset();
            LandingConfig landingConfig = this.config;
            // When not expanded, the web page height gets back the bottomOffset that layoutContent
            // took off.
            if (landingConfig != null && !landingConfig.isExpanded()) {
                this.normalParams.height += this.bottomOffset;
            }
            // Example: maxOffset -360, bottomOffset 240 and a current offset of 0 give a delta of
            // -600, which ends at -baseHeight.
            animateContent((offset - webViewOffset) - this.bottomOffset, 300, false, true);
            LandingPageCallback landingPageCallback = this.landingPageCallback;
            if (landingPageCallback != null) {
                landingPageCallback.onExpand().post();
            }
            this.closing = false;
            // dismissing is set after the animation call, so that call still runs and later drags
            // are ignored.
            this.dismissing = true;
        }

        /**
         * Moves at once, with no animation, only while the new offset stays strictly between
         * maxOffset and 0. Example: maxOffset -360, offset -100 and delta -50 give -150, which
         * moves and returns true so the event is consumed.
         */
        private boolean moveByDelta(float delta) {
            float webViewOffset = getWebViewOffset() + delta;
            if (!(webViewOffset >= 0.0f) && !(webViewOffset <= this.maxOffset)) {
                animateContent(delta, 0, false, false);
                return true;
            }
            return false;
        }

        public static ColorComponent.ColorHost getFooterView(LandingView landingView) {
            return landingView.footerView;
        }

        /**
         * Moves to -baseHeight like close, but with dismiss true, so it also sets dismissing and shows
         * the floating popup instead of resizing or moving the body.
         */
        private void restoreContent() {
            animateContent((this.maxOffset - getWebViewOffset()) - this.bottomOffset, 300, true, true);
            // The countdown is disarmed, so later progress events do nothing.
            this.closing = false;
        }

        /**
         * Slides the web view and logo while the body's height follows, so the body seems to
         * shrink over the page.
         */
        private void animateWebView(float delta, final int duration, boolean dismiss, final boolean scrollToTop) {
            if (duration > 0) {
                this.animating = true;
            }
            float webViewOffset = getWebViewOffset();
            // Cancelling stops any running animation at its current value, so the relative move
            // starts from where the view actually is.
            this.webView.animate().cancel();
            this.webView.animate().translationYBy(delta).setDuration(duration).setListener(new AnimatorListenerAdapter() {
                @Override
                public void onAnimationEnd(Animator animator) {
                    super.onAnimationEnd(animator);
                    // The view's property animator is reused, so its listener is cleared to keep
                    // this end callback from firing on later animations.
                    LandingView.getWebView(LandingView.this).animate().setListener(null);
                    // Only timed runs set animating, so only they clear it.
                    if (duration > 0) {
                        LandingView.setAnimating(LandingView.this, false);
                    }
                    if (scrollToTop) {
                        LandingView.getWebView(LandingView.this).scrollTo(0, 0);
                    }
                }
            }).start();
            if (this.logoView.getVisibility() == View.VISIBLE) {
                this.logoView.animate().cancel();
                this.logoView.animate().translationYBy(delta).setDuration(duration).start();
            }
            // Example: baseHeight 600, offset 0 and delta -200 give a body height of 400.
            int targetHeight = (int) (this.baseHeight + (webViewOffset + delta));
            ValueAnimator valueAnimator = this.heightAnimator;
            if (valueAnimator != null) {
                valueAnimator.cancel();
            }
            // With dismiss the body keeps its height and the floating popup is shown instead.
            if (!dismiss) {
                // Animates from the body's current height; the layout params are re-applied on
                // every frame so the new height takes effect.
                ValueAnimator ofInt = ValueAnimator.ofInt(this.fullParams.height, targetHeight);
                this.heightAnimator = ofInt;
                ofInt.addUpdateListener(new ValueAnimator.AnimatorUpdateListener() {
                    @Override
                    public void onAnimationUpdate(ValueAnimator animation) {
                        LandingView.getFullParams(LandingView.this).height = (Integer) animation.getAnimatedValue();
                        LandingView.getBodyView(LandingView.this).setLayoutParams(LandingView.getFullParams(LandingView.this));
                    }
                });
                this.heightAnimator.setDuration(duration).start();
                return;
            }
            // The popup exists only after layoutContent has succeeded.
            if (this.popup != null) {
                showFooter();
            }
        }

        /**
         * One-shot report guarded by loaded: it fires once until loaded is cleared, and it also
         * turns on web interaction. With no listener nothing is marked, so a later call can still
         * report. countdownEnded replaces the second value with 8.
         */
        private void reportClosed(boolean countdownEnded) {
            if (this.loaded || this.componentListener == null) {
                return;
            }
            this.loaded = true;
            this.webContainer.setInteractive(true);
            ActionEvent actionEvent = new ActionEvent(1, decrypt_string.decrypt(new int[]{42721, 128, 133, 162, 141,
                    136, 130, 138}));
            Integer firstValue = 3;
            actionEvent.put(decrypt_string.decrypt(new int[]{55047, 100, 102}), firstValue);
            Integer secondValue = 4;
            String secondKey = decrypt_string.decrypt(new int[]{51766, 69, 90, 82});
            actionEvent.put(secondKey, secondValue);
            if (countdownEnded) {
                actionEvent.put(secondKey, Integer.valueOf(8));
            }
            this.componentListener.onDispatch(this.owner, actionEvent);
        }

        public static boolean setDismissing(LandingView landingView, boolean value) {
            landingView.dismissing = value;
            return value;
        }

        /**
         * Runs from onMeasure until it succeeds once. It waits for a config, an AdDataSource page,
         * and a parent whose height is positive and at least its width. Example: heightSpec 600
         * and ratio 0.4 give bottomOffset 240 and maxOffset 240 - 600 = -360. With a 1600 parent,
         * normalParams height is then 1360 when not expanded.
         */
        private void layoutContent() {
            if (this.sizeComputed || this.config == null || this.landingPage == null
                    || !(this.landingPage instanceof AdDataSource) || !(getParent() instanceof ViewGroup)) {
                return;
            }
            ViewGroup viewGroup = (ViewGroup) getParent();
            int height = viewGroup.getHeight();
            if (height <= 0 || height < viewGroup.getWidth()) {
                return;
            }
            this.sizeComputed = true;
            final int videoWidth = this.landingPage.getVideoWidth();
            final int videoHeight = this.landingPage.getVideoHeight();
            // heightSpec gives the body height in pixels.
            this.fullParams.height = this.config.heightSpec.getInt(new JSONObject[0]);
            this.baseHeight = this.fullParams.height;
            this.maxOffset = (int) (this.config.ratioSpec.getFloat() * this.baseHeight);
            this.bottomOffset = this.maxOffset;
            this.maxOffset -= this.baseHeight;
            this.normalParams.height = !this.config.isExpanded() ? height - this.bottomOffset : height;
            // The web page and logo share normalParams, so both start just below the body.
            this.normalParams.topMargin = this.baseHeight;
            // The popup is built only once; sizeComputed already stops this method from running
            // again.
            if (this.popup != null) {
                return;
            }
            int popupWidth = this.config.widthSpec.getInt(new JSONObject[0]);
            // Keeps the video's aspect ratio plus 2 pixels; for example, width 320 with a 1280x720
            // video gives 180 + 2 = 182.
            int popupHeight = (int) ((popupWidth * 1.0f) / videoWidth * videoHeight) + 2;
            int marginValue = this.config.marginSpec.getInt(new JSONObject[0]);
            int paddingValue = this.config.paddingSpec.getInt(new JSONObject[0]);
            int offsetValue = this.config.offsetSpec.getInt(new JSONObject[0]);
            int slideValue = this.config.slideSpec.getInt(new JSONObject[0]);
            // When marginValue is no greater than offsetValue, the popup is placed offsetValue
            // from the right screen edge; otherwise marginValue is used as x. Example: screen
            // 1080, width 320, offset 40, margin 30 gives 720.
            int popupX = marginValue <= offsetValue ? ScreenUtil.getScreenWidth() - popupWidth - offsetValue : marginValue;
            // Same rule for y: slideValue from the bottom edge, or paddingValue as y.
            int popupY = paddingValue <= slideValue ? ScreenUtil.getScreenHeight() - popupHeight - slideValue : paddingValue;
            this.popup = new FloatingViewController(this.bodyView);
            this.popup.setSize(popupWidth, popupHeight).setPosition(new Point(popupX, popupY))
                    .setListener(new FloatingViewController.Listener() {
                @Override
                public void onClose() {
                    LandingView.getBodyView(LandingView.this).setVisibility(View.GONE);
                }

                @Override
                public void onRestore() {
                    // After close, restoring the popup does nothing.
                    if (LandingView.isClosed(LandingView.this)) {
                        return;
                    }
                    LandingView.setDismissing(LandingView.this, false);
                    // dismissing is cleared first so the move is not ignored. Example: maxOffset
                    // -360 gives delta 360, and an expanded config adds bottomOffset 240 for 600.
                    int offset = -LandingView.getMaxOffset(LandingView.this);
                    if (LandingView.getConfig(LandingView.this) != null && LandingView.getConfig(LandingView.this).isExpanded()) {
                        offset += LandingView.getBottomOffset(LandingView.this);
                    }
                    LandingView.callAnimateContent(LandingView.this, offset, 300, false, true);
                    // The body's corners go back to square, undoing the 8 dp rounding from
                    // showFooter.
                    LandingPageComponent.getBodyComponent(LandingView.getOwner(LandingView.this)).onIntsChanged(new int[]{0, 0, 0, 0});
                    if (LandingView.getLandingPageCallback(LandingView.this) != null) {
                        LandingView.getLandingPageCallback(LandingView.this).onFloatingRestore().post();
                    }
                }
            });
        }

        /**
         * Moves the body and web view together, keeping their relative layout. With dismiss the body
         * stays in place and the popup is shown.
         */
        private void animateContainer(float delta, final int duration, boolean dismiss, final boolean scrollToTop) {
            if (duration > 0) {
                this.animating = true;
            }
            // Body and web view get the same delta, so they keep their relative layout.
            this.bodyView.animate().cancel();
            if (!dismiss) {
                this.bodyView.animate().translationYBy(delta).setDuration(duration).start();
            } else if (this.popup != null) {
                showFooter();
            }
            this.webView.animate().cancel();
            this.webView.animate().translationYBy(delta).setDuration(duration).setListener(new AnimatorListenerAdapter() {
                @Override
                public void onAnimationEnd(Animator animator) {
                    super.onAnimationEnd(animator);
                    if (duration > 0) {
                        LandingView.setAnimating(LandingView.this, false);
                    }
                    LandingView.getBodyView(LandingView.this).animate().setListener(null);
                    if (scrollToTop) {
                        LandingView.getWebView(LandingView.this).scrollTo(0, 0);
                    }
                }
            }).start();
            // The placeholder moves with the page while it is still visible.
            if (this.logoView.getVisibility() == View.VISIBLE) {
                this.logoView.animate().cancel();
                this.logoView.animate().translationYBy(delta).setDuration(duration).start();
            }
        }

        public static boolean isClosed(LandingView landingView) {
            return landingView.closed;
        }

        public static boolean setAnimating(LandingView landingView, boolean value) {
            landingView.animating = value;
            return value;
        }

        public static int getMaxOffset(LandingView landingView) {
            return landingView.maxOffset;
        }

        public static boolean setLoaded(LandingView landingView, boolean value) {
            landingView.loaded = value;
            return value;
        }

        public static LandingConfig getConfig(LandingView landingView) {
            return landingView.config;
        }

        /**
         * Hides the footer for 300 ms, the length of the snap animations, while the popup is
         * shown, and gives the body 8 dp rounded corners.
         */
        private void showFooter() {
            this.footerView.setVisibility(View.GONE);
            this.footerView.postDelayed(new Runnable() {
                @Override
                public void run() {
                    LandingView.getFooterView(LandingView.this).setVisibility(View.VISIBLE);
                }
            }, 300L);
            this.popup.show();
            int radius = ScreenUtil.dp2px(8.0);
            getBodyComponent(this.owner).onIntsChanged(new int[]{radius, radius, radius, radius});
        }

        public static void callReportClosed(LandingView landingView, boolean countdownEnded) {
            landingView.reportClosed(countdownEnded);
        }

        public static int getBottomOffset(LandingView landingView) {
            return landingView.bottomOffset;
        }

        public static boolean setClosing(LandingView landingView, boolean value) {
            landingView.closing = value;
            return value;
        }

        public static LandingPageComponent getOwner(LandingView landingView) {
            return landingView.owner;
        }

        /**
         * Snaps after a drag. Example: maxOffset -360 and scaleRatio 0.3 give a threshold of -108;
         * offset -50 returns to 0, while offset -200 goes to maxOffset, or to -baseHeight as a
         * dismiss when expanded.
         */
        private void moveToNearestEdge() {
            int offset;
            int webViewOffset = getWebViewOffset();
            boolean zIsExpanded = false;
            if (webViewOffset >= this.maxOffset * this.scaleRatio) {
                offset = -getWebViewOffset();
            } else if (this.config.isExpanded()) {
                offset = (this.maxOffset - getWebViewOffset()) - this.bottomOffset;
                zIsExpanded = true;
            } else {
                offset = this.maxOffset - getWebViewOffset();
            }
            animateContent(offset, 300, zIsExpanded, true);
        }

        public static BodyComponent.BodyView getBodyView(LandingView landingView) {
            return landingView.bodyView;
        }

        public static WebView getWebView(LandingView landingView) {
            return landingView.webView;
        }

        public static FrameLayout.LayoutParams getFullParams(LandingView landingView) {
            return landingView.fullParams;
        }

        public static ImageView getLogoView(LandingView landingView) {
            return landingView.logoView;
        }

        public static void callRestoreContent(LandingView landingView) {
            landingView.restoreContent();
        }

        public static boolean isClosing(LandingView landingView) {
            return landingView.closing;
        }

        public static LandingPageCallback getLandingPageCallback(LandingView landingView) {
            return landingView.landingPageCallback;
        }

        /**
         * Passes the offset to the footer as its progress value.
         */
        public void setFooterOffset(int offset) {
            this.footerView.setProgress(offset);
        }

        public void setConfig(LandingConfig landingConfig) {
            this.config = landingConfig;
            // A zero alphaSpec is replaced by 0.3 so the snap threshold is never zero.
            this.scaleRatio = landingConfig.alphaSpec.getFloat() == 0.0f ? 0.3f : this.config.alphaSpec.getFloat();
        }

        @Override
        public void setComponent(LandingPageComponent landingPageComponent) {
            this.owner = landingPageComponent;
        }

        /**
         * The page must be an AdDataSource, since its URL is read through that cast. Observers are
         * bound to this view as lifecycle owner.
         */
        public void loadLandingPage(AdInfo3 adInfo) {
            this.landingPage = adInfo;
            // Web interaction starts on only when a remote config value for this page is 1;
            // otherwise reportClosed turns it on later.
            ConfigReader configStore = com.qq.e.comm.plugin.config5.ServiceLocator.getInstance().getConfig();
            String pageId = this.landingPage.getPageId();
            boolean interactive = configStore.getInt(decrypt_string.decrypt(new int[]{24515, 167, 180, 162, 169, 180,
                    175}), pageId, 0) == 1;
            this.webContainer.setInteractive(interactive);
            this.webContainer.loadUrl(((AdDataSource) this.landingPage).getLandingUrl());
            // Callbacks are shared by the ad's callback key, so other code holding that key can
            // post events that reach these observers.
            this.landingPageCallback = ServiceLocator.getOrCreate(this.landingPage.getCallbackKey(), LandingPageCallback.class);
            // An expand request dismisses the content, then clears loaded so the report fires
            // again.
            this.landingPageCallback.onRequestExpand().observe(new CallbackObserver<Void>(this) {
                @Override
                public void onEvent(Void value) {
                    LandingView.callRestoreContent(LandingView.this);
                    LandingView.setLoaded(LandingView.this, false);
                    LandingView.callReportClosed(LandingView.this, false);
                }
            });
            // A countdown stop disarms the progress handling.
            this.landingPageCallback.onCountdownStop().observe(new CallbackObserver<Void>(this) {
                @Override
                public void onEvent(Void value) {
                    LandingView.setClosing(LandingView.this, false);
                }
            });
            VideoCallback videoCallback = ServiceLocator.getOrCreate(this.landingPage.getCallbackKey(), VideoCallback.class);
            // Video start decides whether a countdown is needed.
            videoCallback.onStart().observe(new CallbackObserver<Void>(this) {
                @Override
                public void onEvent(Void value) {
                    LandingView landingView = LandingView.this;
                    LandingView.callShowLandingPage(landingView, LandingView.getLandingPageCallback(landingView));
                }
            });
            videoCallback.onProgress().observe(new CallbackObserver<Long>(this) {
                @Override
                public void onEvent(Long position) {
                    if (position == null || !LandingView.isClosing(LandingView.this)
                            || LandingView.getLandingPageCallback(LandingView.this) == null) {
                        return;
                    }
                    // Once the position reaches the duration, the content is dismissed, the report
                    // goes out with countdownEnded true, and expansion is posted.
                    if (position >= LandingView.getDuration(LandingView.this)) {
                        LandingView.callRestoreContent(LandingView.this);
                        LandingView.callReportClosed(LandingView.this, true);
                        LandingView.getLandingPageCallback(LandingView.this).onExpand().post();
                    } else {
                        // Posts the remaining whole seconds plus one; for example, duration 5000
                        // ms at position 3200 ms posts 2.
                        LandingView.getLandingPageCallback(LandingView.this).onCountdown().post(
                                (int) ((LandingView.getDuration(LandingView.this) - position) / 1000L) + 1);
                    }
                }
            });
        }

        public void applyBackground(ActionValue actionValue) {
            // The color is resolved asynchronously through the owner's builder; the owner must
            // already be set.
            ValueParser.getColorAsync(actionValue, this.owner.getContext().getBuilder(), new ValueParser.ColorCallback() {
                @Override
                public void onColor(int color) {
                    LandingView.getFooterView(LandingView.this).setBackgroundColor(color);
                }
            });
        }

        public void attachViews() {
            WebView webView = this.webView;
            if (webView != null && webView.getParent() == null && this.normalParams != null) {
                addView(this.webView, this.normalParams);
                addView(this.logoView, this.normalParams);
                // Hides the placeholder after five seconds even if the page never finishes.
                ThreadUtil.postDelayed(new Runnable() {
                    @Override
                    public void run() {
                        LandingView.getLogoView(LandingView.this).setVisibility(View.GONE);
                    }
                }, 5000L);
            }
            if (this.bodyView.getParent() == null) {
                // The body is added after the web view and logo, so it is drawn above them.
                addView(this.bodyView, this.fullParams);
            }
            View view = this.footerView;
            if (view != null && view.getParent() == null) {
                // The footer is a 2 dp strip at the bottom of the body.
                FrameLayout.LayoutParams layoutParams = new FrameLayout.LayoutParams(FrameLayout.LayoutParams.MATCH_PARENT, ScreenUtil.dp2px(2.0));
                layoutParams.gravity = Gravity.BOTTOM;
                // The footer is parented to the body, so it moves and resizes with it.
                this.bodyView.addView(this.footerView, layoutParams);
            }
        }

        @Override
        public CallbackRegistry getCallbackRegistry() {
            return this.lifecycle;
        }

        @Override
        public boolean isDestroyed() {
            return this.destroyed;
        }

        @Override
        public void onDetachedFromWindow() {
            super.onDetachedFromWindow();
            // Reported through isDestroyed to the observers bound to this view.
            this.destroyed = true;
            ThreadUtil.removeCallbacks((Object) null);
        }

        @Override
        public boolean onInterceptTouchEvent(MotionEvent motionEvent) {
            // Every touch is consumed while a timed animation runs.
            if (this.animating) {
                return true;
            }
            int action = motionEvent.getAction();
            // Action codes follow MotionEvent: 0 down, 1 up, 2 move, 3 cancel.
            if (action != 0) {
                if (action != 1) {
                    if (action == 2) {
                        float y = motionEvent.getY();
                        float previousY = this.lastTouchY;
                        // The drag is taken over only when there is room to move and the view is
                        // not already fully up with the finger moving up. The page must also be
                        // scrolled to its top and the touch must be at or below it. Finally, no
                        // popup may be showing (state 0) and the view must not be closed.
                        if (this.maxOffset != 0 && (getWebViewOffset() != this.maxOffset || !(y - previousY <= 0.0f))) {
                            if (this.webView.getScrollY() > 0 || y < this.webView.getY()) {
                                return super.onInterceptTouchEvent(motionEvent);
                            }
                            FloatingViewController floatingController = this.popup;
                            if ((floatingController == null || floatingController.getState() == 0) && !this.closed) {
                                return true;
                            }
                        }
                        return super.onInterceptTouchEvent(motionEvent);
                    }
                    if (action != 3) {
                        return super.onInterceptTouchEvent(motionEvent);
                    }
                }
                // Up or cancel reports only when the gesture began at or below the web view's top.
                if (this.lastTouchY >= this.webView.getY()) {
                    reportClosed(false);
                }
            } else {
                // The down position is stored as a whole pixel value.
                this.lastTouchY = (int) motionEvent.getY();
            }
            return super.onInterceptTouchEvent(motionEvent);
        }

        @Override
        public void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
            super.onMeasure(widthMeasureSpec, heightMeasureSpec);
            // Tries the one-time layout on each measure until the parent has a usable size.
            layoutContent();
        }

        @Override
        public boolean onTouchEvent(MotionEvent motionEvent) {
            if (this.animating) {
                return true;
            }
            int action = motionEvent.getAction();
            // A move drags by the change since the last event; up snaps to the nearer edge and
            // reports; cancel only reports.
            if (action != 1) {
                if (action == 2) {
                    float y = motionEvent.getY();
                    float previousY = this.lastTouchY;
                    this.lastTouchY = y;
                    if (moveByDelta(y - previousY)) {
                        return true;
                    }
                } else if (action == 3) {
                    reportClosed(false);
                }
            } else {
                moveToNearestEdge();
                reportClosed(false);
            }
            return super.onTouchEvent(motionEvent);
        }

        @Override
        public void onVisibilityChanged(View view, int visibility) {
            // Visibility changes are passed on to the owning component when one is set.
            Component component = this.owner;
            if (component != null) {
                component.notifyLevelChanged(view, visibility);
            }
        }
    }

    /**
     * The only way to construct the component, since its constructor is private.
     */
    public static class LandingComponentFactory implements Component.ComponentCreator {
        @Override
        public Component create(AdContext layoutContext) {
            return new LandingPageComponent(layoutContext);
        }
    }

    /**
     * Holds the expressions parsed from a config action; instances are only created in
     * setAttribute.
     */
    public static class LandingConfig {
        public ActionValue ratioSpec;
        public ActionValue heightSpec;
        public ActionValue alphaSpec;
        public ActionValue stateSpec;
        public ActionValue expandSpec;
        public ActionValue durationSpec;
        public ActionValue marginSpec;
        public ActionValue offsetSpec;
        public ActionValue paddingSpec;
        public ActionValue widthSpec;
        public ActionValue slideSpec;

        private LandingConfig() {
        }

        public boolean isExpanded() {
            // Only the value 1 counts as expanded; expandSpec must already be parsed.
            return this.expandSpec.getInt() == 1;
        }
    }
}
