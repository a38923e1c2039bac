// Stand-in for the mediation SDK's core InitMode (the init mode a config names by number).
package com.valnezo

class InitMode private constructor(val value: Int) {
    companion object {
        @JvmField
        val DEFAULT = InitMode(0)

        @JvmStatic
        fun fromValue(value: Int): InitMode = if (value == DEFAULT.value) DEFAULT else InitMode(value)
    }
}
