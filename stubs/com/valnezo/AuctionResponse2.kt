// Stand-in for the mediation SDK's core AuctionResponse2.
package com.valnezo


open class AuctionResponse2 {
    open val url: Any? = null
    open val action: Any? = null
    open val position: Any? = null
    open val metaState: Any? = null
    open val successCallback: Any? = null
    open val productType: Any? = null
    open val demandSourceName: String? = null
    open val failCallback: Any? = null
}
