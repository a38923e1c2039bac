// Stand-in for the Pangle SDK's bounded object pool.
package com.bytedance.sdk.component.thread.handler;

import java.util.ArrayDeque;

public class ObjectPool<T> {
    private final int capacity;
    private final ArrayDeque<T> items = new ArrayDeque<>();

    private ObjectPool(int capacity) {
        this.capacity = capacity;
    }

    public static <T> ObjectPool<T> create(int capacity) {
        return new ObjectPool<>(capacity);
    }

    public synchronized T obtain() {
        return items.poll();
    }

    public synchronized boolean recycle(T item) {
        if (item == null || items.size() >= capacity || items.contains(item)) {
            return false;
        }
        items.push(item);
        return true;
    }
}
