/*
 * Holds four adapter-name overrides and renders them as text in a fixed order. The override of
 * toString replaces the generated one, while equals, hashCode and copy still come from the four
 * constructor properties.
 */
package com.valnezo

import com.common.decrypt_string

data class CustomAdapterNames(
    val customNetworkAdapterName: String = decrypt_string.decrypt(intArrayOf(23308)),
    val customRewardedVideoAdapterName: String = decrypt_string.decrypt(intArrayOf(23308)),
    val customInterstitialAdapterName: String = decrypt_string.decrypt(intArrayOf(23308)),
    val customBannerAdapterName: String = decrypt_string.decrypt(intArrayOf(23308)),

) {
    /**
     * Each name is appended after its own decrypted prefix segment in declaration order: network,
     * rewarded video, interstitial, banner. The text closes with ')'. The segments are separate
     * literals, so renaming a property does not change the output.
     */
    override fun toString(): String =
        StringBuilder(
            decrypt_string.decrypt(
                intArrayOf(
                    54121, 42, 28, 26, 29, 6, 4, 40, 13, 8, 25, 29, 12, 27, 58, 12, 29, 29, 0, 7, 14, 26, 65, 10,
                    28, 26, 29, 6, 4, 39, 12, 29, 30, 6, 27, 2, 40, 13, 8, 25, 29, 12, 27, 39, 8, 4, 12, 84
                )
            )
        ).append(customNetworkAdapterName)
            .append(
                decrypt_string.decrypt(
                    intArrayOf(
                        32995, 207, 195, 128, 150, 144, 151, 140, 142, 177, 134, 148, 130, 145, 135, 134, 135, 181,
                        138, 135, 134, 140, 162, 135, 130, 147, 151, 134, 145, 173, 130, 142, 134, 222
                    )
                )
            ).append(customRewardedVideoAdapterName)
            .append(
                decrypt_string.decrypt(
                    intArrayOf(
                        14247, 139, 135, 196, 210, 212, 211, 200, 202, 238, 201, 211, 194, 213, 212, 211, 206, 211,
                        206, 198, 203, 230, 195, 198, 215, 211, 194, 213, 233, 198, 202, 194, 154
                    )
                )
            ).append(customInterstitialAdapterName)
            .append(
                decrypt_string.decrypt(
                    intArrayOf(
                        36234, 166, 170, 233, 255, 249, 254, 229, 231, 200, 235, 228, 228, 239, 248, 203, 238, 235,
                        250, 254, 239, 248, 196, 235, 231, 239, 183
                    )
                )
            ).append(customBannerAdapterName).append(')')
            .toString()
}
