// Stand-in for the mediation SDK's core ErrorFactory.
package com.valnezo


open class ErrorFactory {
    companion object {
        @JvmStatic fun createErrorWithMessage(message: Any?): String? = null
    }
}
