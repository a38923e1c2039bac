// Stand-in for the mediation SDK's core ErrorLogger.
package com.valnezo

import com.valnezo.mediationsdk.IronSource
import java.util.UUID


open class ErrorLogger(val p0: IronSource.AD_UNIT, val adId: UUID, val adUnitId: Any?) {
}
