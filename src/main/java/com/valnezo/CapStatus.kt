/*
 * Pairs a capped flag with an optional capping type. getTypeName maps each of the three listed
 * types to a fixed message and returns null for a null type. toString prints both fields in a
 * data-class-like form.
 */
package com.valnezo

import com.common.decrypt_string

data class CapStatus(val isCapped: Boolean, val type: CappingType? = null) {

    fun getTypeName(): String? {
        // Any type not matched above, including null, falls through to null.
        return when (type) {
            CappingType.DELIVERY -> decrypt_string.decrypt(intArrayOf(8089, 201, 245, 248, 250, 252, 244, 252, 247, 237, 185, 253, 252, 245, 240, 239, 252, 235, 224, 185, 240, 234, 185, 255, 248, 245, 234, 252))
            CappingType.CAPPING -> decrypt_string.decrypt(intArrayOf(59289, 208, 247, 185, 233, 248, 250, 240, 247, 254, 185, 244, 246, 253, 252))
            CappingType.PACING -> decrypt_string.decrypt(intArrayOf(64578, 15, 35, 58, 98, 35, 38, 98, 33, 35, 50, 98, 48, 39, 35, 33, 42, 39, 38))
            else -> null
        }
    }

    override fun toString(): String {
        return StringBuilder(decrypt_string.decrypt(intArrayOf(13769, 138, 168, 185, 185, 160, 167, 174, 154, 189, 168, 189, 188, 186, 225, 160, 186, 138, 168, 185, 185, 172, 173, 244))).append(isCapped)
            .append(decrypt_string.decrypt(intArrayOf(59731, 115, 33, 54, 50, 32, 60, 61, 110))).append(type)
            .append(')').toString()
    }
}
