// Stand-in for the mediation SDK's core CappingConfigProvider.
package com.valnezo


open class CappingConfigProvider {
    open fun getConfig(): Any? = null
    open val limit: Any? = null
}
