/*
 * Watches a WebView for its owner controller. The first finished page whose URL begins with
 * urlMarker sends one message built from the controller's params, reports the show end and sets
 * the controller's finished flag. Load errors are reported and logged, then passed on to the base
 * client.
 */
package com.valnezo

import android.webkit.WebResourceError
import android.webkit.WebResourceRequest
import android.webkit.WebView
import android.webkit.WebViewClient
import com.common.decrypt_string

class PageFinishedClient(val owner: WebViewController, val urlMarker: String?) : WebViewClient() {
    override fun onPageFinished(view: WebView?, url: String?) {
        // Handled only once, for the first finished page matching the marker
        if (!WebViewController.isPageFinished(owner) && url != null && url.startsWith(urlMarker.toString())) {
            val parent = this@PageFinishedClient.owner
            val list = WebViewController.getParams(parent).toList()
            parent.sendMessage(parent.buildMessage(decrypt_string.decrypt(intArrayOf(4385, 78, 79, 101, 64, 85, 64, 115, 68, 64, 69, 88)), list))
            EventReporter3.reportShowEnd()
            // Set last, after the message and the report, so any later matching page is skipped.
            WebViewController.setPageFinished(this@PageFinishedClient.owner, true)
        }
        super.onPageFinished(view, url)
    }

    override fun onReceivedError(view: WebView, request: WebResourceRequest, error: WebResourceError) {
        EventReporter3.reportErrorReason(error.toString())
        IronSourceHelper.logError(
            StringBuilder(decrypt_string.decrypt(intArrayOf(18485, 82, 90, 65, 21, 80, 71, 71, 90, 71, 21, 81, 64, 71, 92, 91, 82, 21, 97, 80, 70, 65, 102, 64, 92, 65, 80, 21, 66, 80, 87, 21, 86, 90, 91, 65, 71, 90, 89, 89, 80, 71, 21, 89, 90, 84, 81, 92, 91, 82, 21)))
                .append(error)
                .toString()
        )
        super.onReceivedError(view, request, error)
    }
}
