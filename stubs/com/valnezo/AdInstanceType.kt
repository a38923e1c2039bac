// Stand-in for the mediation SDK's core load priority of an adapter instance.
package com.valnezo

class AdInstanceType(val priority: Int) {
    object LoadPriorityFactory {
        @JvmStatic
        fun fromValue(value: Int): AdInstanceType = AdInstanceType(value)

        @JvmStatic
        fun create(value: Int): AdInstanceType = AdInstanceType(value)
    }
}
