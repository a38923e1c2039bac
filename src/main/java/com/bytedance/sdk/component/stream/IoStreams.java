/*
 * Adapts java.io streams, files and sockets to the Sink and Source interfaces, which move bytes
 * through the segment chain of a Buffer2, and wraps sinks and sources in buffered variants.
 * Writing drains segments from the head of the Buffer2 into an OutputStream and hands each emptied
 * segment to SegmentPool. Reading fills the tail segment from one InputStream.read per call. For
 * socket streams a SocketCloser is both the Timeout checked by the raw stream and the wrapper
 * returned, and its timedOut callback closes the socket. File and plain stream variants get a
 * fresh Timeout instead.
 */
package com.bytedance.sdk.component.stream;

import com.common.decrypt_string;

import java.io.File;
import java.io.FileInputStream;
import java.io.FileNotFoundException;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.InterruptedIOException;
import java.io.OutputStream;
import java.net.Socket;
import java.net.SocketTimeoutException;
import java.util.logging.Level;
import java.util.logging.Logger;

/**
 * Utilities for providing streams on top of {@linkplain Socket sockets} and
 * {@linkplain File files}.
 */
public final class IoStreams {

    /**
     * Used only to log a warning when closing a socket from timedOut fails.
     */
    public static final Logger logger = Logger.getLogger(IoStreams.class.getName());

    private IoStreams() {
    }

    /**
     * Opens the file in the default truncating mode and wraps it with a fresh Timeout. A null file
     * is rejected before any file is opened, and FileOutputStream throws FileNotFoundException if
     * the path cannot be opened for writing.
     */
    public static Sink fileSink(File file) throws FileNotFoundException {
        if (file == null) throw new IllegalArgumentException(decrypt_string.decrypt(new int[]{10974,184,183,178,187,254,227,227,254,176,171,178,178}));
        return sink(new FileOutputStream(file));
    }

    /**
     * Returns a buffered source that reads from {@code source}.
     */
    public static BufferedSource bufferSource(Source source) {
        return new RealBufferedSource(source);
    }

    /**
     * Same as fileSink, except that append mode keeps existing bytes and adds new writes after
     * them.
     */
    public static Sink appendFileSink(File file) throws FileNotFoundException {
        if (file == null) {
            throw new IllegalArgumentException(decrypt_string.decrypt(new int[]{7433, 111, 96, 101, 108, 41, 52, 52, 41, 103, 124, 101, 101}));
        }
        return sink(new FileOutputStream(file, true));
    }

    /**
     * Returns a buffered sink that writes to {@code sink}.
     */
    public static BufferedSink bufferSink(Sink sink) {
        return new RealBufferedSink(sink);
    }

    public static Source socketSource(Socket socket) throws IOException {
        if (socket == null) {
            throw new IllegalArgumentException(decrypt_string.decrypt(new int[]{32112, 3, 31, 19, 27, 21, 4, 80, 77, 77, 80, 30, 5, 28, 28}));
        }
        // getInputStream is called twice: here only to turn a null stream into an IOException, and
        // again below to build the source.
        if (socket.getInputStream() == null) {
            throw new IOException(decrypt_string.decrypt(new int[]{20284, 79, 83, 95, 87, 89, 72, 27, 79, 28, 85, 82, 76, 73, 72, 28, 79, 72, 78, 89, 93, 81, 28, 1, 1, 28, 82, 73, 80, 80}));
        }
        // The closer must exist before the raw source because it is passed in as that source's
        // Timeout; closer.source then wraps the raw source and is what callers get.
        SocketCloser closer = socketCloser(socket);
        Source source = sourceWithTimeout(socket.getInputStream(), closer);
        return closer.source(source);
    }


    /**
     * Returns a sink that writes to {@code out}. Note that this doesn't offer a
     * means to apply a timeout.
     */
    public static Sink sink(OutputStream out) {
        // Each call creates its own Timeout; the sink checks it before every chunk and returns it
        // from timeout().
        return sinkWithTimeout(out, new Timeout());
    }

    /**
     * Returns a socket closer that closes a socket when it times out.
     */
    private static SocketCloser socketCloser(final Socket socket) {
        // The closer defines only what happens on expiry. Closing the socket makes a thread
        // blocked on that socket's streams fail with an exception, and an error while closing is
        // logged here rather than thrown.
        return new SocketCloser() {
            @Override
            public void timedOut() {
                // Prefix for the warning message; the socket's toString is appended when it is
                // logged.
                final String str = decrypt_string.decrypt(new int[]{25570, 164, 131, 139, 142, 135, 134, 194, 150, 141, 194, 129, 142, 141, 145, 135, 194, 150, 139, 143, 135, 134, 194, 141, 151, 150, 194, 145, 141, 129, 137, 135, 150, 194});
                try {
                    socket.close();
                } catch (Exception e) {
                    // Any Exception from close is logged and swallowed, so timedOut does not pass
                    // it on.
                    logger.log(Level.WARNING, str + socket, e);
                } catch (AssertionError e) {
                    // An AssertionError is logged only when isRecoverableAssertionError accepts
                    // it; any other AssertionError is rethrown.
                    if (isRecoverableAssertionError(e)) {
                        logger.log(Level.WARNING, str + socket, e);
                    } else {
                        throw e;
                    }
                }
            }

            @Override
            public IOException newTimeoutException(IOException cause) {
                // Returns a SocketTimeoutException, which is also an InterruptedIOException, and
                // chains the cause only when one is given.
                InterruptedIOException ioe = new SocketTimeoutException(decrypt_string.decrypt(new int[]{11751, 147, 142, 138, 130, 136, 146, 147}));
                if (cause != null) {
                    ioe.initCause(cause);
                }
                return ioe;
            }
        };
    }

    private static Sink sinkWithTimeout(final OutputStream out, final Timeout timeout) {
        if(out == null) throw new IllegalArgumentException(decrypt_string.decrypt(new int[]{54866, 61, 39, 38, 114, 111, 111, 114, 60, 39, 62, 62}));
        if(timeout == null) throw new IllegalArgumentException(decrypt_string.decrypt(new int[]{60174, 122, 103, 99, 107, 97, 123, 122, 46, 51, 51, 46, 96, 123, 98, 98}));
        return new Sink() {
            // Copies byteCount bytes from the front of source, one segment at a time: each pass
            // writes at most the span from head.pos to head.limit, then advances pos and lowers
            // source.size by the same amount. Example: if the head holds 100 readable bytes and
            // byteCount is 150, the first pass writes 100 and pops that segment, and the second
            // writes 50 from the next one.
            @Override public void write(Buffer2 source, long byteCount) throws IOException {
                try {
                    Util.checkOffsetAndCount(source.size, 0, byteCount);
                    while (byteCount > 0) {
                        // Checked before every chunk, so if it throws, the chunks already written
                        // stay consumed from source.
                        timeout.throwIfReached();
                        Segment head = source.head;
                        // The min with the segment's readable span keeps the int cast in range
                        // even when byteCount is a large long.
                        int toCopy = (int) Math.min(byteCount, head.limit - head.pos);
                        out.write(head.data, head.pos, toCopy);

                        head.pos += toCopy;
                        byteCount -= toCopy;
                        source.size -= toCopy;

                        // A fully drained segment is unlinked first and then recycled; head is not
                        // used after it goes back to the pool.
                        if (head.pos == head.limit) {
                            source.head = head.pop();
                            SegmentPool.recycle(head);
                        }
                    }
                } catch (Exception e) {
                    throw e;
                }
            }

            @Override public void flush() throws IOException {
                out.flush();
            }

            // Closes the wrapped OutputStream itself, so for a socket sink this closes the
            // socket's output stream.
            @Override public void close() throws IOException {
                out.close();
            }

            @Override public Timeout timeout() {
                return timeout;
            }

            @Override public String toString() {
                return decrypt_string.decrypt(new int[]{42585,42,48,55,50,113}) + out + decrypt_string.decrypt(new int[]{8845,164});
            }
        };
    }

    /**
     * Returns a sink that writes to {@code socket}. Prefer this over {@link
     * #sink(OutputStream)} because this method honors timeouts.
     */
    public static Sink socketSink(Socket socket) throws IOException {
        // Mirrors socketSource: a fresh closer is the raw sink's Timeout, and closer.sink wraps
        // that sink for the caller.
        if (socket == null) {
            throw new IllegalArgumentException(decrypt_string.decrypt(new int[]{62886, 213, 201, 197, 205, 195, 210, 134, 155, 155, 134, 200, 211, 202, 202}));
        }
        if (socket.getOutputStream() == null) {
            throw new IOException(decrypt_string.decrypt(new int[]{54941,238,242,254,246,248,233,186,238,189,242,232,233,237,232,233,189,238,233,239,248,252,240,189,160,160,189,243,232,241,241}));
        }
        SocketCloser closer = socketCloser(socket);
        Sink sink = sinkWithTimeout(socket.getOutputStream(), closer);
        return closer.sink(sink);
    }

    /**
     * Returns a source that reads from {@code in}. Note that this doesn't offer
     * a means to apply a timeout.
     */
    public static Source source(InputStream in) {
        return sourceWithTimeout(in, new Timeout());
    }

    private static Source sourceWithTimeout(final InputStream in, final Timeout timeout) {
        if (in == null) {
            throw new IllegalArgumentException(decrypt_string.decrypt(new int[]{11812,77,74,4,25,25,4,74,81,72,72}));
        }
        if(timeout == null) throw new IllegalArgumentException(decrypt_string.decrypt(new int[]{6309,209,204,200,192,202,208,209,133,152,152,133,203,208,201,201}));
        return new Source() {
            // Performs at most one InputStream.read into the tail segment of sink. It returns the
            // count read, or -1 at end of stream, and a zero request returns 0 without touching
            // the stream. A negative count is rejected.
            @Override public long read(Buffer2 sink, long byteCount) throws IOException {
                if (byteCount < 0) {
                    throw new IllegalArgumentException(decrypt_string.decrypt(new int[]{1598,92,71,74,91,125,81,75,80,74,30,2,30,14,4,30}) + byteCount);
                }
                if (byteCount == 0) return 0;
                try {
                    timeout.throwIfReached();
                    Segment tail = sink.writableSegment(1);
                    // 8192 is the capacity of a segment
                    int maxToCopy = (int) Math.min(byteCount, 8192 - tail.limit);
                    // The read is capped by the free space left in the tail segment. Example: with
                    // tail.limit 8000 and byteCount 1000, maxToCopy is 192, so the read returns at
                    // most 192 bytes.
                    int bytesRead = in.read(tail.data, tail.limit, maxToCopy);
                    // At end of stream, tail.limit and sink.size are left unchanged.
                    if (bytesRead == -1) return -1;
                    // limit and size grow by the same count, so the buffer's total stays equal to
                    // the sum of its segments.
                    tail.limit += bytesRead;
                    sink.size += bytesRead;
                    return bytesRead;
                } catch (AssertionError e) {
                    // A recoverable AssertionError becomes an IOException with the error as its
                    // cause. Any other AssertionError is rethrown, and the catch below does not
                    // catch it because it is a sibling clause.
                    if (isRecoverableAssertionError(e)) throw new IOException(e);
                    throw e;
                }catch (Throwable e){
                    // Any other Throwable, including an IOException from the stream or the timeout
                    // check, leaves as a new IOException that carries only the original message
                    // and no cause.
                    throw new IOException(e.getMessage());
                }
            }

            @Override public void close() throws IOException {
                in.close();
            }

            @Override public Timeout timeout() {
                return timeout;
            }

            @Override public String toString() {
                return decrypt_string.decrypt(new int[]{14562,145,141,151,144,129,135,202}) + in + decrypt_string.decrypt(new int[]{54443,130});
            }
        };
    }

    /**
     * Returns a source that reads from {@code file}.
     */
    public static Source fileSource(File file) throws FileNotFoundException {
        // Opens the file for reading and gives the source a fresh Timeout. A null file is rejected
        // before the file is opened.
        if(file == null) throw new IllegalArgumentException(decrypt_string.decrypt(new int[]{39355,221,210,215,222,155,134,134,155,213,206,215,215}));
        return source(new FileInputStream(file));
    }

    /**
     * Returns a sink that writes nowhere.
     */
    public static Sink blackHole() {
        // write discards byteCount bytes by skipping them in source, so the source buffer shrinks
        // as if the bytes had been written. flush and close do nothing, and the timeout is
        // NO_TIMEOUT.
        return new Sink() {
            @Override public void write(Buffer2 source, long byteCount) throws IOException {
                source.skip(byteCount);
            }

            @Override public void flush() throws IOException {
            }

            @Override public Timeout timeout() {
                return Timeout.NO_TIMEOUT;
            }

            @Override public void close() throws IOException {
            }
        };
    }

    /**
     * Returns true if {@code e} has a cause and its message contains a known marker;
     * such errors are logged or rethrown as {@link IOException} by this class.
     */
    public static boolean isRecoverableAssertionError(AssertionError e) {
        // getMessage is null-checked before contains runs, and an error without a cause is
        // rejected whatever its message says.
        return e.getCause() != null && e.getMessage() != null
                && e.getMessage().contains(decrypt_string.decrypt(new int[]{21813,82,80,65,70,90,86,94,91,84,88,80,21,83,84,92,89,80,81}));
    }
}
