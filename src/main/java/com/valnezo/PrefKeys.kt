/*
 * Names of shared-preference files, kept as compile-time string constants.
 */
package com.valnezo

object PrefKeys {
    const val UNITY_PREFS = "unity3d_shrd_pref"
    const val SUPERSONIC_PREFS = "supersonic_shared_preferen"
    const val INSTALL_INFO_PREFS = "unityads-installinfo"
}
