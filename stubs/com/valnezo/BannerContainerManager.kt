// Stand-in for the mediation SDK's core banner container trigger (the container the refresh waits on).
package com.valnezo

open class BannerContainerManager(val bannerContainer: BannerContainer) : LoadTrigger() {
    override fun getKey(): String? = "container"

    open fun stopTracking() {
        setListener(null)
    }

    open fun unregister() = stopTracking()
}
