// Stand-in for the mediation SDK's core SdkInitResponse (the init config handed to listeners).
package com.valnezo

open class SdkInitResponse(val initResponse: InitResponseWrapper) {
    constructor(other: SdkInitResponse) : this(other.initResponse)

    open fun configuration(): InitResponse = initResponse.response
    open fun getGeneralConfig(): Boolean = false
}
