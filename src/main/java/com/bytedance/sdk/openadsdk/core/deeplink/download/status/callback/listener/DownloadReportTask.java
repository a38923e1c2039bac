/*
 * Carries one download status event to another process. run looks up the AdCoreService through a
 * binder on first use and passes the tag, label, byte counts, file name and extra string to
 * onDownloadStatusChanged. The public fields and setters let the same instance be refilled before
 * it is run again.
 */
package com.bytedance.sdk.openadsdk.core.deeplink.download.status.callback.listener;

import com.bytedance.sdk.component.net.exec.response.NamedRunnable;
import com.bytedance.sdk.openadsdk.core.AdCoreService;
import com.bytedance.sdk.openadsdk.core.AdSdkContext;
import com.bytedance.sdk.openadsdk.core.multipro.aidl.AidlBinderProvider;
import com.common.decrypt_string;

public class DownloadReportTask extends NamedRunnable {

    public String url;
    public long currentBytes;
    public long totalBytes;
    public String fileName;
    public String extra;

    private final String tag;

    public AdCoreService client;

    public DownloadReportTask(String runTag, long currentBytes, long totalBytes, String fileName, String extra, String tag) {
        // The fixed name given to NamedRunnable identifies every task of this kind.
        super(decrypt_string.decrypt(new int[]{29655, 147, 184, 160, 185, 187, 184, 182, 179, 148, 182, 187, 187, 181,
                182, 180, 188, 133, 162, 185, 185, 182, 181, 187, 178}));
        this.url = runTag;
        this.currentBytes = currentBytes;
        this.totalBytes = totalBytes;
        this.fileName = fileName;
        this.extra = extra;
        this.tag = tag;
    }

    @Override
    public void run() {
        try {
            // Any Throwable from the binder lookup or the remote call is swallowed. The event is
            // then lost without notice, but the pool thread does not crash.
            this.getClient().onDownloadStatusChanged(tag, url, currentBytes, totalBytes, fileName, extra);
        } catch (Throwable ignored) {

        }
    }

    public AdCoreService getClient() {
        // The client is resolved once per task instance from binder slot 3 of the provider and
        // then cached in the public field.
        if (this.client == null) {
            this.client = AdCoreService.AdCoreServiceFactory.asInterface(
                    AidlBinderProvider.getInstance(AdSdkContext.getContext()).getBinder(3));
        }
        return client;
    }

    public void setUrl(String url) {
        this.url = url;
    }

    public void setTotalBytes(long currentBytes) {
        this.currentBytes = currentBytes;
    }

    public void setCurrentBytes(long totalBytes) {
        this.totalBytes = totalBytes;
    }

    public void setFileName(String fileName) {
        this.fileName = fileName;
    }

    public void setExtra(String extra) {
        this.extra = extra;
    }
}
