package com.vivo.mobilead.cache;

import com.common.decrypt_string;

import java.io.ByteArrayOutputStream;
import java.io.Closeable;
import java.io.EOFException;
import java.io.IOException;
import java.io.InputStream;
import java.io.UnsupportedEncodingException;
import java.nio.charset.Charset;

/**
 * Reads byte lines from a stream and decodes them only with IoUtils.DEFAULT_CHARSET. A null buffer
 * marks the reader as closed.
 */
public class LineReader implements Closeable {
    /**
     * Reusable instance of the underlying byte buffer.
     */
    private byte[] buffer;
    /**
     * buffer position.
     */
    private int pos;
    /**
     * End of input (in buf).
     */
    private int end;
    /**
     * The reader's underlying input stream.
     */
    private final InputStream in;
    /**
     * The encoding used to convert bytes to characters.
     */
    private final Charset charset;

    public LineReader(InputStream bis, Charset charset) {
        this(bis, 8192, charset);
    }

    public boolean isEndOfStream() {
        // Set only when readLine was in its multi-fill path and fill reached end of stream. An EOF
        // on a call's first fill leaves end unchanged.
        return end == -1;
    }

    /**
     * Closes this reader and the underlying input stream.
     */
    @Override
    public void close() throws IOException {
        // Locking on the stream keeps close and readLine from interleaving. A second close does
        // nothing.
        synchronized (in) {
            if (buffer != null) {
                buffer = null;
                in.close();
            }
        }
    }

    /**
     * Reads the next line. A line ends with {@code "\n"} or {@code "\r\n"},
     * this end of line marker is not included in the result.
     */
    public String readLine() throws IOException {
        synchronized (in) {
            // A null buffer means the reader has been closed
            if (buffer == null) {
                throw new IOException(decrypt_string.decrypt(new int[]{64677, 233, 204, 203, 192, 247, 192, 196, 193, 192, 215, 133, 204, 214, 133, 198, 201, 202, 214, 192, 193}));
            }
            // Read more data if the buffer is empty
            if (pos >= end) {
                // pos and end both start at 0, so the first call fills. With no bytes left,
                // EOFException reaches the caller.
                fill();
            }
            // Try to find LF in the buffer
            for (int i = pos; i != end; ++i) {
                if (buffer[i] == '\n') {
                    int lineEnd = i;
                    // We might have read a \r at the end of the line, remove it
                    if (i != pos && buffer[i - 1] == '\r') {
                        lineEnd--;
                    }
                    String res = new String(buffer, pos, lineEnd - pos,
                            charset.name());
                    pos = i + 1;
                    return res;
                }
            }
            // Let's anticipate up to 80 characters on top of those already read
            ByteArrayOutputStream out = new ByteArrayOutputStream(
                    end - pos + 80) {
                @Override
                public String toString() {
                    // Stripping happens on the whole accumulated line, so a CR at the end of one
                    // fill followed by a LF at the start of the next still yields a line without
                    // CR.
                    int length = (count > 0 && buf[count - 1] == '\r') ? count - 1
                            : count;
                    try {
                        return new String(buf, 0, length, charset.name());
                    } catch (UnsupportedEncodingException e) {
                        throw new AssertionError(e); // Since we control the
                        // charset this will never
                        // happen.
                    }
                }
            };

            while (true) {
                // fill overwrites the buffer from index 0, so the pending bytes are copied out
                // first.
                out.write(buffer, pos, end - pos);
                // Mark unterminated line in case fill throws EOFException or
                // IOException.
                end = -1;
                fill();
                // Try to find LF in the buffer
                for (int i = pos; i != end; ++i) {
                    if (buffer[i] == '\n') {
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

    public LineReader(InputStream in, int capacity, Charset charset) {
        if (in == null || charset == null) {
            // A null stream or charset raises NullPointerException. A negative capacity is
            // rejected.
            throw null;
        }
        if (capacity < 0) {
            throw new IllegalArgumentException(decrypt_string.decrypt(new int[]{46369, 66, 64, 81, 64, 66, 72, 85, 88, 1, 29, 28, 1, 17}));
        }
        if (!charset.equals(IoUtils.DEFAULT_CHARSET)) {
            throw new IllegalArgumentException(decrypt_string.decrypt(new int[]{10663, 242, 201, 212, 210, 215, 215, 200, 213, 211, 194, 195, 135, 194, 201, 196, 200, 195, 206, 201, 192}));
        }
        this.in = in;
        this.charset = charset;
        buffer = new byte[capacity];
    }


    private void fill() throws IOException {
        int result = in.read(buffer, 0, buffer.length);
        if (result == -1) {
            throw new EOFException();
        }
        pos = 0;
        // A read of 0 bytes sets end to 0, and the next readLine fills again.
        end = (result);
    }
}
