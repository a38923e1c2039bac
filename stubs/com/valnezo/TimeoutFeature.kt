// Stand-in for the mediation SDK's core TimeoutFeature.
package com.valnezo


open class TimeoutFeature {
    open val timeoutInMills: Any? = null
    open val recoveryStrategy: Any? = null
}
