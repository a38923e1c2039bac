/*
 * Pairs a NetEventListener and a url with an optional in-memory buffer and a tracker. checkBuffer
 * lets callers fail fast with IllegalStateException when no buffer has been assigned.
 */
package com.efs.sdk.net.monitor;

import com.common.decrypt_string;

import java.io.ByteArrayOutputStream;

public final class ResponseBuffer {
    public final NetEventListener listener;
    private final String url;
    /**
     * Null until assigned from outside this class; hasBuffer and checkBuffer test exactly this
     * field.
     */
    public ByteArrayOutputStream buffer;
    public ResponseTracker tracker;

    public ResponseBuffer(NetEventListener listener, String url) {
        this.listener = listener;
        this.url = url;
    }

    public final boolean hasBuffer() {
        return this.buffer != null;
    }

    public final void checkBuffer() {
        if (!hasBuffer()) {
            throw new IllegalStateException(decrypt_string.decrypt(new int[]{21617, 63, 30, 81, 19, 30, 21, 8, 81, 23, 30, 4, 31, 21, 74, 81, 25, 16, 2, 81, 18, 3, 20, 16, 5, 20, 51, 30, 21, 8, 34, 24, 31, 26, 81, 19, 20, 20, 31, 81, 18, 16, 29, 29, 20, 21, 78}));
        }
    }
}
