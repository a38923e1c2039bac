// Stand-in for the Pangle downloader's ci.
package com.ss.android.socialbase.appdownloader.ln;

public class ci {
}
