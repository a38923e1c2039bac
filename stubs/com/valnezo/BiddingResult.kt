// Stand-in for the mediation SDK's core BiddingResult.
package com.valnezo


open class BiddingResult {
    open val biddingData: Any? = null
    open val instanceName: String? = null
    open val instanceType: Any? = null
}
