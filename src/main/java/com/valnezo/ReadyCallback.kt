/*
 * Wraps a ReadyListener so that onUIReady reaches the delegate only once the owner's content is
 * ready. Until then it re-checks every 500 ms on the owner's view, with no retry limit. onClosed
 * passes straight through.
 */
package com.valnezo

class ReadyCallback(val owner: WebViewController, val delegate: ReadyListener) : ReadyListener {
    override fun onClosed() {
        this.delegate.onClosed()
    }

    override fun onUIReady() {
        if (WebViewController.isContentReady(this.owner)) {
            this.delegate.onUIReady()
        } else {
            // Not ready yet: check again in 500 ms
            WebViewController.getView(this.owner).postDelayed({ notifyReady(this) }, 500)
        }
    }

    private fun notifyReady(callback: ReadyCallback) {
        callback.onUIReady()
    }
}
