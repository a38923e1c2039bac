// Stand-in for the Pangle downloader's SegmentWorker.
package com.ss.android.socialbase.downloader.segment;

import com.ss.android.socialbase.downloader.model.DownloadInfo;

public class SegmentWorker {
    public void start() {
    }

    public Object index;

    public void setBusy(boolean p0) {
    }

    public Object getProgress() {
        return null;
    }

    public void clearRange() {
    }

    public Object getSegmentStart() {
        return null;
    }

    public Object lastActiveTime;

    public void setDiscard(boolean p0) {
    }

    public void setFinished(boolean p0) {
    }

    public void interrupt() {
    }

    public boolean tryBindUrl(UrlEntry p0) {
        return false;
    }

    public Object urlEntry;

    public long getSpeed(long p0, long p1) {
        return 0L;
    }

    public Object windowStart;

    public Object recentBytes;

    public SegmentWorker(DownloadInfo p0, SegmentDownloader p1, PackageNameProbe p2, UrlEntry p3, int p4) {
    }

    public SegmentWorker() {
    }

    public void updateWindow(long p0) {
    }

    public long getDownloadedBytes() {
        return 0L;
    }

    public boolean isBusy() {
        return false;
    }

    public Object currentRange;
}
