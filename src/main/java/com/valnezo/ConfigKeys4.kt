/*
 * Collects fixed string names for configuration sections, ad formats and modes as compile-time
 * constants. Each value matches its constant's name in camel case, except AD_QUALITY, which is
 * capitalised as "AdQuality".
 */
package com.valnezo

object ConfigKeys4 {
    const val PROVIDER_ORDER = "providerOrder"
    const val PROVIDER_SETTINGS = "providerSettings"
    const val CONFIGURATIONS = "configurations"
    const val EXPERIMENTS = "experiments"
    const val AD_FORMATS = "adFormats"
    const val REWARDED = "rewarded"
    const val INTERSTITIAL = "interstitial"
    const val BANNER = "banner"
    const val NATIVE_AD = "nativeAd"
    const val APPLICATION = "application"
    const val TEST_SUITE = "testSuite"
    const val AD_QUALITY = "AdQuality"
    const val INIT_MODE = "initMode"
}
