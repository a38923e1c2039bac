/*
 * Pairs a BaseAdUnit with optional LevelPlayAdInfo and exposes that info, or null, as the callback
 * info. toString joins decrypted fragments around both values and a closing parenthesis.
 */
package com.valnezo

import com.common.decrypt_string
import com.unity3d.mediation.LevelPlayAdInfo

data class AdUnitInfo(
    val adUnit: BaseAdUnit,
    val adInfo: LevelPlayAdInfo? = null
) : AdUnitCallback {
    override val info: Any?
        get() = adInfo

    override fun toString() = decrypt_string.decrypt(intArrayOf(9509, 100, 65, 112, 75, 76, 81, 102, 68, 73, 73, 71, 68, 70, 78, 13, 68, 65, 112, 75, 76, 81, 24)) +
        adUnit + decrypt_string.decrypt(intArrayOf(31857, 93, 81, 16, 21, 56, 31, 23, 30, 76)) + adInfo + ')'
}
