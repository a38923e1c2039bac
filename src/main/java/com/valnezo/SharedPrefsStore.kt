/*
 * Implements KeyValueStore2 by forwarding each int and long put or get, with its context, key and
 * default, unchanged to the matching IronSourceUtils shared-preferences helper.
 */
package com.valnezo

import android.content.Context
import com.valnezo.mediationsdk.utils.IronSourceUtils

class SharedPrefsStore : KeyValueStore2 {
    override fun putInt(context: Context, key: String, value: Int) {
        IronSourceUtils.saveIntToSharedPrefs(context, key, value)
    }

    override fun putLong(context: Context, key: String, value: Long) {
        IronSourceUtils.saveLongToSharedPrefs(context, key, value)
    }

    /**
     * ShowCounterStore2 passes a sentinel default here to detect absence.
     */
    override fun getInt(context: Context, key: String, defaultValue: Int): Int {
        return IronSourceUtils.getIntFromSharedPrefs(context, key, defaultValue)
    }

    override fun getLong(context: Context, key: String, defaultValue: Long): Long {
        return IronSourceUtils.getLongFromSharedPrefs(context, key, defaultValue)
    }
}
