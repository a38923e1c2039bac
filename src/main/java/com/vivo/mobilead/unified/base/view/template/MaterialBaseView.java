/*
 * Builds the shared parts of templated ad views: fixed pixel sizes, an app info row with three
 * feedback links, a bottom row with an optional logo badge, and GIF loading. bindAd has to run
 * first, because it fills the static pixel fields that later builders read; until then those
 * fields stay 0. The click reporting overrides merge the parent's button alpha, coordinate and
 * component data with those of coverClickView. Each feedback link stores its index in
 * feedbackOption and then opens a FeedbackDialog built from the adModel field.
 */
package com.vivo.mobilead.unified.base.view.template;

import android.app.Activity;
import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.drawable.Drawable;
import android.graphics.drawable.GradientDrawable;
import android.text.TextUtils;
import android.util.AttributeSet;
import android.util.TypedValue;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.common.decrypt_string;
import com.vivo.ad.model.AdAppInfo;
import com.vivo.ad.model.AdModel;
import com.vivo.ad.view.AdGifView;
import com.vivo.ad.view.ADWidgetLayout;
import com.vivo.ad.view.FeedbackDialog;
import com.vivo.ad.view.RoundLayout;
import com.vivo.mobilead.unified.base.AdParams;
import com.vivo.mobilead.unified.base.view.click.CoverClickView;
import com.vivo.mobilead.util.AdReportUtil;
import com.vivo.mobilead.util.AdTypeUtils;
import com.vivo.mobilead.util.ClickReporter;
import com.vivo.mobilead.util.DensityUtils;
import com.vivo.mobilead.util.DrawableUtils;
import com.vivo.mobilead.util.Logger2;
import com.vivo.mobilead.util.imageloader.ImageLoader;
import com.vivo.mobilead.util.imageloader.core.callback.ImageLoadListener;
import com.vivo.mobilead.util.thread.SafeRunnable;
import com.vivo.mobilead.util.view.CoverCalculator;

import java.io.File;

import org.json.JSONObject;

public abstract class MaterialBaseView extends BaseAdView {

    /**
     * These fields are static, so every instance shares them; each bindAd call overwrites them
     * with values for that view's density.
     */
    public static int dip3Px;
    public static int dip4Px;
    public static int dip5Px;
    public static int dip6Px;
    public static int dip8Px;
    public static int dip8Point67Px;
    public static int dip10Px;
    public static int dip12Px;
    public static int dip13Px;
    public static int dip37Px;
    public static int dip44Px;
    public static int dip50Px;
    public static int dip53Px;
    public static int dip60Px;
    public static int dip66Px;
    public static int dip71Px;
    public static int dip98Px;
    public static int dip100Px;
    public static int dip144Px;
    public static int dip212Px;
    public static int dip783Px;

    // 反馈框
    private FeedbackDialog feedbackDialog;
    /**
     * Holds the index of the feedback link tapped last in createInfoLayout (0, 1 or 2);
     * showFeedbackDialog reads it to choose the dialog's starting option.
     */
    private int feedbackOption;

    /**
     * Supplies the alpha, position and component data that the click report overrides below merge
     * in; it is public so subclasses can assign it.
     */
    public CoverClickView coverClickView;

    public MaterialBaseView(Context context) {
        super(context);
    }

    public MaterialBaseView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }


    /**
     * Same as createBottomLayout with null radii, so the base layout gets the uniform 4dp corners
     * from createBaseLayout.
     */
    public LinearLayout createAdLayout(final AdModel adModel, final AdParams adParams, boolean isShowLogo) {
        return createBottomLayout(adModel, adParams, isShowLogo, null);
    }

    @Override
    public void bindAd(AdModel adModel, AdParams adParams) {
        // Every size is the dp value multiplied by density before dip2px. For example, dip4Px is
        // dip2px(4 * density), so views with different densities overwrite one another's values.
        dip3Px = DensityUtils.dip2px(hostContext, 3.0f * density);
        dip4Px = DensityUtils.dip2px(hostContext, 4.0f * density);
        dip5Px = DensityUtils.dip2px(hostContext, 5.0f * density);
        dip6Px = DensityUtils.dip2px(hostContext, 6.0f * density);
        dip8Px = DensityUtils.dip2px(hostContext, 8.0f * density);
        dip8Point67Px = DensityUtils.dip2px(hostContext, 8.67f * density);
        dip10Px = DensityUtils.dip2px(hostContext, 10.0f * density);
        dip12Px = DensityUtils.dip2px(hostContext, 12.0f * density);
        dip13Px = DensityUtils.dip2px(hostContext, 13.0f * density);
        DensityUtils.dip2px(hostContext, 16.0f * density);
        dip37Px = DensityUtils.dip2px(hostContext, 37.0f * density);
        dip44Px = DensityUtils.dip2px(hostContext, 44.0f * density);
        dip50Px = DensityUtils.dip2px(hostContext, 50.0f * density);
        dip53Px = DensityUtils.dip2px(hostContext, 53.0f * density);
        dip60Px = DensityUtils.dip2px(hostContext, 60.0f * density);
        dip66Px = DensityUtils.dip2px(hostContext, 66.0f * density);
        dip71Px = DensityUtils.dip2px(hostContext, 71.0f * density);
        dip98Px = DensityUtils.dip2px(hostContext, 98.0f * density);
        dip100Px = DensityUtils.dip2px(hostContext, 100.0f * density);
        dip144Px = DensityUtils.dip2px(hostContext, 144.0f * density);
        dip212Px = DensityUtils.dip2px(hostContext, 212.0f * density);
        dip783Px = DensityUtils.dip2px(hostContext, 783.0f * density);
    }

    public String getAdName(AdModel adModel) {
        // This decoded default is returned when adModel is null, or when a non-app ad has neither
        // operator info nor source info.
        String name = decrypt_string.decrypt(new int[]{49025});
        if (adModel != null) {
            // App ads always use the developer name. Other ads prefer the operator text over the
            // source text.
            if (AdTypeUtils.isAppAd(adModel)) {
                name = adModel.getAppInfo().getDeveloperName();
            } else {
                if (adModel.getOperatorInfo() != null) {
                    name = adModel.getOperatorInfo().getText();
                } else if (adModel.getSourceInfo() != null) {
                    name = adModel.getSourceInfo().getText();
                }
            }
        }
        return name;
    }

    @Override
    public String getBtnAlpha() {
        // When the parent value is empty or equals the decoded marker, only coverClickView's alpha
        // percent is returned. Otherwise the percent is appended after a decoded separator, so
        // both values are reported.
        String origAlpha = super.getBtnAlpha();
        if ((decrypt_string.decrypt(new int[]{29579,166,186}).equals(origAlpha)) || TextUtils.isEmpty(origAlpha)) {
            return String.valueOf(CoverCalculator.getViewAlphaPercent(coverClickView));
        } else {
            return origAlpha + decrypt_string.decrypt(new int[]{51158,250}) + CoverCalculator.getViewAlphaPercent(coverClickView);
        }
    }

    @Override
    public JSONObject getBtnCompntInfo() {
        // Component info comes only from coverClickView; the parent's value is not merged here.
        return ClickReporter.buildComponentInfo(coverClickView);
    }

    @Override
    public String getBtnCoordinate() {
        // Same merge rule as getBtnAlpha, minus the marker check: an empty parent coordinate is
        // replaced, and a non-empty one is extended with a separator and coverClickView's
        // position.
        String origIndex = super.getBtnCoordinate();
        if (TextUtils.isEmpty(origIndex)) {
            return CoverCalculator.getViewPositionString(coverClickView);
        } else {
            return origIndex + decrypt_string.decrypt(new int[]{44724,143}) + CoverCalculator.getViewPositionString(coverClickView);
        }
    }

    /**
     * Returns null when adModel or its app info is missing. The row holds the title (capped at
     * widthA), then the version (capped at widthB), each only if non-empty and each followed by a
     * divider, then three underlined feedback links separated by dividers. color is used for the
     * text and the dividers; addShadow adds a shadow to every text.
     */
    public LinearLayout createInfoLayout(final AdModel adModel, final boolean useStyleB, final String sourceId, int widthA, int widthB, int color, boolean addShadow) {
        if (adModel == null || adModel.getAppInfo() == null) {
            return null;
        }
        // Both styles build the same clickable widget row.
        final ADWidgetLayout bottomLinearlayout = new ADWidgetLayout(hostContext);
        bottomLinearlayout.setOrientation(LinearLayout.HORIZONTAL);

        AdAppInfo adAppInfo = adModel.getAppInfo();
        // One params object is shared by every divider: 0.5dp wide, 10 * density dp tall, with
        // dip4Px side margins. It reads dip4Px, so it needs bindAd to have run, or the margins are
        // 0.
        LinearLayout.LayoutParams lineParams = new LinearLayout.LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT);
        lineParams.height = DensityUtils.dip2px(hostContext, 10.0f * density);
        lineParams.width = DensityUtils.dip2px(hostContext, 0.5f);
        lineParams.leftMargin = dip4Px;
        lineParams.rightMargin = dip4Px;
        // The cast truncates. For example, density 1.5 gives 13.5, which becomes 13 dp.
        int textSize = (int) (9.0f * density);
        if (!TextUtils.isEmpty(adAppInfo.getTitle())) {
            TextView textView = new TextView(hostContext);
            textView.setIncludeFontPadding(false);
            textView.setSingleLine();
            textView.setEllipsize(TextUtils.TruncateAt.END);
            textView.setTextSize(TypedValue.COMPLEX_UNIT_DIP, textSize);
            textView.setTextColor(color);
            textView.setMaxWidth(widthA);
            textView.setText(adAppInfo.getTitle());
            bottomLinearlayout.addView(textView);
            if (addShadow) {
                // 77 << 24 is 0x4D000000, black at alpha 77 of 255 (about 30%), drawn 4px below
                // the text with a 4px blur.
                textView.setShadowLayer(4.0f, 0.0f, 4.0f, (77 << 24));
            }

            View v = new View(hostContext);
            v.setBackgroundColor(color);
            bottomLinearlayout.addView(v, lineParams);
        }
        if (!TextUtils.isEmpty(adAppInfo.getVersion())) {
            TextView textView = new TextView(hostContext);
            textView.setIncludeFontPadding(false);
            textView.setSingleLine();
            textView.setEllipsize(TextUtils.TruncateAt.END);
            textView.setTextSize(TypedValue.COMPLEX_UNIT_DIP, textSize);
            textView.setTextColor(color);
            textView.setMaxWidth(widthB);
            // The version is shown after a decoded prefix.
            textView.setText(decrypt_string.decrypt(new int[]{50771,5}) + adAppInfo.getVersion());
            bottomLinearlayout.addView(textView);
            if (addShadow) {
                textView.setShadowLayer(4.0f, 0.0f, 4.0f, (77 << 24));
            }

            View v = new View(hostContext);
            v.setBackgroundColor(color);
            bottomLinearlayout.addView(v, lineParams);
        }
        // The first link opens the feedback dialog at option 0; the second and third below use
        // options 1 and 2.
        TextView textView = new TextView(hostContext);
        textView.setIncludeFontPadding(false);
        textView.setSingleLine();
        textView.setEllipsize(TextUtils.TruncateAt.END);
        textView.setTextSize(TypedValue.COMPLEX_UNIT_DIP, textSize);
        textView.setTextColor(color);
        textView.setText(decrypt_string.decrypt(new int[]{45323,75675,116938}));
        textView.setPaintFlags(textView.getPaintFlags() | Paint.UNDERLINE_TEXT_FLAG);
        textView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The option is stored before showFeedbackDialog because that method reads the
                // field instead of taking a parameter.
                feedbackOption = 0;
                AdReportUtil.reportClick(adModel, sourceId);
                showFeedbackDialog();
            }
        });
        bottomLinearlayout.addView(textView);

        // A divider is placed only between links, so nothing follows the last link.
        View v = new View(hostContext);
        v.setBackgroundColor(color);
        bottomLinearlayout.addView(v, lineParams);
        TextView middleTextView = new TextView(hostContext);
        middleTextView.setIncludeFontPadding(false);
        middleTextView.setSingleLine();
        middleTextView.setEllipsize(TextUtils.TruncateAt.END);
        middleTextView.setTextSize(TypedValue.COMPLEX_UNIT_DIP, textSize);
        middleTextView.setTextColor(color);
        middleTextView.setText(decrypt_string.decrypt(new int[]{42341,115238,78645}));
        middleTextView.setPaintFlags(middleTextView.getPaintFlags() | Paint.UNDERLINE_TEXT_FLAG);
        middleTextView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                feedbackOption = 1;
                AdReportUtil.reportClick(adModel, sourceId);
                showFeedbackDialog();
            }
        });
        bottomLinearlayout.addView(middleTextView);
        v = new View(hostContext);
        v.setBackgroundColor(color);
        bottomLinearlayout.addView(v, lineParams);
        TextView lastTextView = new TextView(hostContext);
        lastTextView.setIncludeFontPadding(false);
        lastTextView.setSingleLine();
        lastTextView.setEllipsize(TextUtils.TruncateAt.END);
        lastTextView.setTextSize(TypedValue.COMPLEX_UNIT_DIP, textSize);
        lastTextView.setTextColor(color);
        lastTextView.setText(decrypt_string.decrypt(new int[]{16265,94530,82244}));
        lastTextView.setPaintFlags(lastTextView.getPaintFlags() | Paint.UNDERLINE_TEXT_FLAG);
        lastTextView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                feedbackOption = 2;
                AdReportUtil.reportClick(adModel, sourceId);
                showFeedbackDialog();
            }
        });
        bottomLinearlayout.addView(lastTextView);

        // Clicks on the row itself go to the inherited adWidgetClickListener; each link keeps its
        // own listener.
        bottomLinearlayout.setOnADWidgetClickListener(adWidgetClickListener);
        if (addShadow) {
            // The title and version texts got their shadows when they were created; the three
            // links get theirs here.
            lastTextView.setShadowLayer(4.0f, 0.0f, 4.0f, (77 << 24));
            middleTextView.setShadowLayer(4.0f, 0.0f, 4.0f, (77 << 24));
            textView.setShadowLayer(4.0f, 0.0f, 4.0f, (77 << 24));
        }
        return bottomLinearlayout;
    }

    private void showFeedbackDialog() {
        // Shows nothing when the adModel field is null or the host Activity is finishing. A dialog
        // is built fresh on every call.
        if (adModel == null) {
            return;
        }
        if (hostContext instanceof Activity && ((Activity) hostContext).isFinishing()) {
            return;
        }
        // The source append comes from adParams and falls back to a decoded default when adParams
        // is null.
        feedbackDialog = new FeedbackDialog(getContext(), adModel, this.adParams == null ? decrypt_string.decrypt(new int[]{49826}) : this.adParams.getSourceAppend());
        if (!feedbackDialog.isShowing()) {
            try {
                feedbackDialog.showWithOption(feedbackOption);
            } catch (Exception e) {
                // Any exception while showing is logged and swallowed, so a failed dialog does not
                // propagate out of the click handler.
                Logger2.logError(e);
            }
        }
    }

    @Override
    public LinearLayout createAppInfoLayout(AdAppInfo mAdAppInfo) {
        // Returns null for null app info. Otherwise the row always ends with the size text; the
        // rating and developer block comes before it only when the adModel field reports an app
        // icon.
        if (mAdAppInfo == null) {
            return null;
        }
        LinearLayout appInfoLayout = new LinearLayout(hostContext);
        appInfoLayout.setOrientation(LinearLayout.HORIZONTAL);
        appInfoLayout.setGravity(Gravity.CENTER_VERTICAL);

        // This checks the adModel field, not mAdAppInfo, so the field must be set before this is
        // called.
        if (adModel.hasAppIcon()) {
            Bitmap bitmap = DrawableUtils.getBitmap(hostContext, decrypt_string.decrypt(new int[]{39738,76,83,76,85,101,87,85,94,79,86,95,101,88,83,64,101,79,83,
                    101,72,91,78,83,84,93,101,74,72,95,73,73,20,74,84,93}));
            ImageView mImageView = new ImageView(hostContext);
            // The icon is a square 9 * density dp on each side.
            int px = DensityUtils.dp2px(hostContext, 9.0f * density);
            LinearLayout.LayoutParams iconParams = new LinearLayout.LayoutParams(px, px);
            mImageView.setImageBitmap(bitmap);
            appInfoLayout.addView(mImageView, iconParams);
            TextView textView = new TextView(getContext());
            textView.setTextColor(Color.parseColor(decrypt_string.decrypt(new int[]{36222,93,56,58,63,60,79,71})));
            textView.setTextSize(TypedValue.COMPLEX_UNIT_DIP, 10f * density);
            // Rounds the rating to one decimal place. For example, 4.26 becomes 42.6, rounds to
            // 43, and 43 / 10 gives 4.3.
            textView.setText(String.valueOf(Math.round(mAdAppInfo.getRating() * 10f) / 10f));
            LinearLayout.LayoutParams params = new LinearLayout.LayoutParams(LinearLayout.LayoutParams.WRAP_CONTENT, LinearLayout.LayoutParams.WRAP_CONTENT);
            params.setMargins(DensityUtils.dip2px(getContext(), 1.0f * density), 0, 0, 0);
            appInfoLayout.addView(textView, params);
            View view = new View(getContext());
            view.setBackgroundColor(Color.parseColor(decrypt_string.decrypt(new int[]{9828,71,33,39,33,39,33,39})));
            // The divider is 1dp wide and dip6Px tall, with dip6Px on each side.
            params = new LinearLayout.LayoutParams(DensityUtils.dip2px(getContext(), 1.0f), dip6Px);
            params.setMargins(dip6Px, 0, dip6Px, 0);
            appInfoLayout.addView(view, params);
            textView = new TextView(getContext());
            textView.setTextColor(Color.parseColor(decrypt_string.decrypt(new int[]{60985,26,1,1,1,1,1,1})));
            textView.setTextSize(TypedValue.COMPLEX_UNIT_DIP, 10f * density);
            textView.setText(getDeveloperName(mAdAppInfo));
            textView.setLines(1);
            Drawable auth = DrawableUtils.getDrawable(hostContext, decrypt_string.decrypt(new int[]{50847,233,246,233,240,192,242,240,251,234,243,250,192,253,246,229,
                    192,234,246,192,251,240,232,241,243,240,254,251,192,248,237,254,230,177,239,241,248}));
            if (auth != null) {
                int minimumWidth = auth.getMinimumWidth();
                // The drawable's minimum width and intrinsic height are passed through dip2px as
                // if they were dp values, and the result is used as its bounds.
                auth.setBounds(0, 0, DensityUtils.dip2px(getContext(), minimumWidth), DensityUtils.dip2px(getContext(), auth.getIntrinsicHeight()));
                textView.setCompoundDrawables(auth, null, null, null);
                textView.setCompoundDrawablePadding(dip4Px);
            }
            appInfoLayout.addView(textView);
            view = new View(getContext());
            view.setBackgroundColor(Color.parseColor(decrypt_string.decrypt(new int[]{9828,71,33,39,33,39,33,39})));
            params = new LinearLayout.LayoutParams(DensityUtils.dip2px(getContext(), 1.0f), dip6Px);
            params.setMargins(dip6Px, 0, dip6Px, 0);
            appInfoLayout.addView(view, params);
        }

        final TextView textView = new TextView(hostContext);
        textView.setTextColor(Color.parseColor(decrypt_string.decrypt(new int[]{60985,26,1,1,1,1,1,1})));
        textView.setTextSize(TypedValue.COMPLEX_UNIT_DIP, 10f * density);
        // The size is divided by 1024 with long division, so it truncates. For example, 1,500,000
        // gives 1464 before the decoded suffix.
        textView.setText((mAdAppInfo.getSize() / 1024L) + decrypt_string.decrypt(new int[]{3608,85}));
        textView.setLines(1);
        appInfoLayout.addView(textView);
        return appInfoLayout;
    }

    /**
     * The row is 15dp tall and starts with the base layout. It uses the caller's radii when
     * roundsId is non-empty, and the default 4dp corners for null or empty radii.
     */
    public LinearLayout createBottomLayout(final AdModel adModel, final AdParams adParams, boolean isShowLogo, float[] roundsId) {
        LinearLayout bottomLayout = new LinearLayout(getContext());
        bottomLayout.setOrientation(LinearLayout.HORIZONTAL);
        bottomLayout.setGravity(Gravity.CENTER_VERTICAL);
        LinearLayout.LayoutParams bottomAdLayoutParams = new LinearLayout.LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT, DensityUtils.dip2px(hostContext, 15.0f));
        bottomAdLayoutParams.gravity = Gravity.CENTER;
        if (roundsId != null && roundsId.length != 0) {
            bottomLayout.addView(createBaseLayout(adModel, adParams, roundsId), bottomAdLayoutParams);
        } else {
            bottomLayout.addView(createBaseLayout(adModel, adParams), bottomAdLayoutParams);
        }
        if (isShowLogo) {
            // The logo margins are 7 * density dp on the left and 13.67 * density dp on the right.
            int light = DensityUtils.dip2px(getContext(), 7.0f * density);
            int erght = DensityUtils.dip2px(getContext(), 13.67f * density);
            RelativeLayout adIconLayout = createIconLayout(true);
            LinearLayout.LayoutParams adIconParams = new LinearLayout.LayoutParams(LinearLayout.LayoutParams.WRAP_CONTENT, LinearLayout.LayoutParams.WRAP_CONTENT);
            adIconParams.setMargins(light, 0, erght, 0);
            bottomLayout.addView(adIconLayout, adIconParams);
        }
        return bottomLayout;
    }

    @Override
    public GradientDrawable createRoundBackground(float[] radii) {
        // Keeps the parent's corner radii and replaces only the fill color with a decoded one.
        GradientDrawable gradientDrawable = super.createRoundBackground(radii);
        gradientDrawable.setColor(Color.parseColor(decrypt_string.decrypt(new int[]{20184,251,239,224,232,232,232,232,232,232})));
        return gradientDrawable;
    }

    @Override
    public RoundLayout createRoundLayout(Context context){
        RoundLayout bottomLayout = new RoundLayout(getContext());
        // The cast truncates. For example, density 2.75 gives a radius of 27.
        bottomLayout.setRoundRadius((int) (10.0f * density), -1);
        int padding = DensityUtils.dip2px(getContext(), 4.0f * density);
        bottomLayout.setPadding(padding, 0, padding, 0);
        return bottomLayout;
    }

    @Override
    public LinearLayout createBaseLayout(final AdModel adModel, final AdParams adParams) {
        // GradientDrawable takes two radii per corner, so all eight values equal 4dp, giving
        // uniform rounding.
        int allCornerDip4Px = DensityUtils.dip2px(getContext(), 4.0f);
        float[] cornerRadius = new float[]{allCornerDip4Px, allCornerDip4Px, allCornerDip4Px, allCornerDip4Px,
                allCornerDip4Px, allCornerDip4Px, allCornerDip4Px, allCornerDip4Px};
        return createBaseLayout(adModel,adParams,cornerRadius);
    }

    public RelativeLayout createIconLayout(boolean isLeftBottom) {
        // The left-bottom style uses 2dp padding, an 11.3dp logo and a rounded colored background.
        // The other style uses 6dp padding, an 8dp logo, a different drawable and no background.
        int padding = DensityUtils.dip2px(getContext(), isLeftBottom ? 2f : 6f);
        // Writes the inherited rootLayout field, so after this call the field points to the badge
        // built most recently.
        rootLayout = new RelativeLayout(getContext());
        if (isLeftBottom) {
            float d = DensityUtils.dip2px(getContext(), 4.0f);
            float[] cornerRadius = new float[]{d, d, d, d, d, d, d, d};
            GradientDrawable gradientDrawable = new GradientDrawable();
            gradientDrawable.setColor(Color.parseColor(decrypt_string.decrypt(new int[]{45994,137,157,146,154,154,154,154,154,154}))); // 设置背景颜色
            gradientDrawable.setCornerRadii(cornerRadius);
            rootLayout.setBackgroundDrawable(gradientDrawable);
        }
        rootLayout.setPadding(padding, padding, padding, padding);
        rootLayout.setContentDescription(decrypt_string.decrypt(new int[]{464,179,188,191,163,181,147,191,190,164,177,185,190,181,162}));
        ImageView logoImageView = new ImageView(getContext());
        Drawable drawable = DrawableUtils.getDrawable(getContext(), isLeftBottom ? decrypt_string.decrypt(new int[]{399,249,230,249,224,208,226,224,235,250,227,234,208,234,247,255,
                253,234,252,252,208,236,227,224,252,234,208,225,234,248,161,255,225,232}) : decrypt_string.decrypt(new int[]{29666,148,139,148,141,189,143,141,134,151,142,135,189,135,154,146,144,135,145,145,189,129,142,141,145,135,204,146,140,133}));
        logoImageView.setImageDrawable(drawable);

        int dpWidth = DensityUtils.dp2px(getContext(), isLeftBottom ? 11.3f : 8f);
        rootLayout.addView(logoImageView, new RelativeLayout.LayoutParams(dpWidth, dpWidth));
        rootLayout.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Badge taps are passed straight to the inherited clickListener.
                clickListener.onClick(v);
            }
        });
        return rootLayout;
    }

    /**
     * 加载gif图
     */
    public void loadGifImage(final AdGifView gifImageView, String url) {

        // ImageLoader reports either a static bitmap or GIF data. Both branches apply the result
        // through View.post, so it is set on the UI thread.
        ImageLoader.getInstance().load(url, new ImageLoadListener() {

            @Override
            public void onImageLoaded(String imageUrl, final Bitmap bitmap) {
                post(new SafeRunnable() {
                    @Override
                    public void safelyRun() {
                        // The null check happens inside the posted runnable, so a null target just
                        // ignores the result.
                        if (gifImageView != null) {
                            gifImageView.setImageBitmap(bitmap);
                        }
                    }
                });
            }

            @Override
            public void onGifLoaded(String imageUrl, final byte[] data, final File path) {

                MaterialBaseView.this.post(new SafeRunnable() {
                    @Override
                    public void safelyRun() {
                        if (gifImageView != null) {
                            // The overlay color is set before the GIF data, so it is already there
                            // when the data is applied.
                            gifImageView.setGifRoundWithOverlayColor(Color.parseColor(decrypt_string.decrypt(new int[]{12461,142,235,235,235,235,235,235})));
                            gifImageView.setGifData(data, path);
                        }
                    }
                });
            }
        });
    }
}
