/*
 * Holds three mutable URL lists that start empty but may later be set to null.
 */
package com.valnezo

class AuctionReportUrls {
    var loadUrls: List<String>? = ArrayList()
    var winUrls: List<String>? = ArrayList()
    var lossUrls: List<String>? = ArrayList()
}
