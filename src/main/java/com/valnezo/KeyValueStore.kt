/*
 * String storage keyed by name, with removal and access to all entries as a map.
 */
package com.valnezo

interface KeyValueStore {
    fun remove(key: String)

    fun putString(key: String, value: String)

    fun allData(): Map<String, *>

    fun getString(key: String, defValue: String? = null): String?
}
