// Stand-in for the mediation SDK's core ValueParam event parameter.
package com.valnezo

open class ValueParam(value: Any?) : InstanceParam("value", value)
