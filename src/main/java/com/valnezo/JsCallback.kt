/*
 * Sends a success or failure result to a named callback function, with the message given as
 * MessageData, plain text or JSON.
 */
package com.valnezo

import org.json.JSONObject

interface JsCallback {
    fun sendCallback(isSuccess: Boolean, callbackFunction: String, messageData: MessageData)
    fun sendCallback(isSuccess: Boolean, callbackFunction: String, messageData: String)
    fun sendCallback(isSuccess: Boolean, callbackFunction: String, messageData: JSONObject)
}
