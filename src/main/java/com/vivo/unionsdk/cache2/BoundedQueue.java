/*
 * A thread-safe queue capped at a fixed number of elements. When it is full, offer drops the head
 * before adding, so the queue keeps the most recent entries.
 */
package com.vivo.unionsdk.cache2;

import com.common.decrypt_string;
import com.vivo.unionsdk.utils.LOG;

import java.util.concurrent.ConcurrentLinkedQueue;

public class BoundedQueue<E> extends ConcurrentLinkedQueue<E> {

    private final int capacity;

    public BoundedQueue(int i) {
        this.capacity = i;
    }

    @Override
    public boolean offer(E e) {
        try {
            if (size() < this.capacity) {
                return super.offer(e);
            }
            // Drop the oldest element to make room
            poll();
            // Re-enters this override, so a still-full queue loses another head. With capacity 3
            // holding a, b, c, offering d leaves b, c, d.
            return offer(e);
        } catch (Throwable th) {
            LOG.d(decrypt_string.decrypt(new int[]{30315, 39, 2, 6, 2, 31, 40, 4, 5, 8, 30, 25, 25, 14, 5, 31, 39, 2, 5, 0, 14, 15}), decrypt_string.decrypt(new int[]{35751, 200, 193, 193, 194, 213}), th);
            return false;
        }
    }
}
