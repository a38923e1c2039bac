// Stand-in for the mediation SDK's core InitResponse: the server's init JSON.
package com.valnezo

import org.json.JSONObject

open class InitResponse(private val response: JSONObject = JSONObject()) {
    class ResponseOrigin(private val origin: String) {
        fun value(): String = origin
    }

    open fun i(): JSONObject = response
}
