// Stand-in for the mediation SDK's core LoadableAdUnitFactory.
package com.valnezo


open class LoadableAdUnitFactory {
    open fun createLoadRequest(isPublisherLoad: Boolean): Any? = null
}
