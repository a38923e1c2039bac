// Stand-in for the Pangle downloader's DeepLinkWorker.
package com.ss.android.downloadlib.addownload.compliance;

public class DeepLinkWorker {
    public Object call(Boolean aBoolean) {
        return null;
    }

    public DeepLinkWorker(ComplianceManager p0, long p1, long p2) {
    }

    public DeepLinkWorker() {
    }
}
