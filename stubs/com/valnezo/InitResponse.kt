// Stand-in for the mediation SDK's core InitResponse.
package com.valnezo


open class InitResponse {
    open fun i(): Any? = null
}
