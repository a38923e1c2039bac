/*
 * Fetches remote configuration by passing the endpoint list, copied once at construction, to a
 * ConfigClient and returning its JSON unchanged.
 */
package com.valnezo

import org.json.JSONObject

class ConfigFetcher2 {

     private val endpoints = ArrayList<String>(EndpointProvider().getEndpoints())
     private val httpClient = ConfigClient()

     fun fetchConfig(): JSONObject {
          val config = httpClient.getConfig(endpoints)
          return config
     }

}
