/*
 * Builds a request body that carries encrypted device details. Request state is first set up from
 * the application context, then device info is collected as JSON text, encrypted with the
 * SecurityConfig key and stored under one field.
 */
package com.valnezo

import com.common.decrypt_string
import com.valnezo.environment.ContextProvider
import com.valnezo.mediationsdk.utils.IronSourceAES
import org.json.JSONException
import org.json.JSONObject

object EncryptedRequestFactory {

    @JvmStatic
    @Throws(JSONException::class)
    fun createEncryptedPayload(): JSONObject {
        RequestState().init(ContextProvider.getInstance().applicationContext)
        val deviceInfo = DeviceInfoCollector().collect().toString()
        val encryptedInfo = IronSourceAES.encode(SecurityConfig.getInstance().getKey(), deviceInfo)
        return JSONObject()
            .put(decrypt_string.decrypt(intArrayOf(5536, 196, 193, 212, 193)), encryptedInfo)
    }
}
