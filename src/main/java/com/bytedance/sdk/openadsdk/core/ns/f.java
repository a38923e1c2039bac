/*
 * A sliding-window limiter. Subclasses supply f(), the most calls allowed, and z(), the window
 * length in milliseconds. u(key) records the call or, when the limit is hit, sets a blocked flag
 * and asks the main looper to clear it once the oldest recorded call leaves the window. The queue
 * of recent calls belongs to each instance, but the blocked flag u_4 and the delay f_3 are static,
 * so all subclasses share them. ci() reports the key that appears most often in the queue.
 */
package com.bytedance.sdk.openadsdk.core.ns;

import android.os.Handler;
import android.os.Looper;

import java.util.HashMap;
import java.util.LinkedList;
import java.util.Queue;

public abstract class f {
    private static volatile boolean u_4;
    private static volatile long f_3;
    private Handler it_3;

    // Recent calls, oldest first
    private final Queue<u> z = new LinkedList<>();

    // True when f() calls already happened within the last z() milliseconds
    private synchronized boolean f(String key) {
        long current = System.currentTimeMillis();
        int maxCount = f();
        long window = z();
        // Only a full queue is checked. For example, with f()=3, z()=1000 and calls at 0, 400 and
        // 800, a call at 900 has gap 900, so it is blocked with delay 100 and not recorded. A call
        // at 1200 has gap 1200, so the call at 0 is removed and 1200 is added. Each call removes
        // at most one entry.
        if (z.size() > 0 && z.size() >= maxCount) {
            long first = u.u(z.peek());

            // Math.abs keeps the gap non-negative even if the clock goes back.
            long gap = Math.abs(current - first);
            if (gap <= window) {
                long delay = window - gap;
                f(delay);
                return true;
            } else {
                z.poll();
                z.offer(new u(current, key));
            }
        } else {
            z.offer(new u(current, key));
        }
        return false;
    }

    public abstract int f();

    public abstract long z();

    /**
     * Counts each key in the queue and returns the most frequent one. A tie keeps whichever key
     * HashMap iteration reaches first, and an empty queue returns the decoded default.
     */
    public String ci() {
        synchronized (this) {
            HashMap<String, Integer> freq = new HashMap<>();
            for (u r : z) {
                if (freq.containsKey(u.f(r))) {
                    freq.put(u.f(r), freq.get(u.f(r)) + 1);
                } else {
                    freq.put(u.f(r), 1);
                }
            }
            int max = Integer.MIN_VALUE;
            String key = com.common.decrypt_string.decrypt(new int[]{57799});
            for (String k : freq.keySet()) {
                int v = freq.get(k);
                if (max < v) {
                    max = v;
                    key = k;
                }
            }
            return key;
        }
    }


    /**
     * Lets the delayed runnable reset the shared flag through the private setter.
     */
    public static void u(f obj, boolean value) {
        obj.u(value);
    }

    public boolean it() {
        return u_4;
    }

    /**
     * f(key) stores the wait time in f_3 first, so the delay read on the next line belongs to this
     * call.
     */
    public synchronized boolean u(String key) {
        boolean exceeded = f(key);
        if (exceeded) {
            u(true);
            u(f_3);
        } else {
            u(false);
        }
        return u_4;
    }

    // Clears the blocked flag on the main thread after the given delay
    private void u(long delay) {
        // The handler is made on first need and is bound to the main looper, so clearing always
        // runs on the main thread.
        if (it_3 == null) {
            it_3 = new Handler(Looper.getMainLooper());
        }
        it_3.postDelayed(new Runnable() {
            @Override
            public void run() {
                f.u(f.this, false);
            }
        }, delay);
    }

    private synchronized void u(boolean b) {
        u_4 = b;
    }

    private synchronized void f(long delay) {
        f_3 = delay;
    }


    /**
     * One recorded call: its time in milliseconds and the key passed to u(String).
     */
    public static class u {
        private final long u;
        private final String f;

        public static String f(u r) {
            return r.f;
        }

        public static long u(u r) {
            return r.u;
        }

        private u(long timestamp, String key) {
            this.u = timestamp;
            this.f = key;
        }
    }
}
