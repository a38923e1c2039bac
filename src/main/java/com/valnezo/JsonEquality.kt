/*
 * Compares JSON objects and arrays by content, descending through nested values. Depth grows by
 * one per nesting level. Past 100 levels, the comparison reports unequal.
 */
package com.valnezo

import org.json.JSONArray
import org.json.JSONObject

/*
 * Deep equality comparison of JSONObject and JSONArray instances
 * with a recursion depth limit.
 */

private const val MAX_DEPTH = 100

/**
 * Both entry points start at depth 0. The depth-aware helpers recurse through valuesEqual.
 */
internal fun objectsEqual(lhs: JSONObject, rhs: JSONObject): Boolean = objectsEqualAtDepth(lhs, rhs, 0)

internal fun arraysEqual(lhs: JSONArray, rhs: JSONArray): Boolean = arraysEqualAtDepth(lhs, rhs, 0)

/**
 * Identity and length checks run before the depth limit, so the same instance is equal at any
 * depth.
 */
private fun objectsEqualAtDepth(lhs: JSONObject, rhs: JSONObject, depth: Int): Boolean {
    if (lhs === rhs) return true  // same instance is equal to itself
    if (lhs.length() != rhs.length()) return false
    // Content nested deeper than MAX_DEPTH compares as unequal, even if both sides match.
    if (depth > MAX_DEPTH) return false

    // Equal lengths plus every lhs key present in rhs means both objects have the same key set.
    for (key in lhs.keys().asSequence()) {
        if (!rhs.has(key) || !valuesEqual(lhs.get(key), rhs.get(key), depth)) {
            return false
        }
    }

    return true
}

private fun arraysEqualAtDepth(lhs: JSONArray, rhs: JSONArray, depth: Int): Boolean {
    if (lhs === rhs) return true  // same instance is equal to itself
    if (lhs.length() != rhs.length()) return false
    if (depth > MAX_DEPTH) return false

    for (i in 0 until lhs.length()) {
        if (!valuesEqual(lhs.get(i), rhs.get(i), depth)) return false
    }
    return true
}

private fun valuesEqual(lhs: Any?, rhs: Any?, depth: Int): Boolean {
    return when {
        lhs is JSONObject && rhs is JSONObject -> objectsEqualAtDepth(lhs, rhs, depth + 1)
        lhs is JSONArray && rhs is JSONArray -> arraysEqualAtDepth(lhs, rhs, depth + 1)
        // Numbers compare by double value, so an Int 1 equals a Double 1.0.
        lhs is Number && rhs is Number -> lhs.toDouble() == rhs.toDouble()
        else -> lhs == rhs
    }
}
