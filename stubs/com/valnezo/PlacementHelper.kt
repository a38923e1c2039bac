// Stand-in for the mediation SDK's core PlacementHelper.
package com.valnezo

import com.valnezo.mediationsdk.IronSource

open class PlacementHelper {
    companion object {
        @JvmStatic fun getClickCode(adUnit: IronSource.AD_UNIT?): Int = ProtectionManager.getClickCode(adUnit)
        @JvmStatic fun invalidPlacementErrorCode(adUnit: Any?): Int = 0
        @JvmStatic fun placementCappedErrorCode(adUnit: Any?): Int = 0
    }
}
