/*
 * Reads text lines from a byte stream through its own buffer, splitting on '\n' and dropping a
 * '\r' directly before it. Buffered bytes sit in buffer between pos and end. readLine refills when
 * that range is empty, and for lines longer than the buffer it gathers the pieces in a growable
 * stream. Reads and close synchronize on the wrapped input stream, and close marks the reader
 * closed by nulling the buffer.
 */
package com.bytedance.sdk.component.ci.cache.disk;

import com.common.decrypt_string;

import java.io.ByteArrayOutputStream;
import java.io.Closeable;
import java.io.EOFException;
import java.io.IOException;
import java.io.InputStream;
import java.io.UnsupportedEncodingException;
import java.nio.charset.Charset;

public class LineReader implements Closeable {

    private final Charset charset;
    private final InputStream in;
    private byte[] buffer;
    // Buffered data is stored in buffer[pos..end]
    private int pos;
    private int end;

    public LineReader(InputStream in, Charset charset) {
        this(in, 8192, charset);
    }

    @Override
    public void close() throws IOException {
        // Closing twice is harmless: the second call finds the buffer null and does nothing.
        synchronized (in) {
            if (buffer != null) {
                buffer = null;
                in.close();
            }
        }
    }

    public boolean isEof() {
        // Becomes true only when a refill attempt inside readLine's long-line loop hits end of
        // input.
        return end == -1;
    }

    public LineReader(InputStream in, int capacity, Charset charset) {
        if (in == null || charset == null) {
            // Throwing null raises a NullPointerException when the stream or charset is missing.
            throw null;
        }
        if (capacity < 0) {
            throw new IllegalArgumentException(decrypt_string.decrypt(new int[]{49035, 232, 234, 251, 234, 232, 226, 255, 242, 171, 183, 182, 171, 187}));
        }

        // Only the one required charset is accepted.
        if (!charset.equals(FileUtils.REQUIRED_CHARSET)) {
            throw new IllegalArgumentException(decrypt_string.decrypt(new int[]{30985, 92, 103, 122, 124, 121, 121, 102, 123, 125, 108, 109, 41, 108, 103, 106, 102, 109, 96, 103, 110}));
        }
        this.in = in;
        this.charset = charset;
        this.buffer = new byte[capacity];
    }

    private void fillBuffer() throws IOException {
        int result = in.read(buffer, 0, buffer.length);
        if (result == -1) {
            // End of input surfaces as EOFException, and pos and end are left as they were.
            throw new EOFException();
        }
        pos = 0;
        end = result;
    }

    public String readLine() throws IOException {
        synchronized (in) {
            if (buffer == null) {
                throw new IOException(decrypt_string.decrypt(new int[]{51749, 105, 76, 75, 64, 119, 64, 68, 65, 64, 87, 5, 76, 86, 5, 70, 73, 74, 86, 64, 65}));
            }
            // The range is empty, which includes the first call, where pos and end are both 0.
            if (pos >= end) {
                fillBuffer();
            }

            for (int i = pos; i != end; ++i) {
                if (buffer[i] == (byte) '\n') {
                    // Example: bytes a, b, '\r', '\n' with pos 0 find '\n' at index 3; byte 2 is
                    // '\r', so the line is "ab" and pos moves to 4. A '\r' that ended the previous
                    // refill lies outside this range and is handled by the toString override
                    // below.
                    int lineEnd = (i != pos && buffer[i - 1] == (byte) 0x0D) ? i - 1 : i;
                    String res = new String(buffer, pos, lineEnd - pos, charset.name());
                    pos = i + 1;
                    return res;
                }
            }

            ByteArrayOutputStream out = new ByteArrayOutputStream(end - pos + 80) {
                @Override
                public String toString() {
                    // Strips a trailing '\r' that arrived at the end of one chunk before the '\n'
                    // came in the next.
                    int length = (count > 0 && buf[count - 1] == (byte) 0x0D) ? count - 1 : count;
                    try {
                        return new String(buf, 0, length, charset.name());
                    } catch (UnsupportedEncodingException e) {
                        throw new AssertionError(e);
                    }
                }
            };
            // Read more data until a line terminator is found.
            while (true) {
                out.write(buffer, pos, end - pos);
                // Mark unfilled.
                end = -1;
                fillBuffer();
                for (int i = pos; i != end; ++i) {
                    if (buffer[i] == (byte) '\n') {
                        // A '\n' at the very start of the new data adds nothing beyond what has
                        // already been collected.
                        if (i != pos) {
                            out.write(buffer, pos, i - pos);
                        }
                        pos = i + 1;
                        return out.toString();
                    }
                }
            }
        }
    }
}
