// Stand-in for the GDT SDK's reporter step between the view and touch reporters (hands the record on unchanged).
package com.qq.e.comm.plugin.config.touch;

import android.content.Context;

import com.qq.e.comm.plugin.config.AdConfig;
import com.qq.e.comm.plugin.touch.ReportDataSource;

public class ReporterDelegate implements ReportDataSource {
    private final ReportDataSource delegate;

    public ReporterDelegate(Context context, ReportDataSource delegate) {
        this.delegate = delegate;
    }

    @Override
    public AdConfig buildReportData() {
        return delegate.buildReportData();
    }
}
