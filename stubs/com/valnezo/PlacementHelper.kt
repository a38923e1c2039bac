// Stand-in for the mediation SDK's core PlacementHelper.
package com.valnezo


open class PlacementHelper {
    companion object {
        @JvmStatic fun getClickCode(p0: Any?): Int = 0
        @JvmStatic fun invalidPlacementErrorCode(p0: Any?): Int = 0
        @JvmStatic fun placementCappedErrorCode(p0: Any?): Int = 0
    }
}
