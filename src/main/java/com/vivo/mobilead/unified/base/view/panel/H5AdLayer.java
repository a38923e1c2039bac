/*
 * Builds one set of overlay views when constructed: a full-size white backdrop, an H5WebView, a
 * rounded button in the top-right and a RoundLayout tag in the top-left. Callers then add these
 * views to a RelativeLayout they supply, and later remove them. attachTo adds the views in
 * back-to-front order and starts the web view loading only when it is first inserted into that
 * parent. loadAd and setWebCallback pass straight through to the web view with no null check,
 * while pause, resume, setFromType and destroy check for null first.
 */
package com.vivo.mobilead.unified.base.view.panel;

import android.content.Context;
import android.content.res.Configuration;
import android.graphics.Color;
import android.graphics.drawable.GradientDrawable;
import android.util.TypedValue;
import android.view.Gravity;
import android.view.View;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.common.decrypt_string;
import com.vivo.ad.model.AdModel;
import com.vivo.ad.view.RoundLayout;
import com.vivo.mobilead.cache.CacheManager;
import com.vivo.mobilead.model.BackUrlInfo;
import com.vivo.mobilead.util.DensityUtils;

/**
 * H5广告层，封装WebView和按钮逻辑
 */
public class H5AdLayer {
    private H5WebView h5View;
    private View background;
    private TextView actionButton;
    private RoundLayout tagView;
    private String buttonText;

    public H5AdLayer(Context context) {
        // The label is decoded before initViews runs because initViews reads it to set the button
        // text.
        buttonText = decrypt_string.decrypt(new int[]{48197,126262,76200});
        initViews(context);
    }

    private void initViews(Context context) {
        // 背景层
        RelativeLayout.LayoutParams bgLp = new RelativeLayout.LayoutParams(RelativeLayout.LayoutParams.MATCH_PARENT, RelativeLayout.LayoutParams.MATCH_PARENT);
        // attachTo adds this view first, so it sits beneath the web view as an opaque white
        // backdrop.
        background = new View(context);
        background.setBackgroundColor(0xFFFFFFFF);
        background.setLayoutParams(bgLp);

        // WebView层
        RelativeLayout.LayoutParams wvLp = new RelativeLayout.LayoutParams(RelativeLayout.LayoutParams.MATCH_PARENT, RelativeLayout.LayoutParams.MATCH_PARENT);
        h5View = new H5WebView(context);
        h5View.setLayoutParams(wvLp);

        // 按钮层
        actionButton = new TextView(context);

        // 创建圆角背景
        GradientDrawable buttonBg = new GradientDrawable();
        buttonBg.setShape(GradientDrawable.RECTANGLE);
        // Both colors are decoded once and reused for the button and tag backgrounds;
        // Color.parseColor throws IllegalArgumentException on text it cannot parse.
        String fillColor = decrypt_string.decrypt(new int[]{59687,4,31,23,20,20,20,20,20,20});
        buttonBg.setColor(Color.parseColor(fillColor));
        String strokeColor = decrypt_string.decrypt(new int[]{55989,150,141,133,243,243,243,243,243,243});
        buttonBg.setStroke(1, Color.parseColor(strokeColor));
        buttonBg.setCornerRadius(DensityUtils.dp2px(context, 12.67f)); // 圆角12.67dp

        actionButton.setText(buttonText);
        actionButton.setTextSize(TypedValue.COMPLEX_UNIT_DIP, 12f);
        actionButton.setGravity(Gravity.CENTER);
        actionButton.setTextColor(Color.parseColor(decrypt_string.decrypt(new int[]{21581,110,11,11,11,11,11,11})));
        actionButton.setBackground(buttonBg);

        int buttonWidth = DensityUtils.dp2px(context, 54.67f);
        int buttonHeight = DensityUtils.dp2px(context, 25.33f);

        RelativeLayout.LayoutParams btnLp = new RelativeLayout.LayoutParams(buttonWidth, buttonHeight);
        // 按钮位置：右上角
        btnLp.addRule(RelativeLayout.ALIGN_PARENT_RIGHT);
        btnLp.addRule(RelativeLayout.ALIGN_PARENT_TOP);

        // Orientation is read only here, so the right margin stays at whichever value was chosen
        // at construction even if the device later rotates.
        if (DensityUtils.getOrientation(context) == Configuration.ORIENTATION_PORTRAIT) {
            btnLp.rightMargin = DensityUtils.dp2px(context, 20f);
        } else {
            btnLp.rightMargin = DensityUtils.dp2px(context, 24.66f);
        }

        btnLp.topMargin = DensityUtils.dip2px(context, 19.33f);
        actionButton.setLayoutParams(btnLp);

        tagView = new RoundLayout(context);
        GradientDrawable tagBg = new GradientDrawable();
        tagBg.setShape(GradientDrawable.RECTANGLE);
        tagBg.setColor(Color.parseColor(fillColor));
        tagBg.setStroke(1, Color.parseColor(strokeColor));
        tagBg.setCornerRadius(DensityUtils.dp2px(context, 3f)); // 圆角3dp

        tagView.setTagBackground(tagBg);
        tagView.setTextStyle(10, Color.WHITE);
        RelativeLayout.LayoutParams tagLp = new RelativeLayout.LayoutParams(RelativeLayout.LayoutParams.WRAP_CONTENT, RelativeLayout.LayoutParams.WRAP_CONTENT);
        tagLp.addRule(RelativeLayout.ALIGN_PARENT_TOP);
        tagLp.addRule(RelativeLayout.ALIGN_PARENT_LEFT);
        tagLp.leftMargin = DensityUtils.dip2px(context, 20f);
        tagLp.topMargin = DensityUtils.dip2px(context, 25f);
        tagView.setLayoutParams(tagLp);
    }

    /**
     * Only the web view is checked, so a parent that holds just the backdrop or tag still returns
     * false.
     */
    public boolean isAttached(RelativeLayout parent) {
        if (parent == null) {
            return false;
        } else {
            return h5View != null && parent.indexOfChild(h5View) >= 0;
        }
    }

    public void pause(){
        if (h5View != null) {
            h5View.pauseContent();
        }
    }

    public void resume(){
        if (h5View != null) {
            h5View.resumeContent();
        }
    }

    /**
     * The smart-H5 flag is set before the ad data is handed to bindAd.
     */
    public void loadAd(AdModel adModel, String rid, BackUrlInfo backUrlInfo, int skipTime, int from) {
        h5View.setSmartH5(true);
        h5View.bindAd(adModel, rid, backUrlInfo, skipTime, from);
    }

    public void setFromType(int type) {
        if (h5View != null) {
            h5View.setFrom(type);
        }
    }

    /**
     * Each add is guarded by indexOfChild, so repeated calls create no duplicates, and the order
     * of adds fixes stacking: backdrop, web view, tag, button. For example, calling with true and
     * then with false keeps the first three views and removes only the button.
     */
    public void attachTo(RelativeLayout parent, boolean attachButton) {
        if (parent == null) return;

        if (parent.indexOfChild(background) < 0) parent.addView(background);

        if (parent.indexOfChild(h5View) < 0) {
            parent.addView(h5View);
            // Loading starts only when the web view is newly added; calling attachTo while it is
            // already present does not reload it, but calling it after detach does.
            h5View.setPreloadFlag(0);
            h5View.startLoading();
        }

        if (parent.indexOfChild(tagView) < 0) parent.addView(tagView);

        if (attachButton) {
            if (parent.indexOfChild(actionButton) < 0) parent.addView(actionButton);
        } else {
            if (parent.indexOfChild(actionButton) >= 0) parent.removeView(actionButton);
        }
    }

    /**
     * Views that are not children of this parent are skipped by removeView; the web view is
     * neither paused nor destroyed here.
     */
    public void detach(RelativeLayout parent) {
        if (parent == null) return;
        parent.removeView(background);
        parent.removeView(h5View);
        parent.removeView(tagView);
        parent.removeView(actionButton);
    }

    public void setWebCallback(WebCallback callback) {
        h5View.setWebCallback(callback);
    }

    public void updateTag(String key, String text, String right){
        if(tagView != null){
            // The bitmap is looked up by key in the shared CacheManager instance and passed to the
            // tag with the two strings.
            tagView.bindTag(CacheManager.getInstance().getBitmap(key), text, right, false);
        }
    }

    public void setOnButtonClickListener(View.OnClickListener listener) {
        if (actionButton != null) actionButton.setOnClickListener(listener);
    }

    /**
     * Only the web view is torn down, and the fields still refer to every view, so later calls
     * keep reaching the destroyed instance.
     */
    public void destroy() {
        if (h5View != null) {
            h5View.destroy();
        }
    }
}
