// Stand-in for the mediation SDK's core LoadableAdUnitFactory.
package com.valnezo


open class LoadableAdUnitFactory {
    open fun createLoadRequest(p0: Boolean): Any? = null
}
