// Stand-in for the Pangle downloader's lb.
package com.ss.android.socialbase.downloader.downloader;

public class lb {
}
