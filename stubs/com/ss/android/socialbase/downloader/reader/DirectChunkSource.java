// Stand-in for the Pangle downloader's DirectChunkSource.
package com.ss.android.socialbase.downloader.reader;

import java.io.InputStream;

public class DirectChunkSource {
    public DirectChunkSource(InputStream p0, int p1) {
    }

    public DirectChunkSource() {
    }
}
