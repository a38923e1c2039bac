// Stand-in for the mediation SDK's core ErrorLogger.
package com.valnezo

import com.valnezo.mediationsdk.IronSource
import java.util.UUID


open class ErrorLogger(val adUnit: IronSource.AD_UNIT, val adId: UUID, val adUnitId: Any?) : AdDataProvider {
    override fun toParams(event: AdEvent?): MutableMap<String, Any> =
        hashMapOf("adUnit" to adUnit.toString(), "adId" to adId.toString(), "adUnitId" to adUnitId.toString())
}
