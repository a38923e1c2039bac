// Stand-in for the mediation SDK's core IronSourceUtilsImpl.
package com.valnezo


open class IronSourceUtilsImpl {
    companion object {
        @JvmStatic fun getInstance(): Any? = null
    }
}
