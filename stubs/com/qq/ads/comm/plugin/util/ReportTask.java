// Stand-in for the GDT SDK's view snapshot report task (captures the view and reports it with its view tree).
package com.qq.ads.comm.plugin.util;

import android.graphics.Bitmap;
import android.view.View;

import com.qq.e.comm.plugin.adinfo.AdInfo3;

import org.json.JSONObject;

import java.lang.ref.WeakReference;

public class ReportTask implements Runnable {

    private final WeakReference<View> weakView;
    private final WeakReference<View> weakTarget;
    private final int quality;
    private final int level;
    private final AdInfo3 adInfo;
    private final String extraJson;
    private final String tag;

    public ReportTask(WeakReference<View> weakView, WeakReference<View> weakTarget, int quality, int level,
                      AdInfo3 adInfo, String extraJson, String tag) {
        this.weakView = weakView;
        this.weakTarget = weakTarget;
        this.quality = quality;
        this.level = level;
        this.adInfo = adInfo;
        this.extraJson = extraJson;
        this.tag = tag;
    }

    @Override
    public void run() {
        View view = weakView == null ? null : weakView.get();
        if (view == null) {
            return;
        }
        Bitmap bitmap = ViewReporter.captureView(view);
        if (bitmap == null) {
            return;
        }
        View target = weakTarget == null ? null : weakTarget.get();
        JSONObject tree = null;
        try {
            tree = ViewReporter.serializeViewWithParents(view, ViewReporter.serializeViewTree(view, target), target);
        } catch (Throwable e) {
            Logger2.logException("ReportTask", "view tree", e);
        }
        ViewReporter.reportViewInfo(bitmap, quality, adInfo, tag, null, tree, extraJson, level);
    }
}
