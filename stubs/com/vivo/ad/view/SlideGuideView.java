// Stand-in for the vivo ad SDK's slide guide overlay (a slide over the area counts as a click).
package com.vivo.ad.view;

import android.content.Context;
import android.widget.ImageView;

import com.vivo.mobilead.model.AdConvertInfo;
import com.vivo.mobilead.unified.base.callback.ADWidgetClickable;
import com.vivo.mobilead.unified.base.callback.DownloadListener2;

public class SlideGuideView extends ImageView implements ADWidgetClickable {
    private DownloadListener2 clickListener;
    private int distanceThreshold;
    private int slideArea;

    public SlideGuideView(Context context) {
        super(context);
    }

    public void setDistanceThreshold(int distanceThreshold) {
        this.distanceThreshold = distanceThreshold;
    }

    public void setSlideArea(int slideArea) {
        this.slideArea = slideArea;
    }

    @Override
    public void setOnADWidgetClickListener(DownloadListener2 clickListener) {
        this.clickListener = clickListener;
        setOnClickListener(clickListener == null ? null
                : v -> clickListener.onAdClick(v, new AdConvertInfo().bindView(v)));
    }
}
