// Stand-in for the mediation SDK's core ReasonParam event parameter.
package com.valnezo

open class ReasonParam(val errorMessage: Any?) : InstanceParam("errorMessage", errorMessage)
