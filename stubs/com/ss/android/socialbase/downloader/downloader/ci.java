// Stand-in for the Pangle downloader's ci.
package com.ss.android.socialbase.downloader.downloader;

public class ci {
}
