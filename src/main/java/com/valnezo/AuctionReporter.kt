/*
 * Sends auction notifications for one instance. Load, win and loss reports each take the matching
 * URL list from the optional AuctionReportUrls and format each URL with the instance's ad unit
 * name, provider id and metadata. Each formatted URL then goes to reportAuction along with the
 * caller's method name. A null AuctionReportUrls or an empty list sends nothing.
 */
package com.valnezo

import com.common.decrypt_string
import com.valnezo.mediationsdk.MediationConfigParser

class AuctionReporter(
    private val instanceInfo: InstanceInfo,
    private val auctionDataUtils: MediationConfigParser,
    private val auctionReportUrls: AuctionReportUrls?
) : AuctionReportSender {

    private fun reportToUrls(auctionUrls: List<String>, methodName: String) {
        // Formatting goes through the shared MediationConfigParser instance, while reporting uses
        // the injected auctionDataUtils; the four trailing arguments are the same for every URL.
        auctionUrls.forEach { auctionUrl ->
            val finalAuctionUrl = MediationConfigParser.getInstance().formatAuctionUrl(
                auctionUrl,
                instanceInfo.getAdUnitName(),
                instanceInfo.getProviderId(),
                instanceInfo.getMetadata(),
                decrypt_string.decrypt(intArrayOf(21895)),
                decrypt_string.decrypt(intArrayOf(56685)),
                decrypt_string.decrypt(intArrayOf(23495)),
                decrypt_string.decrypt(intArrayOf(62385))
            )
            auctionDataUtils.reportAuction(methodName, instanceInfo.getAdUnitName(), finalAuctionUrl)
        }
    }

    override fun sendLoadReports(methodName: String) {
        val auctionUrls = auctionReportUrls?.loadUrls ?: emptyList()
        reportToUrls(auctionUrls, methodName)
    }


    override fun sendWinReports(methodName: String) {
        val auctionUrls = auctionReportUrls?.winUrls ?: emptyList()
        reportToUrls(auctionUrls, methodName)
    }

    override fun sendLossReports(methodName: String) {
        val auctionUrls = auctionReportUrls?.lossUrls ?: emptyList()
        reportToUrls(auctionUrls, methodName)
    }
}
