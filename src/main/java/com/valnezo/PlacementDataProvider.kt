/*
 * Supplies event parameters holding only the placement name under one decoded key. The event
 * argument is ignored and may be null.
 */
package com.valnezo

import com.common.decrypt_string

open class PlacementDataProvider(private val placementName: String) : AdDataProvider {

    override fun toParams(event: AdEvent?): MutableMap<String, Any> {
        val params = HashMap<String, Any>()
        params[decrypt_string.decrypt(intArrayOf(60697, 105, 117, 120, 122, 124, 116, 124, 119, 109))] = placementName
        return params
    }
}
