// Stand-in for the mediation SDK's core ErrorClassifier.
package com.valnezo


open class ErrorClassifier {
    companion object {
        @JvmStatic fun isRecoverable(error: Any?): Boolean = false
    }
}
