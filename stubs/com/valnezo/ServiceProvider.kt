// Stand-in for the mediation SDK's core ServiceProvider.
package com.valnezo


open class ServiceProvider {
    companion object {
        @JvmStatic fun getControllers(): Any? = null
        @JvmStatic fun getConfigs(): Any? = null
    }
}
