/*
 * Reads an InputStream on a background thread into fixed-size Chunk buffers, and a consumer takes
 * them in order through next(). The consumer returns used chunks with acquireChunk so they can be
 * reused. Free chunks wait in a pool guarded by poolLock, and filled chunks wait in a ready queue
 * guarded by readyLock. Each side takes a whole queue in one locked grab and keeps the rest in a
 * private spare list, so most hand-offs need no lock. At most maxChunks buffers exist, so the
 * reader blocks when the consumer falls behind. End of stream arrives as a chunk with size -1, and
 * a read failure is rethrown from next once the ready queue is empty.
 */
package com.ss.android.socialbase.downloader.reader;

import com.ss.android.socialbase.downloader.downloader.Downloader2;
import com.ss.android.socialbase.downloader.exception.BaseException;
import com.ss.android.socialbase.downloader.query.DownloadNetworkUtils;
import com.ss.android.socialbase.downloader.segment.Chunk;
import com.ss.android.socialbase.downloader.segment.ChunkException;

import java.io.Closeable;
import java.io.InputStream;
import java.util.concurrent.Future;

public class StreamPrefetcher implements ChunkSource {
    private final InputStream source;

    private final int chunkSize;

    private final int maxChunks;

    private final Object poolLock = new Object();

    /**
     * Touched only by the reader thread and without a lock; holds the rest of the batch last taken
     * from the pool.
     */
    private Chunk spareHead;

    private Chunk poolHead;

    private Chunk poolTail;

    /**
     * Counts the chunks created so far; never exceeds maxChunks.
     */
    private int allocatedCount;

    private volatile boolean cancelled;

    private final Object readyLock = new Object();

    /**
     * Touched only by the consumer thread; holds the rest of the batch last taken from the ready
     * queue.
     */
    private Chunk readySpare;

    private Chunk readyHead;

    private Chunk readyTail;

    private volatile boolean readFinished;

    private volatile Throwable error;

    // Reads the source into chunks on a background thread until end of stream or failure.
    private final Runnable readerTask = new Runnable() {
        @Override
        public void run() {
            // Lowers this pool thread's priority so prefetching competes less with foreground
            // work.
            android.os.Process.setThreadPriority(android.os.Process.THREAD_PRIORITY_BACKGROUND);
            try {
                while (true) {
                    Chunk chunk = takeFromPool();
                    // A read may fill only part of the buffer, so size records the byte count, or
                    // -1 at end of stream.
                    chunk.size = source.read(chunk.buffer);
                    // The end-of-stream chunk is queued too, so the consumer sees size -1 before
                    // the loop exits.
                    addReady(chunk);
                    if (chunk.size == -1) {
                        break;
                    }
                }
            } catch (Throwable t) {
                // Stored before readFinished is set in the finally block, so a consumer that sees
                // the flag also sees the error.
                error = t;
                t.printStackTrace();
            } finally {
                // Runs after a normal end as well as a failure, and wakes a consumer blocked in
                // takeReady so it can throw instead of waiting forever.
                synchronized (readyLock) {
                    readFinished = true;
                    readyLock.notify();
                }
                DownloadNetworkUtils.closeQuietly(new Closeable[]{source});
            }
        }
    };

    private volatile Future prefetchTask;

    public StreamPrefetcher(InputStream in, int chunkSize, int maxChunks)
            throws Throwable {
        source = in;
        this.chunkSize = chunkSize;
        // Clamped to 1..64; for example 0 becomes 1, 100 becomes 64 and 8 stays 8.
        this.maxChunks = maxChunks < 1 ? 1 : (maxChunks > 64 ? 64 : maxChunks);
        // Reading starts in the constructor, before the first call to next.
        startReader();
    }

    private Chunk takeReady() throws BaseException, InterruptedException {
        // Fast path: serves from the consumer's private batch without taking the lock.
        Chunk chunk = readySpare;
        if (chunk != null) {
            readySpare = chunk.next;
            chunk.next = null;
            return chunk;
        }

        synchronized (readyLock) {
            chunk = readyHead;
            // Loops to guard against spurious wakeups. Once the reader has finished and nothing is
            // queued, throwError always throws, including when next is called again after the size
            // -1 chunk.
            while (chunk == null) {
                if (readFinished) {
                    throwError();
                }

                readyLock.wait();
                chunk = readyHead;
            }

            // Takes the whole queue at once. For a queue A->B->C, A is returned, B->C becomes
            // readySpare and the shared queue is reset to empty.
            readySpare = chunk.next;
            readyHead = readyTail = null;
            chunk.next = null;
            return chunk;
        }
    }


    /**
     * Notifies only when the queue goes from empty to non-empty, because the consumer waits only
     * while it is empty.
     */
    private void addReady(Chunk chunk) {
        synchronized (readyLock) {
            if (readyTail == null) {
                readyHead = readyTail = chunk;
                readyLock.notify();
            } else {
                readyTail.next = chunk;
                readyTail = chunk;
            }
        }
    }

    /**
     * Always ends by throwing. A ChunkException, which comes from cancellation, becomes code 1068.
     * Any other error goes to handleException, and if that call returns, code 1069 is thrown,
     * which is also the code when no error was recorded.
     */
    private void throwError() throws BaseException {
        Throwable err = error;
        if (err != null) {
            if (err instanceof ChunkException) {
                throw new BaseException(1068, com.common.decrypt_string.decrypt(new int[]{64584, 41, 59, 49, 38, 43, 104, 58, 45, 41, 44, 45, 58, 104, 43, 36, 39, 59, 45, 44, 105}));
            }

            DownloadNetworkUtils.handleException(err, com.common.decrypt_string.decrypt(new int[]{18280, 9, 27, 17, 6, 11, 55, 26, 13, 9, 12}));
        }

        throw new BaseException(1069, com.common.decrypt_string.decrypt(new int[]{53545, 72, 90, 80, 71, 74, 9, 91, 76, 72, 77, 76, 91, 9, 93, 76, 91, 68, 64, 71, 72, 93, 76, 77, 8}));
    }

    private Chunk takeFromPool() throws ChunkException, InterruptedException {
        Chunk chunk = spareHead;
        if (chunk != null) {
            // Cancellation is checked even on the lock-free path, so the reader stops at its next
            // chunk.
            if (cancelled) {
                throw new ChunkException(com.common.decrypt_string.decrypt(new int[]{1080}));
            }

            spareHead = chunk.next;
            chunk.next = null;
            return chunk;
        }

        synchronized (poolLock) {
            if (cancelled) {
                throw new ChunkException(com.common.decrypt_string.decrypt(new int[]{24481}));
            }

            chunk = poolHead;
            // A new buffer is created only when the pool is empty and fewer than maxChunks exist;
            // otherwise the reader waits for the consumer to return one.
            if (chunk == null) {
                if (allocatedCount < maxChunks) {
                    ++allocatedCount;
                    return new Chunk(chunkSize);
                }
            }

            // Woken by addToPool or cancel; cancelled is rechecked after each wakeup.
            while (chunk == null) {
                poolLock.wait();
                if (cancelled) {
                    throw new ChunkException(com.common.decrypt_string.decrypt(new int[]{52579}));
                }

                chunk = poolHead;
            }

            // Same batch grab as in takeReady: the rest of the pooled list becomes the reader's
            // private spareHead.
            spareHead = chunk.next;
            poolHead = poolTail = null;
            chunk.next = null;
            return chunk;
        }
    }

    private void addToPool(Chunk chunk) {
        synchronized (poolLock) {
            if (poolTail == null) {
                poolHead = poolTail = chunk;
                poolLock.notify();
            } else {
                poolTail.next = chunk;
                poolTail = chunk;
            }
        }
    }

    private void startReader() throws Throwable {
        prefetchTask = Downloader2.getChunkExecutor().submit(readerTask);
    }

    @Override
    public Chunk next() throws BaseException, InterruptedException {
        return takeReady();
    }

    @Override
    public void acquireChunk(Chunk chunk) {
        addToPool(chunk);
    }

    @Override
    public void cancel() {
        // Set under poolLock, with a notify, so a reader blocked in takeFromPool wakes and throws
        // a ChunkException.
        synchronized (poolLock) {
            cancelled = true;
            poolLock.notify();
        }

        // Copied to a local because the volatile field may be cleared; cancel(true) also
        // interrupts the reader thread if it is running.
        Future task = prefetchTask;
        if (task != null) {
            try {
                task.cancel(true);
            } catch (Throwable e) {
                // ignore
            }

            prefetchTask = null;
        }
    }
}
