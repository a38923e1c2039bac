// Stand-in for the Pangle downloader's segment dispatcher. The segment engine is not part of this build, so it
// takes no download: u(List) answers false and the runnable falls back to its own connection.
package com.ss.android.socialbase.downloader.segment;

import com.ss.android.socialbase.downloader.lb.ln;
import com.ss.android.socialbase.downloader.model.DownloadInfo;

import java.util.List;

public class d {
    public d(DownloadInfo info, p config, ln callback) {
    }

    public void u() {
    }

    public void f() {
    }

    public boolean u(List<ProgressRange> segments) {
        return false;
    }
}
