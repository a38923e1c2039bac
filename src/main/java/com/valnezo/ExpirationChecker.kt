package com.valnezo

/**
 * Uses a [CurrentTimeProvider] to compare the current time with a timestamp
 * of the last update to determine if the stored value has expired.
 *
 * @property currentTimeProvider Provides the current system time in milliseconds.
 */
class ExpirationChecker (private val currentTimeProvider: CurrentTimeProvider) {

    /**
     * Checks whether the given timestamp has expired based on its age.
     *
     * An expiration check fails (returns `true`) if:
     *  - The expiration threshold is less than or equal to zero.
     *  - The timestamp is missing (less than or equal to zero).
     *  - The current time is earlier than the timestamp (possible clock skew).
     *  - The elapsed time since [lastUpdateTimeInMills] exceeds [expirationThresholdInMillis].
     *
     * @param lastUpdateTimeInMills Epoch time in milliseconds when the value was last updated.
     * @param expirationThresholdInMillis Maximum age in milliseconds before the value is considered expired.
     * @return `true` if the value should be treated as expired; otherwise `false`.
     */
    fun isExpired(lastUpdateTimeInMills: Long, expirationThresholdInMillis: Long): Boolean {
        // Elapsed time exactly equal to the threshold is not yet expired. For example, last update
        // 1000, threshold 500, and current time 1500 gives false, while 1501 gives true.
        val currentTime = currentTimeProvider.currentTime()

        // Conditions that always result in "expired"
        return when {
            // Each check runs in order. A non-positive threshold or timestamp means expired before
            // any time arithmetic happens.
            expirationThresholdInMillis <= 0L -> true                 // invalid threshold
            lastUpdateTimeInMills <= 0L -> true                       // missing timestamp
            // A timestamp in the future counts as expired, so a clock change can never keep a
            // value alive.
            currentTime < lastUpdateTimeInMills -> true               // clock skew
            (currentTime - lastUpdateTimeInMills) > expirationThresholdInMillis -> true
            else -> false
        }
    }

}
