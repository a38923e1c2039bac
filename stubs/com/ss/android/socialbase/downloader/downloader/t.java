// Stand-in for the Pangle downloader's t.
package com.ss.android.socialbase.downloader.downloader;

public class t {
}
