/*
 * Result of probing one host: the host string, a success flag and an average latency, with a fixed
 * attempt count and timeout set at construction. Records order by latency through compareTo, and
 * toString renders the fields for logging.
 */
package com.kwad.sdk.ip.direct;

import com.common.decrypt_string;

public final class IpRecord implements Comparable {
    private String ip;
    private int weight;
    private float latency;
    private boolean success;
    private int timeoutMs;
    private int count;
    private StringBuffer buffer;

    public IpRecord(String ip) {
        // Latency starts at -1, so an unprobed record sorts before any measured one.
        this.latency = -1.0f;
        this.ip = ip;
        this.timeoutMs = 20;
        this.count = 3;
        this.buffer = new StringBuffer();
    }

    public final String getIp() {
        return this.ip;
    }

    public final int getWeight() {
        return this.weight;
    }

    public final float getLatency() {
        return this.latency;
    }

    public final int getCount() {
        return this.count;
    }

    private int compareByLatency(IpRecord ipRecord) {
        // The float difference is cast to int, truncating toward zero: 12.7 against 12.2 gives 0,
        // so records less than 1 ms apart compare as equal.
        return (int) (this.latency - ipRecord.latency);
    }

    public final void setWeight(int weight) {
        this.weight = weight;
    }

    public final void setLatency(float latency) {
        this.latency = latency;
    }

    public final void setSuccess(boolean success) {
        this.success = success;
    }

    public final boolean isSuccess() {
        return this.success;
    }

    @Override
    public final int compareTo(Object another) {
        // Comparing against anything other than an IpRecord throws ClassCastException at this
        // cast.
        return compareByLatency((IpRecord) another);
    }

    @Override
    public final String toString() {
        return decrypt_string.decrypt(new int[]{12607, 111, 86, 81, 88, 113, 90, 75, 122, 81, 75, 86, 75, 70, 68, 86, 79, 2, 24}) + this.ip + '\'' + decrypt_string.decrypt(new int[]{13171, 95, 83, 3, 26, 29, 20, 48, 28, 6, 29, 7, 78}) + this.count + decrypt_string.decrypt(new int[]{42518, 58, 54, 102, 127, 120, 113, 65, 119, 127, 98, 66, 127, 123, 115, 43}) + this.timeoutMs + decrypt_string.decrypt(new int[]{36053, 249, 245, 165, 188, 187, 178, 129, 188, 184, 176, 232, 242}) + this.latency + decrypt_string.decrypt(new int[]{53788, 60, 113, 111, 59}) + decrypt_string.decrypt(new int[]{36646, 10, 6, 85, 83, 69, 69, 67, 85, 85, 27}) + this.success + '}';
    }
}
