// Stand-in for the GDT SDK's video controls drawn over an ad's player.
package com.qq.e.comm.plugin.gdtnativead.video;

import android.content.Context;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ProgressBar;

import com.qq.e.comm.plugin.adinfo.VideoAd;
import com.qq.e.comm.plugin.storage.ReportInfo;

public class VideoControllerView extends FrameLayout {

    private final ProgressBar progress;
    private ReportInfo reportInfo;
    private boolean controlsVisible;

    public VideoControllerView(Context context, int style, VideoAd media, boolean showTitle, boolean showProgress) {
        super(context);
        progress = new ProgressBar(context, null, android.R.attr.progressBarStyleHorizontal);
        progress.setVisibility(showProgress ? View.VISIBLE : View.GONE);
        addView(progress, new LayoutParams(-1, -2, android.view.Gravity.BOTTOM));
    }

    public void setReportInfo(ReportInfo reportInfo) {
        this.reportInfo = reportInfo;
    }

    public void setControlsVisible(boolean visible, boolean animate) {
        controlsVisible = visible;
    }

    public void setProgressVisible(boolean visible) {
        progress.setVisibility(visible ? View.VISIBLE : View.GONE);
    }
}
