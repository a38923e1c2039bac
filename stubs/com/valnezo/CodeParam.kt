// Stand-in for the mediation SDK's core CodeParam event parameter.
package com.valnezo

open class CodeParam(val errorCode: Any?) : InstanceParam("errorCode", errorCode)
