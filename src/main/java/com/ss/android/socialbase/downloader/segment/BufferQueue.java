/*
 * A fixed-budget pool of Chunk buffers for passing data between threads. take hands out free
 * buffers, creating new ones until maxBuffers exist and then blocking until putFree returns one.
 * putIdle queues filled buffers on a pending list under idleLock. takeIdle moves that whole list
 * into a private idleHead list and then hands the buffers out one at a time without locking. close
 * sets the closed flag and wakes every waiter on both locks, so blocked calls throw
 * ChunkException.
 */
package com.ss.android.socialbase.downloader.segment;

import androidx.annotation.NonNull;

import com.common.decrypt_string;

public class BufferQueue implements BufferSink, BufferCloseable {
    private final Object freeLock = new Object();
    private final Object idleLock = new Object();
    private final int maxBuffers;
    private final int bufferSize;
    private Chunk tail;
    private Chunk freeHead;
    private int allocated;
    private Chunk readyHead;
    private Chunk pendingTail;
    private Chunk idleHead;
    private volatile boolean closed;

    /**
     * Small arguments are raised to the minimums. For example, (10, 4096) gives a limit of 64
     * buffers of 8192 bytes each.
     */
    public BufferQueue(int maxBuffers, int bufferSize) {
        if (bufferSize < 8 * 1024) {
            bufferSize = 8 * 1024;
        }
        if (maxBuffers < 64) {
            maxBuffers = 64;
        }
        this.maxBuffers = maxBuffers;
        this.bufferSize = bufferSize;
    }

    @NonNull
    @Override
    public Chunk take() throws ChunkException, InterruptedException {
        synchronized (freeLock) {
            if (closed) {
                throw new ChunkException(decrypt_string.decrypt(new int[]{37352,135,138,156,137,129,134}));
            }
            Chunk retVal = freeHead;
            // Buffers are created lazily: a new Chunk is made only while the free list is empty
            // and fewer than maxBuffers have been allocated.
            if (retVal == null && allocated < maxBuffers) {
                allocated++;
                return new Chunk(bufferSize);
            }

            if (retVal == null) {
                while (true) {
                    freeLock.wait();
                    if (closed) {
                        throw new ChunkException(decrypt_string.decrypt(new int[]{58171,84,89,79,90,82,85}));
                    }
                    retVal = freeHead;
                    if (retVal != null) {
                        break;
                    }
                }
            }
            freeHead = retVal.next;
            // When the last free buffer is removed, tail is cleared as well, so the next putFree
            // starts a new list.
            if (retVal == tail) {
                tail = null;
            }
            retVal.next = null;
            return retVal;
        }
    }

    @NonNull
    @Override
    public Chunk takeIdle() throws ChunkException, InterruptedException {
        // idleHead holds the rest of the batch taken earlier and is used only by takeIdle, so it
        // is read without a lock.
        Chunk retVal = idleHead;
        if (retVal != null) {
            idleHead = retVal.next;
            retVal.next = null;
            return retVal;
        }

        // wait for locker
        synchronized (idleLock) {
            retVal = readyHead;
            if (retVal == null) {
                while (true) {
                    if (!closed) {
                        idleLock.wait();
                        retVal = readyHead;
                        if (retVal != null) {
                            break;
                        }
                    } else {
                        throw new ChunkException(decrypt_string.decrypt(new int[]{36507,233,254,250,255}));
                    }
                }
            }
            // The whole pending batch is taken at once. Clearing readyHead and pendingTail lets
            // the next putIdle start a new batch and send the notify.
            idleHead = retVal.next;
            pendingTail = null;
            readyHead = null;
            retVal.next = null;
            return retVal;
        }
    }


    public void close() {
        closed = true;
        synchronized (freeLock) {
            freeLock.notifyAll();
        }
        synchronized (idleLock) {
            idleLock.notifyAll();
        }
    }

    @Override
    public void putFree(@NonNull Chunk buffer) {
        synchronized (freeLock) {
            Chunk t = tail;
            if (t == null) {
                tail = buffer;
                freeHead = buffer;
            } else {
                t.next = buffer;
                tail = buffer;
            }
            // notify wakes one waiting taker, which matches the single buffer just added.
            freeLock.notify();
        }
    }


    @Override
    public void putIdle(@NonNull Chunk buffer) {
        // lock pending queue
        synchronized (idleLock) {
            Chunk t = pendingTail;
            if (t == null) {
                // Only the first buffer of a new batch sends a notify. takeIdle waits only while
                // readyHead is null, which is exactly when the pending list is empty.
                pendingTail = buffer;
                readyHead = buffer;
                idleLock.notify();
            } else {
                t.next = buffer;
                pendingTail = buffer;
            }
        }
    }

}
