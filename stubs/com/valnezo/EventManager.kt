// Stand-in for the mediation SDK's core EventManager.
package com.valnezo


open class EventManager {
    companion object {
        @JvmStatic fun getInstance(): Any? = null
    }
}
