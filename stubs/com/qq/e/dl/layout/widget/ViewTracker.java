// Stand-in for the GDT dynamic-layout exposure tracker: the tracked root view and its report info.
package com.qq.e.dl.layout.widget;

import android.view.View;

import com.qq.e.comm.plugin.storage.ReportInfo;

public class ViewTracker {

    public final View view;
    public final ReportInfo info;

    public ViewTracker(View view, ReportInfo info) {
        this.view = view;
        this.info = info;
    }
}
