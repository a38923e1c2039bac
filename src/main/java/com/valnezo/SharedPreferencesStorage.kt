/*
 * KeyValueStore backed by one private SharedPreferences file, with all writes going through one
 * shared editor.
 */
package com.valnezo

import android.content.Context
import android.content.SharedPreferences

class SharedPreferencesStorage(context: Context, fileName: String) : KeyValueStore {
    private val preferences: SharedPreferences = context.getSharedPreferences(fileName, Context.MODE_PRIVATE)
    /**
     * Reused for every write; each apply updates memory at once and writes to disk asynchronously.
     */
    private val editor: SharedPreferences.Editor = preferences.edit()

    override fun remove(key: String) {
        editor.remove(key).apply()
    }

    override fun putString(key: String, value: String) {
        editor.putString(key, value).apply()
    }

    override fun allData(): Map<String, Any?> {
        return preferences.all
    }

    override fun getString(key: String, defValue: String?): String? {
        // Any exception, such as a non-string value under the key, yields null rather than
        // defValue.
        return try {
            preferences.getString(key, defValue)
        }catch (e: Exception){
            null
        }
    }
}
