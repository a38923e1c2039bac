// Stand-in for the Pangle downloader's out-of-space error: the free and the required bytes.
package com.ss.android.socialbase.downloader.exception;

public class OutOfSpaceException extends BaseException {
    private final long availableSpaceBytes;
    private final long requiredSpaceBytes;

    public OutOfSpaceException(long availableSpaceBytes, long requiredSpaceBytes) {
        super(1006, "required " + requiredSpaceBytes + " bytes, available " + availableSpaceBytes);
        this.availableSpaceBytes = availableSpaceBytes;
        this.requiredSpaceBytes = requiredSpaceBytes;
    }

    public long getAvaliableSpaceBytes() {
        return availableSpaceBytes;
    }

    public long getRequiredSpaceBytes() {
        return requiredSpaceBytes;
    }
}
