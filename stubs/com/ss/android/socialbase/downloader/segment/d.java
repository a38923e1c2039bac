// Stand-in for the Pangle downloader's d.
package com.ss.android.socialbase.downloader.segment;

import com.ss.android.socialbase.downloader.model.DownloadInfo;
import java.util.List;

public class d {
    public d(DownloadInfo p0, p p1, z p2) {
    }

    public d() {
    }

    public void u() {
    }

    public void f() {
    }

    public Object u(List<dr> p0) {
        return null;
    }
}
