// Stand-in for the mediation SDK's core AdConfigs3.
package com.valnezo


open class AdConfigs3 {
    open fun getRetryDelay(): Long = 0L
    open fun settings(): Boolean = false
    open fun getWaterfallConfiguration(): Any? = null
    open fun getLoadTimeout(): Long = 0L
    open fun getLoadTimeoutMaximum(): Any? = null
    open fun getLoadTimeoutMax(): Any? = null
    open fun getExpiredDurationMillis(): Long = 0L
    open fun getAdapterBannerSize(): Int = 0
    open fun getWaterfallSize(): Int = 0
    open fun getAuctionAttemptCounter(): Any? = null
    open fun getQueueStatusKey(): String? = null
    open fun getQueueMaxSizeKey(): String? = null
    open fun k(): Any? = null
    open fun g(): Any? = null
    open fun h(): Any? = null
    open fun j(): Any? = null
    open fun b(): Any? = null
    open fun c(): Any? = null
    open fun l(): Any? = null
    open fun f(): Any? = null
    open fun o(): Any? = null
    open fun n(): Any? = null
}
