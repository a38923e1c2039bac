/*
 * Base view for an interstitial ad card: a centred content column, an optional strip of privacy
 * and feedback tabs at its left, close controls, an optional background animation, and a dislike
 * control placed in parentContainer. The constructor builds everything in a fixed order: the root
 * and content column, the small close control, the subclass's initContent, the large close button,
 * then the subclass's initViews, the animation, the dislike control and AdPrepareUtils.prepare.
 * Both close controls share one click listener that forwards to OnCloseListener, and
 * setInterstitialStyle picks which of them is visible. Once the view is attached, a pre-draw
 * listener reports parentContainer's screen rectangle to OnShowListener and then unregisters.
 */
package com.vivo.ad.interstitial;

import android.content.Context;
import android.content.DialogInterface;
import android.graphics.Color;
import android.graphics.drawable.Drawable;
import android.graphics.drawable.GradientDrawable;
import android.text.TextUtils;
import android.util.TypedValue;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.view.ViewTreeObserver;
import android.widget.Button;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.common.decrypt_string;
import com.vivo.ad.dialog.DislikeDialog;
import com.vivo.ad.model.AdAppInfo;
import com.vivo.ad.model.AdModel;
import com.vivo.ad.model.DynamicStyleConfig;
import com.vivo.ad.view.FeedbackDialog;
import com.vivo.ad.view.LottieAnimationView2;
import com.vivo.mobilead.cache.CacheManager;
import com.vivo.mobilead.player.PlayerParams;
import com.vivo.mobilead.unified.base.callback.ADWidgetClickable;
import com.vivo.mobilead.unified.base.callback.DownloadListener2;
import com.vivo.mobilead.unified.base.view.click.AdContainerLayout;
import com.vivo.mobilead.unified.base.view.click.AdRootLayout;
import com.vivo.mobilead.util.AdPrepareUtils;
import com.vivo.mobilead.util.AdReportUtil;
import com.vivo.mobilead.util.AdTypeUtils;
import com.vivo.mobilead.util.DensityUtils;
import com.vivo.mobilead.util.DrawableUtils;
import com.vivo.mobilead.util.ErrorLogger;
import com.vivo.mobilead.util.Logger2;
import com.vivo.mobilead.util.ScreenUtils;
import com.vivo.mobilead.util.ViewIdUtils;

public abstract class BaseInterstitialView extends FrameLayout {

    public AdModel adModel;
    /**
     * 0 or 1 selects the close-button arrangement in updateStyle; other values leave the layout
     * unchanged.
     */
    private int interstitialStyle = 0;
    public String slotId;
    public int adStyle;

    public RelativeLayout rootLayout;
    public LinearLayout contentLayout;
    public TextView titleView;
    public TextView summaryView;
    public TextView extraView;
    public TextView noticeView;
    private Button miniCloseButton;
    private FrameLayout closeContainer;
    public Button closeButton;
    public TextView hintView;
    public TextView footerView;
    public OnCloseListener closeListener;
    public OnShowListener showListener;
    /**
     * Must be non-null by the time the constructor reaches setupDislikeDialog, which adds the
     * dislike view to it; only a subclass's initContent or initViews can set it that early. It is
     * also the view whose rectangle preDrawListener reports.
     */
    public AdContainerLayout parentContainer;
    public DownloadListener2 adListener;
    public PlayerParams adParams;

    private LottieAnimationView2 lottieView = null;
    public DislikeDialog dislikeDialog;
    /**
     * Records which tab opened the feedback dialog: 0, 1 or 2 for the first, second and third tab
     * of the privacy strip; passed to FeedbackDialog.show.
     */
    public int selectedReason;
    /**
     * Privacy strip top margins in dp used by updateStyle; they replace the 10dp or 20dp set in
     * getPrivacyPolicyParams.
     */
    private float portraitTopMargin = 20f;
    private float landscapeTopMargin = 45f;
    private LinearLayout privacyLayout;

    /**
     * Shared by closeContainer and closeButton; a null closeListener makes taps do nothing.
     */
    public OnClickListener closeClickListener = new OnClickListener() {
        @Override
        public void onClick(View v) {
            if (closeListener != null) {
                closeListener.onClose();
            }
        }
    };

    /**
     * Runs before each draw until parentContainer has a location and a size, then reports left,
     * top, right = left + width and bottom = top + height and unregisters. Example: location (40,
     * 300) with size (600, 800) gives (40, 300, 640, 1100). With no showListener or
     * parentContainer it stays registered and checks again every frame; it returns true so drawing
     * is never cancelled.
     */
    private final ViewTreeObserver.OnPreDrawListener preDrawListener
            = new ViewTreeObserver.OnPreDrawListener() {
        @Override
        public boolean onPreDraw() {
            if (showListener != null) {
                if (parentContainer != null) {
                    int[] position = ScreenUtils.getViewLocation(parentContainer);
                    int[] viewSize = ScreenUtils.getViewSize(parentContainer);
                    if (position != null && position.length > 1
                            && viewSize != null && viewSize.length > 1) {
                        showListener.onViewRectReady(position[0], position[1],
                                position[0] + viewSize[0],
                                position[1] + viewSize[1]);
                        getViewTreeObserver().removeOnPreDrawListener(this);
                    }
                }
            }
            return true;
        }
    };

    public BaseInterstitialView(Context context, AdModel adModel, AdAppInfo adAppInfo,
            AdInfoCache adInfoCache, final String slotId, DownloadListener2 adListener,
            PlayerParams adParams, int adStyle) {
        // Subclass field initializers have not run yet when initContent and initViews are called
        // from this constructor, so those methods cannot rely on them.
        super(context);

        this.adStyle = adStyle;
        this.adParams = adParams;
        this.adModel = adModel;
        this.slotId = slotId;
        this.adListener = adListener;

        // initLayout must come first: initLottieAnimation adds to rootLayout, and
        // setupDislikeDialog needs parentContainer, which only the subclass hooks can set.
        initLayout();
        initViews();
        initLottieAnimation();
        setupDislikeDialog(adModel, context);

        AdPrepareUtils.prepare(context, adModel);
    }

    private void initLayout() {
        // createRootLayout and getRootWidth can be overridden, so subclasses can change the root
        // type and the 266.67dp content width.
        rootLayout = createRootLayout();
        RelativeLayout.LayoutParams params =
                new RelativeLayout.LayoutParams(getRootWidth(), RelativeLayout.LayoutParams.WRAP_CONTENT);
        params.addRule(RelativeLayout.CENTER_IN_PARENT);
        contentLayout = new LinearLayout(getContext());
        contentLayout.setOrientation(LinearLayout.VERTICAL);
        contentLayout.setId(ViewIdUtils.generateViewId());
        rootLayout.addView(contentLayout, params);

        // The privacy strip is added only when the ad requires it; otherwise privacyLayout stays
        // null and setPrivacyTopMargin does nothing.
        if (AdTypeUtils.needPrivacyEntry(adModel)) {
            View privacies = createPrivacyPolicyView();
            RelativeLayout.LayoutParams privaciesParams =
                    getPrivacyPolicyParams();
            rootLayout.addView(privacies, privaciesParams);
        }

        addView(rootLayout, new ViewGroup.LayoutParams(
                ViewGroup.LayoutParams.MATCH_PARENT,
                ViewGroup.LayoutParams.MATCH_PARENT));

        // This call order sets the column's children from top to bottom: small close control,
        // subclass content, large close button.
        initMiniCloseButton();
        initContent();
        initCloseButton();
    }

    @Override
    public void onAttachedToWindow() {
        super.onAttachedToWindow();
        // The listener is added on each attach and removes itself after reporting, so a later
        // re-attach reports again.
        getViewTreeObserver().addOnPreDrawListener(preDrawListener);
    }

    public void setOnShowListener(OnShowListener listener) {
        
        this.showListener = listener;
    }

    public void setOnCloseListener(OnCloseListener listener) {
        this.closeListener = listener;
    }

    /**
     * Applies at once through updateStyle, which needs closeButton and closeContainer, so call it
     * only after construction.
     */
    public void setInterstitialStyle(int interstitialStyle) {
        this.interstitialStyle = interstitialStyle;
        updateStyle();
    }

    /**
     * Re-reads the orientation on each call, so calling it again re-places the controls for the
     * current orientation. Style 0: orientation 1 shows the large button 27dp below the content
     * and sets the privacy strip to 20dp; other orientations show the small top-right control
     * instead and use 45dp. Style 1: always the large button, 27dp below for orientation 1 and
     * 13dp otherwise, with the privacy strip at 20dp. Any other style changes nothing.
     */
    public void updateStyle() {
        int orientation = DensityUtils.getOrientation(getContext());
        int dp = DensityUtils.dp2px(getContext(), 33);
        final LinearLayout.LayoutParams params = new LinearLayout.LayoutParams(dp, dp);
 
        switch (interstitialStyle) {
            case 0: {
                if (orientation == 1) {
                    int topMargin = DensityUtils.dp2px(getContext(), 27);
                    params.topMargin = topMargin;
                    params.gravity = Gravity.CENTER_HORIZONTAL;
                    closeButton.setLayoutParams(params);
                    closeButton.setVisibility(View.VISIBLE);
                    closeContainer.setVisibility(View.GONE);
                    setPrivacyTopMargin(portraitTopMargin);
                } else {
                    closeContainer.setVisibility(View.VISIBLE);
                    closeButton.setVisibility(View.GONE);
                    setPrivacyTopMargin(landscapeTopMargin);
                }

                break;
            }
            case 1: {
                closeButton.setVisibility(View.VISIBLE);
                closeContainer.setVisibility(View.GONE);
                if (orientation == 1) {
                    int topMargin = DensityUtils.dp2px(getContext(), 27);
                    params.topMargin = topMargin;
                } else {
                    int topMargin = DensityUtils.dp2px(getContext(), 13);
                    params.topMargin = topMargin;
                }
                params.gravity = Gravity.CENTER_HORIZONTAL;
                closeButton.setLayoutParams(params);
                setPrivacyTopMargin(portraitTopMargin);
                break;
            }
        }
    }

    /**
     * The 15.33dp icon button is not clickable; its 25dp container takes the clicks, giving a
     * larger touch target, and sits at the right of the column's first row.
     */
    public void initMiniCloseButton() {
        FrameLayout.LayoutParams params =
                new FrameLayout.LayoutParams(
                        DensityUtils.dp2px(getContext(), 15.33f),
                        DensityUtils.dp2px(getContext(), 15.33f));
        params.gravity = Gravity.CENTER_VERTICAL | Gravity.RIGHT;
        miniCloseButton = new Button(getContext());
        miniCloseButton.setClickable(false);
        Drawable drawable = DrawableUtils.loadDrawable(getContext(),
                decrypt_string.decrypt(new int[]{33162, 252, 227, 252, 229, 213, 231, 229, 238, 255, 230, 239, 213, 233, 226, 235, 213, 255, 227, 213, 254, 229, 250, 213, 233, 230, 229, 249, 239, 164, 250, 228, 237}));
        miniCloseButton.setBackgroundDrawable(drawable);
        miniCloseButton.setLayoutParams(params);

        LinearLayout.LayoutParams contentParams =
                new LinearLayout.LayoutParams(
                        DensityUtils.dp2px(getContext(), 25),
                        DensityUtils.dp2px(getContext(), 25));
        contentParams.gravity = Gravity.RIGHT;
        closeContainer = new FrameLayout(getContext());
        closeContainer.setLayoutParams(contentParams);
        closeContainer.addView(miniCloseButton);
        contentLayout.addView(closeContainer);

        closeContainer.setOnClickListener(closeClickListener);
    }

    /**
     * The large 33dp close button is appended after the subclass content; its 27dp top margin
     * matches updateStyle's layout for orientation 1.
     */
    public void initCloseButton() {

        closeButton = new Button(getContext());
        Drawable drawable = DrawableUtils.loadDrawable(getContext(),
                decrypt_string.decrypt(new int[]{5307, 205, 210, 205, 212, 228, 214, 212, 223, 206, 215, 222, 228, 216, 211, 218, 228, 206, 210, 228, 217, 212, 207, 207, 212, 214, 228, 216, 215, 212, 200, 222, 149, 203, 213, 220}));
        closeButton.setBackgroundDrawable(drawable);

        int dp = DensityUtils.dp2px(getContext(), 33);
        final LinearLayout.LayoutParams params = new LinearLayout.LayoutParams(dp, dp);
        int topMargin = DensityUtils.dp2px(getContext(), 27);
        params.topMargin = topMargin;
        params.gravity = Gravity.CENTER_HORIZONTAL;
        closeButton.setLayoutParams(params);

        contentLayout.addView(closeButton);
        closeButton.setOnClickListener(closeClickListener);
    }

    /**
     * Returns rootLayout's View visibility constant, or -1 when rootLayout is null.
     */
    public int getViewVisible() {
        if (rootLayout != null) {
            return rootLayout.getVisibility();
        }
        return -1;
    }

    public RelativeLayout createRootLayout() {
        return new AdRootLayout(getContext());
    }

    public int getRootWidth() {
        return DensityUtils.dp2px(getContext(), 266.67f);
    }

    /**
     * The builder's show and dismiss callbacks feed onFeedbackShown. The first call builds the
     * dislike view, adds it to parentContainer aligned right and keeps it; later calls reuse it
     * through update(builder) instead of adding a second view.
     */
    public void setupDislikeDialog(AdModel adModel, Context context) {
        DislikeDialog.Builder builder = new DislikeDialog.Builder(
                context, adModel, slotId);
        builder.setOnShowListener(new DialogInterface.OnShowListener() {
            public void onShow(DialogInterface dialog) {
                onFeedbackShown(true);
            }
        });
        builder.setOnDismissListener(new DialogInterface.OnDismissListener() {
            public void onDismiss(DialogInterface dialog) {
                onFeedbackShown(false);
            }
        });
        if (dislikeDialog == null) {
            RelativeLayout.LayoutParams dislikeLayoutParams = new RelativeLayout.LayoutParams(RelativeLayout.LayoutParams.WRAP_CONTENT, RelativeLayout.LayoutParams.WRAP_CONTENT);
            dislikeLayoutParams.addRule(RelativeLayout.ALIGN_PARENT_RIGHT);
            dislikeDialog = builder.build();
            dislikeDialog.setId(ViewIdUtils.generateViewId());
            parentContainer.addView(dislikeDialog, dislikeLayoutParams);
        } else {
            dislikeDialog.update(builder);
        }

    }

    /**
     * Hook for subclasses, called with true when the dislike dialog shows and false when it is
     * dismissed; it does nothing here.
     */
    public void onFeedbackShown(boolean isShown) {

    }

    /**
     * A new FeedbackDialog is built on each tap and opened on the tab chosen by selectedReason;
     * its show and dismiss events go to onFeedbackVisibilityChanged, a hook separate from
     * onFeedbackShown.
     */
    private void triggerFeedback() {

        FeedbackDialog feedbackDialog = new FeedbackDialog(
                getContext(),
                adModel,
                slotId);
        feedbackDialog.setDialogStateListener(new FeedbackDialog.DialogStateListener() {
            @Override
            public void dismiss() {
                onFeedbackVisibilityChanged(false);
            }

            @Override
            public void onShow() {
                onFeedbackVisibilityChanged(true);
            }
        });
        feedbackDialog.show(selectedReason);
    }

    private View createPrivacyPolicyView() {
        privacyLayout = new LinearLayout(getContext());
        privacyLayout.setOrientation(LinearLayout.VERTICAL);
        privacyLayout.setId(ViewIdUtils.generateViewId());
        // Corner radii come as x/y pairs for top-left, top-right, bottom-right and bottom-left, so
        // only the left corners are rounded by 3dp; the square right side faces the content column
        // the strip sits beside.
        float jarges = DensityUtils.dp2px(getContext(), 3);
        float[] arr = new float[]{jarges, jarges, 0, 0, 0, 0, jarges, jarges};
        int paddingHorizontal = DensityUtils.dp2px(getContext(), 3);

        // The three tabs share text size, colours, 3dp padding and background; they differ only in
        // text, top margin and the reason code their click sets.
        final TextView textFbPrivacy = new TextView(getContext());
        textFbPrivacy.setText(
                decrypt_string.decrypt(new int[]{8946, 111714, 248, 88883}));
        textFbPrivacy.setId(ViewIdUtils.generateViewId());
        textFbPrivacy.setTextColor(Color.parseColor(
                decrypt_string.decrypt(new int[]{1926, 165, 192, 192, 192, 192, 192, 192})));
        textFbPrivacy.setTextSize(TypedValue.COMPLEX_UNIT_SP, 10);
        textFbPrivacy.setPadding(paddingHorizontal, paddingHorizontal, paddingHorizontal, paddingHorizontal);
        textFbPrivacy.setBackground(createBackground(Color.parseColor(
                decrypt_string.decrypt(new int[]{63132, 191, 175, 175, 175, 175, 175, 175})), arr));
        LinearLayout.LayoutParams layoutParams = new LinearLayout.LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT);

        TextView textFbApp = new TextView(getContext());
        textFbApp.setText(
                decrypt_string.decrypt(new int[]{28357, 67974, 207, 129173}));
        textFbApp.setTextColor(Color.parseColor(
                decrypt_string.decrypt(new int[]{1926, 165, 192, 192, 192, 192, 192, 192})));
        textFbApp.setTextSize(TypedValue.COMPLEX_UNIT_SP, 10);
        textFbApp.setPadding(paddingHorizontal, paddingHorizontal, paddingHorizontal, paddingHorizontal);
        textFbApp.setBackground(createBackground(Color.parseColor(
                decrypt_string.decrypt(new int[]{63132, 191, 175, 175, 175, 175, 175, 175})), arr));
        LinearLayout.LayoutParams layoutParams1 = new LinearLayout.LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT);
        // 4dp gaps separate the tabs; the first tab has no top margin.
        layoutParams1.topMargin = DensityUtils.dp2px(getContext(), 4);

        TextView textFbCompany = new TextView(getContext());
        textFbCompany.setText(
                decrypt_string.decrypt(new int[]{13904, 96411, 90, 84125}));
        textFbCompany.setTextColor(Color.parseColor(
                decrypt_string.decrypt(new int[]{1926, 165, 192, 192, 192, 192, 192, 192})));
        textFbCompany.setTextSize(TypedValue.COMPLEX_UNIT_SP, 10);
        textFbCompany.setPadding(paddingHorizontal, paddingHorizontal, paddingHorizontal, paddingHorizontal);
        textFbCompany.setBackground(createBackground(Color.parseColor(
                decrypt_string.decrypt(new int[]{63132, 191, 175, 175, 175, 175, 175, 175})), arr));
        LinearLayout.LayoutParams layoutParams2 = new LinearLayout.LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT);
        layoutParams2.topMargin = DensityUtils.dp2px(getContext(), 4);


        privacyLayout.addView(textFbPrivacy, layoutParams);
        privacyLayout.addView(textFbApp, layoutParams1);
        privacyLayout.addView(textFbCompany, layoutParams2);

        // Each tab records its reason code, reports the click, then opens the feedback dialog; the
        // code must be set first because triggerFeedback reads it.
        textFbApp.setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View v) {
                selectedReason = 1;
                AdReportUtil.reportFeedbackClick(adModel,slotId);
                triggerFeedback();
            }
        });

        textFbPrivacy.setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View v) {
                selectedReason = 0;
                AdReportUtil.reportFeedbackClick(adModel,slotId);
                triggerFeedback();
            }
        });

        textFbCompany.setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View v) {
                selectedReason = 2;
                AdReportUtil.reportFeedbackClick(adModel,slotId);
                triggerFeedback();
            }
        });
        return privacyLayout;
    }

    /**
     * Solid fill with per-corner radii; radii must hold the eight values GradientDrawable expects.
     */
    public Drawable createBackground(int color, float[] radii) {
        GradientDrawable gradientDrawable = new GradientDrawable();
        gradientDrawable.setColor(color);
        gradientDrawable.setCornerRadii(radii);
        return gradientDrawable;
    }

    /**
     * Initial placement: 16dp wide, top-aligned with the content column and to its left, so the
     * tab text is squeezed to that width. The top margin is 10dp for orientation 2 and 20dp
     * otherwise, until updateStyle sets it again.
     */
    private RelativeLayout.LayoutParams getPrivacyPolicyParams() {
        int orientation = DensityUtils.getOrientation(getContext());
        int topMargin = 0;
        if (2 == orientation) {
            topMargin = DensityUtils.dp2px(getContext(), 10);
        } else {
            topMargin = DensityUtils.dp2px(getContext(), 20);
        }

        RelativeLayout.LayoutParams layoutParams =
                new RelativeLayout.LayoutParams(DensityUtils.dp2px(getContext(), 16), LayoutParams.WRAP_CONTENT);
        layoutParams.topMargin = topMargin;
        layoutParams.addRule(RelativeLayout.ALIGN_TOP,
                contentLayout.getId());
        layoutParams.addRule(RelativeLayout.LEFT_OF,
                contentLayout.getId());
        return layoutParams;
    }

    /**
     * value is in dp. Returns early when the ad needs no privacy entry, and the null check also
     * covers a strip that was never created.
     */
    public void setPrivacyTopMargin(float value) {

        if (!AdTypeUtils.needPrivacyEntry(adModel)) {
            return;
        }
        if (privacyLayout != null) {
            RelativeLayout.LayoutParams layoutParams =
                    (RelativeLayout.LayoutParams) privacyLayout.getLayoutParams();
            layoutParams.topMargin = DensityUtils.dp2px(getContext(), value);
            privacyLayout.setLayoutParams(layoutParams);
        }
    }

    /**
     * False before the animation view is attached, while no drawable is loaded, or once a failed
     * composition has cleared lottieView.
     */
    public boolean hasLottieDrawable() {
        return lottieView != null && lottieView.isAttachedToWindow() && lottieView.getDrawable() != null;
    }

    public interface OnCloseListener {
        void onClose();
    }

    public interface OnShowListener {
        void onViewRectReady(int left, int top, int right, int bottom);
    }

    /**
     * Called from initLayout during construction, between the small close control and the large
     * close button, so views it adds to contentLayout land between them.
     */
    public abstract void initContent();

    /**
     * Called from the constructor after initLayout and before the animation and dislike setup.
     */
    public abstract void initViews();

    public void onFeedbackVisibilityChanged(boolean isShown) {}


    /**
     * Plays only an animation already held in the secondary cache; nothing is downloaded here. It
     * also needs an enabled dynamic style with a non-empty resource URL.
     */
    private void initLottieAnimation() {
        if (adModel != null && adModel.getAdConfig() != null && adModel.getAdConfig().getDynamicStyle() != null) {
            final DynamicStyleConfig style1Dynamic = adModel.getAdConfig().getDynamicStyle();
            if (style1Dynamic != null && style1Dynamic.isEnabled()) {
                if (!TextUtils.isEmpty(style1Dynamic.getResourceUrl()) && CacheManager.getInstance().containsSecondary(style1Dynamic.getResourceUrl())) {
                    lottieView = new LottieAnimationView2(getContext());
                    lottieView.setScaleType(ImageView.ScaleType.CENTER_CROP);
                    lottieView.loop(true);
                    // If loading throws, the error is logged and the method returns before
                    // anything is added, leaving rootLayout's background and click handling
                    // untouched.
                    try {
                        lottieView.loadAnimation(CacheManager.getInstance().getSecondaryPath(getContext(), style1Dynamic.getResourceUrl()), style1Dynamic.getResourceUrl());
                    } catch (Exception e) {
                        Logger2.log(e);
                        lottieView = null;
                        return ;
                    }
                    // A later failed composition undoes the setup below: it removes the view,
                    // makes the root transparent, clears its widget click listener and makes it
                    // non-clickable.
                    lottieView.setOnCompositionLoadedListener(new LottieAnimationView2.OnCompositionLoadedListener() {
                        @Override
                        public void onCompositionLoaded(boolean success) {
                            if (!success) {

                                if (rootLayout != null) {
                                    rootLayout.removeView(lottieView);
                                    rootLayout.setBackgroundColor(Color.TRANSPARENT);
                                    if (rootLayout instanceof ADWidgetClickable) {
                                        ((ADWidgetClickable) rootLayout).setOnADWidgetClickListener(null);
                                    }
                                    rootLayout.setClickable(false);
                                    lottieView = null;
                                }
                            }
                        }
                    });
                    // The animation is added at index 0, so it is drawn below the content in the
                    // root.
                    rootLayout.addView(lottieView, 0, new RelativeLayout.LayoutParams(
                            RelativeLayout.LayoutParams.MATCH_PARENT, RelativeLayout.LayoutParams.MATCH_PARENT));
                    // On the success path the root gets the configured background colour, and a
                    // root that implements ADWidgetClickable passes its widget clicks to
                    // adListener.
                    rootLayout.setBackgroundColor(ErrorLogger.parseColor(style1Dynamic.getBackgroundColor()));
                    if (rootLayout instanceof ADWidgetClickable) {
                        ((ADWidgetClickable) rootLayout).setOnADWidgetClickListener(adListener);
                    }
                }
            }
        }
    }
}
