// Stand-in for the mediation SDK's core IdProvider.
package com.valnezo


open class IdProvider {
    companion object {
        @JvmStatic fun newId(): String? = null
    }
}
