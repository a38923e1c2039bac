// Stand-in for the Pangle downloader's ci.
package com.ss.android.socialbase.downloader.constants;

public class ci {
}
