// Stand-in for the mediation SDK's core WebViewController (the WebView that runs the ad controller script).
package com.valnezo

import android.view.View
import org.json.JSONObject

open class WebViewController(val view: View) {
    private var pageFinished = false
    private var contentReady = false
    private val params = LinkedHashMap<String, String>()
    private val sent = ArrayList<String>()

    fun sendMessage(message: String) {
        sent.add(message)
    }

    fun buildMessage(name: String, params: List<Pair<String, String>>): String =
        JSONObject().put("name", name).put("params", JSONObject(params.toMap())).toString()

    interface ErrorListener {
        fun onError(message: String)

        fun onProcessGone(message: String)
    }

    companion object {
        @JvmStatic fun isPageFinished(owner: WebViewController): Boolean = owner.pageFinished
        @JvmStatic fun getParams(owner: WebViewController): Map<String, String> = owner.params
        @JvmStatic fun setPageFinished(owner: WebViewController, finished: Boolean) {
            owner.pageFinished = finished
        }
        @JvmStatic fun isContentReady(owner: WebViewController): Boolean = owner.contentReady
        @JvmStatic fun getView(owner: WebViewController): View = owner.view
    }
}
