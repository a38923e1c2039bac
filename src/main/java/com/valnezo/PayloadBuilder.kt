/*
 * Builds a JSONObject of app data for the provider names captured at construction.
 */
package com.valnezo

import org.json.JSONObject

class PayloadBuilder {

    private val eventNames = ArrayList<String>(ProviderNames().providerNames)

    private val jsonWriter = AdUnitDataProvider()

    fun build(): JSONObject = jsonWriter.getAppDataForKeyList(eventNames)
}
