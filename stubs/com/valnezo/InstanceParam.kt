// Stand-in for the mediation SDK's core event parameter (one key and its value).
package com.valnezo

open class InstanceParam(val key: String, val value: Any?) {
    fun populate(map: MutableMap<String, Any>) {
        value?.let { map[key] = it }
    }
}
