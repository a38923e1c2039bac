// Stand-in for the mediation SDK's core AuctionInput2.
package com.valnezo


open class AuctionInput2 {
    open val userIdForNetworks: Any? = null
    open val providerList: Any? = null
    open val publisherDataHolder: Any? = null
}
