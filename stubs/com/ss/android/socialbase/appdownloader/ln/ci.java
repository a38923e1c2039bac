// Stand-in for the Pangle downloader's ci (the download environment check).
package com.ss.android.socialbase.appdownloader.ln;

public class ci {
    public static boolean z() {
        return true;
    }
}
