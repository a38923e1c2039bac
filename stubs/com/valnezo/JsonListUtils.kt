// Stand-in for the mediation SDK's core JSON array helpers.
package com.valnezo

import org.json.JSONArray

object JsonListUtils {
    /** The array's items as strings, or null when there is no array. */
    @JvmStatic
    fun toStringList(array: JSONArray?): List<String>? = array?.toStringList()
}

fun JSONArray.toStringList(): List<String> = (0 until length()).map { optString(it) }
