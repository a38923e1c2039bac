/*
 * Declares a class that accepts a native-ad JSON configuration but keeps no reference to it.
 */
package com.valnezo

import org.json.JSONObject

class NativeAdConfig(nativeAdConfigurations: JSONObject)
