/*
 * Persists the session number and first-session timestamp through a KeyValueStore2, which defaults
 * to a SharedPrefsStore. Each accessor passes its Context straight to the store and builds its
 * storage key with decrypt_string.decrypt at call time. The getters hand the caller's default
 * value to the store along with the key.
 */
package com.valnezo

import android.content.Context
import com.common.decrypt_string

class SessionStore(
    private val sdkSharedPref: KeyValueStore2 = SharedPrefsStore()
) : SessionStorage {

    object SessionKeys {
        const val SESSION_NUMBER = "sessionNumber"
        const val FIRST_SESSION_TIMESTAMP = "firstSessionTimestamp"
    }

    /**
     * getFirstSessionTimestamp and setFirstSessionTimestamp each build their key from their own
     * int array. Changing one array without the other would make the timestamp be written and read
     * under different entries.
     */
    override fun getFirstSessionTimestamp(context: Context, defaultValue: Long): Long =
        sdkSharedPref.getLong(
            context,
            decrypt_string.decrypt(
                intArrayOf(
                    60381, 187, 180, 175, 174, 169, 142, 184, 174, 174, 180, 178, 179, 137,
                    180, 176, 184, 174, 169, 188, 176, 173
                )
            ),
            defaultValue
        )

    /**
     * setSessionNumber and getSessionNumber also use separate int arrays for their key, so both
     * arrays must be kept in step when either is edited.
     */
    override fun setSessionNumber(context: Context, newValue: Int) {
        sdkSharedPref.putInt(
            context,
            decrypt_string.decrypt(intArrayOf(14151, 52, 34, 52, 52, 46, 40, 41, 9, 50, 42, 37, 34, 53)),
            newValue
        )
    }

    override fun getSessionNumber(context: Context, defaultValue: Int): Int =
        sdkSharedPref.getInt(
            context,
            decrypt_string.decrypt(intArrayOf(52748, 127, 105, 127, 127, 101, 99, 98, 66, 121, 97, 110, 105, 126)),
            defaultValue
        )

    override fun setFirstSessionTimestamp(context: Context, timestamp: Long) {
        sdkSharedPref.putLong(
            context,
            decrypt_string.decrypt(
                intArrayOf(
                    14563, 133, 138, 145, 144, 151, 176, 134, 144, 144, 138, 140, 141, 183,
                    138, 142, 134, 144, 151, 130, 142, 147
                )
            ),
            timestamp
        )
    }
}
