/*
 * Flattens an AdBase into a property map describing one ad: version, format, format code, ad ID
 * and ad unit ID.
 */
package com.valnezo

import com.common.decrypt_string

abstract class AdPropertiesMapper : AdDataProvider {

    /**
     * Returns a new HashMap on each call; every key comes from decrypt_string, and the format is
     * written twice, as its toString text and as the code AdFormatKeys gives for it.
     */
    fun buildAdProperties(adProperties: AdBase): Map<String, Any?> = hashMapOf<String, Any?>().apply {
        put(decrypt_string.decrypt(intArrayOf(2101,69,71,90,82,71,84,88,88,84,65,92,86)), AdConstants.VERSION)
        put(decrypt_string.decrypt(intArrayOf(16056,217,220,222,246,217,213,221)), adProperties.adFormat.toString())
        put(decrypt_string.decrypt(intArrayOf(41855,30,27,25)), AdFormatKeys.getAdUnitCode(adProperties.adFormat))
        // The ad ID is stored as a string, not as the raw object.
        put(decrypt_string.decrypt(intArrayOf(50112,172,165,182,165,172,144,172,161,185,129,164,143,162,170,165,163,180,137,164)), adProperties.adId.toString())
        put(decrypt_string.decrypt(intArrayOf(14098,127,119,118,123,115,102,123,125,124,83,118,71,124,123,102,91,118)), adProperties.adUnitId)
        put(decrypt_string.decrypt(intArrayOf(51583,22,12,50,10,19,11,22,15,19,26,62,27,42,17,22,11,12)), AdConstants.VERSION)
    }
}
