package com.qq.ads.comm.plugin.util;

import android.os.SystemClock;

import com.common.decrypt_string;

/**
 * Token bucket holding at most capacity tokens, refilled at capacity tokens per 60000 ms of
 * elapsed realtime.
 */
public final class RateLimiter {
    private final int capacity;

    public int getCapacity() {
        return capacity;
    }

    public RateLimiter(int i) {
        this.capacity = i;
        this.tokens = i;
    }

    private int tokens;
    private long lastRefillTime = -1;

    // Refills tokens for the elapsed time; returns true when no token is left and the call should be throttled.
    public boolean tryAcquire() {
        long refillDuration;
        double refillTokens;
        long referenceTime = this.lastRefillTime;
        long now = SystemClock.elapsedRealtime();
        // The first call only records the start time and is never throttled, and it does not spend
        // a token.
        if (referenceTime == -1) {
            this.lastRefillTime = now;
            return false;
        }
        refillDuration = now - referenceTime;
        Logger2.logArgs(decrypt_string.decrypt(new int[]{4760, 236, 240, 234, 247, 236, 236, 244, 241, 246, 255, 184, 247, 244, 252, 162}) + this.tokens + decrypt_string.decrypt(new int[]{7347, 147, 218, 221, 208, 193, 214, 210, 192, 214, 137}) + (refillTokens = (double) (refillDuration) * ((double)this.capacity / 60000.0)), new Object[0]);
        // Example: capacity 60 and 1500 ms elapsed give 1.5 tokens; the sum is cut to a whole
        // number, and the start time advances only by the time of the whole tokens added.
        this.tokens = (int)((double)this.tokens + refillTokens);
        if (this.tokens >= this.capacity) {
            this.lastRefillTime = now;
        } else {
            this.lastRefillTime = referenceTime + (long)((long)refillTokens * 60000.0 / this.capacity);
        }
        if (this.tokens > this.capacity) {
            this.tokens = this.capacity;
        }
        if (this.tokens < 1) {
            return true;
        }
        --this.tokens;
        return false;
    }
}
