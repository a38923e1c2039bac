/*
 * Builds an ad info panel: a vertical content column holding an AppInfoCard (icon, title,
 * description, score row) above a full-width ClickActionButton, to which one of three setup
 * methods adds a close bar or end-card strip and restyles padding, background and gravity. A host
 * creates it, sets the scene and the button and body listeners, calls one setup method and then
 * bindAd, which fills the card and binds the button for that scene. Touches are tracked twice:
 * onTouchEvent feeds touchInfo for the S1View queries, and dispatchTouchEvent stores the release
 * position that onClick packs into an AdConvertInfo. A pre-draw listener registered on attach
 * passes the title and button to AdTextBinder once, with a corner style picked from styleType.
 */
package com.vivo.mobilead.unified.base.view.reward;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.Color;
import android.text.Spannable;
import android.text.SpannableStringBuilder;
import android.text.TextUtils;
import android.text.style.ForegroundColorSpan;
import android.util.AttributeSet;
import android.view.Gravity;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.view.ViewGroupOverlay;
import android.view.ViewTreeObserver;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.common.decrypt_string;
import com.soldevel.rhsdk.util.PlaqueViewUtils;
import com.vivo.ad.model.AdAppInfo;
import com.vivo.ad.model.AdModel;
import com.vivo.ad.model.AdSettings2;
import com.vivo.ad.view.FeedbackDialog.DialogStateListener;
import com.vivo.ad.ending.AppInfoCard;
import com.vivo.ad.ending.RoundDrawableFactory;
import com.vivo.mobilead.cache.CacheManager;
import com.vivo.mobilead.listener.ClickStatusCallback;
import com.vivo.mobilead.model.AdConvertInfo;
import com.vivo.mobilead.model.ClickMode;
import com.vivo.mobilead.model.TouchInfo;
import com.vivo.mobilead.nnative.viewcallback.S1View;
import androidx.annotation.NonNull;
import com.vivo.mobilead.unified.base.callback.DownloadListener2;
import com.vivo.mobilead.unified.base.view.CloseButtonView;
import com.vivo.mobilead.unified.base.view.EndCardInfoView;
import com.vivo.mobilead.unified.base.view.click.ClickActionButton;
import com.vivo.mobilead.util.AdTextBinder;
import com.vivo.mobilead.util.AdInfoUtils;
import com.vivo.mobilead.util.AdTypeUtils;
import com.vivo.mobilead.util.ButtonBinder;
import com.vivo.mobilead.util.ClickReporter;
import com.vivo.mobilead.util.DensityUtils;
import com.vivo.mobilead.util.PackageUtils;
import com.vivo.mobilead.util.ViewIdUtils;
import com.vivo.mobilead.util.imageloader.ImageLoader;
import com.vivo.mobilead.util.imageloader.core.callback.ImageLoadListener;
import com.vivo.mobilead.util.thread.SafeRunnable;

import java.io.File;
import java.util.List;

public class AdDialogView extends LinearLayout implements View.OnClickListener, S1View, ClickStatusCallback {
    /**
     * Shared touch record: written by onTouchEvent on down, up and cancel, and read by
     * getTouchTime, isClicked and isTouchable for S1View callers.
     */
    private final TouchInfo touchInfo = new TouchInfo();

    @Override
    public long getTouchTime() {
        return this.touchInfo.getTouchTime();
    }

    @Override
    public boolean isClicked() {
        return this.touchInfo.isClick();
    }

    @Override
    public boolean isTouchable() {
        return this.touchInfo.isTouch();
    }

    /**
     * Set through setBgClick; while it is null, onClick does nothing, so taps on the panel body
     * are not reported.
     */
    private DownloadListener2 bgClickListener;
    private ClickActionButton actionButton;
    private LinearLayout contentLayout;
    private CloseButtonView closeButtonView;
    private AppInfoCard infoView;
    private EndCardInfoView endCardInfoView;
    /**
     * Position of the most recent ACTION_UP, captured in dispatchTouchEvent and copied into the
     * click info by onClick; all four stay 0 until the first release.
     */
    private int downX = 0;
    private int downY = 0;
    private int rawDownX = 0;
    private int rawDownY = 0;
    /**
     * Set by bindAd and read later by the pre-draw listener, so bindAd must run before the first
     * draw for the title to be passed on.
     */
    private String titleText;
    /**
     * Marker that applyTextStyle searches for and appends; its first two characters get the second
     * color there.
     */
    private String suffixText = decrypt_string.decrypt(new int[]{57734, 112848, 111415});
    private AdModel adModel;
    /**
     * 1 or 2, set by the setup methods; the pre-draw listener maps 1 to the COMPACT corner style
     * and any other value to EXPANDED.
     */
    private int styleType = 1;
    /**
     * Y of the last ACTION_DOWN, compared on ACTION_UP to tell a vertical drag from a tap.
     */
    private float touchStartY;
    /**
     * Passed to ButtonBinder.bind in setDownloadBtn; it must be set via setScene before bindAd to
     * take effect, otherwise 0 is used.
     */
    private int scene;
    private String hintText = decrypt_string.decrypt(new int[]{6596, 245});
    private String labelText = decrypt_string.decrypt(new int[]{23957, 167});
    private String subText = decrypt_string.decrypt(new int[]{63695, 251});

    public AdDialogView(Context context) {
        this(context, null);
    }

    public AdDialogView(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    /**
     * Both shorter constructors delegate here, so every instance builds its children in initViews
     * at once.
     */
    public AdDialogView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        initViews();
    }

    @Override
    public LayoutParams generateDefaultLayoutParams() {
        return super.generateDefaultLayoutParams();
    }

    @Override
    public ViewGroupOverlay getOverlay() {
        return super.getOverlay();
    }

    @Override
    public LayoutParams generateLayoutParams(AttributeSet attrs) {
        return super.generateLayoutParams(attrs);
    }

    @Override
    public LayoutParams generateLayoutParams(ViewGroup.LayoutParams p) {
        return super.generateLayoutParams(p);
    }

    /**
     * Builds the fixed part of the tree: the panel is its own click listener, and the content
     * column fills it with children centered horizontally. The info card goes first and the action
     * button below it; the setup methods later append further rows after these two.
     */
    private void initViews() {
        setId(ViewIdUtils.generateId());
        setOnClickListener(this);

        contentLayout = new LinearLayout(getContext());
        contentLayout.setOrientation(LinearLayout.VERTICAL);
        LayoutParams layoutParams = new LayoutParams(LayoutParams.MATCH_PARENT,
                LayoutParams.MATCH_PARENT);
        layoutParams.gravity = Gravity.CENTER_VERTICAL;
        contentLayout.setLayoutParams(layoutParams);
        contentLayout.setGravity(Gravity.CENTER_HORIZONTAL);
        addView(contentLayout);

        infoView = new AppInfoCard(getContext());
        contentLayout.addView(infoView, new RelativeLayout.LayoutParams(
                ViewGroup.LayoutParams.MATCH_PARENT, LayoutParams.WRAP_CONTENT));

        initActionButton(contentLayout);
    }

    /**
     * The button spans the column width with 21.3dp above and 18dp below; setupBottomLayout later
     * rewrites these margins through the same LayoutParams object.
     */
    private void initActionButton(LinearLayout contentLayout) {
        actionButton = new ClickActionButton(getContext());
        PlaqueViewUtils.setFullBtnView(actionButton);
        actionButton.initView();
        actionButton.setScrollClcikEnable(false);
        LayoutParams layoutParams = new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.WRAP_CONTENT);
        layoutParams.topMargin = DensityUtils.dip2px(getContext(), 21.3f);
        layoutParams.bottomMargin = DensityUtils.dip2px(getContext(), 18);
        contentLayout.addView(actionButton, layoutParams);
    }

    /**
     * Fills the card from adModel and binds the button; for app ads the app name, when app info
     * exists, replaces the generic title. chanel is forwarded to whichever of the close bar or
     * end-card strip a setup method created, so a setup method must run first or those views stay
     * unbound.
     */
    public void bindAd(@NonNull AdModel adModel, String chanel) {
        this.adModel = adModel;
        titleText = AdInfoUtils.getTitle(adModel);
        if (AdTypeUtils.isAppAd(adModel)) {
            AdAppInfo appInfo = adModel.getAppInfo();
            if (appInfo != null) {
                titleText = appInfo.getAppName();
            }
        }
        String descText = AdInfoUtils.getDesc(adModel);
        Bitmap bitmap = null;
        AdAppInfo appInfo = adModel.getAppInfo();
        String url = AdInfoUtils.getIconUrl(adModel);
        // A non-empty URL ending with the checked suffix is loaded asynchronously and reaches the
        // card later through IconLoadListener, leaving the icon null for now; any other URL, empty
        // ones included, is looked up in the cache synchronously and the result, possibly null, is
        // set right away.
        if (TextUtils.isEmpty(url) || !url.endsWith(decrypt_string.decrypt(new int[]{13099, 5, 76, 66, 77}))) {
            bitmap = CacheManager.getInstance().getBitmap(url);
        } else {
            ImageLoader.getInstance().load(url, new IconLoadListener());
        }
        infoView.setIcon(bitmap);
        infoView.setTitle(titleText);
        infoView.setDesc(descText);
        // -1 means no score; it stays -1 when appInfo is null, so an app ad without app info takes
        // the setLlScoreState(false) branch instead of hiding the row.
        float mark = -1;
        String junbi = decrypt_string.decrypt(new int[]{3726});
        long size = 0;
        if (appInfo != null) {
            mark = appInfo.getScore();
            junbi = appInfo.getDownloadCount();
            size = appInfo.getAppSize();
        }
        // Three cases: non-app ads hide the score row; app ads with score -1 call
        // setLlScoreState(false); any other app ad shows score, download count and size, e.g.
        // score 4.5 takes the last branch.
        if (!AdTypeUtils.isAppAd(adModel)) {
            infoView.hideScore();
        } else if (mark == -1) {
            infoView.setLlScoreState(false);
        } else {
            infoView.setLlScoreState(true);
            infoView.setScore(mark);
            infoView.setDownloadCount(junbi);
            infoView.setAppSize(size);
        }

        setDownloadBtn(adModel);

        if (closeButtonView != null) {
            closeButtonView.bind(adModel, true, chanel);
        }
        if (endCardInfoView != null) {
            endCardInfoView.bind(adModel, true, chanel);
        }
    }

    /**
     * Builds a two-colored message from the first settings entry and shows it in the card. It
     * returns without change if settings are missing or empty, or the first entry is null or has
     * empty text. When the app's package is installed the entry itself is changed to style 10 and
     * the installed text, so later readers of the model see the new values.
     */
    public void applyTextStyle(AdModel adModel) {
        if (adModel.getMaterial() != null && adModel.getMaterial().getSettings() != null) {

            List<AdSettings2> settings = adModel.getMaterial().getSettings();
            if (settings == null || settings.size() <= 0) return;
            AdSettings2 setting = settings.get(0);


            if (setting == null || setting.getText() == null || setting.getText().isEmpty())
                return;

            String text = setting.getText();
            AdAppInfo appInfo = adModel.getAppInfo();

            String installedText = decrypt_string.decrypt(new int[]{29866, 66579, 75089, 71587, 122884, 101286, 69217, 75409, 128797, 76605, 77308, 75291});

            boolean isInstalled = appInfo != null && adModel.getMaterial() != null && PackageUtils.isInstalled(getContext(), adModel.getAppInfo().getPackageName());
            if (isInstalled) {
                setting.setStyle(10);
                setting.setText(installedText);
                text = installedText;
            }

            // Guarantees the suffix occurs so the index lookup finds it; text already holding it
            // anywhere is left as is, and coloring starts at its first occurrence.
            if (!text.contains(suffixText)) {
                text = text + suffixText;
            }

            SpannableStringBuilder builder = new SpannableStringBuilder(text);
            int index = text.indexOf(suffixText);
            if (index != -1) {
                String textColor = decrypt_string.decrypt(new int[]{60929, 34, 48, 54, 48, 55, 48, 55});
                // Three spans: text before the suffix and text after its first two characters take
                // textColor, and the two characters starting at index take the second color. index
                // + 2 must not exceed the text length; e.g. with length 10 and index 7 the spans
                // cover 0-7, 7-9 and 9-10.
                builder.setSpan(new ForegroundColorSpan(Color.parseColor(textColor)), 0, index, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
                builder.setSpan(new ForegroundColorSpan(Color.parseColor(decrypt_string.decrypt(new int[]{53404, 191, 218, 175, 175, 165, 173, 223}))), index, index + 2, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
                builder.setSpan(new ForegroundColorSpan(Color.parseColor(textColor)), index + 2, text.length(), Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
                infoView.showMessage(builder);
            }

        }
    }

    public void setDialogListener(DialogStateListener listener) {
    }

    /**
     * Hands cleanup to the info card; AdEndCardView.releaseDialog calls this.
     */
    public void releaseInfo() {
        infoView.release();
    }

    /**
     * Reports a tap on the panel body. The click mode enum and its constant are resolved by name
     * through reflection, then an AdConvertInfo is built from the last release coordinates with a
     * false flag, attached to the tapped view, reported through ClickReporter and passed to
     * bgClickListener. If the class is missing or lacks the constant the exception is printed, and
     * if it is not an enum nothing happens; either way no click is reported.
     */
    @Override
    public void onClick(View v) {
        if (bgClickListener != null) {
            AdConvertInfo info = null;
            final int rawDownX = AdDialogView.this.rawDownX;
            final int rawDownY = AdDialogView.this.rawDownY;
            final int downX = AdDialogView.this.downX;
            final int downY = AdDialogView.this.downY;
            String svip = decrypt_string.decrypt(new int[]{39294, 29, 17, 19, 80, 8, 23, 8, 17, 80, 19, 17, 28, 23, 18, 27, 31, 26, 80, 19, 17, 26, 27, 18, 80, 28, 90, 28});
            try {
                Class<? extends Enum> clickModeClass = (Class<? extends Enum>) Class.forName(svip);
                if (clickModeClass.isEnum()) {
                    String item0 = decrypt_string.decrypt(new int[]{46747, 249});
                    Enum anEnum = Enum.valueOf(clickModeClass, item0);
                    info = AdConvertInfo.create(rawDownX, rawDownY, downX, downY, false, (ClickMode.Mode) anEnum);
                    info = info.attachView(v);
                    ClickReporter.report(v, info);
                    bgClickListener.onAdClick(v, info);
                }
            } catch (Exception e) {
                e.printStackTrace();
            }
        }
    }


    /**
     * Runs before children and onTouchEvent handle the event, so the release position is stored
     * even when a child consumes the tap; only ACTION_UP updates the fields, keeping both screen
     * (raw) and view-local coordinates.
     */
    @Override
    public boolean dispatchTouchEvent(MotionEvent event) {
        if (event.getAction() == MotionEvent.ACTION_UP) {
            AdDialogView.this.rawDownX = (int) event.getRawX();
            AdDialogView.this.rawDownY = (int) event.getRawY();
            AdDialogView.this.downX = (int) event.getX();
            AdDialogView.this.downY = (int) event.getY();
        }
        return super.dispatchTouchEvent(event);
    }

    /**
     * Both ACTION_UP and ACTION_CANCEL mark a touch with the current time; the cancel path leaves
     * the end coordinate unchanged.
     */
    @Override
    public boolean onTouchEvent(MotionEvent event) {
        int action = event.getAction();
        if (action == MotionEvent.ACTION_DOWN) {
            touchStartY = event.getY();
            touchInfo.setStartCoordinate(event.getX(), event.getY());
        } else if (action == MotionEvent.ACTION_UP) {
            touchInfo.setEndCoordinate(event.getX(), event.getY());
            touchInfo.setTouch(true, System.currentTimeMillis());
            // a vertical move is consumed here and does not count as a click
            if (Math.abs(event.getY() - touchStartY) > 1.0f) {
                return true;
            }
        } else if (action == MotionEvent.ACTION_CANCEL) {
            touchInfo.setTouch(true, System.currentTimeMillis());
        }
        return super.onTouchEvent(event);
    }


    /**
     * The same listener serves both the panel body, through onClick, and the card's icon.
     */
    public void setBgClick(DownloadListener2 bgClick) {
        this.bgClickListener = bgClick;
        if (infoView != null) {
            infoView.setIconClick(bgClick);
        }
    }

    /**
     * The action button reports through its own listener, separate from the body listener set by
     * setBgClick.
     */
    public void setBtnClick(DownloadListener2 btnClick) {
        if (actionButton != null) {
            actionButton.setOnAWClickListener(btnClick);
        }
    }

    /**
     * Sets the button text from the ad and binds it with the current scene; bindAd calls this, so
     * scene has to be set before.
     */
    public void setDownloadBtn(AdModel ad) {
        if (actionButton != null) {
            actionButton.setText(ad);
            ButtonBinder.bind(getContext(), scene, ad, actionButton);
        }
    }

    /**
     * Runs once per attach: it unregisters itself on the first pre-draw, then passes the title
     * view, title text, button and this panel to AdTextBinder.bind with a corner style from
     * styleType and 2 as the last argument. Returning true lets that frame draw.
     */
    public class PreDrawListener implements ViewTreeObserver.OnPreDrawListener {
        @Override
        public boolean onPreDraw() {
            getViewTreeObserver().removeOnPreDrawListener(preDrawListener);
            AdTextBinder.bind(getContext(), adModel, infoView.getTvTitle(), titleText,
                    actionButton, AdDialogView.this,
                    (styleType == 1) ?
                            RoundDrawableFactory.CornerStyle.COMPACT : RoundDrawableFactory.CornerStyle.EXPANDED,
                    2);
            return true;
        }
    }

    /**
     * One instance shared by attach, detach and the listener itself, so each removal matches the
     * registered object.
     */
    private ViewTreeObserver.OnPreDrawListener preDrawListener = new PreDrawListener();


    /**
     * Registered on every attach; onDetachedFromWindow removes it if no draw happened, so a
     * reattached panel runs the binding again.
     */
    @Override
    public void onAttachedToWindow() {
        super.onAttachedToWindow();
        getViewTreeObserver().addOnPreDrawListener(preDrawListener);
    }

    @Override
    public void onDetachedFromWindow() {
        super.onDetachedFromWindow();
        getViewTreeObserver().removeOnPreDrawListener(preDrawListener);
    }


    /**
     * Side-panel style: appends a close bar 18dp below the button, sets styleType 2 for EXPANDED
     * corners, aligns the column to the bottom, sets a corner background built with 16, pads
     * 23.3dp at the sides and 16dp at the bottom, and forces the description to one line capped at
     * 247dp with an end ellipsis. Call once, before bindAd, which binds the close bar.
     */
    public void setupCloseLayout() {
        closeButtonView = new CloseButtonView(getContext());
        LayoutParams layoutParams = new LayoutParams(LayoutParams.MATCH_PARENT,
                LayoutParams.WRAP_CONTENT);
        layoutParams.topMargin = DensityUtils.dip2px(getContext(), 18);
        contentLayout.addView(closeButtonView, layoutParams);

        styleType = 2;
        contentLayout.setGravity(Gravity.BOTTOM);
        setBackground(RoundDrawableFactory.createCornerBackground(getContext(), 16, decrypt_string.decrypt(new int[]{11703, 148, 241, 241, 241, 241, 241, 241})));
        int horizontalMargin = DensityUtils.dip2px(getContext(), 23.3f);
        contentLayout.setPadding(horizontalMargin, 0, horizontalMargin, DensityUtils.dip2px(getContext(), 16));

        TextView desc = infoView.getDescView();
        if (desc != null) {
            int maxWidth = DensityUtils.dip2px(getContext(), 247);
            desc.setMaxWidth(maxWidth);
            desc.setEllipsize(TextUtils.TruncateAt.END);
            desc.setSingleLine();
        }
        closeButtonView.applyPortraitStyle();
    }

    /**
     * Large bottom style: appends the end-card strip below the button, sets styleType 1 for
     * COMPACT corners, bottom gravity, an outline background, and 46.3dp side, 29.6dp top and 16dp
     * bottom padding. It creates no close bar, so bindAd binds only the strip.
     */
    public void setupEndCardLayout() {
        endCardInfoView = new EndCardInfoView(getContext());
        LayoutParams layoutParams = new LayoutParams(LayoutParams.MATCH_PARENT,
                LayoutParams.WRAP_CONTENT);
        contentLayout.addView(endCardInfoView, layoutParams);

        styleType = 1;
        contentLayout.setGravity(Gravity.BOTTOM);
        setBackground(RoundDrawableFactory.createCornerOutline(getContext(), 16, decrypt_string.decrypt(new int[]{21733, 198, 163, 163, 163, 163, 163, 163})));
        int horizontalMargin = DensityUtils.dip2px(getContext(), 46.3f);
        contentLayout.setPadding(horizontalMargin, DensityUtils.dip2px(getContext(), 29.6f), horizontalMargin,
                DensityUtils.dip2px(getContext(), 16));
    }

    /**
     * Small bottom style: appends a close bar directly below the button, sets styleType 1, bottom
     * gravity, an outline background and 30dp side and 18dp bottom padding.
     */
    public void setupBottomLayout() {
        closeButtonView = new CloseButtonView(getContext());
        LayoutParams layoutParams = new LayoutParams(LayoutParams.MATCH_PARENT,
                LayoutParams.WRAP_CONTENT);
        contentLayout.addView(closeButtonView, layoutParams);

        styleType = 1;
        contentLayout.setGravity(Gravity.BOTTOM);
        setBackground(RoundDrawableFactory.createCornerOutline(getContext(), 16, decrypt_string.decrypt(new int[]{22310, 5, 96, 96, 96, 96, 96, 96})));
        int horizontalMargin = DensityUtils.dip2px(getContext(), 30);
        contentLayout.setPadding(horizontalMargin, 0, horizontalMargin, DensityUtils.dip2px(getContext(), 18));

        // Edits the button's existing params in place, replacing the 21.3dp and 18dp margins from
        // initActionButton with 17dp and 14dp; with no setLayoutParams call, the change applies on
        // the next layout pass.
        LinearLayout.LayoutParams params = (LayoutParams) actionButton.getLayoutParams();
        params.topMargin = DensityUtils.dip2px(getContext(), 17);
        params.bottomMargin = DensityUtils.dip2px(getContext(), 14);

        TextView desc = infoView.getDescView();
        if (desc != null) {
            // One line with an end ellipsis, without the 247dp width cap used in setupCloseLayout.
            desc.setMaxLines(1);
            desc.setEllipsize(TextUtils.TruncateAt.END);
            desc.setSingleLine();
        }
        closeButtonView.applyBottomStyle();
    }


    /**
     * Receives icon data from the ImageLoader request made in bindAd and posts it to this view, so
     * the card is updated through the view's UI thread.
     */
    public class IconLoadListener extends ImageLoadListener {
        @Override
        public void onDataLoaded(String url, byte[] data, File file) {
            super.onDataLoaded(url, data, file);
            AdDialogView.this.post(new IconLoadRunnable(data, file));
        }


        /**
         * Holds the loaded bytes and file until the posted task runs, then passes both to the
         * card.
         */
        public class IconLoadRunnable extends SafeRunnable {
            public final byte[] bytes;
            public final File file;

            public IconLoadRunnable(byte[] bytes, File file) {
                this.bytes = bytes;
                this.file = file;
            }

            @Override
            public void safelyRun() {
                infoView.setIconBytes(bytes, file);
            }
        }
    }


    /**
     * AdEndCardView.createDialogView passes 3 for full size and 1 otherwise.
     */
    public void setScene(int scene) {
        this.scene = scene;
    }


}
