// Stand-in for the Pangle downloader's ReadBuffer.
package com.ss.android.socialbase.downloader.buffer;

public class ReadBuffer {
    public int size;

    public Object data;
}
