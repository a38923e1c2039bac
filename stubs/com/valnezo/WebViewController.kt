// Stand-in for the mediation SDK's core WebViewController.
package com.valnezo


open class WebViewController {
    companion object {
        @JvmStatic fun isPageFinished(p0: WebViewController): Boolean = false
        @JvmStatic fun getParams(p0: Any?): Any? = null
        @JvmStatic fun setPageFinished(p0: Any?, p1: Boolean): Unit {}
        @JvmStatic fun isContentReady(p0: WebViewController): Boolean = false
        @JvmStatic fun getView(p0: WebViewController): Any? = null
    }
}
