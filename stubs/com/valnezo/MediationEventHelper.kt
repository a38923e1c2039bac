// Stand-in for the mediation SDK's core MediationEventHelper.
package com.valnezo


open class MediationEventHelper {
    companion object {
        @JvmStatic fun getBidderTokens(): Any? = null
    }
}
