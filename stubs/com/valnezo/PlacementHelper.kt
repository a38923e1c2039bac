// Stand-in for the mediation SDK's core PlacementHelper.
package com.valnezo

import com.valnezo.mediationsdk.IronSource

open class PlacementHelper {
    companion object {
        @JvmStatic fun getClickCode(p0: IronSource.AD_UNIT?): Int = ProtectionManager.getClickCode(p0)
        @JvmStatic fun invalidPlacementErrorCode(p0: Any?): Int = 0
        @JvmStatic fun placementCappedErrorCode(p0: Any?): Int = 0
    }
}
