/*
 * Immutable description of an ad instance: an id, a type and an optional dynamic demand source id,
 * with getters and a labeled toString.
 */
package com.valnezo

import com.common.decrypt_string

/**
 * As a data class, equals and hashCode use all three fields. instanceType defaults to 0. The
 * demand source id may be passed as null although it has a non-null default.
 */
data class InstanceDescriptor(
    private val instanceId: String = decrypt_string.decrypt(intArrayOf(51471)),
    private val instanceType: Int = 0,
    private val dynamicDemandSourceId: String? = decrypt_string.decrypt(intArrayOf(51471))
) {
    fun getDemandSourceId(): String? = dynamicDemandSourceId

    fun getInstanceIdValue(): String = instanceId

    fun getInstanceTypeValue(): Int = instanceType

    /**
     * Replaces the generated data-class toString, writing each field after its label and closing
     * with ')'. A null demand source id prints as null.
     */
    override fun toString(): String {
        return StringBuilder(decrypt_string.decrypt(intArrayOf(33771, 162, 133, 152, 159, 138, 133, 136, 142, 162, 133, 141, 132, 153, 134, 138, 159, 130, 132, 133, 195, 130, 133, 152, 159, 138, 133, 136, 142, 162, 143, 214)))
            .append(instanceId)
            .append(decrypt_string.decrypt(intArrayOf(42090, 70, 74, 3, 4, 25, 30, 11, 4, 9, 15, 62, 19, 26, 15, 87)))
            .append(instanceType)
            .append(decrypt_string.decrypt(intArrayOf(5704, 100, 104, 44, 49, 38, 41, 37, 33, 43, 12, 45, 37, 41, 38, 44, 27, 39, 61, 58, 43, 45, 1, 44, 117)))
            .append(dynamicDemandSourceId)
            .append(')')
            .toString()
    }
}
