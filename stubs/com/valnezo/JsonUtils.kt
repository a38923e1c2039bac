// Stand-in for the mediation SDK's core JsonUtils.
package com.valnezo


open class JsonUtils {
    companion object {
        @JvmStatic fun joinListValues(p0: Any?): Any? = null
    }
}
