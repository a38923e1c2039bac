/*
 * Models the messages exchanged between JavaScript and native code: JsMessage is read from
 * incoming JSON text by parse, AdRequest is written back out as JSON text by toJsonString, and
 * MessageKeys holds field-name constants. The JSON keys that parse and toJsonString use come from
 * decrypt_string.decrypt at each call, not from MessageKeys. Each AdRequest carries a random uuid
 * that takes part in its equality.
 */
package com.valnezo.sdk.controller

import com.common.decrypt_string
import java.util.UUID
import org.json.JSONException
import org.json.JSONObject

interface BridgeMessages {
    data class JsMessage(private val msgId: String, private val params: JSONObject?) {

        fun getMessageId(): String = msgId

        fun getMessageParams(): JSONObject? = params

        companion object {
            @JvmStatic
            @Throws(JSONException::class)
            fun parse(jsonStr: String): JsMessage {
                val json = JSONObject(jsonStr)
                val msgId = json.getString(decrypt_string.decrypt(intArrayOf(23240, 165, 187, 175, 129, 172)))
                val params = json.optJSONObject(decrypt_string.decrypt(intArrayOf(19441, 129, 144, 131, 144, 156, 130)))
                return JsMessage(msgId, params)
            }
        }
    }

    data class AdRequest(private val adId: String, private val command: String, private val params: JSONObject) {
        /**
         * Set from a fresh random UUID for each constructed instance, so copy() also gets a new
         * uuid and is not equal to the request it came from.
         */
        var uuid: String = UUID.randomUUID().toString()

        fun getAdIdText(): String = adId

        fun getCommandText(): String = command

        fun getParamsValue(): JSONObject = params

        /**
         * Writes uuid, adId and params, in that order; command is not written.
         */
        fun toJsonString(): String {
            return JSONObject()
                .put(decrypt_string.decrypt(intArrayOf(28639, 178, 172, 184, 150, 187)), uuid)
                .put(decrypt_string.decrypt(intArrayOf(40332, 237, 232, 197, 232)), adId)
                .put(decrypt_string.decrypt(intArrayOf(3333, 117, 100, 119, 100, 104, 118)), params)
                .toString()
        }

        // Equality also takes the generated id into account and compares params by their JSON text.
        override fun equals(other: Any?): Boolean {
            val otherRequest = other as? AdRequest ?: return false
            if (this === otherRequest) {
                return true
            }
            return uuid == otherRequest.uuid && adId == otherRequest.adId && command == otherRequest.command &&
                params.toString() == otherRequest.params.toString()
        }

        /**
         * Uses the same four values as equals, with params taken as JSON text, so equal requests
         * hash alike; changing params or uuid after adding a request to a hashed collection
         * changes its hash.
         */
        override fun hashCode(): Int {
            return ((uuid.hashCode() * 31 + adId.hashCode()) * 31 + command.hashCode()) * 31 + params.toString().hashCode()
        }
    }

    object MessageKeys {
        const val KEY_MSG_ID: String = "msgId"
        const val KEY_AD_ID: String = "adId"
        const val KEY_PARAMS: String = "params"
        const val KEY_SUCCESS: String = "success"
        const val KEY_REASON: String = "reason"
        const val KEY_COMMAND: String = "command"
    }
}
