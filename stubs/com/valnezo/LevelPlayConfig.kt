// Stand-in for the mediation SDK's core LevelPlayConfig.
package com.valnezo


open class LevelPlayConfig {
    open val adUnitsConfig: Any? = null
    open fun getProviders(p0: Any?, p1: Any?): Unit {}
}
