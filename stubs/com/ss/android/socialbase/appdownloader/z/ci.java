// Stand-in for the Pangle downloader's ci.
package com.ss.android.socialbase.appdownloader.z;

public class ci {
}
