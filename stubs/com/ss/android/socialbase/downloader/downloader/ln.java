// Stand-in for the Pangle downloader's ln.
package com.ss.android.socialbase.downloader.downloader;

public interface ln {
}
