// Stand-in for the mediation SDK's core EventReporter.
package com.valnezo


open class EventReporter {
    open fun getProviderSettings(p0: Any?): Any? = null
    companion object {
        @JvmStatic fun getInstance(): Any? = null
    }
}
