/*
 * Declares loading and saving one integer setting, with a caller-supplied default.
 */
package com.valnezo

import android.content.Context

interface IntPreferenceStore {
    fun load(context: Context?, defaultValue: Int): Int

    fun save(context: Context?, newValue: Int)
}
