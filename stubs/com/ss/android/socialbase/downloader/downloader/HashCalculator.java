// Stand-in for the Pangle downloader's HashCalculator.
package com.ss.android.socialbase.downloader.downloader;

public interface HashCalculator {
    int computeHashCode(String url, String name);
}
