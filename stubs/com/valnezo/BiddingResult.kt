// Stand-in for the mediation SDK's core BiddingResult.
package com.valnezo


open class BiddingResult(
    open val instanceType: Int,
    open val instanceName: String,
    open val biddingData: Map<String?, Any?>?,
    open val duration: Long,
    open val error: String?
)
