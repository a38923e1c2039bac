/*
 * Lets an adapter free memory for one ad unit, given that unit's JSON configuration.
 */
package com.valnezo.mediationsdk.sdk

import com.valnezo.mediationsdk.IronSource
import org.json.JSONObject

internal interface ReleaseMemoryAdapterInterface {
    fun releaseMemory(adUnit: IronSource.AD_UNIT, config: JSONObject)
}
