/*
 * Persists per-id show counters, thresholds and last show times through a KeyValueStore2,
 * SharedPrefsStore by default. Each accessor decrypts a fixed suffix, appends it to baseName and
 * lets SharedKey combine that with the id into the stored key. Reads pass -1 as the default and
 * turn -1 into null, so callers see null when nothing was stored.
 */
package com.valnezo

import android.content.Context
import com.common.decrypt_string

/**
 * sdkSharedPref can be replaced by any KeyValueStore2 implementation.
 */
class ShowCounterStore2(private val context: Context,
                        private val baseName: String,
                        private val sdkSharedPref: KeyValueStore2 = SharedPrefsStore()
) : ShowCounterStore {

    companion object {

        /**
         * Sentinels used as read defaults; a really stored -1 cannot be told apart from absence.
         */
        const val NO_VALUE_INT = -1
        const val NO_VALUE_LONG = -1L
    }

    /**
     * Example: getShowCounter on a missing key gets -1 from getInt and returns null; a stored 5
     * returns 5.
     */
    private fun Int?.nullIfNoValue(): Int? {
        return if (this != null && this != -1) {
            this
        } else {
            null
        }
    }

    /**
     * Long twin of nullIfNoValue, used by getThreshold and getLastShowTime.
     */
    private fun Long?.nullIfNoValueLong(): Long? {
        return if (this != null && this != -1L) {
            this
        } else {
            null
        }
    }

    override fun getThreshold(id: String): Long? {
        val suffix = decrypt_string.decrypt(intArrayOf(51218, 60, 97, 122, 125, 101, 77, 113, 125, 103, 124, 102, 77, 102, 122, 96, 119, 97, 122, 125, 126, 118))
        val key = SharedKey(id, baseName + suffix).toKey()
        return sdkSharedPref.getLong(context, key, NO_VALUE_LONG).nullIfNoValueLong()
    }

    /**
     * Overwrites any previous counter for this id; nothing is incremented here, so counting up is
     * left to the caller.
     */
    override fun setShowCounter(id: String, showCounter: Int) {
        val suffix = decrypt_string.decrypt(intArrayOf(47583, 241, 172, 183, 176, 168, 128, 188, 176, 170, 177, 171, 128, 172, 183, 176, 168, 128, 188, 176, 170, 177, 171, 186, 173))
        val key = SharedKey(id, baseName + suffix).toKey()
        sdkSharedPref.putInt(
            context,
            key,
            showCounter
        )
    }

    override fun setThreshold(id: String, threshold: Long) {
        val suffix = decrypt_string.decrypt(intArrayOf(64007, 41, 116, 111, 104, 112, 88, 100, 104, 114, 105, 115, 88, 115, 111, 117, 98, 116, 111, 104, 107, 99))
        val key = SharedKey(id, baseName + suffix).toKey()
        sdkSharedPref.putLong(
            context,
            key,
            threshold
        )
    }

    override fun getLastShowTime(id: String): Long? {
        val suffix = decrypt_string.decrypt(intArrayOf(58903, 57, 103, 118, 116, 126, 121, 112, 72, 123, 118, 100, 99, 72, 100, 127, 120, 96, 72, 99, 126, 122, 114))
        val key = SharedKey(id, baseName + suffix).toKey()
        return sdkSharedPref.getLong(context, key, NO_VALUE_LONG).nullIfNoValueLong()
    }

    /**
     * Stores whatever long is passed, with no unit check; storing -1 makes getLastShowTime return
     * null.
     */
    override fun setLastShowTime(id: String, lastShowTime: Long) {
        val suffix = decrypt_string.decrypt(intArrayOf(60996, 106, 52, 37, 39, 45, 42, 35, 27, 40, 37, 55, 48, 27, 55, 44, 43, 51, 27, 48, 45, 41, 33))
        val key = SharedKey(id, baseName + suffix).toKey()
        sdkSharedPref.putLong(
            context,
            key,
            lastShowTime
        )
    }

    override fun getShowCounter(id: String): Int? {
        val suffix = decrypt_string.decrypt(intArrayOf(16619, 197, 152, 131, 132, 156, 180, 136, 132, 158, 133, 159, 180, 152, 131, 132, 156, 180, 136, 132, 158, 133, 159, 142, 153))
        val key = SharedKey(id, baseName + suffix).toKey()
        return sdkSharedPref.getInt(context, key, NO_VALUE_INT).nullIfNoValue()
    }
}
