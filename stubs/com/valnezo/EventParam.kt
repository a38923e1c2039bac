// Stand-in for the mediation SDK's core EventParam.
package com.valnezo


open class EventParam {
    class ErrorCode(errorCode: Int) : CodeParam(errorCode)
    class ErrorReason(errorReason: String?) : ReasonParam(errorReason)
    class Duration(duration: Long) : DurationParam(duration)
}
