package com.bytedance.sdk.openadsdk.core.webcache;

import com.bytedance.sdk.component.utils.xz;
import com.common.decrypt_string;

/**
 * Plain counters kept as doubles, with no synchronization.
 */
public class RatioCounter {

    public double total;
    public double requests = 0.0;
    public double successes = 0.0;
    public double failures = 0.0;

    public void recordRequest() {
        requests++;
    }

    public void recordSuccess() {
        successes++;
    }

    public void recordFailure() {
        failures++;
    }

    /**
     * Successes per cached entry, or -1 when nothing is cached. For example, 3 successes over a
     * total of 4 give 0.75. The ratio can exceed 1 when entries are served repeatedly.
     */
    public double computeRatio(){
        final String msg = decrypt_string.decrypt(new int[]{1377, 18, 2, 91, 65}) + successes + decrypt_string.decrypt(new int[]{48790, 182, 182, 241, 243, 245, 172, 182}) + total;
        xz.f(decrypt_string.decrypt(new int[]{9145, 213, 200, 212, 205}), msg);
        if (total == 0.0) {
            return -1.0;
        }

        return successes / total;
    }

    /**
     * Successes per request, or -1 before any request. For example, 2 of 8 give 0.25.
     */
    public double successRate() {
        if (requests == 0) {
            return -1.0;
        }

        return successes / requests;
    }

    public void setTotal(double total) {
        this.total = total;
    }

}
