// Stand-in for the mediation SDK's core InitMode.
package com.valnezo


open class InitMode {
    companion object {
        @JvmStatic fun fromValue(p0: Any?): Any? = null
    }
}
