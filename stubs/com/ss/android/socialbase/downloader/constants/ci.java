// Stand-in for the Pangle downloader's chunk sizes.
package com.ss.android.socialbase.downloader.constants;

public class ci {
    public static final long ln = 1048576L;
}
