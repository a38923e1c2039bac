// Stand-in for the mediation SDK's core AdResponse: where an ad response came from.
package com.valnezo

open class AdResponse {
    class ResponseOrigin(private val origin: String) {
        fun value(): String = origin
    }
}
