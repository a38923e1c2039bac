// Stand-in for the Pangle downloader's SegmentAllocator.
package com.ss.android.socialbase.downloader.segment;

import com.ss.android.socialbase.downloader.core.DownloadProgressListener;
import com.ss.android.socialbase.downloader.model.DownloadInfo;

public class SegmentAllocator {
    public SegmentAllocator(DownloadInfo p0, DownloadProgressListener p1, PackageNameProbe p2) {
    }

    public SegmentAllocator() {
    }

    public void execute(RangeTask p0) {
    }

    public void pause() {
    }

    public void cancel() {
    }

    public void process(PackageNameProbe p0) {
    }
}
