package com.valnezo

class AuctionReportUrls {
    /**
     * Each list starts empty, but may be set to null.
     */
    var enabledNetworks: List<String>? = ArrayList()
    var disabledNetworks: List<String>? = ArrayList()
    var pendingNetworks: List<String>? = ArrayList()
}
