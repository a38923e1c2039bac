// Stand-in for the Pangle downloader's callback that receives replacement URLs.
package com.ss.android.socialbase.downloader.depend;

import java.util.List;

public class f {
    private volatile boolean answered;

    public void u(List<String> urls) {
        answered = true;
    }

    public boolean u() {
        return answered;
    }
}
