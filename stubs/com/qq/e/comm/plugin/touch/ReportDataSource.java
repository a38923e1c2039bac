// Stand-in for the GDT SDK's click report data source (each reporter fills the record its delegate built).
package com.qq.e.comm.plugin.touch;

import com.qq.e.comm.plugin.config.AdConfig;

public interface ReportDataSource {
    AdConfig buildReportData();
}
