/*
 * Builds an ad card: a rounded, fixed-size view that shows one ad in one of four layouts and
 * routes its clicks to the inherited click callback. bindAd is the entry point. It stores the ad
 * and rebuilds all shared child views in initViews. It then picks the app-detail, simple-app,
 * image-background or text-only builder, and finally layers the close button, optional widget and
 * close views on top before calling attachAd. Whole-card, widget and close clicks go to different
 * callback methods. The S8View getters report the alpha, position and overlap of the card, its
 * action button and its close button through CoverCalculator.
 */
package com.vivo.mobilead.unified.base.view.card;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.PorterDuff;
import android.graphics.PorterDuffXfermode;
import android.graphics.Rect;
import android.graphics.RectF;
import android.graphics.Typeface;
import android.graphics.drawable.BitmapDrawable;
import android.graphics.drawable.Drawable;
import android.text.TextUtils;
import android.util.AttributeSet;
import android.util.TypedValue;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.view.ViewParent;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.common.decrypt_string;
import com.vivo.ad.ending.RoundDrawableFactory;
import com.vivo.ad.model.AdButtonInfo;
import com.vivo.ad.model.AdModel;
import com.vivo.ad.model.AdAppInfo;
import com.vivo.ad.model.MaterialInfo;
import com.vivo.ad.view.AdCloseView;
import com.vivo.ad.view.AdGifView;
import com.vivo.ad.view.AdRoundButton;
import com.vivo.mobilead.cache.CacheManager;
import com.vivo.mobilead.listener.ButtonInfoCallback;
import com.vivo.mobilead.model.AdConvertInfo;
import com.vivo.mobilead.model.ClickMode;
import com.vivo.mobilead.nnative.NativeManager;
import com.vivo.mobilead.nnative.viewcallback.S8View;
import com.vivo.mobilead.unified.base.callback.DownloadListener2;
import com.vivo.mobilead.unified.base.view.click.AdLogoView;
import com.vivo.mobilead.unified.base.view.click.ClickableAdView;
import com.vivo.mobilead.unified.base.view.click.CoverClickView;
import com.vivo.mobilead.util.AdTextBinder;
import com.vivo.mobilead.util.AdTypeUtils;
import com.vivo.mobilead.util.BitmapUtils;
import com.vivo.mobilead.util.ClickBinder;
import com.vivo.mobilead.util.ClickReporter;
import com.vivo.mobilead.util.DensityUtils;
import com.vivo.mobilead.util.DrawableUtils;
import com.vivo.mobilead.util.MaterialUtils;
import com.vivo.mobilead.util.ScreenUtils;
import com.vivo.mobilead.util.ViewIdUtils;
import com.vivo.mobilead.util.view.CoverCalculator;
import com.vivo.mobilead.util.imageloader.ImageLoader;
import com.vivo.mobilead.util.imageloader.core.callback.ImageLoadListener;
import com.vivo.mobilead.util.thread.SafeRunnable;

import java.io.File;
import java.util.List;

/**
 * The child view fields are recreated by every bindAd call, so each layout builder can restyle
 * them without affecting a later bind. contentLayout is replaced by whichever builder runs.
 */
public class AdCardView extends AdBaseView implements S8View, ButtonInfoCallback {
    private ImageView iconView;
    private ImageView starView;
    private TextView scoreView;
    private TextView tagView;
    private TextView countView;
    private TextView sourceView;
    private TextView sizeView;
    private TextView titleView;
    private TextView descView;
    private AdLogoView logoView;
    private AdRoundButton ratingButton;
    private RelativeLayout contentLayout;
    private RelativeLayout actionLayout;
    private CoverClickView actionButton;
    private RelativeLayout closeLayout;
    private ImageView closeButton;
    private ClickableAdView widgetView;
    private AdCloseView closeView;
    private AdModel adItem;

    private String markText = decrypt_string.decrypt(new int[]{38953, 24});
    private String symbolText = decrypt_string.decrypt(new int[]{10802, 1});
    private String signText = decrypt_string.decrypt(new int[]{59116, 217});

    public AdCardView(Context context) {
        this(context, null);
    }

    public AdCardView(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public AdCardView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }

    // Static access to the bound ad for other classes.
    public static AdModel getAdModel(AdCardView view) {
        return view.adItem;
    }

    // Static access to corner rounding for other classes.
    public static Bitmap createRoundedBitmap(AdCardView view, Bitmap bitmap, float cornerRadius) {
        return view.roundCorners(bitmap, cornerRadius);
    }

    private void initViews(Context context) {
        // Clears views from any earlier bind, so calling bindAd again rebuilds the card from
        // scratch rather than stacking a second set of children.
        removeAllViews();
        setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View v) {
                // A tap on the card itself only does anything once a click callback is set;
                // without one the tap is ignored.
                if (clickCallback != null) {
                    // Starts from an empty AdConvertInfo, so if building or reporting the click
                    // data below throws, the callback still fires with this empty object instead
                    // of losing the click.
                    AdConvertInfo adConvertInfo = new AdConvertInfo();
                    try {
                        // Packs the inherited touch-down and touch-up coordinates with the
                        // plain-click mode, then adds the jump handling and area that
                        // NativeManager derives from the tapped view.
                        adConvertInfo = AdConvertInfo.create(downX, downY, upX, upY, false, ClickMode.CLICK.value)
                                .setHandlerJump(NativeManager.getInstance().handlerJump(v))
                                .setArea(NativeManager.getInstance().getArea(v));
                        ClickReporter.report(v, adConvertInfo);
                    } catch (Throwable ignored) {

                    }
                    clickCallback.onAdClick(v, adItem, adConvertInfo);
                }
            }
        });
        // Rounded background with a 16 radius and a decrypted color, set on the card itself; the
        // background layout later draws its own rounded root over it.
        setBackground(RoundDrawableFactory.createRoundDrawable(getContext(), 16, decrypt_string.decrypt(new int[]{56007, 228, 129, 129, 129, 129, 129, 129})));
        // The logo gets a generated id because the text containers in the simple and detail
        // layouts position themselves RIGHT_OF it; without an id those rules could not find it.
        logoView = new AdLogoView(context, DensityUtils.dip2px(context, 15));
        int dp60 = DensityUtils.dip2px(context, 60);
        RelativeLayout.LayoutParams logoParams = new RelativeLayout.LayoutParams(dp60, dp60);
        int dp14 = DensityUtils.dip2px(context, 14);
        logoParams.leftMargin = DensityUtils.dip2px(context, 15);
        logoParams.topMargin = dp14;
        logoParams.bottomMargin = dp14;
        logoView.setLayoutParams(logoParams);
        logoView.setId(ViewIdUtils.generateId());
        logoView.setScaleType(ImageView.ScaleType.FIT_XY);

        // A click on the logo is forwarded as a regular ad click, not a widget click, and carries
        // the logo's own conversion data.
        logoView.setOnADWidgetClickListener(new DownloadListener2() {
            @Override
            public void onAdClick(View adWidgetView, AdConvertInfo adConvertInfo) {
                if (clickCallback != null) {
                    clickCallback.onAdClick(adWidgetView, adItem, adConvertInfo);
                }
            }
        });

        // The title is bold, single-line and ellipsized at the end, so a long name is cut with an
        // ellipsis instead of pushing the action button out of the row.
        titleView = new TextView(context);
        titleView.setTextSize(TypedValue.COMPLEX_UNIT_DIP, 16);
        titleView.setTextColor(Color.BLACK);
        titleView.setTypeface(Typeface.DEFAULT_BOLD);
        titleView.setSingleLine();
        titleView.setEllipsize(TextUtils.TruncateAt.END);

        iconView = new ImageView(context);
        // Small fixed-size icon (8 by 9 dp) placed before the score in the score row of the simple
        // layout.
        LinearLayout.LayoutParams iconParams = new LinearLayout.LayoutParams(DensityUtils.dip2px(context, 8), DensityUtils.dip2px(context, 9));
        iconParams.rightMargin = DensityUtils.dip2px(context, 3);
        // Loads the icon from app assets using a decrypted asset name.
        Drawable itemIcon2 = DrawableUtils.getAssetDrawable(context, decrypt_string.decrypt(new int[]{6241, 23, 8, 23, 14, 62, 12, 14, 5, 20, 13, 4, 62, 18, 21, 0, 19, 79, 17, 15, 6}));
        iconView.setImageDrawable(itemIcon2);
        iconView.setScaleType(ImageView.ScaleType.FIT_XY);
        iconView.setLayoutParams(iconParams);

        // Score and size texts are 11 dp without font padding, so the score row stays tight and
        // lines up with the small icon and star.
        scoreView = new TextView(context);
        scoreView.setTextSize(TypedValue.COMPLEX_UNIT_DIP, 11);
        scoreView.setTextColor(Color.parseColor(decrypt_string.decrypt(new int[]{5122, 33, 55, 65, 58, 51, 68, 68})));
        scoreView.setSingleLine();
        scoreView.setIncludeFontPadding(false);

        sizeView = new TextView(context);
        sizeView.setTextSize(TypedValue.COMPLEX_UNIT_DIP, 11);
        sizeView.setTextColor(Color.parseColor(decrypt_string.decrypt(new int[]{24170, 73, 83, 83, 83, 83, 83, 83})));
        sizeView.setSingleLine();
        sizeView.setAlpha(0.7f);
        sizeView.setIncludeFontPadding(false);

        starView = new ImageView(context);
        Drawable starIcon1 = DrawableUtils.getAssetDrawable(context, decrypt_string.decrypt(new int[]{28105, 191, 160, 191, 166, 150, 164, 166, 173, 188, 165, 172, 150, 171, 160, 179, 150, 188, 160, 150, 173, 166, 190, 167, 165, 166, 168, 173, 150, 174, 187, 168, 176, 231, 185, 167, 174}));
        starView.setImageDrawable(starIcon1);
        // The star uses fractional dp sizes; DensityUtils converts them to whole pixels for the
        // current density.
        LinearLayout.LayoutParams starParams = new LinearLayout.LayoutParams(DensityUtils.dip2px(context, 7.42f), DensityUtils.dip2px(context, 7.4f));
        starParams.leftMargin = DensityUtils.dip2px(context, 4.3f);
        starView.setScaleType(ImageView.ScaleType.FIT_XY);
        starView.setLayoutParams(starParams);

        // Description starts half transparent; the background layout later resets the alpha to
        // full because it draws white text on an image.
        descView = new TextView(context);
        descView.setTextSize(TypedValue.COMPLEX_UNIT_DIP, 12);
        descView.setTextColor(Color.BLACK);
        descView.setAlpha(0.5f);
        descView.setSingleLine();
        descView.setEllipsize(TextUtils.TruncateAt.END);

        // Source and count share the same text size, color and half alpha because they sit side by
        // side, split by a divider, in the detail layout's source row.
        sourceView = new TextView(context);
        sourceView.setTextSize(TypedValue.COMPLEX_UNIT_DIP, 12);
        sourceView.setTextColor(Color.parseColor(decrypt_string.decrypt(new int[]{10336, 67, 80, 80, 80, 80, 80, 80})));
        sourceView.setSingleLine();
        sourceView.setAlpha(0.5f);

        countView = new TextView(context);
        countView.setTextSize(TypedValue.COMPLEX_UNIT_DIP, 12);
        countView.setTextColor(Color.parseColor(decrypt_string.decrypt(new int[]{10336, 67, 80, 80, 80, 80, 80, 80})));
        countView.setSingleLine();
        countView.setAlpha(0.5f);

        // The tag is single-line and ellipsized because it gets the spare width of its row (weight
        // 1) and must shrink before the rating button does.
        tagView = new TextView(context);
        tagView.setTextSize(TypedValue.COMPLEX_UNIT_DIP, 9);
        tagView.setTextColor(Color.parseColor(decrypt_string.decrypt(new int[]{24170, 73, 83, 83, 83, 83, 83, 83})));
        tagView.setSingleLine();
        tagView.setEllipsize(TextUtils.TruncateAt.END);


        // actionLayout wraps the action button and later any widget view. It fills the card
        // height, sits centered against the right edge with a 15 dp margin, and every layout
        // places its text LEFT_OF this layout's id.
        actionLayout = new RelativeLayout(getContext());
        RelativeLayout.LayoutParams sourceParams = new RelativeLayout.LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.MATCH_PARENT);
        actionButton = new CoverClickView(context);
        RelativeLayout.LayoutParams addParams = new RelativeLayout.LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT);
        addParams.addRule(RelativeLayout.CENTER_VERTICAL);
        actionButton.setLayoutParams(addParams);

        // The generated id must be set before any builder runs, because each builder adds LEFT_OF
        // rules that refer to it.
        int actionLayoutId = ViewIdUtils.generateId();
        actionLayout.setId(actionLayoutId);
        sourceParams.addRule(RelativeLayout.ALIGN_PARENT_RIGHT);
        sourceParams.addRule(RelativeLayout.CENTER_VERTICAL);
        sourceParams.rightMargin = DensityUtils.dip2px(context, 15);
        actionLayout.setLayoutParams(sourceParams);
        actionLayout.addView(actionButton);

        // By default the action button reports through widgetListener; bindWidgetView may later
        // clear this listener when an enabled widget view takes over.
        actionButton.setOnAWClickListener(widgetListener);
    }

    /**
     * Logo on the left, title, score row and description stacked in the middle, and the action
     * button on the right. Used for app-type ads that are not in the detail style.
     */
    private void buildSimpleLayout(AdModel adModel) {
        Context context = getContext();
        contentLayout = new RelativeLayout(context);
        // The content fills the card's default size, so the rounded card background from initViews
        // shows around its edges.
        addView(contentLayout, getDefaultWidth(), getDefaultHeight());

        LinearLayout textContainer = new LinearLayout(context);
        textContainer.setOrientation(LinearLayout.VERTICAL);
        RelativeLayout.LayoutParams textContainerParams = new RelativeLayout.LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT);
        textContainerParams.leftMargin = DensityUtils.dip2px(context, 10);
        textContainerParams.rightMargin = DensityUtils.dip2px(context, 11);
        textContainerParams.addRule(RelativeLayout.CENTER_VERTICAL);
        // The text column is held between the logo and the action area by their ids, so it takes
        // only the width left between them.
        textContainerParams.addRule(RelativeLayout.RIGHT_OF, logoView.getId());
        textContainerParams.addRule(RelativeLayout.LEFT_OF, actionLayout.getId());

        LinearLayout scoreContainer = new LinearLayout(context);
        scoreContainer.setGravity(Gravity.CENTER_VERTICAL);
        scoreContainer.setOrientation(LinearLayout.HORIZONTAL);
        scoreContainer.addView(iconView);
        scoreContainer.addView(scoreView);

        // A 1 by 8 dp divider drawn as a view between score and size, at 70 percent alpha to match
        // the size text.
        View verticalView = new View(context);
        LinearLayout.LayoutParams verticalParams = new LinearLayout.LayoutParams(DensityUtils.dip2px(context, 1), DensityUtils.dip2px(context, 8));
        verticalParams.leftMargin = DensityUtils.dip2px(context, 7);
        verticalParams.rightMargin = DensityUtils.dip2px(context, 7);
        verticalParams.topMargin = DensityUtils.dip2px(context, 0.33f);
        verticalView.setLayoutParams(verticalParams);
        verticalView.setBackgroundColor(Color.parseColor(decrypt_string.decrypt(new int[]{23743, 156, 134, 134, 134, 134, 134, 134})));
        verticalView.setAlpha(0.7f);
        scoreContainer.addView(verticalView);

        scoreContainer.addView(sizeView);
        scoreContainer.addView(starView);

        textContainer.addView(titleView);
        int dp4 = DensityUtils.dip2px(context, 4);
        LinearLayout.LayoutParams scoreContainerParams = new LinearLayout.LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT);
        scoreContainerParams.topMargin = dp4;
        textContainer.addView(scoreContainer, scoreContainerParams);

        LinearLayout.LayoutParams descParams = new LinearLayout.LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT);
        descParams.topMargin = dp4;
        textContainer.addView(descView, descParams);
        // Only the text column is given the ad click binding here; the logo and the action button
        // have their own listeners.
        clickBinding = ClickBinder.bind(getContext(), textContainer, adModel, clickBinding, widgetListener);

        contentLayout.addView(logoView);
        contentLayout.addView(textContainer, textContainerParams);
        contentLayout.addView(actionLayout);

        String imageUrl = MaterialUtils.getIconUrl(adModel);
        // The icon URL from MaterialUtils is loaded asynchronously into the logo; the card shows
        // without it until the load finishes.
        loadImageInto(logoView, imageUrl);

        MaterialInfo materialInfo = adModel.getMaterial();
        if (materialInfo != null) {
            AdTextBinder.bindTitle(getContext(), adModel, titleView, materialInfo.getTitle());
        }

        AdAppInfo appInfo = adModel.getAppInfo();
        if (appInfo != null) {
            // The score row is hidden for mini-program ads and when there is no app info, since
            // there is no score or size to show.
            if (adModel.isMiniProgramAd()) {
                scoreContainer.setVisibility(View.GONE);
            } else {
                scoreView.setText(String.valueOf(appInfo.getScore()));
                // Size text comes from buildTitleText, which falls back to a fixed string when the
                // size is missing or not positive.
                sizeView.setText(buildTitleText(appInfo));
            }
        } else {
            scoreContainer.setVisibility(View.GONE);
        }

        descView.setText(getAdItem(adModel));
        // Reset, refresh and then setText give the action button a clean state before it shows the
        // label for this ad; every builder repeats this sequence.
        actionButton.reset();
        actionButton.refresh();
        actionButton.setText(adModel);
    }

    /**
     * Returns the size followed by a fixed suffix. Without app info or with no size (0 or less) it
     * returns a fixed fallback string instead.
     */
    private String buildTitleText(AdAppInfo appInfo) {
        // For example, a size of 0 or -1 returns the fallback string, while a size of 25 returns
        // 25 followed by the suffix.
        if (appInfo == null || appInfo.getSize() <= 0) {
            return decrypt_string.decrypt(new int[]{61854, 175, 233, 114468});
        }
        return appInfo.getSize() + decrypt_string.decrypt(new int[]{7505, 87019});
    }

    /**
     * Used for non-app ads that have at least one image. White text sits on a 52 dp strip over a
     * blurred copy of the ad's first image.
     */
    private void buildBackgroundLayout(AdModel adModel) {
        Context context = getContext();
        FrameLayout rootView = new FrameLayout(context);
        FrameLayout.LayoutParams rootParams = new FrameLayout.LayoutParams(getDefaultWidth(), getDefaultHeight());
        // The root frame gets its own rounded background, using a decrypted color with an alpha
        // component, over the card's background.
        Drawable itemIconcy = RoundDrawableFactory.createRoundDrawable(context, 16, decrypt_string.decrypt(new int[]{26743, 84, 69, 71, 71, 71, 71, 71, 71, 71}));
        rootView.setBackground(itemIconcy);
        addView(rootView, rootParams);

        contentLayout = new RelativeLayout(context);

        LinearLayout contentLeftLayout = new LinearLayout(context);
        contentLeftLayout.setOrientation(LinearLayout.VERTICAL);

        // initViews set these views to black and half alpha; here they become white with a drop
        // shadow so they stay readable on an image.
        titleView.setTextColor(Color.WHITE);
        titleView.setTypeface(Typeface.DEFAULT_BOLD);
        titleView.setShadowLayer(4, 0, 4, Color.parseColor(decrypt_string.decrypt(new int[]{39066, 185, 172, 172, 170, 170, 170, 170, 170, 170})));

        descView.setTextColor(Color.WHITE);
        descView.setTypeface(Typeface.DEFAULT_BOLD);
        descView.setShadowLayer(4, 0, 4, Color.parseColor(decrypt_string.decrypt(new int[]{39066, 185, 172, 172, 170, 170, 170, 170, 170, 170})));
        descView.setAlpha(1.0f);

        contentLeftLayout.addView(titleView);
        contentLeftLayout.addView(descView);
        RelativeLayout.LayoutParams contentLeftParams = new RelativeLayout.LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT);
        contentLeftParams.leftMargin = DensityUtils.dip2px(context, 24);
        int dp27 = DensityUtils.dip2px(context, 27);
        // dp27 is already in pixels and is used as is for the top and bottom margins.
        contentLeftParams.topMargin = dp27;
        contentLeftParams.bottomMargin = dp27;
        contentLeftParams.addRule(RelativeLayout.CENTER_VERTICAL);
        // The text column is pinned to the left edge and kept LEFT_OF the action area, so a long
        // title ellipsizes instead of overlapping the button.
        contentLeftParams.addRule(RelativeLayout.ALIGN_PARENT_LEFT);
        contentLeftParams.addRule(RelativeLayout.LEFT_OF, actionLayout.getId());
        contentLayout.addView(contentLeftLayout, contentLeftParams);

        RelativeLayout.LayoutParams sourceParams = new RelativeLayout.LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT);
        sourceParams.addRule(RelativeLayout.CENTER_VERTICAL);
        sourceParams.addRule(RelativeLayout.ALIGN_PARENT_RIGHT);
        sourceParams.rightMargin = DensityUtils.dip2px(context, 15);
        contentLayout.addView(actionLayout, sourceParams);

        actionButton.reset();
        actionButton.refresh();
        actionButton.setText(adModel);

        MaterialInfo materialInfo = adModel.getMaterial();
        if (materialInfo != null) {
            AdTextBinder.bindTitle(getContext(), adModel, titleView, materialInfo.getTitle());
            List<String> imageUrls = materialInfo.getImageUrls();
            // Only the first image URL is used, and only if the bitmap is already in the
            // CacheManager cache; nothing is loaded from the network here, so on a cache miss the
            // strip keeps no image background.
            if (imageUrls != null && !imageUrls.isEmpty()) {
                String imageUrl = imageUrls.get(0);
                Bitmap bitmap = CacheManager.getInstance().getBitmap(imageUrl);
                if (bitmap != null) {
                    // The unblurred bitmap is set at once as the strip background; the blurred
                    // copy is then produced and handed to CardBackgroundCallback with this view
                    // and the context.
                    BitmapDrawable bitmapDrawable = new BitmapDrawable(bitmap);
                    contentLayout.setBackground(bitmapDrawable);
                    // The bitmap is scaled to the card's default size first, so the blur works on
                    // a bitmap the size of the card rather than the source image.
                    Bitmap bitmapRound = BitmapUtils.scaleBitmap(bitmap, getDefaultWidth(), getDefaultHeight());
                    BitmapUtils.blurBitmap(bitmapRound, 1.0f, 50,
                            new CardBackgroundCallback(this, context, bitmapRound));
                }
            }
        }

        descView.setText(getAdItem(adModel));
        // The strip is the full card width but only 52 dp tall, centered vertically in the root
        // frame.
        FrameLayout.LayoutParams contentParams = new FrameLayout.LayoutParams(getDefaultWidth(), DensityUtils.dip2px(context, 52));
        contentParams.gravity = Gravity.CENTER_VERTICAL;
        rootView.addView(contentLayout, contentParams);
        // Unlike the other layouts, the click binding covers the whole root frame, so a tap
        // anywhere on the image card counts.
        clickBinding = ClickBinder.bind(getContext(), rootView, adModel, clickBinding, widgetListener);
    }

    /**
     * Detail-style app layout: logo, then title, a source row with developer and download count,
     * and a row with the tag and a rating button, with the action button on the right.
     */
    private void buildBottomBarLayout(AdModel adModel) {
        Context context = getContext();
        contentLayout = new RelativeLayout(context);
        addView(contentLayout, getDefaultWidth(), getDefaultHeight());

        LinearLayout textContainer = new LinearLayout(context);
        textContainer.setOrientation(LinearLayout.VERTICAL);
        RelativeLayout.LayoutParams textContainerParams = new RelativeLayout.LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT);
        textContainerParams.leftMargin = DensityUtils.dip2px(context, 10);
        textContainerParams.rightMargin = DensityUtils.dip2px(context, 11);
        textContainerParams.addRule(RelativeLayout.CENTER_VERTICAL);
        textContainerParams.addRule(RelativeLayout.RIGHT_OF, logoView.getId());
        textContainerParams.addRule(RelativeLayout.LEFT_OF, actionLayout.getId());

        LinearLayout sourceLayout = new LinearLayout(context);
        sourceLayout.setGravity(Gravity.CENTER_VERTICAL);
        sourceLayout.setOrientation(LinearLayout.HORIZONTAL);
        sourceLayout.addView(sourceView);

        View verticalView = new View(context);
        LinearLayout.LayoutParams verticalParams = new LinearLayout.LayoutParams(DensityUtils.dip2px(context, 1), DensityUtils.dip2px(context, 10));
        verticalParams.leftMargin = DensityUtils.dip2px(context, 7);
        verticalParams.rightMargin = DensityUtils.dip2px(context, 7);
        verticalView.setLayoutParams(verticalParams);
        verticalView.setBackgroundColor(Color.parseColor(decrypt_string.decrypt(new int[]{28837, 134, 230, 230, 230, 230, 230, 230})));
        sourceLayout.addView(verticalView);

        sourceLayout.addView(countView);

        LinearLayout ratingContainer = new LinearLayout(context);
        ratingContainer.setOrientation(LinearLayout.HORIZONTAL);
        ratingContainer.setGravity(Gravity.CENTER_VERTICAL);

        LinearLayout.LayoutParams tagParams = new LinearLayout.LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT);
        // Weight 1 lets the tag take the spare width of the row; the divider and rating button
        // have weight 0 and keep their own size.
        tagParams.weight = 1;
        ratingContainer.addView(tagView, tagParams);

        View verticalView2 = new View(context);
        int dp4 = DensityUtils.dip2px(context, 4);
        LinearLayout.LayoutParams verticalParams2 = new LinearLayout.LayoutParams(DensityUtils.dip2px(context, 1), DensityUtils.dip2px(context, 8));
        verticalParams2.leftMargin = dp4;
        verticalParams2.rightMargin = dp4;
        verticalParams2.weight = 0;
        verticalView2.setBackgroundColor(Color.parseColor(decrypt_string.decrypt(new int[]{28837, 134, 230, 230, 230, 230, 230, 230})));
        ratingContainer.addView(verticalView2, verticalParams2);

        LinearLayout.LayoutParams buttonParams = new LinearLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT);
        buttonParams.weight = 0;
        // The rating button gets a generated id and is bound to the ad with the inherited
        // sourceType further down, after the app info has been applied.
        ratingButton = new AdRoundButton(getContext());
        ratingButton.setTextStyle(Color.parseColor(decrypt_string.decrypt(new int[]{48799, 188, 166, 166, 166, 166, 166, 166})),
                9);
        ratingButton.setId(ViewIdUtils.generateId());
        ratingContainer.addView(ratingButton, buttonParams);

        textContainer.addView(titleView);
        int textTopMargin = DensityUtils.dip2px(context, 4);
        LinearLayout.LayoutParams sourceLayoutParams = new LinearLayout.LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT);
        sourceLayoutParams.topMargin = textTopMargin;
        textContainer.addView(sourceLayout, sourceLayoutParams);
        LinearLayout.LayoutParams ratingContainerParams = new LinearLayout.LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT);
        ratingContainerParams.topMargin = textTopMargin;
        textContainer.addView(ratingContainer, ratingContainerParams);
        clickBinding = ClickBinder.bind(getContext(), textContainer, adModel, clickBinding, widgetListener);

        contentLayout.addView(logoView);
        contentLayout.addView(textContainer, textContainerParams);
        contentLayout.addView(actionLayout);

        String imageUrl = MaterialUtils.getIconUrl(adModel);
        loadImageInto(logoView, imageUrl);

        AdAppInfo appInfo = adModel.getAppInfo();
        if (appInfo != null) {
            if (adModel.isMiniProgramAd()) {
                // For mini-program ads, and when app info is missing, the whole source row is
                // hidden, but the tag and rating row stays.
                sourceLayout.setVisibility(View.GONE);
            } else {
                if (!TextUtils.isEmpty(appInfo.getDeveloper())) {
                    String developer = appInfo.getDeveloper();
                    // A decrypted prefix is joined to the developer name and cut to 8 characters.
                    // For example, a 2-character prefix plus a 10-character name keeps the prefix
                    // and the first 6 letters of the name.
                    String sourceText = decrypt_string.decrypt(new int[]{43263, 169}) + developer;
                    if (sourceText.length() > 8) {
                        sourceText = sourceText.substring(0, 8);
                    }
                    sourceView.setText(sourceText);
                }

                // The raw count is divided by 1024 and truncated to int, then raised to at least
                // 1. For example, 5000 gives 4, and 500 gives 0, which becomes 1, so the card
                // never shows zero.
                int downloadCount = (int) (appInfo.getDownloadCountValue() / 1024);
                if (downloadCount <= 0) {
                    downloadCount = 1;
                }
                countView.setText(downloadCount + decrypt_string.decrypt(new int[]{38454, 123}));

                tagView.setText(appInfo.getTagText());
                // In this layout the title comes from the app name, not the material title, and is
                // only set when app info is present and the ad is not a mini-program.
                AdTextBinder.bindTitle(getContext(), adModel, titleView, appInfo.getName());
            }
        } else {
            sourceLayout.setVisibility(View.GONE);
        }

        ratingButton.bindAd(adModel, sourceType);
        actionButton.reset();
        actionButton.refresh();
        actionButton.setText(adModel);
    }

    /**
     * Used for non-app ads without images: title and description on the left, with the action
     * button on the right and no logo.
     */
    private void buildTextOnlyLayout(AdModel adModel) {
        Context context = getContext();
        contentLayout = new RelativeLayout(context);
        addView(contentLayout, getDefaultWidth(), getDefaultHeight());

        LinearLayout contentLeftLayout = new LinearLayout(context);
        contentLeftLayout.setOrientation(LinearLayout.VERTICAL);
        contentLeftLayout.addView(titleView);
        contentLeftLayout.addView(descView);
        // The click binding covers only the text column, so the padding around it and the action
        // area are not part of this binding.
        clickBinding = ClickBinder.bind(getContext(), contentLeftLayout, adModel, clickBinding, widgetListener);

        RelativeLayout.LayoutParams contentLeftParams = new RelativeLayout.LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT);
        contentLeftParams.leftMargin = DensityUtils.dip2px(context, 24);
        // The 27 dp top and bottom margins, together with the two text lines, set the height this
        // column needs inside the 90 dp card.
        int dp27 = DensityUtils.dip2px(context, 27);
        contentLeftParams.topMargin = dp27;
        contentLeftParams.bottomMargin = dp27;
        contentLeftParams.addRule(RelativeLayout.CENTER_VERTICAL);
        contentLeftParams.addRule(RelativeLayout.ALIGN_PARENT_LEFT);
        contentLeftParams.addRule(RelativeLayout.LEFT_OF, actionLayout.getId());
        contentLayout.addView(contentLeftLayout, contentLeftParams);

        RelativeLayout.LayoutParams sourceParams = new RelativeLayout.LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT);
        sourceParams.addRule(RelativeLayout.CENTER_VERTICAL);
        sourceParams.addRule(RelativeLayout.ALIGN_PARENT_RIGHT);
        sourceParams.rightMargin = DensityUtils.dip2px(context, 15);
        contentLayout.addView(actionLayout, sourceParams);

        MaterialInfo materialInfo = adModel.getMaterial();
        if (materialInfo != null) {
            AdTextBinder.bindTitle(getContext(), adModel, titleView, materialInfo.getTitle());
        }

        descView.setText(getAdItem(adModel));
        actionButton.reset();
        actionButton.refresh();
        actionButton.setText(adModel);
    }

    @Override
    public void bindAd(AdModel adItem, int mIntroType) {
        // The ad is stored before any view is built, because the card and widget click listeners
        // read it when clicked.
        this.adItem = adItem;
        initViews(getContext());

        // App ads show app details; other ads use the image or the text-only layout.
        if (adItem.isAppAd() || adItem.isQuickAppAd() || adItem.isMiniProgramAd()) {
            // Among app, quick-app and mini-program ads, the detail style picks the bottom-bar
            // layout; all others get the simple layout.
            if (AdTypeUtils.isDetailStyle(adItem)) {
                buildBottomBarLayout(adItem);
            } else {
                buildSimpleLayout(adItem);
            }
        } else {
            MaterialInfo materialInfo = adItem.getMaterial();
            // Text-only when there is no material, no image list, or an empty list; otherwise the
            // image-background layout is used.
            boolean textOnly = materialInfo == null || materialInfo.getImageUrls() == null || materialInfo.getImageUrls().size() <= 0;
            if (textOnly) {
                buildTextOnlyLayout(adItem);
            } else {
                buildBackgroundLayout(adItem);
            }
        }

        // The close button is built after the content, so it is added later than the content among
        // the card's children. bindCloseView depends on it existing.
        initCloseButton();
        bindWidgetView(adItem);
        bindCloseView(adItem);

        // The inherited cached state is reset on every bind, just before attachAd runs with this
        // view and the new ad.
        cachedState = null;
        attachAd(this, adItem);
    }

    /**
     * Builds a 16 dp close icon from a decrypted asset name inside its own RelativeLayout, offset
     * 8 dp from the left and 2.33 dp from the top, and wires it to closeClickListener.
     */
    private void initCloseButton() {
        closeLayout = new RelativeLayout(getContext());
        int dp16 = DensityUtils.dip2px(getContext(), 16);
        closeButton = new ImageView(getContext());
        FrameLayout.LayoutParams closeParams = new FrameLayout.LayoutParams(dp16, dp16);
        closeButton.setLayoutParams(closeParams);
        Drawable closeIcon = DrawableUtils.getAssetDrawable(getContext(), decrypt_string.decrypt(new int[]{10724, 146, 141, 146, 139, 187, 137, 139, 128, 145, 136, 129, 187, 134, 133, 138, 138, 129, 150, 187, 135, 136, 139, 151, 129, 202, 148, 138, 131}));
        closeButton.setImageDrawable(closeIcon);
        closeButton.setOnClickListener(closeClickListener);
        FrameLayout.LayoutParams closeLayoutParams = new FrameLayout.LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT);
        int dp8 = DensityUtils.dip2px(getContext(), 8);
        closeLayoutParams.leftMargin = dp8;
        int dpTop = DensityUtils.dip2px(getContext(), 2.33f);
        closeLayoutParams.topMargin = dpTop;
        closeLayout.addView(closeButton);
        addView(closeLayout, closeLayoutParams);
    }

    /**
     * Only runs when the ad carries close button info. It resizes and centers the close icon from
     * that info, and when the info is enabled it moves close handling to a custom close view.
     */
    private void bindCloseView(AdModel adItem) {
        AdButtonInfo adButtonInfo = adItem.getCloseButtonInfo();
        if (adButtonInfo != null) {
            closeView = new AdCloseView(getContext());
            ViewGroup.LayoutParams layoutParams = closeButton.getLayoutParams();
            closeButton.setScaleType(ImageView.ScaleType.FIT_XY);
            // Sizing only applies when the button's layout params are RelativeLayout params, as
            // used by a RelativeLayout parent. The info's width and height are used with 16 passed
            // to each getter.
            if (layoutParams instanceof RelativeLayout.LayoutParams) {
                RelativeLayout.LayoutParams lp = (RelativeLayout.LayoutParams) layoutParams;
                lp.addRule(RelativeLayout.CENTER_IN_PARENT);
                lp.width = adButtonInfo.getWidth(getContext(), 16);
                lp.height = adButtonInfo.getHeight(getContext(), 16);
                closeButton.setLayoutParams(lp);
            }

            // When enabled, the plain icon stops handling clicks and the added close view takes
            // them, so one tap reports close only once.
            if (adButtonInfo.isEnabled()) {
                closeButton.setOnClickListener(null);
                closeView.setDataToView(adButtonInfo);
                closeView.setOnClickListener(closeClickListener);
                closeLayout.addView(closeView);
            }
        }
    }

    /**
     * Only runs when the ad has widget button info. The action button is always bound to the ad
     * with mode 1. An enabled widget view then takes over the click reporting from the action
     * button.
     */
    private void bindWidgetView(AdModel adItem) {
        AdButtonInfo adButtonInfo = adItem.getWidgetButtonInfo();
        if (adButtonInfo != null) {
            // Removes any widget view a previous bind left in the action area before a new one may
            // be added.
            if (widgetView != null) {
                actionLayout.removeView(widgetView);
            }
            actionButton.bindAd(adItem, 1);
            if (adButtonInfo.isEnabled()) {
                widgetView = new ClickableAdView(getContext());
                // The action button's listener is cleared so a tap is reported once, through the
                // widget view's use of the same widgetListener.
                actionButton.setOnAWClickListener(null);
                widgetView.setOnADWidgetClickListener(widgetListener);
                widgetView.setDataToView(adButtonInfo);
                actionLayout.addView(widgetView);
            }
        }
    }

    /**
     * Loads an image or GIF by URL and applies it on the UI thread through post, since the loader
     * callbacks may arrive on another thread.
     */
    private void loadImageInto(final AdGifView imageView, String imageUrl) {
        ImageLoader.getInstance().load(imageUrl, new ImageLoadListener() {
            @Override
            public void onBitmapLoaded(String imageUrl, final Bitmap bitmap) {
                post(new SafeRunnable() {
                    @Override
                    public void safelyRun()  {
                        if (imageView != null) {
                            imageView.setImageBitmap(bitmap);
                        }
                    }
                });
            }

            @Override
            public void onGifLoaded(String imageUrl, final byte[] gifByteData, final File gifFile) {
                post(new SafeRunnable() {
                    @Override
                    public void safelyRun()  {
                        if (imageView != null) {
                            // For GIFs the overlay color, a decrypted string, is set before the
                            // data so it is in place when the frames are given to the view.
                            imageView.setGifRoundWithOverlayColor(Color.parseColor(decrypt_string.decrypt(new int[]{19843, 160, 197, 197, 197, 197, 197, 197})));
                            imageView.setGifData(gifByteData, gifFile);
                        }
                    }
                });
            }
        });
    }

    /**
     * Draws an anti-aliased rounded rectangle as a mask on a new, transparent ARGB_4444 bitmap of
     * the same size. The source is then drawn with SRC_IN, which keeps only the source pixels
     * inside the mask.
     */
    private Bitmap roundCorners(Bitmap src, float cornerRadius) {
        Bitmap roundedBitmap = Bitmap.createBitmap(src.getWidth(), src.getHeight(),
                Bitmap.Config.ARGB_4444);
        Canvas canvas = new Canvas(roundedBitmap);
        Paint paint = new Paint();
        paint.setAntiAlias(true);
        Rect rect = new Rect(0, 0, src.getWidth(), src.getHeight());
        RectF rectF = new RectF(rect);
        // Clears the new bitmap to fully transparent, so the corners outside the mask stay empty
        // after SRC_IN.
        canvas.drawARGB(0, 0, 0, 0);
        canvas.drawRoundRect(rectF, cornerRadius, cornerRadius, paint);
        paint.setXfermode(new PorterDuffXfermode(PorterDuff.Mode.SRC_IN));
        canvas.drawBitmap(src, rect, rectF, paint);
        return roundedBitmap;
    }

    /**
     * Shared by the action button, widget views and click bindings. It reports to onWidgetClick
     * rather than onAdClick, so the callback can tell button and widget taps from card taps.
     */
    private final DownloadListener2 widgetListener = new DownloadListener2() {
        @Override
        public void onAdClick(View widgetView, AdConvertInfo adConvertInfo) {
            if (clickCallback != null) {
                clickCallback.onWidgetClick(widgetView, adItem, adConvertInfo);
            }
        }
    };

    /**
     * Used by the plain close icon and, when enabled, by the custom close view; it only reports
     * when a callback is set.
     */
    private final OnClickListener closeClickListener = new OnClickListener() {
        @Override
        public void onClick(View v) {
            if (clickCallback != null) {
                clickCallback.onCloseClick();
            }
        }
    };

    @Override
    public String getAdAlpha() {
        // The card's visible alpha as a percentage from CoverCalculator, returned as text.
        return String.valueOf(CoverCalculator.getViewAlphaPercent(this));
    }

    @Override
    public String getAdCoordinate() {
        // The position is measured on the parent view group. If the card has no such parent, it
        // returns a fixed decrypted fallback string instead.
        ViewParent parent = this.getParent();
        if (parent instanceof ViewGroup) {
            return CoverCalculator.getViewPositionString((ViewGroup) parent);
        }
        return new StringBuilder().append(decrypt_string.decrypt(new int[]{53180})).toString();
    }

    @Override
    public String getAdAreaCover() {
        // Overlap information is computed against the card's parent view group.
        return CoverCalculator.getOverlappingViewsInfo((ViewGroup) getParent());
    }

    @Override
    public String getBtnAlpha() {
        // The button metrics below are taken from the action button, not from a widget view that
        // may cover it.
        return String.valueOf(CoverCalculator.getViewAlphaPercent(actionButton));
    }

    @Override
    public String getBtnCoordinate() {
        return CoverCalculator.getViewPositionString(actionButton);
    }

    @Override
    public int getCloseAlpha() {
        // Unlike the other alpha getters, this returns the percentage as an int rather than text.
        return CoverCalculator.getViewAlphaPercent(closeButton);
    }

    @Override
    public String getCloseCoordinate() {
        return CoverCalculator.getViewPositionString(closeButton);
    }

    @Override
    public String getCloseAreaCover() {
        return CoverCalculator.getOverlappingViewsInfo(closeButton);
    }

    @Override
    public int getDefaultWidth() {
        // The shorter screen side, capped at 360 dp, minus 15 dp on each side. For example, at
        // density 3 on a 1080 by 2340 screen: min(1080, 1080) - 90 = 990 px.
        return Math.min(DensityUtils.dip2px(getContext(), 360), Math.min(ScreenUtils.getScreenWidth(getContext()), ScreenUtils.getScreenHeight(getContext()))) - DensityUtils.dip2px(getContext(), 15) * 2;
    }

    @Override
    public int getDefaultHeight() {
        // A fixed 90 dp height that every layout uses for its content size.
        return DensityUtils.dip2px(getContext(), 90);
    }

}
