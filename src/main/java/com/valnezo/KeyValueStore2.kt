/*
 * Contract for storing and reading Int and Long values by string key, with a Context on every call
 * and a caller-supplied default for reads.
 */
package com.valnezo

import android.content.Context

interface KeyValueStore2 {
    fun putInt(
        context: Context,
        key: String,
        value: Int,
    )

    fun putLong(
        context: Context,
        key: String,
        value: Long,
    )

    fun getInt(
        context: Context,
        key: String,
        defaultValue: Int,
    ): Int

    fun getLong(
        context: Context,
        key: String,
        defaultValue: Long,
    ): Long
}
