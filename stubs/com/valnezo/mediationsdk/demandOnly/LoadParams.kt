// Stand-in for the mediation SDK's demand-only load parameters: what a demand-only load was asked with.
package com.valnezo.mediationsdk.demandOnly

import android.app.Activity
import com.valnezo.mediationsdk.IronSourceBannerLayout

open class LoadParams(
    private val activity: Activity?,
    private val instanceId: String?,
    private val serverData: String?,
    private val isOptional: Boolean
) {
    fun activity(): Activity? = activity
    fun instanceId(): String? = instanceId
    fun serverData(): String? = serverData
    fun isOptional(): Boolean = isOptional

    class BannerLoadParams(
        activity: Activity?,
        private val banner: IronSourceBannerLayout?,
        instanceId: String?,
        serverData: String?,
        isOptional: Boolean
    ) : LoadParams(activity, instanceId, serverData, isOptional) {
        fun banner(): IronSourceBannerLayout? = banner
    }

    class DemandOnlyLoadParams(
        activity: Activity?,
        instanceId: String?,
        serverData: String?,
        isOptional: Boolean
    ) : LoadParams(activity, instanceId, serverData, isOptional)
}
