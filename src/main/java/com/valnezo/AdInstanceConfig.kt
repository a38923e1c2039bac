/*
 * Holds the per-instance settings for an ad load and renders them as one readable line for logs.
 * The settings are the instance type, the event source name, the load timeout and two flow flags.
 */
package com.valnezo

import com.common.decrypt_string

/**
 * As a data class, equals, hashCode and copy still use all five properties. Only toString is
 * replaced, and isMultipleAdObjects is true unless a value is passed.
 */
data class AdInstanceConfig(
    val instanceType: AdInstanceType,
    val adSourceNameForEvents: String,
    val loadTimeoutInMills: Long,
    val isOneFlow: Boolean,
    val isMultipleAdObjects: Boolean = true
) {
    /**
     * Builds the text by appending each decrypted label followed by its value, in declaration
     * order from instanceType to isMultipleAdObjects, then closes with ')'. The labels are
     * recomputed on every call.
     */
    override fun toString(): String =
        StringBuilder(
            decrypt_string.decrypt(
                intArrayOf(
                    10010, 86, 117, 123, 126, 78, 123, 105, 113, 89, 117, 116, 124, 115, 125, 50, 115, 116, 105, 110,
                    123, 116, 121, 127, 78, 99, 106, 127, 39
                )
            )
        ).append(instanceType)
            .append(
                decrypt_string.decrypt(
                    intArrayOf(
                        62138, 150, 154, 219, 222, 233, 213, 207, 200, 217, 223, 244, 219, 215, 223, 252, 213, 200, 255,
                        204, 223, 212, 206, 201, 135
                    )
                )
            ).append(adSourceNameForEvents)
            .append(
                decrypt_string.decrypt(
                    intArrayOf(
                        40798, 114, 126, 50, 49, 63, 58, 10, 55, 51, 59, 49, 43, 42, 23, 48, 19, 55, 50, 50, 45, 99
                    )
                )
            ).append(loadTimeoutInMills)
            .append(
                decrypt_string.decrypt(intArrayOf(28831, 179, 191, 246, 236, 208, 241, 250, 217, 243, 240, 232, 162))
            ).append(isOneFlow)
            .append(
                decrypt_string.decrypt(
                    intArrayOf(
                        45015, 251, 247, 190, 164, 154, 162, 187, 163, 190, 167, 187, 178, 150, 179, 152, 181, 189, 178,
                        180, 163, 164, 234
                    )
                )
            ).append(isMultipleAdObjects).append(')').toString()
}
