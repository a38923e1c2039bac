// Stand-in for the mediation SDK's core InstanceManagerFactory.
package com.valnezo


open class InstanceManagerFactory {
    open fun create(listener: Any?): Any? = null
}
