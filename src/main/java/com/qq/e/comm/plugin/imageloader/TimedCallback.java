/*
 * Wraps an ImageLoadCallback, timing from construction to success and reporting the load cost by
 * source before forwarding. Errors are forwarded without a report, and a null delegate is allowed.
 */
package com.qq.e.comm.plugin.imageloader;

import android.widget.ImageView;

import com.common.decrypt_string;
import com.qq.e.comm.plugin.storage.EventReporter;
import com.qq.e.comm.plugin.storage.LoadReport;
import com.qq.e.comm.plugin.storage.ReportParams;

public class TimedCallback implements ImageLoadCallback {
    private final ImageLoadCallback delegate;
    private final long startTime;

    public TimedCallback(ImageLoadCallback callback) {
        this.delegate = callback;
        this.startTime = System.currentTimeMillis();
    }

    /**
     * Memory-cache hits and a non-positive start time are not reported. Disk-cache results are
     * checked first, then local files, and anything else gets the third record id. The file size
     * is sent in whole kilobytes, so 2500 bytes becomes 2, and any result that is reported must
     * have a non-null file.
     */
    private void reportLoadTime(String url, ImageResult result, long startTime) {

        if (result.isFromMemoryCache() || startTime <= 0) {
            return ;
        }

        long time = System.currentTimeMillis();

        int reportRecordId;
        if (result.isFromDiskCache()) {
            reportRecordId = 2130004;
        } else if (result.isFromLocalFile()) {
            reportRecordId = 2130003;
        } else {
            reportRecordId = 2130001;
        }

        LoadReport report = new LoadReport(reportRecordId);
        report.setCost(time - startTime);
        report.putInt((int) (result.getFile().length() / 1024));

        ReportParams params = new ReportParams();
        params.put(decrypt_string.decrypt(new int[]{3862, 96, 99}), url);
        report.setInfo(params);

        EventReporter.report(report);
    }

    @Override
    public void onError(String url, int error, Exception e) {
        if (delegate != null) {
            delegate.onError(url, error, e);
        }
    }

    @Override
    public void onSuccess(String url, ImageView imageView, ImageResult result) {
        // Reporting runs before the delegate, so the delegate's own work is not included in the
        // measured cost.
        reportLoadTime(url, result, startTime);

        if (delegate != null) {
            delegate.onSuccess(url, imageView, result);
        }
    }
}
