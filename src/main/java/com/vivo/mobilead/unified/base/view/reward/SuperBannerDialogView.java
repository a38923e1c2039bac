/*
 * Builds a centred vertical column: icon, title, description, a hidden highlight line, a score row
 * (stars, score, divider, download count, divider, size), the action button and a bottom close
 * view. setScene and the click setters come first, then bindAd fills the views from an AdModel. On
 * each attach, a one-shot pre-draw listener passes the bound model to AdTextBinder.
 * dispatchTouchEvent keeps the last lift coordinates, which onClick puts into the AdConvertInfo it
 * reports. onTouchEvent records touch state for the ClickStatusCallback getters, and turns a
 * vertical drag into a non-click. showButtonHighlight and showTip swap the description for the
 * highlight line.
 */
package com.vivo.mobilead.unified.base.view.reward;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.Color;
import android.graphics.Typeface;
import android.graphics.drawable.Drawable;
import android.text.Spannable;
import android.text.SpannableStringBuilder;
import android.text.TextUtils;
import android.text.style.ForegroundColorSpan;
import android.util.AttributeSet;
import android.util.TypedValue;
import android.view.Gravity;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.view.ViewTreeObserver;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.common.decrypt_string;
import com.vivo.ad.ending.RoundDrawableFactory;
import com.vivo.ad.ending.StarRatingView;
import com.vivo.ad.model.AdAppInfo;
import com.vivo.ad.model.AdModel;
import com.vivo.ad.model.AdSettings2;
import com.vivo.ad.view.FeedbackDialog;
import com.vivo.mobilead.cache.CacheManager;
import com.vivo.mobilead.listener.ClickStatusCallback;
import com.vivo.mobilead.model.AdConvertInfo;
import com.vivo.mobilead.model.ClickMode;
import com.vivo.mobilead.model.TouchInfo;
import com.vivo.mobilead.nnative.viewcallback.S1View;
import androidx.annotation.NonNull;
import com.vivo.mobilead.unified.base.callback.DownloadListener2;
import com.vivo.mobilead.unified.base.view.CloseButtonView;
import com.vivo.mobilead.unified.base.view.click.CallbackClickAdView;
import com.vivo.mobilead.unified.base.view.click.ExpandClickView;
import com.vivo.mobilead.util.AdInfoUtils;
import com.vivo.mobilead.util.AdTextBinder;
import com.vivo.mobilead.util.AdTypeUtils;
import com.vivo.mobilead.util.ClickReporter;
import com.vivo.mobilead.util.DensityUtils;
import com.vivo.mobilead.util.DrawableUtils;
import com.vivo.mobilead.util.PackageUtils;
import com.vivo.mobilead.util.ScreenUtils;
import com.vivo.mobilead.util.SpanUtils;
import com.vivo.mobilead.util.ViewUtils;
import com.vivo.mobilead.util.imageloader.ImageLoader;
import com.vivo.mobilead.util.imageloader.core.callback.ImageLoadListener;
import com.vivo.mobilead.util.thread.SafeRunnable;

import java.io.File;
import java.util.List;

public class SuperBannerDialogView extends RelativeLayout implements View.OnClickListener, S1View,ClickStatusCallback {

    private AdModel adModel;
    private Context context;
    private LinearLayout contentLayout;

    private TextView titleView;
    private LinearLayout.LayoutParams titleParams;

    /**
     * Set by setBgClick; it receives whole-view clicks from onClick.
     */
    private DownloadListener2 clickListener;
    // 抬起时的坐标
    private int lastX = 0;
    private int lastY = 0;
    //相对于屏幕（绝对）的坐标
    private int lastRawX = 0;
    private int lastRawY = 0;
    /**
     * Read by bindAd for the button style, so setScene must be called before bindAd.
     */
    private int scene;
    private String posId;
    private String placeholderText = decrypt_string.decrypt(new int[]{11695, 158});
    private String tagText = decrypt_string.decrypt(new int[]{7301, 183});
    private String titleSuffix = decrypt_string.decrypt(new int[]{39043, 183});

    private LinearLayout.LayoutParams descParams;
    private LinearLayout scoreLayout;
    private StarRatingView ratingBar;
    private CallbackClickAdView actionButton;

    private TextView fileSizeView;
    private TextView scoreView;
    private TextView downloadCountView;


    private CloseButtonView bottomView;
    /**
     * Y of the last press, compared with the lift point in onTouchEvent to decide whether a click
     * still counts.
     */
    private float touchDownY;
    /**
     * Filled by onTouchEvent and read through getTouchTime, isClicked and isTouchable.
     */
    private final TouchInfo touchInfo = new TouchInfo();
    private TextView descView;
    private ExpandClickView adIconView;

    // 高亮后缀
    private String highlightSuffix = decrypt_string.decrypt(new int[]{1285, 89171, 87988});
    /**
     * Stays GONE until showButtonHighlight or showTip puts text in it, and then replaces the
     * description.
     */
    private TextView highlightView;
    private LinearLayout.LayoutParams scoreParams;
    /**
     * Starts as a fixed string and is replaced in bindAd. The pre-draw listener passes it to
     * AdTextBinder.
     */
    private String appName = decrypt_string.decrypt(new int[]{43684});

    public SuperBannerDialogView(Context context) {
        this(context, null);
    }

    public SuperBannerDialogView(Context context, AttributeSet set) {
        this(context, set, 0);
    }

    public SuperBannerDialogView(Context context, AttributeSet set, int defStyle) {
        super(context, set, defStyle);
        initViews(context);
    }

    /**
     * Children are stacked in the order they are added, so moving an addView call moves that row
     * on screen.
     */
    private void initViews(Context context) {
        this.context = context;
        contentLayout = new LinearLayout(context);
        contentLayout.setOrientation(LinearLayout.VERTICAL);
        contentLayout.setGravity(Gravity.CENTER);
        adIconView = new ExpandClickView(context, DensityUtils.dip2px(context, 16));
        LinearLayout.LayoutParams iconParams = new LinearLayout.LayoutParams(DensityUtils.dip2px(context, 65.33f), DensityUtils.dip2px(context, 65.33f));
        adIconView.setLayoutParams(iconParams);
        contentLayout.addView(adIconView);
        titleView = new TextView(context);
        titleParams = new LinearLayout.LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT);
        titleParams.topMargin = DensityUtils.dip2px(context, 12);
        titleView.setLayoutParams(titleParams);
        // Long names are cut to one line at 181 dp and end in an ellipsis.
        titleView.setMaxWidth(DensityUtils.dip2px(context, 181));
        titleView.setEllipsize(TextUtils.TruncateAt.END);
        titleView.setSingleLine();
        titleView.setIncludeFontPadding(false);
        titleView.setTypeface(Typeface.create(decrypt_string.decrypt(new int[]{51570, 1, 19, 28, 1, 95, 1, 23, 0, 27, 20, 95, 31, 23, 22, 27, 7, 31}), Typeface.NORMAL));
        titleView.setTextSize(TypedValue.COMPLEX_UNIT_DIP, 16);
        titleView.setTextColor(Color.BLACK);
        contentLayout.addView(titleView);
        descView = new TextView(context);
        descParams = new LinearLayout.LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT);
        descParams.topMargin = DensityUtils.dip2px(context, 4);
        descParams.bottomMargin = DensityUtils.dip2px(context, 4);
        descView.setLayoutParams(descParams);
        // The 12 dp size is converted to pixels once and then applied as a pixel size.
        descView.setTextSize(TypedValue.COMPLEX_UNIT_PX, DensityUtils.dip2px(context, 12));
        descView.setMaxLines(2);
        // The width cap is chosen once from the orientation at construction: 480 dp in landscape,
        // 300 dp in portrait.
        descView.setMaxWidth(DensityUtils.dip2px(context, ScreenUtils.isLandscape(getContext()) ? 480 : 300));
        descView.setGravity(Gravity.CENTER);
        descView.setIncludeFontPadding(false);
        // The same colour is reused for the download count and file size text.
        String descColor = decrypt_string.decrypt(new int[]{44817, 50, 40, 40, 40, 40, 40, 40});
        descView.setTextColor(Color.parseColor(descColor));
        contentLayout.addView(descView);

        highlightView = new TextView(getContext());
        LinearLayout.LayoutParams highlightParams = new LinearLayout.LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT);
        highlightParams.gravity = Gravity.CENTER;
        highlightParams.topMargin = DensityUtils.dip2px(getContext(), 8);
        highlightParams.bottomMargin = DensityUtils.dip2px(getContext(), 8);
        highlightView.setLayoutParams(highlightParams);
        highlightView.setTextSize(TypedValue.COMPLEX_UNIT_DIP, 14);
        highlightView.setLines(1);
        highlightView.setEllipsize(TextUtils.TruncateAt.END);
        highlightView.setTypeface(Typeface.DEFAULT_BOLD);
        highlightView.setPadding(DensityUtils.dip2px(getContext(), 10), 0, DensityUtils.dip2px(getContext(), 10), 0);
        // Kept GONE so that it takes no space until a highlight is shown.
        highlightView.setVisibility(GONE);
        contentLayout.addView(highlightView, highlightParams);

        scoreLayout = new LinearLayout(context);
        scoreLayout.setOrientation(LinearLayout.HORIZONTAL);
        scoreLayout.setGravity(Gravity.CENTER_VERTICAL);
        scoreParams = new LinearLayout.LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT);
        scoreLayout.setLayoutParams(scoreParams);
        contentLayout.addView(scoreLayout, scoreParams);
        //评分
        ratingBar = new StarRatingView(context);
        // These params give the score text, not the star bar, a 3 dp gap after the stars.
        final LinearLayout.LayoutParams ratingParams = new LinearLayout.LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT);
        ratingParams.setMargins(DensityUtils.dip2px(getContext(), 3), 0, 0, 0);
        scoreView = new TextView(getContext());
        scoreView.setTextColor(Color.parseColor(decrypt_string.decrypt(new int[]{30076, 95, 58, 56, 61, 62, 77, 69})));
        scoreView.setTextSize(TypedValue.COMPLEX_UNIT_DIP, 12);
        scoreLayout.addView(ratingBar);
        scoreLayout.addView(scoreView, ratingParams);
        //分割线1
        View divideView = new View(context);
        View divideView2 = new View(context);
        // One params object of 1 × 8 dp with 5 dp side margins is shared by both dividers, so
        // editing it changes both.
        LinearLayout.LayoutParams divide_params = new LinearLayout.LayoutParams(DensityUtils.dip2px(context, 1), DensityUtils.dip2px(context, 8));
        divide_params.leftMargin = DensityUtils.dip2px(context, 5);
        divide_params.rightMargin = DensityUtils.dip2px(context, 5);
        divideView.setLayoutParams(divide_params);
        String divideColor = decrypt_string.decrypt(new int[]{46844, 223, 207, 207, 197, 197, 197, 197, 197, 197});
        divideView.setBackgroundColor(Color.parseColor(divideColor));
        divideView2.setLayoutParams(divide_params);
        divideView2.setBackgroundColor(Color.parseColor(divideColor));

        //下载量
        downloadCountView = new TextView(context);
        downloadCountView.setTextSize(TypedValue.COMPLEX_UNIT_DIP, 11);
        downloadCountView.setTextColor(Color.parseColor(descColor));
        Drawable download_icon = DrawableUtils.loadDrawable(context, decrypt_string.decrypt(new int[]{5425, 71, 88, 71, 94, 110, 92, 94, 85, 68, 93, 84, 110, 83, 88, 75, 110, 68, 88, 110, 85, 94, 70, 95, 93, 94, 80, 85, 110, 86, 67, 80, 72, 31, 65, 95, 86}));
        // If the drawable can't be loaded, the count is shown without an icon.
        if (download_icon != null) {
            // The drawable's minimum width and intrinsic height are passed through dip2px. A 12 px
            // size at density 3 therefore becomes 36 px.
            download_icon.setBounds(0, 0, DensityUtils.dip2px(context, download_icon.getMinimumWidth()), DensityUtils.dip2px(context, download_icon.getIntrinsicHeight()));
            downloadCountView.setCompoundDrawables(download_icon, null, null, null);
            downloadCountView.setCompoundDrawablePadding(DensityUtils.dip2px(context, 5));
        }
        scoreLayout.addView(divideView);
        scoreLayout.addView(downloadCountView);
        //分割线2
        fileSizeView = new TextView(context);
        fileSizeView.setTextSize(TypedValue.COMPLEX_UNIT_DIP, 11);
        fileSizeView.setTextColor(Color.parseColor(descColor));
        scoreLayout.addView(divideView2);
        scoreLayout.addView(fileSizeView);


        //操作按钮
        actionButton = new CallbackClickAdView(context);
        // The button style is fixed by the orientation at construction time.
        if (ScreenUtils.isLandscape(context)) {
            actionButton.useLandscapeStyle();
        } else {
            actionButton.usePortraitStyle();
        }
        actionButton.setScrollClcikEnable(false);
        LinearLayout.LayoutParams actionParams = new LinearLayout.LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT);
        actionParams.topMargin = DensityUtils.dip2px(getContext(), 27.67f);
        actionParams.bottomMargin = DensityUtils.dip2px(getContext(), 12f);
        contentLayout.addView(actionButton, actionParams);
        bottomView = new CloseButtonView(context);
        contentLayout.addView(bottomView);
        //初始化大小
        RelativeLayout.LayoutParams params = new LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT);
        params.addRule(CENTER_IN_PARENT);
        addView(contentLayout, params);

        // Taps anywhere not consumed by a child reach onClick.
        this.setOnClickListener(this);
    }

    /**
     * The same listener serves both the background click in onClick and the icon.
     */
    public void setBgClick(DownloadListener2 convertListener) {
        this.clickListener = convertListener;
        adIconView.setOnADWidgetClickListener(convertListener);
    }

    public void setBtnClick(DownloadListener2 convertListener) {
        if (actionButton != null) {
            actionButton.setOnAWClickListener(convertListener);
        }
    }

    /**
     * The listener is registered again on every attach, so the text binding reruns after each
     * reattach.
     */
    @Override
    public void onAttachedToWindow() {
        super.onAttachedToWindow();
        getViewTreeObserver().addOnPreDrawListener(preDrawListener);
    }

    @Override
    public void onDetachedFromWindow() {
        super.onDetachedFromWindow();
        // Removal covers the case where the view is detached before the first draw.
        getViewTreeObserver().removeOnPreDrawListener(preDrawListener);
    }

    /**
     * Removes itself on the first pre-draw, so it binds once per attach, and returns true so the
     * frame still draws. It reads adModel, so bindAd must run before the first draw.
     */
    private ViewTreeObserver.OnPreDrawListener preDrawListener = new ViewTreeObserver.OnPreDrawListener() {
        @Override
        public boolean onPreDraw() {
            getViewTreeObserver().removeOnPreDrawListener(this);
            AdTextBinder.bind(getContext(), adModel, titleView, appName, actionButton, SuperBannerDialogView.this, RoundDrawableFactory.Style.DIALOG, 2);
            return true;
        }
    };

    public void bindAd(@NonNull AdModel adModel, String posId) {
        this.adModel = adModel;
        this.posId = posId;
        //处理icon
        String pic = AdInfoUtils.getIconUrl(adModel);
        Bitmap bitmap = null;
        // Icons whose URL ends in a specific suffix are loaded asynchronously and posted back to
        // the UI thread. All others are looked up in the bitmap cache.
        if (!TextUtils.isEmpty(pic) && pic.endsWith(decrypt_string.decrypt(new int[]{31869, 83, 26, 20, 27}))) {
            ImageLoader.getInstance().load(pic, new ImageLoadListener() {
                @Override
                public void onDataLoaded(String url, final byte[] data, final File file) {
                    super.onDataLoaded(url, data, file);
                    SuperBannerDialogView.this.post(new SafeRunnable() {
                        @Override
                        public void safelyRun() {
                            adIconView.setImageData(data, file);
                        }
                    });
                }
            });
        } else {
            bitmap = CacheManager.getInstance().getBitmap(pic);
        }
        // On the async path bitmap is still null here, so the icon is cleared until the data
        // arrives. A cache miss also leaves it empty.
        adIconView.setImageBitmap(bitmap);

        // Uses the ad title, replaced by the app name for app ads that carry app info.
        this.appName = AdInfoUtils.getTitle(adModel);
        if (AdTypeUtils.isAppAd(adModel)) {
            AdAppInfo appInfo = adModel.getAppInfo();
            if (appInfo != null) {
                this.appName = appInfo.getName();
            }
        }
        titleView.setText(appName);

        //描述信息
        descView.setText(AdInfoUtils.getDesc(adModel));

        //处理App信息
        float score;
        String downloadCount;
        long fileSize;
        AdAppInfo appInfo = adModel.getAppInfo();
        if (appInfo != null) {
            score = appInfo.getScore();
            downloadCount = appInfo.getDownloadCount();
            fileSize = appInfo.getSize();
        } else {
            // Without app info the score is −1 and the size is 0, which hides the score row below.
            downloadCount = decrypt_string.decrypt(new int[]{26572});
            fileSize = 0L;
            score = -1f;
        }
        // The score row is shown only for app ads with a score other than −1. Otherwise it is
        // INVISIBLE, which keeps its space but leaves the texts unset.
        if (AdTypeUtils.isAppAd(adModel)) {
            if (score == -1f) {
                setLlScoreState(false);
            } else {
                setLlScoreState(true);
                ratingBar.setRating(score);
                setAppTextScore(score);
                downloadCountView.setText(downloadCount);
                try {
                    // The size is divided by 1024 with integer division before the suffix is
                    // added. For example, 5,000,000 gives 4882. Any exception here is swallowed,
                    // leaving the text unchanged.
                    fileSizeView.setText((fileSize / 1024) + decrypt_string.decrypt(new int[]{11980, 129, 142}));
                } catch (Exception e) {

                }
            }
        } else {
            setLlScoreState(false);
        }

        // The button style depends on the scene stored by setScene.
        actionButton.setText(adModel);
        ViewUtils.applyButtonStyle(getContext(), scene, adModel, actionButton);

        //底部关闭按钮
        bottomView.bind(this.adModel, true, this.posId);
        bottomView.bindDetail(this.adModel, this.posId);

        // The close view layout follows the orientation at bind time.
        if (ScreenUtils.isLandscape(context)) {
            bottomView.useLandscapeLayout();
        } else {
            bottomView.usePortraitLayout();
        }
    }

    /**
     * app的评分 不能低于4分
     */
    private void setAppTextScore(float score) {
        // Rounds to one decimal. For example, 4.26 → 42.6 → 43 → 4.3, while 3.46 → 3.5 is raised
        // to 4.
        score = Math.round(score * 10) / 10.f;
        if (score < 4)
            score = 4;
        if (scoreView != null) {
            scoreView.setText(String.valueOf(score));
        }
    }

    /**
     * 处理ll_score显示/隐藏 true为显示
     */
    private void setLlScoreState(boolean isShow) {
        // INVISIBLE rather than GONE, so hiding the row does not change the dialog height.
        if (isShow) {
            scoreLayout.setVisibility(View.VISIBLE);
        } else {
            scoreLayout.setVisibility(View.INVISIBLE);
        }
    }

    public void setScene(int scene) {
        this.scene = scene;
    }

    @Override
    public boolean dispatchTouchEvent(MotionEvent event) {
        // Stores the lift point before children and onClick run. Raw values are screen
        // coordinates, and the others are relative to this view.
        if (event.getAction() == MotionEvent.ACTION_UP) {
            lastRawX = (int) event.getRawX();
            lastRawY = (int) event.getRawY();
            lastX = (int) event.getX();
            lastY = (int) event.getY();
        }
        return super.dispatchTouchEvent(event);
    }

    @Override
    public void onClick(View v) {
        if (clickListener != null) {
            // Builds the convert info from the last lift point, reports it through ClickReporter,
            // then forwards it.
            AdConvertInfo adConvertInfo = AdConvertInfo.create(lastRawX, lastRawY, lastX, lastY, false, ClickMode.Source.CLICK).withView(v);
            ClickReporter.report(v, adConvertInfo);
            clickListener.onClick(v, adConvertInfo);
        }
    }

    @Override
    public long getTouchTime() {
        return touchInfo.getTouchTime();
    }

    @Override
    public boolean isClicked() {
        return touchInfo.isClick();
    }

    @Override
    public boolean isTouchable() {
        return touchInfo.isTouch();
    }

    @Override
    public boolean onTouchEvent(MotionEvent event) {
        // Only sees events that children did not consume.
        switch (event.getAction()){
            case MotionEvent.ACTION_DOWN:
                touchDownY = event.getY();
                touchInfo.setStartCoordinate(event.getX(), event.getY());
                break;
            case MotionEvent.ACTION_UP:
                touchInfo.setEndCoordinate(event.getX(), event.getY());
                touchInfo.setTouch(true, System.currentTimeMillis());
                // A vertical move of more than 1 px consumes the lift without calling super, so no
                // click fires. Pressing at y = 100 and lifting at 101.5 gives 1.5 and cancels the
                // click.
                if (Math.abs(event.getY() - touchDownY) > 1){
                    return true;
                }
                break;
            case MotionEvent.ACTION_CANCEL:
                // A cancelled gesture is still recorded as a touch, with the current time.
                touchInfo.setTouch(true, System.currentTimeMillis());
                break;
            default:
                break;
        }
        return super.onTouchEvent(event);
    }

    public void setDialogListener(FeedbackDialog.DialogStateListener dialogStateListener) {
    }

    public void showButtonHighlight(AdModel adModel) {
        // Returns without change when the ad has no config or no button settings. Only the first
        // setting is used.
        if (adModel.getAdConfig() == null || adModel.getAdConfig().getButtonSettings() == null)
            return;
        List<AdSettings2> settingsList = adModel.getAdConfig().getButtonSettings();
        if (settingsList != null && settingsList.size() > 0) {
            AdSettings2 adSetting = settingsList.get(0);
            if (adSetting != null && adSetting.getText() != null && !adSetting.getText().isEmpty()) {
                String button_text = adSetting.getText();
                AdAppInfo appInfo = adModel.getAppInfo();
                String installedText = decrypt_string.decrypt(new int[]{9638, 87327, 95325, 83631, 110856, 121514, 89965, 96157, 108049, 96817, 97520, 96023});
                // When the app is already installed, both the shown text and the shared setting
                // object are changed to the installed text with type 10, so later readers of the
                // setting see the change.
                if ((appInfo != null && adModel.getAdConfig() != null)
                    && PackageUtils.isInstalled(getContext(), adModel.getAppInfo().getPackageName())) {
                    button_text = installedText;
                    adSetting.setType(10);
                    adSetting.setText(installedText);
                }
                // Appends the suffix when it is missing, so the indexOf below always finds it.
                if (!button_text.contains(highlightSuffix)) {
                    button_text = button_text + highlightSuffix;
                }
                SpannableStringBuilder spannableString = new SpannableStringBuilder(button_text);
                int index = button_text.indexOf(highlightSuffix);
                if (index != -1) {
                    String textColor = decrypt_string.decrypt(new int[]{13037, 206, 220, 218, 220, 219, 220, 219});
                    ForegroundColorSpan prefixSpan = new ForegroundColorSpan(Color.parseColor(textColor));
                    // The text before the suffix, the two characters starting at the suffix and
                    // the rest each get their own colour span. For a 4-character text, the spans
                    // are 0–4, 4–6 and 6 to the end.
                    spannableString.setSpan(prefixSpan, 0, index, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
                    ForegroundColorSpan highlightSpan = new ForegroundColorSpan(Color.parseColor(decrypt_string.decrypt(new int[]{18768, 115, 22, 99, 99, 105, 97, 19})));
                    spannableString.setSpan(highlightSpan, index, index + 2, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
                    ForegroundColorSpan suffixSpan = new ForegroundColorSpan(Color.parseColor(textColor));
                    spannableString.setSpan(suffixSpan, index + 2, button_text.length(), Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
                    highlightView.setText(spannableString);
                    highlightView.setVisibility(VISIBLE);
                    // The highlight line takes the description's place in the column.
                    descView.setVisibility(GONE);
                }
            }
        }
    }

    public void showTip() {
        String text = decrypt_string.decrypt(new int[]{3087, 97462, 89588, 86640, 88133, 102328, 86936, 87385, 89790});
        String highlightText = decrypt_string.decrypt(new int[]{51411, 102789, 105058});
        String textColor = decrypt_string.decrypt(new int[]{59108, 199, 212, 212, 212, 212, 212, 212});
        String highlightColor = decrypt_string.decrypt(new int[]{18191, 44, 73, 73, 63, 63, 63, 63});
        // SpanUtils builds the coloured text from fixed strings. As in showButtonHighlight, the
        // description is hidden in its favour.
        SpannableStringBuilder spannableString = SpanUtils.buildHighlight(text, highlightText, textColor, highlightColor);
        highlightView.setText(spannableString);
        highlightView.setVisibility(VISIBLE);
        descView.setVisibility(GONE);
    }
}
