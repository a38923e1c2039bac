// Stand-in for the mediation SDK's core MeasurementHelper: the system's attribution measurement service.
package com.valnezo

import android.adservices.measurement.MeasurementManager
import android.content.Context

open class MeasurementHelper {
    companion object {
        @JvmStatic fun getMeasurementManager(context: Context): MeasurementManager? =
            context.getSystemService(MeasurementManager::class.java)
    }
}
