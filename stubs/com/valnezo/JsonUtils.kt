// Stand-in for the mediation SDK's core JsonUtils.
package com.valnezo


open class JsonUtils {
    companion object {
        @JvmStatic fun joinListValues(json: Any?): Any? = null

        /** Copies the map, turning nested maps into JSONObjects so the copy can be wrapped in one JSONObject. */
        @JvmStatic fun toPlainMap(map: Map<String, Any?>): Map<String, Any?> =
            map.mapValues { (_, value) ->
                if (value is Map<*, *>) org.json.JSONObject(toPlainMap(value.entries.associate { it.key.toString() to it.value })) else value
            }
    }
}
