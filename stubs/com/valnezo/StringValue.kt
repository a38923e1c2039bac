// Stand-in for the mediation SDK's core StringValue.
package com.valnezo


open class StringValue {
    open fun value(): Any? = null
}
