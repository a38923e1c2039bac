// Stand-in for the Pangle downloader's BufferSource: where a filled buffer is written.
package com.ss.android.socialbase.downloader.segment;

import java.io.IOException;

public interface BufferSource {
    void write(Chunk chunk) throws IOException;
}
