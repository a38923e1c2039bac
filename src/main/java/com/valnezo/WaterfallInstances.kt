/*
 * Holds a list of ad instances and builds a description in list order. Each instance contributes
 * its instance type and item name through formatItem, and the pieces are joined with a separator
 * from decrypt_string.decrypt.
 */
package com.valnezo

import com.common.decrypt_string

data class WaterfallInstances(
    val instances: List<AdInstance>
) {
    fun getInstanceCount(): Int = instances.size

    fun getDescription(): String =
        instances.map { formatItem(it.getAdItem(), it.getInstanceType()) }
            .joinToString(decrypt_string.decrypt(intArrayOf(58917, 9)))

    /**
     * Passes the integer instance type first and the item name second to the format string.
     */
    private fun formatItem(item: AdItem, itemInstanceType: Int): String =
        String.format(
            decrypt_string.decrypt(intArrayOf(14366, 59, 109, 59, 109)),
            itemInstanceType,
            item.getName()
        )
}
