// Stand-in for the mediation SDK's core MeasurementHelper.
package com.valnezo

import android.content.Context


open class MeasurementHelper {
    companion object {
        @JvmStatic fun getMeasurementManager(p0: Context): Any? = null
    }
}
