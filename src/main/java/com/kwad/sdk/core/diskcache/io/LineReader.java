/*
 * Reads US-ASCII text lines from a stream through an 8192-byte buffer, using LF as the terminator
 * and dropping a CR just before it. readLine first scans the buffered bytes between pos and end;
 * when no LF is there it copies them into a growing byte stream and refills until one appears.
 * readLine and close both lock on the underlying stream, and a null buffer marks the reader
 * closed. End of input raises EOFException, so a final line with no LF is not returned.
 */
package com.kwad.sdk.core.diskcache.io;

import com.common.decrypt_string;
import com.kwad.sdk.crash.utils.Charsets;
import com.kwad.sdk.crash.utils.IoUtils;

import java.io.ByteArrayOutputStream;
import java.io.Closeable;
import java.io.EOFException;
import java.io.IOException;
import java.io.InputStream;
import java.io.UnsupportedEncodingException;
import java.nio.charset.Charset;

public final class LineReader implements Closeable {
    private final Charset charset;
    private byte[] buf;
    /**
     * Count of valid bytes in buf; pos is the next unread index, and pos >= end means a refill is
     * needed.
     */
    private int end;
    private final InputStream in;
    private int pos;

    public LineReader(InputStream inputStream, Charset charset) {
        this(inputStream, 8192, charset);
    }

    /**
     * Throwing null raises NullPointerException for a null stream or charset; any charset but
     * US-ASCII is rejected.
     */
    private LineReader(InputStream inputStream, int i, Charset charset) {
        if (inputStream == null || charset == null) {
            throw null;
        } else if (charset.equals(Charsets.US_ASCII)) {
            this.in = inputStream;
            this.charset = charset;
            this.buf = new byte[8192];
        } else {
            throw new IllegalArgumentException(decrypt_string.decrypt(new int[]{51523, 22, 45, 48, 54, 51, 51, 44, 49, 55, 38, 39, 99, 38, 45, 32, 44, 39, 42, 45, 36}));
        }
    }

    /**
     * Resets pos to 0, so any unread bytes must have been consumed or copied before calling.
     */
    private void fillBuffer() throws IOException {
        InputStream inputStream = this.in;
        byte[] bArr = this.buf;
        int read = inputStream.read(bArr, 0, bArr.length);
        if (read != -1) {
            this.pos = 0;
            this.end = read;
            return;
        }
        throw new EOFException();
    }

    /**
     * Lets the anonymous stream in readLine reach the charset of its enclosing reader.
     */
    public static Charset getCharset(LineReader lineReader) {
        return lineReader.charset;
    }

    /**
     * Nulling buf first makes a second close a no-op.
     */
    @Override
    public final void close() {
        synchronized (this.in) {
            if (this.buf != null) {
                this.buf = null;
                IoUtils.closeQuietly(this.in);
            }
        }
    }

    public final String readLine() throws IOException {
        synchronized (this.in) {
            if (this.buf == null) {
                throw new IOException(decrypt_string.decrypt(new int[]{13575, 75, 110, 105, 98, 85, 98, 102, 99, 98, 117, 39, 110, 116, 39, 100, 107, 104, 116, 98, 99}));
            }
            if (this.pos >= this.end) {
                fillBuffer();
            }
            int index = this.pos;
            while (index != this.end) {
                byte[] bArr = this.buf;
                if (bArr[index] == (byte) 10) {
                    int lineEnd;
                    // An LF at pos means an empty line; a CR before pos belongs to bytes already
                    // returned and is not checked.
                    if (index == this.pos) {
                        lineEnd = index;
                    } else {
                        // Example: buffered "ab\r\n" from pos 0 finds LF at 3, buf[2] is CR, so
                        // lineEnd is 2 and the line is "ab".
                        lineEnd = index - 1;
                        if (bArr[lineEnd] != (byte) 13) {
                            lineEnd = index;
                        }
                    }
                    String line = new String(this.buf, this.pos, lineEnd - this.pos, this.charset.name());
                    this.pos = index + 1;
                    return line;
                }
                index++;
            }
            // buffer holds no complete line: collect across refills, dropping a trailing CR
            ByteArrayOutputStream lineStream = new ByteArrayOutputStream((this.end - this.pos) + 80) {
                @Override
                public final String toString() {
                    int length = this.count;
                    // The CR may have been copied from the previous buffer when the LF arrived
                    // first in the next one, e.g. "ab\r" then "\n" still gives "ab".
                    if (length > 0 && this.buf[length - 1] == (byte) 13) {
                        length--;
                    }
                    try {
                        return new String(this.buf, 0, length, LineReader.getCharset(LineReader.this).name());
                    } catch (UnsupportedEncodingException e) {
                        throw new AssertionError(e);
                    }
                }
            };
            while (true) {
                lineStream.write(this.buf, this.pos, this.end - this.pos);
                // Marks the buffer consumed before refilling, so if fillBuffer throws, a later
                // call refills instead of rereading bytes already copied.
                this.end = -1;
                fillBuffer();
                for (index = this.pos; index != this.end; index++) {
                    if (this.buf[index] == (byte) 10) {
                        // An LF at the start of the new buffer adds no bytes; the line is whatever
                        // was copied before.
                        if (index != this.pos) {
                            lineStream.write(this.buf, this.pos, index - this.pos);
                        }
                        this.pos = index + 1;
                        return lineStream.toString();
                    }
                }
            }
        }
    }
}
