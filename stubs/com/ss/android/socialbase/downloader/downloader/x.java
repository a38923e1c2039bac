// Stand-in for the Pangle downloader's x.
package com.ss.android.socialbase.downloader.downloader;

public class x {
}
