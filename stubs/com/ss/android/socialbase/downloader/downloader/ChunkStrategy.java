// Stand-in for the Pangle downloader's ChunkStrategy.
package com.ss.android.socialbase.downloader.downloader;

public class ChunkStrategy {
}
