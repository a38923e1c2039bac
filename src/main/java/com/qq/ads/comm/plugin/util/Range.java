/*
 * Holds an immutable inclusive interval of Comparable values. The constructor rejects null bounds
 * and a lower bound above the upper bound, so every instance has lower <= upper. contains compares
 * a value against both ends.
 */
package com.qq.ads.comm.plugin.util;

import com.common.decrypt_string;

public final class Range<T extends Comparable<? super T>> {

    private final T lower;

    private final T upper;

    public Range(T lower, T upper) {
        super();
        this.lower = requireNonNull(lower, decrypt_string.decrypt(new int[]{19992, 116, 119, 111, 125, 106, 56, 117, 109, 107, 108, 56, 118, 119, 108, 56, 122, 125, 56, 118, 109, 116, 116}));
        this.upper = requireNonNull(upper, decrypt_string.decrypt(new int[]{31631, 250, 255, 255, 234, 253, 175, 226, 250, 252, 251, 175, 225, 224, 251, 175, 237, 234, 175, 225, 250, 227, 227}));
        // Equal bounds are allowed: Range.of(3, 3) contains only 3.
        if (lower.compareTo(upper) > 0) {
            throw new IllegalArgumentException(decrypt_string.decrypt(new int[]{34356, 88, 91, 67, 81, 70, 20, 89, 65, 71, 64, 20, 86, 81, 20, 88, 81, 71, 71, 20, 64, 92, 85, 90, 20, 91, 70, 20, 81, 69, 65, 85, 88, 20, 64, 91, 20, 65, 68, 68, 81, 70}));
        }
    }

    public static <T extends Comparable<? super T>> Range<T> of(T lower, T upper) {
        return new Range<T>(lower, upper);
    }

    public static <T> T requireNonNull(T obj, Object message) {
        // The message goes through String.valueOf, so a null message becomes "null".
        if (obj == null) throw new NullPointerException(String.valueOf(message));
        return obj;
    }

    /**
     * Both ends are inclusive: for Range.of(1, 5), 1 and 5 give true and 6 gives false. A null
     * target throws NullPointerException.
     */
    public boolean contains(T target) {
        T nonNullTarget = requireNonNull(target, decrypt_string.decrypt(new int[]{32330, 60, 43, 38, 63, 47, 106, 39, 63, 57, 62, 106, 36, 37, 62, 106, 40, 47, 106, 36, 63, 38, 38}));
        boolean gte = nonNullTarget.compareTo(this.lower) >= 0;
        boolean lte = nonNullTarget.compareTo(this.upper) <= 0;
        return gte && lte;
    }

    @Override
    public boolean equals(Object obj) {
        if (obj == null) {
            return false;
        }
        if (this == obj) {
            return true;
        }
        if (obj instanceof Range<?>) {
            Range<?> other = (Range<?>) obj;
            // Bounds are compared with equals, not compareTo, so values that compare as equal but
            // are not equal make unequal ranges.
            return this.lower.equals(other.lower) && this.upper.equals(other.upper);
        }
        return false;
    }

    @Override
    public String toString() {
        return String.format(decrypt_string.decrypt(new int[]{55437, 214, 168, 254, 161, 173, 168, 254, 208}), this.lower, this.upper);
    }
}
