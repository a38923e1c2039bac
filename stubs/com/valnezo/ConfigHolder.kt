// Stand-in for the mediation SDK's core ConfigHolder.
package com.valnezo


open class ConfigHolder {
    companion object {
        @JvmStatic fun getInstance(): Any? = null
    }
}
