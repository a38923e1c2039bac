// Stand-in for the Pangle downloader's SeekableSource.
package com.ss.android.filehash;

import java.io.IOException;

public interface SeekableSource {
    void close() throws IOException;

    long length() throws IOException;

    int read(byte[] buffer, int offset, int count) throws IOException;

    void seek(long position, long length) throws IOException;
}
