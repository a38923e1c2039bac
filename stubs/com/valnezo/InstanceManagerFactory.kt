// Stand-in for the mediation SDK's core InstanceManagerFactory.
package com.valnezo


open class InstanceManagerFactory {
    open fun create(p0: Any?): Any? = null
}
