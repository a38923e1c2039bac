/*
 * Builds a vertically centered ad card entirely in code: a rounded icon, a single-line title, a
 * description, a message line that starts hidden, and a horizontal row with a star rating,
 * download count and app size split by two thin dividers. All child views are created once by
 * initView from the constructor. After that, the public setters only change text, images or
 * visibility. showMessage swaps the description for the message line. The score row is toggled
 * between visible and invisible, so its space stays reserved.
 */
package com.vivo.ad.ending;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.Color;
import android.graphics.Typeface;
import android.graphics.drawable.Drawable;
import android.text.SpannableStringBuilder;
import android.text.TextUtils;
import android.util.AttributeSet;
import android.util.TypedValue;
import android.view.Gravity;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.common.decrypt_string;
import com.vivo.mobilead.model.AdConvertInfo;
import com.vivo.mobilead.unified.base.callback.DownloadListener2;
import com.vivo.mobilead.unified.base.view.image.RoundedImageView;
import com.vivo.mobilead.util.DensityUtils;
import com.vivo.mobilead.util.DrawableUtils;
import com.vivo.mobilead.util.StyledTextUtils;

import java.io.File;

public class AppInfoCard extends LinearLayout {

    private TextView tvTitle;
    private TextView descView;
    private RoundedImageView iconView;
    private LinearLayout scoreLayout;
    private StarRatingView ratingBar;
    private TextView tvDownloadCount;
    private TextView tvAppSize;
    private TextView tvMessage;

    private LinearLayout.LayoutParams titleParams;
    private LinearLayout.LayoutParams descParams;
    private LinearLayout.LayoutParams scoreParams;
    private LinearLayout.LayoutParams bottomParams;

    public AppInfoCard(Context context) {
        this(context, null);
    }

    public AppInfoCard(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    /**
     * The other two constructors funnel here. initView runs right after super, so every child view
     * exists before any setter can be called.
     */
    public AppInfoCard(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);

        initView(context);
    }

    private void initView(Context context) {
        setOrientation(VERTICAL);
        setGravity(Gravity.CENTER);

        iconView = new RoundedImageView(context, DensityUtils.dip2px(context, 16));
        // Sizes are given in dp and converted to pixels, so the 60dp icon becomes 180px on a
        // density-3 screen.
        LayoutParams params = new LayoutParams(DensityUtils.dip2px(context, 60), DensityUtils.dip2px(context, 60));
        iconView.setLayoutParams(params);

        tvTitle = new TextView(context);
        titleParams = new LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT);
        titleParams.topMargin = DensityUtils.dip2px(context, 17);
        tvTitle.setLayoutParams(titleParams);
        // The title is capped at 181dp wide and kept to one line. A longer title is cut and ends
        // with an ellipsis.
        tvTitle.setMaxWidth(DensityUtils.dip2px(context, 181));
        tvTitle.setEllipsize(TextUtils.TruncateAt.END);
        tvTitle.setSingleLine();
        tvTitle.setIncludeFontPadding(false);
        tvTitle.setTypeface(Typeface.create(decrypt_string.decrypt(new int[]{32378, 9, 27, 20, 9, 87, 9, 31, 8, 19, 28, 87, 23, 31, 30, 19, 15, 23}), Typeface.NORMAL));
        // The title is sized in sp, so it follows the user's font scale.
        tvTitle.setTextSize(TypedValue.COMPLEX_UNIT_SP, 22);
        tvTitle.setTextColor(Color.parseColor(decrypt_string.decrypt(new int[]{55517, 254, 237, 237, 237, 237, 237, 237})));

        descView = new TextView(context);
        descParams = new LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT);
        descParams.topMargin = DensityUtils.dip2px(context, 10);
        descView.setLayoutParams(descParams);
        // The description is sized in px from a dp value, so 15dp stays 15dp and ignores the
        // user's font scale, unlike the title.
        descView.setTextSize(TypedValue.COMPLEX_UNIT_PX, DensityUtils.dip2px(context, 15.0F));
        // The description is limited to two lines within 260dp, and the 0.7 alpha dims it relative
        // to the title.
        descView.setMaxLines(2);
        descView.setMaxWidth(DensityUtils.dip2px(context, 260));
        descView.setAlpha(0.7f);
        descView.setGravity(Gravity.CENTER);
        descView.setIncludeFontPadding(false);
        descView.setTextColor(Color.parseColor(decrypt_string.decrypt(new int[]{60874, 233, 243, 243, 243, 243, 243, 243})));

        scoreLayout = new LinearLayout(context);
        scoreLayout.setOrientation(HORIZONTAL);
        scoreLayout.setGravity(Gravity.CENTER_VERTICAL);
        scoreParams = new LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT);
        scoreParams.topMargin = DensityUtils.dip2px(context, 10);
        scoreLayout.setLayoutParams(scoreParams);

        ratingBar = new StarRatingView(context);

        View divider = new View(context);
        View divider2 = new View(context);
        // Both dividers share this one params object, so changing its size or margins affects
        // both. Each divider is 1x8dp with 8dp on either side.
        LinearLayout.LayoutParams dividerParams = new LinearLayout.LayoutParams(DensityUtils.dip2px(context, 1), DensityUtils.dip2px(context, 8));
        dividerParams.leftMargin = DensityUtils.dip2px(context, 8);
        dividerParams.rightMargin = DensityUtils.dip2px(context, 8);
        divider.setLayoutParams(dividerParams);
        divider.setBackgroundColor(Color.parseColor(decrypt_string.decrypt(new int[]{65357, 110, 126, 125, 125, 125, 125, 125, 125, 125})));
        divider2.setLayoutParams(dividerParams);
        divider2.setBackgroundColor(Color.parseColor(decrypt_string.decrypt(new int[]{65357, 110, 126, 125, 125, 125, 125, 125, 125, 125})));

        tvDownloadCount = new TextView(context);
        tvDownloadCount.setTextSize(TypedValue.COMPLEX_UNIT_PX, DensityUtils.dip2px(context, 15.0F));
        tvDownloadCount.setTextColor(Color.parseColor(decrypt_string.decrypt(new int[]{60874, 233, 243, 243, 243, 243, 243, 243})));
        Drawable download = DrawableUtils.getDrawable(context, decrypt_string.decrypt(new int[]{22686, 232, 247, 232, 241, 193, 243, 241, 250, 235, 242, 251, 193, 252, 247, 228, 193, 235, 247, 193, 250, 241, 233, 240, 242, 241, 255, 250, 193, 249, 236, 255, 231, 176, 238, 240, 249}));
        // If the drawable cannot be loaded, the count shows as plain text with no icon or padding.
        if (download != null) {
            // setCompoundDrawables draws with the bounds set here. The drawable's minimum width
            // and intrinsic height are each passed through dip2px, so at density 2 a 12-unit width
            // becomes 24px.
            download.setBounds(0, 0, DensityUtils.dip2px(context, download.getMinimumWidth()), DensityUtils.dip2px(context, download.getIntrinsicHeight()));
            tvDownloadCount.setCompoundDrawables(null, null, download, null);
            tvDownloadCount.setCompoundDrawablePadding(DensityUtils.dip2px(context, 4));
        }

        tvAppSize = new TextView(context);
        tvAppSize.setTextSize(TypedValue.COMPLEX_UNIT_PX, DensityUtils.dip2px(context, 15.0F));
        tvAppSize.setTextColor(Color.parseColor(decrypt_string.decrypt(new int[]{60874, 233, 243, 243, 243, 243, 243, 243})));

        // The row reads left to right: stars, divider, download count, divider, app size.
        scoreLayout.addView(ratingBar);
        scoreLayout.addView(divider);
        scoreLayout.addView(tvDownloadCount);
        scoreLayout.addView(divider2);
        scoreLayout.addView(tvAppSize);

        bottomParams = new LayoutParams(DensityUtils.dip2px(context, 200), DensityUtils.dip2px(context, 41));
        bottomParams.topMargin = DensityUtils.dip2px(context, 20);

        // Order matters here. initMessage adds the message line between the description and the
        // score row, so it takes the description's slot when showMessage hides the description.
        addView(iconView);
        addView(tvTitle);
        addView(descView);
        initMessage();
        addView(scoreLayout);
    }

    private void initMessage() {
        tvMessage = new TextView(getContext());
        LayoutParams params = new LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT);
        // The center gravity centers the message horizontally inside this vertical parent.
        params.gravity = Gravity.CENTER;
        params.topMargin = DensityUtils.dip2px(getContext(), 10);
        tvMessage.setLayoutParams(params);
        tvMessage.setTextSize(TypedValue.COMPLEX_UNIT_SP, 18);
        tvMessage.setLines(1);
        tvMessage.setEllipsize(TextUtils.TruncateAt.END);
        tvMessage.setTypeface(Typeface.DEFAULT_BOLD);
        tvMessage.setPadding(DensityUtils.dip2px(getContext(), 10), 0, DensityUtils.dip2px(getContext(), 10), 0);
        // The message starts as GONE, so it takes no space until showMessage makes it visible.
        tvMessage.setVisibility(GONE);
        addView(tvMessage, params);
    }


    /**
     * Replaces the description with styled text from StyledTextUtils.format, built from fixed
     * arguments. It overwrites anything set through setDesc.
     */
    public void updateDesc() {
        descView.setText(StyledTextUtils.format(decrypt_string.decrypt(new int[]{65006, 101719, 109589, 107409, 108964, 97881, 107129, 107704, 110431}), decrypt_string.decrypt(new int[]{5623, 85153, 83782}), decrypt_string.decrypt(new int[]{10905, 186, 160, 160, 160, 160, 160, 160}), decrypt_string.decrypt(new int[]{21596, 127, 26, 111, 111, 101, 109, 31})));
    }

    public TextView getDescView() {
        return descView;
    }

    public TextView getTvTitle() {
        return tvTitle;
    }

    public void setAppSize(long appSize) {
        try {
            // Integer division truncates before the suffix is added, so 5000 becomes 4 and 1023
            // becomes 0. If setText throws, the exception is swallowed and the previous text
            // stays.
            tvAppSize.setText((appSize / 1024) + decrypt_string.decrypt(new int[]{27288, 213, 218}));
        } catch (Exception ignored) {
        }
    }

    public void setDesc(String desc) {
        descView.setText(desc);
    }

    public void setDownloadCount(String downloadCount) {
        tvDownloadCount.setText(downloadCount);
    }

    public void setIcon(Bitmap bitmap) {
        iconView.setImageBitmap(bitmap);
    }

    /** Drops the icon image. */
    public void release() {
        iconView.setImageBitmap(null);
    }

    public void setIconBytes(byte[] bs, File iconFile) {
        // Loading is delegated entirely to RoundedImageView, which receives both the raw bytes and
        // the file.
        iconView.loadImage(bs, iconFile);
    }

    /**
     * Icon clicks arriving through onAdClick are forwarded to the caller's onClick with the same
     * view and convert info. A null listener leaves any earlier click listener in place.
     */
    public void setIconClick(final DownloadListener2 listener) {
        if (listener != null && iconView != null) {
            iconView.setOnADWidgetClickListener(new DownloadListener2() {

                @Override
                public void onAdClick(View view, AdConvertInfo convertInfo) {
                    listener.onClick(view, convertInfo);
                }
            });
        }
    }

    /**
     * False uses INVISIBLE rather than GONE, so the row keeps its height and the views above it do
     * not move.
     */
    public void setLlScoreState(boolean state) {
        if (state) {
            scoreLayout.setVisibility(VISIBLE);
        } else {
            scoreLayout.setVisibility(INVISIBLE);
        }
    }

    public void setScore(float score) {
        // The value is passed straight to StarRatingView, which handles how it is bounded and
        // drawn.
        ratingBar.setRating(score);
    }

    public void setTitle(String title) {
        tvTitle.setText(title);
    }

    /**
     * The description is hidden with GONE, and nothing in this class makes it visible again. Later
     * calls to setDesc or updateDesc change its text but leave it hidden.
     */
    public void showMessage(SpannableStringBuilder str) {
        tvMessage.setText(str);
        tvMessage.setVisibility(VISIBLE);
        descView.setVisibility(GONE);
    }

    public void hideScore() {
        // Has the same effect as setLlScoreState(false).
        scoreLayout.setVisibility(INVISIBLE);
    }
}
