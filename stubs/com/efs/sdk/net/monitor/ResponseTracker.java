// Stand-in for the EFS APM SDK's count of bytes read from a response.
package com.efs.sdk.net.monitor;

public class ResponseTracker {
    private long bytesRead;

    public synchronized void onRead(int count) {
        if (count > 0) {
            bytesRead += count;
        }
    }

    public synchronized long getBytesRead() {
        return bytesRead;
    }
}
