// Stand-in for the mediation SDK's core SmashPicker.
package com.valnezo


open class SmashPicker {
    open val smashes: Any? = null
    open val fallbackSmashes: Boolean = false
    open val remaining: Any? = null
}
