// Stand-in for the mediation SDK's core CapConfig.
package com.valnezo


open class CapConfig {
    open fun intervalMillis(): Long = 0L
}
