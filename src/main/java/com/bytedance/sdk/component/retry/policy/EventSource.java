/*
 * Holds a minimum and maximum count pair that is checked once at construction and then only read
 * through getters.
 */
package com.bytedance.sdk.component.retry.policy;

import com.common.decrypt_string;

public class EventSource {

    private int minCount;

    private int maxCount;

    public EventSource(int minCount, int maxCount, long period) {
        // Equal bounds such as (5, 5) pass; only a maximum below the minimum, such as (10, 1),
        // throws.
        if (maxCount < minCount) {
            throw new IllegalStateException(decrypt_string.decrypt(new int[]{63157, 212, 193, 248, 218, 198, 193, 247, 212, 193, 214, 221, 230, 208, 219, 209, 246, 218, 192, 219, 193, 149, 198, 221, 218, 192, 217, 209, 149, 216, 208, 208, 193, 149, 212, 149, 214, 218, 219, 209, 220, 193, 220, 218, 219, 149, 157, 212, 193, 248, 218, 198, 193, 247, 212, 193, 214, 221, 230, 208, 219, 209, 246, 218, 192, 219, 193, 149, 139, 136, 149, 216, 212, 205, 246, 212, 214, 221, 208, 246, 218, 192, 219, 193, 156}));
        }
        this.minCount = minCount;
        this.maxCount = maxCount;
    }

    public static EventSource create(int minCount, int maxCount) {
        // The third argument works out to 48*60*60*1000 = 172,800,000 milliseconds.
        return new EventSource(minCount, maxCount, 48 * 60 * 60 * 1000L);
    }

    /**
     * 默认策略，数量范围为1-100
     */
    public static EventSource defaultPolicy() {
        return create(1, 100);
    }

    public int getMaxCount() {
        return maxCount;
    }

    public int getMinCount() {
        return minCount;
    }
}
