/*
 * Maps each CappingType to an integer limit: DELIVERY and CAPPING give 3000, and PACING gives
 * 3001.
 */
package com.valnezo

class CappingLimitMapper {

    fun getLimit(cappingType: CappingType): Int {
        return when (cappingType) {
            CappingType.DELIVERY, CappingType.CAPPING -> 3000
            CappingType.PACING -> 3001
        }
    }
}
