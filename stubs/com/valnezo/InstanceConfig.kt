// Stand-in for the mediation SDK's core InstanceConfig (the base event params of one ad instance).
package com.valnezo

import com.valnezo.mediationsdk.IronSource

class InstanceConfig(
    val sdkVersion: String,
    val instanceId: String,
    val adFormat: IronSource.AD_UNIT
) : ParamsProvider {
    override fun getInstances(): ArrayList<InstanceParam> = arrayListOf(
        InstanceParam("sdkVersion", sdkVersion),
        InstanceParam("instanceId", instanceId),
        InstanceParam("adFormat", adFormat.toString())
    )
}
