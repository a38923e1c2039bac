/*
 * Holds shared constants: a version number, four ad-type codes and five map key names, all
 * compile-time values read without creating an instance.
 */
package com.valnezo

object AdConstants {
    const val VERSION = 1
    const val BANNER_TYPE = "MADU_BN"
    const val INTERSTITIAL_TYPE = "MADU_IS"
    const val REWARDED_VIDEO_TYPE = "MADU_RV"
    const val NATIVE_TYPE = "MADU_NT"

    const val ADF_KEY = "adf"
    const val ADF_NAME_KEY = "adfName"
    const val MEDIATION_AD_UNIT_ID_KEY = "mediationAdUnitId"
    const val LEVEL_PLAY_AD_OBJECT_ID_KEY = "levelPlayAdObjectId"
    const val IS_MULTIPLE_AD_UNITS_KEY = "isMultipleAdUnits"
}
