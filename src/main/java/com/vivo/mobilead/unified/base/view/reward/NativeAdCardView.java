/*
 * Builds an ad card: a rounded vertical container holding an icon, a row with the app's name,
 * version and size, a colored title, an action button and, once data is bound, an app-info view.
 * The constructor only builds and styles the empty views, and setAdData then fills them from the
 * AdModel. Taps on the container and on the icon go to the listener from setBtnClick as area
 * clicks with code 4, and taps on the button go to it as button clicks with code 3. The touch
 * coordinates that onInterceptTouchEvent records feed those click reports. On the first pre-draw
 * after attaching, AdTextBinder gets the name view, the button and the container, and
 * layoutOrientation sets the container width and title size in onLayout.
 */
package com.vivo.mobilead.unified.base.view.reward;

import android.content.Context;
import android.content.res.Configuration;
import android.graphics.Bitmap;
import android.graphics.Color;
import android.graphics.Typeface;
import android.text.SpannableStringBuilder;
import android.text.TextUtils;
import android.text.style.ForegroundColorSpan;
import android.util.AttributeSet;
import android.util.TypedValue;
import android.view.Gravity;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewTreeObserver;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.common.decrypt_string;
import com.vivo.ad.ending.RoundDrawableFactory;
import com.vivo.ad.model.AdAppInfo;
import com.vivo.ad.model.AdInfo2;
import com.vivo.ad.model.AdModel;
import com.vivo.ad.model.AdSettings2;
import com.vivo.ad.view.AdViewClickListener;
import com.vivo.ad.view.FeedbackDialog.DialogStateListener;
import com.vivo.mobilead.model.AdConvertInfo;
import com.vivo.mobilead.model.ClickMode;
import com.vivo.mobilead.nnative.NativeManager;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import com.vivo.mobilead.unified.base.callback.DownloadListener2;
import com.vivo.mobilead.unified.base.view.AppInfoView;
import com.vivo.mobilead.unified.base.view.click.AdActionButton;
import com.vivo.mobilead.unified.base.view.click.ExpandClickView;
import com.vivo.mobilead.unified.base.view.click.TouchLinearView;
import com.vivo.mobilead.util.AdInfoUtils;
import com.vivo.mobilead.util.AdTextBinder;
import com.vivo.mobilead.util.AdTypeUtils;
import com.vivo.mobilead.util.ButtonStyleUtils;
import com.vivo.mobilead.util.ClickPolicy;
import com.vivo.mobilead.util.ClickReporter;
import com.vivo.mobilead.util.ColorUtils;
import com.vivo.mobilead.util.CommonUtils;
import com.vivo.mobilead.util.DensityUtils;
import com.vivo.mobilead.util.ViewIdUtils;
import com.vivo.mobilead.util.imageloader.ImageLoader;
import com.vivo.mobilead.util.imageloader.core.callback.ImageLoadListener;
import com.vivo.mobilead.util.thread.SafeRunnable;

import java.io.File;
import java.util.List;

public class NativeAdCardView extends LinearLayout {
    
    /**
     * Kept here and passed to dialogView so the app-info view can report its permission dialog
     * state.
     */
    private DialogStateListener permissionDialogListener;
    private AdViewClickListener btnClickListener;
    private ExpandClickView logo;
    private TextView titleView;
    private TextView nameView;
    private TextView infoView;
    private TextView sizeView;
    /**
     * Null until setAdData runs, so clicks before binding go to ClickPolicy.canClick with null.
     */
    private AdModel adData = null;
    private AppInfoView dialogView;
    private TouchLinearView rootLayout = null;
    private AdActionButton actionButton;
    private LinearLayout infoRow;
    /**
     * Title text. It starts from a built-in default and is then replaced by the first title
     * setting or by the installed-app text. updateTitle always appends highlightMarker to it when
     * missing.
     */
    private String adText = decrypt_string.decrypt(new int[]{45971, 115498, 123496, 118938, 75581, 85151, 117080, 123304, 77860, 125956});
    /**
     * 1 narrows the container to 233dp with a 16dp title, and 0 makes it full width with an 18dp
     * title. Any other value leaves the last applied width in place.
     */
    private int layoutOrientation = 0;
    private int scene;
    /**
     * These four coordinates are written by onInterceptTouchEvent and read by the container and
     * icon click handlers when they build an AdConvertInfo.
     */
    public int downX;
    public int downY;
    public int downRawX;
    public int downRawY;
    /**
     * updateTitle gives the first two characters of this marker their own color.
     */
    private String highlightMarker = decrypt_string.decrypt(new int[]{56773, 99475, 102260});
    /**
     * Fires once per attachment, because it unregisters itself before binding. The name view's
     * current text is passed as a String snapshot.
     */
    private ViewTreeObserver.OnPreDrawListener preDrawListener
            = new ViewTreeObserver.OnPreDrawListener() {

        @Override
        public boolean onPreDraw() {
            ViewTreeObserver observer = getViewTreeObserver();
            observer.removeOnPreDrawListener(preDrawListener);

            AdTextBinder.bindTexts(getContext(), adData, nameView, String.valueOf(nameView.getText()), actionButton, rootLayout);

            // Returning true lets the pending frame draw.
            return true;
        }
    };

    /**
     * Both shorter constructors chain to the three-argument one, so every path builds the views
     * through initViews.
     */
    public NativeAdCardView(@NonNull Context context) {
        this(context, null);
    }

    public NativeAdCardView(@NonNull Context context, @Nullable AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public NativeAdCardView(@NonNull Context context, @Nullable AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        initViews();
    }

    /**
     * Registers the one-shot text binding for the next frame each time the view is attached.
     */
    @Override
    public void onAttachedToWindow() {
        super.onAttachedToWindow();
        ViewTreeObserver observer = getViewTreeObserver();
        observer.addOnPreDrawListener(preDrawListener);
    }

    /**
     * Removes the listener in case the view detaches before any pre-draw has fired.
     */
    @Override
    public void onDetachedFromWindow() {
        super.onDetachedFromWindow();
        ViewTreeObserver observer = getViewTreeObserver();
        observer.removeOnPreDrawListener(preDrawListener);
    }

    /**
     * Stores raw screen and view-local coordinates of ACTION_UP events, then defers to the default
     * interception so children still receive the gesture.
     */
    @Override
    public boolean onInterceptTouchEvent(MotionEvent ev) {
        if (ev.getAction() == MotionEvent.ACTION_UP) {
            downRawX = (int) ev.getRawX();
            downRawY = (int) ev.getRawY();
            downX = (int) ev.getX();
            downY = (int) ev.getY();
        }
        return super.onInterceptTouchEvent(ev);
    }

    /**
     * Adjusts the container's params after the layout pass. The width written into the params is
     * used at the next measure rather than in this one.
     */
    @Override
    public void onLayout(boolean changed, int l, int t, int r, int b) {
        super.onLayout(changed, l, t, r, b);
        if (rootLayout != null && rootLayout.getLayoutParams() instanceof LayoutParams) {
            LayoutParams rootLayoutParams = (LayoutParams) rootLayout.getLayoutParams();
            if (layoutOrientation == 1) {
                rootLayoutParams.width = DensityUtils.dip2px(getContext(), 233f);
                titleView.setTextSize(TypedValue.COMPLEX_UNIT_DIP, 16f);
            } else if (layoutOrientation == 0) {
                rootLayoutParams.width = LayoutParams.MATCH_PARENT;
                titleView.setTextSize(TypedValue.COMPLEX_UNIT_DIP, 18f);
            }
        }
    }

    /**
     * The init calls run in a fixed order, which sets the child order: icon, info row, title, then
     * button. dialogView is created here but added only in setAdData, so it ends up last.
     */
    private void initViews() {
        setId(ViewIdUtils.generateId());
        rootLayout = new TouchLinearView(getContext());
        DensityUtils.dip2px(getContext(), 199.33333f);
        LayoutParams layoutParams = new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.WRAP_CONTENT);
        layoutParams.gravity = Gravity.CENTER;
        rootLayout.setLayoutParams(layoutParams);
        rootLayout.setOrientation(LinearLayout.VERTICAL);
        // The container gets rounded corners through RoundDrawableFactory, with 16 as the corner
        // argument.
        rootLayout.setBackground(RoundDrawableFactory.createCornerDrawable(getContext(), 16, decrypt_string.decrypt(new int[]{57230, 173, 203, 184, 200, 200, 200, 200, 200, 200})));
        addView(rootLayout);
        initLogo();
        initInfoRow(getContext());
        initTitle();
        initButton();
        // Container tap: it fires only when a listener is set and ClickPolicy allows it. If
        // building the AdConvertInfo throws, the listener still receives the empty one created
        // first. If only fillViewInfo throws, it receives the built info without view details.
        rootLayout.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (btnClickListener != null && ClickPolicy.canClick(adData)) {
                    AdConvertInfo convertInfo = new AdConvertInfo();
                    try {
                        convertInfo = AdConvertInfo.create(
                                downRawX,
                                downRawY,
                                downX,
                                downY,
                                false,
                                ClickMode.ClickType.CLICK
                        )
                                .setJumpResult(NativeManager.getInstance().handlerJump(v))
                                .setArea(NativeManager.getInstance().getArea(v));
                        ClickReporter.fillViewInfo(v, convertInfo);
                    } catch (Exception ignored) {
                    }
                    // Area clicks on the container are reported with code 4.
                    btnClickListener.onAreaClick(adData, convertInfo, 4);
                }
            }
        });
        dialogView = new AppInfoView(getContext());
    }

    /**
     * Builds the horizontal name/version/size row, centered with a 10dp top margin. Each view uses
     * 13dp text on one line. The name is capped at 5 ems and the version at 9 ems, both ellipsized
     * at the end, and the size view has no cap.
     */
    private void initInfoRow(Context context) {
        nameView = new TextView(context);
        infoView = new TextView(context);
        sizeView = new TextView(context);
        nameView.setTextSize(TypedValue.COMPLEX_UNIT_DIP, 13f);
        infoView.setTextSize(TypedValue.COMPLEX_UNIT_DIP, 13f);
        sizeView.setTextSize(TypedValue.COMPLEX_UNIT_DIP, 13f);
        nameView.setMaxLines(1);
        nameView.setMaxEms(5);
        nameView.setEllipsize(TextUtils.TruncateAt.END);
        infoView.setMaxLines(1);
        infoView.setMaxEms(9);
        infoView.setEllipsize(TextUtils.TruncateAt.END);
        nameView.setTextColor(Color.parseColor(decrypt_string.decrypt(new int[]{42747, 216, 203, 203, 203, 203, 203, 203})));
        infoView.setTextColor(Color.parseColor(decrypt_string.decrypt(new int[]{42747, 216, 203, 203, 203, 203, 203, 203})));
        sizeView.setTextColor(Color.parseColor(decrypt_string.decrypt(new int[]{42747, 216, 203, 203, 203, 203, 203, 203})));
        LayoutParams layoutParams = new LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT);
        layoutParams.rightMargin = DensityUtils.dip2px(context, 5f);
        LayoutParams layoutParams2 = new LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT);
        layoutParams2.rightMargin = DensityUtils.dip2px(context, 5f);
        infoRow = new LinearLayout(context);
        // nameView and infoView share one params object, so each gets a 5dp right margin.
        // sizeView, the last view, gets default params.
        infoRow.addView(nameView, layoutParams);
        infoRow.addView(infoView, layoutParams);
        infoRow.addView(sizeView);
        infoRow.setOrientation(LinearLayout.HORIZONTAL);
        infoRow.setGravity(Gravity.CENTER);
        LayoutParams params = new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.WRAP_CONTENT);
        params.gravity = Gravity.CENTER;
        params.topMargin = DensityUtils.dip2px(getContext(), 10f);
        // rootLayout is already set when initViews calls this method, so the row is always added
        // there.
        if (rootLayout != null) {
            rootLayout.addView(infoRow, params);
        }
    }

    /**
     * The title is a single bold, ellipsized line with 10dp side padding. updateTitle runs here
     * before any ad is bound, so it only shows the default text with its marker highlighted.
     */
    private void initTitle() {
        titleView = new TextView(getContext());
        LayoutParams titleParams = new LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT);
        titleParams.gravity = Gravity.CENTER;
        titleParams.topMargin = DensityUtils.dip2px(getContext(), 10f);
        titleView.setLayoutParams(titleParams);
        titleView.setTextSize(TypedValue.COMPLEX_UNIT_DIP, 18f);
        titleView.setLines(1);
        titleView.setEllipsize(TextUtils.TruncateAt.END);
        titleView.setTypeface(Typeface.DEFAULT_BOLD);
        titleView.setPadding(DensityUtils.dip2px(getContext(), 10f), 0, DensityUtils.dip2px(getContext(), 10f), 0);
        updateTitle();
        rootLayout.addView(titleView, titleParams);
    }

    /**
     * A 50dp square icon, centered with a 15dp top margin, is built as an ExpandClickView, which
     * also takes a 12dp value. Its tap handling matches the container's and reports area code 4.
     */
    private void initLogo() {
        logo = new ExpandClickView(getContext(), DensityUtils.dip2px(getContext(), 12));
        logo.setScaleType(ImageView.ScaleType.FIT_XY);
        int logoW = DensityUtils.dip2px(getContext(), 50f);
        LayoutParams params = new LayoutParams(logoW, logoW);
        params.gravity = Gravity.CENTER;
        params.topMargin = DensityUtils.dip2px(getContext(), 15f);
        if (rootLayout != null) {
            rootLayout.addView(logo, params);
        }
        logo.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (btnClickListener != null && ClickPolicy.canClick(adData)) {
                    AdConvertInfo convertInfo = new AdConvertInfo();
                    try {
                        convertInfo = AdConvertInfo.create(
                                downRawX,
                                downRawY,
                                downX,
                                downY,
                                false,
                                ClickMode.ClickType.CLICK
                        )
                                .setJumpResult(NativeManager.getInstance().handlerJump(v))
                                .setArea(NativeManager.getInstance().getArea(v));
                        ClickReporter.fillViewInfo(v, convertInfo);
                    } catch (Exception ignored) {
                    }
                    btnClickListener.onAreaClick(adData, convertInfo, 4);
                }
            }
        });
    }

    /**
     * The button is 41.33dp tall and spans the width, with 15dp side margins and 10dp above and
     * below.
     */
    private void initButton() {
        actionButton = new AdActionButton(getContext());
        int height = DensityUtils.dp2px(getContext(), 41.33f);
        LayoutParams buttonParams = new LayoutParams(LayoutParams.MATCH_PARENT, height);
        int v = DensityUtils.dip2px(getContext(), 10f);
        int h = DensityUtils.dip2px(getContext(), 15f);
        buttonParams.topMargin = v;
        buttonParams.leftMargin = h;
        buttonParams.rightMargin = h;
        buttonParams.bottomMargin = v;
        rootLayout.addView(actionButton, buttonParams);
        // Button clicks are forwarded with code 3 only when adData and the supplied convertInfo
        // are non-null. Unlike the area clicks, ClickPolicy is not consulted.
        actionButton.setOnAWClickListener(new DownloadListener2() {
            @Override
            public void onAdClick(View view, AdConvertInfo convertInfo) {
                if (btnClickListener != null && adData != null && convertInfo != null) {
                    btnClickListener.onButtonClick(adData, convertInfo, 3);
                }
            }
        });
    }

    /**
     * Rebuilds the colored title from adText. If the ad's app is installed, which needs adData,
     * app info and video info, adText is replaced by a fixed text. That text is also written into
     * the first title setting with type 10, but only when that setting already has a non-empty
     * title.
     */
    private void updateTitle() {
        if (adData != null
                && adData.getAppInfo() != null
                && adData.getVideoInfo() != null
                && CommonUtils.isAppInstalled(getContext(), adData.getAppInfo().getPackageName())) {
            adText = decrypt_string.decrypt(new int[]{26957, 72180, 80054, 68164, 130531, 104001, 70534, 80758, 125690, 79578, 77851, 80892});
            List<AdSettings2> settings = adData.getVideoInfo().getTitleSettings();
            if (settings != null && settings.size() > 0) {
                AdSettings2 setting = settings.get(0);
                if (setting != null && setting.getTitle() != null && !setting.getTitle().isEmpty()) {
                    setting.setTitleType(10);
                    setting.setTitle(adText);
                }
            }
        }
        // Appending the marker when missing means indexOf below always finds it.
        if (!adText.contains(highlightMarker)) {
            adText += highlightMarker;
        }

        // The two characters of the marker get their own color, the text around it another.
        SpannableStringBuilder stringBuilder = new SpannableStringBuilder(adText);
        // Three color spans cover the whole text. For a 10-character text whose marker starts at
        // index 8, the spans are [0,8), then [8,10) for the marker, then an empty [10,10).
        int markerStart = adText.indexOf(highlightMarker);
        if (markerStart != -1) {
            stringBuilder.setSpan(new ForegroundColorSpan(Color.parseColor(decrypt_string.decrypt(new int[]{11135, 92, 78, 72, 78, 73, 78, 73}))), 0, markerStart, SpannableStringBuilder.SPAN_EXCLUSIVE_EXCLUSIVE);
            stringBuilder.setSpan(new ForegroundColorSpan(Color.parseColor(decrypt_string.decrypt(new int[]{26938, 25, 124, 9, 9, 3, 11, 121}))), markerStart, markerStart + 2, SpannableStringBuilder.SPAN_EXCLUSIVE_EXCLUSIVE);
            stringBuilder.setSpan(new ForegroundColorSpan(Color.parseColor(decrypt_string.decrypt(new int[]{11135, 92, 78, 72, 78, 73, 78, 73}))), markerStart + 2, adText.length(), SpannableStringBuilder.SPAN_EXCLUSIVE_EXCLUSIVE);
            titleView.setText(stringBuilder);
        }
    }

    /**
     * adData must be non-null, since it is dereferenced right away. The sides and bottom get 15dp
     * padding, and the top gets 15dp unless the display info asks to hide it.
     */
    public void setAdData(AdModel adData) {
        this.adData = adData;
        int padding = DensityUtils.dip2px(getContext(), 15);
        AdInfo2 adInfo = this.adData.getDisplayInfo();
        if (adInfo != null && adInfo.isTopPaddingHidden()) {
            setPadding(padding, 0, padding, padding);
        } else {
            setPadding(padding, padding, padding, padding);
        }

        if (logo != null) {
            // The icon may arrive as a bitmap or as raw bytes/file, shown as a GIF with a rounded
            // overlay. Each result is applied through post, so the image view is changed on the UI
            // thread.
            ImageLoader.getInstance().load(AdInfoUtils.getIconUrl(this.adData), new ImageLoadListener() {
                @Override
                public void onBitmapLoaded(String result, final Bitmap bitmap) {
                    post(new SafeRunnable() {
                        @Override
                        public void safelyRun() {
                            if (bitmap != null) {
                                logo.setImageBitmap(bitmap);
                            }
                        }
                    });
                }

                @Override
                public void onDataLoaded(String result, final byte[] bytes, final File file) {
                    super.onDataLoaded(result, bytes, file);
                    post(new SafeRunnable() {
                        @Override
                        public void safelyRun() {
                            if (bytes != null || file != null) {
                                logo.setGifRoundWithOverlayColor(ColorUtils.parseColor(decrypt_string.decrypt(new int[]{13708, 175, 201, 186, 202, 202, 202, 202, 202, 202})));
                                logo.setGifData(bytes, file);
                            }
                        }
                    });
                }
            });
        }

        // Only app ads fill the info row: the name, a prefix plus the version name, and the size
        // divided by 1024 plus a suffix. Integer division turns 20480 into 20 and 1023 into 0. Any
        // exception leaves the row as it was.
        if (AdTypeUtils.isAppAd(this.adData)) {
            try {
                AdAppInfo appInfo = this.adData.getAppInfo();
                if (appInfo != null) {
                    nameView.setText(appInfo.getName());
                    infoView.setText(decrypt_string.decrypt(new int[]{51885, 251}) + appInfo.getVersionName());
                    sizeView.setText((appInfo.getSize() / 1024L) + decrypt_string.decrypt(new int[]{7627, 134, 137}));
                }
            } catch (Exception ignored) {
            }
        }

        // The text, scene-based style and refresh run first, so the text color, background, size
        // and bold typeface set after them take precedence for those properties.
        actionButton.setText(this.adData);
        ButtonStyleUtils.applyButtonStyle(getContext(), scene, this.adData, actionButton);
        actionButton.refreshDisplay();
        actionButton.setTextColor(Color.parseColor(decrypt_string.decrypt(new int[]{53993, 202, 143, 143, 143, 143, 143, 143})));
        // With no button color on the ad, the background is a gradient between two fixed colors.
        // Otherwise it is a solid rounded drawable in the ad's color, with 30 as the corner
        // argument in both cases.
        if (TextUtils.isEmpty(AdInfoUtils.getButtonBgColor(this.adData))) {
            actionButton.setBackground(
                    RoundDrawableFactory.createGradientDrawable(
                            getContext(),
                            30,
                            decrypt_string.decrypt(new int[]{35207, 164, 178, 196, 191, 182, 193, 193}),
                            decrypt_string.decrypt(new int[]{17378, 193, 215, 209, 213, 214, 167, 212})
                    )
            );
        } else {
            actionButton.setBackground(
                    RoundDrawableFactory.createRoundDrawable(
                            getContext(),
                            30,
                            AdInfoUtils.getButtonBgColor(this.adData)
                    )
            );
        }
        actionButton.setTextSize(TypedValue.COMPLEX_UNIT_DIP, 16f);
        actionButton.setTypeface(Typeface.defaultFromStyle(Typeface.BOLD));

        // A non-empty first title setting becomes the title text, and updateTitle may still swap
        // it for the installed-app text. Without one, the title keeps the default from initTitle.
        if (adData != null && adData.getVideoInfo() != null && adData.getVideoInfo().getTitleSettings() != null) {
            List<AdSettings2> settings = adData.getVideoInfo().getTitleSettings();
            if (settings != null && settings.size() > 0) {
                AdSettings2 setting = settings.get(0);
                if (setting != null && setting.getTitle() != null && !setting.getTitle().isEmpty()) {
                    adText = setting.getTitle();
                    updateTitle();
                }
            }
        }

        // The app-info view is told whether the screen is in portrait, then appended as the last
        // child with a 13dp bottom margin.
        int orientation = DensityUtils.getOrientation(getContext());
        if (orientation == Configuration.ORIENTATION_PORTRAIT) {
            dialogView.bindData(this.adData, true, decrypt_string.decrypt(new int[]{19026}));
        } else {
            dialogView.bindData(this.adData, false, decrypt_string.decrypt(new int[]{19026}));
        }
        LayoutParams dialogLayoutParams = new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.WRAP_CONTENT);
        dialogLayoutParams.gravity = Gravity.CENTER;
        dialogLayoutParams.bottomMargin = DensityUtils.dip2px(getContext(), 13);
        rootLayout.addView(dialogView, dialogLayoutParams);
    }

    public void setBtnClick(AdViewClickListener btnClickListener) {
        this.btnClickListener = btnClickListener;
    }

    /**
     * Requests a layout only on a real change, so onLayout reapplies the width and title size for
     * the new value.
     */
    public void setLayoutOrientation(int orientation) {
        if (this.layoutOrientation != orientation) {
            this.layoutOrientation = orientation;
            requestLayout();
        }
    }

    /**
     * dialogView is created in initViews, so the listener reaches it whenever this is called after
     * construction.
     */
    public void setPermissionDialogListener(DialogStateListener stateListener) {
        permissionDialogListener = stateListener;
        if (dialogView != null) {
            dialogView.setPermissionDialogListener(stateListener);
        }
    }

    /**
     * Read by ButtonStyleUtils inside setAdData, so it must be set before setAdData to affect the
     * button style.
     */
    public void setScene(int scene) {
        this.scene = scene;
    }
}
