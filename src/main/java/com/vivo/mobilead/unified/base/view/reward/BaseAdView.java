/*
 * Abstract base for reward ad views: a RelativeLayout that subclasses fill through addContainer,
 * bindAdData and lifecycle hooks, plus one lazily created floating download button. The
 * three-argument constructor stores context and calls addContainer; the one-argument constructor
 * does neither.
 */
package com.vivo.mobilead.unified.base.view.reward;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.ImageView;
import android.widget.RelativeLayout;

import com.vivo.ad.model.AdModel;
import com.vivo.mobilead.model.BackUrlInfo;
import com.vivo.mobilead.unified.base.callback.DownloadListener2;
import com.vivo.mobilead.unified.base.callback.MediaListener;
import com.vivo.mobilead.unified.base.view.download.DownloadButton;
import com.vivo.mobilead.unified.reward.UnifiedVivoRewardVideoAdListener;
import com.vivo.mobilead.util.DensityUtils;

public abstract class BaseAdView extends RelativeLayout {
    /**
     * Assigned only by the three-argument constructor.
     */
    public Context context;
    private DownloadButton downloadButton;

    public BaseAdView(Context context) {
        super(context);
    }

    public BaseAdView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        this.context = context;
        addContainer();
    }

    public abstract void bindAdData(AdModel adModel, BackUrlInfo urlInfo, String source, int playTime, int totalTime, boolean isDialogMode);

    public abstract void addContainer();

    public abstract void setRewardVideoAdListener(UnifiedVivoRewardVideoAdListener unifiedVivoRewardVideoAdListener);


    public abstract void setMediaListener(MediaListener listener);

    public abstract void onShow();


    public abstract void setMute(boolean mute);


    public abstract void onPause();

    public abstract void onResume();

    public abstract void release2();

    public void onBackPressed() {
    }

    public void onCreate() {
    }


    /**
     * Shows or hides a single download button, creating it on the first call with showDownloadBtn
     * true. Creation binds the ad, anchors the button bottom-right and sets the listener; later
     * calls only toggle visibility, so an adModel or listener passed later is not applied. Hiding
     * uses GONE and does nothing before the button exists.
     */
    public void updateDownloadButton(AdModel adModel, boolean showDownloadBtn, DownloadListener2 downloadListener) {
        if (showDownloadBtn) {
            if (downloadButton == null && getContext() != null) {

                Context context = getContext();
                downloadButton = new DownloadButton(getContext());
                downloadButton.bindAd(adModel,context);
                LayoutParams layoutParams = new LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT);
                layoutParams.addRule(ALIGN_PARENT_RIGHT);
                layoutParams.addRule(ALIGN_PARENT_BOTTOM);


                // Orientation 2 gives an 86dp bottom margin; a null adModel or video material, or
                // any other orientation, gives 126dp.
                if (adModel != null && adModel.getVideoMaterial() != null && adModel.getVideoMaterial().getOrientation() == 2) {
                    layoutParams.bottomMargin = DensityUtils.dp2px(context, 86);
                } else {
                    layoutParams.bottomMargin = DensityUtils.dp2px(context, 126);
                }


                downloadButton.setScaleType(ImageView.ScaleType.CENTER_CROP);
                addView(downloadButton, layoutParams);
                downloadButton.setDownloadListener(downloadListener);
            }

            if (downloadButton != null && downloadButton.getVisibility() != VISIBLE) {
                downloadButton.setVisibility(VISIBLE);
            }

        } else {

            if (downloadButton != null && downloadButton.getVisibility() != GONE) {
                downloadButton.setVisibility(GONE);
            }
        }
    }
}
