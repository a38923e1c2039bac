// Stand-in for the Pangle downloader's st.
package com.ss.android.socialbase.downloader.depend;

public class st {
    public boolean u(f p0) {
        return false;
    }
}
